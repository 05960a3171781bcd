package b.h.d;

import android.app.Activity;

/** Stand-in for the support library's activity permission helpers (shrunk names), handed on to Activity. */
public class a_2
{
    /** The permission-result callback. */
    public interface b_2
    {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public static void j(Activity activity, String[] permissions, int requestCode)
    {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean k(Activity activity, String permission)
    {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
