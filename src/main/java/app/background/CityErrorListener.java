/*
 * Volley error callback for the city list request; it keeps no reference to the fragment and
 * ignores every error.
 */
package app.background;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CityErrorListener implements Response.ErrorListener {
    public CityErrorListener(CityBackgroundFragment cityBackgroundFragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
