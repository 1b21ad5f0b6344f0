/*
 * Handles the street JSON response. It clears the fragment's items, appends a BackgroundItem for
 * each array element using its title string, and then binds a newly built BackgroundAdapter over
 * the same list to the RecyclerView with a fresh three-column layout.
 */
package app.background;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StreetResponseListener implements Response.Listener
{

    public final StreetFragment fragment;

    @Override
    public void onResponse(Object response)
    {
        JSONArray jArray = (JSONArray) response;
        if (fragment.items != null)
        {
            fragment.items.clear();
        }

        int i = 0;
        while (i < jArray.length())
        {
            try
            {
                // Example: for [{"title":"s1"},{"title":"s2"},{}] two items are added before the
                // empty object throws and ends the loop.
                JSONObject object = jArray.getJSONObject(i);

                BackgroundItem item = new BackgroundItem();
                item.setTitle(object.getString("title"));

                fragment.items.add(item);

                i++;
            }
            catch(JSONException e)
            {
                e.printStackTrace();
                // A malformed entry stops parsing; the adapter below is rebuilt over the items
                // added before it.
                break;
            }
        }
        try
        {
            // Taps are reported to the fragment's imageEffectHandler. If the fragment's view or
            // activity is already gone, the failure here is caught and ignored.
            fragment.adapter = new BackgroundAdapter(fragment.getActivity(), fragment.imageEffectHandler, fragment.items);
            fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
            fragment.recyclerView.setAdapter(fragment.adapter);
            // tells the adapter's observers that the whole data set changed
            fragment.adapter.notifyDataSetChanged();
            fragment.adapter.notifyItemChanged(0, fragment.items);
        }

        catch(Exception e) {}
    }

    public StreetResponseListener(StreetFragment fragment)
    {
        this.fragment = fragment;
    }
}
