/*
 * Volley error callback for the backgrounds request; it ignores both the error and the fragment
 * passed in.
 */
package app.background;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BackgroundsErrorListener implements Response.ErrorListener {
    public BackgroundsErrorListener(LuxuryFragment fragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
