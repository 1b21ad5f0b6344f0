/*
 * RecyclerView adapter for a strip of filter thumbnails, each showing the image resource and label
 * of a FilterItem. The selected index is kept as a string in selectedPosition. A
 * FilterClickListener on each thumbnail updates it, redraws the list so only that row shows its
 * border, and reports the index to the hosting activity.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.camera.gesture.FilterItem;
import calletor.traditionalphotosuit.suiteditor.R;

public class FilterAdapter extends RecyclerView.Adapter {
    public Activity activity;
    public FilterSelectionListener listener;
    /**
     * Decimal string of the selected index, parsed on every bind; it starts at "0", so the first
     * filter is highlighted. A value that is not an integer makes binding throw
     * NumberFormatException.
     */
    public String selectedPosition = "0";
    public interface FilterSelectionListener {
        void onFilterSelected(int i);
    }
    public ArrayList<FilterItem> filters;

    public class FilterViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout border;
        public ImageView thumbnail;
        public TextView titleView;

        public FilterViewHolder(View v) {
            super(v);
            this.thumbnail = (ImageView) v.findViewById(R.id.thumbnail);
            this.border = (RelativeLayout) v.findViewById(R.id.border);
            this.titleView = (TextView) v.findViewById(R.id.txtTitle);
            LinearLayout mainView = (LinearLayout) v.findViewById(R.id.mainView);
        }
    }

    public FilterAdapter(Activity activity, ArrayList<FilterItem> filters) {
        this.filters = filters;
        this.activity = activity;
        // The activity passed in must implement FilterSelectionListener; otherwise this cast
        // throws ClassCastException when the adapter is created.
        this.listener = (FilterSelectionListener) activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterViewHolder h = (FilterViewHolder) holder;
        h.thumbnail.setImageResource(this.filters.get(position).imageRes);
        h.titleView.setText(this.filters.get(position).label);
        // For example, with selectedPosition "2", only the row at position 2 shows its border and
        // every other row hides it.
        if (position == Integer.parseInt(this.selectedPosition)) {
            h.border.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, so the border keeps its space and rows stay the same size.
            h.border.setVisibility(View.INVISIBLE);
        }
        // The listener keeps this bind-time position; the list is redrawn after each tap, so the
        // positions stay current.
        h.thumbnail.setOnClickListener(new FilterClickListener(this,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.new_filter_adt, parent, false));
    }


    @Override
    public int getItemCount() {
        // Unlike the other adapters, there is no null check, so filters must be non-null.
        return this.filters.size();
    }
}
