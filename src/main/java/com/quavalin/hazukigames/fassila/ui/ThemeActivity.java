/*
 * Lists themes fetched from a remote table and opens GameActivity for the tapped one. onCreate
 * starts a loading animation and, only when online, requests level_data and game_data through an
 * HttpHandler and builds a Google API client for Plus and Games. The response's first table
 * becomes DataBean rows in a GenericAdapter on a ListView made in code, and a non-null response
 * without that list closes the activity. onStart and onStop connect and disconnect the client and
 * report to Google Analytics.
 */
package com.quavalin.hazukigames.fassila.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.google.gson.Gson;
import com.quavalin.hazukigames.async.HttpHandler;
import com.quavalin.hazukigames.beans.Adaptable;
import com.quavalin.hazukigames.beans.DataBean;
import com.quavalin.hazukigames.beans.GenericAdapter;
import com.quavalin.hazukigames.components.Crouton;
import com.quavalin.hazukigames.components.Style;
import com.quavalin.hazukigames.components.loading.newton.NewtonCradleLoading;
import com.quavalin.hazukigames.fassila.utils.AppInfo;
import com.quavalin.hazukigames.utils.Keys;
import com.quavalin.hazukigames.utils.NetworkUtils;
import com.quavalin.hazukigames.utils.SharedPrefsUtils;
import com.quavalin.hazukigames.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;

