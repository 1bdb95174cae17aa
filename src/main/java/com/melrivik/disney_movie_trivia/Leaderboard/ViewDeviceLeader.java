/*
 * Shows one category of the on-device trivia leaderboard, chosen by the "keyVDL" string extra of
 * the launching intent, in a vertical RecyclerView. onCreate first reads the colour and ad
 * settings from the DbDynaHelper singleton, then starts a refreshing inline banner, then wires the
 * home and more-scores buttons, then loads the matching leader rows from DbHelperQuest into one of
 * five category adapters. requestAd and the two static helpers set the banner container's height
 * from the screen height in dp before each ad request.
 */
package com.melrivik.disney_movie_trivia.Leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melrivik.disney_movie_trivia.QuestionsDB.DbHelperQuest;
import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.activity.DashBoard;
import com.melrivik.disney_movie_trivia.adapters.RecycleFiftyAdapter;
import com.melrivik.disney_movie_trivia.adapters.RecycleTenAdapter;
import com.melrivik.disney_movie_trivia.adapters.RecycleTwentyAdapter;
import com.melrivik.disney_movie_trivia.adapters.RecycleUnFiveAdapter;
import com.melrivik.disney_movie_trivia.adapters.RecycleUnlimitAdapter;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_AolSettings;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_Dyna;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Fifty;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Ten;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Twenty;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_UnlimitFive;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Unlimited;
import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;

import java.util.ArrayList;
import java.util.List;

public class ViewDeviceLeader extends AppCompatActivity {

    /**
     * The tag is taken from DashBoard's simple name, so this screen's log lines appear under that
     * name.
     */
    public static final String TAG = DashBoard.class.getSimpleName();

    /*Binding*/
    TextView mtvVDLHeading, mtvVDLSubHeading;
    Button mvdlHomeBtn,mvdlMoreScoreBtn;
    RecyclerView mRecyclerView;

    /*inlineAd*/
    private InlineAd inlineAd;
    /**
     * The first is the root layout that takes the dynamic background colour; the second is the ad
     * container, which is resized and handed to the banner.
     */
    RelativeLayout relativeLayout, relativeLayoutAol;

    /*DB*/
    DbHelperQuest dbHelperQuest;
    /**
     * Holds the activity itself; it is passed to both database helper singletons.
     */
    Context context = this;
    /**
     * These start empty and are replaced by a list from DbHelperQuest only for the category that
     * matches the intent key.
     */
    List<DBGS_Ten> dbgs_tens = new ArrayList<DBGS_Ten>();
    List<DBGS_Twenty> dbgs_twenties = new ArrayList<DBGS_Twenty>();
    List<DBGS_Fifty> dbgs_fifties = new ArrayList<DBGS_Fifty>();
    List<DBGS_UnlimitFive> dbgs_unlimitFives = new ArrayList<DBGS_UnlimitFive>();
    List<DBGS_Unlimited> dbgs_unlimiteds = new ArrayList<DBGS_Unlimited>();

    /**
     * Only the adapter for the selected category is ever created; the other four stay null.
     */
    RecycleTenAdapter mRecycleTenAdapter;
    RecycleTwentyAdapter mRecycleTwentyAdapter;
    RecycleFiftyAdapter mRecycleFiftyAdapter;
    RecycleUnFiveAdapter mRecycleUnFiveAdapter;
    RecycleUnlimitAdapter mRecycleUnlimitAdapter;

