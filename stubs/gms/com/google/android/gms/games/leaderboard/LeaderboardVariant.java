/*
 * Plain stand-in for the Google Play services class
 * com.google.android.gms.games.leaderboard.LeaderboardVariant, written for this project.
 * No network and no Google services are used here.
 */
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {

    public static final int TIME_SPAN_ALL_TIME = 2;
    public static final int COLLECTION_PUBLIC = 0;

    private LeaderboardVariant() {
    }
}
