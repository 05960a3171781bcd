package c.c.b.b.e.a;

import c.c.b.b.a.l.c_2;

/** Stand-in for the ads library's wrapper of native ad options (shrunk name). */
public class r60
{
    public r60(c_2 options)
    {
    }
}
