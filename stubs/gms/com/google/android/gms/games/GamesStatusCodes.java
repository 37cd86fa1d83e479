/*
 * Plain stand-in for the Google Play services class
 * com.google.android.gms.games.GamesStatusCodes, written for this project.
 * No network and no Google services are used here.
 */
package com.google.android.gms.games;

public final class GamesStatusCodes {

    public static final int STATUS_OK = 0;

    private GamesStatusCodes() {
    }
}
