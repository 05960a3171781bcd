/*
 * Checks that pages loaded in MainActivity's home web view are recorded as history and listed
 * newest first in the History overlay. Tapping an entry must start BrowserActivity on that page,
 * and Back must remove the overlay.
 */
package app;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.ui.browser.HomeFragment;
import meldadex.snaptubevideos.downloader.BrowserActivity;
import meldadex.snaptubevideos.downloader.MainActivity;
import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HistoryTest extends AppCase {

    @Test
    public void historyListsLoadedPagesNewestFirstAndOpensOneInBrowserActivity() {
        MainActivity main = main(null);
        // Without this the shadow web view never calls the client's page callbacks, so the loads
        // below would leave no history.
        shadowOf(main.homeFragment.webView).performSuccessfulPageLoadClientCallbacks();
        for (String page : new String[]{"https://example.com/first", "https://example.com/second"}) {
            main.homeFragment.loadUrl(page);
            idle();
        }
        main.bottomNav.setSelectedItemId(R.id.navigation_history);
        RecyclerView list = (RecyclerView) main.fragmentManager.b("History").getView();
        assertEquals(2, list.getChildCount());
        // Rows only have to end with the URL; whatever comes before it is not checked.
        assertTrue(((TextView) list.getChildAt(0)).getText().toString().endsWith("https://example.com/second"));
        assertTrue(((TextView) list.getChildAt(1)).getText().toString().endsWith("https://example.com/first"));

        list.getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The recorded intent is not launched by Robolectric, so the test builds BrowserActivity
        // from it and reads the URL loaded by its fragment tagged BM.
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, open).setup().get();
        assertEquals("https://example.com/second", ((HomeFragment) browser.j().b("BM")).webView.getUrl());

        main.onBackPressed();
        assertNull(main.fragmentManager.b("History"));
    }
}
