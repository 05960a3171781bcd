package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import c.c.b.b.a.l.a_2;
import c.c.b.b.a.l.j;

/** Stand-in for the ads library's native ad view: keeps the asset views that it is given and hands them back. */
public class UnifiedNativeAdView extends FrameLayout
{
    private View headline, body, callToAction, icon, price, starRating, store, advertiser;
    public MediaView mediaView;
    public j nativeAd;

    public UnifiedNativeAdView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setMediaView(MediaView view) { mediaView = view; }
    public void setHeadlineView(View view) { headline = view; }
    public void setBodyView(View view) { body = view; }
    public void setCallToActionView(View view) { callToAction = view; }
    public void setIconView(View view) { icon = view; }
    public void setPriceView(View view) { price = view; }
    public void setStarRatingView(View view) { starRating = view; }
    public void setStoreView(View view) { store = view; }
    public void setAdvertiserView(View view) { advertiser = view; }
    public void setAdChoicesView(a_2 view) { addView(view); }
    /**
     * The real view registers the ad here for clicks and impressions; this stub only stores it.
     */
    public void setNativeAd(j ad) { nativeAd = ad; }

    public View getHeadlineView() { return headline; }
    public View getBodyView() { return body; }
    public View getCallToActionView() { return callToAction; }
    public View getIconView() { return icon; }
    public View getPriceView() { return price; }
    public View getStarRatingView() { return starRating; }
    public View getStoreView() { return store; }
    public View getAdvertiserView() { return advertiser; }
}
