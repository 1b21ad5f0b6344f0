// Stand-in for Google Mobile Ads' UnifiedNativeAd: there is no ad network here, so no instance is
// ever delivered; the type and its loaded-listener exist so the code that would show one compiles.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }

    /** An image asset of the ad (its icon). */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Image getIcon();

    public abstract void destroy();
}
