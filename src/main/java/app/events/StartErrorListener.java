package app.events;

import calletor.traditionalphotosuit.suiteditor.activity.StartActivity;

/**
 * Receives request errors for the start screen.
 */
public class StartErrorListener implements a.c.b.q.a_2 {

    /**
     * The activity argument is not stored.
     */
    public StartErrorListener(StartActivity activity) {

    }

    /**
     * Errors are ignored, so the grid stays as it was.
     */
    @Override
    public void a(a.c.b.u error) {

    }
}
