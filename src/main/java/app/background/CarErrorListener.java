/*
 * Volley error callback for the car list request; it keeps no reference to the fragment and
 * ignores every error.
 */
package app.background;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CarErrorListener implements Response.ErrorListener {
    public CarErrorListener(CarBackgroundFragment carBackgroundFragment) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
