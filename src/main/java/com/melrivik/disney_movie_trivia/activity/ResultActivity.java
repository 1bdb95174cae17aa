/*
 * Shows the end-of-quiz summary, saves it to the device leaderboard and can post it to an online
 * leaderboard. onCreate reads the score, wrong count, elapsed milliseconds and game key from the
 * launching intent, formats the time and accuracy, fills the result views, then starts a
 * background thread that writes one row into the local table chosen by the game key. A banner ad
 * is created from stored ad settings and enlarged on tall screens. Submitting a name sends a JSON
 * POST through the shared Volley queue. On success a second request fetches the online board for
 * the same game type, finds the player's entry by matching time and score, and shows its rank in a
 * dialog that returns to the dashboard. The progress dialog, the score fields and gameType are
 * state shared across these callbacks.
 */
package com.melrivik.disney_movie_trivia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.melrivik.disney_movie_trivia.QuestionsDB.DbHelperQuest;
import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_AolSettings;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_Dyna;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Fifty;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Ten;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Twenty;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_UnlimitFive;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Unlimited;
import com.melrivik.disney_movie_trivia.gsLeaderOnline.GS_OnlineLeaders;
import com.millennialmedia.InlineAd;
import com.millennialmedia.MMException;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Volley callbacks and the ad listener all work on this activity's fields. Score values stay
 * as the text received in the intent; only the accuracy is computed here.
 */
public class ResultActivity extends AppCompatActivity {

    /**
     * Rounded accuracy percent. It is set in onCreate before SaveDataOnDB is built, and it is read
     * again when posting to the server.
     */
    int intAccuracy;
    /**
     * Correct and wrong counts exactly as text from the intent. They are shown, stored and posted
     * unchanged.
     */
    String scoreBundle, wrong;
    /**
     * Elapsed quiz time in milliseconds. Its decimal text is what gets stored, what gets posted,
     * and what is later matched against the server's timerequired.
     */
    private long quizTime;
    float val_correct, val_accuracy;
    /**
     * key_question holds the game key from the intent; "10", "20", "50", "unlimitFive" and
     * "unlimited" are the handled values. gameType is the server-side name derived from it on
     * submit, and the rank lookup reuses it.
     */
    String key_question, key_name, gameType;
    Button buttonRAStartOver;
    DbDynaHelper dbDynaHelper;
    DBGS_AolSettings dbgsAolSettings;
    RelativeLayout relativeLayout,relativeLayoutAol;
    ProgressDialog mProgress;
    /**
     * Socket timeout in milliseconds, passed to both Volley retry policies.
     */
    int MY_SOCKET_TIMEOUT_MS = 5000;
    public static final String TAG = ResultActivity.class.getSimpleName();
    private EditText mResultEdtName;
    /**
     * Set when the instance is constructed, so it refers to this activity for dialogs, toasts and
     * database helpers.
     */
    Context context = this;
    Button mResultBtnSubmit;
    TextView mResultTVScore,mResultTVWrong,mResultTVReqTime,mResultTVAccuracy;

    DBGS_Dyna dbgs_dyna;
    private InlineAd inlineAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        relativeLayout = findViewById(R.id.activity_result);
        relativeLayoutAol = findViewById(R.id.ad_container);

        dbDynaHelper = DbDynaHelper.getInstance(context);
        // Ad settings are loaded before the banner is created below, since the banner id comes
        // from them.
        dbgsAolSettings = dbDynaHelper.getAllAolData();

        mProgress = new ProgressDialog(context);
        dbgs_dyna = dbDynaHelper.getColourFromDynaDB();
        //setup start
        mProgress.setTitle("Trivia");
        mProgress.setMessage("Loading...Please wait");
        // The dialog is configured once and reused by every submit; touches outside it do not
        // close it.
        mProgress.setCanceledOnTouchOutside(false);

        try {
            // Color.parseColor rejects text it cannot read; the catch then leaves the layout's own
            // background in place.
            relativeLayout.setBackgroundColor(Color.parseColor(dbgs_dyna.getDYNA_BACK_COLOR()));
        } catch (Exception e) {
            System.out.println("~~~~~~~~~~~>>>>>>>>>>> background error "+TAG+" "+e);
        }

