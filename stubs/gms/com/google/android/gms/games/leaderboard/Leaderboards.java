/*
 * Plain stand-in for the Google Play services class
 * com.google.android.gms.games.leaderboard.Leaderboards, written for this project.
 * No network and no Google services are used here.
 */
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each leaderboard's last submitted score in memory, for the life of the process.
 * Span and collection are not told apart.
 */
public class Leaderboards {

    public static final String ACTION_VIEW_LEADERBOARDS =
            "com.google.android.gms.games.VIEW_LEADERBOARDS";

    private static final Map<String, Long> sScores = new HashMap<String, Long>();

    public interface LoadPlayerScoreResult {
        Status getStatus();

        LeaderboardScore getScore();
    }

    public PendingResult<LoadPlayerScoreResult> loadCurrentPlayerLeaderboardScore(
            GoogleApiClient client, String leaderboardId, int span, int leaderboardCollection) {
        Long kept;
        synchronized (sScores) {
            kept = sScores.get(leaderboardId);
        }
        final Status status = new Status(GamesStatusCodes.STATUS_OK);
        final LeaderboardScore score = kept == null ? null : new LeaderboardScore(kept);
        return new PendingResult<LoadPlayerScoreResult>(new LoadPlayerScoreResult() {
            @Override
            public Status getStatus() {
                return status;
            }

            @Override
            public LeaderboardScore getScore() {
                return score;
            }
        });
    }

    public void submitScore(GoogleApiClient client, String leaderboardId, long score) {
        synchronized (sScores) {
            sScores.put(leaderboardId, score);
        }
    }

    public Intent getAllLeaderboardsIntent(GoogleApiClient client) {
        return new Intent(ACTION_VIEW_LEADERBOARDS);
    }
}
