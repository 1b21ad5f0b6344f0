/*
 * Supplies the womansuit assets folder and a SuitAdapter to SuitGridFragment, which lists that
 * folder into a three-column grid and passes the hosting WoManSuitListActivity to the adapter.
 */
package app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.adapter.SuitAdapter;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitListActivity;

/**
 * The suits tab: the womansuit assets.
 */
public class TwoPageFirstFragment extends SuitGridFragment {

    @Override
    public String folder() {
        return "womansuit";
    }

    @Override
    public RecyclerView.Adapter createAdapter(WoManSuitListActivity activity, ArrayList<String> names) {
        return new SuitAdapter(activity, names);
    }
}
