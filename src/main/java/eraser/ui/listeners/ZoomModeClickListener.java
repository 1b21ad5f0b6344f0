/*
 * Switches to zoom mode. logicView stops taking touches, and a new MaskTouchListener on mainLayout
 * lets the user drag and pinch-scale the layout.
 */
package eraser.ui.listeners;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.LogicView;

public class ZoomModeClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    public ZoomModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.logicView.setTouchEnabled(false);
        // Each click creates a fresh listener with default flags, so eraseMode is off, rotation is
        // not applied, and scale stays between 0.5 and 8.
        MaskTouchListener simpleGestureListener = new MaskTouchListener();
        activity.mainLayout.setOnTouchListener(simpleGestureListener);
        activity.selectTool(R.id.zoom_btn_lay);
        activity.logicView.setMode(LogicView.MODE_ZOOM);
        activity.logicView.invalidate();
    }
}
