/*
 * Creates interstitial ads and shows them once ready: initInterstitial starts loading a plain
 * request at once, and showInterstitial does nothing until that load has finished, so callers
 * create early and show later.
 */
package com.quavalin.hazukigames.fassila.utils;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdsUtils
{
    public static InterstitialAd initInterstitial(Context ctx, String adUnitId)
    {
        InterstitialAd interstitial = new InterstitialAd(ctx);
        interstitial.setAdUnitId(adUnitId);

        AdRequest adRequestInterstitial = new AdRequest.Builder().build();
        interstitial.loadAd(adRequestInterstitial);
        return interstitial;
    }

    public static void showInterstitial(InterstitialAd interstitial)
    {
        if (interstitial.isLoaded())
        {
            interstitial.show();
        }
    }
}
