package b.r;

import android.content.Context;
import android.util.Log;

import java.util.Objects;

/** Stand-in for the ads libraries' helpers (shrunk name): the ads starts (Q, a_7(ctx).j()) start nothing, p checks for null, S1 and O1 log. */
public class v
{
    public static void Q(Context context, String applicationId)
    {
    }

    public static v a_7(Context context)
    {
        return new v();
    }

    public void j()
    {
    }

    public static void p(Object value, String message)
    {
        Objects.requireNonNull(value, message);
    }

    public static void S1(String message, Throwable error)
    {
        Log.w("Ads", message, error);
    }

    public static void O1(String message, Throwable error)
    {
        Log.e("Ads", message, error);
    }
}
