/*
 * Runs one timed multiple-choice quiz round on questions read from the downloaded JSON question
 * table, scores each answer and hands the totals to ResultActivity. onCreate reads ad intervals
 * and a background colour from the Dyna settings, loads the questions and, when any exist, calls
 * callJsonQuizSetupMethod, which picks a question cap and mode key from the ConstantsValues flags.
 * setJsonQuestionView then shows one question at a time with shuffled options and a fresh
 * 30.5-second CounterClass. getJsonAnswerCheck or the timer's onFinish records the result and
 * opens a dialog whose Continue loads the next question back into setJsonQuestionView. The fields
 * qid, score, wrong_score, tempTime and isQuestionOpen carry state across these steps, and an
 * interstitial can interrupt a fixed question, after which onPostResume or restartTimer starts the
 * countdown again.
 */
package com.melrivik.disney_movie_trivia.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melrivik.disney_movie_trivia.QuestionsDB.DBGS_JsonQ;
import com.melrivik.disney_movie_trivia.QuestionsDB.DBGS_Question;
import com.melrivik.disney_movie_trivia.QuestionsDB.DbHelperQuest;
import com.melrivik.disney_movie_trivia.QuestionsDB.DbJsonQuestion;
import com.melrivik.disney_movie_trivia.R;
import com.melrivik.disney_movie_trivia.constants.ConstantsValues;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_AolSettings;
import com.melrivik.disney_movie_trivia.databaseDynamic.DBGS_Dyna;
import com.melrivik.disney_movie_trivia.databaseDynamic.DbDynaHelper;
import com.millennialmedia.InterstitialAd;
import com.millennialmedia.MMException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself as the interstitial listener in onCreate; of the listener callbacks, only
 * onShowFailed acts, by restarting the question timer.
 */
public class QuizFinalActivity extends AppCompatActivity implements InterstitialAd.InterstitialListener{
    static final String TAG = QuizFinalActivity.class.getSimpleName();
    RelativeLayout relativeLayout;
    ProgressDialog mProgress;
    Button mQAHomeBtn, mQuizFinalOptABtn, mQuizFinalOptBBtn, mQuizFinalOptCBtn, mQuizFinalOptDBtn;
    TextView mQuizFinalQuestionView, mQuizFinalTVScore, mQuizFinalTVWrongScore, mQuizFinalTVTime;
    /**
     * The questions the player sees come from quesListJson, indexed by qid; quesList and currentQ
     * are read from the local question helper in onCreate.
     */
    List<DBGS_Question> quesList;
    List<DBGS_JsonQ> quesListJson;
    DBGS_Question currentQ;
    DBGS_JsonQ currentQJson;
    DbHelperQuest dbLocal;
    DbJsonQuestion dbJson;
    DbDynaHelper dbDynaHelper;
    DBGS_AolSettings dbgsAolSettings;
    /**
     * qid counts the questions shown so far, including the one on screen, and is also the index of
     * the next question to load; questLimitCountLocal caps it. The five Dyna values are ad
     * intervals per mode, parsed in onCreate and left at 0 if parsing stops early.
     */
    int questCount = 0,questCountJson = 0, score = 0, wrong_score = 0, qid = 0, questLimitCountLocal = 0, tenDyna, twentyDyna, fiftyDyna,un5Dyna,unlimitDyna;
    /**
     * Mode key set by callJsonQuizSetupMethod to "10", "20", "50", "unlimitFive" or "unlimited";
     * it picks the ad rule, the end rules and where Quit goes, and is passed to ResultActivity as
     * total_question. It stays empty if no mode flag is set.
     */
    String KEY_QUESTION_VALUE = "";
    // timer value in millisecond
    long startTime = 30500, interval = 500, systemTime, totalQuizTime, tempTime;
    /**
     * Two-digit seconds text last written by onTick.
     */
    String hms;
    /**
     * Held as a final field so the anonymous listeners and CounterClass can build dialogs and
     * intents from the activity.
     */
    final Context context = this;
    /**
     * Replaced with a new CounterClass for each question, after a resume and after an ad fallback;
     * setJsonQuestionView and onPostResume cancel the old one before making the new one, so two
     * countdowns do not run together.
     */
    CountDownTimer countDownTimer;
    /**
     * True only when the JSON question table held rows at start; onPostResume checks it so no
     * countdown starts on the empty screen.
     */
    boolean isJsonQuestionDownload = false;
    // True while a question waits for its answer; false while its answer or timeout dialog shows.
    boolean isQuestionOpen = false;
    /**
     * Stays null if createInstance throws, and showInterstitialAdd then falls back to restarting
     * the timer.
     */
    private InterstitialAd interstitialAd;
    DBGS_Dyna dbgs_dyna;

