/*
 * Holds two static helpers for Google Play Games and Analytics. updateLeaderboards reads the
 * player's all-time public score and submits it plus 3, and sendEvent sends one GameActivity event
 * labelled with the given name, only when online.
 */
package com.quavalin.hazukigames.fassila.utils;

import android.app.Activity;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.quavalin.hazukigames.fassila.ui.AnalyticsSampleApp;
import com.quavalin.hazukigames.utils.NetworkUtils;

public class GPlayUtils {

	/**
	 * The read is asynchronous, so the submit happens in the callback after this method has
	 * returned, and a failed status submits nothing. A stored score of 12 is resubmitted as 15.
	 */
	public static void updateLeaderboards(final GoogleApiClient googleApiClient, final String leaderboardId, final long mScore) {
		PendingResult<Leaderboards.LoadPlayerScoreResult> scoreResult = Games.Leaderboards
				.loadCurrentPlayerLeaderboardScore(googleApiClient,leaderboardId,
						LeaderboardVariant.TIME_SPAN_ALL_TIME,
						LeaderboardVariant.COLLECTION_PUBLIC);
		scoreResult.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
			
		@Override
		public void onResult(Leaderboards.LoadPlayerScoreResult loadPlayerScoreResult) {
		
			if (loadPlayerScoreResult != null) {
				if (loadPlayerScoreResult.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
					
				
					long score = 0;
					// A player with no score yet starts from 0, so the first submit is 3.
					if (loadPlayerScoreResult.getScore() != null) {
						score = loadPlayerScoreResult.getScore().getRawScore();
					}
					
					// Add 3 points to the current score
					score += 3;
					Games.Leaderboards.submitScore(googleApiClient, leaderboardId, score);
				}
			}
		}
		});

	}
	
	/**
	 * The activity's application must be an AnalyticsSampleApp; screen name, page and title are
	 * set on the tracker before the hit.
	 */
	public static void sendEvent(Activity actConcerned, String name) {
		if (NetworkUtils.isOnline(actConcerned)) {	
			Tracker t = ((AnalyticsSampleApp) actConcerned.getApplication()).getTracker(
					AnalyticsSampleApp.TrackerName.APP_TRACKER);
			
			String category = "GameActivity";
			t.setScreenName(category);
			t.setPage("0");
			
			t.setTitle(name);
			t.send(new HitBuilders.EventBuilder()
				.setCategory("GameActivity Category")
				.setAction("GameActivity Action")
				.setLabel(name)
				.build());
		}
	}
}
