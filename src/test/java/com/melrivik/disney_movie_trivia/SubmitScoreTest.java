/*
 * Submits named results from ResultActivity and reads the rank dialog that each submission brings
 * up. The expected ranks follow an order of more correct answers first, then less time, counted
 * among the scores posted in this test. The blank-name submission comes first to show that it
 * posts nothing.
 */
package com.melrivik.disney_movie_trivia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.melrivik.disney_movie_trivia.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SubmitScoreTest extends GameServerTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();

    /** Submits a ten-question result under the name and returns the message of the rank dialog that follows. */
    private String submit(String name, String correct, String wrong, long time) throws Exception {
        // Every call uses the same ten-question extras, which is why the three ranks below are
        // counted against one another.
        Intent intent = new Intent(app, ResultActivity.class).putExtra("score", correct).putExtra("wrong", wrong)
                .putExtra("questCount", 10).putExtra("time", time).putExtra("total_question", "10");
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // The dialog showing before the click is remembered so that the wait below accepts only a
        // newer one; otherwise the previous submission's rank dialog would end the wait at once.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) result.findViewById(R.id.resultEdtName)).setText(name);
        result.findViewById(R.id.resultBtnSubmit).performClick();
        // A new alert whose message does not start with "Your score" keeps the wait going until it
        // fails after 30 seconds.
        idleUntil("the rank dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != before
                && shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Your score"));
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void submittedScoreShowsTheRankTheServerGaveIt() throws Exception {
        // the account id the score is posted with comes from the start-up download
        awaitRequests();
        Intent intent = new Intent(app, ResultActivity.class).putExtra("score", "6").putExtra("wrong", "4")
                .putExtra("questCount", 10).putExtra("time", 42000L).putExtra("total_question", "10");
        // The name field is left blank, so the click must stop at the username error.
        ResultActivity empty = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        empty.findViewById(R.id.resultBtnSubmit).performClick();
        assertEquals("Please Enter a Username", ((EditText) empty.findViewById(R.id.resultEdtName)).getError().toString());

        // the empty name posted nothing, so the first score is the only one
        assertEquals("Your score has been submitted to the online leaderboard.\nYour score currently ranks #1\nout of 1 scores.",
                submit("Ann", "6", "4", 42000L));
        // Bob has 5 right against Ann's 6, so he ranks below her whatever his time: #2 of 2.
        assertEquals("Your score has been submitted to the online leaderboard.\nYour score currently ranks #2\nout of 2 scores.",
                submit("Bob", "5", "5", 30000L));
        // as many right answers as Ann in less time
        assertEquals("Your score has been submitted to the online leaderboard.\nYour score currently ranks #1\nout of 3 scores.",
                submit("Cid", "6", "4", 41000L));
    }
}
