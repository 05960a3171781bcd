package c.c.b.b.a;

import android.content.Context;

/**
 * Stand-in for the ads library's interstitial (shrunk name): d sets the unit, c the listener, b
 * loads, a tells whether an ad is loaded and f shows it. It loads no ad: a load reports failure to
 * the listener that is set, and a() is false.
 */
public class h
{
    public a_2 listener;

    public h(Context context)
    {
    }

    public void d(String adUnitId)
    {
    }

    public void c(a_2 listener)
    {
        this.listener = listener;
    }

    public void b(c_2 request)
    {
        if (listener != null)
            listener.c(3);
    }

    public boolean a()
    {
        return false;
    }

    public void f()
    {
    }
}
