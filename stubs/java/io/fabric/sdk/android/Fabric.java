// Stand-in for Fabric's Fabric (the kit starter Crashlytics runs under): there is no crash
// reporting service here; with() starts nothing.
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {
    /** A kit that Fabric would start (Crashlytics is one). */
    public abstract static class Kit {
    }

    public static void with(Context context, Kit... kits) {
    }
}
