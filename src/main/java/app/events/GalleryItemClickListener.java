/*
 * Adds a tapped gallery image to the selection, up to the activity's maxCount. It keeps
 * selectedCount and the select button label in step. The label shows count/max until the last
 * allowed pick, then switches to the done string. That string blocks further picks here and
 * enables the suit mode in GalleryCropClickListener.
 */
package app.events;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.GalleryActivity;

public class GalleryItemClickListener implements AdapterView.OnItemClickListener {

    private final GalleryActivity galleryActivity;

    public GalleryItemClickListener(GalleryActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View itemClicked, int position, long id) {
        if (galleryActivity.selectButton.getText().equals(galleryActivity.getResources().getString(R.string.done))) {
            Toast.makeText(galleryActivity, "Can't select more than " + galleryActivity.maxCount + " image", Toast.LENGTH_SHORT).show();
            return;
        }
        // Example with maxCount 3: picks made at a count of 0 and 1 show "1/3" and "2/3". The pick
        // made at a count of 2 equals maxCount minus 1, so the label shows done.
        if (galleryActivity.selectedCount == galleryActivity.maxCount - 1) {
            ++galleryActivity.selectedCount;
            galleryActivity.selectButton.setText(galleryActivity.getResources().getString(R.string.done));
        } else {
            ++galleryActivity.selectedCount;
            galleryActivity.selectButton.setText(galleryActivity.selectedCount + "/" + galleryActivity.maxCount);
        }
        galleryActivity.selectedPaths.add(galleryActivity.images.get(position).path);

        // The first pick creates the photo strip's adapter over selectedPaths; later picks only
        // ask that adapter to refresh.
        if (galleryActivity.selectedPaths.size() == 1) {
            galleryActivity.photoAdapter = galleryActivity.new PhotoAdapter(galleryActivity.getApplicationContext(), galleryActivity.selectedPaths);
            galleryActivity.photoGrid.setAdapter(galleryActivity.photoAdapter);
        } else {
            galleryActivity.photoAdapter.notifyDataSetChanged();
        }
    }
}
