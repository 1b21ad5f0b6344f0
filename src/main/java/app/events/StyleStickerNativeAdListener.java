/*
 * Binds a newly loaded native ad for the style-sticker screen. First it destroys the ad the
 * activity held before, so only the latest ad is kept. The new ad is bound into a view inflated
 * from the unifiednativead layout, and then nativeAdReady is set. The inflated view is not placed
 * into any container by this listener.
 */
package app.events;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.StyleStickerActivity;

public class StyleStickerNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final StyleStickerActivity styleStickerActivity;

    public StyleStickerNativeAdListener(StyleStickerActivity styleStickerActivity) {
        this.styleStickerActivity = styleStickerActivity;
    }


    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (styleStickerActivity.nativeAd != null) {
            styleStickerActivity.nativeAd.destroy();
        }
            styleStickerActivity.nativeAd = ad;
            UnifiedNativeAdView adView = (UnifiedNativeAdView) styleStickerActivity.getLayoutInflater()
                    .inflate(R.layout.unifiednativead, null);
            styleStickerActivity.populateNativeAdView(ad, adView);
            styleStickerActivity.nativeAdReady = true;

    }
}
