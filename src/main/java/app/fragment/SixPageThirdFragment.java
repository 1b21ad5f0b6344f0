/*
 * Supplies the cap assets folder and a CapAdapter to StickerGridFragment, which lists that folder
 * into the grid and decodes a tapped sticker from it.
 */
package app.fragment;

import android.widget.BaseAdapter;

import java.util.ArrayList;

import app.adapter.CapAdapter;

/**
 * The "Cap" tab: the cap assets.
 */
public class SixPageThirdFragment extends StickerGridFragment {

    @Override
    public String folder() {
        return "cap";
    }

    @Override
    public BaseAdapter createAdapter(ArrayList<String> stickerNames) {
        return new CapAdapter(getActivity(), stickerNames);
    }
}
