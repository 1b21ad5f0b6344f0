/*
 * Lists the subclass's assets folder and hands the names, together with the hosting
 * WoManSuitListActivity, to the subclass's adapter, shown in a three-column grid. No click
 * listener is set here; any picking is left to the adapter the subclass builds.
 */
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

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitListActivity;

/**
 * One tab of the suit list: a grid of one assets folder through its adapter, whose click
 * listener picks the suit.
 */
public abstract class SuitGridFragment extends Fragment {
    public RecyclerView recyclerView;

    public abstract String folder();

    public abstract RecyclerView.Adapter createAdapter(WoManSuitListActivity activity, ArrayList<String> names);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_suit_list, container, false);
        ArrayList<String> names = new ArrayList<>();
        try {
            // If listing throws, the empty list from above is kept and the grid comes up empty.
            names = new ArrayList<>(Arrays.asList(getActivity().getAssets().list(folder())));
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView = rootView.findViewById(R.id.suitrecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The cast requires the host to be a WoManSuitListActivity; under any other activity it
        // throws ClassCastException when the view is created.
        recyclerView.setAdapter(createAdapter((WoManSuitListActivity) getActivity(), names));
        return rootView;
    }
}
