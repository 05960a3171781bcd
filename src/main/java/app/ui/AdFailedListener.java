/*
 * Clears the shared MainActivity.sNativeAd field whenever c is invoked, whatever the error code,
 * so ExitDialogFragment then skips its ad block; f does nothing.
 */
package app.ui;

import c.c.b.b.a.a_2;

import meldadex.snaptubevideos.downloader.MainActivity;

public class AdFailedListener extends a_2 {

    public final MainActivity activity;

    public AdFailedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(int errorCode) {
        MainActivity.sNativeAd = null;
    }

    @Override
    public void f() {

    }
}
