package c.c.b.b.a.l;

import c.c.b.b.a.i;

/**
 * Stand-in for the ads library's native ad (shrunk name): a the advertiser, b the body, c the call to
 * action, d the price, e the star rating, f the store, g the video controller; a_2 hears of a loaded ad.
 */
public abstract class j
{
    public interface a_2
    {
        void a(j ad);
    }

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract Double e();

    public abstract String f();

    public abstract i g();
}
