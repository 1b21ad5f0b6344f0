package app.background;

public class StreetErrorListener implements a.c.b.q.a_2
{

    public StreetErrorListener(StreetFragment playstoreFragment)
    {
    }

    @Override
    public void a(a.c.b.u volleyError)
    {
    }
}
