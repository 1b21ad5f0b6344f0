/*
 * Shows the architecture backgrounds as a three-column grid. onCreateView binds a
 * BackgroundAdapter to the items list. It queues a Volley JSON array request only when a network
 * connection is active, and ArchitectureResponseListener then refills that same list and rebinds
 * the grid. With no connection nothing is requested and the grid stays empty. Taps in the grid go
 * to the handler read from ImageEffectActivity.activeInstance, and onLowMemory clears Glide's
 * caches.
 */
package app.background;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

import app.NetworkQueue;
import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.ImageEffectActivity;

public class ArchitectureFragment  extends Fragment {


    /**
     * Endpoint that returns a JSON array of objects whose title fields are the image URLs shown
     * and downloaded by the grid.
     */
    public String jsonUrl = "https://cdn.example/application/backgrounds/bgjson/architecture.json";
    public BackgroundSelectionListener imageEffectHandler;
    public RecyclerView recyclerView;
    public BackgroundAdapter adapter;

    /**
     * The adapter shares this list by reference, and ArchitectureResponseListener clears and
     * refills it in place.
     */
    public ArrayList<BackgroundItem> items = new ArrayList<>();

    @Override
    public void onDestroyView(){
        // lifecycle bookkeeping done by the superclass
        super.onDestroyView();
        // A response that arrives after this still refills items, but its rebinding then fails on
        // the null recyclerView inside the listener's catch-all.
        recyclerView = null;
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try
        {
            new Thread(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        // Glide's disk cache must be cleared off the main thread, so it runs on
                        // its own thread, while clearMemory below stays on the calling thread.
                        Glide.get(ArchitectureFragment.this.getActivity()).clearDiskCache();
                        Thread.sleep(100);
                    }
                    catch(InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(ArchitectureFragment.this.getActivity()).clearMemory();
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }

        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {


        View v = inflater.inflate(R.layout.back_recyclerview, container, false);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        // This is a static lookup, so if no ImageEffectActivity instance is active the adapter
        // receives null as its listener.
        imageEffectHandler = ImageEffectActivity.activeInstance;
        recyclerView = v.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new GridLayoutManager(ArchitectureFragment.this.getActivity(), 3));
        adapter = new BackgroundAdapter(ArchitectureFragment.this.getActivity(), imageEffectHandler, items);

        recyclerView.setAdapter(adapter);

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        Boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {

            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(jsonUrl,
                    new ArchitectureResponseListener(this), new ArchitectureErrorListener(this));

            NetworkQueue.getInstance(getActivity()).addToRequestQueue(jsonArrayRequest, jsonUrl);
        }

        return  v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
