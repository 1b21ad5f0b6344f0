package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.GownAdapter;
import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitListActivity;

/**
 * The gowns tab: a grid of the gown assets; a tap picks that gown.
 */
public class TwoPageSecondFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gown_list, container, false);
        ArrayList<String> gownNames = new ArrayList<>();
        try {
            gownNames = new ArrayList<>(Arrays.asList(getActivity().getAssets().list("gown")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.gownrecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new GownAdapter((WoManSuitListActivity) getActivity(), gownNames));
        return rootView;
    }
}
