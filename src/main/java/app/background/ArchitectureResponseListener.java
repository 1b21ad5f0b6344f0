/*
 * Turns the architecture JSON response into grid items. It clears the fragment's items list,
 * appends one BackgroundItem per array element using that element's title string, and then
 * attaches a fresh BackgroundAdapter over the same list to the RecyclerView with a new
 * three-column layout.
 */
package app.background;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArchitectureResponseListener implements Response.Listener
{

    public final ArchitectureFragment fragment;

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
                // Example: for [{"title":"u1"},{"name":"x"},{"title":"u3"}] the second element has
                // no title, getString throws, and items ends up holding only u1.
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
            // If the fragment has lost its view or activity by now, the exception from rebinding
            // is swallowed below, and only items has been updated.
            fragment.adapter = new BackgroundAdapter(fragment.getActivity(), fragment.imageEffectHandler, fragment.items);
            fragment.recyclerView.setLayoutManager(new GridLayoutManager(fragment.getActivity(), 3));
            fragment.recyclerView.setAdapter(fragment.adapter);
            // tells the adapter's observers that the whole data set changed
            fragment.adapter.notifyDataSetChanged();
            fragment.adapter.notifyItemChanged(0, fragment.items);
        }

        catch(Exception e) {}

    }

    public ArchitectureResponseListener(ArchitectureFragment fragment)
    {
        this.fragment = fragment;
    }
}
