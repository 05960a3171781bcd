package app.ui;

import b.k.a.a_2;

import meldadex.snaptubevideos.downloader.MainActivity;

/**
 * Base fragment that provides a convenient link to {@link MainActivity}.
 */
public class MainActivityFragment extends b.k.a.e {
    /**
     * Returns the calling activity as {@link MainActivity}.
     *
     * @return the calling activity
     */
    public MainActivity getMainActivity() {
        // Throws ClassCastException if e() returns a different type. A null result is returned as
        // null.
        return (MainActivity) e();
    }

    /**
     * Removes this fragment (op 3). The overlays that are NavigationCallbacks use it for Back.
     */
    public void onNavigate() {
        a_2 transaction = new a_2(s);
        transaction.c(new a_2.a_3(3, this));
        transaction.b();
    }
}
