package c.c.b.b.e.a;

import c.c.b.b.a.l.j;

/** Stand-in for the ads library's wrapper of a native-ad-loaded listener (shrunk name). */
public class i90
{
    public i90(j.a_2 listener)
    {
    }
}
