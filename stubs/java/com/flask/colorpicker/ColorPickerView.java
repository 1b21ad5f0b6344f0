// Stand-in for QuadFlask's ColorPickerView (com.flask.colorpicker is not served): a small working
// replacement. Instead of a colour wheel it shows a grid of colour swatches, as many as the density
// (white, black and evenly spaced hues); a tap selects one, outlines it and tells the listeners.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import java.util.ArrayList;
import java.util.List;

import picker.ValueChangedListener;

public class ColorPickerView extends GridLayout {
    /** The ways the real picker draws its choices; this one always draws swatches. */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private int selectedColor;
    private Integer[] colors = new Integer[0];
    private final List<ValueChangedListener> listeners = new ArrayList<>();

    public ColorPickerView(Context context) {
        super(context);
    }

    public void addValueChangedListener(ValueChangedListener listener) {
        listeners.add(listener);
    }

    public void setInitialColor(int color) {
        selectedColor = color;
        showSwatches();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** The colours offered. */
    public Integer[] getAllColors() {
        return colors;
    }

    /** Offers this many colours: white, black and density - 2 hues evenly spaced round the wheel. */
    public void setDensity(int density) {
        // In the real picker, density sets how finely the wheel is divided, not how many colours
        // are offered.
        colors = new Integer[density];
        for (int i = 0; i < density; i++) {
            if (i == 0) {
                colors[i] = Color.WHITE;
            } else if (i == 1) {
                colors[i] = Color.BLACK;
            } else {
                colors[i] = Color.HSVToColor(new float[]{360f * (i - 2) / (density - 2), 1f, 1f});
            }
        }
        setColumnCount(Math.max(1, (int) Math.ceil(Math.sqrt(density))));
        showSwatches();
    }

    private void showSwatches() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int margin = (int) (6 * density);
        for (final Integer color : colors) {
            View swatch = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(color);
            // The selected swatch gets a thick outline; the others a thin grey one, so white shows.
            shape.setStroke(color == selectedColor ? (int) (4 * density) : (int) density,
                    color == selectedColor ? Color.DKGRAY : Color.LTGRAY);
            swatch.setBackground(shape);
            swatch.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedColor = color;
                    showSwatches();
                    for (ValueChangedListener listener : listeners) {
                        listener.onValueChanged(color);
                    }
                }
            });
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            addView(swatch, params);
        }
    }
}
