/*
 * Volley success callback for ad reports; it treats the response body as a String and keeps no
 * state from either constructor.
 */
package app.adapter;

import android.content.Context;

import com.android.volley.Response;

public class AdResponseListener implements Response.Listener {

    public AdResponseListener(AdsAdapter adsAdapter) {
    }

    public AdResponseListener(Context context) {
    }


    @Override
    public void onResponse(Object response) {

        String transId = (String) response;
    }
}
