/*
 * Text span that applies its typeface with fake bold both when measuring and when drawing, so
 * measured widths match the bold glyphs actually painted.
 */
package app.background;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BoldTypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public BoldTypefaceSpan(Typeface font) {
        this.typeface = font;
    }

    @Override
    public void updateMeasureState(TextPaint p) {
        p.setFakeBoldText(true);
        p.setTypeface(this.typeface);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setFakeBoldText(true);
        ds.setTypeface(this.typeface);
    }
}
