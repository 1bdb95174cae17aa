/*
 * Robolectric tests of the dashboard's menu buttons and feedback link, of the more-games screen
 * when no server is started, and of the banner container height on each screen that has one. These
 * tests extend TriviaTestSupport rather than GameServerTestSupport, so no game server is running.
 */
package com.melrivik.disney_movie_trivia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.Leaderboard.LeaderOnDevice;
import com.melrivik.disney_movie_trivia.Leaderboard.LeaderOnline;
import com.melrivik.disney_movie_trivia.Leaderboard.ViewDeviceLeader;
import com.melrivik.disney_movie_trivia.Leaderboard.ViewOnlineLeaders;
import com.melrivik.disney_movie_trivia.activity.DashBoard;
import com.melrivik.disney_movie_trivia.activity.GameLists;
import com.melrivik.disney_movie_trivia.activity.NewGame;
import com.melrivik.disney_movie_trivia.activity.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashBoardTest extends TriviaTestSupport {

    @Test
    public void menuButtonsOpenTheirScreensAndFeedbackItsPage() {
        // setup() takes the activity through create, start and resume, so its views and click
        // listeners are ready.
        DashBoard dashBoard = Robolectric.buildActivity(DashBoard.class).setup().get();
        // nothing was downloaded, so the built-in name shows
        assertEquals("Trivia Quiz", ((TextView) dashBoard.findViewById(R.id.dashboardAppNameTxt)).getText().toString());

        // The shadow keeps each started intent in order, and getNextStartedActivity takes them out
        // one by one, so each click's intent is checked before the next click.
        ShadowActivity shadow = shadowOf(dashBoard);
        int[] buttons = {R.id.dashStartGameBtn, R.id.dashTopDeviceBtn, R.id.dashTopOnlineBtn, R.id.dashMoreGamesBtn};
        // These arrays run in parallel: the button at index i must open the screen at index i.
        Class<?>[] screens = {NewGame.class, LeaderOnDevice.class, LeaderOnline.class, GameLists.class};
        for (int i = 0; i < buttons.length; i++) {
            dashBoard.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }

        // The feedback button starts a browser intent; the test checks its data URI and that it
        // carries the launcher category.
        dashBoard.findViewById(R.id.dashBtnFeedBack).performClick();
        Intent browser = shadow.getNextStartedActivity();
        assertEquals(Uri.parse("http://quizhub.example/"), browser.getData());
        assertTrue(browser.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void moreGamesWithoutTheServerShowsTheDownloadError() throws Exception {
        // With no server started, the screen's list request fails and only the error listener's
        // toast can appear.
        Robolectric.buildActivity(GameLists.class).setup();
        awaitRequests();
        assertTrue(ShadowToast.showedToast("Error while downloading data\nPlease make sure you are connected to internet"));
    }

    /** On a screen 800 dp tall at density 2, each banner's container is 140 dp, so 280 pixels, tall. */
    @Test
    @Config(qualifiers = "h800dp-xhdpi")
    public void adContainersAre140DpTallOnTallScreens() {
        Context app = RuntimeEnvironment.getApplication();
        // These extras match what the result screen reads: score, wrong and total_question as
        // strings, questCount as an int and time as a long.
        Intent result = new Intent(app, ResultActivity.class).putExtra("score", "7").putExtra("wrong", "3")
                .putExtra("questCount", 10).putExtra("time", 65432L).putExtra("total_question", "10");
        Activity[] screens = {
                Robolectric.buildActivity(DashBoard.class).setup().get(),
                Robolectric.buildActivity(NewGame.class).setup().get(),
                Robolectric.buildActivity(LeaderOnDevice.class).setup().get(),
                Robolectric.buildActivity(LeaderOnline.class).setup().get(),
                Robolectric.buildActivity(ViewDeviceLeader.class, new Intent(app, ViewDeviceLeader.class).putExtra("keyVDL", "ten")).setup().get(),
                Robolectric.buildActivity(ViewOnlineLeaders.class, new Intent(app, ViewOnlineLeaders.class).putExtra("keyVOL", "ten_vol")).setup().get(),
                Robolectric.buildActivity(ResultActivity.class, result).setup().get()};
        for (Activity screen : screens) {
            // The dashboard uses its own container id; every other screen here uses ad_container.
            int container = screen instanceof DashBoard ? R.id.ad_container_dash : R.id.ad_container;
            // 140 dp at density 2 gives 280 pixels, and the class name used as the message shows
            // which screen failed.
            assertEquals(screen.getClass().getSimpleName(), 280, screen.findViewById(container).getLayoutParams().height);
        }
    }
}
