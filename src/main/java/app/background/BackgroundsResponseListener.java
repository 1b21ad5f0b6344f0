/*
 * Volley success callback for the remote backgrounds request. It turns each JSON object's "title"
 * into a BackgroundItem in the fragment's shared backgrounds list, then installs a fresh adapter
 * and a three-column grid on the fragment's recycler view.
 */
package app.background;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BackgroundsResponseListener implements Response.Listener {

    public final LuxuryFragment fragment;

    public BackgroundsResponseListener(LuxuryFragment frag) {
        fragment = frag;
    }

    @Override
    public void onResponse(Object o) {
        // The cast relies on the request being a JsonArrayRequest, which delivers a JSONArray; any
        // other type would throw ClassCastException here.
        JSONArray response = (JSONArray) o;
        if (fragment.backgrounds != null) {
            fragment.backgrounds.clear();
        }

        for (int i = 0; i < response.length(); i++) {
            try {
                JSONObject jsonObject = response.getJSONObject(i);
                BackgroundItem item = new BackgroundItem();
                // getString throws JSONException when "title" is missing, which sends control to
                // the catch below.
                item.title = jsonObject.getString("title");
                fragment.backgrounds.add(item);

            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed entry stops parsing; the adapter below is rebuilt over the items
                // added before it.
                break;
            }
        }

        // Failures while rebuilding the grid are swallowed. For example, recyclerView is null once
        // the fragment's view has been destroyed, so a late response ends here instead of
        // crashing.
        try {
            fragment.adapter = new BackgroundAdapter(fragment.getActivity(), fragment.imageEffect, fragment.backgrounds);
            fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
            fragment.recyclerView.setAdapter(fragment.adapter);
            fragment.adapter.notifyDataSetChanged();
            fragment.adapter.notifyItemChanged(0, fragment.backgrounds);
        } catch (Exception e) {

        }
    }
}
