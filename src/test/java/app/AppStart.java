/*
 * Runs the real launch path rather than asserting anything. Each round idles the main looper for
 * 100 ms so SplashActivity's delayed start fires, then builds whatever activity was asked for and
 * follows it. After twenty rounds it prints the last screen's view tree, with id names, text and
 * hidden states, for a person to read.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import meldadex.snaptubevideos.downloader.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric as a device would: the launcher SplashActivity, then each activity
 * that it asks for once the main looper has idled past its delay, and prints the screen's view tree.
 * The daily ad-filter update fetches from a server on this machine. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server answers every path with the same two-line list, so the daily update succeeds
        // without an outside network.
        HttpServer filters = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        filters.createContext("/", exchange -> {
            byte[] list = "# ad hosts\n0.0.0.0 ads.example.com\n".getBytes();
            exchange.sendResponseHeaders(200, list.length);
            exchange.getResponseBody().write(list);
            exchange.close();
        });
        filters.start();
        // The class does not extend AppCase, so no date is recorded for today and the start runs
        // the fetch against this server.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("adFiltersUrl", "http://localhost:" + filters.getAddress().getPort() + "/").commit();

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity activity = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Twenty rounds of 100 ms of looper time make about two seconds in all. The real 50 ms
        // sleep gives the fetch thread time to post its dismiss.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null)
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            Thread.sleep(50);
        }
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
        filters.stop(0);
    }

    private static void print(View view, String indent) {
        // Views without an id report View.NO_ID, which is -1, so only positive ids are looked up,
        // giving for example "#home_content".
        String id = view.getId() > 0 ? "#" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Example: a hidden TextView prints as TextView#title "Hi" (gone).
        String shown = view.getVisibility() == View.VISIBLE ? "" : view.getVisibility() == View.GONE ? " (gone)" : " (invisible)";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + shown);
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
}
