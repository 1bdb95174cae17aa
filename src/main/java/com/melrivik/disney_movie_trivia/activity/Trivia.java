/*
 * Application subclass that, on each process start, reads the server address and subject from
 * properties, builds the endpoint URLs, empties three local tables and queues Volley downloads.
 * The app-settings response fills the public fields and the colour table, then sends the AOL
 * settings request with the accountId it just read, while the question response fills the question
 * table. All requests share one lazily created RequestQueue reached through the static instance,
 * so getInstance returns non-null only after onCreate has run. The static URLs and quiz counters
 * are shared across the app and start fresh with each process.
 */
package com.melrivik.disney_movie_trivia.activity;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.melrivik.disney_movie_trivia.QuestionsDB.DBGS_JsonQ;
import com.melrivik.disney_movie_trivia.QuestionsDB.DbJsonQuestion;
import com.melrivik.disney_movie_trivia.constants.ConstantsValues;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_AolSettings;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_Date;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_Dyna;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;
import com.millennialmedia.AppInfo;
import com.millennialmedia.MMException;
import com.millennialmedia.MMSDK;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Trivia extends Application {
    private static final String TAG = Trivia.class.getSimpleName();

    /**
     * Created on first use by getRequestQueue and then reused for every request this class sends.
     */
    private RequestQueue mRequestQueue;

    /**
     * Read from properties in onCreate and appended to the endpoint URLs; stays null if that read
     * throws.
     */
    private static String subjectName;
    public static String ipForApp;

    /**
     * Assigned at the start of onCreate; the request callbacks use it as the Context for toasts
     * and for the ad SDK.
     */
    private static Trivia mInstance;

    /**
     * Process-wide counters that start at zero; this class never changes them.
     */
    public static int countTenQuiz = 0;
    public static int countTwentyQuiz = 0;
    public static int countFiftyQuiz = 0;
    public static int countUnlimitFiveQuiz = 0;
    public static int countUnlimitedQuiz = 0;

    /**
     * Null until onCreate builds them from ipForApp and subjectName.
     */
    public static String finalUrlForOnlineLeadersView = null;
    public static String finalUrlForQuestions = null;
    public static String finalUrlForLeaders = null;

    /**
     * Obtained in onCreate; the response listeners write their rows through these helpers.
     */
    DbDynaHelper dbDynaHelper;
    DBGS_Date dbgsDate;
    DbJsonQuestion dbJsonQuestion;

    /**
     * Filled by the app-settings response; if the array has several elements, each field ends up
     * holding the last element's value.
     */
    public String accountId;
    public String url;
    public String imageContent;
    public String colourBack;
    public String intetstialId;
    public String logoImage;
    public String bannerId;
    public String accountName;
    /**
     * Static, so it keeps its value for the life of the process; only the colour response sets it
     * to true.
     */
    static boolean isDownloadedAppSettings = false;

    public String appDescription;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;

        try {
            // Property lookup needs a Context, which is why mInstance is assigned first.
            ipForApp = ConstantsValues.getProperty("ipForApp",mInstance);
            subjectName = ConstantsValues.getProperty("subjectName",mInstance);

        } catch (IOException e) {
            // A failed read is only printed, so startup goes on and the URLs below are still
            // built, with a null value written as the text null.
            e.printStackTrace();
        }

        // subjectName is appended with no separator: with ipForApp H and subjectName S the result
        // is H/trivia/userDetailsS.
        finalUrlForOnlineLeadersView = ipForApp + "/trivia/userDetails"+subjectName;
        finalUrlForQuestions = ipForApp + "/trivia/QuestionListByAppName"+subjectName;
        // Ends in a slash and, unlike the two URLs above, does not include subjectName.
        finalUrlForLeaders = ipForApp + "/trivia/Leaders/";

        // Both tables are emptied before any download is queued, so rows inserted by this launch's
        // responses are never mixed with older ones.
        dbDynaHelper = DbDynaHelper.getInstance(mInstance);
        dbDynaHelper.deleteColourTable();
        dbDynaHelper.deleteAolTable();

        dbJsonQuestion = DbJsonQuestion.getInstance(mInstance);
        // Emptied like the two tables above, so a quiz only runs on questions of this launch.
        dbJsonQuestion.deleteTableJson();

        dbgsDate = dbDynaHelper.getCurrentDateFromDB();

        // Queued before the question request; the AOL settings request is sent from this response
        // because it needs the accountId that the response carries.
        jsonImageColourAppName();// json of colour table

        // isDownloadedAppSettings is static and set only by the colour response, so it resets
        // whenever the process restarts. The AOL request needs the accountId of that response, so
        // it is not sent from here before one has arrived.
        if (!isDownloadedAppSettings && accountId != null) {
            //json of AOL table
            makeJsonAolRequest();
        }

        //json of question table
        makeJsonQuestionRequest();
    }

    /**
     * Returns null until onCreate has assigned mInstance; the lock only guards this read.
     */
    public static synchronized Trivia getInstance() {
        return mInstance;
    }

    /**
     * Builds the queue once on the application context, so it is not tied to any activity, and
     * returns the same queue afterwards.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }

        return mRequestQueue;
    }

    /**
     * Every request gets the class name as its tag, so RequestQueue.cancelAll(TAG) would cancel
     * all of them together.
     */
    public<T> void addToRequestQueue(Request<T> req) {
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    //----------------------fetches the aol sdk settings from the server-------------------
    private void makeJsonAolRequest() {

        // accountId comes from the colour response, which calls this method right after storing
        // it.
        String tempUrl = ipForApp + "/trivia/AOLSettingsByAppId/" + accountId;
        System.out.println("~~~>Trivia Aol settings url~~~> " + tempUrl);

        JsonArrayRequest req = new JsonArrayRequest(tempUrl,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        Log.d(TAG, response.toString());
                        try {
                            // Each array element becomes one stored settings row.
                            for (int i = 0; i < response.length(); i++) {

                                JSONObject jObjQuest = (JSONObject) response.get(i);

                                // getString throws JSONException when a key is missing, which ends
                                // the loop; rows already inserted for earlier elements stay in the
                                // table.
                                String intetstialId = jObjQuest.getString("intetstialId");
                                String questionUnlimited = jObjQuest.getString("questionUnlimited");
                                String question10 = jObjQuest.getString("question10");
                                String adPlacementId = jObjQuest.getString("adPlacementId");
                                String bannerId = jObjQuest.getString("bannerId");
                                String unlimited5Errors = jObjQuest.getString("unlimited5Errors");
                                String question20 = jObjQuest.getString("question20");
                                String appSiteId = jObjQuest.getString("appSiteId");
                                String question50 = jObjQuest.getString("question50");

                                // Initialize the SDK
                                try {
                                    // The SDK is initialized and given appSiteId once per element,
                                    // so with several elements the last element's site id is the
                                    // one set last.
                                    MMSDK.initialize(mInstance);

                                    AppInfo appInfo = new AppInfo();
                                    appInfo.setSiteId(appSiteId);
                                    MMSDK.setAppInfo(appInfo);
                                    Log.d("trivia", "aol sdk initialized: " + appSiteId);
                                } catch(MMException e) {
                                    // An SDK failure is only logged; the settings row below is
                                    // still stored.
                                    Log.e(TAG, "Error initializing the MM SDK", e);
                                }

                                System.out.println("--*--*-->intetstialId ----> " + intetstialId);
                                System.out.println("--*--*-->questionUnlimited ----> " + questionUnlimited);
                                System.out.println("--*--*-->question10 -- " + question10);
                                System.out.println("--*--*-->adPlacementId -- " + adPlacementId);
                                System.out.println("--*--*-->bannerId -- " + bannerId);
                                System.out.println("--*--*-->unlimited5Errors -- " + unlimited5Errors);
                                System.out.println("--*--*-->question20 -- " + question20);
                                System.out.println("--*--*-->appSiteId -- " + appSiteId);
                                System.out.println("--*--*-->question50 -- " + question50);

                                DBGS_AolSettings dbgsAolSettings = new DBGS_AolSettings(intetstialId, questionUnlimited,question10,adPlacementId,bannerId,unlimited5Errors,question20,appSiteId,question50);
                                dbDynaHelper.insertAolSettingsInDB(dbgsAolSettings);
                            }

                            System.out.println("***---> aol downloaded ");


                        } catch (JSONException e) {
                            // A parse error stops the remaining elements and shows one toast.
                            e.printStackTrace();
                            Toast.makeText(mInstance, "Error while downloading data\nPlease make sure you are connected to internet", Toast.LENGTH_LONG).show();
                            System.out.println("***--->aol catch error***---> "+e.getMessage());
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Reached for network or HTTP failures once the retry below is used up; nothing is
                // stored.
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(mInstance, "Error while downloading data\nPlease make sure you are connected to internet", Toast.LENGTH_LONG).show();
                System.out.println("***--->aol error listener***---> "+error);
            }
        });
        // First timeout 5000 ms and one retry; with the default backoff multiplier of 1 the retry
        // waits 5000 + 5000 = 10000 ms.
        req.setRetryPolicy(new DefaultRetryPolicy(5000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Goes through the singleton, so every request shares the one queue.
        getInstance().addToRequestQueue(req);

    }

    //----------------------fetches the question list from the server-------------------
    private void makeJsonQuestionRequest() {
        System.out.println("~~~>Trivia questions url~~~> " + finalUrlForQuestions);

        // Volley delivers the response on the main thread, so the database inserts below run
        // there.
        JsonArrayRequest req = new JsonArrayRequest(finalUrlForQuestions,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            // Each element needs question, answer, opta, optb and optc; the first
                            // missing key stops the loop, and rows already added are kept.
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jObjQuest = (JSONObject) response.get(i);
                                DBGS_JsonQ dbgsJsonQ = new DBGS_JsonQ(jObjQuest.getString("question"),
                                        jObjQuest.getString("answer"), jObjQuest.getString("opta"),
                                        jObjQuest.getString("optb"), jObjQuest.getString("optc"));
                                dbJsonQuestion.addJsonQuestion(dbgsJsonQ);
                            }
                            // The count printed is the array length, even when nothing was stored
                            // for the elements.
                            System.out.println("***---> questions downloaded " + response.length());
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast.makeText(mInstance, "Error while downloading data\nPlease make sure you are connected to internet", Toast.LENGTH_LONG).show();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(mInstance, "Error while downloading data\nPlease make sure you are connected to internet", Toast.LENGTH_LONG).show();
                System.out.println("***--->questions error listener***---> "+error);
            }
        });
        req.setRetryPolicy(new DefaultRetryPolicy(5000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getInstance().addToRequestQueue(req);
    }

    public void jsonImageColourAppName() {
        // Built the same way as the URLs in onCreate, with subjectName appended directly after
        // AppURLByAppName.
        String tempUrl = ipForApp + "/trivia/AppURLByAppName"+subjectName;
        System.out.println("~~~~~~~~~~> final app heading url~~~> "+tempUrl);
        JsonArrayRequest jImageColorReq = new JsonArrayRequest(tempUrl,new Response.Listener<JSONArray>() {

            @Override
            public void onResponse(JSONArray response) {
                 try {

                    // The instance fields are overwritten for each element, so after the loop they
                    // hold the last element's values.
                    for (int i = 0; i < response.length(); i++) {

                        JSONObject jObjQuest = (JSONObject) response.get(i);

                        accountId = jObjQuest.getString("accountId");

                        imageContent = jObjQuest.getString("contentEncode");
                        colourBack = jObjQuest.getString("color");
                        url = jObjQuest.getString("url");
                        intetstialId = jObjQuest.getString("intetstialId");
                        logoImage = jObjQuest.getString("logoImage");
                        bannerId = jObjQuest.getString("bannerId");
                        accountName = jObjQuest.getString("accountName");

                        appDescription = jObjQuest.getString("description");

                        System.out.println("~~~~~~~~~~~>accountId--> "+accountId);
                        System.out.println("~~~~~~~~~~~>url--> "+url);
                        System.out.println("~~~~~~~~~~~>imageContent--> "+imageContent);
                        System.out.println("~~~~~~~~~~~>colourBack--> "+colourBack);
                        System.out.println("~~~~~~~~~~~>intetstialId--> "+intetstialId);
                        System.out.println("~~~~~~~~~~~>logoImage--> "+logoImage);
                        System.out.println("~~~~~~~~~~~>bannerId--> "+bannerId);
                        System.out.println("~~~~~~~~~~~>accountName--> "+accountName);
                        System.out.println("~~~~~~~~~~~>description--> "+appDescription);

                        DBGS_Dyna dbgs = new DBGS_Dyna(accountId,accountName,url, imageContent,colourBack,logoImage,appDescription);
                        dbDynaHelper.insertColourDynaDB(dbgs);
                        System.out.println("~~~~~~~> dyna table content inserted");

                        // The flag is set and the AOL request sent inside the loop, so an array of
                        // n elements sends n AOL requests, each carrying the accountId just read.
                        isDownloadedAppSettings = true;
                        //json of AOL table
                        makeJsonAolRequest();
                    }
                 }catch (JSONException e) {
                     e.printStackTrace();
                     Toast.makeText(mInstance, "Error while downloading data\nPlease make sure you are connected to internet", Toast.LENGTH_LONG).show();
                 }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.d(TAG, "Error: " + error.getMessage());
                Toast.makeText(mInstance, "Error while downloading data\nPlease make sure you are connected to internet", Toast.LENGTH_LONG).show();
                System.out.println("***--->json error listene image colour***---> "+error);
            }
        });
        // Same policy as the other two requests: 5000 ms, then one retry at 10000 ms.
        jImageColorReq.setRetryPolicy(new DefaultRetryPolicy(5000,
                1,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        getInstance().addToRequestQueue(jImageColorReq);
    }
}
