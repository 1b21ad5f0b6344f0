/*
 * Volley error callback for ad report requests; it keeps no state, and either constructor, taking
 * an adapter or a context, gives the same listener.
 */
package app.adapter;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class AdErrorListener implements Response.ErrorListener {

        public AdErrorListener(AdsAdapter adsAdapter) {
        }

        public AdErrorListener(Context context) {
        }


        @Override
        public void onErrorResponse(VolleyError error) {
            new StringBuilder("Error While getting Interstitial Response: ").append(error.toString());
        }
}
