/*
 * Switches the eraser screen to erase mode on click. Like the other mode buttons, it highlights
 * the tool, enables logicView touches, drops the zoom listener and redraws.
 */
package eraser.ui.listeners;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.LogicView;

public class EraseModeClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    public EraseModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectTool(R.id.erase_btn_lay);
        EraseActivity.logicView.setTouchEnabled(true);
        // Without this, a MaskTouchListener left by zoom mode would still pan the layout while
        // erasing.
        activity.mainLayout.setOnTouchListener(null);
        EraseActivity.logicView.setMode(LogicView.MODE_ERASE);
        EraseActivity.logicView.invalidate();
    }
}
