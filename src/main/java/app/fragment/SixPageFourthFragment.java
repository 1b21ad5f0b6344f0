/*
 * Supplies the goggle assets folder and a GoggleAdapter to StickerGridFragment, which lists that
 * folder into the grid and decodes a tapped sticker from it.
 */
package app.fragment;

import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.adapter.GoggleAdapter;

/**
 * The "Goggles" tab: the goggle assets.
 */
public class SixPageFourthFragment extends StickerGridFragment {

    @Override
    public String folder() {
        return "goggle";
    }

    @Override
    public BaseAdapter createAdapter(ArrayList<String> stickerNames) {
        return new GoggleAdapter(getActivity(), stickerNames);
    }
}
