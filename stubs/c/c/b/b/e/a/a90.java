package c.c.b.b.e.a;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import c.c.b.b.a.i;
import c.c.b.b.a.l.j;

/**
 * Stand-in for the ads library's loaded native ad (shrunk name), holding the assets that it is given:
 * a its remote side (e() the headline), c its icon (b_4 the drawable), e its ad-choices info.
 */
public class a90 extends j
{
    /** The ad's remote side. */
    public interface s
    {
        String e() throws RemoteException;
    }

    /** An image asset. */
    public static class t
    {
        public Drawable b_4;
    }

    public s a;
    public t c;
    public Object e;
    public String advertiser, body, callToAction, price, store;
    public Double starRating;
    public final i video = new i();

    @Override
    public String a()
    {
        return advertiser;
    }

    @Override
    public String b()
    {
        return body;
    }

    @Override
    public String c()
    {
        return callToAction;
    }

    @Override
    public String d()
    {
        return price;
    }

    @Override
    public Double e()
    {
        return starRating;
    }

    @Override
    public String f()
    {
        return store;
    }

    @Override
    public i g()
    {
        return video;
    }
}
