/*
 * Ad listener for the save image screen; the constructor ignores the activity, and the
 * load-failure callback does nothing.
 */
package app.events;

import com.google.android.gms.ads.AdListener;

import calletor.traditionalphotosuit.suiteditor.activity.SaveImageActivity;

public class SaveImageAdListener extends AdListener {

    public SaveImageAdListener(SaveImageActivity activity)
    {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
