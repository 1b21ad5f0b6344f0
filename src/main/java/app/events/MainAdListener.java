/*
 * Ad listener for the main screen. Its load-failure callback is empty, and the activity argument
 * is not kept.
 */
package app.events;

import com.google.android.gms.ads.AdListener;

import calletor.traditionalphotosuit.suiteditor.activity.MainActivity;

public class MainAdListener extends AdListener {
    public MainAdListener(MainActivity mainActivity) {
    }

    @Override
    public void onAdFailedToLoad(int error) {
        //on ad fail to load
    }
}
