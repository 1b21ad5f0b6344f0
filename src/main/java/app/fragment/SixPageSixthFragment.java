/*
 * Supplies the tatoossticker assets folder and a TattooAdapter to StickerGridFragment, which lists
 * that folder into the grid and opens a tapped sticker at tatoossticker/name.
 */
package app.fragment;

import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.adapter.TattooAdapter;

/**
 * The "Tattoos Sticker" tab: the tatoossticker assets.
 */
public class SixPageSixthFragment extends StickerGridFragment {

    @Override
    public String folder() {
        return "tatoossticker";
    }

    @Override
    public BaseAdapter createAdapter(ArrayList<String> stickerNames) {
        return new TattooAdapter(getActivity(), stickerNames);
    }
}
