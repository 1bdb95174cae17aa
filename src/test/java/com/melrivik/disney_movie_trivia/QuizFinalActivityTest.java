/*
 * Drives the quiz screen through its modes with questions and ad settings stored straight into the
 * local tables. Each test opens the quiz through a NewGame button, so the mode flags and intent
 * extras are the ones the app sets. Helpers find options by their text, answer, press Continue in
 * the answer dialog and idle the main looper so the next question appears. Between them the tests
 * cover button colours, the score counters, the 30-second answer timer, ad questions, the end of
 * the ten-question and five-wrong modes, and an empty question table.
 */
package com.melrivik.disney_movie_trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.QuestionsDB.DBGS_JsonQ;
import com.melrivik.disney_movie_trivia.QuestionsDB.DbJsonQuestion;
import com.melrivik.disney_movie_trivia.activity.DashBoard;
import com.melrivik.disney_movie_trivia.activity.NewGame;
import com.melrivik.disney_movie_trivia.activity.QuizFinalActivity;
import com.melrivik.disney_movie_trivia.activity.ResultActivity;
import com.melrivik.disney_movie_trivia.activity.Trivia;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_AolSettings;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizFinalActivityTest extends TriviaTestSupport {
    /**
     * The four option buttons; the right answer may be on any of them, so helpers search by text.
     */
    private static final int[] OPTIONS = {R.id.quizFinalOptA, R.id.quizFinalOptB, R.id.quizFinalOptC, R.id.quizFinalOptD};

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so a test can later move the same quiz through lifecycle steps.
     */
    private ActivityController<QuizFinalActivity> quizController;

    /** Stores questions and ad settings as the start-up downloads do; each right answer starts with "Right". */
    private void storeQuestions(int count) {
        DbJsonQuestion questions = DbJsonQuestion.getInstance(app);
        for (int i = 1; i <= count; i++) {
            // Question i has the answer "Right i" and the wrong options "Wrong ia" to "Wrong ic",
            // so one number ties the options to their question.
            questions.addJsonQuestion(new DBGS_JsonQ("Question " + i + "?", "Right " + i, "Wrong " + i + "a", "Wrong " + i + "b", "Wrong " + i + "c"));
        }
        DbDynaHelper.getInstance(app).insertAolSettingsInDB(
                new DBGS_AolSettings("interstitial-1", "3", "2", "placement-1", "banner-1", "2", "2", "site-1", "2"));
    }

    /** Opens the quiz the way the new game screen does, through one of its mode buttons. */
    private QuizFinalActivity openQuiz(int modeButton) {
        NewGame newGame = Robolectric.buildActivity(NewGame.class).setup().get();
        newGame.findViewById(modeButton).performClick();
        // Built from the intent NewGame started, so the quiz gets the same extras the app passes.
        quizController = Robolectric.buildActivity(QuizFinalActivity.class, shadowOf(newGame).getNextStartedActivity()).setup();
        return quizController.get();
    }

    /**
     * Returns the first option whose text starts with "Right" when right is true, otherwise the
     * first one that does not; throws when none matches.
     */
    private static Button option(Activity quiz, boolean right) {
        for (int id : OPTIONS) {
            Button button = quiz.findViewById(id);
            if (button.getText().toString().startsWith("Right") == right) {
                return button;
            }
        }
        throw new AssertionError("no " + (right ? "right" : "wrong") + " option shown");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int drawableOf(View view) {
        // getCreatedFromResId gives the drawable resource the background came from, for comparison
        // with button_green, button_red or button_blue.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Answers the question on screen and goes on through the dialog's Continue button. */
    private static void answerAndContinue(Activity quiz, boolean right) {
        option(quiz, right).performClick();
        proceed(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void proceed(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted after Continue, such as showing the next
        // question.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bundle resultExtras(Activity quiz) {
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), next.getComponent().getClassName());
        // The quiz must finish itself when it opens the result.
        assertTrue(quiz.isFinishing());
        return next.getExtras();
    }

    @Test
    public void rightAnswerTurnsGreenAndRaisesTheCorrectCount() {
        storeQuestions(12);
        QuizFinalActivity quiz = openQuiz(R.id.newGameTenBtn);
        // Keeps only the digits, so "Question 7?" gives "7".
        String number = text(quiz, R.id.quizFinalQuestionView).replaceAll("\\D", "");
        HashSet<String> shown = new HashSet<>();
        for (int id : OPTIONS) {
            shown.add(text(quiz, id));
        }
        // All four options shown belong to the question on screen.
        assertEquals(new HashSet<>(Arrays.asList("Right " + number, "Wrong " + number + "a", "Wrong " + number + "b", "Wrong " + number + "c")), shown);

        Button right = option(quiz, true);
        right.performClick();
        // The chosen right answer turns green and a wrong option turns red.
        assertEquals(R.drawable.button_green, drawableOf(right));
        assertEquals(R.drawable.button_red, drawableOf(option(quiz, false)));
        proceed(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Correct Answers: 1", text(quiz, R.id.quizFinalTVScore));
        assertEquals("Incorrect Answers: 0", text(quiz, R.id.quizFinalTVWrongScore));
        // the next question comes up with its buttons back to blue
        assertEquals(R.drawable.button_blue, drawableOf(quiz.findViewById(R.id.quizFinalOptA)));
    }

    @Test
    public void wrongAnswerShowsTheCorrectOneAndRaisesTheIncorrectCount() {
        storeQuestions(12);
        QuizFinalActivity quiz = openQuiz(R.id.newGameTenBtn);
        String number = text(quiz, R.id.quizFinalQuestionView).replaceAll("\\D", "");
        Button wrong = option(quiz, false);
        wrong.performClick();
        assertEquals(R.drawable.button_red, drawableOf(wrong));
        // After a wrong choice, the right option is still marked green.
        assertEquals(R.drawable.button_green, drawableOf(option(quiz, true)));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog names the right answer on a second line.
        assertEquals("The correct answer is:\nRight " + number, shadowOf(dialog).getMessage().toString());
        proceed(dialog);
        assertEquals("Incorrect Answers: 1", text(quiz, R.id.quizFinalTVWrongScore));
        assertEquals("Correct Answers: 0", text(quiz, R.id.quizFinalTVScore));
    }

    @Test
    public void unansweredQuestionTimesOutAfterThirtySecondsAsIncorrect() {
        storeQuestions(12);
        // Uses the twenty-question mode, so the timer is not tied to the ten-question mode.
        QuizFinalActivity quiz = openQuiz(R.id.newGameTwentyBtn);
        // At 29 seconds no dialog has opened; after 2 more, at 31, the timeout dialog must be
        // showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().startsWith("You did not submit an answer within 30 seconds."));
        proceed(dialog);
        assertEquals("Incorrect Answers: 1", text(quiz, R.id.quizFinalTVWrongScore));
    }

    @Test
    public void comingBackToTheAnswerDialogStartsNoTimer() {
        storeQuestions(12);
        QuizFinalActivity quiz = openQuiz(R.id.newGameTenBtn);
        option(quiz, true).performClick();
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        // Leaving and coming back while the answer dialog is open must not start a new timer.
        quizController.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        // After 31 seconds the latest dialog is still the answer dialog, so no timeout dialog was
        // created.
        assertSame(answer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void adQuestionKeepsItsTimerWhenNoAdCanBeShown() {
        storeQuestions(12);
        // the new game makes this the second ten-question quiz, so the interval of 2 puts an ad on question 9
        Trivia.countTenQuiz = 1;
        QuizFinalActivity quiz = openQuiz(R.id.newGameTenBtn);
        // Eight right answers bring up question 9; the 31-second wait then shows the timeout
        // message there.
        for (int i = 1; i <= 8; i++) {
            answerAndContinue(quiz, true);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("You did not submit an answer within 30 seconds."));
    }

    @Test
    public void withoutAdSettingsTheQuizRunsWithoutAds() {
        storeQuestions(12);
        // With the ad table empty the quiz must still show its question.
        DbDynaHelper.getInstance(app).deleteAolTable();
        QuizFinalActivity quiz = openQuiz(R.id.newGameTenBtn);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.quizFinalQuestionView).getVisibility());
    }

    @Test
    public void tenQuestionModeEndsInTheResultAfterItsTenthQuestion() {
        storeQuestions(12);
        QuizFinalActivity quiz = openQuiz(R.id.newGameTenBtn);
        for (int i = 1; i <= 10; i++) {
            // No result is started before the tenth answer.
            assertNull(shadowOf(quiz).getNextStartedActivity());
            // Seven right and three wrong, giving score "7" and wrong "3".
            answerAndContinue(quiz, i <= 7);
        }
        Bundle extras = resultExtras(quiz);
        assertEquals("7", extras.getString("score"));
        assertEquals("3", extras.getString("wrong"));
        assertEquals(10, extras.getInt("questCount"));
        // In the ten-question mode total_question is the text "10".
        assertEquals("10", extras.getString("total_question"));
    }

    @Test
    public void unlimitedFiveModeEndsAtTheFifthWrongAnswer() {
        // the fifth wrong answer comes on the last question of the limit
        storeQuestions(7);
        // One right answer comes first, then five wrong ones.
        QuizFinalActivity quiz = openQuiz(R.id.newGameUnFiveBtn);
        answerAndContinue(quiz, true);
        for (int i = 1; i <= 5; i++) {
            assertNull(shadowOf(quiz).getNextStartedActivity());
            answerAndContinue(quiz, false);
        }
        Bundle extras = resultExtras(quiz);
        assertEquals("1", extras.getString("score"));
        assertEquals("5", extras.getString("wrong"));
        // questCount counts both kinds: 1 right plus 5 wrong gives 6.
        assertEquals(6, extras.getInt("questCount"));
        // In this mode total_question carries the mode name rather than a number.
        assertEquals("unlimitFive", extras.getString("total_question"));
        // Only one result screen is started.
        assertNull(shadowOf(quiz).getNextStartedActivity());
    }

    @Test
    public void withoutDownloadedQuestionsOnlyTheHomeButtonShows() {
        // No questions are stored, so the question table is empty.
        QuizFinalActivity quiz = openQuiz(R.id.newGameTenBtn);
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.QAHomeBtn).getVisibility());
        for (int id : OPTIONS) {
            assertEquals(View.INVISIBLE, quiz.findViewById(id).getVisibility());
        }
        assertTrue(ShadowToast.showedToast("Questions are not downloaded\nPlease close and again start app"));
        // With no question shown, 31 seconds pass and no timeout dialog opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        quiz.findViewById(R.id.QAHomeBtn).performClick();
        assertEquals(DashBoard.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }
}
