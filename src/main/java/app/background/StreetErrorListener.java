/*
 * Error callback for the street list request; failures are dropped without a message, so the grid
 * keeps what it already shows.
 */
package app.background;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class StreetErrorListener implements Response.ErrorListener
{

    public StreetErrorListener(StreetFragment fragment)
    {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
    }
}
