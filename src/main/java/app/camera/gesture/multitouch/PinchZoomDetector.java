/*
 * Adds pinch zoom on top of MultiTouchDetector. Each touch event goes first to a
 * ScaleGestureDetector and then through the drag tracking in the superclass. Valid scale factors
 * are forwarded with the pinch focus point to the listener, which is cast to ImageZoomView, so any
 * other listener type fails with ClassCastException during a pinch.
 */
package app.camera.gesture.multitouch;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import app.camera.gesture.ImageZoomView;

@TargetApi(8)
public class PinchZoomDetector extends MultiTouchDetector {

    public final ScaleGestureDetector scaleDetector;

    public PinchZoomDetector(Context context) {
        super(context);

        ScaleGestureDetector.OnScaleGestureListener mScaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            public boolean onScale(final ScaleGestureDetector detector) {
                float scale = detector.getScaleFactor();
                // NaN or infinite factors never reach the view. Returning false makes
                // ScaleGestureDetector keep accumulating the span until a later event is handled.
                if (Float.isNaN(scale) || Float.isInfinite(scale))
                    return false;

                ((ImageZoomView) listener).onScale(scale, detector.getFocusX(), detector.getFocusY());
                return true;
            }

            public boolean onScaleBegin(final ScaleGestureDetector detector) {
                return true;
            }

            public void onScaleEnd(ScaleGestureDetector detector) {
            }
        };
        scaleDetector = new ScaleGestureDetector(context, mScaleListener);
    }

    /**
     * Reports a pinch as in progress for exactly as long as the ScaleGestureDetector says so.
     */
    @Override
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees the event before the drag tracking, so isScaling reflects this
        // event by the time the superclass handles it.
        scaleDetector.onTouchEvent(event);
        super.onTouchEvent(event);
        return true;
    }
}
