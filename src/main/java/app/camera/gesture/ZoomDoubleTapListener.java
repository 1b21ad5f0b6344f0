/*
 * Tap handler for ImageZoomView. A single tap calls the view's clearSelection, updateState and
 * refreshView, and a double tap cycles the zoom from min to mid to max, centred on the tap point.
 */
package app.camera.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class ZoomDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public ImageZoomView target;

    public ZoomDoubleTapListener(ImageZoomView view) {
        target = view;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (target == null)
            return false;

        target.clearSelection();
        target.updateState();
        target.refreshView();



        // Returns false so the single tap is not reported as consumed.
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (target == null)
            return false;
        try {
            float scale = target.getScale();
            float x = e.getX();
            float y = e.getY();
            // For example, with midScale 2 and maxScale 3, a scale of 1 goes to 2, 2.5 goes to 3,
            // and 3 or more returns to minScale.
            if (scale < target.midScale)
                target.setScale(target.midScale, x, y, true);
            else if ((scale >= target.midScale) && (scale < target.maxScale))
                target.setScale(target.maxScale, x, y, true);
            else
                target.setScale(target.minScale, x, y, true);
        } catch (ArrayIndexOutOfBoundsException ignore) {
        }
        // A double tap is always reported as handled, even when setScale threw and was ignored.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

}
