/*
 * Shows a newly loaded native ad on the suit pager screen. The ad the activity held before is
 * destroyed first, so only the latest stays alive. The new ad is bound into a view inflated from
 * the small_native layout. The activity's nativeAdContainer is emptied before the view is added,
 * so each load replaces the previous ad view.
 */
package app.events;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitPagerActivity;

public class WoManSuitNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final WoManSuitPagerActivity womanSuitActivity;

    public WoManSuitNativeAdListener(WoManSuitPagerActivity womanSuitActivity) {
        this.womanSuitActivity = womanSuitActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (womanSuitActivity.nativeAd != null) {
            womanSuitActivity.nativeAd.destroy();
        }
            womanSuitActivity.nativeAd = ad;
            UnifiedNativeAdView adView = (UnifiedNativeAdView) womanSuitActivity.getLayoutInflater()
                    .inflate(R.layout.small_native, null);

            womanSuitActivity.populateNativeAdView(ad, adView);
            womanSuitActivity.nativeAdContainer.removeAllViews();
            womanSuitActivity.nativeAdContainer.addView(adView);
    }
}
