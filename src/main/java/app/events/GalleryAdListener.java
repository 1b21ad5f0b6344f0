/*
 * Ad listener for the gallery screen. Its load-failure callback is empty, and the activity
 * argument is not kept.
 */
package app.events;

import com.google.android.gms.ads.AdListener;

import calletor.traditionalphotosuit.suiteditor.activity.GalleryActivity;

public class GalleryAdListener extends AdListener {
    public GalleryAdListener(GalleryActivity galleryActivity) {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
