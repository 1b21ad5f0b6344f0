/*
 * Turns the JSON reply of an ad-list request into AdItem entries on the activity, then rebuilds
 * the activity's grid of ads. An entry in the reply's "data" array is kept when its package is not
 * installed on the device and it has a usable image address. A parsing error stops the scan but
 * not the rebuild, and the rebuild also runs for a null reply.
 */
package app.events;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.AdItem;
import app.adapter.AdsAdapter;
import calletor.traditionalphotosuit.suiteditor.activity.CustomAdActivity;

public class CustomAdResponseListener implements Response.Listener {
    private final CustomAdActivity customAdActivity;

    public CustomAdResponseListener(CustomAdActivity customAdActivity) {
        this.customAdActivity = customAdActivity;
    }

    @Override
    public void onResponse(Object response) {

        if (response != null) {
            try {
                JSONObject materialdata = new JSONObject((String) response);
                // When "data" is missing, optJSONArray yields null, and the length call below
                // throws into the catch, so no items are added.
                JSONArray checkJson = materialdata.optJSONArray("data");

                for (int i = 0; i < checkJson.length(); i++) {
                    JSONObject itemObject = checkJson.getJSONObject(i);

                    if (!customAdActivity.isPackageInstalled(itemObject.optString("package_name").toString())) {
                        String imageUrl = itemObject.optString("single_image").toString();


                        // optString gives "" for a missing key and the text "null" for a JSON
                        // null, so both cases are skipped here.
                        if (imageUrl != null && !imageUrl.isEmpty() && !imageUrl.equals("null")) {

                            AdItem ad = new AdItem();
                            ad.image = imageUrl;
                            ad.id = itemObject.optString("id");
                            ad.url = itemObject.optString("url");
                            String packagename = itemObject.optString("package_name").toString();
                            // This listener appends to the shared list and never clears it.
                            customAdActivity.items.add(ad);
                        }
                    }
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Runs after the parse on every reply, so the grid is set up with spanCount columns
            // even when nothing new was added.
            customAdActivity.adapter = new AdsAdapter(customAdActivity.getApplicationContext(), customAdActivity.items);
            customAdActivity.recyclerView.setLayoutManager(new GridLayoutManager(customAdActivity.getApplicationContext(), customAdActivity.spanCount));
            customAdActivity.recyclerView.setAdapter(customAdActivity.adapter);
            customAdActivity.adapter.notifyItemChanged(0, Integer.valueOf(customAdActivity.items.size()));

        } catch (Exception e) {
        }
    }
}
