/*
 * Shows a newly loaded native ad on the main screen, in a container passed in at construction
 * rather than one read from the activity. The activity's previous ad is destroyed before the new
 * one takes its place. The ad is bound into a view inflated from the unifiednativead layout. The
 * container is cleared before the view is added, so repeated loads leave a single ad view.
 */
package app.events;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.activity.MainActivity;

public class MainNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final FrameLayout container;
    private final MainActivity mainActivity;

    public MainNativeAdListener(MainActivity mainActivity, FrameLayout container) {
        this.mainActivity = mainActivity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        if (mainActivity.nativeAd != null) {
            mainActivity.nativeAd.destroy();
        }
            mainActivity.nativeAd = ad;
            UnifiedNativeAdView adView = (UnifiedNativeAdView) mainActivity.getLayoutInflater()
                    .inflate(R.layout.unifiednativead, null);
            mainActivity.populateNativeAdView(ad, adView);
            container.removeAllViews();
            container.addView(adView);
    }
}
