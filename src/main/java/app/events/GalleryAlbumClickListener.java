/*
 * Loads the tapped album into the gallery screen. The album adapter and the row position are fixed
 * when the listener is built. On a click, the listener hides the loading indicator, shows the
 * album's name as the title and asks the activity to load that album by name.
 */
package app.events;

import android.view.View;
import android.widget.Toast;

import calletor.traditionalphotosuit.suiteditor.activity.GalleryActivity;

/**
 * An album row: shows that album's name and its images.
 */
public class GalleryAlbumClickListener implements View.OnClickListener {
    private final int position;
    private final GalleryActivity.AlbumAdapter adapterHolder;

    public GalleryAlbumClickListener(GalleryActivity.AlbumAdapter holder, int pos) {
        this.adapterHolder = holder;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        adapterHolder.activity.loadingView.setVisibility(View.GONE);
        try {
            adapterHolder.activity.albumTitle.setText(adapterHolder.albums.get(position).name);
            adapterHolder.activity.loadAlbum(adapterHolder.albums.get(position).name);
        } catch (Exception e) {
            // Any failure, such as a position that is no longer in the album list, ends in a toast
            // instead of a crash.
            Toast.makeText(adapterHolder.activity.getApplicationContext(), "Error In Image Fatching", Toast.LENGTH_SHORT).show();
        }
    }
}
