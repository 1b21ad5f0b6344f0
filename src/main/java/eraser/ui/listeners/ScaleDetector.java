package eraser.ui.listeners;

import android.view.MotionEvent;
import android.view.View;

import calletor.traditionalphotosuit.suiteditor.eraserActivity.Vector2D;

/**
 * Two-finger detector for a view's touch listener, in the view's own (event) coordinates. The
 * gesture begins when a second finger goes down and ends when a finger goes up. The scale factor
 * is the span between the fingers over the baseline span; the baseline is the span at the start
 * of the gesture and moves to the current span only when onScale returns true.
 */
public class ScaleDetector {

    public final Listener listener;
    public boolean inProgress;
    public float focusX;
    public float focusY;
    /**
     * From the first finger to the second; rebuilt on every event, so a listener may normalize it.
     */
    public Vector2D currentVector = new Vector2D();
    public float currentSpan;
    public float previousSpan;

    public ScaleDetector(Listener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_DOWN:
                if (!inProgress && event.getPointerCount() >= 2) {
                    // -1 skips no pointer, so the first two fingers are read.
                    begin(view, event, -1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (inProgress && event.getPointerCount() >= 2) {
                    update(event, -1);
                    if (listener.onScale(view, this)) {
                        previousSpan = currentSpan;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                inProgress = false;
                // with fingers still down a new gesture starts from the remaining two
                if (event.getPointerCount() > 2) {
                    // The event still counts the finger going up, so its index is skipped. With
                    // three down and index 0 lifting, pointers 1 and 2 form the new gesture.
                    begin(view, event, event.getActionIndex());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                inProgress = false;
                break;
        }
        return true;
    }

    public void begin(View view, MotionEvent event, int skipIndex) {
        update(event, skipIndex);
        // A new gesture's factor starts at 1.
        previousSpan = currentSpan;
        inProgress = listener.onScaleBegin(view, this);
    }

    /**
     * Reads the first two pointers of the event, leaving out skipIndex (the pointer going up).
     */
    public void update(MotionEvent event, int skipIndex) {
        // skipIndex 0 reads pointers 1 and 2, skipIndex 1 reads 0 and 2, and anything else reads 0
        // and 1.
        int first = skipIndex == 0 ? 1 : 0;
        int second = first + 1;
        if (second == skipIndex) {
            second++;
        }
        float x0 = event.getX(first);
        float y0 = event.getY(first);
        float x1 = event.getX(second);
        float y1 = event.getY(second);
        focusX = (x0 + x1) / 2.0f;
        focusY = (y0 + y1) / 2.0f;
        currentVector.set(x1 - x0, y1 - y0);
        currentSpan = (float) Math.sqrt((x1 - x0) * (x1 - x0) + (y1 - y0) * (y1 - y0));
    }

    public float getScaleFactor() {
        // previousSpan is 0 when the fingers began on one point. The factor is then 1 instead of a
        // division by zero.
        return previousSpan > 0.0f ? currentSpan / previousSpan : 1.0f;
    }

    public static abstract class Listener {
        /**
         * Returning false does not start the gesture.
         */
        public abstract boolean onScaleBegin(View view, ScaleDetector detector);

        /**
         * Returning true makes the current span the baseline for the next factor; returning
         * false keeps measuring from the gesture's start.
         */
        public abstract boolean onScale(View view, ScaleDetector detector);
    }
}
