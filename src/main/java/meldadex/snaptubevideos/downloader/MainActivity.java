/*
 * Main screen of the app. It keeps a browser HomeFragment under the tag "BM", uses a bottom
 * navigation bar to swap Downloads, History and Settings fragments into main_content, turns text
 * typed in the search bar into a URL, and sets up ads according to the adMode string. onCreate
 * builds the views and ads. onStart loads any URL the activity was opened with and starts an
 * ad-filter refresh when the stored date differs from today. onBackPressed closes open fragments
 * first, then the home content, then offers an exit dialog.
 */
package meldadex.snaptubevideos.downloader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.a.k.h;
import b.k.a.k;
import b.r.v;

import c.c.b.b.a.l.j;
import c.c.b.b.e.a.b10;
import c.c.b.b.e.a.f10;
import c.c.b.b.e.a.i90;
import c.c.b.b.e.a.l10;
import c.c.b.b.e.a.oe0;
import c.c.b.b.e.a.r00;
import c.c.b.b.e.a.r60;
import c.c.b.b.e.a.v10;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.ads.FacebookAdsManager;
import app.ads.GoogleAdsManager;
import app.ui.AdFailedListener;
import app.ui.AdLoadedListener;
import app.ui.ExitDialogFragment;
import app.ui.SearchTextWatcher;
import app.ui.SettingsFragment;
import app.ui.VideoSitesAdapter;
import app.ui.browser.AdFilterManager;
import app.ui.browser.AdFilterUpdateThread;
import app.ui.browser.HomeFragment;
import app.ui.downloads.list.DownloadsFragment;
import app.ui.history.HistoryFragment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import snaaptube.hddownloader.freevideodownloader.vidmate.R;

