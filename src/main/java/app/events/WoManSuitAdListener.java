/*
 * Ad listener for the suit pager screen. Its load-failure callback is empty, and the activity
 * argument is unused.
 */
package app.events;

import com.google.android.gms.ads.AdListener;

import calletor.traditionalphotosuit.suiteditor.activity.WoManSuitPagerActivity;

public class WoManSuitAdListener  extends AdListener {
    public WoManSuitAdListener(WoManSuitPagerActivity womanSuitActivity) {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
