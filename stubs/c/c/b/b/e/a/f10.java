package c.c.b.b.e.a;

import android.content.Context;

/** Stand-in for the ads library's loader request (shrunk name): the client, context, ad unit and adapter creator. */
public class f10
{
    public f10(b10 client, Context context, String adUnitId, oe0 adapterCreator)
    {
    }
}
