/*
 * Click handler that shows the offset bar and turns logicView's cut-inside flag on.
 * OutsideCutClickListener runs the same steps with the flag off, so the two differ only in that
 * flag.
 */
package eraser.ui.listeners;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;

public class InsideCutClickListener implements View.OnClickListener {

    public final EraseActivity activity;

    public InsideCutClickListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Selects cut-inside mode; both choice animations are cleared as for cutting outside.
        activity.offsetSeekBarLayout.setVisibility(View.VISIBLE);
        EraseActivity.logicView.setCutInside(true);
       activity.insideCutLayout.clearAnimation();
        activity.outsideCutLayout.clearAnimation();
    }
}
