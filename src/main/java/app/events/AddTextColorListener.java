/*
 * Applies the colour chosen in a colour-picker dialog to the add-text screen's edit field. The
 * dialog and the full colour list passed with the choice are ignored.
 */
package app.events;

import android.content.DialogInterface;

import picker.dialog.ColorSelectedListener;
import calletor.traditionalphotosuit.suiteditor.activity.AddTextActivity;

public class AddTextColorListener implements ColorSelectedListener {
    private final AddTextActivity addTextActivity;

    public AddTextColorListener(AddTextActivity addTextActivity) {
        this.addTextActivity = addTextActivity;
    }

    @Override
    public void onColorSelected(DialogInterface dialog, int color, Integer[] allColors) {
        addTextActivity.edtxt.setTextColor(color);
    }
}
