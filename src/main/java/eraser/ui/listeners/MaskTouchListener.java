/*
 * Handles touches on a view so it can be dragged with one finger and scaled, moved or rotated with
 * two. onTouch first passes every event to scaleDetector, whose ScaleGestureCallback fills a
 * TransformParams and passes it to applyTransform; single-pointer drags go through translate. When
 * eraseMode is on, a copy of the view's drawing cache taken on the down event is sampled at the
 * touch point, and touches on a zero pixel are returned unconsumed. lastX, lastY, activePointerId
 * and touchingMask carry state between the events of one gesture.
 */
package eraser.ui.listeners;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import calletor.traditionalphotosuit.suiteditor.eraserActivity.Vector2D;

public class MaskTouchListener implements View.OnTouchListener {

    /**
     * Set on a down event to whether the touched pixel is zero; it stays true if the point falls
     * outside the bitmap. While it is false, moves skip sampling, and the next up sets it back to
     * true.
     */
    public boolean touchingMask = false;
    public GestureDetector gestureDetector = null;
    /**
     * Copy of the view's drawing cache, made on each down event in eraseMode and sampled again on
     * the later events of that gesture.
     */
    public Bitmap bitmap;
    public boolean eraseMode = false;
    public boolean rotationEnabled = true;
    /**
     * Defaults to false, so applyTransform never rotates the view unless this is set, whatever
     * rotationEnabled says.
     */
    public boolean rotateView = false;
    public boolean scaleEnabled = true;
    public boolean moveEnabled = true;
    public float lastX;
    public float lastY;
    /**
     * -1 means no pointer is being tracked for dragging.
     */
    public int activePointerId = -1;
    /**
     * ScaleGestureCallback is an inner class, so its onScale reads this listener's enable flags
     * and scale limits.
     */
    public ScaleDetector scaleDetector = new ScaleDetector(new ScaleGestureCallback());
    /**
     * Copied into every TransformParams. applyTransform caps the view's resulting scale to the
     * range 0.5 to 8.
     */
    public float maxScale = 8.0F;
    public float minScale = .5F;

    /**
     * Applies a transformation to {@code view}.
     *
     * <p>The pivot is moved to the gesture focus without shifting the view on screen. The {@code
     * deltaX} and {@code deltaY} are then applied as translation, followed by the capped scale and,
     * if enabled, the rotation.
     */
    public final void applyTransform(View view, TransformParams params) {
        // The limits come from params, not from the fields, which is why onScale copies minScale
        // and maxScale in.
        float newPivotX = params.pivotX;
        float newPivotY = params.pivotY;

        float oldPivotX = view.getPivotX();
        float oldPivotY = view.getPivotY();

        if (oldPivotX != newPivotX || oldPivotY != newPivotY) {

            // The scale and rotation around the old pivot point must be converted into an equivalent
            // scale and rotation around the new pivot point. The conversion cannot be done by applying
            // a simple delta to the translation:

            // 1. Map the view's origin with the old pivot point.
            float[] pivotXY = new float[]{0, 0};
            view.getMatrix().mapPoints(pivotXY);

            // 2. Map it again with the new pivot point. The difference needs to be subtracted
            // from the translation to get the same visual result.
            view.setPivotX(newPivotX);
            view.setPivotY(newPivotY);
            float[] newPivotXY = new float[]{0, 0};
            view.getMatrix().mapPoints(newPivotXY);
            // For example, if the origin maps to (10, 10) with the old pivot and (30, 25) with the
            // new one, the translation drops by (20, 15) and the view stays in place.
            float dx = newPivotXY[0] - pivotXY[0];
            float dy = newPivotXY[1] - pivotXY[1];

            // 3. Subtract the translation
            view.setTranslationX(view.getTranslationX() - dx);
            view.setTranslationY(view.getTranslationY() - dy);
        }

        // Apply changes
        translate(view, params.deltaX, params.deltaY);

        // Scale is capped between minScale and maxScale
        float oldScale = view.getScaleX();
        float newScale = oldScale * params.scale;
        // The cap applies to the resulting scale, not to the factor: a view at scale 6 with factor
        // 2 gets 12, which is cut to 8.
        float cappedNewScale = Math.max(params.minScale, Math.min(params.maxScale, newScale));
        view.setScaleX(cappedNewScale);
        view.setScaleY(cappedNewScale);
        if (rotateView) {
// Rotation
            float oldRotation = view.getRotation();
            float newRotation = oldRotation + params.rotation;
            // Keeps the angle within -180 to 180: 170 plus 20 gives 190, which is stored as -170.
            if (newRotation > 180.0F) {
                newRotation -= 360.0F;
            } else if (newRotation < -180.0F) {
                newRotation += 360.0F;
            }
            view.setRotation(newRotation);
        }
    }


