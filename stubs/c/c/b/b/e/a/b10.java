package c.c.b.b.e.a;

import android.content.Context;

/** Stand-in for the ads library's ad client (shrunk name): a(...) gives a native ad loader's builder. */
public class b10
{
    public static v10 a(Context context, boolean b, f10 f)
    {
        return new v10();
    }
}
