/*
 * Builds the view of a bottom-sheet exit dialog and wires its actions. A inflates
 * fragment_my_dialog and, when MainActivity.sNativeAd is non-null (AdLoadedListener sets it and
 * AdFailedListener clears it), inflates ad_unified into a UnifiedNativeAdView. It then fills or
 * hides each asset view from that ad, hands the ad to the view and places it in adContainer. A
 * also binds the rate-us row to this app's store listing, binds the exit row to finish on e(), and
 * adds a show listener on e0 that resizes the sheet. B relies on adContainer being assigned in A
 * and empties it.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.ads.NoOpAdListener;

import b.r.v;

import c.c.b.b.a.i;
import c.c.b.b.a.l.a_2;
import c.c.b.b.a.l.j;
import c.c.b.b.e.a.a90;
import c.c.b.c.o.b_2;
import c.c.b.c.o.c_2;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

import meldadex.snaptubevideos.downloader.MainActivity;

public class ExitDialogFragment extends c_2
{
    /**
     * Holds the unitads view found in A; it stays null when the layout has no such id, and B
     * empties it.
     */
    public LinearLayout adContainer;

    @Override
    public void H()
    {
        // skips the superclass implementation and only flags the call as made
        H = true;
    }

    @Override
    public void z(Bundle savedInstanceState)
    {
        super.z(savedInstanceState);
        // These are assigned after super.z, so they override anything the superclass set; a0
        // receives the bottom-sheet dialog theme resource.
        Z = 1;
        a0 = snaaptube.hddownloader.freevideodownloader.vidmate.R.style.Theme_Design_BottomSheetDialog;
    }

    @Override
    public View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // The view is inflated with attachToRoot false, so it is not added to container here.
        View view = inflater.inflate(snaaptube.hddownloader.freevideodownloader.vidmate.R.layout.fragment_my_dialog, container, false);

        adContainer = view.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.unitads);

        // The whole ad block is skipped when no ad has arrived or the last one was cleared, and
        // adContainer keeps whatever the layout itself holds.
        if (MainActivity.sNativeAd != null)
        {
            if (adContainer != null)
            {
                // The ad view is inflated with a null parent because it is added to adContainer
                // only after every asset is filled in.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) (R == null ? O(null) : R).inflate(snaaptube.hddownloader.freevideodownloader.vidmate.R.layout.ad_unified, null);

                if (adView != null)
                {
                    // The static field is read once, so every asset below comes from the same ad
                    // object even if a listener replaces sNativeAd meanwhile.
                    j unifiedNativeAd = MainActivity.sNativeAd;

                    // Set the media view.
                    adView.setMediaView(adView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.ad_media));

                    // Set other ad assets.
                    adView.setHeadlineView(adView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.ad_headline));
                    adView.setBodyView(adView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.ad_body));
                    adView.setCallToActionView(adView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.ad_call_to_action));
                    adView.setIconView(adView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.ad_app_icon));
                    adView.setPriceView(adView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.ad_price));
                    adView.setStarRatingView(adView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.ad_stars));
                    adView.setStoreView(adView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.ad_store));
                    // All asset views are registered before the values are filled and before
                    // setNativeAd; the code below casts and dereferences each getter result, so
                    // every one of these ids has to exist in ad_unified.
                    adView.setAdvertiserView(adView.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.ad_advertiser));

                    // The headline is read directly; a remote failure is logged and leaves it empty.
                    String headline = null;
                    try
                    {
                        headline = ((a90) unifiedNativeAd).a.e();
                    }
                    catch (RemoteException e)
                    {
                        v.O1("", e);
                    }
                    ((TextView) adView.getHeadlineView()).setText(headline);

                    // These assets aren't guaranteed to be in every ad, so it's important to
                    // check before trying to display them.
                    if (unifiedNativeAd.b() == null)
                    {
                        // Body and call-to-action use INVISIBLE, which keeps their space in the
                        // layout, while icon, price, store, stars and advertiser use GONE and
                        // collapse when missing.
                        adView.getBodyView().setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        adView.getBodyView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getBodyView()).setText(unifiedNativeAd.b());
                    }

                    // The a_2 view, built on the ad view's context, is attached only when field e
                    // of the ad is non-null; otherwise no such view is set.
                    if(((a90) unifiedNativeAd).e != null)
                        adView.setAdChoicesView(new a_2(adView.getContext()));

                    if (unifiedNativeAd.c() == null)
                    {
                        adView.getCallToActionView().setVisibility(View.INVISIBLE);
                    }
                    else
                    {
                        adView.getCallToActionView().setVisibility(View.VISIBLE);
                        ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.c());
                    }

                    // Unlike the getter-based checks, the icon check casts to a90 and reads field
                    // c directly; its b_4 field supplies the drawable.
                    if (((a90) unifiedNativeAd).c == null)
                    {
                        adView.getIconView().setVisibility(View.GONE);
                    }
                    else
                    {
                        ((ImageView) adView.getIconView()).setImageDrawable(
                                ((a90) unifiedNativeAd).c.b_4);
                        adView.getIconView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.d() == null)
                    {
                        adView.getPriceView().setVisibility(View.GONE);
                    }
                    else
                    {
                        adView.getPriceView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getPriceView()).setText(unifiedNativeAd.d());
                    }

                    if (unifiedNativeAd.f() == null)
                    {
                        adView.getStoreView().setVisibility(View.GONE);
                    }
                    else
                    {
                        adView.getStoreView().setVisibility(View.VISIBLE);
                        ((TextView) adView.getStoreView()).setText(unifiedNativeAd.f());
                    }

                    if (unifiedNativeAd.e() == null)
                    {
                        // The rating is converted with floatValue because RatingBar.setRating
                        // takes a float.
                        adView.getStarRatingView().setVisibility(View.GONE);
                    }
                    else
                    {
                        ((RatingBar) adView.getStarRatingView())
                                .setRating(unifiedNativeAd.e().floatValue());
                        adView.getStarRatingView().setVisibility(View.VISIBLE);
                    }

                    if (unifiedNativeAd.a() == null)
                    {
                        adView.getAdvertiserView().setVisibility(View.GONE);
                    }
                    else
                    {
                        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.a());
                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                    }

                    // This method tells the Google Mobile Ads SDK that you have finished populating your
                    // native ad view with this native ad.
                    adView.setNativeAd(unifiedNativeAd);

                    // Get the video controller for the ad.
                    i vc = unifiedNativeAd.g();

                    // Check whether the ad has video content.
                    boolean hasVideoContent = false;
                    // The lock on vc.a is held only while vc.b_4 is read, and a non-null value
                    // counts as video content.
                    synchronized (vc.a)
                    {
                        if (vc.b_4 != null)
                        {
                            hasVideoContent = true;
                        }
                    }

                    // A NoOpAdListener is passed to vc.a only for ads with video; ads without
                    // video get none.
                    if (hasVideoContent)
                    {
                        // Pass a video lifecycle callbacks object to the video controller.
                        vc.a(new NoOpAdListener());
                    }

                    // Clearing first drops any children the layout put in unitads, so the
                    // container then holds only this ad view.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                }
            }
        }

        RelativeLayout layoutRateUs = view.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.layoutRateUs);

        layoutRateUs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    Uri uri = Uri.parse("market://details?id=" + ExitDialogFragment.this.e().getPackageName());
                    ExitDialogFragment.this.Z(new Intent(Intent.ACTION_VIEW, uri));
                }
                catch (ActivityNotFoundException ex)
                {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id="
                            + ExitDialogFragment.this.e().getPackageName());
                    ExitDialogFragment.this.Z(new Intent(Intent.ACTION_VIEW, uri));
                }
            }
        });


        RelativeLayout layoutExit = view.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.layoutExit);
        layoutExit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // requireNonNull turns a null e() into a NullPointerException here; otherwise
                // finish is called on it.
                Objects.requireNonNull(ExitDialogFragment.this.e()).finish();
            }
        });

        // The listener is attached on each A call, and requireNonNull makes A throw if e0 is null
        // at this point.
        Objects.requireNonNull(e0).setOnShowListener(new DialogInterface.OnShowListener()
        {
            @Override
            public void onShow(DialogInterface dialog)
            {
                // The callback casts the dialog to b_2, so e0 must be of that type, and then looks
                // up the design_bottom_sheet frame inside it.
                b_2 sheetDialog = (b_2) dialog;
                FrameLayout bottomSheet = sheetDialog.findViewById(snaaptube.hddownloader.freevideodownloader.vidmate.R.id.design_bottom_sheet);
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) bottomSheet.getParent();
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                // The sheet's current height goes to behavior.F, and then the coordinator's parent
                // is asked for a new layout pass.
                behavior.F(bottomSheet.getHeight());
                coordinatorLayout.getParent().requestLayout();
            }
        });

        return view;
    }

    @Override
    public void B()
    {
        super.B();
        // Runs after super.B and uses the adContainer from A; removing its children detaches the
        // ad view built there.
        adContainer.removeAllViews();
    }
}
