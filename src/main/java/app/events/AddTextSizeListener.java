/*
 * Value-change listener for the add-text screen. Its callback has an empty body, and the activity
 * argument is not kept.
 */
package app.events;

import picker.ValueChangedListener;
import calletor.traditionalphotosuit.suiteditor.activity.AddTextActivity;

public class AddTextSizeListener implements ValueChangedListener {
    public AddTextSizeListener(AddTextActivity addTextActivity) {

    }

    @Override
    public void onValueChanged(int progress) {

    }
}
