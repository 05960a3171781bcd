package app.ads;

/**
 * Overrides a() with an empty body, so that callback has no effect.
 */
public final class NoOpAdListener extends c.c.b.b.a.i.a_2
{
    @Override
    public void a()
    {
        /* Nothing to do */
    }
}
