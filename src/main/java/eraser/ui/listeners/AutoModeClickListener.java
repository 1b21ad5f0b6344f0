/*
 * Switches the eraser screen to automatic mode on click. It highlights the tool, returns touch
 * input to logicView, removes any pan and zoom listener from mainLayout, then redraws.
 */
package eraser.ui.listeners;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.LogicView;

public class AutoModeClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    public AutoModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTool(R.id.auto_btn_lay);
        activity.logicView.setTouchEnabled(true);
        // Clearing the listener here undoes the MaskTouchListener that ZoomModeClickListener puts
        // on mainLayout.
        activity.mainLayout.setOnTouchListener(null);
        activity.logicView.setMode(LogicView.MODE_AUTO);
        activity.logicView.invalidate();
    }
}
