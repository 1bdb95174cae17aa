/*
 * Tests the start-up downloads against the server that GameServerTestSupport starts, covering the
 * first requests the app queues, what then lands in the settings, ad and question tables, and how
 * the dashboard uses it. It also runs a whole ten-question quiz on the downloaded questions, using
 * the server's own question file to know each answer, and opens the more-games list from the
 * dashboard. Most tests first call awaitRequests so the downloads are finished before any screen
 * is built.
 */
package com.melrivik.disney_movie_trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.QuestionsDB.DbJsonQuestion;
import com.melrivik.disney_movie_trivia.activity.DashBoard;
import com.melrivik.disney_movie_trivia.activity.GameLists;
import com.melrivik.disney_movie_trivia.activity.NewGame;
import com.melrivik.disney_movie_trivia.activity.QuizFinalActivity;
import com.melrivik.disney_movie_trivia.activity.ResultActivity;
import com.melrivik.disney_movie_trivia.activity.Trivia;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_AolSettings;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_Dyna;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start-up downloads from the game server stand-in, and what the app does with them. */
@RunWith(RobolectricTestRunner.class)
public class DownloadedDataTest extends GameServerTestSupport {

    /**
     * Application context handed to the getInstance singletons of the database helpers.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void startUpFillsTheTablesAndTheDashboardShowsTheServersNameAndColour() throws Exception {
        // the ad settings wait for the account id that the app settings bring
        Set<String> asked = new HashSet<>();
        // The filter records each queued URL and returns false, so nothing is cancelled; this only
        // lists what is waiting in the queue.
        Trivia.getInstance().getRequestQueue().cancelAll(request -> {
            asked.add(request.getUrl());
            return false;
        });
        // Exactly two requests are queued at start-up: the app settings looked up by app name, and
        // the questions.
        assertEquals(new HashSet<>(Arrays.asList(Trivia.ipForApp + "/trivia/AppURLByAppName/generalknowledge",
                Trivia.finalUrlForQuestions)), asked);
        // The ad settings checked below can only be stored once the follow-up request has run as
        // well.
        awaitRequests();
        DbDynaHelper dyna = DbDynaHelper.getInstance(app);
        DBGS_Dyna settings = dyna.getColourFromDynaDB();
        assertEquals("1", settings.getDYNA_APP_ACCOUNT_ID());
        assertEquals("Quiz Hub", settings.getDYNA_ACCOUNT_NAME());
        DBGS_AolSettings ads = dyna.getAllAolData();
        assertEquals("2", ads.getAOL_question10());
        assertEquals("banner-1", ads.getAOL_bannerId());
        // Every one of the server's 30 questions is stored in the question table.
        assertEquals(30, DbJsonQuestion.getInstance(app).rowcountJson());

        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        assertEquals("General Knowledge Trivia", ((TextView) dashBoard.findViewById(R.id.dashboardAppNameTxt)).getText().toString());
        // The dashboard background is a ColorDrawable of the downloaded colour, compared here as a
        // fully opaque ARGB int.
        assertEquals(0xFFFFE0B2, ((ColorDrawable) dashBoard.findViewById(R.id.dash_board).getBackground()).getColor());
        // The logo is downloaded and decoded into a bitmap.
        assertTrue(((ImageView) dashBoard.findViewById(R.id.imgDashBoard)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void wholeQuizRunsOnTheDownloadedQuestions() throws Exception {
        Map<String, String> answers = new HashMap<>();
        // Each line of the server's question file is the question text, a tab, then the right
        // answer, so the map goes from question to answer.
        for (String line : Files.readAllLines(Paths.get("stubs", "gameserver", "questions.tsv"))) {
            String[] row = line.split("\t");
            answers.put(row[0], row[1]);
        }
        awaitRequests();
        NewGame newGame = Robolectric.buildActivity(NewGame.class).setup().get();
        // The ten-question button starts the quiz intent, which is then used to build the quiz
        // activity with the same extras and flags.
        newGame.findViewById(R.id.newGameTenBtn).performClick();
        QuizFinalActivity quiz = Robolectric.buildActivity(QuizFinalActivity.class,
                shadowOf(newGame).getNextStartedActivity()).setup().get();

        int[] options = {R.id.quizFinalOptA, R.id.quizFinalOptB, R.id.quizFinalOptC, R.id.quizFinalOptD};
        for (int i = 1; i <= 10; i++) {
            String answer = answers.get(((TextView) quiz.findViewById(R.id.quizFinalQuestionView)).getText().toString());
            // The first six questions are answered right and the last four wrong, giving the score
            // 6 and wrong count 4 expected below.
            boolean answerRight = i <= 6;
            for (int id : options) {
                Button option = quiz.findViewById(id);
                // When answering right this clicks the option equal to the answer; when answering
                // wrong it clicks the first option that differs from it.
                if (option.getText().toString().equals(answer) == answerRight) {
                    option.performClick();
                    break;
                }
            }
            // Continue closes the answer dialog, and idling the main looper runs the posted work
            // that shows the next question.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Bundle result = shadowOf(quiz).getNextStartedActivity().getExtras();
        // score and wrong travel as strings and questCount as an int.
        assertEquals(Arrays.asList("6", "4", 10), Arrays.asList(result.getString("score"), result.getString("wrong"), result.getInt("questCount")));
    }

    @Test
    public void moreGamesShowsOneRowPerGameFromTheServer() throws Exception {
        awaitRequests();
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        dashBoard.findViewById(R.id.dashMoreGamesBtn).performClick();
        // The screen is built from the intent the dashboard started, and the second awaitRequests
        // waits for its own list request.
        GameLists games = Robolectric.buildActivity(GameLists.class, shadowOf(dashBoard).getNextStartedActivity()).setup().get();
        awaitRequests();

        RecyclerView list = games.findViewById(R.id.recycler_viewGameLists);
        List<String> descriptions = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            descriptions.add(((TextView) list.getChildAt(i).findViewById(R.id.CVGameList)).getText().toString());
            assertTrue(((ImageView) list.getChildAt(i).findViewById(R.id.imageViewGameList)).getDrawable() instanceof BitmapDrawable);
        }
        // Descriptions come out in the order the server lists the games.
        assertEquals(Arrays.asList("Capital Cities Quiz", "Science Trivia", "History Trivia"), descriptions);
    }
}
