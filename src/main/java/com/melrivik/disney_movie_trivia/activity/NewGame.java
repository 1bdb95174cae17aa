/*
 * Shows the screen where the player picks a quiz length, then starts the quiz. onCreate reads
 * colour and ad settings from the DbDynaHelper singleton, tints the background, builds an inline
 * banner ad with a 30-second refresh, and asks requestAd to size its container and send the first
 * request. Each quiz button adds one to a static counter on Trivia and sets exactly one of five
 * static flags in ConstantsValues before starting QuizFinalActivity. The chosen length therefore
 * travels through shared static state, not intent extras, so the flags must be set before
 * startActivity.
 */
package com.melrivik.disney_movie_trivia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.constants.ConstantsValues;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_AolSettings;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_Dyna;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;
import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;

public class NewGame extends AppCompatActivity {
    DbDynaHelper dbDynaHelper;

    Button mnewGameHomeBtn;
    Button mNewGameTenBtn;
    Button mNewGameTwentyBtn;
    Button mNewGameFiftyBtn;
    Button mNewGameUnFiveBtn;
    Button mNewGameUnlimitBtn;

    DBGS_AolSettings dbgsAolSettings;
    DBGS_Dyna dbgs_dyna;
    Context context = this;

    RelativeLayout relativeLayout;
    RelativeLayout relativeLayoutAol;
    private InlineAd inlineAd;
    static final String TAG = NewGame.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_game);

        relativeLayoutAol = findViewById(R.id.ad_container);

        relativeLayout = findViewById(R.id.new_game);
        dbDynaHelper = DbDynaHelper.getInstance(context);

        // The settings are read outside the try blocks below, so an error here is not caught by
        // the background handler or by the ad handler, which only catches MMException.
        dbgsAolSettings = dbDynaHelper.getAllAolData();
        // The catch covers a failed database read and also Color.parseColor rejecting a badly
        // formed colour string; in either case the layout keeps the background from its XML.
        try {
            dbgs_dyna = dbDynaHelper.getColourFromDynaDB();
            relativeLayout.setBackgroundColor(Color.parseColor(dbgs_dyna.getDYNA_BACK_COLOR()));
        } catch (Exception e) {
            System.out.println("~~~~~~~~~~~>>>>>>>>>>> background error " + TAG + " " + e);
        }
//get reference to InlineAd view
        final View adContainer = findViewById(R.id.ad_container);


