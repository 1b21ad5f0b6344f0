package app.suit.common.events;

import calletor.traditionalphotosuit.suiteditor.activity.MainActivity;

/**
 * Opens the house ad's link in a browser when its call-to-action is tapped, as the big image does.
 */
public class CallToActionClickListener extends BannerClickListener {

    /**
     * No override, so a tap reads the same linkUrl and opens it exactly as the banner does.
     */
    public CallToActionClickListener(MainActivity.HouseAdResponseListener owner) {
        super(owner);
    }
}
