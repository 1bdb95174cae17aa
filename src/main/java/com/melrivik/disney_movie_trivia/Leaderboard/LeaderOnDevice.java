/*
 * Shows the menu of online leaderboard categories and opens ViewOnlineLeaders for the chosen one.
 * onCreate inflates the layout and reads the banner settings and background colour through the
 * DbDynaHelper singleton. It then creates an inline banner inside ad_container and wires six
 * buttons. Each of the five category buttons starts ViewDeviceLeader with its own "keyVDL" string,
 * and the home button returns to DashBoard. Before the first ad request, requestAd uses the two
 * static helpers to pick the container height from the screen height in dp.
 */
package com.melrivik.disney_movie_trivia.Leaderboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.activity.DashBoard;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_AolSettings;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_Dyna;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;
import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;

public class LeaderOnDevice extends AppCompatActivity {
    Button mldTenQBtn, mldTwentyQBtn, mldFiftyQBtn, mldUnFiveErrorQBtn, mldUnlimitedQBtn, mldHomeBtn;

    /**
     * Refers to the activity itself. It is only handed on inside onCreate, when the activity is
     * already attached to its base context, so DbDynaHelper gets a usable Context.
     */
    Context context = this;
    private InlineAd inlineAd;
    /**
     * Built from DashBoard's simple name, so log lines from this activity carry the "DashBoard"
     * tag rather than this class's name.
     */
    public static final String TAG = DashBoard.class.getSimpleName();
    DbDynaHelper dbDynaHelper;
    DBGS_AolSettings dbgsAolSettings;
    DBGS_Dyna dbgs_dyna;
    RelativeLayout relativeLayout, relativeLayoutAol;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leader_on_device);
        relativeLayout = findViewById(R.id.leader_on_device);
        relativeLayoutAol = findViewById(R.id.ad_container);

        dbDynaHelper = DbDynaHelper.getInstance(context);
        // Read once per creation. The banner id held here is what createInstance below receives.
        dbgsAolSettings = dbDynaHelper.getAllAolData();

        // Any failure while fetching or parsing the colour is caught and only printed, so the
        // layout keeps its inflated background. One example is a string Color.parseColor cannot
        // read.
        try {
            dbgs_dyna = dbDynaHelper.getColourFromDynaDB();
            relativeLayout.setBackgroundColor(Color.parseColor(dbgs_dyna.getDYNA_BACK_COLOR()));
        }catch (Exception e){
            System.out.println("~~~~~~~~~~~>>>>>>>>>>> background error "+TAG+" "+e);
        }

        // Load the ads
        final View adContainer = findViewById(R.id.ad_container);

        // ad_container is looked up twice. relativeLayoutAol receives the banner, and the final
        // local adContainer is what the listener captures to make it visible.
        try {
            // If the SDK throws MMException here, inlineAd stays null and no request is made.
            // Execution still reaches the button wiring after the catch.
            inlineAd = InlineAd.createInstance(dbgsAolSettings.getAOL_bannerId(), relativeLayoutAol);
            Log.d("lod", "banner: "+dbgsAolSettings.getAOL_bannerId());
            inlineAd.setListener(new InlineAd.InlineListener() {
                @Override
                public void onRequestSucceeded(InlineAd inlineAd) {
                    // runOnUiThread runs the change at once if already on the main thread and
                    // otherwise posts it there. This keeps the view update on the UI thread
                    // whichever thread delivers the callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adContainer.setVisibility(View.VISIBLE); // show the ad view
                        }
                    });
                    Log.i(TAG, "Inline Banner Ad loaded.");
                }

                @Override
                public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus inlineErrorStatus) {
                    Log.i(TAG, inlineErrorStatus.toString());
                }

                @Override
                public void onClicked(InlineAd inlineAd) {
                    Log.i(TAG, "Inline Banner Ad clicked.");
                }

                @Override
                public void onResize(InlineAd inlineAd, int i, int i1) {
                    Log.i(TAG, "Inline Banner Ad starting resize.");
                }

                @Override
                public void onResized(InlineAd inlineAd, int i, int i1, boolean b) {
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
            // Set before requestAd sends the first request, so periodic refreshing with 30000 as
            // the interval applies from the start.
            inlineAd.setRefreshInterval(30000);
            requestAd();
        } catch (MMException e) {
            Log.e(TAG, "Error creating inline banner ad", e);
        }


        mldTenQBtn = findViewById(R.id.ldTenQBtn);
        mldTenQBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All five category buttons build the same intent except for the "keyVDL" value
                // (ten, twenty, fifty, unfive or unlimited), which goes to ViewDeviceLeader. With
                // FLAG_ACTIVITY_CLEAR_TOP, Android finishes the activities above an existing
                // ViewDeviceLeader in the task rather than stacking a second copy.
                Intent I = new Intent(LeaderOnDevice.this, ViewDeviceLeader.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyVDL", "ten");
                I.putExtras(bundle);
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(I);
            }
        });

        mldTwentyQBtn = findViewById(R.id.ldTwentyQBtn);
        mldTwentyQBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent I = new Intent(LeaderOnDevice.this, ViewDeviceLeader.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyVDL", "twenty");
                I.putExtras(bundle);
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(I);
            }
        });

        mldFiftyQBtn = findViewById(R.id.ldFiftyQBtn);
        mldFiftyQBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent I = new Intent(LeaderOnDevice.this, ViewDeviceLeader.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyVDL", "fifty");
                I.putExtras(bundle);
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(I);
            }
        });

        mldUnFiveErrorQBtn = findViewById(R.id.ldUnFiveErrorQBtn);
        mldUnFiveErrorQBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent I = new Intent(LeaderOnDevice.this, ViewDeviceLeader.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyVDL", "unfive");
                I.putExtras(bundle);
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(I);
            }
        });

        mldUnlimitedQBtn = findViewById(R.id.ldUnlimitedQBtn);
        mldUnlimitedQBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent I = new Intent(LeaderOnDevice.this, ViewDeviceLeader.class);
                Bundle bundle = new Bundle();
                bundle.putString("keyVDL", "unlimited");
                I.putExtras(bundle);
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(I);
            }
        });

        mldHomeBtn = findViewById(R.id.ldHomeBtn);
        mldHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No extras are sent. FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an
                // existing DashBoard in the task, this one included.
                Intent I = new Intent(LeaderOnDevice.this, DashBoard.class);
                I.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(I);
            }
        });
    }

    /**
     * Gives a fixed 140 dp for screens at least 720 dp tall and 0 otherwise, and 0 makes requestAd
     * keep the container's layout height. For example, 1920 px at density 3.0 is 640 dp, giving 0,
     * while 2560 px at density 3.5 rounds to 731 dp, giving 140.
     */
    public static int getAdViewHeightInDP(Activity activity){
        int adHeight= 0;
        int screenHeight=getScreenHeightInDP(activity);
        if(screenHeight >=720){
            adHeight = 140;
        }else{
            adHeight = 0;
        }
        return adHeight;
    }

    /**
     * Divides the pixel height by the density factor to get dp and rounds to the nearest integer,
     * e.g. 1280 px / 2.0 = 640. The current display metrics are used, so the result follows the
     * orientation in effect when it is called.
     */
    public static int getScreenHeightInDP(Activity activity){
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float screenHeightInDP = displayMetrics.heightPixels / displayMetrics.density;
        System.out.println("-> screenHeightInDP "+screenHeightInDP+" <<<~~~");
        return Math.round(screenHeightInDP);
    }

    /**
     * Does nothing without a banner instance. The cast expects ad_container's layout params to be
     * RelativeLayout params, which holds when its parent is a RelativeLayout.
     */
    private void requestAd() {
        if (inlineAd != null) {
            int heightt = getAdViewHeightInDP(LeaderOnDevice.this);
            System.out.println("-> ad height "+heightt+" <<<~~~");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutAol.getLayoutParams();
            if(heightt >0) {
                // Converts the dp height back to pixels: 140 dp at density 3.0 gives 420 px, and
                // at 2.75 it gives 385 px. Width is set to match the parent only in this branch.
                params.height = Math.round(heightt * getResources().getDisplayMetrics().density);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                relativeLayoutAol.setLayoutParams(params);
            }
            // Build the request metadata to specify ad size
            InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().setAdSize(InlineAd.AdSize.SMART_BANNER);
            // Sends the request with a SMART_BANNER size. The outcome reaches the listener set in
            // onCreate, which reveals the container only on success.
            inlineAd.request(inlineAdMetadata);
        }
    }

}
