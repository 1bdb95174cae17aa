package com.melrivik.disney_movie_trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.QuestionsDB.DbHelperQuest;
import com.melrivik.disney_movie_trivia.activity.ResultActivity;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Ten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest extends TriviaTestSupport {

    private final Context app = RuntimeEnvironment.getApplication();

    /** The extras the quiz hands on at its end. */
    private ResultActivity openResult() {
        Intent intent = new Intent(app, ResultActivity.class)
                .putExtra("score", "7")
                .putExtra("wrong", "3")
                .putExtra("questCount", 10)
                .putExtra("time", 65432L)
                .putExtra("total_question", "10");
        return Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheResultAndSavesItToTheDeviceLeaderboard() throws Exception {
        ResultActivity result = openResult();
        assertEquals("7", text(result, R.id.resultTVScore));
        assertEquals("3", text(result, R.id.resultTVWrong));
        assertEquals("01:05:04", text(result, R.id.resultTVReqTime));
        assertEquals("70%", text(result, R.id.resultTVAccuracy));

        DbHelperQuest device = DbHelperQuest.getInstance(app);
        idleUntil("the saved score", () -> device.getTenLeadersDevice().size() == 1);
        DBGS_Ten saved = device.getTenLeadersDevice().get(0);
        assertEquals("7", saved.getKEY_CORRECT_ANS_TEN());
        assertEquals("3", saved.getKEY_WRONG_ANS_TEN());
        assertEquals("70", saved.getKEY_ACCURACY_TEN());
        assertEquals("65432", saved.getKEY_REQ_TIME_TEN());
    }

    @Test
    public void submittingAnEmptyNameShowsItsError() {
        ResultActivity result = openResult();
        EditText name = result.findViewById(R.id.resultEdtName);
        result.findViewById(R.id.resultBtnSubmit).performClick();
        assertEquals("Please Enter a Username", name.getError().toString());
        // no progress dialog: nothing is being sent
        assertNull(ShadowDialog.getLatestDialog());
    }
}
