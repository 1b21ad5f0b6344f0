/*
 * Volley error callback for the beach list request; it keeps no reference to the fragment and
 * ignores every error.
 */
package app.background;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BeachErrorListener implements Response.ErrorListener {
    public BeachErrorListener(BeachBackgroundFragment beachBackgroundFragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
