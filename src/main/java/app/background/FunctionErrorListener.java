/*
 * Volley error callback for the function list request; it keeps no reference to the fragment and
 * ignores every error it receives.
 */
package app.background;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class FunctionErrorListener implements Response.ErrorListener {
    public FunctionErrorListener(FunctionBackgroundFragment functionBackgroundFragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
