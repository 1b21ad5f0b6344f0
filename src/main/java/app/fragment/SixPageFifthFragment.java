/*
 * Supplies the mustachesticker assets folder and a MustacheStickerAdapter to StickerGridFragment,
 * which lists that folder into the grid and decodes a tapped sticker from it.
 */
package app.fragment;

import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.adapter.MustacheStickerAdapter;

/**
 * The "Hair Sticker" tab: the mustachesticker assets.
 */
public class SixPageFifthFragment extends StickerGridFragment {

    @Override
    public String folder() {
        return "mustachesticker";
    }

    @Override
    public BaseAdapter createAdapter(ArrayList<String> stickerNames) {
        return new MustacheStickerAdapter(getActivity(), stickerNames);
    }
}
