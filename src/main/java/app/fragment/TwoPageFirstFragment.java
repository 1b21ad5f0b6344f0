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

import app.adapter.SuitAdapter;
import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitListActivity;

/**
 * The suits tab: a grid of the womansuit assets; a tap picks that suit.
 */
public class TwoPageFirstFragment extends Fragment {
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_suit_list, container, false);
        ArrayList<String> suitNames = new ArrayList<>();
        try {
            suitNames = new ArrayList<>(Arrays.asList(getActivity().getAssets().list("womansuit")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.suitrecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(new SuitAdapter((WoManSuitListActivity) getActivity(), suitNames));
        return rootView;
    }
}
