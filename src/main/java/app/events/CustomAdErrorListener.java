/*
 * Volley error listener for the ad list request. Its handler is empty, so a failed request gets no
 * reaction here.
 */
package app.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import calletor.traditionalphotosuit.suiteditor.activity.CustomAdActivity;

public class CustomAdErrorListener implements Response.ErrorListener {
    public CustomAdErrorListener(CustomAdActivity customAdActivity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
