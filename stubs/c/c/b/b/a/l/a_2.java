package c.c.b.b.a.l;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the ads library's ad-choices view (shrunk name): an empty view. */
public class a_2 extends FrameLayout
{
    public a_2(Context context)
    {
        super(context);
    }
}
