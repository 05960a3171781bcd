package app.ui;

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
}
