/*
 * Dialog button listener for the add-text screen. Its click handler has an empty body, and the
 * activity argument is not stored.
 */
package app.events;

import android.content.DialogInterface;

import calletor.traditionalphotosuit.suiteditor.activity.AddTextActivity;

public class AddTextDialogClickListener implements DialogInterface.OnClickListener {
    public AddTextDialogClickListener(AddTextActivity addTextActivity) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
