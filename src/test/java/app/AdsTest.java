/*
 * Checks that each ad manager puts its banner in main_banner_container and that firing the
 * interstitial's close event triggers a new load. Each test swaps in a listener subclass whose
 * failure callback counts its calls, fires the event by hand, and expects exactly one call,
 * because the new load brings no ad and reports a failure.
 */
package app;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

import org.junit.Test;

import app.ads.FacebookAdsManager;
import app.ads.FacebookInterstitialListener;
import app.ads.GoogleAdsManager;
import app.ads.InterstitialLoadListener;
import meldadex.snaptubevideos.downloader.MainActivity;
import snaaptube.hddownloader.freevideodownloader.vidmate.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The ad managers on the stand-ins, which load no ad. */
public class AdsTest extends AppCase {

    @Test
    public void googleBannerLandsInTheContainerAndAClosedInterstitialLoadsAgain() {
        MainActivity main = main(null);
        GoogleAdsManager ads = main.adsManager;
        View container = main.findViewById(R.id.main_banner_container);
        assertSame(container, ads.bannerAdView.getParent());
        assertTrue(ads.interstitialAd.listener instanceof InterstitialLoadListener);

        // A one-element array, so the anonymous listener can change the count; a plain local would
        // have to be effectively final.
        int[] loads = {0};
        ads.interstitialAd.c(new InterstitialLoadListener(ads) {
            @Override
            public void c(int errorCode) {
                loads[0]++;
            }
        });
        ads.interstitialAd.listener.b();
        assertEquals(1, loads[0]);
    }

    @Test
    public void facebookBannerLandsInTheContainerAndADismissedInterstitialLoadsAgain() {
        MainActivity main = main(null);
        FacebookAdsManager ads = new FacebookAdsManager(main);
        assertSame(main.findViewById(R.id.main_banner_container), ads.bannerAdView.getParent());
        // The manager installs its own FacebookInterstitialListener, whose owner field points back
        // to it.
        assertSame(ads, ((FacebookInterstitialListener) ads.interstitialAd.listener).owner);

        int[] loads = {0};
        ads.interstitialAd.setAdListener(new FacebookInterstitialListener(ads) {
            @Override
            public void onError(Ad ad, AdError adError) {
                loads[0]++;
            }
        });
        ads.interstitialAd.listener.onInterstitialDismissed(ads.interstitialAd);
        assertEquals(1, loads[0]);
    }
}
