/*
 * Main menu screen of the trivia app. It reads the question count, display settings and ad
 * settings from two database helpers, then applies the stored name, background colour and Base64
 * logo. Its buttons open the new-game, leaderboard and game-list screens, open a web page, or end
 * the process. It also creates an inline banner ad; requestAd sizes the ad container from the
 * screen height in dp, using getAdViewHeightInDP, before each request. The ad container is only
 * made visible after a request succeeds.
 */
package com.melrivik.disney_movie_trivia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.Leaderboard.LeaderOnDevice;
import com.melrivik.disney_movie_trivia.Leaderboard.LeaderOnline;
import com.melrivik.disney_movie_trivia.QuestionsDB.DbJsonQuestion;
import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_AolSettings;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_Dyna;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;
import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;

public class DashBoard extends AppCompatActivity {

    Button mDashStartGameBtn, mDashTopDeviceBtn, mDashTopOnlineBtn, mDashMoreGamesBtn, mdashExitAppBtn, dashBtnFeedBack
            ;

    DbJsonQuestion dbJsonQuestion;
    int jsonQueCount;
    DbDynaHelper dbDynaHelper;
    DBGS_Dyna dbgs_dyna;

    private Context context = this;

    ProgressDialog mProgress;
    ImageView mImgDashBoard;
    RelativeLayout relativeLayout;

    DBGS_AolSettings dbgsAolSettings;
    TextView mDashboardAppNameTxt;

