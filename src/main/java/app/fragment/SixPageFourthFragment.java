package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.GoggleAdapter;
import app.events.SixPageStickerClickListener;
import calletor.traditionalphotosuit.suiteditor.R;

/**
 * The "Goggles" tab: a grid of the goggle assets; a tap picks that sticker.
 */
public class SixPageFourthFragment extends Fragment {
    public GridView stickerGrid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_goggles, container, false);
        ArrayList<String> stickerNames = new ArrayList<>();
        try {
            stickerNames = new ArrayList<>(Arrays.asList(getActivity().getAssets().list("goggle")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        stickerGrid = (GridView) rootView.findViewById(R.id.stickergrid);
        stickerGrid.setAdapter(new GoggleAdapter(getActivity(), stickerNames));
        stickerGrid.setOnItemClickListener(new SixPageStickerClickListener(getActivity(), "goggle", stickerNames));
        return rootView;
    }
}
