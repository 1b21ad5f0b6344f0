/*
 * Fragment that shows the file names in the app's "background" assets folder as a three-column
 * grid through AssetBackgroundAdapter, with no network access. Each onCreateView lists the folder
 * again and builds a new adapter. The selection listener comes from
 * ImageEffectActivity.activeInstance. onDestroyView and onLowMemory drop the view, clear Glide's
 * caches and request garbage collection, as LuxuryFragment does.
 */
package app.background;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.ImageEffectActivity;

public class TradingFragment extends Fragment {

    /**
     * Bare file names relative to the "background" assets folder, refreshed on each view creation.
     */
    public String[] assetNames;
    public RecyclerView recyclerView;
    public BackgroundSelectionListener imageEffect;

    public TradingFragment() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        try {
            // The disk cache is cleared on its own thread because Glide forbids clearDiskCache on
            // the main thread. clearMemory below must stay on the main thread.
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
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        imageEffect = ImageEffectActivity.activeInstance;
        try {
            // If listing throws, assetNames keeps its earlier value, which is null on the first
            // creation.
            assetNames = getContext().getAssets().list("background");
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The names are copied into a new modifiable ArrayList for each adapter, so nothing the
        // adapter does to the list reaches assetNames.
        recyclerView.setAdapter(new AssetBackgroundAdapter(getActivity(), imageEffect, new ArrayList<>(Arrays.asList(assetNames))));
        return view;
    }
}
