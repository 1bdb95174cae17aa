/*
 * Shows the games of this app's account as a scrolling list of cards. On creation it reads the
 * account id saved in the settings table, sends one Volley GET for that account's app list and
 * waits; rows are built only in the response callback. Each element of the reply array becomes a
 * GS_GameLists built from its logo image, account name, Play Store link and description, in the
 * server's order. A failed request, or a reply that cannot be parsed, shows the same toast.
 */
package com.melrivik.disney_movie_trivia.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.adapterGameLists.RecycleAdapterGameLists;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;
import com.melrivik.disney_movie_trivia.gsGameLists.GS_GameLists;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * "More games" screen: downloads the list of games of this app's account and shows one card per
 * game with its logo and description.
 */
public class GameLists extends AppCompatActivity {

    public static final String TAG = GameLists.class.getSimpleName();

    /**
     * Starts empty and is filled only by the response listener, so it holds whatever rows were
     * parsed before any JSONException.
     */
    List<GS_GameLists> gameLists = new ArrayList<>();
    RecyclerView mRecyclerView;
    /**
     * Captured when the activity is constructed, so the anonymous listeners below can reach the
     * activity, where their own "this" would be the listener.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.game_lists);
        // Looked up before the request is queued because the response callback uses this field.
        mRecyclerView = findViewById(R.id.recycler_viewGameLists);

        // The account id is the one stored from the app settings download at start-up.
        String accountId = DbDynaHelper.getInstance(context).getColourFromDynaDB().getDYNA_APP_ACCOUNT_ID();
        // With account id "1" this gives ipForApp + "/trivia/AppListByAccountId/1".
        String tempUrl = Trivia.ipForApp + "/trivia/AppListByAccountId/" + accountId;
        System.out.println("~~~>" + TAG + " game lists url~~~> " + tempUrl);

        // The constructor that takes only a URL sends a GET and expects the reply body to be a
        // top-level JSON array.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(tempUrl,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        try {
                            for (int i = 0; i < response.length(); i++) {
                                JSONObject jObjGame = response.getJSONObject(i);
                                // getString throws JSONException when a key is missing, which ends
                                // the loop at that element.
                                gameLists.add(new GS_GameLists(jObjGame.getString("logoImage"),
                                        jObjGame.getString("accountName"),
                                        jObjGame.getString("playStoreLink"),
                                        jObjGame.getString("description")));
                            }
                        } catch (JSONException e) {
                            // Rows added before the bad element stay in the list, and control goes
                            // on to attach the adapter.
                            e.printStackTrace();
                            Toast.makeText(context, "Error while downloading data\nPlease make sure you are connected to internet", Toast.LENGTH_LONG).show();
                        }
                        // The adapter is attached only here, so the list stays empty until a reply
                        // arrives; it is attached even after a parsing error.
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
                        mRecyclerView.setAdapter(new RecycleAdapterGameLists(gameLists));
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error no adapter is attached, so the screen keeps its empty list;
                // tests check for the toast below.
                System.out.println("***--->" + TAG + " error listener***---> " + error);
                Toast.makeText(context, "Error while downloading data\nPlease make sure you are connected to internet", Toast.LENGTH_LONG).show();
            }
        });
        // Nothing is sent until the request joins the app-wide queue that Trivia holds.
        Trivia.getInstance().addToRequestQueue(jsonArrayRequest);
    }
}
