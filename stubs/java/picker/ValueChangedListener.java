// Stand-in for the colour picker library's value-changed listener (QuadFlask colorpicker is not
// served), in the package the app imports: told the new value, here the colour the user picked in a
// ColorPickerView.
package picker;

public interface ValueChangedListener {
    void onValueChanged(int value);
}
