package app.background;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.ImageEffectActivity;

/**
 * Shows images from the bundled "background" asset folder in a three-column grid, with no network
 * use.
 */
public class TradingFragment extends Fragment {

    public String[] assetNames;
    public RecyclerView recyclerView;
    public BackgroundSelectionListener imageEffect;

    public TradingFragment() {
    }

    @Override
    public void A() {
        F = true;
        recyclerView = null;
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void C() {
        F = true;
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        a.d.a.c_2.b(d()).a();
                        Thread.sleep(100);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }

                }
            }
            ).start();
            a.d.a.c_2.b(d()).b();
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
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.back_recyclerview, container, false);
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        imageEffect = ImageEffectActivity.activeInstance;
        try {
            // Returns bare file names inside the folder, not full asset paths.
            assetNames = h().getAssets().list("background");
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(d(), 3));
        // Copied into an ArrayList so the adapter gets a resizable list rather than the fixed-size
        // Arrays.asList view.
        recyclerView.setAdapter(new AssetBackgroundAdapter(d(), imageEffect, new ArrayList<>(Arrays.asList(assetNames))));
        return view;
    }
}
