/*
 * Base for stickers placed through a Matrix that each subclass creates, which maps the
 * untransformed box from 0,0 to width,height into canvas space. getCornerPoints and
 * getMappedCenter push that box's corners and center through the matrix. containsPoint hit-tests a
 * canvas point by rotating both the mapped corners and the point back to an axis-aligned frame.
 * Subclasses supply size, drawable and drawing. matrixValues is a scratch buffer that every
 * getMatrixValue call overwrites.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public abstract class Sticker {

    public boolean flipped;
    public Matrix matrix;

    public float[] matrixValues = new float[9];

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract int getHeight();

    public abstract int getWidth();

    /**
     * Rotation is removed, but scale and translation are kept, so the test works on the sticker's
     * screen-sized box.
     */
    public boolean containsPoint(float x, float y) {
        Matrix matrix = new Matrix();
        // For a sticker turned 30 degrees, index 0 holds cos30 ≈ 0.866 and index 1 holds -sin30 =
        // -0.5. atan2 then gives -30 degrees (the constant converts radians to degrees), and the
        // two negations leave -30, which rotates the sticker back upright.
        Matrix currentMatrix = this.matrix;
        // undo the sticker's rotation so its bounds can be tested axis-aligned
        matrix.setRotate(-(float) (-(Math.atan2((double) getMatrixValue(currentMatrix, 1), (double) getMatrixValue(currentMatrix, 0)) * 57.29577951308232d)));
        float[] cornerPoints = getCornerPoints();
        float[] mappedPoint = new float[2];
        float[] mappedCorners = new float[8];
        matrix.mapPoints(mappedCorners, cornerPoints);
        matrix.mapPoints(mappedPoint, new float[]{x, y});
        // Inverted infinite edges let the first corner set all four sides, so the min and max
        // below produce the corners' bounding box.
        RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // Corners are stored as x,y pairs, so i walks the odd indexes and i - 1 is the matching x.
        for (int i = 1; i < mappedCorners.length; i += 2) {
            // Rounding to one decimal absorbs float error left by the rotation. For example, 99.96
            // times 10 rounds to 1000 and becomes 100.0.
            float roundedX = ((float) Math.round(mappedCorners[i - 1] * 10.0f)) / 10.0f;
            float roundedY = ((float) Math.round(mappedCorners[i] * 10.0f)) / 10.0f;
            bounds.left = Math.min(roundedX, bounds.left);
            bounds.top = Math.min(roundedY, bounds.top);
            bounds.right = Math.max(roundedX, bounds.right);
            bounds.bottom = Math.max(roundedY, bounds.bottom);
        }
        bounds.sort();
        // RectF.contains counts the left and top edges as inside but the right and bottom edges as
        // outside, and it returns false for a zero-size box.
        return bounds.contains(mappedPoint[0], mappedPoint[1]);
    }

    /**
     * Copies all nine matrix entries into the shared matrixValues array and returns entry i, in
     * Matrix order, where 0 is scale x and 1 is skew x.
     */
    public final float getMatrixValue(Matrix matrix, int i) {
        matrix.getValues(this.matrixValues);
        return this.matrixValues[i];
    }

    /**
     * Returns the box center mapped through the sticker matrix, which is the sticker's center on
     * the canvas.
     */
    public PointF getMappedCenter() {
        PointF center = getCenter();
        float[] centerPoint = {center.x, center.y};
        float[] mappedCenter = new float[centerPoint.length];
        this.matrix.mapPoints(mappedCenter, centerPoint);
        return new PointF(mappedCenter[0], mappedCenter[1]);
    }

    public PointF getCenter() {
        // Integer division floors odd sizes, so a width of 101 gives a center x of 50.0, not 50.5.
        return new PointF((float) (getWidth() / 2), (float) (getHeight() / 2));
    }

    public float[] getCornerPoints() {
        Matrix matrix = this.matrix;
        float[] mappedCorners = new float[8];
        float[] corners = new float[8];
        // Unflipped corners are top-left, top-right, bottom-left, bottom-right, that is 0,0 w,0
        // 0,h w,h. Flipped ones swap left and right (w,0 0,0 w,h 0,h) to follow a horizontally
        // mirrored sticker.
        if (this.flipped) {
            float width = (float) getWidth();
            corners[0] = width;
            corners[4] = width;
            float height = (float) getHeight();
            corners[5] = height;
            corners[6] = 0.0f;
            corners[7] = height;
        } else {
            corners[2] = (float) getWidth();
            float height = (float) getHeight();
            corners[5] = height;
            corners[6] = (float) getWidth();
            corners[7] = height;
        }
        matrix.mapPoints(mappedCorners, corners);
        return mappedCorners;
    }

    public void release() {
    }
}
