/*
 * Drives the app's screens end to end under Robolectric: the splash timer, the main menu's buttons
 * and sign-in, and the theme list loaded from the shared GameServer. setUp calls host() before
 * each test, which also clears the server's recorded requests, so requests() holds only what the
 * current test sent. Menu buttons are found by their position inside the two menu rows. Offline
 * cases call goOffline first, which clears the active network info before the activity is
 * launched.
 */
package com.quavalin.hazukigames.fassila.ui;

import static com.quavalin.hazukigames.TestSupport.goOffline;
import static com.quavalin.hazukigames.TestSupport.host;
import static com.quavalin.hazukigames.TestSupport.idleFor;
import static com.quavalin.hazukigames.TestSupport.idleUntil;
import static com.quavalin.hazukigames.TestSupport.launch;
import static com.quavalin.hazukigames.TestSupport.logged;
import static com.quavalin.hazukigames.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.common.api.GoogleApiClient;
import com.quavalin.hazukigames.beans.DataBean;
import com.quavalin.hazukigames.components.CircleButton;
import com.quavalin.hazukigames.components.Crouton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

    private Application app;
    private GameServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        server = host();
    }

    @After
    public void tearDown() {
        Crouton.cancelAllCroutons();
    }

    @Test
    public void launcherShowsSplashThenOpensMainMenuAfterFiveSecondsUnlessLeft() {
        // The package's launch intent must name SplashActivity, so the splash is the app's entry
        // point.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = launch(SplashActivity.class, launch);

        // 4900 ms is short of the five-second delay, so nothing has started yet; 200 ms more
        // crosses it.
        idleFor(4900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idleFor(200);
        assertEquals(MainMenuActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash finishes itself when it hands over to the menu.
        assertTrue(splash.isFinishing());

        // A second splash is left with Back and destroyed before its delay runs out; advancing
        // past five seconds must start nothing from it.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        idleFor(5100);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    private MainMenuActivity mainMenu() {
        return launch(MainMenuActivity.class, null);
    }

    /**
     * Clicks the child at index inside the LinearLayout with id row; the menu has two such rows,
     * each holding two CircleButtons.
     */
    private void click(Activity menu, int row, int index) {
        LinearLayout line = (LinearLayout) menu.findViewById(row);
        line.getChildAt(index).performClick();
    }

    @Test
    public void mainMenuShowsFourButtonsAndWelcomesOnline() {
        MainMenuActivity menu = mainMenu();
        for (int row : new int[] {R.id.lineOneContainer, R.id.linetwoContainer}) {
            LinearLayout line = (LinearLayout) menu.findViewById(row);
            assertEquals(2, line.getChildCount());
            assertTrue(line.getChildAt(0) instanceof CircleButton);
            assertTrue(line.getChildAt(1) instanceof CircleButton);
        }
        // Online, the welcome shows the themes-loading message.
        assertTrue(texts(menu).contains(menu.getString(R.string.loading_themes_msg)));
    }

    @Test
    public void mainMenuAlertsOffline() {
        goOffline();
        MainMenuActivity menu = mainMenu();
        assertTrue(texts(menu).contains(menu.getString(R.string.unable_connect_msg)));
        assertFalse(texts(menu).contains(menu.getString(R.string.loading_themes_msg)));
    }

    @Test
    public void randomGameOpensGameWithRandomOrder() {
        MainMenuActivity menu = mainMenu();
        // The first button of the second row is the random game.
        click(menu, R.id.linetwoContainer, 0);

        Intent game = shadowOf(menu).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        // A random game asks for the first page of 50 in random order and carries no level.
        assertEquals("&page=1,50&order=rand", game.getStringExtra("uriParams"));
        assertNull(game.getStringExtra("level"));
    }

    @Test
    public void rateOpensTheMarketPage() {
        MainMenuActivity menu = mainMenu();
        // The second button of the second row is the rating button.
        click(menu, R.id.linetwoContainer, 1);

        Intent market = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Opens the market page for the app's own id.
        assertEquals("market://details?id=com.quavalin.hazukigames.fassila.ui", market.getDataString());
    }

    @Test
    public void rateFallsBackToTheWebStoreWhenNoAppTakesMarketLinks() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + app.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web store URL resolves to an activity, and checkActivities(true) makes starting
        // an intent that nothing resolves fail, so the market link fails and the menu must open
        // the web page instead.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(web, browser);
        shadowOf(app).checkActivities(true);
        MainMenuActivity menu = mainMenu();
        click(menu, R.id.linetwoContainer, 1);

        assertEquals(web.getDataString(), shadowOf(menu).getNextStartedActivity().getDataString());
    }

    @Test
    public void rankingOpensLeaderboardsWhenSignedIn() throws Exception {
        final MainMenuActivity menu = mainMenu();
        // Sign-in completes asynchronously; the connected notice appears once it has.
        idleUntil(() -> texts(menu).contains(menu.getString(R.string.gplusIcon) + " "
                + menu.getString(R.string.connected_to_gplus)));
        // The second button of the first row is the ranking.
        click(menu, R.id.lineOneContainer, 1);

        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", started.intent.getAction());
        assertEquals(MainMenuActivity.REQUEST_LEADERBOARD, started.requestCode);
    }

    @Test
    public void mainMenuIsSignedInOnlyWhileStarted() {
        ActivityController<MainMenuActivity> menu = Robolectric.buildActivity(MainMenuActivity.class).setup();
        // The client is read by reflection from the activity's mGoogleApiClient field.
        GoogleApiClient client = ReflectionHelpers.getField(menu.get(), "mGoogleApiClient");
        assertTrue(client.isConnected());
        // Stopping disconnects the client, and starting again reconnects it.
        menu.pause().stop();
        assertFalse(client.isConnected());
        menu.start();
        assertTrue(client.isConnected());
    }

    @Test
    public void rankingOfflineStartsConnectAndAlerts() throws Exception {
        goOffline();
        final MainMenuActivity menu = mainMenu();
        click(menu, R.id.lineOneContainer, 1);

        // Offline, no leaderboard screen starts, and the connection attempt ends in the error
        // notice.
        assertNull(shadowOf(menu).getNextStartedActivity());
        idleUntil(() -> texts(menu).contains(menu.getString(R.string.error_connecting_to_gplus)));
    }

    @Test
    public void themesListLevelsFromTheServerAndHideTheLoader() throws Exception {
        final ThemeActivity themes = launch(ThemeActivity.class, null);
        // The screen view is reported to the Tracker log as soon as the activity opens.
        assertTrue(logged("Tracker", "screen=ThemeActivity"));
        // The loader view is removed from the layout when loading ends, so its absence marks
        // completion.
        idleUntil(() -> themes.findViewById(R.id.newton_cradle_loading) == null);

        // The first request asks for level_data with its game_data, filtered to string2 = 1, with
        // the highest id first.
        assertTrue(server.requests().get(0).contains("level_data,game_data?transform=1&filter=string2,eq,1&order=id,desc"));
        ListView list = themeList(themes);
        assertEquals(4, list.getAdapter().getCount());
        // The list holds the four levels returned, and each row is a DataBean that is read by
        // field name.
        assertEquals("mixte", ((DataBean) list.getAdapter().getItem(0)).get("level_type"));
    }

    @Test
    public void themesCloseOnAnAnswerWithoutTheirTable() throws Exception {
        // The next answer is an error object with no level_data table in it.
        server.answerNextWith("{\"error\":{\"code\":1,\"message\":\"Unknown table\"}}");
        final ThemeActivity themes = launch(ThemeActivity.class, null);
        // The activity finishes itself and still removes the loader.
        idleUntil(() -> themes.isFinishing());
        assertNull(themes.findViewById(R.id.newton_cradle_loading));
    }

    @Test
    public void themesOfflineAlertAndRequestNothing() {
        goOffline();
        ThemeActivity themes = launch(ThemeActivity.class, null);
        idleFor(1000);

        // Offline, the alert shows, nothing is requested and the screen view is not reported.
        assertTrue(texts(themes).contains(themes.getString(R.string.unable_connect_msg)));
        assertTrue(server.requests().isEmpty());
        assertFalse(logged("Tracker", "screen=ThemeActivity"));
    }

    @Test
    public void tappingAThemeOpensItsGameAndSendsAnEvent() throws Exception {
        final ThemeActivity themes = launch(ThemeActivity.class, null);
        idleUntil(() -> themes.findViewById(R.id.newton_cradle_loading) == null);
        ListView list = themeList(themes);
        // Position 3 is the last of the four rows, which in descending id order is level 1, of
        // type charki.
        list.performItemClick(null, 3, 0);

        Intent game = shadowOf(themes).getNextStartedActivity();
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("1", game.getStringExtra("level"));
        assertEquals("charki", game.getStringExtra("levelType"));
        // Theme games ask for their questions in ascending id order, unlike the random game's
        // order=rand.
        assertEquals("&order=id,asc", game.getStringExtra("uriParams"));
        // The choice is reported as a Tracker event labelled with the level type.
        assertTrue(logged("Tracker", "label=charki_selected at "));
    }

    /**
     * Finds the theme list as the last child of themesContainer.
     */
    private ListView themeList(ThemeActivity themes) {
        RelativeLayout container = (RelativeLayout) themes.findViewById(R.id.themesContainer);
        return (ListView) container.getChildAt(container.getChildCount() - 1);
    }
}
