package c.c.b.b.e.a;

import c.c.b.b.a.a_2;

/** Stand-in for the ads library's wrapper of an ad listener (shrunk name): a is the listener. */
public class r00
{
    public final a_2 a;

    public r00(a_2 listener)
    {
        this.a = listener;
    }
}
