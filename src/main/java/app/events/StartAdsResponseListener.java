/*
 * Turns the start screen's ads JSON into AdItem rows and shows them in a grid. Entries in the
 * "data" array are skipped when their package is already installed or their single_image is empty
 * or the text "null". The rest are appended to the activity's adItems, which is never cleared
 * here. The grid is then built from that list whether or not parsing succeeded.
 */
package app.events;

import androidx.recyclerview.widget.GridLayoutManager;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import app.AdItem;
import app.adapter.AdsAdapter;
import calletor.traditionalphotosuit.suiteditor.activity.StartActivity;

/**
 * Parses the ads JSON response and shows the entries in a grid.
 */
public class StartAdsResponseListener implements Response.Listener {
    public final StartActivity activity;

    public StartAdsResponseListener(StartActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object response) {

        // The cast assumes a String response; if parsing fails part way, items appended before the
        // failure stay in adItems.
        String str = (String) response;
        if (str != null) {

            try {

                JSONObject main = new JSONObject(str);

                // A missing "data" key gives null, so the length call throws and the catch ends
                // parsing with nothing added.
                JSONArray array = main.optJSONArray("data");

                for (int i = 0; i < array.length(); i++) {

                    JSONObject row = array.getJSONObject(i);

                    if (activity.isAppInstalled(row.optString("package_name")
                            .toString())) {

                        // Skip this entry

                    } else {

                        String str_singleImage = row.optString(
                                "single_image").toString();

                        // optString returns "" for a missing key, and a JSON null reads as the
                        // text "null", so both count as empty.
                        if (str_singleImage == null
                                || str_singleImage.isEmpty()
                                || str_singleImage.equals("null")) {

                            // Value is Empty

                        } else {

                            AdItem item = new AdItem();

                            item.image = str_singleImage;
                            item.id = row.optString(
                                    "id");
                            item.url = row.optString("url");
                            row.optString(
                                    "package_name").toString();


                             activity.adItems.add(item);
                        }

                    }

                }

            } catch (Exception exception) {
                exception.printStackTrace();
            }

        }

        // This runs even after a null or unparsable response, attaching whatever adItems holds;
        // spanCount sets the column count.
        try {

             activity.adsAdapter = new AdsAdapter(activity.getApplicationContext(),  activity.adItems);

             activity.adRecyclerView.setLayoutManager(new GridLayoutManager(activity.getApplicationContext(),  activity.spanCount));
             activity.adRecyclerView.setAdapter(activity.adsAdapter);

             activity.adsAdapter.notifyItemRangeChanged(0,  activity.adItems.size());

        } catch (Exception exception) {
        }

    }
}
