// Stand-in for the auto image slider's SliderViewAdapter (com.smarteist:autoimageslider is not
// served): the adapter base class a SliderView shows. It is a ViewPager PagerAdapter; each page is
// a view holder the subclass creates (onCreateViewHolder) and fills (onBindViewHolder).
package com.smarteist.autoimageslider;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class SliderViewAdapter<VH extends SliderViewAdapter.ViewHolder> extends PagerAdapter {

    /** One page: the view that the pager shows. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH viewHolder, int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        VH viewHolder = onCreateViewHolder(container);
        container.addView(viewHolder.itemView);
        onBindViewHolder(viewHolder, position);
        return viewHolder;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(((ViewHolder) object).itemView);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((ViewHolder) object).itemView == view;
    }
}
