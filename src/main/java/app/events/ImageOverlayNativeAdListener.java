/*
 * Takes a newly loaded native ad for the StyleStickerActivity it was given. The ad the activity
 * held before is destroyed, then the new one is bound into a view inflated from the
 * unifiednativead layout. After binding, nativeAdReady is set to true. This listener does not
 * attach the inflated view to any container.
 */
package app.events;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.StyleStickerActivity;

public class ImageOverlayNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final StyleStickerActivity imageOverlayActivity;

    public ImageOverlayNativeAdListener(StyleStickerActivity imageOverlayActivity) {

        this.imageOverlayActivity = imageOverlayActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (imageOverlayActivity.nativeAd != null) {
            imageOverlayActivity.nativeAd.destroy();
        }
        imageOverlayActivity.nativeAd = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) imageOverlayActivity.getLayoutInflater()
                .inflate(R.layout.unifiednativead, null);
        imageOverlayActivity.populateNativeAdView(ad, adView);
        imageOverlayActivity.nativeAdReady = true;

    }
}
