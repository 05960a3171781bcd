/*
 * Requests one Android runtime permission for a MainActivity and reports the result through four
 * abstract hooks that a subclass implements. The constructor registers the object as the
 * activity's permissionCallback, so MainActivity forwards its onRequestPermissionsResult here;
 * creating a second requester replaces that registration. requestPermission checks the current
 * grant state first, and only contacts the system when the permission is missing and the rationale
 * branch is not taken.
 */
package app.ads;

import android.app.Activity;
import android.content.pm.PackageManager;

import meldadex.snaptubevideos.downloader.MainActivity;

public abstract class PermissionRequester implements b.h.d.a_2.b_2
{
    public Activity activity;
    public String[] permissions;
    public int requestCode;
    public boolean permissionGranted;

    public PermissionRequester(Activity activity)
    {
        this.activity = activity;
        ((MainActivity) this.activity).permissionCallback = this;
    }

    public void requestPermission(String permission, int requestCode)
    {
        this.permissions = new String[]{permission};
        this.requestCode = requestCode;
        // Reset on every request because the same flag also holds the outcome written by
        // onRequestPermissionsResult.
        this.permissionGranted = false;

        for (String s : this.permissions)
        {
            if (b.h.e.a_2.a(this.activity, s) == PackageManager.PERMISSION_GRANTED)
            {
                this.permissionGranted = true;
                continue;
            }
            // When this check is true, onShowRationale runs and no system request is made from
            // here.
            if (b.h.d.a_2.k(this.activity, s))
                this.onShowRationale();
            else
                b.h.d.a_2.j(this.activity, this.permissions, this.requestCode);
            break;
        }
        if (this.permissionGranted)
            this.onGranted();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        for (int i = 0; i < permissions.length; i++)
        {
            // The flag is overwritten for each entry and the loop stops at the first denial, so
            // onGranted runs only when every entry was granted. An empty permissions array leaves
            // the flag at whatever value the previous request left.
            this.permissionGranted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            if (!this.permissionGranted)
            {
                // A denial where this check is false goes to onPermanentlyDenied, and one where it
                // is true goes to onDenied.
                if (!b.h.d.a_2.k(this.activity, permissions[i]))
                    this.onPermanentlyDenied();
                else
                    this.onDenied();
                break;
            }
        }
        if (this.permissionGranted)
            this.onGranted();
    }

    public abstract void onShowRationale();
    public abstract void onGranted();
    public abstract void onDenied();
    public abstract void onPermanentlyDenied();
}
