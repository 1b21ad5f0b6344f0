/*
 * Lists the subclass's assets folder, shows those file names in a grid through the subclass's
 * adapter, and attaches a SixPageStickerClickListener that opens folder/name for the tapped
 * position. The same names list goes to both the adapter and the listener, so a grid position
 * points at the same file in both.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.events.SixPageStickerClickListener;
import calletor.traditionalphotosuit.suiteditor.R;

/**
 * One tab of the sticker categories: a grid of one assets folder through its adapter; a tap
 * picks that sticker.
 */
public abstract class StickerGridFragment extends Fragment {
    public GridView stickerGrid;

    /**
     * Called twice for each created view, once to list and once for the click listener, so it must
     * return the same asset path each time.
     */
    public abstract String folder();

    public abstract BaseAdapter createAdapter(ArrayList<String> stickerNames);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sticker_grid, container, false);
        ArrayList<String> stickerNames = new ArrayList<>();
        // If listing throws, the empty list from above is kept: the grid shows nothing and no tap
        // can reach the listener.
        try {
            stickerNames = new ArrayList<>(Arrays.asList(getActivity().getAssets().list(folder())));
        } catch (IOException e) {
            e.printStackTrace();
        }
        stickerGrid = rootView.findViewById(R.id.stickergrid);
        stickerGrid.setAdapter(createAdapter(stickerNames));
        stickerGrid.setOnItemClickListener(new SixPageStickerClickListener(getActivity(), folder(), stickerNames));
        return rootView;
    }
}
