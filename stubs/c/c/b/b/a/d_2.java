package c.c.b.b.a;

/** Stand-in for the ads library's ad size (shrunk name): j is the banner size. */
public class d_2
{
    public static final d_2 j = new d_2();
}
