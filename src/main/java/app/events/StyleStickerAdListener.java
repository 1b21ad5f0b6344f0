/*
 * Ad listener for the style-sticker screen. Its load-failure callback does nothing, and the
 * activity passed in is not kept.
 */
package app.events;

import com.google.android.gms.ads.AdListener;

import calletor.traditionalphotosuit.suiteditor.activity.StyleStickerActivity;

public class StyleStickerAdListener extends AdListener {
    public StyleStickerAdListener(StyleStickerActivity styleStickerActivity) {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        //on Admob ad fail to load
    }
}
