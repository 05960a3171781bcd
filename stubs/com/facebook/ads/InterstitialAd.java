package com.facebook.ads;

import android.content.Context;

/** Stand-in for the Facebook ads library's interstitial: a is the part that loads; a load loads no ad and reports an error to the listener that is set. */
public class InterstitialAd implements Ad
{
    public final InterstitialAd a = this;
    public InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId)
    {
    }

    public void setAdListener(InterstitialAdListener listener)
    {
        this.listener = listener;
    }

    public void loadAd()
    {
        // The real ad reports onAdLoaded or onError later, off this call; this stub calls onError
        // inside loadAd itself, and never reports a loaded ad.
        if (listener != null)
            listener.onError(this, new AdError());
    }
}
