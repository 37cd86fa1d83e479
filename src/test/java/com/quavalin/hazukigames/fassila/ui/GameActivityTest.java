/*
 * Plays a charki game against the shared GameServer and checks question loading, the three ways a
 * question can end (right, wrong, time up), the final score and its leaderboard entry, and the
 * offline case. charkiGame launches GameActivity with the extras ThemeActivity sends when level 1
 * is tapped, then waits until the loader has gone. answer and shows read the response list and the
 * screen texts, so the test can act and check without knowing which position holds the correct
 * answer.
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
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.quavalin.hazukigames.components.Crouton;
import com.quavalin.hazukigames.fassila.beans.Response;
import com.quavalin.hazukigames.fassila.utils.Mapping;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.GameServer;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    private GameServer server;

    @Before
    public void setUp() {
        server = host();
    }

    @After
    public void tearDown() {
        Crouton.cancelAllCroutons();
    }

    /** The charki theme's game, as ThemeActivity starts it. */
    private GameActivity charkiGame() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameActivity.class)
                .putExtra("level", "1").putExtra("levelType", "charki").putExtra("uriParams", "&order=id,asc");
        final GameActivity game = launch(GameActivity.class, intent);
        idleUntil(() -> game.findViewById(R.id.newton_cradle_loading) == null);
        return game;
    }

    private ListView answers(GameActivity game) {
        return (ListView) game.findViewById(R.id.responsesList);
    }

    /**
     * Clicks the first response whose isCorrect equals right, then advances 100 ms so the outcome
     * message shows; it fails if no response qualifies.
     */
    private void answer(GameActivity game, boolean right) {
        ListAdapter adapter = answers(game).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((Response) adapter.getItem(i)).isCorrect() == right) {
                answers(game).performItemClick(null, i, 0);
                idleFor(100);
                return;
            }
        }
        throw new AssertionError("no such answer");
    }

    /**
     * True when any text ends with a space followed by one of the messages, so a message that
     * other text precedes on the same view still counts.
     */
    private boolean shows(GameActivity game, Collection<String> messages) {
        for (String text : texts(game)) {
            for (String message : messages) {
                if (text.endsWith(" " + message)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aThemesQuestionsLoadAndShow() throws Exception {
        GameActivity game = charkiGame();

        // The questions for level 1 are requested in ascending id order.
        assertTrue(server.requests().get(0).endsWith("game_data?transform=1&filter=level_fk,eq,1&order=id,asc"));
        assertEquals("Who sings this song?", ((TextView) game.findViewById(R.id.questionTxtUI)).getText().toString());
        ListAdapter adapter = answers(game).getAdapter();
        Set<String> suggestions = new HashSet<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Response response = (Response) adapter.getItem(i);
            suggestions.add(response.getSuggestion());
            assertEquals("Cheb Amine", response.getCorrectResponse());
            assertEquals("charki", response.getLevelType());
        }
        // The suggestions are compared as a set, so the order in which the four are listed does
        // not matter.
        assertEquals(new HashSet<String>(Arrays.asList("Cheb Amine", "Nour Band", "Samir Haddad", "Layla Nassim")), suggestions);
    }

    @Test
    public void rightAndWrongAnswersAndTimeUpAreScoredToTheEnd() throws Exception {
        GameActivity game = charkiGame();

        answer(game, true);
        // A right answer shows one of the messages in Mapping.messageMap.
        assertTrue(shows(game, Mapping.messageMap.values()));
        // 2000 ms gives the game time to move on to the next question.
        idleFor(2000);
        answer(game, false);
        // The wrong-answer message names the correct answer, here for the second question.
        assertTrue(texts(game).contains(game.getString(R.string.wrong_answer_msg, "Samir Haddad")));
        idleFor(2000);
        // Calls notifyMe directly instead of waiting for a countdown, so the third question ends
        // as timed out.
        game.notifyMe();
        idleFor(100);
        assertTrue(texts(game).contains(game.getString(R.string.time_up_msg, "Layla Nassim")));

        // After three questions the final score of 3 replaces the question text.
        assertEquals(game.getString(R.string.final_score_msg, 3),
                ((TextView) game.findViewById(R.id.questionTxtUI)).getText().toString());
        // The score is reported to the Tracker log together with its level.
        assertTrue(logged("Tracker", "label=level=1|score=3"));
        final long[] kept = {-1};
        // Reading the charki leaderboard back returns the submitted 3; the callback runs once the
        // main looper advances.
        Games.Leaderboards.loadCurrentPlayerLeaderboardScore(null, game.getString(R.string.leader_charki),
                LeaderboardVariant.TIME_SPAN_ALL_TIME, LeaderboardVariant.COLLECTION_PUBLIC)
                .setResultCallback(new ResultCallback<Leaderboards.LoadPlayerScoreResult>() {
                    @Override
                    public void onResult(Leaderboards.LoadPlayerScoreResult result) {
                        kept[0] = result.getScore().getRawScore();
                    }
                });
        idleFor(10);
        assertEquals(3, kept[0]);
    }

    @Test
    public void offlineAlertsAndRequestsNothing() {
        goOffline();
        // The intent carries only random-game parameters; offline, the alert shows and no request
        // is made.
        GameActivity game = launch(GameActivity.class, new Intent().putExtra("uriParams", "&page=1,50&order=rand"));
        idleFor(1000);

        assertTrue(texts(game).contains(game.getString(R.string.unable_connect_msg)));
        assertTrue(server.requests().isEmpty());
    }
}
