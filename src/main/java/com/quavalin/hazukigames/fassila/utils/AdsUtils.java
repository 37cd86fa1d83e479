package com.quavalin.hazukigames.fassila.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsUtils
{
    /**
     * Loading starts at once, so the returned ad is usually not ready yet.
     */
    public static InterstitialAd initIntertetial(Context ctx, String AD_UNIT_ID)
    {
        InterstitialAd interstitial = new InterstitialAd(ctx);
        interstitial.setAdUnitId(AD_UNIT_ID);

        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitial.loadAd(adRequestInterstitial);
        return interstitial;
    }

    public static void showIntertetial(InterstitialAd interstetial)
    {
        // When the ad has not finished loading, nothing is shown and nothing is retried.
        if (interstetial.isLoaded())
        {
            interstetial.show();
        }
    }
}
