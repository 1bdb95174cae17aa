/*
 * Tests the online leaderboard against the running game server. Scores are posted straight to the
 * server's leaders endpoint as JSON, then each mode button of LeaderOnline opens
 * ViewOnlineLeaders, whose list must rank that mode's scores by correct answers and then time. A
 * second test stops the request queue so the list never arrives and checks that leaving the screen
 * dismisses its progress dialog.
 */
package com.melrivik.disney_movie_trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.Leaderboard.LeaderOnline;
import com.melrivik.disney_movie_trivia.Leaderboard.ViewOnlineLeaders;
import com.melrivik.disney_movie_trivia.activity.Trivia;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OnlineLeadersTest extends GameServerTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Posts a score to the server the way the result screen does. */
    private static void post(String quizType, String name, String correct, long time) throws Exception {
        // The correct and wrong counts are sent as strings, accuracy as a number, and the account
        // as a nested object with id "1".
        JSONObject score = new JSONObject().put("quizType", quizType).put("userName", name)
                .put("countCorrectAnw", correct).put("countWrongAnw", "1").put("accuracy", 80)
                .put("timerequired", time).put("account", new JSONObject().put("accountId", "1"));
        // setDoOutput(true) makes HttpURLConnection send a POST instead of its default GET.
        HttpURLConnection connection = (HttpURLConnection) new URL(Trivia.ipForApp + "/trivia/Leaders/").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(score.toString().getBytes(StandardCharsets.UTF_8));
        }
        // getResponseCode sends the request and reads the status; anything but 200 fails the test.
        assertEquals(200, connection.getResponseCode());
        connection.disconnect();
    }

    @Test
    public void eachModeButtonShowsThatModesScoresFromTheServerInRankOrder() throws Exception {
        // Quiz type names under which the scores are stored and looked up on the server.
        String[] quizTypes = {"Ten_Questions", "Twenty_Questions", "Fifty_Questions", "UnlimitedFive_Questions", "Unlimited_Questions"};
        for (String quizType : quizTypes) {
            String mode = quizType.replace("_Questions", "");
            // Posted out of rank order so that sorting is needed; "best" has the most correct
            // answers and "fast" beats "slow" on time.
            post(quizType, mode + " slow", "5", 9000);
            post(quizType, mode + " best", "8", 20000);
            post(quizType, mode + " fast", "5", 7000);
        }

        LeaderOnline menu = Robolectric.buildActivity(LeaderOnline.class).setup().get();
        int[] buttons = {R.id.loTenQBtn, R.id.loTwentyQBtn, R.id.loFiftyQBtn, R.id.loUnFiveErrorQBtn, R.id.loUnlimitedQBtn};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            ViewOnlineLeaders list = Robolectric.buildActivity(ViewOnlineLeaders.class,
                    shadowOf(menu).getNextStartedActivity()).setup().get();
            // Each list screen sends its own request, which must finish before the cards are read.
            awaitRequests();

            RecyclerView recycler = list.findViewById(R.id.recycler_viewVOL);
            List<List<String>> shown = new ArrayList<>();
            for (int row = 0; row < recycler.getChildCount(); row++) {
                View card = recycler.getChildAt(row);
                shown.add(Arrays.asList(text(card, R.id.cardVOLTVRank), text(card, R.id.cardVOLTVName),
                        text(card, R.id.cardVOLTVCorrect), text(card, R.id.cardVOLTVTime)));
            }
            String mode = quizTypes[i].replace("_Questions", "");
            // Expected ranking: 8 correct first, then the two 5s by time, 7000 before 9000; 20000
            // shows as 00:20:00.
            assertEquals(Arrays.asList(
                    Arrays.asList("1", mode + " best", "8", "00:20:00"),
                    Arrays.asList("2", mode + " fast", "5", "00:07:00"),
                    Arrays.asList("3", mode + " slow", "5", "00:09:00")), shown);
        }
    }

    @Test
    public void leavingBeforeTheListArrivesClosesItsProgressDialog() {
        // the app's requests are held back, so the screen is left before the list arrives
        Trivia.getInstance().getRequestQueue().stop();
        // With the queue stopped, the list request never runs, so the progress dialog shown during
        // setup stays open.
        ActivityController<ViewOnlineLeaders> list = Robolectric.buildActivity(ViewOnlineLeaders.class,
                new Intent(app, ViewOnlineLeaders.class).putExtra("keyVOL", "ten_vol")).setup();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Destroying the screen must dismiss the dialog it opened.
        list.pause().stop().destroy();
        assertFalse(progress.isShowing());
    }

    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
