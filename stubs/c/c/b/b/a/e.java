package c.c.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ads library's banner view (shrunk name): a(request) loads no ad, so it stays empty. */
public class e extends FrameLayout
{
    public e(Context context)
    {
        super(context);
    }

    public void setAdSize(d_2 size)
    {
    }

    public void setAdUnitId(String adUnitId)
    {
    }

    public void a(c_2 request)
    {
    }
}
