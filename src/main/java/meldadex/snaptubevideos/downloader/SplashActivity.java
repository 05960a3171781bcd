package meldadex.snaptubevideos.downloader;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import b.a.k.h;
import b.r.v;

import c.c.b.b.a.a_2;

import snaaptube.hddownloader.freevideodownloader.vidmate.R;

/**
 * After a 1000 ms delay, unless the splash has been closed by then, the activity calls f() if
 * interstitialAd.a() is true and opens MainActivity from the later b() callback. Otherwise it
 * opens MainActivity at once.
 */
public class SplashActivity extends h
{
    public c.c.b.b.a.c_2 adRequest = new c.c.b.b.a.c_2.a_2().a();
    public c.c.b.b.a.h interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hide title at the top or just put code before setContentView
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_splash);

        // This activity uses IDs of its own, separate from the ones in MainActivity and
        // GoogleAdsManager.
        v.Q(this, "ca-app-pub-1111111111111111~1111111111");

        // Initialize Google AdMob Interstitial Ad
        interstitialAd = new c.c.b.b.a.h(this);
        interstitialAd.d("ca-app-pub-1111111111111111/1111111112");
        interstitialAd.b(adRequest);
        interstitialAd.c(new a_2()
        {
            /**
             * Called when the interstitial ad is closed.
             */
            @Override
            public void b()
            {
                // Code to be executed when the interstitial ad is closed.
                interstitialAd.b(adRequest);
            }
        });
        // A Handler created in onCreate binds to the main looper, so run executes on the UI
        // thread.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                if (isFinishing() || isDestroyed())
                    return;
                if (interstitialAd.a())
                    interstitialAd.f();
                else
                {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    finish();
                }
                // Replaces the reloading listener set in onCreate, so from now on b() opens
                // MainActivity instead of loading again.
                interstitialAd.c(new a_2()
                {
                    @Override
                    public void b()
                    {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
}
