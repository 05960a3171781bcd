package c.c.b.b.a;

import android.content.Context;

import c.c.b.b.e.a.v10;

/** Stand-in for the ads library's native ad loader (shrunk name): a(request) loads no ad and reports failure to the listener that the builder was given. */
public class b_2
{
    public final v10 builder;

    public b_2(Context context, v10 builder)
    {
        this.builder = builder;
    }

    public void a(c_2 request)
    {
        if (builder.failure != null)
            builder.failure.a.c(3);
    }
}
