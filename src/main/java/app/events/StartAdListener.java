/*
 * Ad listener for the start screen; the constructor ignores the activity, and load failures are
 * left unhandled.
 */
package app.events;

import com.google.android.gms.ads.AdListener;

import calletor.traditionalphotosuit.suiteditor.activity.StartActivity;

public class StartAdListener extends AdListener {

public StartAdListener(StartActivity activity)
{

}

    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
