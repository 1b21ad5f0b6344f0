package app.background;

public class BackgroundsErrorListener implements a.c.b.q.a_2 {
    public BackgroundsErrorListener(LuxuryFragment fragment) {
    }

    /**
     * Failures are ignored, so the grid keeps whatever list it already held.
     */
    @Override
    public void a(a.c.b.u error) {
    }
}
