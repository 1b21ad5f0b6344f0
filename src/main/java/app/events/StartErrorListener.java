/*
 * Volley error listener for the start screen; it ignores both the activity passed in and any
 * error, so a failed request shows and retries nothing.
 */
package app.events;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import calletor.traditionalphotosuit.suiteditor.activity.StartActivity;

public class StartErrorListener implements Response.ErrorListener {

    public StartErrorListener(StartActivity activity) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