//create inline ad using MMSDK
        try {
            // The ad is bound to the same ad_container view that adContainer refers to, so making
            // adContainer visible on success reveals this banner.
            inlineAd = InlineAd.createInstance(dbgsAolSettings.getAOL_bannerId(),relativeLayoutAol);
            Log.d("newgame" , "banner: " + dbgsAolSettings.getAOL_bannerId());

//set request listeners
            inlineAd.setListener(new InlineAd.InlineListener() {
                @Override
                public void onRequestSucceeded(InlineAd inlineAd) {

//show the inline ad view
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // View changes must run on the UI thread, so the visibility change is
                            // posted with runOnUiThread instead of being made directly inside the
                            // listener callback.
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    });

                    Log.i(TAG, "Inline Banner Ad loaded.");
                }

                @Override
                public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus errorStatus) {
                    // A failed request is only logged; the container's visibility is left as the
                    // layout set it.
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


            // The value is in milliseconds, so the banner refreshes every 30 seconds.
            inlineAd.setRefreshInterval(30000);


            // The listener is attached before this call so that the callbacks for the very first
            // request are received.
            requestAd();

        } catch (MMException e) {
            Log.e(TAG, "Error creating inline banner ad", e);
        }

        mNewGameTenBtn=findViewById(R.id.newGameTenBtn);
        mNewGameTwentyBtn=findViewById(R.id.newGameTwentyBtn);
        mNewGameFiftyBtn=findViewById(R.id.newGameFiftyBtn);
        mNewGameUnFiveBtn=findViewById(R.id.newGameUnFiveBtn);
        mNewGameUnlimitBtn=findViewById(R.id.newGameUnlimitBtn);
        mnewGameHomeBtn=findViewById(R.id.newGameHomeBtn);

        mnewGameHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(NewGame.this, DashBoard.class);
                // With CLEAR_TOP, if DashBoard is already in the task, every activity above it,
                // this one included, is finished and DashBoard comes to the front instead of a
                // second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        mNewGameTenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(NewGame.this, QuizFinalActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The counter is static and shared, so it counts every tap on the ten-question
                // button for as long as the process lives.
                Trivia.countTenQuiz++;
                System.out.println("~~~~~~~~~~~~~~~~~~~~~count ten attempt " + Trivia.countTenQuiz);
                // All five flags are assigned in every handler, so a flag left true by an earlier
                // choice is always cleared and only the current mode stays true.
                ConstantsValues.isTenQuestion=true;
                ConstantsValues.isTwentyQuestion=false;
                ConstantsValues.isFiftyQuestion=false;
                ConstantsValues.isUnlimitedFiveQuestion=false;
                ConstantsValues.isUnlimitedQuestion=false;
                startActivity(intent);
            }
        });
        mNewGameTwentyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(NewGame.this, QuizFinalActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Trivia.countTwentyQuiz++;

                System.out.println("~~~~~~~~~~~~~~~~~~~~~~count twenty attempt " + Trivia.countTwentyQuiz);
                // Same pattern as the ten-question handler: only the twenty-question flag ends up
                // true.
                ConstantsValues.isTwentyQuestion=true;
                ConstantsValues.isTenQuestion=false;
                ConstantsValues.isFiftyQuestion=false;
                ConstantsValues.isUnlimitedFiveQuestion=false;
                ConstantsValues.isUnlimitedQuestion=false;
                startActivity(intent);
            }
        });
        mNewGameFiftyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(NewGame.this, QuizFinalActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Trivia.countFiftyQuiz++;

                System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~count fifty attempt " + Trivia.countFiftyQuiz);
                // Only the fifty-question flag ends up true; the other four are reset.
                ConstantsValues.isFiftyQuestion=true;
                ConstantsValues.isTwentyQuestion=false;
                ConstantsValues.isTenQuestion=false;
                ConstantsValues.isUnlimitedFiveQuestion=false;
                ConstantsValues.isUnlimitedQuestion=false;
                startActivity(intent);
            }
        });
        mNewGameUnFiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(NewGame.this, QuizFinalActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Trivia.countUnlimitFiveQuiz++;
                System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~count UnlimitFive attempt " + Trivia.countUnlimitFiveQuiz);
                // Only the unlimited-five flag ends up true; the other four are reset.
                ConstantsValues.isUnlimitedFiveQuestion=true;
                ConstantsValues.isFiftyQuestion=false;
                ConstantsValues.isTwentyQuestion=false;
                ConstantsValues.isTenQuestion=false;
                ConstantsValues.isUnlimitedQuestion=false;
                startActivity(intent);
            }
        });
        mNewGameUnlimitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(NewGame.this, QuizFinalActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Trivia.countUnlimitedQuiz++;
                System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~count unlimited attempt " + Trivia.countUnlimitedQuiz);
                // Only the unlimited flag ends up true; the other four are reset.
                ConstantsValues.isUnlimitedQuestion=true;
                ConstantsValues.isUnlimitedFiveQuestion=false;
                ConstantsValues.isFiftyQuestion=false;
                ConstantsValues.isTwentyQuestion=false;
                ConstantsValues.isTenQuestion=false;
                startActivity(intent);
            }
        });
    }



    /**
     * Returns an ad height in dp: 140 when the screen is at least 720 dp tall, otherwise 0, which
     * callers take to mean "keep the layout's own size". For example, 1920 px at density 2.625
     * gives 731 dp, so the result is 140.
     */
    public static int getAdViewHeightInDP(Activity activity) {
        int heightInDP = getScreenHeightInDP(activity);
        int heightAd = 0;

        // only tall screens get an enlarged ad container
        if (heightInDP >= 720) {
            heightAd = 140;
        }
        return (heightAd);
    }


    public static int getScreenHeightInDP(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Dividing physical pixels by density converts to dp; density is a float, so the division
        // keeps the fraction until it is rounded below.
        float screenHeightInDP = displayMetrics.heightPixels / displayMetrics.density;

        System.out.println("-> screenHeightInDP " + screenHeightInDP + " <<<~~~");
        // Math.round on a float returns an int, so 731.43 becomes 731.
        return Math.round(screenHeightInDP);
    }


    private void requestAd() {
        // Without an ad instance there is nothing to resize or request, so the method returns
        // without changing the container.
        if (inlineAd == null)
            return;


        int heightt = getAdViewHeightInDP(this);
        System.out.println("-> ad height " + heightt + " <<<~~~");

        // The cast assumes the ad container sits inside a RelativeLayout; any other parent would
        // make its layout params a different type and the cast would throw.
        RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) relativeLayoutAol.getLayoutParams();

        // A height of 0 leaves the container exactly as the XML layout sized it.
        if (heightt > 0) {
            // Converts the dp height back to pixels for layout params: 140 dp at density 2.625 is
            // 367.5, which rounds to 368 px.
            lParams.height = Math.round(heightt * getResources().getDisplayMetrics().density);
            // The container spans the full width whenever its height is overridden.
            lParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            relativeLayoutAol.setLayoutParams(lParams);
        }


        // A smart banner is requested whatever height the container was given above.
        InlineAd.AdSize size = InlineAd.AdSize.SMART_BANNER;
        InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().
                setAdSize(size);

        inlineAd.request(inlineAdMetadata);
    }
}
