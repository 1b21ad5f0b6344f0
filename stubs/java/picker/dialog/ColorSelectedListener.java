// Stand-in for the colour picker library's dialog listener (QuadFlask colorpicker is not served), in
// the package the app imports: called by the picker dialog's ok button with the chosen colour and
// all the colours the dialog offered.
package picker.dialog;

import android.content.DialogInterface;

public interface ColorSelectedListener {
    void onColorSelected(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
