/*
 * Volley error callback for the famous list request; it keeps no reference to the fragment and
 * ignores every error.
 */
package app.background;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FamousErrorListener implements Response.ErrorListener {
    public FamousErrorListener(FamousBackgroundFragment famousBackgroundFragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
