/*
 * Wraps a Drawable as a sticker whose size is the drawable's intrinsic size. Drawing fits the
 * drawable to realBounds and applies the sticker matrix to the canvas for that one draw.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    public Drawable drawable;
    public Rect realBounds;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        this.matrix = new Matrix();
        // realBounds is taken once, from the intrinsic size at construction time, so the drawable
        // must be non-null here.
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        // save and restore keep the sticker matrix from carrying over into anything drawn later on
        // the same canvas.
        canvas.save();
        canvas.concat(this.matrix);
        this.drawable.setBounds(this.realBounds);
        this.drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public void release() {
        if (this.drawable != null) {
            // Once released, the sticker must not be drawn or measured, because getWidth,
            // getHeight and draw all dereference drawable.
            this.drawable = null;
        }
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }
}
