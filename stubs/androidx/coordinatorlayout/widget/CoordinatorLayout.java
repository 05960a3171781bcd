package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the coordinator layout: a plain FrameLayout. */
public class CoordinatorLayout extends FrameLayout
{
    /**
     * Only the one-argument constructor exists here; the library class also has the
     * attribute-taking constructors used when it is inflated from XML.
     */
    public CoordinatorLayout(Context context)
    {
        super(context);
    }
}
