/*
 * Fragment that shows a three-column grid of backgrounds fetched as JSON from a remote URL.
 * onCreateView first attaches an adapter over the current backgrounds list. If a network is
 * connected, it queues a Volley JsonArrayRequest, and BackgroundsResponseListener then refills
 * that list and replaces the adapter. The selection listener handed to each adapter comes from
 * ImageEffectActivity.activeInstance. onDestroyView and onLowMemory release the view, clear
 * Glide's caches and request garbage collection.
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

public class LuxuryFragment extends Fragment {

    public RecyclerView recyclerView;
    public BackgroundAdapter adapter;
    /**
     * Serves as both the request URL and the tag the request is queued under.
     */
    public String jsonUrl = "https://content.example/application/backgrounds/bgjson/laxuries.json";
    /**
     * Created once in the constructor and shared by reference with each adapter. The response
     * listener clears and refills it, so items survive view recreation until a new response
     * arrives.
     */
    public ArrayList<BackgroundItem> backgrounds;
    public BackgroundSelectionListener imageEffect;

    public LuxuryFragment() {
        backgrounds = new ArrayList<>();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, a response that arrives late fails on recyclerView inside the listener's
        // catch-all block.
        recyclerView = null;
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // Glide requires clearDiskCache to run off the main thread and clearMemory to run on
            // it. That is why the disk clear runs on a new thread and the memory clear runs inline
            // below.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(getActivity()).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                }
            }
            ).start();
            Glide.get(getActivity()).clearMemory();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.back_recyclerview, container, false);
        // Lifts StrictMode checks on the calling thread, so disk or network work done on it is not
        // flagged.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        imageEffect = ImageEffectActivity.activeInstance;
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The grid is shown right away over the existing list and is empty on first creation. The
        // response listener later swaps in a new adapter.
        adapter = new BackgroundAdapter(getActivity(), imageEffect, backgrounds);
        recyclerView.setAdapter(adapter);
        ConnectivityManager connMgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, so it is checked
        // before isConnected is called.
        boolean isConnected = connMgr.getActiveNetworkInfo() != null && connMgr.getActiveNetworkInfo().isConnected();
        if (isConnected) {
            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(jsonUrl, new BackgroundsResponseListener(this), new BackgroundsErrorListener(this));
            NetworkQueue.getInstance(getActivity()).addToRequestQueue(jsonArrayRequest, jsonUrl);
        } else {
            // When offline, no request is made and the grid keeps whatever backgrounds already
            // holds.
            Toast.makeText(getContext(), "Please Check your Internet connectivity First", Toast.LENGTH_SHORT).show();
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
