package c.c.b.b.a;

/** Stand-in for the ads library's ad request (shrunk name); a_2 builds one. */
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
