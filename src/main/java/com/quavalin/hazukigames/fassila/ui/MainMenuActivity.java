/*
 * Builds the main menu screen and links it to Google Play Games. onCreate sizes four circle
 * buttons by screen density and places two in each row container. It then slides the rows in,
 * shows an online or offline message, and builds the Google API client. Once the second row's
 * slide ends, a ripple in a random color starts behind the menu. The client is only built in
 * onCreate; onStart connects it and onStop disconnects it. The ranking button opens the
 * leaderboards only while the client is connected; otherwise it asks the client to connect and
 * shows an alert.
 */
package com.quavalin.hazukigames.fassila.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.plus.People;
import com.google.android.gms.plus.Plus;
import com.quavalin.hazukigames.components.CircleButton;
import com.quavalin.hazukigames.components.Crouton;
import com.quavalin.hazukigames.components.RippleBackground;
import com.quavalin.hazukigames.components.Style;
import com.quavalin.hazukigames.fassila.utils.ColorUtils;
import com.quavalin.hazukigames.utils.NetworkUtils;
import com.quavalin.hazukigames.utils.Utils;

/**
 * MainMenuActivity
 * Displays the main menu buttons: random game, themes, ranking and rating.
 */
public class MainMenuActivity extends Activity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<People.LoadPeopleResult> {

    private CircleButton playRandomBtn;
    private CircleButton playThemeBtn;
    private CircleButton rankingBtn;
    private CircleButton rateBtn;
    private RippleBackground rippleViewMenu;
    private Animation slideLTR, slideRTL;
    private LinearLayout lineOneContainer, linetwoContainer , mainMenuContainer;
    private int randomColor;
    private Context context;
    /**
     * Side length in pixels of every menu button. The switch below only matches low, medium and
     * high density, so any other density keeps this 200.
     */
    private int buttonSize = 200 ;

    // achievements and scores
    // Request code to use when launching the resolution activity
    private static final int REQUEST_CODE_RESOLVE_ERR = 9000;
    /**
     * Request code passed with the leaderboard intent in showScores.
     */
    static final int REQUEST_LEADERBOARD = 22222;

