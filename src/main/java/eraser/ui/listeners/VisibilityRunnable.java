package eraser.ui.listeners;

import android.view.View;

import calletor.traditionalphotosuit.suiteditor.eraserActivity.EraseActivity.ControlsHolder;

public class VisibilityRunnable implements Runnable {
    public final ControlsHolder host;
    public final int visibility;

    public VisibilityRunnable(ControlsHolder host, int visibility) {
        this.host = host;
        this.visibility = visibility;
    }

    // 0 hides the seek bar container, 1 shows it
    public void run() {
        // Any other value leaves the container as it is.
        if(visibility == 0)
            host.activity.seekContainer.setVisibility(View.GONE);
        if(visibility == 1)
            host.activity.seekContainer.setVisibility(View.VISIBLE);
    }
}
