/*
 * Exercises the ad-filter path end to end. A start with no date recorded shows the Updating dialog
 * and fetches from a local server, and the WebView client then blocks by that list. startAndUpdate
 * waits in real time because the fetch runs on a real thread, while the dismiss it posts needs the
 * main looper idled.
 */
package app;

import android.app.AlertDialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.ByteArrayInputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import app.ui.browser.AdFilterManager;
import meldadex.snaptubevideos.downloader.MainActivity;
import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The daily ad-filter update and the ad blocker. */
public class AdFilterTest extends AppCase {

    private final String lastUpdated = app.getString(R.string.adFiltersLastUpdated);

    /** Starts the app with the filters not updated today, fetched from the URL, until the Updating dialog closes. */
    private AlertDialog startAndUpdate(String url) throws InterruptedException {
        // Removing the date that AppCase set to today forces the fetch on the next start.
        settings.edit().remove(lastUpdated).putString("adFiltersUrl", url).commit();
        main(null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Updating. Please wait...", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        // Up to 200 rounds of 25 ms, about five seconds, for the fetch thread to post the dismiss;
        // idle then runs it.
        for (int i = 0; i < 200 && dialog.isShowing(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void theDailyUpdateKeepsTheListAndRecordsToday() throws Exception {
        AlertDialog dialog = startAndUpdate(serve("/filters", "# ad servers\n0.0.0.0 ads.example.com\ntracker.example.net\n"));
        assertEquals(today(), settings.getString(lastUpdated, ""));
        AdFilterManager stored = new AdFilterManager(app);
        assertTrue(stored.isListed("https://ads.example.com/banner.js"));
        assertTrue(stored.isListed("http://tracker.example.net/"));
        assertFalse(stored.isListed("http://ad/"));

        // A second start on the same day shows no new dialog, so the latest dialog is still the
        // update's.
        main(null);
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void aFailedFetchClosesTheDialogAndRecordsNothing() throws Exception {
        String url = serve("/filters", "");
        // The port is taken before the server stops, so the fetch hits a closed port and fails.
        server.stop(0);
        server = null;
        startAndUpdate(url);
        assertNull(settings.getString(lastUpdated, null));
    }

    @Test
    public void listedHostsAndTheirSubdomainsAreBlockedWhileTheBlockerIsOn() throws Exception {
        MainActivity main = main(null);
        main.homeFragment.adFilterManager.update(new ByteArrayInputStream("0.0.0.0 ads.example.com\n".getBytes()), false);
        WebView web = main.homeFragment.webView;
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertEquals(-1, client.shouldInterceptRequest(web, "https://ads.example.com/a.js").getData().read());
        assertNotNull(client.shouldInterceptRequest(web, "https://cdn.ads.example.com/a.js"));
        assertNull(client.shouldInterceptRequest(web, "https://example.com/video"));

        // Turning the blocker off takes effect at once, since the client reads the setting on
        // every request.
        settings.edit().putBoolean(app.getString(R.string.adBlockON), false).commit();
        assertNull(client.shouldInterceptRequest(web, "https://ads.example.com/a.js"));
    }
}