    // g+ helper
    private GoogleApiClient mGoogleApiClient;
    /**
     * Holds the last result handed to onConnectionFailed.
     */
    private ConnectionResult mConnectionResult;
    private static final int RC_SIGN_IN = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);

        // The display metrics are read only to get densityDpi for the button size.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Choose buttons size according to physical pixel density of the display.
        switch (metrics.densityDpi) {
            // For example, a low-density screen gets 100x100 px buttons and a medium-density
            // screen gets 150x150 px buttons.
            case DisplayMetrics.DENSITY_LOW:
                buttonSize = 100 ;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                buttonSize = 150 ;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                buttonSize = 200 ;
                break;
        }

        // These containers must be found before the buttons are added to them and before animate()
        // runs on them.
        rippleViewMenu = (RippleBackground) findViewById(R.id.rippleViewMenu);
        lineOneContainer = (LinearLayout) findViewById(R.id.lineOneContainer);
        linetwoContainer = (LinearLayout) findViewById(R.id.linetwoContainer);
        mainMenuContainer = (LinearLayout) findViewById(R.id.mainMenuContainer);
        // Kept so the anonymous listeners below can build intents and read the package name
        // without referring to the outer activity.
        context = this ;

        // get a random color every time we launch main's menu activity.
        randomColor = ColorUtils.randColor(context);

        // Buttons are created in code rather than in the layout, each one square at buttonSize by
        // buttonSize.
        playRandomBtn = new CircleButton(context);
        playRandomBtn.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        playRandomBtn.setImageResource(R.drawable.ic_video);
        playRandomBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The game screen gets its query settings as a string extra named uriParams: pages
                // 1 to 50 in random order.
                Intent navigateToGame = new Intent(context, GameActivity.class);
                // page range and random order
                String uriParams = "&page=1,50&order=rand";
                // pass over params.
                navigateToGame.putExtra("uriParams", uriParams);
                startActivity(navigateToGame);
            }
        });

        playThemeBtn = new CircleButton(context);
        playThemeBtn.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        playThemeBtn.setImageResource(R.drawable.ic_play_theme);
        playThemeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent navigateToThemes = new Intent(context, ThemeActivity.class);
                startActivity(navigateToThemes);
            }
        });

        // Ranking
        rankingBtn = new CircleButton(context);
        rankingBtn.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        rankingBtn.setImageResource(R.drawable.ic_ranking);
        rankingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScores();
            }
        });

        rateBtn = new CircleButton(context);
        rateBtn.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        rateBtn.setImageResource(R.drawable.ic_rate);
        rateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //you can replace it with your package name for testing.
                final Uri uri = Uri.parse("market://details?id=" + context.getPackageName() );
                // The market: scheme targets an installed store app. If no activity handles it,
                // ActivityNotFoundException leads to the web page for the same package id.
                final Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }


            }
        });

        // populate the first line with the fist 2 buttons
        lineOneContainer.addView(playThemeBtn);
        // Row one holds themes then ranking; row two holds random play then rate. animate() slides
        // the rows in from opposite sides.
        lineOneContainer.addView(rankingBtn);
        // populate the second line with the last 2 buttons
        linetwoContainer.addView(playRandomBtn);
        linetwoContainer.addView(rateBtn);
        // slide in the buttons
        animate();
        // show welcome message , or no internet message
        showWelcome();
        // init G+ API helper
        initGoogleApi();
    }

    /**
     * display a list of Ranks to the player.
     */
    private void showScores() {
        // The leaderboard intent needs a connected client. Otherwise a new connection attempt
        // starts and the user sees an alert to try again.
        if(mGoogleApiClient.isConnected() && Games.Leaderboards != null){
            startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mGoogleApiClient),REQUEST_LEADERBOARD);
        }else {
            if(mGoogleApiClient!=null){
                mGoogleApiClient.connect();
            }
            Utils.dialog(this, getString(R.string.error_connecting_to_gplus), Style.ALERT , true);
        }
    }

    @Override
    protected void onDestroy() {
        // Clears any Crouton messages still queued or showing before the activity is torn down.
        Crouton.cancelAllCroutons();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate builds the client before the first onStart, so each start, including a return
        // from another screen, tries to connect if not already connected.
        if(mGoogleApiClient !=null && !mGoogleApiClient.isConnected()) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * display a simple message of welcome to the user, else display a no internet message if
     * there is any trouble.
     */
    private void showWelcome() {
        // The online check only chooses which message and style to show; it does not stop the
        // buttons or the API connection.
        if (NetworkUtils.isOnline(context))
            Utils.dialog(this, getString(R.string.loading_themes_msg), Style.INFO , false);
        else
            Utils.dialog(this, getString(R.string.unable_connect_msg), Style.ALERT , true);
    }

    /**
     * init Google APi and include some essential scopes.
     */
    private void initGoogleApi() {
        // The activity registers itself for both success and failure callbacks. The client asks
        // for the Plus and Games APIs with their login and games scopes. No connect call happens
        // here; onStart makes it.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .addApi(Games.API)
                .addScope(Games.SCOPE_GAMES)
                .build();
    }

    /**
     * slide the buttons into view to the user.
     */
    private void animate() {
        //Animation on icons of the home screen
        // load the animation slide ltr resource
        slideLTR = AnimationUtils.loadAnimation(this, R.anim.slide_ltr);
        slideRTL = AnimationUtils.loadAnimation(this, R.anim.slide_rtl);

        // Called from onCreate on the UI thread, runOnUiThread runs each runnable at once, so both
        // rows start sliding together.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // start the animation
                lineOneContainer.startAnimation(slideLTR);
            }
        });
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // start the animation
                linetwoContainer.startAnimation(slideRTL);
                // The listener is attached right after startAnimation. The animation only runs on
                // the next frames, so onAnimationEnd still fires and the ripple waits for row two
                // to finish.
                slideRTL.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // once the animation finished , start ripple bg color animation
                        rippleViewMenu.setRippleColor(randomColor);
                        rippleViewMenu.startRippleAnimation();
                    }
                });
            }
        });
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // A resolvable failure, such as a needed sign-in, opens the system resolution screen under
        // REQUEST_CODE_RESOLVE_ERR. If that intent cannot be sent, the user sees a connecting
        // message and a plain reconnect is tried.
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(this, REQUEST_CODE_RESOLVE_ERR);
            } catch (IntentSender.SendIntentException e) {
                Utils.dialog(this, getString(R.string.connecting_to_gplus), false, getString(R.string.gplusIcon));
                mGoogleApiClient.connect();
            }
        }
        // The result is stored whether or not a resolution was attempted.
        mConnectionResult = result;
        if(mConnectionResult!=null && mConnectionResult.isSuccess()) {
            Utils.dialog(this, getString(R.string.connected_to_gplus), false, getString(R.string.gplusIcon));
        }
    }

    @Override
    protected void onStop() {
        // Pairs with the connect in onStart.
        if(mGoogleApiClient !=null && mGoogleApiClient.isConnected()) {
            // Disconnecting only when connected keeps the client idle while the menu is hidden;
            // onStart reconnects it.
            mGoogleApiClient.disconnect();
        }
        super.onStop();
    }

    @Override
    public void onConnected(Bundle connectionHint) {
        // On connect, the visible people are requested with this activity as the callback, and the
        // connected message is shown.
        Plus.PeopleApi.loadVisible(mGoogleApiClient, null).setResultCallback(this);
        Utils.dialog(this, getString(R.string.connected_to_gplus), false, getString(R.string.gplusIcon));
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // After a suspension, the client reconnects at once and the user sees the connecting
        // message.
        if(mGoogleApiClient!=null) {
            mGoogleApiClient.connect();
        }
        Utils.dialog(this, getString(R.string.connecting_to_gplus), false, getString(R.string.gplusIcon));
    }

    /**
     * Receives the people result requested in onConnected; the body does nothing with it.
     */
    @Override
    public void onResult(People.LoadPeopleResult people) {

    }
}
