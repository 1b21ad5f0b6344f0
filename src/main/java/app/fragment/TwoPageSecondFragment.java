/*
 * Supplies the gown assets folder and a GownAdapter to SuitGridFragment, which lists that folder
 * into a three-column grid and passes the hosting WoManSuitListActivity to the adapter.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.GownAdapter;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitListActivity;

/**
 * The gowns tab: the gown assets.
 */
public class TwoPageSecondFragment extends SuitGridFragment {

    @Override
    public String folder() {
        return "gown";
    }

    @Override
    public RecyclerView.Adapter createAdapter(WoManSuitListActivity activity, ArrayList<String> names) {
        return new GownAdapter(activity, names);
    }
}
