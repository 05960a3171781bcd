package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the Facebook ads library's banner view: loadAd loads no ad, so it stays empty. */
public class AdView extends FrameLayout implements Ad
{
    public AdView(Context context, String placementId, AdSize size)
    {
        super(context);
    }

    public void loadAd()
    {
    }
}
