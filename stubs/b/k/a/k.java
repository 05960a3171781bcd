package b.k.a;

import android.app.FragmentManager;

/** Stand-in for the fragment manager's implementation (shrunk name): hands on to android.app.FragmentManager. */
public class k extends j
{
    public final FragmentManager a;

    public k(FragmentManager a)
    {
        this.a = a;
    }

    @Override
    public e b(String tag)
    {
        return (e) a.findFragmentByTag(tag);
    }
}