public class MainActivity extends h implements
        View.OnClickListener,
        TextView.OnEditorActionListener
{
    public static j sNativeAd;
    /**
     * Stored on VDApp.instance. onBackPressed calls onNavigate before switching to the home item,
     * so the field must be set by then or the call throws NullPointerException.
     */
    public interface NavigationCallback
    {
        void onNavigate();
    }
    /**
     * Looked up by the tag "BM" in onCreate, so a recreated activity reuses the fragment the
     * manager restored instead of adding a second one.
     */
    public HomeFragment homeFragment;
    public Uri intentData;
    public b.k.a.j fragmentManager;
    public BottomNavigationView bottomNav;
    public EditText searchBar;
    public ImageView searchButton;
    public String adMode;
    /**
     * Only one of these two managers is created, chosen by adMode; the other stays null.
     */
    public GoogleAdsManager adsManager;
    public FacebookAdsManager facebookAds;
    /**
     * Set by PermissionRequester's constructor. onRequestPermissionsResult calls through it, so a
     * permission result that arrives before any requester exists throws NullPointerException.
     */
    public b.h.d.a_2.b_2 permissionCallback;
    /**
     * Read and cleared by onBackPressed, which hides home_content while it is true; this class
     * never sets it to true.
     */
    public boolean homeContentVisible;
    /**
     * Home clears every tagged fragment so the browser beneath shows through. Each of the other
     * items clears the rest and shows its own fragment. An id not listed here returns false.
     */
    public BottomNavigationView.b_2 navListener = item -> {
        switch (item.getItemId())
        {
            case R.id.navigation_home:
                detachAllFragments(this);
                return true;
            case R.id.navigation_settings:
                showSettings(this);
                return true;
            case R.id.navigation_downloads:
                showDownloads(this);
                return true;
            case R.id.navigation_history:
                showHistory(this);
                return true;
        }
        return false;
    };

    public MainActivity()
    {
        new c.c.b.b.a.c_2.a_2().a();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hide title at the top or just put code before setContentView
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // For status bar color
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = this.getWindow();
            // Context.getColor(int) exists only from API 23, so older versions read the color
            // through Resources instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                window.setStatusBarColor(this.getColor(R.color.colorPrimary));
            else
                window.setStatusBarColor(this.getResources().getColor(R.color.colorPrimary));
        }

        setContentView(R.layout.activity_main);

        // Google AdMob Application ID
        v.Q(this, "ca-app-pub-0000000000000000~0000000000");

        // Check if the user is opening the app from a URL
        this.intentData = this.getIntent().getData();

        // Initialize fragment manager
        this.fragmentManager = this.j();

        // Initialize browsing fragment
        this.homeFragment = (HomeFragment) this.j().b("BM");
        // Null means no "BM" fragment was restored, as on first launch. After a configuration
        // change the manager brings the fragment back and this branch is skipped.
        if (this.homeFragment == null)
        {
            b.k.a.a_2 fragmentTransaction = new b.k.a.a_2((k) this.fragmentManager);
            this.homeFragment = new HomeFragment();
            fragmentTransaction.f(R.id.home_content, this.homeFragment, "BM", 1);
            fragmentTransaction.b();
        }

        // Initialize bottom navigation
        this.bottomNav = this.findViewById(R.id.nav_view);
        this.bottomNav.setOnNavigationItemSelectedListener(this.navListener);
        // A null tint list shows the icons in their own colors instead of a uniform tint.
        this.bottomNav.setItemIconTintList(null);

        // Initialize search URL bar
        this.searchButton = findViewById(R.id.btn_search);
        this.searchBar = findViewById(R.id.et_search_bar);
        SearchTextWatcher searchBarTextHandler = new SearchTextWatcher(this);
        this.searchBar.addTextChangedListener(searchBarTextHandler);
        // The IME action and the search button both end in the same URL-building rule, in
        // onEditorAction and onClick.
        this.searchBar.setOnEditorActionListener(this);
        this.searchButton.setOnClickListener(this);

        // Initialize video sites list
        RecyclerView videoSites = this.findViewById(R.id.rvVideoSitesList);
        // Four columns per row.
        videoSites.setLayoutManager(new GridLayoutManager(this, 4));
        videoSites.setAdapter(new VideoSitesAdapter(this));

        this.adMode = this.getString(R.string.adMode); // Modes (0 = Facebook, otherwise Google)
        if (this.adMode.equals("0"))
            this.facebookAds = new FacebookAdsManager(this);
        else
            this.adsManager = new GoogleAdsManager(this);

        /* ---------------------------------------------------------------- START - Initialize Google AdMob Native Ad -------------------------------------------------------------------- */
        v.p(this, "context cannot be null");
        b10 adClient = l10.c();
        oe0 adapterCreator = new oe0();
        v10 adLoaderBuilder = b10.a(this, false, new f10(adClient, this, "ca-app-pub-0000000000000000/0000000003", adapterCreator));

        AdLoadedListener adLoadedListener = new AdLoadedListener(this);
        // Each builder step catches RemoteException separately, so a failed listener or options
        // step still lets the loader be built with the remaining settings.
        try {
            adLoaderBuilder.b2(new i90(adLoadedListener));
        } catch (RemoteException e) {
            v.S1("Failed to add google native ad listener", e);
        }

        AdFailedListener adFailedListener = new AdFailedListener(this);
        try {
            adLoaderBuilder.V0(new r00(adFailedListener));
        } catch (RemoteException e) {
            v.S1("Failed to set AdListener.", e);
        }

        c.c.b.b.a.l.c_2 nativeOptions = new c.c.b.b.a.l.c_2.a_2().a();

        try {
            adLoaderBuilder.K2(new r60(nativeOptions));
        } catch (RemoteException e) {
            v.S1("Failed to specify native ad options", e);
        }

        // Stays null if building throws, and the load below is then skipped.
        c.c.b.b.a.b_2 adLoader = null;
        try {
            adLoader = new c.c.b.b.a.b_2(this, adLoaderBuilder.a2());
        } catch (RemoteException e) {
            v.O1("Failed to build AdLoader.", e);
        }
        if (adLoader != null)
            adLoader.a(new c.c.b.b.a.c_2.a_2().a());
        /* ---------------------------------------------------------------- END - Initialize Google AdMob Native Ad -------------------------------------------------------------------- */
    }

    /**
     * Runs on every start, not only the first, so the date check repeats each time the activity
     * returns to the foreground.
     */
    @Override
    public void onStart()
    {
        super.onStart();

        // intentData is captured once in onCreate and cleared once loaded, so a later start keeps
        // the page that the user has moved on to.
        if (this.intentData != null)
        {
            this.homeFragment.loadUrl(this.intentData.toString());
            this.intentData = null;
        }
        AdFilterManager adFilterManager = this.homeFragment.adFilterManager;
        // Objects.requireNonNull makes a null here fail at once with NullPointerException, before
        // the preferences are touched.
        Context applicationContext = Objects.requireNonNull(this.homeFragment.e());
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("settings", Context.MODE_PRIVATE);
        // Formatted as day, month and four-digit year separated by spaces. The stored string
        // defaults to empty, which never equals a formatted date, so a first start with no saved
        // value always starts the refresh.
        String today = new SimpleDateFormat("dd MM yyyy", Locale.getDefault()).format(new Date());
        Log.d("VDDebug", "update: " + today + " " + sharedPreferences.getString(applicationContext.getString(R.string.adFiltersLastUpdated), ""));
        if (!today.equals(sharedPreferences.getString(applicationContext.getString(R.string.adFiltersLastUpdated), ""))) {
            // Back presses and outside touches cannot close the dialog. It is handed to the update
            // thread, and nothing in this method dismisses it.
            AlertDialog dialog = new AlertDialog.Builder(applicationContext).create();
            dialog.setMessage("Updating. Please wait...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // today goes to the thread together with the preferences and the dialog; this method
            // writes nothing back to the preferences itself.
            final AdFilterUpdateThread update = new AdFilterUpdateThread(adFilterManager, dialog, applicationContext, sharedPreferences, today);
            update.start();
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    /**
     * Finds the fragment by tag and, if present, commits a transaction carrying an operation with
     * code 3 on it; an absent fragment makes this a no-op. The next three methods repeat the same
     * pattern for the tags History, Whatsapp and Settings.
     */
    public final void detachDownloads()
    {
        b.k.a.e f = fragmentManager.b("Downloads");
        if (f != null)
        {
            b.k.a.a_2 transaction = new b.k.a.a_2((k) this.fragmentManager);
            transaction.c(new b.k.a.a_2.a_3(3, f));
            transaction.b();
        }
    }

    public final void detachHistory()
    {
        b.k.a.e f = fragmentManager.b("History");
        if (f != null)
        {
            b.k.a.a_2 transaction = new b.k.a.a_2((k) this.fragmentManager);
            transaction.c(new b.k.a.a_2.a_3(3, f));
            transaction.b();
        }
    }

    public final void detachWhatsapp()
    {
        b.k.a.e f = fragmentManager.b("Whatsapp");
        if (f != null)
        {
            b.k.a.a_2 transaction = new b.k.a.a_2((k) this.fragmentManager);
            transaction.c(new b.k.a.a_2.a_3(3, f));
            transaction.b();
        }
    }

    public final void detachSettings()
    {
        b.k.a.e f = fragmentManager.b("Settings");
        if (f != null)
        {
            b.k.a.a_2 transaction = new b.k.a.a_2((k) this.fragmentManager);
            transaction.c(new b.k.a.a_2.a_3(3, f));
            transaction.b();
        }
    }

    /**
     * Used for the home item. All four lookups run, and each does nothing when its fragment is
     * absent.
     */
    public static void detachAllFragments(MainActivity activity)
    {
        activity.detachDownloads();
        activity.detachHistory();
        activity.detachWhatsapp();
        activity.detachSettings();
    }

    /**
     * Clears the other three tags, then adds a new DownloadsFragment to main_content only if none
     * exists under its tag, so selecting Downloads again does not stack a second copy.
     */
    public static void showDownloads(MainActivity activity)
    {
        activity.detachHistory();
        activity.detachWhatsapp();
        activity.detachSettings();
        if (activity.fragmentManager.b("Downloads") == null)
        {
            b.k.a.a_2 transaction = new b.k.a.a_2((k) activity.fragmentManager);
            transaction.f(R.id.main_content, new DownloadsFragment(), "Downloads", 1);
            transaction.b();
        }
    }

    /**
     * Same pattern as showDownloads, for the History tag.
     */
    public static void showHistory(MainActivity activity)
    {
        activity.detachDownloads();
        activity.detachWhatsapp();
        activity.detachSettings();
        if (activity.fragmentManager.b("History") == null)
        {
            b.k.a.a_2 transaction = new b.k.a.a_2((k) activity.fragmentManager);
            transaction.f(R.id.main_content, new HistoryFragment(), "History", 1);
            transaction.b();
        }
    }

    /**
     * Same pattern as showDownloads, for the Settings tag.
     */
    public static void showSettings(MainActivity activity)
    {
        activity.detachDownloads();
        activity.detachWhatsapp();
        activity.detachHistory();
        if (activity.fragmentManager.b("Settings") == null)
        {
            b.k.a.a_2 transaction = new b.k.a.a_2((k) activity.fragmentManager);
            transaction.f(R.id.main_content, new SettingsFragment(), "Settings", 1);
            transaction.b();
        }
    }

    @Override
    public void onBackPressed()
    {
        // Any one of the four tagged fragments counts as open. Selecting the home item then fires
        // navListener, which clears all four fragments.
        if (this.fragmentManager.b("Downloads") != null || this.fragmentManager.b("History") != null || this.fragmentManager.b("Whatsapp") != null || this.fragmentManager.b("Settings") != null)
        {
            VDApp.instance.navigationCallback.onNavigate();
            this.bottomNav.setSelectedItemId(R.id.navigation_home);
        }
        else if (this.homeContentVisible)
        {
            this.findViewById(R.id.home_content).setVisibility(View.GONE);
            this.homeContentVisible = false;
        }
        else
        {
            // Reached only when no tagged fragment is open and the home content is already hidden.
            ExitDialogFragment dialogFragment = new ExitDialogFragment();
            k manager = (k) this.j();
            b.k.a.a_2 transaction = new b.k.a.a_2(manager);
            transaction.f(0, dialogFragment, ExitDialogFragment.class.getSimpleName(), 1);
            transaction.e(true);
        }
    }

    // Click listener for the search button
    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.btn_search)
        {
            String url = this.searchBar.getText().toString();
            if (Patterns.WEB_URL.matcher(url).matches())
            {
                if (!url.startsWith("http"))
                    url = "http://" + url;
            }
            else
                url = "https://google.com/search?q=" + Uri.encode(url);
            this.homeFragment.loadUrl(url);
        }
    }

    // Implementing editor action listener for search bar
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Same URL rule as onClick, applied only for the Go action; other editor actions do
        // nothing.
        if (actionId == EditorInfo.IME_ACTION_GO)
        {
            String url = this.searchBar.getText().toString();
            if (Patterns.WEB_URL.matcher(url).matches())
            {
                if (!url.startsWith("http"))
                    url = "http://" + url;
            }
            else
                url = "https://google.com/search?q=" + Uri.encode(url);
            this.homeFragment.loadUrl(url);
        }
        // Returning false leaves the action unconsumed, so the editor still applies its default
        // handling.
        return false;
    }

    // Handle runtime permission callback
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        this.permissionCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
