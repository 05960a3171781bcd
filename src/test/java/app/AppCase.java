/*
 * Base for the Robolectric tests. Each test starts with today's date recorded, so a start skips
 * the filter fetch, and any server opened with serve is stopped after the test. serve starts one
 * server lazily and adds a path to it on every call, so a test can serve several bodies from one
 * port.
 */
package app;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import meldadex.snaptubevideos.downloader.MainActivity;
import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the app, its settings, a start of MainActivity and a server on this
 * machine. The ad filters count as updated today, so a start fetches nothing unless a test says.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {

    protected final Application app = RuntimeEnvironment.getApplication();
    protected final SharedPreferences settings = app.getSharedPreferences("settings", 0);
    protected HttpServer server;

    @Before
    public void filtersUpdatedToday() {
        settings.edit().putString(app.getString(R.string.adFiltersLastUpdated), today()).commit();
    }

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    protected static String today() {
        // The "dd MM yyyy" pattern in the default locale; AdFilterTest checks the update stores
        // this same string.
        return new SimpleDateFormat("dd MM yyyy", Locale.getDefault()).format(new Date());
    }

    protected static void idle() {
        // Runs everything posted to the main looper so far, including posts from other threads
        // such as the dialog dismiss.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static MainActivity main(Intent intent) {
        // setup drives the activity through create, start and resume, so its views and fragments
        // exist on return.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Serves the body at the path and gives its address. */
    protected String serve(String path, String body) throws IOException {
        if (server == null) {
            // Port 0 asks the system for any free port; the real one is read back from getAddress.
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.start();
        }
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes();
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        return "http://localhost:" + server.getAddress().getPort() + path;
    }
}
