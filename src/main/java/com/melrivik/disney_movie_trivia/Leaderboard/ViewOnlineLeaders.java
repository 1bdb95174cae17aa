/*
 * Shows an online leaderboard for the quiz type named by the "keyVOL" extra on the starting
 * intent. onCreate colours the background from the dynamic database, sets up an inline banner ad
 * sized from the screen height, and wires the Home and More Scores buttons. For a recognised key
 * it shows mProgress and calls JSON_DATA_WEB_CALL with that quiz type's path segment. Volley hands
 * the JSON array to takeResponseOnlineLeaders, which turns each object into a GS_OnlineLeaders row
 * in listTen and attaches a new RecycleAdapterOnline to the RecyclerView. The success and error
 * listeners and onDestroy each dismiss the shared progress dialog.
 */
package com.melrivik.disney_movie_trivia.Leaderboard;

import android.app.Activity;
import android.app.ProgressDialog;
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
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.activity.DashBoard;
import com.melrivik.disney_movie_trivia.activity.Trivia;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_AolSettings;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_Dyna;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;
import com.melrivik.disney_movie_trivia.gsLeaderOnline.GS_OnlineLeaders;
import com.melrivik.disney_movie_trivia.onlineAdapter.RecycleAdapterOnline;
import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ViewOnlineLeaders extends AppCompatActivity {

    public static final String TAG = DashBoard.class.getSimpleName();

    private InlineAd inlineAd;
    JsonArrayRequest jsonArrayRequest;
    ProgressDialog mProgress;
    /**
     * Rows are only ever appended here and never cleared, so the adapter shows every row parsed
     * since the activity was created. One request per onCreate means that is a single download's
     * rows.
     */
    public List<GS_OnlineLeaders> listTen = new ArrayList<>();
    Button mvolHomeBtn, mvolMoreScoreBtn;
    TextView mtvVOLGameType;
    TextView mtvVOLHeading;
    RecyclerView mRecyclerView;
    RecycleAdapterOnline mRecycleTenAdapter;
    RelativeLayout relativeLayout;

    RelativeLayout relativeLayoutAol;

    DbDynaHelper dbDynaHelper;

    //Dynamic Database
    DBGS_Dyna dbgs_dyna;
    DBGS_AolSettings dbgsAolSettings;

    /**
     * Set when the activity object is constructed, before onCreate runs. It serves as the Context
     * for the dialog, the toasts and the layout manager.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_online_leaders);

        // Built before anything that can throw, so onDestroy's dismiss finds a dialog even when no
        // download was started.
        mProgress = new ProgressDialog(context);

        relativeLayout = findViewById(R.id.view_online_leaders);
        relativeLayoutAol = findViewById(R.id.ad_container);


        //DataBase check
        dbDynaHelper = DbDynaHelper.getInstance(context);
        dbgsAolSettings = dbDynaHelper.getAllAolData();

        //Colour from dyna DataBase
        try {
            // A missing colour row or a string Color.parseColor rejects both land in the catch
            // below, leaving the layout's own background.
            dbgs_dyna = dbDynaHelper.getColourFromDynaDB();
            relativeLayout.setBackgroundColor(Color.parseColor(dbgs_dyna.getDYNA_BACK_COLOR()));
        } catch (Exception e) {
            System.out.println("~~~~~~~~~~~> background error " + TAG + " " + e);
        }


        //AOL
        final View adContainer = findViewById(R.id.ad_container);
        try {
            // Attaches the banner to the ad container using the banner id from the settings read
            // above. An MMException skips the listener, the refresh interval and requestAd,
            // leaving inlineAd null.
            inlineAd = InlineAd.createInstance(dbgsAolSettings.getAOL_bannerId(), relativeLayoutAol);
            inlineAd.setListener(new InlineAd.InlineListener() {
                @Override
                public void onRequestSucceeded(InlineAd inlineAd) {
                    // The callback's thread isn't assumed to be the main one, and views may only
                    // be changed there, so the reveal is posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a successful load makes the container visible. A failure just
                            // logs, so a failed request doesn't change the container's visibility.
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
                public void onResize(InlineAd inlineAd, int desiredWidth, int desiredHeight) {
                    Log.i(TAG, "Inline Banner Ad starting resize.");
                }

                @Override
                public void onResized(InlineAd inlineAd, int width, int height, boolean finished) {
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
            /*
              Optional: set refresh rate for an interval of 30 seconds.
             */
            inlineAd.setRefreshInterval(30000);
            // Called after the listener and refresh interval are set, so the first response
            // already reaches the listener.
            requestAd();
        } catch (MMException e) {
            Log.e(TAG, "Error creating inline banner ad", e);
        }

        mtvVOLGameType = findViewById(R.id.tvVOLGameType);
        mtvVOLHeading = findViewById(R.id.tvVOLHeading);

        mvolHomeBtn = findViewById(R.id.volHomeBtn);
        mvolHomeBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent intent = new Intent(ViewOnlineLeaders.this, DashBoard.class);
                // With CLEAR_TOP, an existing DashBoard in the back stack has everything above it,
                // this screen included, removed, instead of a second copy being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        //More score button
        mvolMoreScoreBtn = findViewById(R.id.volMoreScoreBtn);
        mvolMoreScoreBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Same CLEAR_TOP behaviour, aimed at LeaderOnline, the screen that lists more
                // scores.
                Intent intent = new Intent(ViewOnlineLeaders.this, LeaderOnline.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        mRecyclerView = findViewById(R.id.recycler_viewVOL);
        // Lets RecyclerView skip re-measuring itself when adapter contents change, since its size
        // doesn't depend on them.
        mRecyclerView.setHasFixedSize(true);

        //Get quiz type key from the starting intent
        Intent intent = getIntent();
        // The starting intent must carry extras with a "keyVOL" string, because getExtras()
        // returns null when there are none.
        String tempKey = intent.getExtras().getString("keyVOL");

        mProgress.setTitle("Trivia");
        mProgress.setMessage("Loading...Please wait");
        mProgress.setCanceledOnTouchOutside(false);


        // The five checks are independent, and a key matches at most one of them. An unknown or
        // null key matches none, so no dialog, no request and an empty screen. Example:
        // "fifty_vol" gives a yellow heading, the fifty-questions label and the path
        // "/Fifty_Questions".
        if ("ten_vol".equals(tempKey)) {
            mtvVOLHeading.setBackgroundResource(R.drawable.category_blue);

            mtvVOLGameType.setText(R.string.tenQuestions);
            mProgress.show();
            JSON_DATA_WEB_CALL("/Ten_Questions");
        }
        if ("twenty_vol".equals(tempKey)) {
            mtvVOLHeading.setBackgroundResource(R.drawable.category_green);

            mtvVOLGameType.setText(R.string.twentyQuestions);
            mProgress.show();
            JSON_DATA_WEB_CALL("/Twenty_Questions");
        }
        if ("fifty_vol".equals(tempKey)) {
            mtvVOLHeading.setBackgroundResource(R.drawable.category_yellow);

            mtvVOLGameType.setText(R.string.fiftyQuestions);
            mProgress.show();
            JSON_DATA_WEB_CALL("/Fifty_Questions");
        }
        if ("unfive_vol".equals(tempKey)) {
            mtvVOLHeading.setBackgroundResource(R.drawable.category_red);

            mtvVOLGameType.setText(R.string.unlimitWith5Questions);

            mProgress.setTitle("Trivia");
            mProgress.show();

            JSON_DATA_WEB_CALL("/UnlimitedFive_Questions");
        }
        if ("unlimited_vol".equals(tempKey)) {
            mtvVOLHeading.setBackgroundResource(R.drawable.category_orange);

            mtvVOLGameType.setText(R.string.unlimitedQuestions);
            mProgress.show();
            JSON_DATA_WEB_CALL("/Unlimited_Questions");
        }
    }

    @Override
    protected void onDestroy() {
        // A download still running when the screen goes takes its progress dialog down with it.
        mProgress.dismiss();
        super.onDestroy();
    }

    //Downloads the online leaders for the given quiz type
    public void JSON_DATA_WEB_CALL(String quizType) {

        // Plain concatenation with no encoding, e.g. the base URL followed by "/Ten_Questions".
        String tempUrlString = Trivia.finalUrlForOnlineLeadersView + quizType;
        System.out.println("~~~~~~~~~>VOL~~>tempUrlString " + tempUrlString);
        //Creating a json array request.
        jsonArrayRequest = new JsonArrayRequest(tempUrlString,
                new Response.Listener<JSONArray>() {
                    // Volley delivers this on the main thread. Parsing runs before dismiss, so the
                    // dialog stays up until the list is attached.
                    @Override
                    public void onResponse(JSONArray response) {
                        //Calling method to parse json array
                        takeResponseOnlineLeaders(response);
                        mProgress.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        System.out.println("***--->json catch error JSON_DATA_WEB_CALL()***---> " + error.getMessage());
                        // Any Volley failure lands here, including timeouts, server errors and a
                        // body that isn't a JSON array, not only lost connectivity.
                        Toast.makeText(context,
                                "Error while downloading data\nPlease make sure you are connected to internet"
                                , Toast.LENGTH_LONG).show();
                        mProgress.dismiss();
                    }
                });

        //Adding request to queue
        Trivia.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    //Parse json response
    private void takeResponseOnlineLeaders(JSONArray jsonArray) {

        // An empty array adds no rows, but an adapter over the (empty) list is still attached
        // below.
        for (int i = 0; i < jsonArray.length(); i++) {

            GS_OnlineLeaders gs_OnlineLeaders = new GS_OnlineLeaders();
            //Getting json object
            JSONObject jObjQuest = null;
            // Each element has its own try, so a bad element is skipped and later ones are still
            // parsed. Every bad element raises its own toast.
            try {
                jObjQuest = jsonArray.getJSONObject(i);

                // getString throws JSONException when a key is missing and converts non-string
                // values such as numbers to text.
                gs_OnlineLeaders.setGS_VOL_RANKING(jObjQuest.getString("rank"));
                gs_OnlineLeaders.setGS_VOL_TEN_NAME(jObjQuest.getString("userName"));
                gs_OnlineLeaders.setGS_VOL_TEN_CORRECT(jObjQuest.getString("countCorrectAnw"));
                gs_OnlineLeaders.setGS_VOL_TEN_WRONG(jObjQuest.getString("countWrongAnw"));
                gs_OnlineLeaders.setGS_VOL_TEN_TIME(jObjQuest.getString("timerequired"));
                // Read only for logging, yet a missing "quizType" still throws and drops the whole
                // row.
                String quizType = jObjQuest.getString("quizType");
                gs_OnlineLeaders.setGS_VOL_TEN_ACCURACY(jObjQuest.getString("accuracy"));

                //For testing
                System.out.println("~~~~~~~~>rank -- " + gs_OnlineLeaders.getGS_VOL_RANKING());
                System.out.println("~~~~~~~~>userName -- " + gs_OnlineLeaders.getGS_VOL_TEN_NAME());
                System.out.println("~~~~~~~~>countCorrectAnw -- " + gs_OnlineLeaders.getGS_VOL_TEN_CORRECT());
                System.out.println("~~~~~~~~>countWrongAnw -- " + gs_OnlineLeaders.getGS_VOL_TEN_WRONG());
                System.out.println("~~~~~~~~>timerequired -- " + gs_OnlineLeaders.getGS_VOL_TEN_TIME());
                System.out.println("~~~~~~~~>quizType -- " + quizType);
                System.out.println("~~~~~~~~>accuracy -- " + gs_OnlineLeaders.getGS_VOL_TEN_ACCURACY());

                // Reached only after every field was read, so a partly parsed row never enters the
                // list.
                listTen.add(gs_OnlineLeaders);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context,
                        "Error while downloading data\nPlease make sure you are connected to internet"
                        , Toast.LENGTH_LONG).show();
                System.out.println("***--->json catch error***---> " + e.getMessage());
                mProgress.dismiss();
            }

            //For testing purpose
            System.out.println("***---> json download ");
        }
        //Finally initializing our adapter
        mRecycleTenAdapter = new RecycleAdapterOnline(listTen);

        //Now by using context in constructor
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
        // The layout manager, animator and adapter are set on each response rather than in
        // onCreate. The list stays without them until data arrives.
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //Adding adapter to recyclerview
        mRecyclerView.setAdapter(mRecycleTenAdapter);

    }

    /**
     * Get height of app, and return a height in dp that is based off an overall app height
     */
    public static int getAdViewHeightInDP(Activity activity) {

        // Screens at least 720dp tall get a 140dp banner. Example: 1920px at density 2.0 is 960dp,
        // giving 140, while 1280px at 2.0 is 640dp, giving 0.
        int adHeight = 0;
        //If screen height is 720dp or greater, use a height of 140, otherwise 0
        if (getScreenHeightInDP(activity) >= 720) {
            adHeight = 140;
        }
        return adHeight;
    }

    /**
     * Get height of device in dp
     */
    public static int getScreenHeightInDP(Activity activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // Float division turns pixels into dp, e.g. 2560 / 3.5 = 731.4, which rounds to 731.
        float screenHeightInDP = displayMetrics.heightPixels / displayMetrics.density;

        System.out.println("-> screenHeightInDP " + screenHeightInDP + " <<<~~~");
        return Math.round(screenHeightInDP);
    }

    private void requestAd() {
        // Null when ad creation failed, in which case nothing is sized or requested.
        if (inlineAd != null) {
            int heightt = getAdViewHeightInDP(ViewOnlineLeaders.this);
            System.out.println("-> ad height " + heightt + " <<<~~~");
            // The cast requires the ad container's parent to be a RelativeLayout, because layout
            // params take their type from the parent.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutAol.getLayoutParams();
            // A height of 0 leaves the container at whatever size the layout file gave it.
            if (heightt > 0) {
                // Converts dp to pixels, e.g. 140dp at density 3.0 becomes 420px. The width is
                // stretched to the parent.
                params.height = Math.round(heightt * getResources().getDisplayMetrics().density);
                params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                relativeLayoutAol.setLayoutParams(params);

            }
            // A smart banner is requested whatever height was chosen above.
            InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata().setAdSize(InlineAd.AdSize.SMART_BANNER);
            inlineAd.request(inlineAdMetadata);
        }
    }

}
