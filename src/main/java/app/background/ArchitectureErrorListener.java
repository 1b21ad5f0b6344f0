package app.background;

/**
 * Error callback for the architecture list request; failures are silently dropped.
 */
public class ArchitectureErrorListener implements a.c.b.q.a_2
{

    public ArchitectureErrorListener(ArchitectureFragment playstoreFragment)
    {
    }

    /**
     * No error handling, so a failed request leaves the grid empty.
     */
    @Override
    public void a(a.c.b.u volleyError)
    {
    }
}
