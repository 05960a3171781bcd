/*
 * Checks start-up. SplashActivity must wait one second on the main looper before it starts
 * MainActivity and finishes. The MainActivity built from that intent must show the search bar, ten
 * site tiles in four columns, a four-item bottom navigation and one view in the banner container.
 */
package app;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

import meldadex.snaptubevideos.downloader.MainActivity;
import meldadex.snaptubevideos.downloader.SplashActivity;
import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppCase {

    @Test
    public void splashOpensMainScreenAfterOneSecond() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 900 ms falls short of the delay, so nothing has started yet; the next 100 ms reaches
        // exactly 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = main(next);
        assertNotNull(main.findViewById(R.id.et_search_bar));
        assertNotNull(main.findViewById(R.id.btn_search));
        RecyclerView tiles = main.findViewById(R.id.rvVideoSitesList);
        assertEquals(10, tiles.getChildCount());
        // Checking tile 7's name label pins down the order in which the tiles are listed.
        assertEquals("Vimeo", ((TextView) tiles.getChildAt(7).findViewById(R.id.ivVideoSiteName)).getText().toString());
        // four columns: the fifth tile starts the second row
        assertEquals(tiles.getChildAt(0).getLeft(), tiles.getChildAt(4).getLeft());
        // With four columns, index 4 gives 4 % 4 = 0 and wraps back to the first column, one row
        // lower than tile 3.
        assertTrue(tiles.getChildAt(4).getTop() > tiles.getChildAt(3).getTop());
        ViewGroup nav = main.findViewById(R.id.nav_view);
        assertEquals("Home", ((TextView) nav.getChildAt(0)).getText().toString());
        assertEquals("Settings", ((TextView) nav.getChildAt(3)).getText().toString());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.main_banner_container)).getChildCount());
    }
}
