/*
 * Plain stand-in for the Google Play services class com.google.android.gms.ads.InterstitialAd,
 * written for this project. No network and no Google services are used here.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * There is no ad network here, so an ad never loads and there is never anything to show.
 */
public class InterstitialAd {

    private String mAdUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Nothing can be fetched, so the ad stays not loaded.
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        // Never loaded, so there is nothing to show.
    }
}
