/*
 * Receives the Facebook interstitial callbacks for one FacebookAdsManager. Only a dismissal does
 * anything: it loads the owner's interstitial again, so that a fresh ad is ready for the next
 * showing. All other callbacks are ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialListener implements InterstitialAdListener
{
    public final FacebookAdsManager owner;

    public FacebookInterstitialListener(FacebookAdsManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        owner.interstitialAd.a.loadAd();
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }
}
