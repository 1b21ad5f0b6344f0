/*
 * Switches to lasso mode on click, using the same steps as the other mode buttons. Unlike most of
 * them, it also makes the offset seek bar visible.
 */
package eraser.ui.listeners;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.LogicView;

public class LassoModeClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    public LassoModeClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Lasso mode shows the offset bar. Mode 3 is set below with touch handed to logicView.
        activity.offsetSeekBarLayout.setVisibility(View.VISIBLE);
        activity.selectTool(R.id.lasso_btn_lay);
        activity.logicView.setTouchEnabled(true);
        // Any zoom-mode pan listener is removed so lasso strokes reach logicView instead of moving
        // the layout.
        activity.mainLayout.setOnTouchListener(null);
        activity.logicView.setMode(LogicView.MODE_LASSO);
        activity.logicView.invalidate();
    }
}
