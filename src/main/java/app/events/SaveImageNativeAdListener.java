/*
 * Puts each newly loaded native ad on the save image screen. The activity's previous ad is
 * destroyed and the new one is stored in its nativeAd field. A fresh ad view is then inflated,
 * filled by the activity and swapped into the placeholder, so only one ad view shows.
 */
package app.events;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.SaveImageActivity;

/**
 * Shows a loaded native ad on the save image screen.
 */
public class SaveImageNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SaveImageActivity activity;


    public SaveImageNativeAdListener(SaveImageActivity activity) {
        this.activity=activity;

    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        // The old ad must be destroyed before its reference is overwritten, since afterwards
        // nothing here can reach it.
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.destroy();
        }
        this.activity.nativeAd = unifiedNativeAd;
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater()
                .inflate(R.layout.unifiednativead, null);
        this.activity.populateNativeAdView(unifiedNativeAd, adView);
        this.activity.adPlaceholder.removeAllViews();
        this.activity.adPlaceholder.addView(adView);

    }
}
