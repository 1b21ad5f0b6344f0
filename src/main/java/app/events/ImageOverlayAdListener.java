/*
 * Ad listener for the style-sticker screen. Its load-failure callback is empty, and the activity
 * argument is not stored.
 */
package app.events;

import com.google.android.gms.ads.AdListener;

import calletor.traditionalphotosuit.suiteditor.activity.StyleStickerActivity;

public class ImageOverlayAdListener extends AdListener {

    public ImageOverlayAdListener(StyleStickerActivity imageOverlayActivity) {

    }
    @Override
    public void onAdFailedToLoad(int error) {
        //on ad fail to load
    }
}
