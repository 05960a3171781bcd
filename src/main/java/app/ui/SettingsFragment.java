/*
 * Shows the settings screen and reacts to its controls. A inflates the settings layout only on the
 * first call and caches it in settingsView, so later calls return the same view and listeners are
 * attached once. On that first call it also registers this fragment as
 * VDApp.instance.navigationCallback. Three switches mirror boolean keys in the private "settings"
 * SharedPreferences: each is read on setup and written on every toggle. onClick dispatches the
 * back, rate, more, share and privacy views by id, and buildStoreIntent composes the store URIs.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import meldadex.snaptubevideos.downloader.MainActivity;
import meldadex.snaptubevideos.downloader.VDApp;

public class SettingsFragment extends MainActivityFragment implements MainActivity.NavigationCallback, View.OnClickListener {

    /**
     * Null until the first A call; once it is non-null, A stops inflating the layout and wiring
     * listeners again.
     */
    public View settingsView;

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        D = true;


        // instantiate settings view
        if (settingsView == null) {
            settingsView = inflater.inflate(snaaptube.hddownloader.freevideodownloader.vidmate.R.layout.settings, container, false);
            // register for navigation callbacks
            VDApp.instance.navigationCallback = this;

            // retrieve SharedPreferences
            final SharedPreferences prefs = e().getSharedPreferences("settings", Context.MODE_PRIVATE);

            // back button
            ImageView backBtn = settingsView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.btn_settings_back);
            backBtn.setOnClickListener(this);

            // toggle vibration
            Switch vibrSwitch = settingsView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.vibrateSwitch);
            // Missing keys read as true, so on a fresh install vibration starts checked;
            // setChecked runs before the listener is attached, so this initial state writes
            // nothing back.
            vibrSwitch.setChecked(prefs.getBoolean(r(snaaptube.hddownloader.freevideodownloader.vidmate.R.string.vibrateON), true));
            vibrSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // commit writes synchronously on each toggle and its boolean result is
                    // ignored; the key comes from the same string resource used for reading.
                    prefs.edit().putBoolean(r(snaaptube.hddownloader.freevideodownloader.vidmate.R.string.vibrateON), isChecked).commit();
                }
            });

            // toggle sound
            Switch soundSwitch = settingsView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.soundSwitch);
            soundSwitch.setChecked(prefs.getBoolean(r(snaaptube.hddownloader.freevideodownloader.vidmate.R.string.soundON), true));
            soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    prefs.edit().putBoolean(r(snaaptube.hddownloader.freevideodownloader.vidmate.R.string.soundON), isChecked).commit();
                }
            });

            // ad blocker
            Switch adBlockSwitch = settingsView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.adBlockerSwitch);
            // Like the other two switches, the ad-blocker key defaults to true when absent.
            adBlockSwitch.setChecked(prefs.getBoolean(r(snaaptube.hddownloader.freevideodownloader.vidmate.R.string.adBlockON), true));
            adBlockSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    prefs.edit().putBoolean(r(snaaptube.hddownloader.freevideodownloader.vidmate.R.string.adBlockON), isChecked).commit();
                }
            });

            // links
            TextView rateApp = settingsView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.rateApp);
            // All four link views and the back button share this fragment's onClick, which tells
            // them apart by view id.
            rateApp.setOnClickListener(this);
            TextView shareApp = settingsView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.shareApp);
            shareApp.setOnClickListener(this);
            TextView moreApp = settingsView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.moreApp);
            moreApp.setOnClickListener(this);
            TextView privacyPolicy = settingsView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.privacyPolicy);
            privacyPolicy.setOnClickListener(this);
        }

        return settingsView;
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case snaaptube.hddownloader.freevideodownloader.vidmate.R.id.btn_settings_back:
                e().onBackPressed();
                break;

            // Rate and more-apps both open this app's own store listing; the market URI is tried
            // first and, on ActivityNotFoundException, the https store URL.
            case snaaptube.hddownloader.freevideodownloader.vidmate.R.id.rateApp:
            case snaaptube.hddownloader.freevideodownloader.vidmate.R.id.moreApp:

                try {
                    Intent intent = buildStoreIntent("market://details");
                    Z(intent);
                } catch (ActivityNotFoundException anfe) {
                    Intent intent = buildStoreIntent("https://play.google.com/store/apps/details");
                    Z(intent);
                }
                break;

            case snaaptube.hddownloader.freevideodownloader.vidmate.R.id.privacyPolicy:
                // The URL comes from the privacy_policy_link string resource; unlike the store
                // case, nothing catches a failure here.
                String polURL_str = r(snaaptube.hddownloader.freevideodownloader.vidmate.R.string.privacy_policy_link);
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(polURL_str));
                Z(i);
                break;

            case snaaptube.hddownloader.freevideodownloader.vidmate.R.id.shareApp:
                String link = "https://play.google.com/store/apps/details?id=" + e().getPackageName();
                String share_msg = r(snaaptube.hddownloader.freevideodownloader.vidmate.R.string.share_msg) + "\n" + link;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, share_msg);
                sendIntent.setType("text/plain");
                Z(sendIntent);
                break;
        }
    }

    // helper methods

    public final Intent buildStoreIntent(final String baseURL) {
        final String packageName = e().getPackageName();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", baseURL, packageName)));
        // NO_HISTORY keeps the store screen out of the back stack once it is left, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task each time.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return marketIntent;
    }


}
