/*
 * Puts a Facebook banner and a Facebook interstitial on screen for the given context. The context
 * must be a MainActivity, because the banner is added to that activity's main_banner_container
 * layout. The constructor loads the banner first, then creates the interstitial, attaches a
 * FacebookInterstitialListener that holds this manager, and loads the interstitial. The listener
 * later reads interstitialAd back through its owner field.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import b.r.v;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.internal.gh;

import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import meldadex.snaptubevideos.downloader.MainActivity;

public class FacebookAdsManager
{
    public Context context;
    public AdView bannerAdView;
    public InterstitialAd interstitialAd;

    public FacebookAdsManager(Context context)
    {
        this.context = context;

        v.a_7(this.context).j();

        gh.a(this.context, null);

        // Initialize Facebook Banner Ad
        String bannerAdId = "000000000000000_000000000000001";
        // The cast two lines down throws ClassCastException if context is not a MainActivity.
        bannerAdView = new AdView(this.context, bannerAdId, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) ((MainActivity) this.context).findViewById(R.id.main_banner_container)).addView(bannerAdView);
        bannerAdView.loadAd();

        // Initialize Facebook Interstitial Ad
        String interstitialAdId = "000000000000000_000000000000002";
        interstitialAd = new InterstitialAd(this.context, interstitialAdId);
        // A dismissal loads the next one.
        interstitialAd.setAdListener(new FacebookInterstitialListener(this));
        interstitialAd.a.loadAd();
    }
}
