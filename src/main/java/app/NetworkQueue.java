package app;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole app.
 */
public class NetworkQueue {
    public static NetworkQueue instance;
    public RequestQueue requestQueue;

    public NetworkQueue(Context context) {
        // The application context keeps the queue from holding an activity alive for the life of
        // the process.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext());
    }

    /**
     * Synchronized so two threads cannot each build a queue; the first caller's context creates it
     * and later contexts are ignored.
     */
    public static synchronized NetworkQueue getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkQueue(context);
        }
        return instance;
    }

    /**
     * The tag lets requests of one list be told apart in the queue.
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        request.setTag(tag);
        requestQueue.add(request);
    }
}
