package b.k.a;

/** Stand-in for the support library's fragment manager (shrunk name): b(tag) finds a fragment by its tag. */
public abstract class j
{
    public abstract e b(String tag);
}
