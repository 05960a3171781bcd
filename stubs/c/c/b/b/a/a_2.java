package c.c.b.b.a;

/** Stand-in for the ads library's ad listener (shrunk name): b the ad closed, c(code) it failed to load, f it loaded. */
public abstract class a_2
{
    public void b()
    {
    }

    public void c(int errorCode)
    {
    }

    public void f()
    {
    }
}
