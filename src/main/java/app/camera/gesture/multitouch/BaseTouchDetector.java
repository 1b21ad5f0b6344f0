package app.camera.gesture.multitouch;

import android.content.Context;
import android.view.MotionEvent;

import app.camera.gesture.ImageZoomView;

/**
 * Drag tracking for one pointer: each move shifts the listener's image by the pointer's movement
 * since the last event, unless a scale gesture is running.
 */
public class BaseTouchDetector {

    /**
     * The view whose image is moved; set by the view that owns the detector.
     */
    public ScaleTarget listener;
    public float lastTouchX;
    public float lastTouchY;

    public BaseTouchDetector(Context context) {
    }

    /**
     * Reads the first pointer; subclasses can override this and isScaling.
     */
    public float getActiveX(MotionEvent ev) {
        return ev.getX();
    }

    public float getActiveY(MotionEvent ev) {
        return ev.getY();
    }

    /**
     * Never scaling here, so every move drags.
     */
    public boolean isScaling() {
        return false;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Reset on down so the first move's delta counts from the touch point.
                lastTouchX = getActiveX(ev);
                lastTouchY = getActiveY(ev);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(ev);
                final float y = getActiveY(ev);
                // The cast needs listener to be an ImageZoomView; any other ScaleTarget throws
                // ClassCastException.
                if (!isScaling() && listener != null) {
                    ((ImageZoomView) listener).onDrag(x - lastTouchX, y - lastTouchY);
                }
                // Updated even while scaling, so a drag after a pinch starts without a jump.
                lastTouchX = x;
                lastTouchY = y;
                break;
            }
        }
        return true;
    }
}
