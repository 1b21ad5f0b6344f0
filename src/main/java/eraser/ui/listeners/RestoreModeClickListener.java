/*
 * Switches to restore mode on click. Like the other mode buttons, it highlights the tool, enables
 * logicView touches, removes the zoom listener from mainLayout and redraws.
 */
package eraser.ui.listeners;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.LogicView;

public class RestoreModeClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    public RestoreModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTool(R.id.restore_btn_lay);
        activity.logicView.setTouchEnabled(true);
        // Removing the listener stops a zoom-mode pan listener from moving the layout during
        // restore strokes.
        activity.mainLayout.setOnTouchListener(null);
        activity.logicView.setMode(LogicView.MODE_RESTORE);
        activity.logicView.invalidate();
    }
}
