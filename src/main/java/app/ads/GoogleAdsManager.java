/*
 * Sets up banner and interstitial ad objects for a context that must be a MainActivity, since the
 * banner view is added to its main_banner_container layout. The constructor builds one request
 * object and shares it across three loads: the banner load, the first interstitial load, and the
 * reload that InterstitialLoadListener starts from its b() callback. That listener reaches
 * adRequest and interstitialAd through this owner.
 */
package app.ads;

import android.content.Context;
import android.widget.LinearLayout;

import b.r.v;

import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import meldadex.snaptubevideos.downloader.MainActivity;

public class GoogleAdsManager
{
    public c.c.b.b.a.c_2 adRequest;
    public Context context;
    public c.c.b.b.a.e bannerAdView;
    public c.c.b.b.a.h interstitialAd;

    public GoogleAdsManager(Context context)
    {
        this.adRequest = new c.c.b.b.a.c_2.a_2().a();
        this.context = context;

        // Google AdMob Application ID
        v.Q(this.context, "ca-app-pub-0000000000000000~0000000000");

        // Initialize Google AdMob Banner Ad
        bannerAdView = new c.c.b.b.a.e(this.context);
        bannerAdView.setAdSize(c.c.b.b.a.d_2.j);
        bannerAdView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        ((LinearLayout) ((MainActivity) this.context).findViewById(R.id.main_banner_container)).addView(bannerAdView);
        bannerAdView.a(adRequest);

        // Initialize Google AdMob Interstitial Ad
        interstitialAd = new c.c.b.b.a.h(this.context);
        interstitialAd.d("ca-app-pub-0000000000000000/0000000002");
        interstitialAd.b(adRequest);
        interstitialAd.c(new InterstitialLoadListener(this));
    }
}
