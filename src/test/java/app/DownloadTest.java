/*
 * Drives the download path of MainActivity end to end under Robolectric. A download offered by the
 * home web view first asks for storage permission, and once it is granted the app starts a service
 * intent. The test runs that intent through DownloadManager itself, because Robolectric only
 * records started services. Saved files are then checked in the public Downloads folder, along
 * with the vibration on completion and the Downloads list opened from the bottom navigation. The
 * helpers share the downloads folder and the app, settings and serve members inherited from
 * AppCase. Permission must be settled before any service intent appears.
 */
package app;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Vibrator;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.ads.PermissionRequester;
import meldadex.snaptubevideos.downloader.MainActivity;
import meldadex.snaptubevideos.downloader.VDApp;
import meldadex.snaptubevideos.downloader.download_feature.DownloadManager;
import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Downloads, the Downloads list and the permission they ask for. */
public class DownloadTest extends AppCase {

    /**
     * Permission names handed back to onRequestPermissionsResult; the grant results passed with it
     * must line up index by index, so each call here passes exactly one result.
     */
    private static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE};

    /**
     * The folder the app is expected to save into; checks read files in it directly by name, and a
     * test creates it with mkdirs when nothing has been saved yet.
     */
    private final File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);

    /** A page in MainActivity's browser offers the file. */
    private static void offer(MainActivity main, String url) {
        // Fires the listener the web view holds, as if a page had started a download: the URL, an
        // empty user agent, no content disposition, an mp4 mime type and a content length of 5.
        shadowOf(main.homeFragment.webView).getDownloadListener().onDownloadStart(url, "", null, "video/mp4", 5);
    }

    /** The system runs the download that the app started. */
    private static void run(Intent download) {
        // Robolectric records started services without running them, so this builds the
        // DownloadManager IntentService with the recorded intent and calls handleIntent on the
        // test thread; the assertions that follow rely on the file existing once this returns.
        Robolectric.buildIntentService(DownloadManager.class, download).create().handleIntent();
    }

    private Intent download(String url, String name) {
        // Copies the app's download intent and adds url and name extras, so a download can be run
        // without a page, a permission prompt or MainActivity at all.
        return new Intent(VDApp.instance.downloadIntent).putExtra("url", url).putExtra("name", name);
    }

    private boolean vibrating() {
        // Asks the vibrator shadow whether a vibration is still running, which is how the tests
        // see the buzz on a finished download.
        return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating();
    }

    private static RecyclerView downloadsList(MainActivity main) {
        // Selecting the item adds the Downloads overlay; idle() then lets queued main-looper work
        // finish, so the list is filled before its view is read through the fragment tagged
        // Downloads.
        main.bottomNav.setSelectedItemId(R.id.navigation_downloads);
        idle();
        return (RecyclerView) main.fragmentManager.b("Downloads").getView();
    }

    private static String row(RecyclerView list, int position) {
        // Each row is expected to be a bare TextView holding the file name; a row of any other
        // view type fails this cast.
        return ((TextView) list.getChildAt(position)).getText().toString();
    }

    @Test
    public void offeredFilesAreSavedOnceThePermissionIsGrantedAndListed() throws Exception {
        // Two files on the test server; serve gives each one's URL, and the bodies first and
        // second are what the saved files must contain.
        String first = serve("/clips/first.mp4", "first"), second = serve("/clips/second.mp4", "second");
        MainActivity main = main(null);
        offer(main, first);
        // With no permission yet, offering the file must start no service and instead ask for
        // write storage.
        assertNull(shadowOf(app).peekNextStartedService());
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        // The permission is granted in the shadow before the result arrives, so any permission
        // check the app makes while handling request code 1 already passes; the first file's
        // service is started only now.
        main.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_GRANTED});
        run(shadowOf(app).getNextStartedService());
        // The permission is now held, so the second offer starts its service right away without a
        // new request.
        offer(main, second);
        run(shadowOf(app).getNextStartedService());
        assertEquals("first", new String(Files.readAllBytes(new File(downloads, "first.mp4").toPath())));
        assertEquals("second", new String(Files.readAllBytes(new File(downloads, "second.mp4").toPath())));
        // No vibrate setting has been stored in this test, so a finished download is expected to
        // vibrate.
        assertTrue(vibrating());

        RecyclerView list = downloadsList(main);
        assertEquals(2, list.getChildCount());
        assertEquals("first.mp4", row(list, 0));
        assertEquals("second.mp4", row(list, 1));
        // The first row's top is 4 with no padding: the stub RecyclerView places each child at
        // padding plus the summed decoration offsets, so the list's decoration must give a top
        // offset of 4.
        assertEquals(4, list.getChildAt(0).getTop());
        // Back from the Downloads overlay must remove its fragment rather than leave the activity.
        main.onBackPressed();
        assertNull(main.fragmentManager.b("Downloads"));
    }

    @Test
    public void tappingADownloadRenamesItAndAnEmptyNameChangesNothing() throws Exception {
        downloads.mkdirs();
        // One empty clip.mp4 gives the list a single row before the activity opens.
        new File(downloads, "clip.mp4").createNewFile();
        MainActivity main = main(null);
        RecyclerView list = downloadsList(main);
        // First an empty name, which must leave clip.mp4 as it is, then a real name; each pass
        // opens the dialog afresh from the row.
        for (String name : new String[]{"", "renamed.mp4"}) {
            list.getChildAt(0).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The field shows the current name as a hint, so on the second pass it still reads
            // clip.mp4, which proves that the empty name renamed nothing.
            assertEquals("clip.mp4", ((EditText) shadowOf(dialog).getView()).getHint().toString());
            ((EditText) shadowOf(dialog).getView()).setText(name);
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets the rename and the list refresh run before the next pass or the final checks.
            idle();
        }
        // Exactly one file remains, so the rename moved the file rather than copying it.
        assertEquals(Arrays.asList("renamed.mp4"), Arrays.asList(downloads.list()));
        assertEquals("renamed.mp4", row(list, 0));
    }

    @Test
    public void aSavedFileDoesNotVibrateWithVibrateOff() throws Exception {
        // commit writes synchronously, so the service run on the next line already sees vibrate
        // turned off.
        settings.edit().putBoolean(app.getString(R.string.vibrateON), false).commit();
        // Runs the service straight from an intent, with no activity or permission step involved.
        run(download(serve("/quiet.mp4", "quiet"), "quiet.mp4"));
        assertTrue(new File(downloads, "quiet.mp4").exists());
        assertFalse(vibrating());
    }

    @Test
    public void aDeniedPermissionSavesNothingAndSaysSo() {
        MainActivity main = main(null);
        // The URL is never fetched: the permission is refused before any service starts.
        offer(main, "http://localhost/denied.mp4");
        // With a rationale due, a denial counts as an ordinary denial rather than a permanent one,
        // as the requester test below shows, and this case must answer with a toast.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        main.onRequestPermissionsResult(1, STORAGE, new int[]{PERMISSION_DENIED});
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals("Downloads need the storage permission", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anHttpsDownloadFromAnUntrustedServerLeavesNoFile() throws Exception {
        // keytool from the running JDK writes a self-signed RSA key for localhost into a PKCS12
        // file; waitFor blocks until it has finished, so the file can be loaded next.
        File keys = new File(Files.createTempDirectory("keys").toFile(), "keys.p12");
        new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "self", "-keyalg", "RSA",
                "-dname", "CN=localhost", "-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", "secret")
                .inheritIO().start().waitFor();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(new FileInputStream(keys), "secret".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(store, "secret".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Only key managers are set: the server presents the self-signed certificate, which the
        // client is expected to reject, so the handshake fails before any body is read.
        ssl.init(keyManagers.getKeyManagers(), null, null);
        // Port 0 picks a free port, which is read back from getAddress when the URL is built.
        HttpsServer https = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", exchange -> {
            // A six-byte body; had the download gone through, secret.mp4 would hold it.
            exchange.sendResponseHeaders(200, 6);
            exchange.getResponseBody().write("secret".getBytes());
            exchange.close();
        });
        https.start();
        try {
            run(download("https://localhost:" + https.getAddress().getPort() + "/secret.mp4", "secret.mp4"));
        } finally {
            https.stop(0);
        }
        String[] left = downloads.list();
        // A null list covers a Downloads folder that was never created.
        assertTrue(left == null || left.length == 0);
    }

    @Test
    public void permissionResultsReachTheCurrentRequester() {
        MainActivity main = main(null);
        List<String> outcomes = new ArrayList<>();
        PermissionRequester requester = new PermissionRequester(main) {
            public void onShowRationale() { outcomes.add("rationale"); }
            public void onGranted() { outcomes.add("granted"); }
            public void onDenied() { outcomes.add("denied"); }
            public void onPermanentlyDenied() { outcomes.add("permanently denied"); }
        };
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        requester.requestPermission(WRITE_EXTERNAL_STORAGE, 7);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, false);
        requester.requestPermission(WRITE_EXTERNAL_STORAGE, 7);
        assertEquals(7, shadowOf(main).getLastRequestedPermission().requestCode);
        main.onRequestPermissionsResult(7, STORAGE, new int[]{PERMISSION_DENIED});
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        main.onRequestPermissionsResult(7, STORAGE, new int[]{PERMISSION_DENIED});
        main.onRequestPermissionsResult(7, STORAGE, new int[]{PERMISSION_GRANTED});
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE);
        requester.requestPermission(WRITE_EXTERNAL_STORAGE, 7);
        requester.requestPermission(READ_EXTERNAL_STORAGE, 8);
        // The first request, made while a rationale is due, reports rationale; the second, with
        // none due, sends request 7. A denial while no rationale is due reads as permanently
        // denied, and one with a rationale due reads as denied. A granted result reads as granted;
        // once the permission is held, a request answers granted at once. Request 8 gets no
        // result, so it adds nothing and the list ends at five.
        assertEquals(Arrays.asList("rationale", "permanently denied", "denied", "granted", "granted"), outcomes);
    }
}
