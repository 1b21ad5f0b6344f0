/*
 * Passes the offset seek bar's progress to logicView as its offset and redraws. Starting and
 * stopping tracking do nothing.
 */
package eraser.ui.listeners;

import android.widget.SeekBar;

import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity;
import calletor.traditionalphotosuit.suiteditor.eraserActivity.LogicView;

public class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

        public OffsetSeekListener(EraseActivity activity) {
        }

        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            LogicView logicView = EraseActivity.logicView;
            if (logicView != null) {
                // Subtracts 150 so the offset can be negative: 0 gives -150, 150 gives 0 and 200
                // gives 50. The step is skipped while logicView is null.
                logicView.setOffset(progress - 150);
                EraseActivity.logicView.invalidate();
            }
        }

        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }
