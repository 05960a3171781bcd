package com.facebook.ads.internal;

import android.content.Context;

/** Stand-in for the Facebook ads library's start (shrunk name): starts nothing. */
public class gh
{
    public static void a(Context context, String settings)
    {
    }
}
