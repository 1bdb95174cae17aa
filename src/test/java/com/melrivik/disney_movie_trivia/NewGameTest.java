/*
 * Checks the new game screen: each of its five mode buttons must leave only its own static flag in
 * ConstantsValues set, start the quiz screen and raise its own quiz counter in Trivia. The Home
 * button must go back to the dashboard.
 */
package com.melrivik.disney_movie_trivia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.melrivik.disney_movie_trivia.activity.DashBoard;
import com.melrivik.disney_movie_trivia.activity.NewGame;
import com.melrivik.disney_movie_trivia.activity.QuizFinalActivity;
import com.melrivik.disney_movie_trivia.activity.Trivia;
import com.melrivik.disney_movie_trivia.constants.ConstantsValues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class NewGameTest extends TriviaTestSupport {

    @Test
    public void eachModeButtonSetsOnlyItsFlagCountsTheAttemptAndOpensTheQuiz() {
        NewGame newGame = Robolectric.buildActivity(NewGame.class).setup().get();
        ShadowActivity shadow = shadowOf(newGame);
        int[] buttons = {R.id.newGameTenBtn, R.id.newGameTwentyBtn, R.id.newGameFiftyBtn,
                R.id.newGameUnFiveBtn, R.id.newGameUnlimitBtn};
        for (int i = 0; i < buttons.length; i++) {
            newGame.findViewById(buttons[i]).performClick();
            // Flags are read after each click, so a flag left over from an earlier button would
            // fail the comparison.
            boolean[] flags = {ConstantsValues.isTenQuestion, ConstantsValues.isTwentyQuestion,
                    ConstantsValues.isFiftyQuestion, ConstantsValues.isUnlimitedFiveQuestion,
                    ConstantsValues.isUnlimitedQuestion};
            // Expected flags: all false except the one at the clicked index.
            boolean[] onlyThisMode = new boolean[buttons.length];
            onlyThisMode[i] = true;
            assertArrayEquals(onlyThisMode, flags);
            assertEquals(QuizFinalActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        // One click per button leaves each mode's counter at 1.
        assertArrayEquals(new int[] {1, 1, 1, 1, 1}, new int[] {Trivia.countTenQuiz, Trivia.countTwentyQuiz,
                Trivia.countFiftyQuiz, Trivia.countUnlimitFiveQuiz, Trivia.countUnlimitedQuiz});

        newGame.findViewById(R.id.newGameHomeBtn).performClick();
        assertEquals(DashBoard.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