    DbDynaHelper dbDynaHelper;
    DBGS_Dyna dbgs_dyna;
    /**
     * Holds the banner id used when the inline ad is created, so it is loaded before the ad block
     * runs.
     */
    DBGS_AolSettings dbgsAolSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_device_leader);
        relativeLayout = findViewById(R.id.view_device_leader);
        relativeLayoutAol = findViewById(R.id.ad_container); // for aol

        dbDynaHelper = DbDynaHelper.getInstance(context);
        dbgsAolSettings = dbDynaHelper.getAllAolData();

        /*DYNA COLOR*/
        try {
            // Any failure here, whether a null record or a colour string that Color.parseColor
            // cannot read, is caught and printed, and the layout keeps its default background.
            dbgs_dyna = dbDynaHelper.getColourFromDynaDB();
            relativeLayout.setBackgroundColor(Color.parseColor(dbgs_dyna.getDYNA_BACK_COLOR()));
        } catch (Exception e) {
            System.out.println("~~~~~~~~~~~>>>>>>>>>>> background error " + TAG + " " + e);
        }

        /****************************** AOL ********************************/
        dbHelperQuest = DbHelperQuest.getInstance(context);

        // Same view as relativeLayoutAol, kept final so the listener can make it visible once an
        // ad arrives.
        final View adContainer = findViewById(R.id.ad_container);

        try {
            // If the SDK throws MMException here, the listener, refresh interval and requestAd are
            // all skipped and inlineAd stays null.
            inlineAd = InlineAd.createInstance(dbgsAolSettings.getAOL_bannerId(), relativeLayoutAol);
            inlineAd.setListener(new InlineAd.InlineListener() {

                @Override
                public void onRequestSucceeded(InlineAd inlineAd) {
                    // The visibility change is posted to the UI thread because view changes must
                    // be made on the main thread.
                    ViewDeviceLeader.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    });

                    Log.i(TAG, "Inline Banner Ad loaded.");
                }

                @Override
                public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus errorStatus) {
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
                public void onResized(InlineAd inlineAd, int width, int height, boolean toOriginalSize) {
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
            // The interval is in milliseconds, so the banner reloads about every 30 seconds after
            // the first request.
            inlineAd.setRefreshInterval(30000); // 30 seconds

            // Request an ad.
            requestAd();

        } catch (MMException e) {
            Log.e(TAG, "Error creating inline banner ad", e);
        }

        /****************************************Binding*****************************************************************/

        mtvVDLHeading = findViewById(R.id.tvVDLHeading);
        mtvVDLSubHeading  = findViewById(R.id.ttttt);
        mvdlHomeBtn =findViewById(R.id.vdlHomeBtn);

        mvdlHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewDeviceLeader.this,DashBoard.class);
                // With CLEAR_TOP, if DashBoard is already in the back stack, the activities above
                // it are finished and that instance is brought forward instead of stacking a new
                // one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        /*viewMore*/
        mvdlMoreScoreBtn = findViewById(R.id.vdlMoreScoreBtn);

        mvdlMoreScoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ViewDeviceLeader.this,LeaderOnDevice.class);
                // The same flag applies here, so an existing LeaderOnDevice instance is reused and
                // the screens above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });


        /*CODITION*/
        mRecyclerView = findViewById(R.id.recycler_viewVDL);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip a full
        // relayout when items change.
        mRecyclerView.setHasFixedSize(true);



        Intent intent  = getIntent();
        // The launching intent must carry extras; the five checks below compare against distinct
        // strings, so at most one category runs, and any other key leaves the list with no adapter
        // or layout manager.
        String  tempKey =  intent.getExtras().getString("keyVDL");

        /*CATEGORY 1*/
        if("ten".equals(tempKey)) {

            /*image & text*/
            mtvVDLHeading.setBackgroundResource(R.drawable.category_blue);
            mtvVDLSubHeading.setText(R.string.tenQuestions);

            // Each category follows the same steps: set the heading colour and subtitle, fetch its
            // rows from DbHelperQuest, wrap them in its own adapter, then attach a linear layout
            // manager, the default animator and the adapter.
            dbgs_tens = dbHelperQuest.getTenLeadersDevice();

            mRecycleTenAdapter = new RecycleTenAdapter(dbgs_tens);


            // The application context is enough here because the layout manager only needs it for
            // resources, not for the activity window.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(mLayoutManager);

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            mRecyclerView.setAdapter(mRecycleTenAdapter);
        }

        /*CATEGORY 2*/
        if("twenty".equals(tempKey)){

            /*image & text*/
            mtvVDLHeading.setBackgroundResource(R.drawable.category_green);
            mtvVDLSubHeading.setText(R.string.twentyQuestions);


            // Same sequence as the ten-question block, with the green heading and the
            // twenty-question rows.
            dbgs_twenties =dbHelperQuest.getTwentyLeadersDevice();

            mRecycleTwentyAdapter = new RecycleTwentyAdapter(dbgs_twenties);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(mLayoutManager);

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            mRecyclerView.setAdapter(mRecycleTwentyAdapter);

        }

        /*CATEGORY 3*/
        if("fifty".equals(tempKey)){

            /*image & text*/
            mtvVDLHeading.setBackgroundResource(R.drawable.category_yellow);
            mtvVDLSubHeading.setText(R.string.fiftyQuestions);


            // Same sequence with the yellow heading and the fifty-question rows.
            dbgs_fifties = dbHelperQuest.getFiftyLeadersDevice();

            mRecycleFiftyAdapter = new RecycleFiftyAdapter(dbgs_fifties);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(mLayoutManager);

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            mRecyclerView.setAdapter(mRecycleFiftyAdapter);

        }

        /*CATEGORY 4*/
        if("unfive".equals(tempKey)){

            /*image & text*/
            mtvVDLHeading.setBackgroundResource(R.drawable.category_red);
            mtvVDLSubHeading.setText(R.string.unlimitWith5Questions);


            // Same sequence with the red heading and the rows for the unlimited mode with five
            // questions.
            dbgs_unlimitFives = dbHelperQuest.getUnlimitFiveLeadersDevice();

            mRecycleUnFiveAdapter = new RecycleUnFiveAdapter(dbgs_unlimitFives);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(mLayoutManager);

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            mRecyclerView.setAdapter(mRecycleUnFiveAdapter);

        }

        /*CATEGORY 5*/
        if("unlimited".equals(tempKey)){

            /*image & text*/
            mtvVDLHeading.setBackgroundResource(R.drawable.category_orange);
            mtvVDLSubHeading.setText(R.string.unlimitedQuestions);


            // Same sequence with the orange heading and the unlimited-mode rows.
            dbgs_unlimiteds = dbHelperQuest.getUnlimitedLeadersDevice();

            mRecycleUnlimitAdapter = new RecycleUnlimitAdapter(dbgs_unlimiteds);

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            mRecyclerView.setLayoutManager(mLayoutManager);

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());

            mRecyclerView.setAdapter(mRecycleUnlimitAdapter);

        }
    }

    /**
     * Convenience method to determine the height of the ad view being used.
     */
    public static int getAdViewHeightInDP(final Activity activity) {
        // The result is either 140 or 0; 0 tells requestAd to leave the container's layout height
        // as it is.
        int adHeightInDP;

        // Example: 1920 px at density 3.0 is 640 dp, below 720, so 0; 2560 px at density 3.5 is
        // about 731 dp, so 140.
        if (getScreenHeightInDP(activity) >= 720) {
            adHeightInDP = 140;
        } else {
            adHeightInDP = 0;
        }
        return adHeightInDP;
    }

    /**
     * Converts the display's pixel height to density-independent pixels and rounds to the nearest
     * whole dp.
     */
    public static int getScreenHeightInDP(final Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Float division keeps the fraction, for example 2560 / 3.5 = 731.43, before Math.round
        // gives 731.
        float screenHeightInDP = displayMetrics.heightPixels / displayMetrics.density;

        System.out.println("-> screenHeightInDP " + screenHeightInDP + " <<<~~~");

        return Math.round(screenHeightInDP);
    }

    /**
     * Convenience method to request an ad.
     */
    private void requestAd() {
        // Guards against a banner that was never created; in onCreate this call is reached only
        // after createInstance succeeded.
        if (null != inlineAd) {

            int heightt = getAdViewHeightInDP(ViewDeviceLeader.this);
            System.out.println("-> ad height " + heightt + " <<<~~~");
            // Set the ad size.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutAol.getLayoutParams();

            if (heightt > 0) {
                // Converts the dp height back to pixels for the layout params; 140 dp at density
                // 3.5 gives 490 px, with full parent width.
                params.height = Math.round(heightt * getResources().getDisplayMetrics().density);
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                relativeLayoutAol.setLayoutParams(params);
            }

            // SMART_BANNER lets the SDK pick the banner size itself, inside whatever space the
            // container gives it.
            InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().
                    setAdSize(InlineAd.AdSize.SMART_BANNER);

            // The outcome arrives through the listener set in onCreate: success shows the
            // container, failure only logs the error status.
            inlineAd.request(inlineAdMetadata);
        }
    }
}