    /**
     * Loads settings and questions, hides the quiz views until questions are known to exist, wires
     * the buttons and starts loading the interstitial. The Dyna settings are read first because
     * the ad intervals are checked as soon as setJsonQuestionView shows the first question.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_final);
        relativeLayout = findViewById(R.id.activity_quiz_final);
        //get Data from Dyna Table
        dbDynaHelper = DbDynaHelper.getInstance(context);
        dbgsAolSettings = dbDynaHelper.getAllAolData();
        // Any exception stops the remaining parses and the colour step; values not reached keep 0,
        // which turns off that mode's ad, and the layout keeps its own background.
        try {
            tenDyna = Integer.parseInt(dbgsAolSettings.getAOL_question10());
            twentyDyna = Integer.parseInt(dbgsAolSettings.getAOL_question20());
            fiftyDyna = Integer.parseInt(dbgsAolSettings.getAOL_question50());
            //Unlimited 5 Errors
            un5Dyna = Integer.parseInt(dbgsAolSettings.getAOL_unlimited5Errors());
            unlimitDyna = Integer.parseInt(dbgsAolSettings.getAOL_questionUnlimited());

            ///////// get data from the table     DBGS_Dyna /////
            dbgs_dyna = dbDynaHelper.getColourFromDynaDB();
            // Color.parseColor throws on a string it cannot parse; that is caught below.
            relativeLayout.setBackgroundColor(Color.parseColor(dbgs_dyna.getDYNA_BACK_COLOR()));

        } catch (Exception e) {
            System.out.println("~QuizActivity> background error "+TAG+" " +e);
        }

        // Both branches below cancel this first countdown; each question's own countdown starts in
        // setJsonQuestionView.
        countDownTimer = new CounterClass(startTime, interval);
        countDownTimer.start();
        mQAHomeBtn = findViewById(R.id.QAHomeBtn);
        mQAHomeBtn.setVisibility(View.INVISIBLE);
        mQuizFinalOptABtn = findViewById(R.id.quizFinalOptA);
        mQuizFinalOptABtn.setVisibility(View.INVISIBLE);
        mQuizFinalOptBBtn = findViewById(R.id.quizFinalOptB);
        mQuizFinalOptBBtn.setVisibility(View.INVISIBLE);
        mQuizFinalOptCBtn = findViewById(R.id.quizFinalOptC);
        mQuizFinalOptCBtn.setVisibility(View.INVISIBLE);
        mQuizFinalOptDBtn = findViewById(R.id.quizFinalOptD);
        mQuizFinalOptDBtn.setVisibility(View.INVISIBLE);
        mQuizFinalQuestionView = findViewById(R.id.quizFinalQuestionView);
        mQuizFinalQuestionView.setVisibility(View.INVISIBLE);
        mQuizFinalTVTime = findViewById(R.id.quizFinalTVTime);
        mQuizFinalTVTime.setVisibility(View.INVISIBLE);
        mQuizFinalTVScore = findViewById(R.id.quizFinalTVScore);
        mQuizFinalTVScore.setVisibility(View.INVISIBLE);
        mQuizFinalTVWrongScore = findViewById(R.id.quizFinalTVWrongScore);
        mQuizFinalTVWrongScore.setVisibility(View.INVISIBLE);
        // Set up as a loading dialog that an outside touch does not close; showInterstitialAdd
        // dismisses it before an ad.
        mProgress = new ProgressDialog(context);
        mProgress.setTitle("Loading");
        mProgress.setMessage("Please Wait...");
        mProgress.setCanceledOnTouchOutside(false);
        dbJson = DbJsonQuestion.getInstance(context);

        quesListJson = dbJson.getJsonQuestions();
        dbLocal = DbHelperQuest.getInstance(context);
        quesList = dbLocal.getAllQuestions();
        // get(0) needs at least one row in the local question table, or it throws before the JSON
        // check below.
        currentQ = quesList.get(qid);
        questCount = dbLocal.rowcount();
        // A non-null, non-empty JSON list is the only case that starts a quiz; otherwise the
        // screen stays blank except for the Home button and a toast.
        if (quesListJson != null && !quesListJson.isEmpty()) {
            isJsonQuestionDownload = true;
            System.out.println("~~~~~~>"+TAG+" call json database method");
            countDownTimer.cancel();
            // Shows the full time until the new countdown's first tick replaces it.
            mQuizFinalTVTime.setText("30");
            mQuizFinalOptABtn.setVisibility(View.VISIBLE);
            mQuizFinalOptBBtn.setVisibility(View.VISIBLE);
            mQuizFinalOptCBtn.setVisibility(View.VISIBLE);
            mQuizFinalOptDBtn.setVisibility(View.VISIBLE);
            mQuizFinalQuestionView.setVisibility(View.VISIBLE);
            mQuizFinalTVTime.setVisibility(View.VISIBLE);
            mQuizFinalTVScore.setVisibility(View.VISIBLE);
            mQuizFinalTVScore.setText("Correct Answers: 0");
            mQuizFinalTVWrongScore.setVisibility(View.VISIBLE);
            mQuizFinalTVWrongScore.setText("Incorrect Answers: 0");

            callJsonQuizSetupMethod();
        } else {
            isJsonQuestionDownload = false;
            countDownTimer.cancel();
            mQAHomeBtn.setVisibility(View.VISIBLE);
            Toast.makeText(context, "Questions are not downloaded\nPlease close and again start app", Toast.LENGTH_LONG).show();
        }


        //////////////////////  Action Buttons  ////////////
        mQAHomeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home is made visible only in the no-questions branch above; CLEAR_TOP finishes
                // any activities above an existing DashBoard in the task.
                countDownTimer.cancel();
                Intent intent = new Intent(QuizFinalActivity.this, DashBoard.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

        mQuizFinalOptABtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option passes its own label text; getJsonAnswerCheck grades by comparing
                // text, not by which button was pressed.
                getJsonAnswerCheck(mQuizFinalOptABtn.getText().toString());
            }
        });

        mQuizFinalOptBBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getJsonAnswerCheck(mQuizFinalOptBBtn.getText().toString());
            }
        });

        mQuizFinalOptCBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getJsonAnswerCheck(mQuizFinalOptCBtn.getText().toString());
            }
        });

        mQuizFinalOptDBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getJsonAnswerCheck(mQuizFinalOptDBtn.getText().toString());
            }
        });

        //////    interstitial
        try {
            // The ad unit id comes from the same settings row as the ad intervals.
            interstitialAd = InterstitialAd.createInstance(dbgsAolSettings.getAOL_intetstialId());
            android.util.Log.d("inquiz", "interstitial: " + dbgsAolSettings.getAOL_intetstialId());
            interstitialAd.setListener(this);
        } catch (MMException e) {
            Log.e(TAG, "Error creating interstitial ad", e);
        }

        // Loading starts now so the ad can be ready by the question that triggers it; a failed
        // load reaches onLoadFailed, which does nothing here.
        if (interstitialAd != null) {
            InterstitialAd.InterstitialAdMetadata interstitialAdMetadata = new InterstitialAd.InterstitialAdMetadata();
            interstitialAd.load(context, interstitialAdMetadata);
        } else {
            Log.i(TAG, "Unable to load interstitial ad content, InterstitialAd instance is null.");
        }
        ////// end interstitial

    }
    /**
     * Picks the question cap and mode key from the first ConstantsValues flag that is set, checked
     * in the order ten, twenty, fifty, unlimited-five, unlimited, then shows the first question.
     * currentQJson is loaded from index qid, which is 0 here. If no flag is set, no question is
     * shown and the countdown stays cancelled.
     */
    protected  void callJsonQuizSetupMethod(){
        currentQJson = quesListJson.get(qid);
        questCountJson = dbJson.rowcountJson();
        System.out.println("questCount====> " + questCountJson);
        if(ConstantsValues.isTenQuestion){
            // With no more rows than the cap, the cap becomes the row count minus one, so the last
            // row is not shown: for 8 rows, qid runs 1 to 7 and the questions at indexes 0 to 6
            // appear.
            if(questCountJson <= 10){
                questLimitCountLocal = questCountJson - 1;
                KEY_QUESTION_VALUE = "10";
                setJsonQuestionView();
            } else {
                // With more rows, exactly 10 questions show, indexes 0 to 9; the Continue after
                // the tenth loads index 10, which exists because the row count is above 10, and
                // then the limit check ends the round.
                questLimitCountLocal = 10;
                KEY_QUESTION_VALUE = "10";
                setJsonQuestionView();
            }
        } else if(ConstantsValues.isTwentyQuestion){
            if(questCountJson <= 20){
                questLimitCountLocal = questCountJson - 1;
                KEY_QUESTION_VALUE = "20";
                setJsonQuestionView();
            } else {
                questLimitCountLocal = 20;
                KEY_QUESTION_VALUE = "20";
                setJsonQuestionView();
            }
        } else if(ConstantsValues.isFiftyQuestion){
            if(questCountJson <= 50){
                questLimitCountLocal = questCountJson - 1;
                KEY_QUESTION_VALUE = "50";
                setJsonQuestionView();
            } else {
                questLimitCountLocal = 50;
                KEY_QUESTION_VALUE = "50";
                setJsonQuestionView();
            }
        }
        else if(ConstantsValues.isUnlimitedFiveQuestion) {
            // Both unlimited modes can run through every row but the last, for the same reason as
            // the capped case with few rows.
            questLimitCountLocal = questCountJson - 1;
            KEY_QUESTION_VALUE = "unlimitFive";
            setJsonQuestionView();

        }    else if(ConstantsValues.isUnlimitedQuestion){
            questLimitCountLocal = questCountJson - 1;
            KEY_QUESTION_VALUE = "unlimited";
            setJsonQuestionView();
        }
    }

