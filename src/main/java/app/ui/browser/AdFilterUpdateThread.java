/*
 * Runs the fetch off the main thread, where network use is not allowed. The dialog it is given
 * stays open until the post at the end of run closes it. The date is written only after update has
 * both parsed and stored the list.
 */
package app.ui.browser;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import snaaptube.hddownloader.freevideodownloader.vidmate.R;

/**
 * The daily ad-filter update: fetches the list, hands it to the manager, records today under
 * adFiltersLastUpdated and closes the dialog on the main thread. A failed fetch closes the dialog
 * and records nothing, so the next start tries again. The list's address is the adFiltersUrl
 * setting, by default R.string.adFiltersUrl.
 */
public class AdFilterUpdateThread extends Thread {

    public final AdFilterManager manager;
    public final Dialog dialog;
    public final Context context;
    public final SharedPreferences preferences;
    public final String today;

    public AdFilterUpdateThread(AdFilterManager manager, Dialog dialog, Context context, SharedPreferences preferences, String today) {
        this.manager = manager;
        this.dialog = dialog;
        this.context = context;
        this.preferences = preferences;
        this.today = today;
    }

    @Override
    public void run() {
        // A stored adFiltersUrl overrides the built-in address; the tests point it at a local
        // server this way.
        String url = preferences.getString("adFiltersUrl", context.getString(R.string.adFiltersUrl));
        try (InputStream list = new URL(url).openStream()) {
            manager.update(list, true);
            // commit writes synchronously, which blocks only this background thread.
            preferences.edit().putString(context.getString(R.string.adFiltersLastUpdated), today).commit();
        } catch (IOException e) {
            Log.e("VDDebug", "ad filter update failed", e);
        }
        // Reached on success and failure alike. The dismiss is posted because a dialog must be
        // touched on the main thread.
        new Handler(Looper.getMainLooper()).post(dialog::dismiss);
    }
}
