package c.c.b.b.e.a;

/** Stand-in for the ads library's client holder (shrunk name): c() gives the client. */
public class l10
{
    public static b10 c()
    {
        return new b10();
    }
}
