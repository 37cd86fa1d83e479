/*
 * Plain stand-in for the Google Play services class
 * com.google.android.gms.games.leaderboard.LeaderboardScore, written for this project.
 * No network and no Google services are used here.
 */
package com.google.android.gms.games.leaderboard;

public class LeaderboardScore {

    private final long mRawScore;

    public LeaderboardScore(long rawScore) {
        mRawScore = rawScore;
    }

    public long getRawScore() {
        return mRawScore;
    }
}