    private InlineAd inlineAd;
    public static final String TAG = DashBoard.class.getSimpleName();
    RelativeLayout relativeLayoutAol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dash_board);

        relativeLayout = findViewById(R.id.dash_board);
        relativeLayoutAol = findViewById(R.id.ad_container_dash);

        dashBtnFeedBack = findViewById(R.id.dashBtnFeedBack);


        // DbJsonQuestion.getInstance keeps only the application context, so passing this activity
        // does not tie the shared helper to it.
        dbJsonQuestion = DbJsonQuestion.getInstance(context);
        jsonQueCount = dbJsonQuestion.rowcountJson();

        dbDynaHelper = DbDynaHelper.getInstance(context);
        dbgs_dyna = dbDynaHelper.getColourFromDynaDB();
        dbgsAolSettings = dbDynaHelper.getAllAolData();

        mProgress = new ProgressDialog(context);
        mProgress.setTitle("Loading");
        mProgress.setMessage("Please Wait...");
        mProgress.setCanceledOnTouchOutside(false);

        mImgDashBoard = findViewById(R.id.imgDashBoard);

        mDashboardAppNameTxt = findViewById(R.id.dashboardAppNameTxt);
        // A null description falls back to the app_name resource, so a missing stored name shows
        // the built-in one.
        String appName = dbgs_dyna.getDYNA_DESCRIPION();
        if (appName != null) {
            mDashboardAppNameTxt.setText(appName);
        } else {
            mDashboardAppNameTxt.setText(R.string.app_name);
        }

        // One try block covers both the colour and the logo. A malformed or null colour string, or
        // a null logo, throws here and skips the logo step, leaving the layout defaults in place;
        // the error is only printed.
        try {
            //background hard colour code set.................
            relativeLayout.setBackgroundColor(Color.parseColor(dbgs_dyna.getDYNA_BACK_COLOR()));

            //logo image
            byte[] decodedString = Base64.decode(dbgs_dyna.getDYNA_LOGO_IMAGE().getBytes(), Base64.DEFAULT);
            // decodeByteArray returns null for bytes that are not an image, which clears the image
            // view instead of throwing.
            Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            mImgDashBoard.setImageBitmap(decodedByte);
        } catch (Exception e) {
            System.out.println("~~~~~>> background error " + TAG + " " + e);
            System.out.println("~~~~>>> download image error main activity " + e);
        }

        final View adContainer = findViewById(R.id.ad_container_dash);
        /*add aol Millennial*/
        try {
            // The banner id comes from the stored ad settings. If creation throws MMException, the
            // catch below handles it, requestAd is never reached, and no ad is shown.
            this.inlineAd = InlineAd.createInstance(dbgsAolSettings.getAOL_bannerId(), relativeLayoutAol);
            Log.d("dashboard", "banner: " + dbgsAolSettings.getAOL_bannerId());
            this.inlineAd.setListener(new InlineAd.InlineListener() {

                @Override
                public void onRequestSucceeded(InlineAd inlineAd) {
                    // The visibility change is posted with runOnUiThread so it runs on the main
                    // thread, whichever thread delivers the callback.
                    DashBoard.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    });
                    Log.i(TAG, "Inline Banner Ad loaded.");
                }

                @Override
                public void onRequestFailed(InlineAd inlineAd,
                                            InlineAd.InlineErrorStatus errorStatus) {
                    // On failure the container keeps whatever visibility the layout gave it; only
                    // the status is logged.
                    Log.i(TAG, errorStatus.toString());
                }

                @Override
                public void onClicked(InlineAd inlineAd) {
                    Log.i(TAG, "Inline Banner Ad clicked.");
                }

                @Override
                public void onResize(InlineAd inlineAd, int width, int height) {
                    Log.i(TAG, "Inline Banner Ad starting resize.");
                }

                @Override
                public void onResized(InlineAd inlineAd, int width, int height,
                                      boolean toOriginalSize) {
                    Log.i(TAG, "Inline Banner Ad resized.");
                }

                @Override
                public void onExpanded(InlineAd inlineAd) {
                    Log.i(TAG, "Inline Banner Ad expanded.");
                }

                @Override
                public void onCollapsed(InlineAd inlineAd) {
                    Log.i(TAG, "Inline Banner Ad collapsed.");
                }

                @Override
                public void onAdLeftApplication(InlineAd inlineAd) {
                    Log.i(TAG, "Inline Banner Ad left application.");
                }

            });

            // The refresh interval is set before the first request is made.
            this.inlineAd.setRefreshInterval(30000);
            requestAd();
        } catch (MMException e) {
            Log.e(TAG, "Error creating inline banner ad", e);
        }

        mDashStartGameBtn = findViewById(R.id.dashStartGameBtn);
        mDashStartGameBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgress.show();
                Intent intent = new Intent(DashBoard.this, NewGame.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the target screen is already in the task, the
                // activities above it are cleared rather than stacking another copy on top; the
                // other buttons use the same flag.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mProgress.dismiss();
                startActivity(intent);
            }
        });

        mDashTopDeviceBtn = findViewById(R.id.dashTopDeviceBtn);
        mDashTopDeviceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoard.this, LeaderOnDevice.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        mDashTopOnlineBtn = findViewById(R.id.dashTopOnlineBtn);
        mDashTopOnlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoard.this, LeaderOnline.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        mDashMoreGamesBtn = findViewById(R.id.dashMoreGamesBtn);
        mDashMoreGamesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DashBoard.this, GameLists.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        mdashExitAppBtn = findViewById(R.id.dashExitAppBtn);
        mdashExitAppBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process with status 0, not just this activity.
                System.exit(0);
            }
        });

        dashBtnFeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "http://quizhub.example/";
                try {
                    // The first intent names one browser component explicitly. If that component
                    // is absent, startActivity throws ActivityNotFoundException, and the catch
                    // sends a plain ACTION_VIEW intent so the system picks any handler.
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome.Main"));
                    i.addCategory(Intent.CATEGORY_LAUNCHER);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    // Chrome is probably not installed
                    // Opens in Web Browser if Chrome app not available
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling finishes the activity, the process is terminated as
        // well.
        System.exit(0);
    }

    /**
     * Returns 140 dp for screens at least 720 dp tall and 0 otherwise; a 0 tells requestAd to keep
     * the layout's own size. Example: 1920 px at density 2.625 gives 731 dp, so the result is 140.
     */
    public static int getAdViewHeightInDP(Activity activity) {
        int height = 0;

        if (getScreenHeightInDP(activity) >= 720) {
            height = 140;
        }

        return height;
    }

    /**
     * This function calculates the screen height in DP (density-independent pixel).
     */
    public static int getScreenHeightInDP(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Dividing pixels by density gives dp. For example, 1920 px / 3.0 = 640 dp, which
        // Math.round keeps as 640, so getAdViewHeightInDP returns 0.
        float screenHeightInDP = displayMetrics.heightPixels / displayMetrics.density;
        System.out.println("-> screenHeightInDP " + screenHeightInDP + " <<<~~~");
        return Math.round(screenHeightInDP);
    }

    private void requestAd() {
        // Does nothing if creating the ad failed and inlineAd is still null.
        if (inlineAd != null) {

            int heightt = getAdViewHeightInDP(DashBoard.this);
            System.out.println("-> ad height " + heightt + " <<<~~~");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutAol.getLayoutParams();
            // Only a positive height resizes the container, at full width. For example, 140 dp at
            // density 2.625 is 367.5, rounded to 368 px. A 0 leaves the inflated layout parameters
            // untouched.
            if (heightt > 0) {
                // LayoutParams heights are in pixels, so the dp value is scaled by the density.
                params.height = Math.round(heightt * getResources().getDisplayMetrics().density);
                System.out.println("dashBoard height via function");
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                relativeLayoutAol.setLayoutParams(params);
            }

            // The request uses the SMART_BANNER size, and its outcome arrives through the listener
            // set in onCreate.
            InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().
                    setAdSize(InlineAd.AdSize.SMART_BANNER);
            inlineAd.request(inlineAdMetadata);

        }
    }
}
