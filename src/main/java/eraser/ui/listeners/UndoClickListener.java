/*
 * Runs logicView's undo behind a non-cancelable progress dialog stored in activity.progressDialog.
 * A background thread posts the undo to the UI thread, sleeps 500 ms so the dialog stays visible,
 * then calls EraseActivity.dismissProgressDialog.
 */
package eraser.ui.listeners;

import android.app.ProgressDialog;
import android.view.View;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;

public class UndoClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    public UndoClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.progressDialog = ProgressDialog.show(activity, "", activity.getString(R.string.undoing) + "...", true);
        activity.progressDialog.setCancelable(false);
        Thread thread = new Thread(new Runnable() {
            public void run() {
                try {
                    activity.runOnUiThread(new UndoUiRunnable());
                    Thread.sleep(500);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs even if the sleep is interrupted, since the catch only prints the
                // stack trace.
                EraseActivity.dismissProgressDialog(activity);
            }

            public class UndoUiRunnable implements Runnable {
                public void run() {
                    EraseActivity.logicView.undo();
                }
            }
        });
        thread.start();
    }
}
