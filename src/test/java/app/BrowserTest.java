package app;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.ui.ExitDialogFragment;
import meldadex.snaptubevideos.downloader.MainActivity;
import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class BrowserTest extends AppCase {

    @Test
    public void searchButtonLoadsAWebAddressAndShowsTheBrowser() {
        MainActivity main = main(null);
        assertFalse(main.searchButton.isEnabled());
        main.searchBar.setText("example.com");
        assertTrue(main.searchButton.isEnabled());
        main.searchButton.performClick();
        assertEquals("http://example.com", main.homeFragment.webView.getUrl());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_content).getVisibility());
        main.searchBar.setText("");
        assertFalse(main.searchButton.isEnabled());
    }

    @Test
    public void keyboardGoSearchesOtherText() {
        MainActivity main = main(null);
        main.searchBar.setText("cats and dogs");
        main.searchBar.onEditorAction(EditorInfo.IME_ACTION_GO);
        // "cats and dogs" is not an address, so it is searched with each space as %20.
        assertEquals("https://google.com/search?q=cats%20and%20dogs", main.homeFragment.webView.getUrl());
    }

    @Test
    public void siteTileLoadsTheSiteThenBackHidesItThenOpensTheExitSheet() {
        MainActivity main = main(null);
        RecyclerView tiles = main.findViewById(R.id.rvVideoSitesList);
        // Child 7 is expected to be the Vimeo tile, so these assertions depend on the tiles'
        // order.
        tiles.getChildAt(7).performClick();
        assertEquals("https://vimeo.com", main.homeFragment.webView.getUrl());
        assertEquals("https://vimeo.com", main.searchBar.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_content).getVisibility());

        // The first back press hides the browser without opening the exit sheet. The second, with
        // the browser already hidden, finds ExitDialogFragment and checks its e0 is showing.
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.home_content).getVisibility());
        assertNull(main.fragmentManager.b(ExitDialogFragment.class.getSimpleName()));
        main.onBackPressed();
        assertTrue(((ExitDialogFragment) main.fragmentManager.b(ExitDialogFragment.class.getSimpleName())).e0.isShowing());
    }

    @Test
    public void linkThatOpenedTheAppLoadsOnce() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/video"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, link).setup();
        MainActivity main = controller.get();
        assertEquals("https://example.org/video", main.homeFragment.webView.getUrl());
        main.homeFragment.loadUrl("https://example.org/next");
        // Cycling through pause, stop, restart, start and resume must not load the intent's link
        // over the page loaded since; the link loads only on the first start.
        controller.pause().stop().restart().start().resume();
        assertEquals("https://example.org/next", main.homeFragment.webView.getUrl());
    }
}
