package b.a.k;

import android.app.Activity;

import b.k.a.j;
import b.k.a.k;

/** Stand-in for the support library's activity base (shrunk name): an Activity whose j() gives its fragment manager. */
public class h extends Activity
{
    public j j()
    {
        return new k(getFragmentManager());
    }
}
