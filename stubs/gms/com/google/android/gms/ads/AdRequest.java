/*
 * Plain stand-in for the Google Play services class com.google.android.gms.ads.AdRequest,
 * written for this project. No network and no Google services are used here.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
