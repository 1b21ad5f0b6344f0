/*
 * Error callback for the architecture list request; a failed request is dropped without a message,
 * and the grid keeps its current items.
 */
package app.background;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class ArchitectureErrorListener implements Response.ErrorListener
{

    public ArchitectureErrorListener(ArchitectureFragment fragment)
    {
    }

    @Override
    public void onErrorResponse(VolleyError volleyError)
    {
    }
}