    /**
     * Moves {@code view} by the given vector, taken in the view's rotated and scaled coordinates.
     */
    public static void translate(View view, float dx, float dy) {
        // mapVectors applies the matrix's scale and rotation but not its translation. At scale 2
        // with no rotation, a delta of (10, 0) moves the view by 20.
        float[] deltaVector = {dx, dy};

        // Take rotation and scale into account
        view.getMatrix().mapVectors(deltaVector);

        view.setTranslationX(view.getTranslationX() + deltaVector[0]);
        view.setTranslationY(view.getTranslationY() + deltaVector[1]);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This runs before the erase check and the moveEnabled check, so pinch tracking sees every
        // event, including ones later returned unconsumed.
        scaleDetector.onTouchEvent(view, event);
        if (eraseMode) {

            boolean black;
            try {
                // A move while touchingMask is false skips sampling and is handled as a drag.
                if (event.getAction() == MotionEvent.ACTION_MOVE && !touchingMask) {
                    black = false;
                } else if (event.getAction() == MotionEvent.ACTION_UP && !touchingMask) {
                    Log.i("MOVE_TESTs", "Action UP");
                    touchingMask = true;
                    if (bitmap != null)
                        bitmap.recycle();
                    black = false;
                } else {

                    int[] location = new int[2];
                    int x;
                    int y;
                    view.getLocationOnScreen(location);

                    // Touch point relative to the view's top-left corner on screen. It is then
                    // rotated by minus the view rotation about that corner to undo the rotation.
                    x = (int) ((event.getRawX() - location[0]));
                    y = (int) ((event.getRawY() - location[1]));
                    float angle = view.getRotation();
                    Matrix inverse = new Matrix();
                    inverse.postRotate(-angle);

                    float[] point = new float[]{x, y};
                    inverse.mapPoints(point);
                    int rotatedX = (int) point[0];
                    int rotatedY = (int) point[1];


                    // Only a down event takes a new snapshot; later events reuse bitmap. The
                    // coordinates are divided by the view scale: 100 at scale 2 becomes 50.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        Log.i("MOVE_TESTs", "Action DOWN");
                        touchingMask = true;
                        view.setDrawingCacheEnabled(true);
                        bitmap = Bitmap.createBitmap(view.getDrawingCache());
                        rotatedX = (int) (bitmap.getWidth() / (bitmap.getWidth() * view.getScaleX()) * rotatedX);
                        rotatedY = (int) (bitmap.getHeight() / (bitmap.getHeight() * view.getScaleX()) * rotatedY);
                        view.setDrawingCacheEnabled(false);
                    }
                    if (rotatedX >= 0 && rotatedY >= 0 && rotatedX <= bitmap.getWidth() && rotatedY <= bitmap.getHeight()) {
                        // In ARGB a pixel value of 0 is fully transparent. On a down event this
                        // result decides touchingMask.
                        black = bitmap.getPixel(rotatedX, rotatedY) == 0;
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            Log.i("MOVE_TESTs", "Action DOWN " + black);
                            touchingMask = black;
                        }
                    } else {
                        black = false;
                    }
                    Log.i("MOVE_TESTs",
                            (rotatedX >= 0 && rotatedY >= 0 && rotatedX <= bitmap.getWidth() && rotatedY <= bitmap.getHeight())
                                    + " Color  " + black + "  " + bitmap.getWidth() + "  " + bitmap.getHeight());
                }

            } catch (Exception e) {
                // Any exception during sampling counts as not black, so the event goes on to drag
                // handling.
                black = false;
            }
            // A touch on a zero pixel is returned unconsumed and skips gestureDetector and the
            // drag code below.
            if (black) {
                return false;
            }
        }
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(event);
        // With moving off, events are still consumed but the view is not dragged. Scaling was
        // already handled by scaleDetector above.
        if (!moveEnabled) {
            return true;
        }
        // getActionMasked is the low byte of getAction, so the AND equals the masked action. For
        // 0x0106 it gives 6, which is ACTION_POINTER_UP.
        switch (event.getAction() & event.getActionMasked()) {
            case

                    MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                lastY = event.getY();

                // Tracks the pointer id rather than its index, because indices shift as fingers
                // lift while ids stay fixed.
                activePointerId = event.getPointerId(0);
                break;
            }

            case

                    MotionEvent.ACTION_UP: {
                activePointerId = -1;
                break;
            }

            case

                    MotionEvent.ACTION_POINTER_UP: {
                // The pointer index is in the second byte: for action 0x0106, 0x0100 shifted right
                // by 8 gives index 1.
                int pointerIndex = (event.getAction() & MotionEvent.

                        ACTION_POINTER_INDEX_MASK) >>

                        MotionEvent.

                                ACTION_POINTER_INDEX_SHIFT;

                if (event.getPointerId(pointerIndex)

                        == activePointerId) {

                    // This was our active pointer going up. Choose a new
// active pointer and adjust accordingly.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;

                    // A pointer-up event still carries at least two pointers, so the other index,
                    // 0 or 1, exists.
                    lastX = event.getX(newPointerIndex);

                    lastY = event.getY(newPointerIndex);

                    activePointerId = event.getPointerId(newPointerIndex);
                }

                break;
            }

            case

                    MotionEvent.ACTION_MOVE: {
                // Find the index of the active pointer and fetch its position.
                int pointerIndex = event.findPointerIndex(activePointerId);

                // Returns when the tracked pointer is not in this event, for example after an up
                // has set activePointerId to -1.
                if (pointerIndex == -1) {
                    return true;
                }

                float x = event.getX(pointerIndex);

                float y = event.getY(pointerIndex);

                // While a pinch is in progress, movement is left to onScale so the two handlers do
                // not both move the view.
                if (scaleDetector.inProgress) {
                    return true;
                }

                // lastX and lastY stay at the down position. getX is in the view's own
                // coordinates, which move with the view after translate, so this delta stays
                // relative to the first touch.
                float dx = x - lastX;

                float dy = y - lastY;

                translate(view, dx, dy);
                break;
            }

            case

                    MotionEvent.ACTION_CANCEL: {
                activePointerId = -1;
                break;
            }
        }

        return true;
    }

    /**
     * One gesture step passed from onScale to applyTransform. The deltas are mapped through the
     * view matrix, the pivot is the focus where the pinch began, scale is a factor, and rotation
     * is added to the view's rotation in degrees.
     */
    public class TransformParams {
        public float scale;
        public float deltaY;
        public float deltaX;
        public float pivotY;
        public float pivotX;
        public float rotation;
        public float maxScale;
        public float minScale;
    }

    /**
     * Stores the focus and finger vector when a pinch begins. On each onScale, the shift is
     * measured from that stored focus and the angle from that stored vector, then applied through
     * applyTransform.
     */
    public class ScaleGestureCallback extends ScaleDetector.Listener {
        public Vector2D lastVector = new Vector2D();
        public float focusX;
        public float focusY;

        @Override
        public boolean onScaleBegin(View view, ScaleDetector scaleDetector) {
            focusX = scaleDetector.focusX;
            focusY = scaleDetector.focusY;
            lastVector.set(scaleDetector.currentVector);
            return true;
        }

        @Override
        public boolean onScale(View view, ScaleDetector scaleDetector) {
            TransformParams transformParams = new TransformParams();

            // Disabled parts become identity values: factor 1, angle 0 and zero shift.
            transformParams.scale = scaleEnabled ? scaleDetector.getScaleFactor() : 1.0F;
            transformParams.rotation = rotationEnabled ? Vector2D.angleBetween(lastVector, scaleDetector.currentVector) : 0.0F;
            transformParams.deltaX = moveEnabled ? scaleDetector.focusX - focusX : 0.0F;
            transformParams.deltaY = moveEnabled ? scaleDetector.focusY - focusY : 0.0F;
            transformParams.pivotX = focusX;
            transformParams.pivotY = focusY;
            transformParams.minScale = minScale;
            transformParams.maxScale = maxScale;
            applyTransform(view, transformParams);

            return false;
        }
    }
}
