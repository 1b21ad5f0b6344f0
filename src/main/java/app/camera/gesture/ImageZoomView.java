package app.camera.gesture;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import app.camera.gesture.multitouch.PinchZoomDetector;
import app.camera.gesture.multitouch.ScaleTarget;

/**
 * Image view that zooms and pans its image. The image is first fitted into the view (baseMatrix);
 * the user's zoom and pan live in zoomMatrix, whose scale is getScale(). A pinch scales, one finger
 * drags, and a double tap steps the zoom through minScale, midScale and maxScale.
 */
public class ImageZoomView extends ImageView implements ScaleTarget {

    /**
     * Milliseconds an animated setScale takes from the current scale to the target.
     */
    public static final long ZOOM_DURATION = 200;

    /**
     * Double-tap steps; onScale clamps every pinch to minScale..maxScale.
     */
    public float minScale = 1.0f;
    public float midScale = 1.75f;
    public float maxScale = 3.0f;
    public Matrix baseMatrix = new Matrix();
    public Matrix zoomMatrix = new Matrix();
    /**
     * Scratch matrix rebuilt on each getDrawMatrix call; do not keep a reference to it.
     */
    public Matrix drawMatrix = new Matrix();
    /**
     * Shared scratch for getScale and zoomTo, so reading the scale allocates nothing.
     */
    public float[] matrixValues = new float[9];
    public PinchZoomDetector touchDetector;
    public GestureDetector gestureDetector;

    public ImageZoomView(Context context) {
        super(context);
        init(context);
    }

    public ImageZoomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context);
    }

    public void init(Context context) {
        setScaleType(ScaleType.MATRIX);
        touchDetector = new PinchZoomDetector(context);
        touchDetector.listener = this;
        // This listener does nothing itself; it exists only so the double-tap listener can be
        // attached.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener());
        gestureDetector.setOnDoubleTapListener(new ZoomDoubleTapListener(this));
        // an image set by the layout, before the fields above existed, is fitted here
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The ImageView constructor calls this before this class's field initialisers run, so
        // zoomMatrix can still be null.
        if (zoomMatrix != null) {
            updateBaseMatrix();
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * Fits the image into the view, centred, and drops the user's zoom.
     */
    public void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        // Size inside the padding; before layout it is 0 or less, and baseMatrix then keeps its
        // old value.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The zoom is dropped even when no fit can be made.
        zoomMatrix.reset();
        if (drawable != null && width > 0 && height > 0) {
            // E.g. a 1000x500 image in a 500x500 view scales by 0.5 and moves down 125 to be
            // centred.
            baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()), new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        refreshView();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event; returning true keeps the rest of the gesture coming to
        // this view.
        gestureDetector.onTouchEvent(event);
        touchDetector.onTouchEvent(event);
        return true;
    }

    public float getScale() {
        // Only X is read; zoomTo keeps the X and Y scales equal.
        zoomMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /**
     * Zooms to scale about (x, y); with animate the change runs over ZOOM_DURATION ms.
     */
    public void setScale(float scale, float x, float y, boolean animate) {
        if (animate) {
            post(new ZoomAnimation(getScale(), scale, x, y));
        } else {
            zoomTo(scale, x, y);
        }
    }

    public void zoomTo(float scale, float x, float y) {
        // Relative factor: from 1.75 to 3.0 it is about 1.714. Scaling about (x, y) keeps that
        // point fixed on screen.
        float factor = scale / getScale();
        zoomMatrix.postScale(factor, factor, x, y);
        // the product can miss scale by a rounding step (2.9999998 for 3), and the double tap
        // compares the scale with midScale and maxScale: set it exactly
        zoomMatrix.getValues(matrixValues);
        matrixValues[Matrix.MSCALE_X] = matrixValues[Matrix.MSCALE_Y] = scale;
        zoomMatrix.setValues(matrixValues);
        // Edges are pulled in or the image re-centred before it is drawn.
        updateState();
        refreshView();
    }

    /**
     * From the pinch detector: scales by factor about the focus, within minScale and maxScale.
     */
    public void onScale(float factor, float focusX, float focusY) {
        // E.g. at 2.5 a factor of 1.5 gives 3.75, which is clamped to 3.0.
        float scale = Math.max(minScale, Math.min(maxScale, getScale() * factor));
        zoomTo(scale, focusX, focusY);
    }

    /**
     * From the drag tracking: moves the image by the finger's movement.
     */
    public void onDrag(float dx, float dy) {
        // The raw move is corrected by updateState, so an image no larger than the view snaps back
        // to centre.
        zoomMatrix.postTranslate(dx, dy);
        updateState();
        refreshView();
    }

    public void clearSelection() {
        setSelected(false);
    }

    /**
     * Keeps the image on screen: a side smaller than the view is centred, a larger one leaves no
     * gap at its edges.
     */
    public void updateState() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // The image's bounds in view coordinates under both the base fit and the zoom.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getDrawMatrix().mapRect(rect);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float dx = 0.0f;
        float dy = 0.0f;
        if (rect.width() <= width) {
            // E.g. 300 wide in a 500 view with left at 50: dx = 100 - 50 = 50.
            dx = (width - rect.width()) / 2.0f - rect.left;
        } else if (rect.left > 0.0f) {
            // A side wider than the view can show a gap at only one edge at a time.
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2.0f - rect.top;
        } else if (rect.top > 0.0f) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        // Only zoomMatrix changes here; callers refresh the view afterwards.
        zoomMatrix.postTranslate(dx, dy);
    }

    public Matrix getDrawMatrix() {
        // Base first, then zoom, so the user's zoom and pan act in view coordinates on the fitted
        // image.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        return drawMatrix;
    }

    public void refreshView() {
        setImageMatrix(getDrawMatrix());
        invalidate();
    }

    public class ZoomAnimation implements Runnable {
        /**
         * Time is measured from construction, so any delay before the first run counts toward the
         * duration.
         */
        public final long startTime = SystemClock.uptimeMillis();
        public final float fromScale;
        public final float toScale;
        public final float focusX;
        public final float focusY;

        public ZoomAnimation(float fromScale, float toScale, float focusX, float focusY) {
            this.fromScale = fromScale;
            this.toScale = toScale;
            this.focusX = focusX;
            this.focusY = focusY;
        }

        public void run() {
            // E.g. 100 ms in, t = 0.5 and the scale is halfway from fromScale to toScale.
            float t = Math.min(1.0f, (SystemClock.uptimeMillis() - startTime) / (float) ZOOM_DURATION);
            zoomTo(fromScale + (toScale - fromScale) * t, focusX, focusY);
            if (t < 1.0f) {
                // Reposted each frame until t reaches 1; the last frame sets toScale exactly.
                postOnAnimation(this);
            }
        }
    }
}
