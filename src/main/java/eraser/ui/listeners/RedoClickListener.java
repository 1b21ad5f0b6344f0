/*
 * Runs logicView's redo behind a non-cancelable progress dialog stored in activity.processDialog.
 * A background thread posts the redo to the UI thread, waits 500 ms, then dismisses the dialog if
 * it is still showing.
 */
package eraser.ui.listeners;

import android.app.ProgressDialog;
import android.view.View;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;

public class RedoClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    public RedoClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.processDialog = ProgressDialog.show(activity, "", activity.getString(R.string.redoing) + "...", true);
        activity.processDialog.setCancelable(false);
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    activity.runOnUiThread(new RedoUiRunnable());
                    // The sleep keeps the dialog visible for about half a second after the redo is
                    // posted, even when redo finishes at once.
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The null and isShowing checks skip the dismiss when the dialog has been cleared
                // or already closed.
                if (activity.processDialog != null && activity.processDialog.isShowing()) {
                    activity.processDialog.dismiss();
                }
            }

            public class RedoUiRunnable implements Runnable {
                public void run() {
                    EraseActivity.logicView.redo();
                }
            }
        });
        thread.start();
    }
}
