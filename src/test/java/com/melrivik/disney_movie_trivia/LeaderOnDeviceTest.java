/*
 * Checks the on-device leaderboard: rows stored in each of the five mode tables must show on the
 * list that the matching mode button opens, ranked by correct answers first and time second. The
 * rows go in through DbHelperQuest the same way the result screen writes them, and the test reads
 * each card's rank, correct, wrong, accuracy and time text.
 */
package com.melrivik.disney_movie_trivia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.Leaderboard.LeaderOnDevice;
import com.melrivik.disney_movie_trivia.Leaderboard.ViewDeviceLeader;
import com.melrivik.disney_movie_trivia.QuestionsDB.DbHelperQuest;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Fifty;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Ten;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Twenty;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_UnlimitFive;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Unlimited;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LeaderOnDeviceTest extends TriviaTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void eachModeButtonListsThatModesScoresByCorrectAnswersThenTime() {
        // Stored as the result screen stores them; each mode's rows have their own wrong count.
        // The correct counts 9 and 10 would sort the other way round as text.
        DbHelperQuest device = DbHelperQuest.getInstance(app);
        // Each pair is a correct count and a time in milliseconds.
        String[][] rows = {{"9", "1000"}, {"10", "5000"}, {"9", "500"}};
        for (String[] row : rows) {
            // Arguments are correct count, wrong count, accuracy and time; the wrong count is 1 to
            // 5 by mode, so a list showing another mode's rows would fail.
            device.addTenLeaderData(new DBGS_Ten(row[0], "1", "90", row[1]));
            device.addTwentyLeaderData(new DBGS_Twenty(row[0], "2", "90", row[1]));
            device.addFiftyLeaderData(new DBGS_Fifty(row[0], "3", "90", row[1]));
            device.addUnlimitFiveLeaderData(new DBGS_UnlimitFive(row[0], "4", "90", row[1]));
            device.addUnlimitedLeaderData(new DBGS_Unlimited(row[0], "5", "90", row[1]));
        }

        LeaderOnDevice menu = Robolectric.buildActivity(LeaderOnDevice.class).setup().get();
        // Buttons and mode name strings run in parallel by index.
        int[] buttons = {R.id.ldTenQBtn, R.id.ldTwentyQBtn, R.id.ldFiftyQBtn, R.id.ldUnFiveErrorQBtn, R.id.ldUnlimitedQBtn};
        int[] modeNames = {R.string.tenQuestions, R.string.twentyQuestions, R.string.fiftyQuestions,
                R.string.unlimitWith5Questions, R.string.unlimitedQuestions};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // The list screen is built from the intent the button started, so it receives that
            // mode's key.
            ViewDeviceLeader list = Robolectric.buildActivity(ViewDeviceLeader.class,
                    shadowOf(menu).getNextStartedActivity()).setup().get();
            // The title view shows the mode's name string.
            assertEquals(app.getString(modeNames[i]), ((TextView) list.findViewById(R.id.ttttt)).getText().toString());

            RecyclerView recycler = list.findViewById(R.id.recycler_viewVDL);
            List<List<String>> shown = new ArrayList<>();
            for (int row = 0; row < recycler.getChildCount(); row++) {
                View card = recycler.getChildAt(row);
                shown.add(Arrays.asList(text(card, R.id.cardVDLTVRank), text(card, R.id.cardVDLTVCorrect),
                        text(card, R.id.cardVDLTVWrong), text(card, R.id.cardVDLTVAccuracy), text(card, R.id.cardVDLTVTime)));
            }
            // Mode i stored i + 1 as its wrong count.
            String wrong = String.valueOf(i + 1);
            // 10 ranks first though it was stored second, and the two 9s are ordered by time, 500
            // before 1000. The times read as minutes:seconds:hundredths of the stored
            // milliseconds, so 5000 gives 00:05:00 and 500 gives 00:00:50.
            assertEquals(Arrays.asList(
                    Arrays.asList("1", "10", wrong, "90%", "00:05:00"),
                    Arrays.asList("2", "9", wrong, "90%", "00:00:50"),
                    Arrays.asList("3", "9", wrong, "90%", "00:01:00")), shown);
        }
    }

    /**
     * Reads the text of one view on a card.
     */
    private static String text(View card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }
}
