/*
 * Switches logicView between a round and a square brush, sets the brush button's background to
 * match the new shape and redraws logicView.
 */
package eraser.ui.listeners;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.R;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;

public class ShapeToggleListener implements View.OnClickListener {

    public final EraseActivity activity;

    public ShapeToggleListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until logicView exists.
        if (EraseActivity.logicView == null)
            return;
        if (EraseActivity.logicView.isRoundBrush()) {
            // A round brush becomes square, and the button then shows the square drawable.
            EraseActivity.logicView.setRoundBrush(false);
            EraseActivity.logicView.invalidate();
            activity.brushButton.setBackgroundResource(R.drawable.square);
        } else {
            EraseActivity.logicView.setRoundBrush(true);
            activity.brushButton.setBackgroundResource(R.drawable.round);
            EraseActivity.logicView.invalidate();
        }
    }
}
