package c.c.b.b.e.a;

/** Stand-in for the ads library's mediation adapter creator (shrunk name). */
public class oe0
{
}
