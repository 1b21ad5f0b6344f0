/*
 * Click handler for one ad row: it looks up the ad at its stored position in the adapter's list,
 * posts a click report to the server, then opens the ad's link with a VIEW intent.
 */
package app.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

import app.AppState;

public class AdItemClickListener implements View.OnClickListener {
    public final AdsAdapter adsAdapter;
    public final int position;

    public AdItemClickListener(AdsAdapter adapter, int position) {
        super();
        this.adsAdapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {

        String item_link = adsAdapter.items.get(position).url;
        String item_ads_id = adsAdapter.items.get(position).id;

        // The report is queued with event type "1" before the link opens; Volley sends it in the
        // background, so launching the link does not wait for the server.
        Volley.newRequestQueue(adsAdapter.context).add(new AdReportRequest(adsAdapter.context, Request.Method.POST, AppState.adsClickUrl, new AdResponseListener(adsAdapter), new AdErrorListener(adsAdapter),item_ads_id,"1"));

        // A malformed link, or no app to handle it, throws here; the exception is dropped, so the
        // tap only sends the report.
        try {
            Uri uri = Uri.parse(item_link);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // The adapter's context need not be an Activity, and starting an activity from a
            // non-Activity context without NEW_TASK throws.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            adsAdapter.context.startActivity(intent);
        } catch (Exception e) {
        }

    }
}
