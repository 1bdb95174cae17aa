/*
 * Waits until every start-up request has been answered, so the launcher activity shows the
 * downloaded settings, and only then builds it. It then prints the activity's name, the latest
 * toast, the root's background colour, whether the logo holds a bitmap, and the visible labels
 * directly under the root. It asserts nothing, so it fails only on an exception or a timed-out
 * wait.
 */
package com.melrivik.disney_movie_trivia;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app in Robolectric, its host: the host builds the application from the manifest, the
 * main looper runs its start-up downloads, then the launcher activity opens and what it shows is
 * printed. Run by the README's start command; the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends TriviaTestSupport {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // awaitRequests reads Volley's private set of pending requests by reflection and runs the
        // main looper until that set is empty.
        awaitRequests();
        // This is the manifest's MAIN/LAUNCHER activity; a null intent here would fail on the next
        // line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();

        System.out.println("=== " + launcher.getSimpleName() + " ===");
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        View root = screen.findViewById(R.id.dash_board);
        if (root.getBackground() instanceof ColorDrawable) {
            // Masking with 0xFFFFFF drops the alpha byte, so a colour of 0xFF336699 prints as
            // #336699.
            System.out.printf("background: #%06X%n", ((ColorDrawable) root.getBackground()).getColor() & 0xFFFFFF);
        }
        ImageView logo = screen.findViewById(R.id.imgDashBoard);
        System.out.println("logo: " + (logo.getDrawable() instanceof BitmapDrawable
                ? "downloaded image " + logo.getDrawable().getIntrinsicWidth() + "x" + logo.getDrawable().getIntrinsicHeight()
                : "placeholder"));
        print((ViewGroup) root);
    }

    /**
     * Only direct children are listed; labels inside nested groups and children that are invisible
     * or gone are left out. Button extends TextView, so both pass the first check and the prefix
     * tells them apart.
     */
    private static void print(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && child.getVisibility() == View.VISIBLE) {
                System.out.println((child instanceof Button ? "button: " : "text: ") + ((TextView) child).getText());
            }
        }
    }
}
