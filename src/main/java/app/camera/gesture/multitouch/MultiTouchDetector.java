/*
 * Tracks which finger drives single-pointer movement during multi-touch gestures and gives its
 * coordinates to BaseTouchDetector. onTouchEvent updates the active pointer id from each action
 * and resolves it to an index before passing the event to the base class. getActiveX and
 * getActiveY then read that pointer's coordinates.
 */
package app.camera.gesture.multitouch;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;

@TargetApi(5)
public class MultiTouchDetector extends BaseTouchDetector {

    /**
     * Pointer id of the tracking finger, or -1 when no gesture is in progress.
     */
    public int activePointerId = -1;
    /**
     * Index of the active pointer in the current event, recomputed on every event because indices
     * shift as fingers lift.
     */
    public int activePointerIndex = 0;

    public MultiTouchDetector(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = ev.getPointerId(0);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Extracts the index of the lifting pointer from the action's upper bits.
                final int pointerHelper =
                        (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = ev.getPointerId(pointerHelper);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = pointerHelper == 0 ? 1 : 0;
                    activePointerId = ev.getPointerId(newPointerIndex);
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                break;
            }
        }

        // With no active pointer, id 0 is looked up. findPointerIndex gives -1 when the id is
        // absent, and the getters below handle that case.
        activePointerIndex = ev.findPointerIndex(activePointerId == -1 ? 0 : activePointerId);
        super.onTouchEvent(ev);
        return true;
    }

    @Override
    public float getActiveX(MotionEvent ev) {
        try {
            // An invalid index such as -1 makes getX throw, so this falls back to the event's
            // first pointer.
            return ev.getX(activePointerIndex);
        } catch (Exception e) {
            return ev.getX();
        }
    }

    @Override
    public float getActiveY(MotionEvent ev) {
        try {
            return ev.getY(activePointerIndex);
        } catch (Exception e) {
            return ev.getY();
        }
    }
}