    /**
     * Shows currentQJson as the next question if the cap allows, otherwise ends the round. Callers
     * must set currentQJson to quesListJson.get(qid) first; the buttons turn blue again either
     * way, clearing the last answer's colours.
     */
    protected void setJsonQuestionView(){
        mQuizFinalOptABtn.setBackgroundResource(R.drawable.button_blue);
        mQuizFinalOptBBtn.setBackgroundResource(R.drawable.button_blue);
        mQuizFinalOptCBtn.setBackgroundResource(R.drawable.button_blue);
        mQuizFinalOptDBtn.setBackgroundResource(R.drawable.button_blue);
        // qid counts questions already shown, so this lets exactly questLimitCountLocal questions
        // through; with a cap of 10, the call made with qid 10 goes to the result screen.
        if (qid < questLimitCountLocal) {
            countDownTimer.cancel();
            // qid is raised before the ad checks below, so qid == 9 there means the ninth question
            // is the one on screen.
            qid++;
            countDownTimer = new CounterClass(startTime, interval);
            countDownTimer.start();
            isQuestionOpen = true;
            // Start of this question's timing; the answer or timeout handler subtracts it to add
            // the elapsed time to tempTime. An ad shown below does not reset it, so ad time is
            // part of that question's measured time.
            systemTime = System.currentTimeMillis();
            System.out.println("~~~~~~~~~~~>>>>>>>>> current system time " +systemTime);
            System.out.println("*****-----> qid " + qid);
            mQuizFinalQuestionView.setText(currentQJson.getKEY_JQUES());
            // The correct answer and three wrong options are shuffled so the answer's button
            // varies; the check later finds it again by its text.
            List<String> labels = new ArrayList<String>();
            labels.add(currentQJson.getKEY_JANSWER());
            labels.add(currentQJson.getKEY_JOPTA());
            labels.add(currentQJson.getKEY_JOPTB());
            labels.add(currentQJson.getKEY_JOPTC());
            Collections.shuffle(labels);
            mQuizFinalOptABtn.setText(labels.get(0));
            mQuizFinalOptBBtn.setText(labels.get(1));
            mQuizFinalOptCBtn.setText(labels.get(2));
            mQuizFinalOptDBtn.setText(labels.get(3));
            // An ad is shown only on a specific question number, and only when the mode's quiz
            // counter is a multiple of its Dyna interval. For example, if tenDyna is 3, it shows
            // on quiz counts 3, 6, 9 and so on; an interval of 0 shows none. The question timer is
            // cancelled first, so the ad does not count against the answer time.
            if (KEY_QUESTION_VALUE.equals("10") && tenDyna > 0 && Trivia.countTenQuiz % tenDyna == 0 && qid == 9) {

                countDownTimer.cancel();
                android.util.Log.i("QuizActivity", "Interstitial 10");
                android.util.Log.i("QuizActivity", "Trivia.countTenQuiz " + Trivia.countTenQuiz);
                android.util.Log.i("QuizActivity", "tenDyna " + tenDyna);
                showInterstitialAdd();

            }

            // The twenty mode uses its own counter and interval, and shows on the eleventh
            // question.
            if (KEY_QUESTION_VALUE.equals("20") && twentyDyna > 0 && Trivia.countTwentyQuiz % twentyDyna == 0 && qid == 11) {

                android.util.Log.i("QuizActivity", "Interstitial 20");
                android.util.Log.i("QuizActivity", "Trivia.countTwentyQuiz " + Trivia.countTwentyQuiz);
                android.util.Log.i("QuizActivity", "twentyDyna " + twentyDyna);
                countDownTimer.cancel();
                showInterstitialAdd();

            }

            // The fifty mode shows on the thirty-first question.
            if (KEY_QUESTION_VALUE.equals("50") && fiftyDyna > 0 && Trivia.countFiftyQuiz % fiftyDyna == 0 && qid == 31) {

                android.util.Log.i("QuizActivity", "Interstitial 50");
                android.util.Log.i("QuizActivity", "Trivia.countFiftyQuiz " + Trivia.countFiftyQuiz);
                android.util.Log.i("QuizActivity", "fiftyDyna " + fiftyDyna);
                countDownTimer.cancel();
                showInterstitialAdd();
            }

            // The unlimited-five mode tests Trivia.countFiftyQuiz, the counter the fifty mode also
            // uses, against its own interval un5Dyna.
            if (KEY_QUESTION_VALUE.equals("unlimitFive") && un5Dyna > 0 && Trivia.countFiftyQuiz % un5Dyna == 0 && qid == 31) {

                android.util.Log.i("QuizActivity", "Interstitial UnlimitFive");
                android.util.Log.i("QuizActivity", "Trivia.countFiftyQuiz " + Trivia.countFiftyQuiz);
                android.util.Log.i("QuizActivity", "un5Dyna " + un5Dyna);
                countDownTimer.cancel();
                showInterstitialAdd();
            }

            // The unlimited mode can show up to three ads per round, at questions 31, 81 and 131,
            // 50 apart, when the round gets that far.
            if (KEY_QUESTION_VALUE.equals("unlimited") && unlimitDyna > 0 && Trivia.countFiftyQuiz % unlimitDyna == 0 && (qid == 31 || qid == 81 || qid == 131)) {

                android.util.Log.i("QuizActivity", "Interstitial Unlimited");
                android.util.Log.i("QuizActivity", "Trivia.countFiftyQuiz " + Trivia.countFiftyQuiz);
                android.util.Log.i("QuizActivity", "unlimitDyna " + unlimitDyna);
                countDownTimer.cancel();
                showInterstitialAdd();
            }

        } else {
            // Reached when the cap is hit, including at once when the table has a single row,
            // since its cap is 0. questCount is qid, the number of questions shown, and time is
            // the summed answer time in milliseconds.
            countDownTimer.cancel();
            System.out.println("CondFalseElse=========> "  + qid);
            Intent intent = new Intent(QuizFinalActivity.this, ResultActivity.class);
            Bundle b = new Bundle();
            String total_score = String.valueOf(score);
            String total_wrong = String.valueOf(wrong_score);
            b.putString("score", total_score);
            b.putString("wrong", total_wrong);
            b.putInt("questCount", qid);
            b.putLong("time",tempTime); // total time for test
            b.putString("total_question", KEY_QUESTION_VALUE);
            intent.putExtras(b);
            startActivity(intent);
            finish();
        }
    }


