/*
 * Records pages by appending to a private file from any context, and rebuilds the list from that
 * file each time the view is created. urls and adapter.items are filled in step, so a row's
 * position is also its address's position. Each line is inserted at the front as it is read, which
 * reverses the file so the newest page comes first.
 */
package app.ui.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.ui.MainActivityFragment;
import app.ui.TextListAdapter;

import meldadex.snaptubevideos.downloader.BrowserActivity;
import meldadex.snaptubevideos.downloader.MainActivity;
import meldadex.snaptubevideos.downloader.VDApp;

/**
 * The History overlay: the pages that the browser finished loading, newest first. Tapping one opens
 * it in BrowserActivity. The pages are kept in a private file, a line each: address, tab, title.
 */
public class HistoryFragment extends MainActivityFragment implements MainActivity.NavigationCallback {

    public static final String FILE = "history.txt";

    /**
     * Kept parallel to adapter.items, so a tap gets the bare address without the title.
     */
    public final List<String> urls = new ArrayList<String>();
    public final TextListAdapter adapter = new TextListAdapter() {
        @Override
        public void onItemClick(int position) {
            Z(new Intent(e(), BrowserActivity.class).putExtra("url", urls.get(position)));
        }
    };

    public static void addPage(Context context, String url, String title) {
        try (OutputStream out = context.openFileOutput(FILE, Context.MODE_APPEND)) {
            out.write((url + "\t" + (title == null ? "" : title) + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e("VDHistory", "page not recorded", e);
        }
    }

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // register for navigation callbacks
        VDApp.instance.navigationCallback = this;
        // Both lists outlive the view, so without clearing them each rebuild would duplicate every
        // row.
        urls.clear();
        adapter.items.clear();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(e().openFileInput(FILE), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                String[] page = line.split("\t", 2);
                urls.add(0, page[0]);
                adapter.items.add(0, page.length < 2 || page[1].isEmpty() ? page[0] : page[1] + "\n" + page[0]);
            }
        } catch (IOException e) {
            // No page recorded yet.
        }
        return adapter.newList(e());
    }
}
