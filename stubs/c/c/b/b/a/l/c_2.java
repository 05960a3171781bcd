package c.c.b.b.a.l;

/** Stand-in for the ads library's native ad options (shrunk name); a_2 builds them. */
public class c_2
{
    public static class a_2
    {
        public c_2 a()
        {
            return new c_2();
        }
    }
}
