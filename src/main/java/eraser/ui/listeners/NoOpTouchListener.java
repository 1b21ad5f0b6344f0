/*
 * Touch listener that never consumes an event. It always returns false so touches go on to other
 * handling; the activity argument is ignored.
 */
package eraser.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;

public class NoOpTouchListener implements View.OnTouchListener {

    public NoOpTouchListener(EraseActivity activity) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
