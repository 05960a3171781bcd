package b.k.a;

import android.app.FragmentTransaction;

/**
 * Stand-in for a fragment transaction (shrunk name), handed on to android.app.FragmentTransaction:
 * f adds (op 1) or replaces (op 2) a fragment, c(a_3 with op 3) removes one, b() and e(true) commit
 * at once, e(true) allowing state loss.
 */
public class a_2
{
    /** One operation on a fragment. */
    public static class a_3
    {
        public final int a;
        public final e b;

        public a_3(int op, e fragment)
        {
            this.a = op;
            this.b = fragment;
        }
    }

    public final k a;
    public final FragmentTransaction t;

    public a_2(k manager)
    {
        this.a = manager;
        this.t = manager.a.beginTransaction();
    }

    public void f(int container, e fragment, String tag, int op)
    {
        fragment.s = a;
        if (op == 2)
            t.replace(container, fragment, tag);
        else
            t.add(container, fragment, tag);
    }

    public void c(a_3 op)
    {
        if (op.a == 3)
            t.remove(op.b);
    }

    public void b()
    {
        t.commitNow();
    }

    public void e(boolean allowStateLoss)
    {
        if (allowStateLoss)
            t.commitNowAllowingStateLoss();
        else
            t.commitNow();
    }
}
