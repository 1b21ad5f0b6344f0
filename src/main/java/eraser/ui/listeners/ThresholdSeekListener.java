/*
 * Applies the threshold seek bar only when the user lets go, so applyThreshold runs once per drag
 * instead of on every progress step.
 */
package eraser.ui.listeners;

import android.widget.SeekBar;

import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;

public class ThresholdSeekListener  implements SeekBar.OnSeekBarChangeListener {

    public final EraseActivity activity;


    public ThresholdSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (activity.logicView != null) {
            // Adds 10: progress 0 gives 10 and 40 gives 50. The value is set before applyThreshold
            // is called.
            activity.logicView.setThreshold(seekBar.getProgress() + 10);
            activity.logicView.applyThreshold();
        }
    }
}
