/*
 * Removes one picked image from the selected strip, at the position fixed when the listener was
 * built, and then lowers the activity's selectedCount.
 */
package app.events;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.activity.GalleryActivity;

public class GallerySelectedRemoveClickListener implements View.OnClickListener {
    private final int position;
    private GalleryActivity.PhotoAdapter adapterHolder;

    public GallerySelectedRemoveClickListener(GalleryActivity.PhotoAdapter holder, int pos) {
        this.adapterHolder = holder;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        adapterHolder.paths.remove(position);
        adapterHolder.notifyDataSetChanged();
        adapterHolder.activity.selectedCount--;
        // Writing the label as count/max replaces any done text, so GalleryItemClickListener
        // accepts picks again; for example, max 3 at done becomes "2/3".
        adapterHolder.activity.selectButton.setText(adapterHolder.activity.selectedCount + "/" + adapterHolder.activity.maxCount);

    }
}
