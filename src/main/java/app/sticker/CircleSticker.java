/*
 * Adds a circle to a drawable sticker, centered at centerX and centerY with a default radius of
 * 30, and paints it beneath the drawable.
 */
package app.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class CircleSticker extends DrawableSticker {
    public float centerX;
    public float centerY;
    public float radius = 30.0f;

    public CircleSticker(Drawable drawable) {
        super(drawable);
    }

    public void drawCircleHighlight(Canvas canvas, Paint paint) {
        // The circle is drawn before the sticker matrix is applied, so its center and radius are
        // in plain canvas coordinates.
        canvas.drawCircle(this.centerX, this.centerY, this.radius, paint);
        super.draw(canvas);
    }
}
