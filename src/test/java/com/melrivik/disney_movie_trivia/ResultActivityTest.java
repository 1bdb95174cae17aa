/*
 * Robolectric tests of the screen the quiz ends on. Each test builds ResultActivity through
 * resultController with the same ten-question extras. The tests check what the screen shows and
 * saves, that a blank name is refused before anything is sent, and that leaving while a score is
 * being sent takes the progress dialog down. The app's statics and request queue are reset after
 * each test by the inherited resetApp.
 */
package com.melrivik.disney_movie_trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.QuestionsDB.DbHelperQuest;
import com.melrivik.disney_movie_trivia.activity.ResultActivity;
import com.melrivik.disney_movie_trivia.activity.Trivia;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Ten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest extends TriviaTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The extras the quiz hands on at its end. */
    private ActivityController<ResultActivity> resultController() {
        // Score and wrong count go as strings, questCount as an int and the time as a long. The
        // tests expect 65432 to read 01:05:43, which fits as 1 minute, 5 seconds and 43
        // hundredths.
        Intent intent = new Intent(app, ResultActivity.class)
                .putExtra("score", "7")
                .putExtra("wrong", "3")
                .putExtra("questCount", 10)
                .putExtra("time", 65432L)
                .putExtra("total_question", "10");
        // setup() takes the activity through create, start and resume, so its views are filled and
        // its opening work has begun before any test looks at it.
        return Robolectric.buildActivity(ResultActivity.class, intent).setup();
    }

    private ResultActivity openResult() {
        return resultController().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheResultAndSavesItToTheDeviceLeaderboard() throws Exception {
        ResultActivity result = openResult();
        assertEquals("7", text(result, R.id.resultTVScore));
        assertEquals("3", text(result, R.id.resultTVWrong));
        assertEquals("01:05:43", text(result, R.id.resultTVReqTime));
        // 7 right out of 10 questions gives 70%.
        assertEquals("70%", text(result, R.id.resultTVAccuracy));

        DbHelperQuest device = DbHelperQuest.getInstance(app);
        // idleUntil runs the main looper every 20 ms, for up to 30 seconds, until the device
        // leaderboard holds one row, so a save that finishes only after more looper work is still
        // seen.
        idleUntil("the saved score", () -> device.getTenLeadersDevice().size() == 1);
        DBGS_Ten saved = device.getTenLeadersDevice().get(0);
        assertEquals("7", saved.getKEY_CORRECT_ANS_TEN());
        assertEquals("3", saved.getKEY_WRONG_ANS_TEN());
        assertEquals("70", saved.getKEY_ACCURACY_TEN());
        // The saved row keeps the accuracy without its percent sign and the time as raw
        // milliseconds, not as the formatted text shown on screen.
        assertEquals("65432", saved.getKEY_REQ_TIME_TEN());
    }

    @Test
    public void submittingAnEmptyNameShowsItsError() {
        ResultActivity result = openResult();
        EditText name = result.findViewById(R.id.resultEdtName);
        // The name field is still empty at this point.
        result.findViewById(R.id.resultBtnSubmit).performClick();
        assertEquals("Please Enter a Username", name.getError().toString());
        // no progress dialog: nothing is being sent
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void leavingWhileTheScoreIsSentClosesItsProgressDialog() {
        // the app's requests are held back, so the screen is left before the score is sent
        Trivia.getInstance().getRequestQueue().stop();
        ActivityController<ResultActivity> result = resultController();
        ((EditText) result.get().findViewById(R.id.resultEdtName)).setText("Ann");
        result.get().findViewById(R.id.resultBtnSubmit).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Running the activity through pause, stop and destroy must take the dialog down with it.
        result.pause().stop().destroy();
        assertFalse(progress.isShowing());
    }
}
