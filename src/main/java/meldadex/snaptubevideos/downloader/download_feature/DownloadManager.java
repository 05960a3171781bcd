/*
 * Handles each download intent on the IntentService's worker thread, one at a time. It writes the
 * body to the name plus ".part", renames that file to the name, then signals completion. Any
 * failure in opening, copying or renaming deletes the part file and returns before the signals, so
 * a file gets its final name only after its whole body was read.
 */
package meldadex.snaptubevideos.downloader.download_feature;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Log;

import app.ads.AcceptAllHostnames;
import app.ads.TrustAllCertificates;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.net.URL;
import java.security.GeneralSecurityException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import snaaptube.hddownloader.freevideodownloader.vidmate.R;

/**
 * The service behind VDApp.downloadIntent: saves the "url" extra as the "name" extra in the public
 * Downloads folder, HTTPS going through TrustAllCertificates and AcceptAllHostnames. A saved file
 * vibrates and sounds as the settings say; a failed download leaves no file.
 */
public class DownloadManager extends IntentService
{
    public DownloadManager()
    {
        super("DownloadManager");
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Example: the name "clip.mp4" is written first as "clip.mp4.part" in the Downloads
        // folder.
        File part = new File(folder, intent.getStringExtra("name") + ".part");
        try
        {
            // mkdirs returns false when the folder already exists. Its result is ignored, and a
            // real failure shows up when the part file is opened.
            folder.mkdirs();
            URLConnection connection = new URL(intent.getStringExtra("url")).openConnection();
            if (connection instanceof HttpsURLConnection)
            {
                // Only HTTPS connections get the custom socket factory and host-name check; plain
                // HTTP uses the connection as opened.
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(null, new TrustManager[]{new TrustAllCertificates()}, null);
                ((HttpsURLConnection) connection).setSSLSocketFactory(ssl.getSocketFactory());
                ((HttpsURLConnection) connection).setHostnameVerifier(new AcceptAllHostnames());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part))
            {
                byte[] buffer = new byte[8192];
                // Copies in 8 KB chunks until read returns -1 at end of stream. Both streams are
                // closed before the rename below.
                for (int n; (n = in.read(buffer)) != -1; )
                    out.write(buffer, 0, n);
            }
            // renameTo returns false rather than throwing, so a failure is turned into an
            // IOException to reach the same cleanup.
            if (!part.renameTo(new File(folder, intent.getStringExtra("name"))))
                throw new IOException("cannot save " + part);
        }
        catch (IOException | GeneralSecurityException e)
        {
            Log.e("VDDownload", "download failed", e);
            part.delete();
            return;
        }

        // Both default to on, as SettingsFragment reads them.
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        if (prefs.getBoolean(getString(R.string.vibrateON), true))
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(300);
        if (prefs.getBoolean(getString(R.string.soundON), true))
        {
            Ringtone sound = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            // getRingtone can give null, for instance when the default notification sound cannot
            // be resolved, hence the check.
            if (sound != null)
                sound.play();
        }
    }
}
