// Stand-in for Crashlytics' Crashlytics kit: there is no crash reporting service here; the kit only
// exists to be handed to Fabric.with, which starts nothing.
package com.crashlytics.android;

import io.fabric.sdk.android.Fabric;

public class Crashlytics extends Fabric.Kit {
}
