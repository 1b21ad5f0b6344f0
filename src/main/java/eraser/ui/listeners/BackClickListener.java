/*
 * Hands the click to the activity's onBackPressed, so this button takes the same path as the
 * system back key.
 */
package eraser.ui.listeners;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;

public class BackClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    public BackClickListener(EraseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
