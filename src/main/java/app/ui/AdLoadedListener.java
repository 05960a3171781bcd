/*
 * Stores the ad passed to a in the static MainActivity.sNativeAd, the field that
 * ExitDialogFragment reads when it builds its view.
 */
package app.ui;

import c.c.b.b.a.l.j;

import meldadex.snaptubevideos.downloader.MainActivity;

public class AdLoadedListener implements j.a_2 {

    public final MainActivity activity;

    public AdLoadedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(j ad) {
        MainActivity.sNativeAd = ad;
    }
}
