/*
 * Shows a newly loaded native ad in the gallery screen's ad container. The ad the activity already
 * holds is destroyed before the new one replaces it, so only one is kept. The new ad is bound into
 * a view inflated from the small_native layout. The container is emptied before that view is
 * added, so repeated loads do not stack views.
 */
package app.events;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.GalleryActivity;

public class GalleryNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final GalleryActivity galleryActivity;

    public GalleryNativeAdListener(GalleryActivity galleryActivity) {
        this.galleryActivity = galleryActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (galleryActivity.nativeAd != null) {
            galleryActivity.nativeAd.destroy();
        }
        galleryActivity.nativeAd = ad;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) galleryActivity.getLayoutInflater()
                .inflate(R.layout.small_native, null);
        galleryActivity.populateNativeAdView(ad, adView);
        galleryActivity.adContainer.removeAllViews();
        galleryActivity.adContainer.addView(adView);
    }
}
