/*
 * Lists street backgrounds in a three-column grid. onCreateView binds a BackgroundAdapter to the
 * items list. If a network connection is active, it queues a Volley request for a JSON array,
 * which StreetResponseListener turns into items before rebinding the grid. Without a connection it
 * shows a toast and requests nothing. Taps go to the handler read from
 * ImageEffectActivity.activeInstance, and onLowMemory clears Glide's caches.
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

public class StreetFragment  extends Fragment {


    /**
     * Returns a JSON array whose elements' title fields are image URLs; Glide loads them into the
     * cells, and a tap downloads the full image.
     */
    public String jsonUrl = "https://cdn.example/application/backgrounds/bgjson/stree.json";
    public BackgroundSelectionListener imageEffectHandler;
    public RecyclerView recyclerView;
    public BackgroundAdapter adapter;

    /**
     * The adapter holds this same list, and StreetResponseListener empties and refills it in place
     * before rebinding.
     */
    public ArrayList<BackgroundItem> items = new ArrayList<>();

    @Override
    public void onDestroyView(){
        // lifecycle bookkeeping done by the superclass
        super.onDestroyView();
        // After this, a late response still refills items, but its rebinding fails on the null
        // view and the listener swallows the error.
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
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // clearDiskCache must not run on the main thread, so it gets its own
                        // thread, while clearMemory stays on the caller's thread.
                        Glide.get(StreetFragment.this.getActivity()).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            Glide.get(StreetFragment.this.getActivity()).clearMemory();
        }
        catch(OutOfMemoryError e) {
            e.printStackTrace();
        }
        catch(Exception e) {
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


        // This is a static lookup, so if no editor instance is active the adapter receives null as
        // its listener.
        imageEffectHandler = ImageEffectActivity.activeInstance;
        recyclerView = v.findViewById(R.id.recyclerview);

        recyclerView.setLayoutManager(new GridLayoutManager(StreetFragment.this.getActivity(), 3));
        adapter = new BackgroundAdapter(StreetFragment.this.getActivity(), imageEffectHandler, items);

        recyclerView.setAdapter(adapter);

        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // The device counts as offline when there is no active network or when that network is not
        // connected.
        Boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected) {

            JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(jsonUrl,
                    new StreetResponseListener(this), new StreetErrorListener(this));

            NetworkQueue.getInstance(getActivity()).addToRequestQueue(jsonArrayRequest, jsonUrl);
        }
        else {

            Toast.makeText(getContext(), "Please Check your Internet connectivity First", Toast.LENGTH_SHORT).show();
        }

        return  v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


}
