package eraser.ui.listeners;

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
        // 8 is View.GONE and 0 is View.VISIBLE; any other value leaves the container as it is.
        if(visibility == 0)
            host.activity.seekContainer.setVisibility(8);
        if(visibility == 1)
            host.activity.seekContainer.setVisibility(0);
    }
}