        // Looks up the same ad_container view as relativeLayoutAol. It is final so the listener's
        // runnable can use it, and the listener makes it visible once an ad loads.
        final View adContainer = findViewById(R.id.ad_container);
        try {
            // An MMException from creating or configuring the banner skips the rest of the ad
            // setup; the rest of the screen still loads.
            inlineAd = InlineAd.createInstance(dbgsAolSettings.getAOL_bannerId(), relativeLayoutAol);
            Log.d("result", "banner: "+dbgsAolSettings.getAOL_bannerId());
            inlineAd.setListener(new InlineAd.InlineListener() {

                @Override
                public void onRequestSucceeded(InlineAd inlineAd) {
                    // Posted through runOnUiThread so the view change runs on the main thread,
                    // whichever thread delivers this callback.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    });
                    Log.i(TAG, "Inline Banner Ad loaded.");
                }

                @Override
                public void onRequestFailed(InlineAd inlineAd, InlineAd.InlineErrorStatus errorStatus) {
                    // A failed request only logs; the container's visibility is left unchanged.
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

            //Request auto refresh every 30 seconds
            inlineAd.setRefreshInterval(30000);

            // Called after the listener is attached, so the load result reaches it.
            requestAd();

        } catch (MMException e) {
            Log.e(TAG, "Error creating inline banner ad", e);

        }

        mResultBtnSubmit = findViewById(R.id.resultBtnSubmit);
        buttonRAStartOver = findViewById(R.id.buttonRAStartOver);

        //--set here max of the length of username
        mResultEdtName = findViewById(R.id.resultEdtName);

        //set the max length programmatically
        InputFilter[] FilterArray = new InputFilter[1];
        // Caps the username at 12 characters, whether typed or pasted.
        FilterArray[0] = new InputFilter.LengthFilter(12);
        mResultEdtName.setFilters(FilterArray);

        mResultTVScore = findViewById(R.id.resultTVScore);
        mResultTVWrong = findViewById(R.id.resultTVWrong);
        mResultTVReqTime = findViewById(R.id.resultTVReqTime);
        mResultTVAccuracy =findViewById(R.id.resultTVAccuracy);

        buttonRAStartOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultActivity.this, DashBoard.class);
                // With CLEAR_TOP, a DashBoard already in the task is brought forward and the
                // activities above it, this one included, are finished.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // getting score from previous activity
        Intent i = getIntent();
        // Receiving the Data score
        Bundle bundle = i.getExtras();

        // score must be numeric text, because onCreate parses it with Float.parseFloat further
        // down. A missing or non-numeric value makes onCreate throw.
        scoreBundle = bundle.getString("score");
        wrong = bundle.getString("wrong");
        quizTime = bundle.getLong("time");

        key_question = bundle.getString("total_question");
        // getInt returns 0 when questCount is absent. This value is the divisor for accuracy.
        int questCount = bundle.getInt("questCount");

        mResultBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The name is trimmed, so a name of only spaces counts as empty.
                key_name = mResultEdtName.getText().toString().trim();

                if (TextUtils.isEmpty(key_name)) {
                    // An empty name sends nothing, but the field is still cleared below.
                    mResultEdtName.setError("Please Enter a Username");
                } else {


                    // The progress dialog is dismissed only by the Volley callbacks, or when the
                    // screen is destroyed. If key_question matches none of the five types, no
                    // request is sent and the dialog stays up.
                    mProgress.show();

                    // The time is passed as text and parsed back to a long in sendResponseLeaders.
                    String time = String.valueOf(quizTime);
                    // The five checks compare against distinct literals, so at most one request is
                    // sent per tap. gameType keeps its previous value when none match.
                    if (key_question.equals("10")) {
                        gameType = "Ten_Questions";
                        //update data to server
                        sendResponseLeaders(gameType, key_name, scoreBundle, wrong, time);
                    }
                    if (key_question.equals("20")) {
                        gameType = "Twenty_Questions";
                        //update data to server
                        sendResponseLeaders(gameType, key_name, scoreBundle, wrong, time);
                    }
                    if (key_question.equals("50")) {
                        gameType = "Fifty_Questions";
                        //update data to server
                        sendResponseLeaders(gameType, key_name, scoreBundle, wrong, time);
                    }
                    if (key_question.equals("unlimitFive")) {
                        gameType = "UnlimitedFive_Questions";
                        //update data to server
                        sendResponseLeaders(gameType, key_name, scoreBundle, wrong, time);
                    }
                    if (key_question.equals("unlimited")) {
                        gameType = "Unlimited_Questions";
                        //update data to server
                        sendResponseLeaders(gameType, key_name, scoreBundle, wrong, time);
                    }

                }

                // Runs in both branches, after the name has been copied into key_name, so the
                // input is cleared even when the error was shown.
                mResultEdtName.getText().clear();

            }
        });

        System.out.println("-----------> Total DBGS_Question String--->" + key_question);
        System.out.println("-----------> Total questCount Int--->" + questCount);

        //current time taken
        System.out.println("-----------> " + quizTime);
        String usedTime = stringTime(quizTime);
        System.out.println("====> in mm:ss:ms ====>" + usedTime);
        System.out.println("====> in actual ms ====>" + quizTime);

        //total correct answer
        val_correct = Float.parseFloat(scoreBundle);

        System.out.println("-----------> Total correct Int--->" + val_correct);

        //total accuracy
        val_accuracy = calculateAccuracy(val_correct, questCount);
        // Example: 7 correct of 10 gives 70.0 and shows 70; 2 of 3 gives 66.67 and shows 67. With
        // questCount 0, the float division gives Infinity, or NaN when the score is also 0, and
        // Math.round turns these into Integer.MAX_VALUE and 0.
        intAccuracy = Math.round(val_accuracy);

        // The raw strings are shown as received; only the time and the accuracy are formatted.
        mResultTVScore.setText(scoreBundle);
        mResultTVWrong.setText(wrong);
        mResultTVReqTime.setText(usedTime);
        mResultTVAccuracy.setText(intAccuracy + "%");

        //calling thread
        SaveDataOnDB saveDataOnDB = new SaveDataOnDB();
        // SaveDataOnDB is constructed after intAccuracy is set because its field initialisers copy
        // quizTime and intAccuracy at construction. Built any earlier, it would store accuracy
        // "0". The database write itself then runs off the main thread.
        Thread thread = new Thread(saveDataOnDB);
        thread.start();

    }

    @Override
    protected void onDestroy() {
        // A submission still running when the screen goes takes its progress dialog down with it.
        mProgress.dismiss();
        super.onDestroy();
    }


    /**
     * Returns the share of correct answers as an unrounded percent; onCreate does the rounding.
     */
    public float calculateAccuracy(float correctAnwsers, float attemptedQuestions) {

        //percentage of absolute correct anwser
        return (correctAnwsers / attemptedQuestions) * 100f;
    }

    /**
     * Formats milliseconds as minutes, seconds and hundredths. Minutes are not wrapped into hours,
     * so 3723000 ms gives "62:03:00".
     */
    public String stringTime(long longTime) {
        long _min = TimeUnit.MILLISECONDS.toMinutes(longTime);
        // Seconds are taken from what remains after whole minutes, so they stay within 0 to 59.
        long _sec = TimeUnit.MILLISECONDS.toSeconds(longTime - (_min * 60 * 1000));
        // Hundredths of a second, as the leaderboards show them. Example: 65432 ms gives 01
        // minute, 05 seconds and (432 / 10) = 43, shown as "01:05:43".
        long _centisec = (longTime % 1000) / 10;

        // Locale.US keeps ASCII digits whatever the device language.
        return String.format(Locale.US, "%02d:%02d:%02d", _min, _sec, _centisec);
    }

    /*~~~~~~~~~~~~ Ad section start ~~~~~~~~~~~~*/
    /**
     * Helper method to get the ad height for the current screen
     */
    public static int getAdViewHeightInDP(Activity mActivity) {
        // Returns 140 dp for screens at least 720 dp tall and 0 otherwise. requestAd treats 0 as a
        // signal to leave the layout height alone.
        int heightInDP = getScreenHeightInDP(mActivity);
        int adHeight = 0;
        if (heightInDP >= 720) {
            adHeight = 140;
        }
        return adHeight;
    }

    /**
     * Helper method to get the screen height in dp
     */
    public static int getScreenHeightInDP(Activity mActivity) {
        DisplayMetrics displayMetrics = mActivity.getResources().getDisplayMetrics();
        // Converts the pixel height to dp by dividing by density. For example, 1920 px at density
        // 2.625 is about 731.4 dp, which rounds to 731.
        float dpHeight = displayMetrics.heightPixels / displayMetrics.density;

        System.out.println("-> screenHeightInDP " + dpHeight + " <<<~~~");
        return Math.round(dpHeight);
    }

    private void requestAd() {

        //Return if the inline ad has not been created
        if (inlineAd == null) return;


        // Example: on that 731 dp screen the ad gets 140 dp, which the block below scales to
        // Math.round(140 × 2.625) = 368 pixels.
        int heightt = getAdViewHeightInDP(ResultActivity.this);
        System.out.println("-> ad height " + heightt + " <<<~~~");

        // The cast requires ad_container's parent in activity_result to be a RelativeLayout.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) relativeLayoutAol.getLayoutParams();
        if (heightt > 0) {

            // The layout params take pixels, so the dp value is scaled by the density.
            params.height = Math.round(heightt * getResources().getDisplayMetrics().density);
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            relativeLayoutAol.setLayoutParams(params);
        }

        // Each request asks for the SMART_BANNER size.
        InlineAd.InlineAdMetadata inlineAdMetadata = new InlineAd.InlineAdMetadata()
                .setAdSize(InlineAd.AdSize.SMART_BANNER);

        inlineAd.request(inlineAdMetadata);

    }

    /*~~~~~~~~~~~~ Ad section end ~~~~~~~~~~~~*/


    public class SaveDataOnDB implements Runnable {
        /**
         * These initialisers run when onCreate constructs the object on the main thread, so run()
         * uses the time and accuracy as they were at that moment.
         */
        final String time = String.valueOf(quizTime);
        /**
         * Gets the shared question database helper through the activity context.
         */
        DbHelperQuest dbHelperQuest = DbHelperQuest.getInstance(context);
        String accuracy = String.valueOf(intAccuracy);

        @Override
        public void run() {

            // Exactly one branch matches each of the five known keys. It writes one row of
            // correct, wrong, accuracy and time text into that game's local leaderboard; any other
            // key writes nothing.
            if (key_question.equals("10")) {
                DBGS_Ten dbgs_ten =
                        new DBGS_Ten(scoreBundle, wrong, accuracy, time);
                        dbHelperQuest.addTenLeaderData(dbgs_ten);
            }
            if (key_question.equals("20")) {
                DBGS_Twenty dbgs_twenty =
                        new DBGS_Twenty(scoreBundle, wrong, accuracy, time);
                        dbHelperQuest.addTwentyLeaderData(dbgs_twenty);
            }
            if (key_question.equals("50")) {
                DBGS_Fifty dbgs_fifty =
                        new DBGS_Fifty(scoreBundle, wrong, accuracy, time);
                        dbHelperQuest.addFiftyLeaderData(dbgs_fifty);
            }
            if (key_question.equals("unlimitFive")) {
                DBGS_UnlimitFive dbgs_unlimitFive =
                        new DBGS_UnlimitFive(scoreBundle, wrong, accuracy, time);
                        dbHelperQuest.addUnlimitFiveLeaderData(dbgs_unlimitFive);
            }
            if (key_question.equals("unlimited")) {
                DBGS_Unlimited dbgs_unlimited =
                        new DBGS_Unlimited(scoreBundle, wrong, accuracy, time);
                        dbHelperQuest.addUnlimitedLeaderData(dbgs_unlimited);
            }
        }
    }


    //----------volley section start--------------

    public void sendResponseLeaders(String gameType, String key_name,
                                    String scoreBundle, String wrong,
                                    String time) {
        // The time arrives as text and is parsed back so that timerequired goes out as a JSON
        // number, while the two counts are sent as strings.
        long timeJ = Long.parseLong(time);
        DbDynaHelper dbDynaHelper = DbDynaHelper.getInstance(context);
        DBGS_Dyna dbgs_dyna = dbDynaHelper.getColourFromDynaDB();

        // The account id from the dynamic settings table is nested under "account" in the request
        // body.
        String accountId = dbgs_dyna.getDYNA_APP_ACCOUNT_ID();

        System.out.println("~~> result activity~~~> Trivia.finalUrlForLeaders~~> " + Trivia.finalUrlForLeaders);

        JSONObject params = new JSONObject();

        try {

            params.put("quizType", gameType);
            params.put("userName", key_name);
            params.put("countCorrectAnw", scoreBundle);
            // Accuracy comes from the intAccuracy field rather than a parameter, so it is the
            // value computed in onCreate.
            params.put("accuracy", intAccuracy);
            params.put("countWrongAnw", wrong);
            params.put("timerequired", timeJ); // in milliseconds
            JSONObject account = new JSONObject();
            account.put("accountId", accountId);
            params.put("account", account);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        System.out.println("*********~~~~~~~~~~~> " + params);

        // The POST goes to the server address in Trivia.ipForApp plus the Leaders path; the URL
        // printed above is only logged.
        String tempUrl = Trivia.ipForApp + "/trivia/Leaders/";
        System.out.println("~~~~~~~~> result activity~~~> Trivia.finalUrlForLeaders~~> " + tempUrl);

        // Sends params as the body of a POST. The policy set below allows a 5000 ms timeout and
        // one retry with the default backoff multiplier.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, tempUrl, params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        System.out.println(TAG + " json object response~~~~~~>" + response);

                        // The progress dialog stays up here; showRankOfUser's callbacks dismiss
                        // it.
                        Toast.makeText(context, "Result Submitted...", Toast.LENGTH_LONG).show();

                        //--- send request or update the leaderboard on the ranking page
                        showRankOfUser();


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d(TAG, " json object error~~~~~~~~~~~~~~~~~~>", error);
                        Toast.makeText(context, "Error while uploading Result\nPlease make sure you are connected to internet", Toast.LENGTH_SHORT).show();
                        // On failure no rank is fetched; the dialog closes and the player goes
                        // back to the dashboard.
                        mProgress.dismiss();

                        Intent intent = new Intent(ResultActivity.this,DashBoard.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);

                    }
                }) {

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                Response<JSONObject> respons;
                try {
                    // Decodes using the charset from the response headers, falling back to utf-8.
                    String jsonString =
                            new String(response.data,
                                    HttpHeaderParser.parseCharset(response.headers, "utf-8"));
                    JSONObject result = null;

                    // An empty body becomes a null result delivered as success, so onResponse
                    // still runs and the rank lookup follows.
                    if (jsonString.length() > 0)
                        result = new JSONObject(jsonString);

                    respons = Response.success(result, HttpHeaderParser.parseCacheHeaders(response));

                } catch (UnsupportedEncodingException e) {
                    // Decoding and JSON errors both become a ParseError, which goes to the error
                    // listener.
                    respons = Response.error(new ParseError(e));
                } catch (JSONException je) {
                    respons = Response.error(new ParseError(je));
                }
                return respons;
            }

            @Override
            public String getBodyContentType() {
                // Declares the request body as utf-8 JSON.
                return "application/json; charset=utf-8";
            }

        };

        // Adding request to volley request queue
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The shared Trivia queue, like the rank lookup, so no queue is started per submit.
        Trivia.getInstance().addToRequestQueue(jsonObjectRequest);

    }

    //----------volley section end--------------

    //-----------rank volley section start-------------
    private void showRankOfUser() {
        // Uses the gameType field set by the submit handler, so it runs only after a submit has
        // chosen a type. It fetches that type's board with a GET.
        String tempUrlString = Trivia.finalUrlForOnlineLeadersView + "/" + gameType;
        System.out.println("~~>RA~~>showRankOfUser() " + tempUrlString);

        JsonArrayRequest jsonArrayRequest =
                new JsonArrayRequest(tempUrlString,
                        new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                takeResponseForRank(response);
                            }
                        },

                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                System.out.println("***--->json catch error JSON_DATA_WEB_CALL()***---> " + error.getMessage());
                                Toast.makeText(context, "Error while downloading data\nPlease make sure you are connected to internet", Toast.LENGTH_LONG).show();
                                // A failed lookup closes the dialog and stays on this screen,
                                // unlike a failed submit.
                                mProgress.dismiss();
                            }
                        });

        // Adding request to request queue
        jsonArrayRequest.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Unlike the submit, this request keeps Volley's default retry count.
        Trivia.getInstance().addToRequestQueue(jsonArrayRequest);

    }

    private void takeResponseForRank(JSONArray jsonArray) {
        // Stays 0 when no entry matches, and the dialog then reports rank #0.
        long rank = 0;

        // Scans entries in array order and stops at the first whose time and correct count equal
        // this game's as exact text. Example: quizTime 65432 and score "7" match an entry with
        // timerequired "65432" and countCorrectAnw "7". Another entry with identical values
        // earlier in the array would match first.
        for (int i = 0; i < jsonArray.length(); i++) {

            GS_OnlineLeaders gs_OnlineLeaders = new GS_OnlineLeaders();

            // A missing key or wrong type in one entry throws JSONException. The catch shows a
            // toast and dismisses the dialog, then the loop moves on to the next entry.
            try {
                //getting the json object
                JSONObject jObjQuest = jsonArray.getJSONObject(i);

                //rank
                gs_OnlineLeaders.setGS_VOL_RANKING(jObjQuest.getString("rank"));

                //into class
                gs_OnlineLeaders.setGS_VOL_TEN_NAME(jObjQuest.getString("userName"));
                gs_OnlineLeaders.setGS_VOL_TEN_CORRECT(jObjQuest.getString("countCorrectAnw"));
                gs_OnlineLeaders.setGS_VOL_TEN_WRONG(jObjQuest.getString("countWrongAnw"));
                gs_OnlineLeaders.setGS_VOL_TEN_TIME(jObjQuest.getString("timerequired"));
                String quizType = jObjQuest.getString("quizType");

                gs_OnlineLeaders.setGS_VOL_TEN_ACCURACY(jObjQuest.getString("accuracy"));

                //-----check the data is correct or not----
                //time
                String reqTime = String.valueOf(quizTime);
                // Both fields are compared as strings, without parsing either side.
                if (reqTime.equals(gs_OnlineLeaders.getGS_VOL_TEN_TIME())) {
                    //score correct
                    if (scoreBundle.equals(gs_OnlineLeaders.getGS_VOL_TEN_CORRECT())) {

                    /*-----
                    -take the rank from the online leaders
                    -check the data is correct or not
                    -Show the rank
                    ------*/
                        //change string to intVal
                        String ranker = gs_OnlineLeaders.getGS_VOL_RANKING();
                        // BigDecimal reads rank text such as "3" or "3.0", and intValue drops any
                        // fraction.
                        rank = new BigDecimal(ranker).intValue();

                        System.out.println("~~~~~~~~>rank -- " + gs_OnlineLeaders.getGS_VOL_RANKING());

                        System.out.println("~~~~~~~~>userName -- " + gs_OnlineLeaders.getGS_VOL_TEN_NAME());
                        System.out.println("~~~~~~~~>countCorrectAnw -- " + gs_OnlineLeaders.getGS_VOL_TEN_CORRECT());
                        System.out.println("~~~~~~~~>countWrongAnw -- " + gs_OnlineLeaders.getGS_VOL_TEN_WRONG());
                        System.out.println("~~~~~~~~>timerequired -- " + gs_OnlineLeaders.getGS_VOL_TEN_TIME());
                        System.out.println("~~~~~~~~>quizType -- " + quizType);
                        System.out.println("~~~~~~~~>accuracy -- " + gs_OnlineLeaders.getGS_VOL_TEN_ACCURACY());

                        // Ends the scan at the first match so a later entry cannot overwrite rank.
                        break;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(context, "Error while downloading data\nPlease make sure you are connected to internet", Toast.LENGTH_LONG).show();
                System.out.println("***--->ResultActivity json catch error-> " + e.getMessage());
                mProgress.dismiss();
            }

            System.out.println("***---> json download ");
        }

        // Dismissing a dialog that is already closed has no effect, so this call follows the catch
        // above without trouble.
        mProgress.dismiss();
        System.out.println("~~> rank " + rank + " ~~> count " + jsonArray.length());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflated with no parent because it becomes the dialog's custom title.
        View customTitle = inflater.inflate(R.layout.toast_trivia, null);
        //Title
        builder.setCustomTitle(customTitle);
        // The total is the number of entries returned for this game type.
        builder.setMessage("Your score has been submitted to the online leaderboard.\nYour score currently ranks #" + rank + "\nout of " + jsonArray.length() + " scores.");
        // Not cancelable, so Ok is the only way out, and it returns to the dashboard with
        // CLEAR_TOP.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent intent = new Intent(ResultActivity.this, DashBoard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);

            }
        });
        final AlertDialog alert = builder.create();
        alert.show();

    }

    //------------rank volley section end------------------

}
