/*
 * Thumbnail tap handler: it stores its position as the adapter's selection, redraws every row so
 * the border moves to it, then passes that index to the activity's listener.
 */
package app.adapter;

import android.view.View;

public class FilterClickListener implements View.OnClickListener {
    public final FilterAdapter adapter;
    public final int position;

    public FilterClickListener(FilterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.selectedPosition = String.valueOf(this.position);
        this.adapter.notifyDataSetChanged();
        this.adapter.listener.onFilterSelected(this.position);
    }
}
