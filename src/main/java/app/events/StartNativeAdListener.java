/*
 * Puts each newly loaded native ad on the start screen. The activity's previous ad is destroyed
 * and the new one is kept in its nativeAd field. A freshly inflated ad view is then filled by the
 * activity and swapped into the placeholder, replacing any earlier view.
 */
package app.events;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.StartActivity;

public class StartNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final StartActivity activity;


    public StartNativeAdListener(StartActivity activity) {
        this.activity=activity;

    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

        // Destroying the old ad before replacing the reference matters, because afterwards nothing
        // here can reach it.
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
