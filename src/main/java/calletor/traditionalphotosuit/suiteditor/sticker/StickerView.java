/*
 * Holds a stack of stickers over the photo, draws them in list order, and moves the selected one
 * by touch. A new sticker is centred and scaled at once when the view has a size, otherwise it
 * waits in unplaced until onSizeChanged. Every gesture snapshots the selected sticker's matrix
 * into downMatrix, and each move rebuilds the matrix from that snapshot plus the total offset,
 * scale and turn since then. locked is read by both drawing and touch.
 */
package calletor.traditionalphotosuit.suiteditor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.sticker.DrawableSticker;
import app.sticker.Sticker;
import app.sticker.TextSticker;

/**
 * Layer over the photo that holds stickers. A touch selects the topmost sticker under the finger
 * and drags it; a second finger scales and rotates it about the point between the fingers. The
 * selected sticker is outlined unless the layer is locked; a locked layer ignores touch.
 */
public class StickerView extends View {

    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM_ROTATE = 2;

    /**
     * Draw order: later entries are drawn on top, and findSticker tries them first.
     */
    public ArrayList<Sticker> stickers = new ArrayList<>();
    /**
     * Stickers added before the layer had a size; they are placed in onSizeChanged.
     */
    public ArrayList<Sticker> unplaced = new ArrayList<>();
    /**
     * Set by add and by each first touch; null after a touch on empty space, which hides the
     * border and makes moves do nothing.
     */
    public Sticker handlingSticker;
    public boolean locked = false;
    public int mode = NONE;
    public Paint borderPaint;
    /**
     * Matrix at the start of the current gesture; moves rebuild from it, so offsets are measured
     * from the start instead of adding up per event.
     */
    public Matrix downMatrix = new Matrix();
    public float downX;
    public float downY;
    /**
     * Finger distance and angle when the second finger went down; the bases for scale and turn.
     */
    public float oldDistance;
    public float oldRotation;
    /**
     * Midpoint of the two fingers at that moment, the pivot for scale and turn.
     */
    public float midX;
    public float midY;

    public StickerView(Context context) {
        super(context);
        init();
    }

    public StickerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public void init() {
        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setColor(Color.WHITE);
        // Two density-independent pixels, e.g. 6 px at density 3.
        borderPaint.setStrokeWidth(2.0f * getResources().getDisplayMetrics().density);
    }

    public void addSticker(DrawableSticker sticker) {
        add(sticker);
    }

    /**
     * The text is laid out again here at the sticker's current textSize, so its layout exists
     * before the first draw.
     */
    public void addTextSticker(TextSticker textSticker) {
        textSticker.updateLayout();
        add(textSticker);
    }

    public void add(Sticker sticker) {
        // Placement divides by the layer's size, so before layout the sticker is kept for
        // onSizeChanged; it is still listed and selected right away.
        if (getWidth() > 0 && getHeight() > 0) {
            place(sticker);
        } else {
            unplaced.add(sticker);
        }
        stickers.add(sticker);
        handlingSticker = sticker;
        invalidate();
    }

    /**
     * Centres the sticker and scales it to fit half of the layer.
     */
    public void place(Sticker sticker) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        // Example: layer 800 x 600, sticker 200 x 100: min(4, 6) / 2 = 2, so the sticker becomes
        // 400 x 200.
        float scale = Math.min(getWidth() / width, getHeight() / height) / 2.0f;
        sticker.matrix.reset();
        // Translating first puts the sticker's centre on the layer's centre; scaling about that
        // centre then keeps it there. The reset before drops any earlier transform.
        sticker.matrix.postTranslate((getWidth() - width) / 2.0f, (getHeight() - height) / 2.0f);
        sticker.matrix.postScale(scale, scale, getWidth() / 2.0f, getHeight() / 2.0f);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            for (Sticker sticker : unplaced) {
                place(sticker);
            }
            // Cleared so a later resize does not re-centre stickers the user has since moved.
            unplaced.clear();
        }
    }

    /**
     * true hides the border and ignores touch, false shows the border of the selected sticker
     * again and takes touch.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null && !locked) {
            // corners come as top-left, top-right, bottom-left, bottom-right
            float[] p = handlingSticker.getCornerPoints();
            // Top, left, right and bottom edges, from the corner pairs (0,1), (2,3), (4,5), (6,7).
            canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
            canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
            canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
            canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        }
    }

    public Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).containsPoint(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            // Not consuming the down means Android sends the rest of the gesture elsewhere.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handlingSticker = findSticker(event.getX(), event.getY());
                if (handlingSticker != null) {
                    downMatrix.set(handlingSticker.matrix);
                    mode = DRAG;
                } else {
                    mode = NONE;
                }
                downX = event.getX();
                downY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Needs a selected sticker and exactly two fingers; a third finger going down is
                // ignored.
                if (handlingSticker != null && event.getPointerCount() == 2) {
                    oldDistance = distance(event);
                    oldRotation = rotation(event);
                    midX = (event.getX(0) + event.getX(1)) / 2.0f;
                    midY = (event.getY(0) + event.getY(1)) / 2.0f;
                    // Snapshot again so the pinch starts from where the drag left the sticker, not
                    // from the first touch.
                    downMatrix.set(handlingSticker.matrix);
                    mode = ZOOM_ROTATE;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handlingSticker == null) {
                    break;
                }
                if (mode == DRAG) {
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postTranslate(event.getX() - downX, event.getY() - downY);
                    invalidate();
                } else if (mode == ZOOM_ROTATE && event.getPointerCount() >= 2 && oldDistance > 0.0f) {
                    float scale = distance(event) / oldDistance;
                    float newMidX = (event.getX(0) + event.getX(1)) / 2.0f;
                    float newMidY = (event.getY(0) + event.getY(1)) / 2.0f;
                    handlingSticker.matrix.set(downMatrix);
                    handlingSticker.matrix.postScale(scale, scale, midX, midY);
                    // Example: fingers at (cx-20, cy) and (cx+20, cy) give distance 40 and angle
                    // 180; moved to (cx, cy-30) and (cx, cy+30) they give 60 and -90, so scale 1.5
                    // and turn -270, a quarter turn clockwise on screen.
                    handlingSticker.matrix.postRotate(rotation(event) - oldRotation, midX, midY);
                    // Moves the pivot with the fingers' midpoint, so the sticker follows the
                    // pinch.
                    handlingSticker.matrix.postTranslate(newMidX - midX, newMidY - midY);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // the gesture ends here; lifting every finger and touching again starts a new one
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        return true;
    }

    public static float distance(MotionEvent event) {
        // Only pointers 0 and 1 are read; callers check the count first.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public static float rotation(MotionEvent event) {
        // Degrees in -180..180 of the vector from pointer 1 to pointer 0; only differences are
        // used, and a jump across 180 still turns correctly since -270 and 90 are the same turn.
        return (float) Math.toDegrees(Math.atan2(event.getY(0) - event.getY(1), event.getX(0) - event.getX(1)));
    }
}
