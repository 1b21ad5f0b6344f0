/*
 * Draws text over a background drawable, by default a transparent resource, whose intrinsic size
 * sets both the sticker size and the text box. updateLayout fits text into textBounds: it shrinks
 * the size in 2px steps down to a minimum, and if the text is still too tall it cuts it and
 * appends an ellipsis. It then builds the StaticLayout that draw centers vertically. text must be
 * set and updateLayout called before draw, since draw reads layout. setDrawable resets both boxes
 * to the new drawable's size.
 */
package app.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import calletor.traditionalphotosuit.suiteditor.R;

public class TextSticker extends Sticker {
    public Layout.Alignment alignment;
    public Context context;
    public Drawable drawable;
    public Rect drawableBounds;
    public StaticLayout layout;
    public float lineSpacingExtra = 0.0f;
    /**
     * Every layout, including the measuring ones, uses this spacing, so the extra line gap counts
     * toward whether the text fits.
     */
    public float lineSpacingMultiplier = 1.8f;
    public float minTextSize;
    public TextPaint textPaint;
    public Rect textBounds;
    /**
     * The starting size for each fit; updateLayout changes only the paint's size, never this
     * field.
     */
    public float textSize;
    public String text;

    public TextSticker(Context context) {
        this.context = context;
        this.drawable = null;
        // The drawable must be set before the bounds below, because getWidth and getHeight read
        // it.
        this.drawable = ContextCompat.getDrawable(context, R.drawable.transparent_background);
        this.matrix = new Matrix();
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.drawableBounds = new Rect(0, 0, getWidth(), getHeight());
        this.textBounds = new Rect(0, 0, getWidth(), getHeight());
        // Both sizes are given in sp and converted to pixels. At a scaledDensity of 2.0 they
        // become 12px and 64px.
        this.minTextSize = spToPx(6.0f);
        this.textSize = spToPx(32.0f);
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.textPaint.setTextSize(this.textSize);
    }

    public void updateLayout() {
        int height = this.textBounds.height();
        int width = this.textBounds.width();
        CharSequence charSequence = this.text;
        // Empty text or an empty box leaves layout as it was, which is still null if this is the
        // first call.
        if (charSequence != null && charSequence.length() > 0 && height > 0 && width > 0) {
            float size = this.textSize;
            if (size > 0.0f) {
                int measureTextHeight = measureTextHeight(charSequence, width, size);
                // shrink the text until it fits or the minimum size is reached
                while (measureTextHeight > height && size > this.minTextSize) {
                    // From 64px with a 12px floor, the sizes go 62, 60 and so on, down to 12 at
                    // the lowest, remeasuring at each step. max keeps the last step from going
                    // below the floor.
                    size = Math.max(size - 2.0f, this.minTextSize);
                    measureTextHeight = measureTextHeight(charSequence, width, size);
                }
                float minSize = this.minTextSize;
                // The exact float comparison holds because the loop assigns minTextSize itself
                // through Math.max.
                if (size == minSize && measureTextHeight > height) {
                    // still too tall at the minimum size: cut the text and end it with an ellipsis
                    TextPaint ellipsisPaint = new TextPaint(this.textPaint);
                    ellipsisPaint.setTextSize(minSize);
                    StaticLayout staticLayout = new StaticLayout(charSequence, ellipsisPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, false);
                    if (staticLayout.getLineCount() > 0) {
                        // getLineForVertical finds the line that crosses the box's bottom edge,
                        // and the line before it becomes the last one kept.
                        int lastLine = staticLayout.getLineForVertical(height) - 1;
                        if (lastLine >= 0) {
                            int lineStart = staticLayout.getLineStart(lastLine);
                            int lineEnd = staticLayout.getLineEnd(lastLine);
                            float lineWidth = staticLayout.getLineWidth(lastLine);
                            float measureText = ellipsisPaint.measureText("\u2026");
                            float maxWidth = (float) width;
                            int end = lineEnd;
                            // Drops characters from the end of that line, remeasuring each time,
                            // until the line plus the ellipsis fits the box width.
                            while (maxWidth < lineWidth + measureText) {
                                end--;
                                lineWidth = ellipsisPaint.measureText(charSequence.subSequence(lineStart, end + 1).toString());
                            }
                            // The cut replaces text, so later calls to updateLayout start from the
                            // shortened string.
                            this.text = charSequence.subSequence(0, end) + "\u2026";
                        }
                    }
                }
                // textPaint is shared with measureTextHeight, which left it at the last size it
                // measured, so it is set to the chosen size again.
                this.textPaint.setTextSize(size);
                // Measurement used ALIGN_NORMAL, while the final layout uses the configured
                // alignment; alignment moves lines sideways but does not change their height.
                this.layout = new StaticLayout(this.text, this.textPaint, this.textBounds.width(), this.alignment, this.lineSpacingMultiplier, this.lineSpacingExtra, true);
            }
        }
    }

    public final float spToPx(float sp) {
        // scaledDensity already includes the user's font scale setting.
        return sp * this.context.getResources().getDisplayMetrics().scaledDensity;
    }

    public final int measureTextHeight(CharSequence charSequence, int width, float size) {
        // Changes the size of the shared textPaint as a side effect.
        this.textPaint.setTextSize(size);
        return new StaticLayout(charSequence, this.textPaint, width, Layout.Alignment.ALIGN_NORMAL, this.lineSpacingMultiplier, this.lineSpacingExtra, true).getHeight();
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
        // The background and the text each get their own save, concat and restore around the same
        // matrix.
        canvas.save();
        canvas.concat(this.matrix);
        Drawable currentDrawable = this.drawable;
        if (currentDrawable != null) {
            currentDrawable.setBounds(this.drawableBounds);
            this.drawable.draw(canvas);
        }
        canvas.restore();
        canvas.save();
        canvas.concat(this.matrix);
        // A full-width text box is centered in the drawable height; with a height of 200 and a
        // layout of 120, the shift is 40. Otherwise the text is moved to the box's left and top
        // and centered within the box.
        if (this.textBounds.width() == getWidth()) {
            canvas.translate(0.0f, (float) ((getHeight() / 2) - (this.layout.getHeight() / 2)));
        } else {
            Rect rect = this.textBounds;
            canvas.translate((float) rect.left, (float) ((rect.height() / 2) + rect.top - (this.layout.getHeight() / 2)));
        }
        this.layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public void release() {
        Drawable currentDrawable = this.drawable;
        if (currentDrawable != null) {
            this.drawable = null;
        }
    }

    @Override
    public Drawable getDrawable() {
        return this.drawable;
    }

    /**
     * Both boxes take the new drawable's size, so updateLayout has to run again before drawing,
     * because the old layout was built for the previous width.
     */
    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
        this.drawableBounds.set(0, 0, getWidth(), getHeight());
        this.textBounds.set(0, 0, getWidth(), getHeight());
    }
}
