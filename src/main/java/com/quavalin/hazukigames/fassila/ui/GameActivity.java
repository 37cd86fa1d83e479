/*
 * Runs one quiz game. onCreate reads the level, levelType and uriParams extras and shows the
 * loading animation; when the device is online it fetches the questions and prepares Google Play
 * Games and an interstitial ad. Each round in nextQuestion() shows a question and a shuffled list
 * of suggested answers and plays its track, and the countdown starts only once the track is
 * prepared or fails. A click or notifyMe() ends the round through stopRound() and moves on; after
 * the last question, endGame() shows the score, sends an event and shows the ad.
 */
package com.quavalin.hazukigames.fassila.ui;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.Plus;
import com.google.gson.Gson;
import com.quavalin.hazukigames.async.HttpHandler;
import com.quavalin.hazukigames.beans.Adaptable;
import com.quavalin.hazukigames.beans.GenericAdapter;
import com.quavalin.hazukigames.components.Crouton;
import com.quavalin.hazukigames.components.Style;
import com.quavalin.hazukigames.components.loading.newton.NewtonCradleLoading;
import com.quavalin.hazukigames.fassila.beans.Limitable;
import com.quavalin.hazukigames.fassila.beans.Response;
import com.quavalin.hazukigames.fassila.beans.Soundable;
import com.quavalin.hazukigames.fassila.utils.AdsUtils;
import com.quavalin.hazukigames.fassila.utils.AppInfo;
import com.quavalin.hazukigames.fassila.utils.CounterTask;
import com.quavalin.hazukigames.fassila.utils.GPlayUtils;
import com.quavalin.hazukigames.fassila.utils.Mapping;
import com.quavalin.hazukigames.utils.MyAnimator;
import com.quavalin.hazukigames.utils.NetworkUtils;
import com.quavalin.hazukigames.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * The game: one round a question, with its track, a countdown and the suggested answers. A right
 * answer adds 3 to the score and to the genre's leaderboard.
 */
