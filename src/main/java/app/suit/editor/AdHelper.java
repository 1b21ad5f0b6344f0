package app.suit.editor;

import android.content.Context;
import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import app.AppState;
import app.NetworkQueue;
import calletor.traditionalphotosuit.suiteditor.CustomInteristialAd;

/**
 * The house interstitial: loads its ad list and shows CustomInteristialAd with it.
 */
public class AdHelper {
    /**
     * Where the interstitial reports its events (loaded, tapped).
     */
    public static String endpoint = "https://ads.example/application/ads/event";
    public Context context;

    public AdHelper(Context context) {
        this.context = context;
    }

    /**
     * Fetches the house-ad list into AppState.baseUrl, which CustomInteristialAd parses.
     */
    public void loadAd() {
        // A GET request, tagged with its own URL.
        NetworkQueue.getInstance(context).addToRequestQueue(new StringRequest(AppState.adDataUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Each success overwrites the previous list; errors leave it unchanged, so one
                // success keeps isAdLoaded true.
                AppState.baseUrl = response;
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }), AppState.adDataUrl);
    }

    public static boolean isAdLoaded() {
        // True once any response has arrived, even an empty or unparsable one.
        return AppState.baseUrl != null;
    }

    /**
     * The context may be the application's, so the screen starts in a new task.
     */
    public static void showAd(Context context) {
        Intent intent = new Intent(context, CustomInteristialAd.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
