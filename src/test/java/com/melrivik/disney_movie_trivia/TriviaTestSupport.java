package com.melrivik.disney_movie_trivia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.melrivik.disney_movie_trivia.QuestionsDB.DbHelperQuest;
import com.melrivik.disney_movie_trivia.QuestionsDB.DbJsonQuestion;
import com.melrivik.disney_movie_trivia.activity.Trivia;
import com.melrivik.disney_movie_trivia.constants.ConstantsValues;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.concurrent.Callable;

import org.junit.After;

/** What the tests and the launcher share: waiting for the network replies, and the reset after each test. */
public abstract class TriviaTestSupport {

    /** Runs the main looper until the condition holds; the replies come in on Volley's own threads. */
    static void idleUntil(String what, Callable<Boolean> condition) throws Exception {
        // Thirty-second deadline; fail throws, which is what ends the loop on timeout.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idled before each check, so replies Volley has posted to the main looper are handled
            // first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // A short sleep gives Volley's threads time without a busy spin.
            Thread.sleep(20);
        }
    }

    /** Lets the main looper run until every request on the app's queue has been answered. */
    static void awaitRequests() throws Exception {
        // Reads Volley's private set of unfinished requests; a renamed field fails with
        // NoSuchFieldException.
        Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        Collection<?> requests = (Collection<?>) current.get(Trivia.getInstance().getRequestQueue());
        idleUntil("the app's requests", () -> {
            // Volley's threads change the set under its lock, so it is read under it too.
            synchronized (requests) {
                return requests.isEmpty();
            }
        });
    }

    /**
     * The database helpers, the mode flags, the quiz counters and the settings-download flag are
     * statics that outlive one Robolectric test; the app that the next test gets must start from
     * none of them.
     */
    @After
    public void resetApp() throws Exception {
        RequestQueue queue = Trivia.getInstance().getRequestQueue();
        // Cancelling first means no reply still in flight is delivered into the next test.
        queue.cancelAll(request -> true);
        queue.stop();
        for (Class<?> helper : new Class<?>[] {DbJsonQuestion.class, DbHelperQuest.class, DbDynaHelper.class}) {
            Field instance = helper.getDeclaredField("mInstance");
            instance.setAccessible(true);
            // Null when the test never opened that database; otherwise it is closed before being
            // dropped.
            SQLiteOpenHelper open = (SQLiteOpenHelper) instance.get(null);
            if (open != null) {
                open.close();
            }
            instance.set(null, null);
        }
        ConstantsValues.isTenQuestion = false;
        ConstantsValues.isTwentyQuestion = false;
        ConstantsValues.isFiftyQuestion = false;
        ConstantsValues.isUnlimitedFiveQuestion = false;
        ConstantsValues.isUnlimitedQuestion = false;
        Trivia.countTenQuiz = 0;
        Trivia.countTwentyQuiz = 0;
        Trivia.countFiftyQuiz = 0;
        Trivia.countUnlimitFiveQuiz = 0;
        Trivia.countUnlimitedQuiz = 0;
        Field downloaded = Trivia.class.getDeclaredField("isDownloadedAppSettings");
        downloaded.setAccessible(true);
        downloaded.set(null, false);
    }
}