public class GameActivity extends Activity implements GameEssential, EndPoints, Limitable, Soundable,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	private List<Map<String, Object>> questions = new ArrayList<Map<String, Object>>();
	/**
	 * Index of the round on screen; -1 before the first, so nextQuestion()'s increment starts at
	 * 0.
	 */
	private int current = -1;
	/**
	 * Only right answers add to it, 3 each.
	 */
	private int score;
	/**
	 * Kept for the time-up message, which shows the right answer.
	 */
	private String correctResponse;
	private String level;
	private String levelType;
	/**
	 * Appended as it stands to the query URL, after the level filter.
	 */
	private String uriParams;

	private RelativeLayout gameContainer;
	private TextView counterTxt;
	private TextView questionTxt;
	private ListView lViewResponses;
	private Context context;

	/**
	 * Set only while a round's track is loading or playing; stopRound() releases it and sets it to
	 * null.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Set only while a countdown runs; notifyMe() takes null to mean the round has already ended.
	 */
	private Timer timer;
	private GoogleApiClient mGoogleApiClient;
	private NewtonCradleLoading newtonCradleLoading;
	private InterstitialAd interstitial;

	private static final int REQUEST_CODE_RESOLVE_ERR = 9000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_game);
		context = this;
		level = getIntent().getStringExtra("level");
		levelType = getIntent().getStringExtra("levelType");
		uriParams = getIntent().getStringExtra("uriParams");

		setupViews();
		showDialog();
		// When offline, no request is made and mGoogleApiClient stays null, which onStart and the
		// answer handler check for.
		if (NetworkUtils.isOnline(context)) {
			get("game_data");
			initGoogleApi();
			interstitial = AdsUtils.initInterstitial(context, getString(R.string.ad_unit_id));
		} else {
			Utils.dialog(this,
					getString(R.string.unable_connect_msg), Style.ALERT, true);
		}
	}

	private void initGoogleApi() {
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Plus.API)
				.addScope(Plus.SCOPE_PLUS_LOGIN).addApi(Games.API)
				.addScope(Games.SCOPE_GAMES).build();
	}

	private void setupViews() {
		gameContainer = (RelativeLayout) findViewById(R.id.gameContainer);
		counterTxt = (TextView) findViewById(R.id.counterTxtUI);
		questionTxt = (TextView) findViewById(R.id.questionTxtUI);
		lViewResponses = (ListView) findViewById(R.id.responsesList);
		lViewResponses.setOnItemClickListener(new ResponseSelectedListener());
	}

	private void showDialog() {
		newtonCradleLoading = (NewtonCradleLoading) findViewById(R.id.newton_cradle_loading);
		newtonCradleLoading.setLoadingColor(getResources().getColor(R.color.red));
		newtonCradleLoading.start();
	}

	private void hideDialog() {
		// The loading view is taken out of the layout, not stopped; its animator is cancelled when
		// it detaches.
		if (newtonCradleLoading != null)
			gameContainer.removeView(newtonCradleLoading);
	}

	/**
	 * The level's questions, or any for the random game, narrowed by the uriParams suffix.
	 */
	private void get(final String beans) {
		new HttpHandler() {

			@Override
			public HttpUriRequest getHttpRequestMethod() {
				// E.g. with level 2 the URL is HOST + game_data?transform=1&filter= plus the
				// mapped level key plus ,eq,2, followed by uriParams.
				String url = AppInfo.HOST + beans + "?transform=1";
				if (level != null) {
					url += "&filter=" + Mapping.getInstance().getKey("level") + ",eq," + level;
				}
				if (uriParams != null) {
					url += uriParams;
				}
				HttpGet httpGet = new HttpGet(url);
				httpGet.addHeader("hash", context.getPackageName());
				return httpGet;
			}

			@Override
			@SuppressWarnings("unchecked")
			public void onResponse(String result) {
				// A null result, from a failed request or a status other than 200, leaves the
				// activity open with no round; only the loading view goes away.
				if (result != null) {
					Map mmap = null;
					try {
						// Malformed JSON leaves mmap null, and the activity is closed below.
						mmap = new Gson().fromJson(result, Map.class);
					} catch (Exception e) {
					}
					// The questions are the list under the key named by beans; any other reply
					// closes the activity.
					if (mmap != null && mmap.get(beans) instanceof List) {
						questions = (List<Map<String, Object>>) mmap.get(beans);
						nextQuestion();
					} else {
						finish();
					}
				}
				// Runs both after the first round is set up and after a failure, so the loading
				// view is removed whatever response the handler gets.
				hideDialog();
			}
		}.execute(context);
	}

	private void nextQuestion() {
		current++;
		// Past the last question, or with an empty list on the first call, the game ends; e.g.
		// with three questions the game ends on the fourth call.
		if (current >= questions.size()) {
			endGame();
			return;
		}
		Mapping mapping = Mapping.getInstance();
		Map<String, Object> row = questions.get(current);
		String url = (String) row.get(mapping.getKey("url"));
		correctResponse = (String) row.get(mapping.getKey("correct"));
		questionTxt.setText((String) row.get(mapping.getKey("question")));

		List<String> suggestions = new ArrayList<String>();
		// The correct answer is one of the candidates too; blank ones and duplicates are skipped,
		// so a round can offer fewer than four choices, e.g. when a wrong answer repeats the
		// correct one.
		for (String key : new String[] {"response1", "response2", "response3", "correct"}) {
			String suggestion = (String) row.get(mapping.getKey(key));
			if (suggestion != null && suggestion.length() > 0 && !suggestions.contains(suggestion)) {
				suggestions.add(suggestion);
			}
		}
		Collections.shuffle(suggestions);

		List<Adaptable> responses = new ArrayList<Adaptable>();
		for (String suggestion : suggestions) {
			Response response = new Response(context);
			// levelType from the intent wins; the random game falls back to each question's own
			// type.
			response.setLevelType(levelType != null ? levelType : (String) row.get(mapping.getKey("type")));
			response.setTitle((String) row.get(mapping.getKey("titre")));
			response.setUrl(url);
			response.setTrackId((String) row.get("id"));
			response.setSuggestion(suggestion);
			response.setCorrectResponse(correctResponse);
			responses.add(response);
		}
		lViewResponses.setAdapter(new GenericAdapter(responses, context));
		MyAnimator.animate(lViewResponses, this);
		playSound(url);
	}

	private void playSound(String url) {
		// Each round makes a new player; stopRound() has released the previous one before
		// nextQuestion() runs.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
			@Override
			public void onPrepared(MediaPlayer mp) {
				soundReady();
			}
		});
		try {
			mediaPlayer.setDataSource(url);
			// Preparation runs in the background; soundReady() starts playback and the countdown
			// when it is done.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			// No track to play: the round goes on without it.
			mediaPlayer.release();
			mediaPlayer = null;
			startCounter();
		}
	}

	@Override
	public void soundReady() {
		mediaPlayer.start();
		startCounter();
	}

	private void startCounter() {
		timer = new Timer();
		// First tick after one second, then one each second, on the Timer's own thread.
		timer.schedule(new CounterTask(this, counterTxt, null), 1000, 1000);
	}

	/**
	 * Stops the countdown and the sound of the current round.
	 */
	private void stopRound() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	/**
	 * Time is up; CounterTask calls this on the timer's thread.
	 */
	@Override
	public void notifyMe() {
		// Timer callbacks run off the main thread, but the views, the player and the next round
		// must be handled on it.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The round already ended with an answer.
				if (timer == null) {
					return;
				}
				// stopRound() sets timer to null, so a late notifyMe() for this round returns at
				// the check above.
				stopRound();
				Utils.dialog(GameActivity.this,
						getString(R.string.time_up_msg, correctResponse), Style.ALERT, false);
				nextQuestion();
			}
		});
	}

	private void endGame() {
		// Clearing the adapter removes the choices, so no more clicks reach
		// ResponseSelectedListener.
		lViewResponses.setAdapter(null);
		counterTxt.setText("");
		questionTxt.setText(getString(R.string.final_score_msg, score));
		GPlayUtils.sendEvent(this, "level=" + level + "|score=" + score);
		AdsUtils.showInterstitial(interstitial);
	}

	class ResponseSelectedListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			Response response = (Response) adapter.getItemAtPosition(position);
			// stopRound() sets timer to null, so a countdown tick already in flight finds null in
			// notifyMe() and does nothing.
			stopRound();
			if (response.isCorrect()) {
				score += 3;
				Utils.dialog(GameActivity.this,
						Mapping.getTrueMessage(String.valueOf(Utils.RandNum(1, 6))), false,
						Mapping.getTrueIcon(String.valueOf(Utils.RandNum(1, 4)), context));
				// Scores reach the leaderboard only while the games client is connected, and the
				// running total is sent each time.
				if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
					// The genre's leaderboard, or leader_mixte for the random game, which has no
					// levelType.
					int leaderBoard = levelType != null ? ThemeActivity.leaderBoardOf(levelType) : R.string.leader_mixte;
					GPlayUtils.updateLeaderboards(mGoogleApiClient, getString(leaderBoard), score);
				}
			} else {
				Utils.dialog(GameActivity.this,
						getString(R.string.wrong_answer_msg, response.getCorrectResponse()), Style.ALERT, false);
			}
			nextQuestion();
		}
	}

	@Override
	public void onConnected(Bundle connectionHint) {
	}

	@Override
	public void onConnectionSuspended(int cause) {
		// Reconnects straight away after a suspension.
		if (mGoogleApiClient != null) {
			mGoogleApiClient.connect();
		}
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// Failures with no resolution are left alone: the client stays disconnected and
		// leaderboard updates are skipped.
		if (result.hasResolution()) {
			try {
				// If the resolution intent can't be sent, the connection is tried again at once.
				result.startResolutionForResult(this, REQUEST_CODE_RESOLVE_ERR);
			} catch (IntentSender.SendIntentException e) {
				mGoogleApiClient.connect();
			}
		}
	}

	@Override
	protected void onStart() {
		// Connects on each start and disconnects on each stop, so the client is connected only
		// while the activity is started.
		if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
			mGoogleApiClient.connect();
		}
		super.onStart();
	}

	@Override
	protected void onStop() {
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Stops the countdown and releases the player so neither outlives the activity;
		// cancelAllCroutons() also drops the croutons of every other activity.
		stopRound();
		Crouton.cancelAllCroutons();
		super.onDestroy();
	}
}
