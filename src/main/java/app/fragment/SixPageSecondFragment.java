/*
 * Supplies the beardsticker assets folder and a BeardAdapter to StickerGridFragment, which lists
 * that folder into the grid and opens a tapped sticker at beardsticker/name.
 */
package app.fragment;

import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.adapter.BeardAdapter;

/**
 * The "Jewellery" tab: the beardsticker assets.
 */
public class SixPageSecondFragment extends StickerGridFragment {

    @Override
    public String folder() {
        return "beardsticker";
    }

    @Override
    public BaseAdapter createAdapter(ArrayList<String> stickerNames) {
        return new BeardAdapter(getActivity(), stickerNames);
    }
}