    /**
     * Grades the label text of the pressed button against the current question's answer, colours
     * the buttons, updates the running totals and shows a dialog whose Continue moves on through
     * setJsonQuestionView and whose Quit leaves the round.
     */
    protected void getJsonAnswerCheck(String jsonAnswer) {
        // Cleared first so onPostResume does not start a countdown while the answer dialog is up.
        isQuestionOpen = false;
        String tempString =  currentQJson.getKEY_JANSWER();
        AlertDialog.Builder builder1;

        // Matching is by exact string, so a wrong option with the same text as the answer also
        // scores as correct.
        if (currentQJson.getKEY_JANSWER().equals(jsonAnswer)) {
            // Whichever button holds the answer text turns green and the other three red; if
            // several hold it, the first in A-to-D order is the green one. The wrong-answer branch
            // colours the buttons the same way.
            if (tempString.equals(mQuizFinalOptABtn.getText().toString())) {
                mQuizFinalOptABtn.setBackgroundResource(R.drawable.button_green);
                mQuizFinalOptBBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptCBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptDBtn.setBackgroundResource(R.drawable.button_red);
            } else if (tempString.equals(mQuizFinalOptBBtn.getText().toString())) {
                mQuizFinalOptABtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptBBtn.setBackgroundResource(R.drawable.button_green);
                mQuizFinalOptCBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptDBtn.setBackgroundResource(R.drawable.button_red);
            } else if (tempString.equals(mQuizFinalOptCBtn.getText().toString())) {
                mQuizFinalOptABtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptBBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptCBtn.setBackgroundResource(R.drawable.button_green);
                mQuizFinalOptDBtn.setBackgroundResource(R.drawable.button_red);
            } else if (tempString.equals(mQuizFinalOptDBtn.getText().toString())) {
                mQuizFinalOptABtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptBBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptCBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptDBtn.setBackgroundResource(R.drawable.button_green);
            }
            // Inflated without a parent because it becomes the dialog's title view.
            View customTitle = LayoutInflater.from(getApplicationContext()).inflate(R.layout.toast_right, null);
            builder1 = new AlertDialog.Builder(context);
            builder1.setCustomTitle(customTitle);
            // Not cancelable, so Back or an outside touch cannot close it and the round moves on
            // only through Continue or Quit.
            builder1.setCancelable(false);
            builder1.setMessage(tempString);
            countDownTimer.cancel();
            // Elapsed time since the question appeared: shown at 1,000 ms and answered at 8,500 ms
            // adds 7,500 ms to tempTime. The score rises now, but its label updates only on
            // Continue.
            totalQuizTime = System.currentTimeMillis() - systemTime;
            tempTime +=totalQuizTime;
            score++;
            System.out.println("~~>>getJsonAnswerCheck(if) tempTime "+ tempTime);

            builder1.setPositiveButton(
                    " Continue ",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            System.out.println("cond equal============> " + qid );
                            mQuizFinalTVScore.setText("Correct Answers: " + score);
                            // qid already points past the answered question because
                            // setJsonQuestionView raised it, so this loads the next one; qid never
                            // exceeds questLimitCountLocal, which stays below the row count.
                            currentQJson = quesListJson.get(qid);
                            setJsonQuestionView();
                            dialog.dismiss();
                        }
                    });
            builder1.setNegativeButton(
                    " Quit ",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            countDownTimer.cancel();
                            dialog.dismiss();
                            // Only the unlimited mode reports a quit round to ResultActivity,
                            // counting the answered question in qid; the other modes return to
                            // DashBoard and their scores are not passed on.
                            if (KEY_QUESTION_VALUE.equals("unlimited")) {
                                Intent intent = new Intent(QuizFinalActivity.this, ResultActivity.class);
                                countDownTimer.cancel();
                                Bundle b = new Bundle();
                                String total_score = String.valueOf(score);
                                String total_wrong = String.valueOf(wrong_score);
                                b.putString("score", total_score);
                                b.putString("wrong", total_wrong);
                                b.putInt("questCount", qid);
                                b.putLong("time",tempTime); // total time for test
                                b.putString("total_question", KEY_QUESTION_VALUE);
                                intent.putExtras(b);
                                System.out.println("~~~~>onBackPressed timer close");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(QuizFinalActivity.this, DashBoard.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
            AlertDialog alert11 = builder1.create();
            alert11.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wmlp = alert11.getWindow().getAttributes();
            // With BOTTOM gravity, y = 200 lifts the dialog 200 pixels from the bottom edge; the
            // attributes are changed before show.
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.x = 50;   //x position
            wmlp.y = 200;   //y position
            alert11.show();



        } else {
            if (tempString.equals(mQuizFinalOptABtn.getText().toString())) {
                mQuizFinalOptABtn.setBackgroundResource(R.drawable.button_green);
                mQuizFinalOptBBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptCBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptDBtn.setBackgroundResource(R.drawable.button_red);
            } else if (tempString.equals(mQuizFinalOptBBtn.getText().toString())) {
                mQuizFinalOptABtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptBBtn.setBackgroundResource(R.drawable.button_green);
                mQuizFinalOptCBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptDBtn.setBackgroundResource(R.drawable.button_red);
            } else if (tempString.equals(mQuizFinalOptCBtn.getText().toString())) {
                mQuizFinalOptABtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptBBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptCBtn.setBackgroundResource(R.drawable.button_green);
                mQuizFinalOptDBtn.setBackgroundResource(R.drawable.button_red);
            } else if (tempString.equals(mQuizFinalOptDBtn.getText().toString())) {
                mQuizFinalOptABtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptBBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptCBtn.setBackgroundResource(R.drawable.button_red);
                mQuizFinalOptDBtn.setBackgroundResource(R.drawable.button_green);
            }


            builder1 = new AlertDialog.Builder(context);
            View customTitle = LayoutInflater.from(getApplicationContext()).inflate(R.layout.toast_wrong, null);
            builder1.setCustomTitle(customTitle);
            builder1.setCancelable(false);
            countDownTimer.cancel();
            totalQuizTime = System.currentTimeMillis() - systemTime;
            tempTime +=totalQuizTime;
            // Counted now, before Continue reads it for the unlimited-five check.
            wrong_score++;
            System.out.println("~~>>getJsonAnswerCheck(else) tempTime "+ tempTime);

            builder1.setMessage("The correct answer is:\n" + tempString);
            builder1.setPositiveButton(
                    " Continue ",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            System.out.println("CondFalseIf===========> " + qid);
                            mQuizFinalTVWrongScore.setText("Incorrect Answers: " + wrong_score);
                            // Unlimited-five ends on the fifth wrong answer, and no further
                            // question is loaded.
                            if (KEY_QUESTION_VALUE.equals("unlimitFive") && wrong_score > 4) {
                                Intent intent = new Intent(QuizFinalActivity.this, ResultActivity.class);
                                Bundle b = new Bundle();
                                String total_score = String.valueOf(score);
                                String total_wrong = String.valueOf(wrong_score);
                                b.putString("score", total_score);
                                b.putString("wrong", total_wrong);
                                b.putInt("questCount", qid);
                                b.putLong("time",tempTime); // total time for test
                                b.putString("total_question", KEY_QUESTION_VALUE);
                                intent.putExtras(b);
                                countDownTimer.cancel();
                                startActivity(intent);
                                finish();
                                return;
                            }
                            currentQJson = quesListJson.get(qid);
                            setJsonQuestionView();
                            dialog.dismiss();
                        }
                    });
            builder1.setNegativeButton(
                    " Quit ",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            countDownTimer.cancel();
                            dialog.dismiss();
                            if (KEY_QUESTION_VALUE.equals("unlimited")) {
                                Intent intent = new Intent(QuizFinalActivity.this, ResultActivity.class);
                                countDownTimer.cancel();
                                Bundle b = new Bundle();
                                String total_score = String.valueOf(score);
                                String total_wrong = String.valueOf(wrong_score);
                                b.putString("score", total_score);
                                b.putString("wrong", total_wrong);
                                b.putInt("questCount", qid);
                                b.putLong("time",tempTime); // total time for test
                                b.putString("total_question", KEY_QUESTION_VALUE);
                                intent.putExtras(b);
                                System.out.println("~~~~>onBackPressed timer close");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(QuizFinalActivity.this, DashBoard.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
            AlertDialog alert12 = builder1.create();
            alert12.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wmlp = alert12.getWindow().getAttributes();
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.x = 50;   //x position
            wmlp.y = 200;    //y position
            alert12.show();
        }
    }
    /**
     * Restarts a full 30-second timer whenever the activity resumes on an open question, including
     * after an ad closes. The remaining time on the interrupted question is not kept.
     */
    @Override
    protected void onPostResume() {
        super.onPostResume();
        // On first launch this also runs after onCreate, replacing the countdown that
        // setJsonQuestionView just started with a fresh one. The two flags keep a countdown from
        // starting on the empty screen or under an answer or timeout dialog.
        if (isJsonQuestionDownload && isQuestionOpen) {
            countDownTimer.cancel();
            countDownTimer = new CounterClass(startTime, interval);
            countDownTimer.start();
        }
    }
    @Override
    public void onBackPressed() {

        // Asks before leaving; Continue has no listener and only closes the prompt, while the
        // question's countdown keeps running, so a timeout can still fire.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setMessage("Do you really want to exit game?")
                .setPositiveButton("Continue", null)
                .setNegativeButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        countDownTimer.cancel();
                        if (KEY_QUESTION_VALUE.equals("unlimited")) {
                            Intent intent = new Intent(QuizFinalActivity.this, ResultActivity.class);
                            Bundle b = new Bundle();
                            String total_score = String.valueOf(score);
                            String total_wrong = String.valueOf(wrong_score);
                            b.putString("score", total_score);
                            b.putString("wrong", total_wrong);
                            // qid - 1 here, unlike the answer dialogs, because the question on
                            // screen is already counted in qid but has no answer yet.
                            b.putInt("questCount", qid - 1);
                            b.putLong("time",tempTime); // total time for test
                            b.putString("total_question", KEY_QUESTION_VALUE);
                            intent.putExtras(b);
                            System.out.println("~~~~>onBackPressed timer close");
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(QuizFinalActivity.this, DashBoard.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                })
                .create()
                .show();
    }

    /**
     * Countdown that shows the seconds left in mQuizFinalTVTime and, on expiry, treats the
     * question as timed out. As an inner class it reads and writes the activity's fields directly;
     * it is built with 30,500 ms and a 500 ms interval, so the first text shown is 30.
     */
    public class CounterClass extends CountDownTimer {

        CounterClass(long startTime, long interval) {
            super(startTime, interval);
        }
        @Override
        public void onFinish() {
            // Closes the question so onPostResume does not restart the countdown under this
            // dialog.
            isQuestionOpen = false;
            mQuizFinalTVTime.setText("00");

            final AlertDialog.Builder builder1;
            builder1 = new AlertDialog.Builder(context);
            View customTitle = LayoutInflater.from(getApplicationContext()).inflate(R.layout.toast_stopwatch, null);
            builder1.setCustomTitle(customTitle);
            builder1.setCancelable(false);
            // Adds the time since the question appeared; after a resume has restarted the
            // countdown, this is more than the 30.5 s of one countdown.
            totalQuizTime = System.currentTimeMillis() - systemTime;
            tempTime +=totalQuizTime;
            System.out.println("~~counterClassOnFinish>>tempTime "+ tempTime);

            builder1.setMessage("You did not submit an answer within 30 seconds.\nThis question/answer will be marked as incorrect.");
            builder1.setPositiveButton(
                    " Continue ",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            System.out.println("CondFalseIf===========> " + qid);
                            // The timeout counts as wrong only when the player presses Continue;
                            // Quit leaves wrong_score as it was.
                            wrong_score += 1;
                            mQuizFinalTVWrongScore.setText("Incorrect Answers: " + wrong_score);
                            if (KEY_QUESTION_VALUE.equals("unlimitFive") && wrong_score > 4) {
                                countDownTimer.cancel();
                                Intent intent = new Intent(QuizFinalActivity.this, ResultActivity.class);
                                Bundle b = new Bundle();
                                String total_score = String.valueOf(score);
                                String total_wrong = String.valueOf(wrong_score);
                                b.putString("score", total_score);
                                b.putString("wrong", total_wrong);
                                b.putInt("questCount", qid);
                                b.putLong("time",tempTime); // total time for test
                                b.putString("total_question", KEY_QUESTION_VALUE);
                                intent.putExtras(b);
                                System.out.println("~~~~>if-else quiz activity timer close");
                                startActivity(intent);
                                finish();
                                return;
                            }
                            currentQJson = quesListJson.get(qid);
                            setJsonQuestionView();
                            dialog.dismiss();

                        }
                    });
            builder1.setNegativeButton(
                    " Quit ",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            countDownTimer.cancel();
                            System.out.println("~~~~>CountDownTimer onFinish()");
                            dialog.dismiss();
                            if (KEY_QUESTION_VALUE.equals("unlimited")) {
                                Intent intent = new Intent(QuizFinalActivity.this, ResultActivity.class);
                                Bundle b = new Bundle();
                                String total_score = String.valueOf(score);
                                String total_wrong = String.valueOf(wrong_score);
                                b.putString("score", total_score);
                                b.putString("wrong", total_wrong);
                                b.putInt("questCount", qid);
                                b.putLong("time",tempTime); // total time for test
                                b.putString("total_question", KEY_QUESTION_VALUE);
                                intent.putExtras(b);
                                System.out.println("~~~~>onBackPressed timer close");
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(QuizFinalActivity.this, DashBoard.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            }

                        }
                    });
            AlertDialog alert12 = builder1.create();
            alert12.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams wmlp = alert12.getWindow().getAttributes();
            wmlp.gravity = Gravity.BOTTOM;
            wmlp.x = 50;   //x position
            wmlp.y = 200;    //y position
            // Avoid BadToken error for incorrectly managing dialogs or other windows
            if (!((Activity) context).isFinishing()) {
                alert12.show();
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Splits the remaining time into minutes and leftover seconds; with at most 30,500 ms
            // left, m is 0, and 12,400 ms gives s = 12, shown as "12".
            long m = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                    s = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - m * 60 * 1000);
            // Locale.US keeps ASCII digits whatever the device locale.
            hms = String.format(Locale.US, "%02d", s);
            mQuizFinalTVTime.setText(hms);

        }

    }

    //////////////*****   interstitial 1 ***********///////////////////
    private void showInterstitialAdd() {
        // Pauses the question's countdown and shows the interstitial; if there is no ad instance
        // or show throws, the countdown restarts in full instead. isQuestionOpen stays true, so
        // onPostResume restarts the countdown once the activity resumes after the ad.
        try {
            countDownTimer.cancel();
            mProgress.dismiss();
            // the ad instance stays null when it could not be created in onCreate
            if (interstitialAd != null) {
                interstitialAd.show(context, null);
            } else {
                restartTimer();
            }
        } catch (MMException e) {
            Log.i(TAG, "Unable to show interstitial ad content, exception occurred");
            e.printStackTrace();
            restartTimer();
        }
    }

    /** Starts the question's timer again when no ad screen opens in its place. */
    private void restartTimer() {
        // Built inside runOnUiThread so the timer is created on the main thread even if the caller
        // is not, since its ticks write to views. The old timer is not cancelled here; the cancel
        // in showInterstitialAdd comes first. A full 30.5 s is given again and systemTime is left
        // unchanged.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                countDownTimer = new CounterClass(startTime, interval);
                countDownTimer.start();
            }
        });
    }

    /**
     * Only a failed show is handled here, by restarting the question's timer. After a shown ad,
     * the timer is restarted by onPostResume when the activity comes back.
     */
    @Override
    public void onLoaded(InterstitialAd ad) {

    }

    /**
     * A failed load is ignored; the show attempt at the ad question still runs and falls back to
     * restartTimer if it throws or reports a failure.
     */
    @Override
    public void onLoadFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus) {

    }

    @Override
    public void onShown(InterstitialAd ad) {

    }

    @Override
    public void onShowFailed(InterstitialAd ad, InterstitialAd.InterstitialErrorStatus errorStatus) {
        // showInterstitialAdd cancelled the countdown before show, so without this the open
        // question would have no running timer.
        restartTimer();
    }

    @Override
    public void onClosed(InterstitialAd ad) {

    }

    @Override
    public void onClicked(InterstitialAd interstitialAd) {

    }

    @Override
    public void onAdLeftApplication(InterstitialAd ad) {

    }

    @Override
    public void onExpired(InterstitialAd ad) {

    }

}
