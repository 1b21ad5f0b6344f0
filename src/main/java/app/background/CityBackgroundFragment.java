/*
 * Displays a three-column grid of city backgrounds whose list is fetched over the network as a
 * JSON array. onCreateView inflates the layout and builds a BackgroundAdapter over this fragment's
 * own, initially empty, items list. It queues a JsonArrayRequest only if a connection is active;
 * CityResponseListener later refills items and replaces the adapter and layout manager through
 * this fragment's public fields. With no connection it shows a toast and the grid stays empty.
 * onDestroyView drops the view reference, and onLowMemory clears Glide's caches.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.NetworkQueue;
import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.ImageEffectActivity;

public class CityBackgroundFragment extends Fragment {
    /**
     * Serves both as the request address and as the tag the request is queued under.
     */
    public String url = "https://assets.example/application/backgrounds/bgjson/city.json";
    public BackgroundAdapter adapter;
    public BackgroundSelectionListener listener;
    /**
     * The same list object is handed to the first adapter; CityResponseListener clears and refills
     * it in place.
     */
    public ArrayList<BackgroundItem> items = new ArrayList();
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.back_recyclerview, container, false);
        // Replaces the current thread's policy with one that permits every operation, so
        // StrictMode reports nothing on this thread from here on.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        // Read from a static field once, when the view is created; later changes to that field are
        // not seen.
        listener = ImageEffectActivity.activeInstance;

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        adapter = new BackgroundAdapter(getActivity(), listener, items);
        recyclerView.setAdapter(adapter);


        ConnectivityManager mgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, so it is checked
        // before isConnected is called.
        boolean conneted = mgr.getActiveNetworkInfo() != null && mgr.getActiveNetworkInfo().isConnected();
        if (conneted) {
            NetworkQueue.getInstance(getActivity()).addToRequestQueue(new JsonArrayRequest(url, new CityResponseListener(this), new CityErrorListener(this)), url);
        } else {
            Toast.makeText(getContext(), "Please Check your Internet connectivity First", Toast.LENGTH_SHORT).show();
        }

        return rootView;
    }




    /**
     * An empty body with no super call, so results delivered to this fragment are dropped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A response listener that reaches recyclerView after this point finds null.
        this.recyclerView = null;
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Calls clearDiskCache() on a background thread while clearMemory() runs on the calling
            // thread right away. Nothing orders the two.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Runs on a new thread because Glide requires clearDiskCache off the main
                        // thread.
                        Glide.get(getActivity()).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // Glide requires clearMemory on the main thread, so it runs here.
            Glide.get(getActivity()).clearMemory();
        } catch (OutOfMemoryError e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
}
