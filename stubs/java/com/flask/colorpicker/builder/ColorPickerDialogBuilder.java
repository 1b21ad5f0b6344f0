// Stand-in for QuadFlask's ColorPickerDialogBuilder (com.flask.colorpicker is not served): a small
// working replacement that builds an AlertDialog holding a ColorPickerView; its positive button
// hands the colour picked there to a ColorSelectedListener.
package com.flask.colorpicker.builder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.flask.colorpicker.ColorPickerView;

import picker.dialog.ColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder dialogBuilder;
    /** The picker the dialog shows; callers add their listeners to it. */
    public final ColorPickerView colorPickerView;

    private ColorPickerDialogBuilder(Context context) {
        dialogBuilder = new AlertDialog.Builder(context);
        colorPickerView = new ColorPickerView(context);
    }

    public static ColorPickerDialogBuilder with(Context context) {
        return new ColorPickerDialogBuilder(context);
    }

    public ColorPickerDialogBuilder setTitle(String title) {
        dialogBuilder.setTitle(title);
        return this;
    }

    public ColorPickerDialogBuilder initialColor(int color) {
        colorPickerView.setInitialColor(color);
        return this;
    }

    /** The picker always shows swatches, so the wheel type changes nothing. */
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE wheelType) {
        return this;
    }

    /** How many colours the picker offers. */
    public ColorPickerDialogBuilder density(int density) {
        colorPickerView.setDensity(density);
        return this;
    }

    public ColorPickerDialogBuilder setPositiveButton(String text, final ColorSelectedListener listener) {
        dialogBuilder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onColorSelected(dialog, colorPickerView.getSelectedColor(), colorPickerView.getAllColors());
            }
        });
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        dialogBuilder.setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog build() {
        FrameLayout frame = new FrameLayout(colorPickerView.getContext());
        int padding = (int) (16 * colorPickerView.getResources().getDisplayMetrics().density);
        frame.setPadding(padding, padding, padding, padding);
        frame.addView(colorPickerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT,
                android.view.Gravity.CENTER_HORIZONTAL));
        dialogBuilder.setView(frame);
        return dialogBuilder.create();
    }
}
