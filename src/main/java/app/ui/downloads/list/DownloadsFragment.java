/*
 * Lists the file names of the public Downloads folder in sorted order through the shared text-row
 * adapter, and renames a file when its row is tapped. refresh rereads the folder after each
 * successful rename, so the list matches the disk. Each view creation registers this fragment as
 * VDApp's navigation callback.
 */
package app.ui.downloads.list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.Arrays;

import app.ads.RenameDialog;
import app.ads.VerticalSpacingDecoration;
import app.ui.MainActivityFragment;
import app.ui.TextListAdapter;

import meldadex.snaptubevideos.downloader.MainActivity;
import meldadex.snaptubevideos.downloader.VDApp;

/**
 * The Downloads overlay: the files of the public Downloads folder by name. Tapping one renames it;
 * an empty name changes nothing.
 */
public class DownloadsFragment extends MainActivityFragment implements MainActivity.NavigationCallback {

    /**
     * The same folder DownloadManager saves into, looked up once when the fragment is made.
     */
    public final File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    public final TextListAdapter adapter = new TextListAdapter() {
        @Override
        public void onItemClick(int position) {
            rename(items.get(position));
        }
    };

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // register for navigation callbacks
        VDApp.instance.navigationCallback = this;
        RecyclerView list = adapter.newList(e());
        list.addItemDecoration(new VerticalSpacingDecoration(e(), LinearLayout.VERTICAL, e().getApplicationContext()));
        refresh();
        return list;
    }

    public void refresh() {
        adapter.items.clear();
        // list() gives null when the folder is missing or unreadable; the list is then left empty
        // rather than failing.
        String[] names = folder.list();
        if (names != null) {
            // Sorted in String order, so capitals come before lowercase: "Zoo.mp4" lists before
            // "apple.mp4".
            Arrays.sort(names);
            adapter.items.addAll(Arrays.asList(names));
        }
        adapter.notifyDataSetChanged();
    }

    public void rename(final String name) {
        new RenameDialog(e(), name) {
            @Override
            public void onNameEntered(String newName) {
                // When renameTo returns false, the list is left as it was.
                if (!newName.isEmpty() && new File(folder, name).renameTo(new File(folder, newName)))
                    refresh();
            }

            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        };
    }
}
