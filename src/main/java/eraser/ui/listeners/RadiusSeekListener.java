/*
 * On every progress change, sets logicView's brush radius from the radius seek bar and redraws.
 */
package eraser.ui.listeners;

import android.widget.SeekBar;

import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;

public class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final EraseActivity activity;

    public RadiusSeekListener(EraseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (EraseActivity.logicView != null) {
            // Adds 2 so the radius is at least 2 for any non-negative progress: 0 gives 2 and 30
            // gives 32. Nothing happens while logicView is null.
            EraseActivity.logicView.setRadius(progress + 2);
            EraseActivity.logicView.invalidate();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
