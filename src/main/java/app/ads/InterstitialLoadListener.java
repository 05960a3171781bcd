package app.ads;

/**
 * Holds the manager so each callback can reuse its shared adRequest.
 */
public class InterstitialLoadListener extends c.c.b.b.a.a_2
{
    public final GoogleAdsManager owner;

    public InterstitialLoadListener(GoogleAdsManager owner)
    {
        this.owner = owner;
    }

    @Override
    public void b()
    {
        // Code to be executed when the interstitial ad is closed.
        owner.interstitialAd.b(owner.adRequest);
    }
}