public class ThemeActivity extends Activity implements GameEssential, EndPoints,
		GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

	/**
	 * Filled only by onResponse, one DataBean per row; the adapter reads from this list.
	 */
	private List<Adaptable> themesArray = new ArrayList<Adaptable>(); 
	private GenericAdapter gAdapter;
	private ListView lViewThemes;
	private RelativeLayout themesContainer;
	private Context context;
	
	/**
	 * Stays null when onCreate ran offline, since initGoogleApi is then skipped; onStart and
	 * onStop check for that.
	 */
	private GoogleApiClient mGoogleApiClient;
	private NewtonCradleLoading newtonCradleLoading;
	private ConnectionResult mConnectionResult;
	/**
	 * Holds a string resource id from leaderBoardOf, which getString in syncScore turns into the
	 * leaderboard id; it is 0 until set.
	 */
	private int leaderBoardId;
	
	private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
	
	static final int REQUEST_LEADERBOARD = 22222;
	
	/**
	 * Sends one screen-view hit, only when online; the application must be an AnalyticsSampleApp
	 * for the cast to succeed.
	 */
	private void initAppTracker(Activity actConcerned) {
		if (NetworkUtils.isOnline(actConcerned)) {
			Tracker t = ((AnalyticsSampleApp) getApplication()).getTracker(
					AnalyticsSampleApp.TrackerName.APP_TRACKER);
			// Set screen name.
			t.setScreenName("ThemeActivity");

			// Send a screen view.
			t.send(new HitBuilders.AppViewBuilder().build());
		}
	}
	
	/**
	 * Labels the event with the level type and the time, then adds the Plus display name or, only
	 * when there is no name, the profile URL; type t and user N give 't_selected at
	 * <date>|personName=N'.
	 */
	private void sendAnalytics(String levelType) {
		String personName = null;
		String personGooglePlusProfile = null;
		if (mGoogleApiClient.isConnected()
				&& Plus.PeopleApi.getCurrentPerson(mGoogleApiClient) != null) {
			Person currentPerson = Plus.PeopleApi
					.getCurrentPerson(mGoogleApiClient);
			personName = currentPerson.getDisplayName();
			personGooglePlusProfile = currentPerson.getUrl();
		}

		String message = levelType + "_selected at " + new Date().toString();
		if (personName != null) {
			message += ("|personName=" + personName);
		} else if (personGooglePlusProfile != null) {
			message += ("|gplusURL=" + personGooglePlusProfile);
		}
		sendEvent(this, message);
	}
	
	/**
	 * Sends without a network check; the screen name, page and title set here stay on the tracker
	 * for its later hits.
	 */
	public void sendEvent(Activity actConcerned, String name) {
		Tracker t = ((AnalyticsSampleApp) actConcerned.getApplication())
				.getTracker(AnalyticsSampleApp.TrackerName.APP_TRACKER);

		String category = "ThemeActivity";
		t.setScreenName(category);
		t.setPage("0");
		t.setTitle(name);
		t.send(new HitBuilders.EventBuilder().setCategory(category)
				.setAction(category + " Action").setLabel(name).build());
	}
	
	private void initGoogleApi() {
		mGoogleApiClient = new GoogleApiClient.Builder(this)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this).addApi(Plus.API)
				.addScope(Plus.SCOPE_PLUS_LOGIN).addApi(Games.API)
				.addScope(Games.SCOPE_GAMES).build();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_themes);
		// Must be set before setupViews, which builds the ListView with it, and before get, which
		// uses it in the request.
		context = this;
		
		initAppTracker(this);
		
		setupViews();
		showDialog();
		// Offline no request is made, so the cradle keeps running under the alert.
		if (NetworkUtils.isOnline(context)) {
			get("level_data,game_data");
			initGoogleApi();
		} else {
			Utils.dialog(this,
					getString(R.string.unable_connect_msg), Style.ALERT, true);
		}
	}
	
	@Override
	protected void onDestroy() {
		Crouton.cancelAllCroutons();
		super.onDestroy();
	}

	private void showDialog() {
		newtonCradleLoading = (NewtonCradleLoading) findViewById(R.id.newton_cradle_loading);
		newtonCradleLoading.setLoadingColor(getResources().getColor(R.color.red));
		newtonCradleLoading.start();
	}

	private void hideDialog() {
		if (newtonCradleLoading != null)
			themesContainer.removeView(newtonCradleLoading);
	}
	
	private void setupViews() {
		themesContainer = (RelativeLayout) 
				findViewById(R.id.themesContainer);
		lViewThemes = new ListView(context);
		lViewThemes.setDivider(null);
		themesContainer.addView(lViewThemes);
	}
	
	/**
	 * Makes one GET for the comma-separated tables in beans; for 'level_data,game_data' the URL is
	 * HOST + 'level_data,game_data?transform=1&...', and only level_data is read back.
	 */
	private void get(final String beans) {
	    new HttpHandler() {

	        @Override
	        public HttpUriRequest getHttpRequestMethod() {
	        	HttpGet httpGet = new HttpGet(AppInfo.HOST + beans
	        			+ "?transform=1&filter=string2,eq,1&order=id,desc");
	        	httpGet.addHeader("hash", context.getPackageName());
	            return httpGet;
	        }

	        @Override
	        public void onResponse(String result) {
	        	boolean exception = false;
	        	// The length test fails only for a beans string made of commas alone, for which
	        	// split returns an empty array.
	        	if (result != null && beans != null && beans.split(",").length >= 1) {
	        		Gson gson = new Gson();
	        		Map mmap = null;
	        		try {
	        			// Malformed JSON is caught and handled like a null map, or one without the
	        			// first table's list: the activity finishes.
	        			mmap = gson.fromJson(result, Map.class);
	        		} catch (Exception e) {
	        			exception = true;
	        		}
	        		// Gson reads a JSON object into nested maps and lists, so the first table must
	        		// arrive as a JSON array; anything else ends the activity.
	        		if (!exception && mmap != null && mmap.get(beans.split(",")[0]) instanceof List) {
	        			List<Map> dataMap = (List)mmap.get(beans.split(",")[0]);
			            // Each element must be a JSON object; every row gets the same item layout,
			            // font and view ids.
			            for (Map<String, Object> map : dataMap) {
			            	DataBean dbean = new DataBean(context, Keys.IMAGE_ITEM, R.layout.list_item_theme, 
			            			"arabic8.ttf", R.id.themeTxtUI, R.id.imageTheme);
			            	dbean.populate(map);
			            	themesArray.add(dbean);
			            }
			            gAdapter = new GenericAdapter(themesArray, context);
						lViewThemes.setAdapter(gAdapter);
			            gAdapter.notifyDataSetChanged();
			            lViewThemes.setOnItemClickListener(new ListItemSelectedListener());
			        } else {
			        	finish();
			        }
	        	}	            
	            hideDialog();
	        }
	    }.execute(context);
	}

	/**
	 * Passes the tapped bean's id, level_type and string3 to GameActivity as level, levelType and
	 * uriParams; without an id, or while offline, a tap does nothing.
	 */
	class ListItemSelectedListener implements AdapterView.OnItemClickListener {
		
		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
			String levelId = (String) ((DataBean)adapter.getItemAtPosition(position)).getProperties().get("id");
			String levelType = (String) ((DataBean)adapter.getItemAtPosition(position)).getProperties().get("level_type");
			String uriParams = (String) ((DataBean)adapter.getItemAtPosition(position)).getProperties().get("string3");
			
			if (levelId != null && NetworkUtils.isOnline(context)) {
				Intent intent = new Intent(context, GameActivity.class);
				intent.putExtra("level", levelId);
				intent.putExtra("levelType", levelType);
				intent.putExtra("uriParams", uriParams);
				sendAnalytics(levelType);
				startActivity(intent);
			}
		} 
	}
	
	/**
	 * A null type keeps the previous leaderBoardId, which syncScore then reuses.
	 */
	private void detectLeaderBoard(String levelType) {
		if (levelType != null) {
			leaderBoardId = leaderBoardOf(levelType);
		}
	}

	/**
	 * The leaderboard of a non-null level type; GameActivity asks it too.
	 */
	static int leaderBoardOf(String levelType) {
		// Each comparison lower-cases the type, and a type matching none of the three constants
		// falls back to leader_mixte. The result is a string resource id.
		if (levelType.toLowerCase().equals(CHARKI)) {
			return R.string.leader_charki;
		} else if (levelType.toLowerCase().equals(RAY)){
			return R.string.leader_ray;
		} else if (levelType.toLowerCase().equals(GHARBI)) {
			return R.string.leader_gharbi;
		} else {
			return R.string.leader_mixte;
		}
	}
	
	private void syncScore(String levelType) {
		detectLeaderBoard(levelType);
		syncScore(leaderBoardId);
	}
	
	private void syncScore(final int leaderBoardId) {
        PendingResult<Leaderboards.LoadPlayerScoreResult> scoreResult = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mGoogleApiClient, getString(leaderBoardId), LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC);
        scoreResult.setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
            @Override
            public void onResult(Leaderboards.LoadPlayerScoreResult result) {
                if (isScoreResultValid(result)) {
                	// Runs later, in the load's callback; the raw score is saved as text under the
                	// resource id plus '_score', so id 7 gives the key '7_score'.
                	SharedPrefsUtils.savePreferences(ThemeActivity.this, (leaderBoardId + "_score"), String.valueOf(result.getScore().getRawScore()));
                }
            }
        });
	}
	
	/**
	 * A result counts only when present, with status STATUS_OK and a non-null score.
	 */
	private boolean isScoreResultValid(final Leaderboards.LoadPlayerScoreResult scoreResult) {
        return scoreResult != null && GamesStatusCodes.STATUS_OK == scoreResult.getStatus().getStatusCode()
                && scoreResult.getScore() != null;
    }
	
	@Override
	public void onConnected(Bundle connectionHint) {
	}
	@Override
	public void onConnectionSuspended(int cause) {
		if (mGoogleApiClient != null) {
			mGoogleApiClient.connect();
		}
	}
	
	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// With a resolution the user is sent to resolve it; if that intent cannot be sent, a
		// connecting dialog shows and connect is tried again. Without one nothing is retried.
		if (result.hasResolution()) {
			try {
				result.startResolutionForResult(this, REQUEST_CODE_RESOLVE_ERR);
			} catch (IntentSender.SendIntentException e) {
				Utils.dialog(this,
						getString(R.string.connecting_to_gplus), false, getString(R.string.gplusIcon));
				mGoogleApiClient.connect();
			}
		}
		// The result is kept whatever its outcome; the connected dialog appears only when it
		// reports success.
		mConnectionResult = result;

		if (mConnectionResult != null && mConnectionResult.isSuccess()) {
			Utils.dialog(this,
					getString(R.string.connected_to_gplus), false, getString(R.string.gplusIcon));
		}
	}
	
	@Override
	protected void onStart() {
		// Connects each time the activity becomes visible; onStop disconnects it again.
		if (mGoogleApiClient != null && !mGoogleApiClient.isConnected()) {
			mGoogleApiClient.connect();
		}

		GoogleAnalytics.getInstance(this).reportActivityStart(this);
		super.onStart();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onStop() {
		if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
			mGoogleApiClient.disconnect();
		}

		GoogleAnalytics.getInstance(this).reportActivityStop(this);
		super.onStop();
	}

}
