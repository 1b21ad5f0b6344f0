// Stand-in for Google Mobile Ads' AdRequest: there is no ad network here; a request carries
// nothing and only exists to be handed to a load call, which always fails with ERROR_CODE_NO_FILL.
package com.google.android.gms.ads;

public class AdRequest {
    /** The error code the stand-in loaders report: there is no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
