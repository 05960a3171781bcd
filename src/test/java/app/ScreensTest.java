package app;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;

import app.ui.ExitDialogFragment;
import c.c.b.b.e.a.a90;
import meldadex.snaptubevideos.downloader.MainActivity;
import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bottom navigation, Back, the exit sheet and the settings. */
public class ScreensTest extends AppCase {

    /**
     * Tags of the fragments the bottom navigation adds over the home screen; assertOnly expects
     * exactly the one it is given, or none when given null.
     */
    private static final String[] OVERLAYS = {"Downloads", "History", "Settings"};

    private static void assertOnly(MainActivity main, String shown) {
        for (String tag : OVERLAYS)
            assertEquals(tag, tag.equals(shown), main.fragmentManager.b(tag) != null);
    }

    private static ExitDialogFragment exitSheet(MainActivity main) {
        // The sheet is tagged with its class's simple name; null means it is not shown.
        return (ExitDialogFragment) main.fragmentManager.b(ExitDialogFragment.class.getSimpleName());
    }

    private String storePage(String scheme) {
        return scheme + "details?id=" + app.getPackageName();
    }

    /** Makes starting an activity that nothing takes fail, with a browser for web links. */
    private void onlyABrowser(MainActivity main, String... webLinks) {
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the given web links resolve, to a made-up browser activity, so the code's fallback
        // can be started.
        for (String link : webLinks)
            shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), browser);
    }

    @Test
    public void navigationShowsOneOverlayAndHomeRemovesThem() {
        MainActivity main = main(null);
        main.bottomNav.setSelectedItemId(R.id.navigation_downloads);
        assertOnly(main, "Downloads");
        // Clicking the third item view, not setSelectedItemId, checks that a tap goes the same way
        // and lands on History.
        main.bottomNav.getChildAt(2).performClick();
        assertOnly(main, "History");
        main.bottomNav.setSelectedItemId(R.id.navigation_settings);
        assertOnly(main, "Settings");
        main.bottomNav.setSelectedItemId(R.id.navigation_home);
        assertOnly(main, null);
    }

    @Test
    public void backFromAnOverlayReturnsHomeThenOpensTheExitSheet() {
        MainActivity main = main(null);
        main.bottomNav.setSelectedItemId(R.id.navigation_settings);
        // The first Back only closes the overlay; the exit sheet must not appear until Back is
        // pressed on the home screen.
        main.onBackPressed();
        assertOnly(main, null);
        assertNull(exitSheet(main));
        main.onBackPressed();
        assertTrue(exitSheet(main).e0.isShowing());
    }

    @Test
    public void exitSheetRatesInTheStoreAndExits() {
        MainActivity main = main(null);
        main.onBackPressed();
        Dialog sheet = exitSheet(main).e0;
        sheet.findViewById(R.id.layoutRateUs).performClick();
        // checkActivities is still off, so the market link is simply recorded as started.
        assertEquals(storePage("market://"), shadowOf(main).getNextStartedActivity().getDataString());

        onlyABrowser(main, storePage("https://play.google.com/store/apps/"));
        // The market link now has no handler, so the same click must fall back to the web page.
        sheet.findViewById(R.id.layoutRateUs).performClick();
        assertEquals(storePage("https://play.google.com/store/apps/"), shadowOf(main).getNextStartedActivity().getDataString());

        sheet.findViewById(R.id.layoutExit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void exitSheetShowsTheNativeAdsAssets() {
        MainActivity main = main(null);
        a90 ad = new a90();
        ad.a = () -> "Headline";
        ad.body = "Body";
        // The sheet reads the ad from this static field when it opens; it is expected to show
        // Headline and Body from it.
        MainActivity.sNativeAd = ad;
        main.onBackPressed();
        Dialog sheet = exitSheet(main).e0;
        assertEquals("Headline", ((TextView) sheet.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals("Body", ((TextView) sheet.findViewById(R.id.ad_body)).getText().toString());
        // No call to action, price or icon is set: the call-to-action view keeps its space as
        // INVISIBLE, while price and icon are GONE.
        assertEquals(View.INVISIBLE, sheet.findViewById(R.id.ad_call_to_action).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.ad_price).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.ad_app_icon).getVisibility());

        sheet.cancel();
        idle();
        // Cancelling the dialog and idling must also remove the sheet's fragment.
        assertNull(exitSheet(main));
        // sNativeAd is static, so it is cleared here; otherwise later tests would open the sheet
        // with this ad.
        MainActivity.sNativeAd = null;
    }

    @Test
    public void settingsSwitchesAreStoredAndReadBack() {
        MainActivity main = main(null);
        main.bottomNav.setSelectedItemId(R.id.navigation_settings);
        ((Switch) main.findViewById(R.id.vibrateSwitch)).setChecked(false);
        // The read defaults to true, so only a stored false passes, proving the switch wrote at
        // once.
        assertFalse(settings.getBoolean(app.getString(R.string.vibrateON), true));
        main.bottomNav.setSelectedItemId(R.id.navigation_home);
        // Leaving and coming back rebuilds the settings screen, so the switch state must come from
        // storage.
        main.bottomNav.setSelectedItemId(R.id.navigation_settings);
        assertFalse(((Switch) main.findViewById(R.id.vibrateSwitch)).isChecked());
        // The sound switch was never touched and reads as on.
        assertTrue(((Switch) main.findViewById(R.id.soundSwitch)).isChecked());
    }

    @Test
    public void settingsLinksOpenTheStoreTheShareSheetAndThePrivacyPolicy() {
        MainActivity main = main(null);
        main.bottomNav.setSelectedItemId(R.id.navigation_settings);
        main.findViewById(R.id.moreApp).performClick();
        assertEquals(storePage("market://"), shadowOf(main).getNextStartedActivity().getDataString());
        // Both the store web page and the privacy link resolve, so the next two buttons are
        // expected to open them in the browser.
        onlyABrowser(main, storePage("https://play.google.com/store/apps/"), app.getString(R.string.privacy_policy_link));
        main.findViewById(R.id.rateApp).performClick();
        assertEquals(storePage("https://play.google.com/store/apps/"), shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.privacyPolicy).performClick();
        assertEquals(app.getString(R.string.privacy_policy_link), shadowOf(main).getNextStartedActivity().getDataString());

        // Checking is turned off again so the share intent is recorded without a handler for it.
        shadowOf(app).checkActivities(false);
        main.findViewById(R.id.shareApp).performClick();
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must begin with share_msg; what follows it is not checked.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(app.getString(R.string.share_msg)));

        main.findViewById(R.id.btn_settings_back).performClick();
        assertOnly(main, null);
    }
}
