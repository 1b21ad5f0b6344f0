/*
 * Selects cutting outside: shows the offset bar, turns logicView's cut-inside flag off and stops
 * the animations on both cut choice layouts.
 */
package eraser.ui.listeners;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;

public class OutsideCutClickListener implements View.OnClickListener {
    public final EraseActivity activity;

    public OutsideCutClickListener(EraseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.offsetSeekBarLayout.setVisibility(View.VISIBLE);
        EraseActivity.logicView.setCutInside(false);
        activity.insideCutLayout.clearAnimation();
        activity.outsideCutLayout.clearAnimation();
    }
}
