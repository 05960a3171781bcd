/*
 * Hosts a HomeFragment in R.id.container under the tag "BM" and asks it to load the URL taken from
 * the launching intent's "url" extra. The fragment transaction is committed before loadUrl is
 * called. If the intent has no extras, or no url extra, Objects.requireNonNull throws
 * NullPointerException from onCreate.
 */
package meldadex.snaptubevideos.downloader;

import android.os.Bundle;
import android.util.Log;

import b.a.k.h;
import b.k.a.a_2;
import b.k.a.j;
import b.k.a.k;

import java.util.Objects;

import app.ui.browser.HomeFragment;

import snaaptube.hddownloader.freevideodownloader.vidmate.R;

public class BrowserActivity extends h
{
    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);

        HomeFragment homeFragment = new HomeFragment();
        j fragmentManager = super.j();
        a_2 fragmentTransaction = new a_2((k) fragmentManager);
        fragmentTransaction.f(R.id.container, homeFragment, "BM", 2);
        fragmentTransaction.b();

        Bundle extras = Objects.requireNonNull(getIntent().getExtras());
        final String url = extras.getString("url");

        Log.e("VDBrowser",Objects.requireNonNull(url));

        homeFragment.loadUrl(url);
    }
}
