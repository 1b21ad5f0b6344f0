/*
 * Turns the JSON array returned for the car list into BackgroundItem objects and shows them in the
 * fragment's grid. The fragment's items list is cleared, and then each element's "title" string
 * becomes one item, appended in array order. The fragment's adapter and layout manager are then
 * replaced by new ones over the same list.
 */
package app.background;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarResponseListener implements Response.Listener {
    public final CarBackgroundFragment fragment;

    public CarResponseListener(CarBackgroundFragment object) {
        this.fragment = object;
    }

    @Override
    public void onResponse(Object response) {
        // The raw Response.Listener passes Object, so the cast is needed; it sits outside any
        // catch.
        JSONArray object = (JSONArray) response;
        if (this.fragment.items != null) {
            this.fragment.items.clear();
        }
        for (int i = 0; i < object.length(); i++) {
            try {
                JSONObject dressObject = object.getJSONObject(i);
                BackgroundItem map = new BackgroundItem();
                // getString throws JSONException when the key is missing; a value that is present
                // but not a string is coerced to its string form.
                map.title = dressObject.getString("title");

                this.fragment.items.add(map);
            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed entry stops parsing; the adapter below is rebuilt over the items
                // added before it.
                break;
            }
        }

        // Any exception here is swallowed, including a NullPointerException once onDestroyView has
        // cleared recyclerView; the parsed items then stay in the list without a refresh.
        try {
            fragment.adapter = new BackgroundAdapter(this.fragment.getActivity(), this.fragment.listener, this.fragment.items);
            this.fragment.recyclerView.setLayoutManager(new GridLayoutManager(this.fragment.getActivity(), 3));
            this.fragment.recyclerView.setAdapter(fragment.adapter);
            this.fragment.adapter.notifyDataSetChanged();
            this.fragment.adapter.notifyItemChanged(0, this.fragment.items);
        } catch (Exception ignored) {
        }
    }
}
