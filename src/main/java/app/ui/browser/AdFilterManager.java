/*
 * Holds the set of blocked host names and answers whether a URL's host falls under one of them.
 * update parses a whole list into a fresh set and then swaps it in. Readers on other threads
 * therefore see either the old set or the new one, never a half-built set.
 */
package app.ui.browser;

import android.content.Context;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The ad-filter list: host names, one a line. Lines starting with # are skipped, and of a hosts-file
 * line such as "0.0.0.0 host" the host is taken. The list is kept in a private file, so a later
 * start blocks without fetching it again.
 */
public class AdFilterManager {

    public static final String FILE = "adfilters.txt";

    public final Context context;
    /**
     * Volatile, so a set replaced by update on the fetching thread is seen by the threads that
     * call isListed.
     */
    public volatile Set<String> hosts = new HashSet<String>();

    public AdFilterManager(Context context) {
        this.context = context.getApplicationContext();
        try (InputStream stored = this.context.openFileInput(FILE)) {
            update(stored, false);
        } catch (IOException e) {
            // No list stored yet: nothing is blocked until the first update.
        }
    }

    /**
     * Reads a newly fetched list and, when keep is set, stores it for later starts.
     */
    public void update(InputStream list, boolean keep) throws IOException {
        Set<String> listed = new HashSet<String>();
        StringBuilder text = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(list, StandardCharsets.UTF_8));
        for (String line; (line = reader.readLine()) != null; ) {
            // Every line, comments included, is kept as it was read, so the stored file parses the
            // same way on the next start.
            text.append(line).append('\n');
            String[] fields = line.trim().split("\\s+");
            if (!fields[0].isEmpty() && !fields[0].startsWith("#"))
                listed.add(fields[fields.length > 1 ? 1 : 0].toLowerCase(Locale.ROOT));
        }
        if (keep) {
            try (OutputStream out = context.openFileOutput(FILE, Context.MODE_PRIVATE)) {
                out.write(text.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        // Swapped in only after reading and storing succeed, so a failure part-way leaves the
        // previous set in use.
        hosts = listed;
    }

    /**
     * Whether the URL's host, or a domain above it, is listed.
     */
    public boolean isListed(String url) {
        String host = Uri.parse(url).getHost();
        while (host != null) {
            if (hosts.contains(host.toLowerCase(Locale.ROOT)))
                return true;
            // Example: "cdn.ads.example.com" is checked, then "ads.example.com", then
            // "example.com", then "com". A URL with no host, such as "about:blank", gives null and
            // is never listed.
            int dot = host.indexOf('.');
            host = dot < 0 ? null : host.substring(dot + 1);
        }
        return false;
    }
}
