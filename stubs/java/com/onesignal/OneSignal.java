// Stand-in for OneSignal's push set-up (OneSignal.startInit, its Builder, the current builder and
// init): there is no push service here. MainActivity does the builder's work itself; startInit
// hands it a builder holding the context, and init registers nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    /** How a notification that arrives while the app is in front is shown. */
    public enum OSInFocusDisplayOption {
        Notification
    }

    /** Settings gathered before init; MainActivity sets and reads the fields directly. */
    public static class Builder {
        public Context context;
        public OSInFocusDisplayOption displayOption;
        /** When set, a later builder keeps this builder's displayOption instead of its own. */
        public boolean displayOptionCarryOver;
        public boolean unsubscribeWhenNotificationsAreDisabled;
    }

    /** The builder of the last set-up; an empty one until the app installs its own. */
    public static Builder currentBuilder = new Builder();

    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.context = context;
        return builder;
    }

    /** Would register this device with the push service under the sender and app ids. */
    public static void init(Context context, String senderId, String appId) {
    }
}
