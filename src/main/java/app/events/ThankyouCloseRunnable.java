/*
 * Runs to close the thank-you screen. moveTaskToBack(true) sends the whole task to the background,
 * even when this is not its root activity, and then finish removes this screen.
 */
package app.events;

import calletor.traditionalphotosuit.suiteditor.activity.ThankyouActivity;

public class ThankyouCloseRunnable implements Runnable {
    private final ThankyouActivity thankyouActivity;

    public ThankyouCloseRunnable(ThankyouActivity thankyouActivity) {
        this.thankyouActivity = thankyouActivity;
    }

    @Override
    public void run() {
        //move the task to back and finish the activity
        thankyouActivity.moveTaskToBack(true);
        thankyouActivity.finish();
    }
}
