// Stand-in for Google Mobile Ads' AdListener: there is no ad network here; the stand-in loaders
// only ever call onAdFailedToLoad. Every callback does nothing unless overridden.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}
