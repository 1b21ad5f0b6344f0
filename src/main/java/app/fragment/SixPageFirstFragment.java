/*
 * Supplies the hairsticker assets folder and a HairAdapter to StickerGridFragment, which lists
 * that folder into the grid and decodes a tapped sticker from it.
 */
package app.fragment;

import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.adapter.HairAdapter;

/**
 * The "Hair" tab: the hairsticker assets.
 */
public class SixPageFirstFragment extends StickerGridFragment {

    @Override
    public String folder() {
        return "hairsticker";
    }

    @Override
    public BaseAdapter createAdapter(ArrayList<String> stickerNames) {
        return new HairAdapter(getActivity(), stickerNames);
    }
}
