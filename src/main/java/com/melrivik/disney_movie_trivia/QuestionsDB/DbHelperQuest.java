/*
 * Keeps the app's local SQLite store: one table of multiple-choice questions, seeded once when the
 * database file is first created, and five score tables, one per quiz mode. A single shared helper
 * from getInstance serves every caller. The database opens lazily on the first read or write call,
 * and that first open runs onCreate and seeds the questions. getAllQuestions draws a random sample
 * whose size depends on flags in ConstantsValues. Each add/get pair writes or reads one score
 * table, and the reads rank rows by most correct answers, then by shortest time. The field dbase
 * is shared, and the question-read and leaderboard methods reassign it before use.
 */
package com.melrivik.disney_movie_trivia.QuestionsDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.melrivik.disney_movie_trivia.constants.ConstantsValues;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Fifty;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Ten;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Twenty;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_UnlimitFive;
import com.melrivik.disney_movie_trivia.gsLeaderDevice.DBGS_Unlimited;

import java.util.ArrayList;
import java.util.List;

/**
 * Because it extends SQLiteOpenHelper, the framework calls onCreate and onUpgrade itself when the
 * database is opened; nothing here calls them directly except onUpgrade calling onCreate.
 */
public class DbHelperQuest extends SQLiteOpenHelper {
    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static final String DATABASE_NAME = "triviaQuiz";
    // Questions table name
    private static final String TABLE_QUEST = "quest";
    // Questions Table Columns names
    private static final String KEY_ID = "id";
    /**
     * getAllQuestions reads columns by index, so the order in which these columns appear in CREATE
     * TABLE (id, question, answer, opta, optb, optc) matters.
     */
    private static final String KEY_QUES = "question";
    private static final String KEY_ANSWER = "answer";
    private static final String KEY_OPTA = "opta";
    private static final String KEY_OPTB = "optb";
    private static final String KEY_OPTC = "optc";
    /**
     * onCreate sets it to the handle it is given so addQuestion can insert during creation; later
     * methods overwrite it with getReadableDatabase or getWritableDatabase.
     */
    private SQLiteDatabase dbase;

    // tables for Leaderboard
    private static final String TABLE_LEADERS_TEN = "leaders_ten";
    /**
     * All five leaderboard tables share one layout: id, correct count, wrong count, accuracy and
     * required time, with every score column declared TEXT; the getters read them by index 0 to 4
     * in that order.
     */
    private static final String KEY_ID_TEN = "id";
    private static final String KEY_CORRECT_ANS_TEN = "correct_ten";
    private static final String KEY_WRONG_ANS_TEN = "wrong_ten";
    private static final String KEY_ACCURACY_TEN = "accuracy_ten";
    private static final String KEY_REQ_TIME_TEN = "req_time_ten";

    private static final String TABLE_LEADERS_TWENTY = "leaders_twenty";
    private static final String KEY_ID_TWENTY = "id";
    private static final String KEY_CORRECT_ANS_TWENTY = "correct_twenty";
    private static final String KEY_WRONG_ANS_TWENTY = "wrong_twenty";
    private static final String KEY_ACCURACY_TWENTY = "accuracy_twenty";
    private static final String KEY_REQ_TIME_TWENTY = "req_time_twenty";

    private static final String TABLE_LEADERS_FIFTY = "leaders_fifty";
    private static final String KEY_ID_FIFTY = "id";
    private static final String KEY_CORRECT_ANS_FIFTY = "correct_fifty";
    private static final String KEY_WRONG_ANS_FIFTY = "wrong_fifty";
    private static final String KEY_ACCURACY_FIFTY = "accuracy_fifty";
    private static final String KEY_REQ_TIME_FIFTY = "req_time_fifty";

    private static final String TABLE_LEADERS_UMFIVE = "leaders_umfive";
    private static final String KEY_ID_UMFIVE = "id";
    private static final String KEY_CORRECT_ANS_UMFIVE = "correct_umfive";
    private static final String KEY_WRONG_ANS_UMFIVE = "wrong_umfive";
    private static final String KEY_ACCURACY_UMFIVE = "accuracy_umfive";
    private static final String KEY_REQ_TIME_UMFIVE = "req_time_umfive";

    private static final String TABLE_LEADERS_UNLIMITED = "leaders_unlimited";
    private static final String KEY_ID_UNLIMITED = "id";
    private static final String KEY_CORRECT_ANS_UNLIMITED = "correct_unlimited";
    private static final String KEY_WRONG_ANS_UNLIMITED = "wrong_unlimited";
    private static final String KEY_ACCURACY_UNLIMITED = "accuracy_unlimited";
    private static final String KEY_REQ_TIME_UNLIMITED = "req_time_unlimited";

    /**
     * Process-wide instance; it stays null until the first getInstance call.
     */
    private static DbHelperQuest mInstance = null;

    public static DbHelperQuest getInstance(Context ctx) {

        // Only the first call builds the helper; later calls return the same object and ignore
        // their ctx argument. Holding the application context keeps this long-lived object from
        // referencing a short-lived Activity.
        if (mInstance == null) {
            mInstance = new DbHelperQuest(ctx.getApplicationContext());
        }
        return mInstance;
    }
    private DbHelperQuest(Context context)    {
        // The framework compares DATABASE_VERSION with the version stored in the file when the
        // database is opened: a new file triggers onCreate, and a higher number triggers
        // onUpgrade. No database is opened by this constructor.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);


    }
    /**
     * Runs inside the framework's open transaction the first time getReadableDatabase or
     * getWritableDatabase finds no database file. IF NOT EXISTS lets onUpgrade call it again after
     * dropping the tables.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_QUESTION_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_QUEST + "("
                + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_QUES
                + " TEXT," + KEY_ANSWER + " TEXT,"
                + KEY_OPTA + " TEXT, " + KEY_OPTB + " TEXT, " + KEY_OPTC + " TEXT" + ")";

        // Create our Questions Table
        db.execSQL(CREATE_QUESTION_TABLE); // Create a table
        System.out.println("---->Question Database--->database created");
        System.out.println("---->Question Table--->created");

        // addQuestion inserts through dbase, so dbase must point at db before seeding. Calling
        // getWritableDatabase here instead would fail, because the helper is already opening the
        // database.
        dbase = db;
        // Adds 21 rows. onCreate runs only for a new file or after onUpgrade drops the table, so
        // the seed rows are not inserted twice into the same table.
        addQuestions();// Add All Questions to Question Table

        /**
         * Create Leaderboard Table for Each Question
         * */

        // Leaderboard for Ten Questions
        String CREATE_LEADERS_TABLE_TEN = "CREATE TABLE IF NOT EXISTS " + TABLE_LEADERS_TEN + "("
                + KEY_ID_TEN + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CORRECT_ANS_TEN
                + " TEXT," + KEY_WRONG_ANS_TEN + " TEXT,"
                + KEY_ACCURACY_TEN + " TEXT, " + KEY_REQ_TIME_TEN + " TEXT" + ")";

        // Create our Leaders Tables
        db.execSQL(CREATE_LEADERS_TABLE_TEN); // Create a table
        System.out.println("---->DBTen Table--->created");

        // Leaderboard for Twenty Questions
        String CREATE_LEADERS_TABLE_TWENTY = "CREATE TABLE IF NOT EXISTS " + TABLE_LEADERS_TWENTY + "("
                + KEY_ID_TWENTY + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CORRECT_ANS_TWENTY
                + " TEXT," + KEY_WRONG_ANS_TWENTY + " TEXT,"
                + KEY_ACCURACY_TWENTY + " TEXT, " + KEY_REQ_TIME_TWENTY + " TEXT" + ")";

        // Create our Leaders Tables
        db.execSQL(CREATE_LEADERS_TABLE_TWENTY); // Create a table
        System.out.println("---->DBTwenty Table--->created");

        // Leaderboard for Fifty Questions
        String CREATE_LEADERS_TABLE_FIFTY = "CREATE TABLE IF NOT EXISTS " + TABLE_LEADERS_FIFTY + "("
                + KEY_ID_FIFTY + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CORRECT_ANS_FIFTY
                + " TEXT," + KEY_WRONG_ANS_FIFTY + " TEXT,"
                + KEY_ACCURACY_FIFTY + " TEXT, " + KEY_REQ_TIME_FIFTY + " TEXT" + ")";

        // Create our Leaders Tables
        db.execSQL(CREATE_LEADERS_TABLE_FIFTY); // Create a table
        System.out.println("---->DBFifty Table--->created");

        // Leaderboard for UnLimitFive Questions
        String CREATE_LEADERS_TABLE_UNFIVE = "CREATE TABLE IF NOT EXISTS " + TABLE_LEADERS_UMFIVE + "("
                + KEY_ID_UMFIVE + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CORRECT_ANS_UMFIVE
                + " TEXT," + KEY_WRONG_ANS_UMFIVE + " TEXT,"
                + KEY_ACCURACY_UMFIVE + " TEXT, " + KEY_REQ_TIME_UMFIVE + " TEXT" + ")";

        // Create our Leaders Tables
        db.execSQL(CREATE_LEADERS_TABLE_UNFIVE); // Create a table
        System.out.println("---->DBUnlimitFive Table--->created");

        // Leaderboard for UnLimited Questions
        String CREATE_LEADERS_TABLE_UNLIMITED = "CREATE TABLE IF NOT EXISTS " + TABLE_LEADERS_UNLIMITED + "("
                + KEY_ID_UNLIMITED + " INTEGER PRIMARY KEY AUTOINCREMENT," + KEY_CORRECT_ANS_UNLIMITED
                + " TEXT," + KEY_WRONG_ANS_UNLIMITED + " TEXT,"
                + KEY_ACCURACY_UNLIMITED + " TEXT, " + KEY_REQ_TIME_UNLIMITED + " TEXT" + ")";

        // Create our Leaders Tables
        db.execSQL(CREATE_LEADERS_TABLE_UNLIMITED); // Create a table
        System.out.println("---->DBUnlimited Table--->created");
    }

    /**
     * Builds the fixed question set in code and hands each DBGS_Question straight to addQuestion.
     * AUTOINCREMENT gives the rows ids 1 to 21 in this order on a fresh table.
     */
    private void addQuestions() {

        DBGS_Question q1 = new DBGS_Question("The nucleus of an atom consists of?", "protons and neutrons",
                "electrons and protons", "electrons and neutrons", "All");
        this.addQuestion(q1);
        DBGS_Question q2 = new DBGS_Question("The most electronegative element among the following is", "fluorine",
                "bromine", "sodium", "oxygen");
        this.addQuestion(q2);
        DBGS_Question q3 = new DBGS_Question("The most commonly used bleaching agent is", "chlorine",
                "alcohol", "carbon dioxide", "sodium chlorine");
        this.addQuestion(q3);
        DBGS_Question q4 = new DBGS_Question("The nucleus of a hydrogen atom consists of", "1 proton only",
                "1 proton + 2 neutron", "1 neutron only", "1 electron only");
        this.addQuestion(q4);
        DBGS_Question q5 = new DBGS_Question("The first metal used by man was", "copper",
                "iron", "bronze", "gold");
        this.addQuestion(q5);
        DBGS_Question q6 = new DBGS_Question("Which one of the following is also called Stranger Gas?", "Xenon",
                "Neon", "Nitrous oxide", "Argon");
        this.addQuestion(q6);
        DBGS_Question q7 = new DBGS_Question("For which one of the following is the density maximum?", "Water",
                "Benzene", "Ice", "Chloroform");
        this.addQuestion(q7);
        DBGS_Question q8 = new DBGS_Question("Which synthetic fibre is known as artificial silk?", "Rayon",
                "Nylon", "Terylene", "Cotton");
        this.addQuestion(q8);
        DBGS_Question q9 = new DBGS_Question("Which variety of glass is heat resistant?", "pyrex glass",
                "flint glass", "bottle glass", "hard glass");
        this.addQuestion(q9);
        DBGS_Question q10 = new DBGS_Question("Which one of the following is the softest?", "sodium",
                "iron", "bronze", "gold");
        this.addQuestion(q10);
        DBGS_Question q11 = new DBGS_Question("Which one of the following is an element?", "diamond",
                "ruby", "topaz", "sapphire");
        this.addQuestion(q11);
        DBGS_Question q12 = new DBGS_Question("Nail polish remover contains", "acetone",
                "benzene", "acetic acid", "petroleum ether");
        this.addQuestion(q12);
        DBGS_Question q13 = new DBGS_Question("What is a mixture of potassium nitrate powdered charcoal and sulphur called?", "gun powder",
                "glass", "paint", "cement");
        this.addQuestion(q13);
        DBGS_Question q14 = new DBGS_Question("Which is the heaviest metal?", "mercury",
                "nickel", "osmium", "iron");
        this.addQuestion(q14);
        DBGS_Question q15 = new DBGS_Question("Bleaching powder contains", "chlorine",
                "iodine", "bromine", "nitrogen");
        this.addQuestion(q15);
        DBGS_Question q16 = new DBGS_Question("Which one of the following gases is readily soluble in water at room temperature?",
                "carbon dioxide", "ammonia", "chlorine", "nitrogen");
        this.addQuestion(q16);
        DBGS_Question q17 = new DBGS_Question("pH of water is", "7", "9",
                "4", "6");
        this.addQuestion(q17);
        DBGS_Question q18 = new DBGS_Question("pH of blood is", "7.4",
                "5.4", "8", "6");
        this.addQuestion(q18);
        DBGS_Question q19 = new DBGS_Question("Periodic table was given by", "Mendeleef", "Arrhenius", "Faraday", "Lavoisier");
        this.addQuestion(q19);
        DBGS_Question q20 = new DBGS_Question("Washing soda is", "sodiun carbonate", "sodium biosulphite",
                "sodium sulphite", "sodium bicarbonate");
        this.addQuestion(q20);
        DBGS_Question q21 = new DBGS_Question("The hardest form of carbon is", "Diamond", "Coke", "Charcoal", "Graphite");
        // A question added to this list reaches a device only when its database is created, or
        // recreated after a version bump, because this method runs only from onCreate.
        this.addQuestion(q21);
    }
    /**
     * Runs when DATABASE_VERSION is higher than the version stored in the file. All six tables are
     * dropped, so the leaderboard scores saved on the device are lost along with the old
     * questions; onCreate then rebuilds the tables and reseeds the questions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUEST);

        // Drop older Leaderboard table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEADERS_TEN);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEADERS_TWENTY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEADERS_FIFTY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEADERS_UMFIVE);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_LEADERS_UNLIMITED);

        // Create tables again
        onCreate(db);
    }
    // Adding new question
    private void addQuestion(DBGS_Question quest) {

        // Only the question text and its answer and options are put; the id is left out so SQLite
        // assigns it.
        ContentValues values = new ContentValues();
        values.put(KEY_QUES, quest.getQUESTION());
        values.put(KEY_ANSWER, quest.getANSWER());
        values.put(KEY_OPTA, quest.getOPTA());
        values.put(KEY_OPTB, quest.getOPTB());
        values.put(KEY_OPTC, quest.getOPTC());
        dbase.insert(TABLE_QUEST, null, values);
    }

    // Getting All Questions
    public List<DBGS_Question> getAllQuestions() {
        // Builds a new list on every call. When the table is empty, moveToFirst fails and this
        // empty list is returned.
        List<DBGS_Question> quesList = new ArrayList<DBGS_Question>();

        String selectQuery;
        // Flags are checked in this order, so if several are set, the first true one decides the
        // query. With none set, the whole table is returned shuffled.
        if (ConstantsValues.isTenQuestion){
            // LIMIT only caps the row count, and SQLite returns fewer rows when the table holds
            // fewer. With the 21 seeded rows, LIMIT 11 yields 11 questions, while LIMIT 21, LIMIT
            // 51 and the unlimited query each yield all 21 in random order.
            selectQuery = "SELECT * FROM quest ORDER BY RANDOM() LIMIT 11";
            System.out.println("~~~~~> call local db isTenQuestion random limit 10");
        }else if (ConstantsValues.isTwentyQuestion){
            selectQuery = "SELECT * FROM quest ORDER BY RANDOM() LIMIT 21";
            System.out.println("~~~~~> call local db isTwentyQuestion random limit 20");
        } else if (ConstantsValues.isFiftyQuestion) {
            selectQuery = "SELECT * FROM quest ORDER BY RANDOM() LIMIT 51";
            System.out.println("~~~~~> call local db isFiftyQuestion random limit 50");
        }else{
            selectQuery = "SELECT * FROM quest ORDER BY RANDOM()";
            System.out.println("~~~~~> call local db all random()");
        }


        // Reassigns the shared field. RANDOM() is evaluated again on every execution, so two calls
        // normally return different samples and orders.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // On an empty result moveToFirst returns false and the do-while is skipped; otherwise each
        // row is read once until moveToNext runs past the end.
        if (cursor.moveToFirst()) {
            do {
                DBGS_Question quest = new DBGS_Question();
                // SELECT * returns columns in CREATE TABLE order: 0 id, 1 question, 2 answer, 3 to
                // 5 options. Adding or reordering columns in onCreate would shift these indexes.
                quest.setID(cursor.getInt(0));
                quest.setQUESTION(cursor.getString(1));
                quest.setANSWER(cursor.getString(2));
                quest.setOPTA(cursor.getString(3));
                quest.setOPTB(cursor.getString(4));
                quest.setOPTC(cursor.getString(5));
                quesList.add(quest);
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database handle stays open for later calls.
        cursor.close();
        return quesList;
    }

    // Getting Questions Row Count
    public int rowcount() {
        // Counts rows by running a full SELECT and reading getCount, which walks the whole result;
        // on the seeded database it returns 21. Opening the writable database here also triggers
        // onCreate on first use.
        int row = 0;
        String selectQuery = "SELECT * FROM " + TABLE_QUEST;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        row = cursor.getCount();
        cursor.close();
        return row;
    }


    /**
     * Functions for Leaderboard Table Data Management
     * */

    // Adding Ten Leader Data for Current Device
    public void addTenLeaderData(DBGS_Ten dbgs_ten) {
        // Opening the writable database may run onCreate on first use, so the score tables exist
        // even if no question was read yet.
        dbase = this.getWritableDatabase();

        // Values are put as the DBGS_Ten getters return them; the TEXT columns store numbers as
        // text, and nothing here checks the values.
        ContentValues values = new ContentValues();
        values.put(KEY_CORRECT_ANS_TEN, dbgs_ten.getKEY_CORRECT_ANS_TEN());
        values.put(KEY_WRONG_ANS_TEN, dbgs_ten.getKEY_WRONG_ANS_TEN());
        values.put(KEY_ACCURACY_TEN, dbgs_ten.getKEY_ACCURACY_TEN());
        values.put(KEY_REQ_TIME_TEN, dbgs_ten.getKEY_REQ_TIME_TEN());

        // The id is omitted so AUTOINCREMENT assigns it. Each call adds a new row, so every
        // finished game adds to the table rather than replacing an earlier score.
        dbase.insert(TABLE_LEADERS_TEN, null, values);
        Log.i("---->DBTen---->", "data insert success");
    }

    // Getting All Ten Leaders
    public List<DBGS_Ten> getTenLeadersDevice() {
        List<DBGS_Ten> tenList = new ArrayList<DBGS_Ten>();

        // The columns are TEXT, so a plain ORDER BY would compare strings and rank "9" above "10";
        // casting to REAL compares them as numbers. Example: rows (10 correct, time 60), (8, 35)
        // and (8, 40) come out in that order, with more correct first and the smaller time first
        // on a tie. Text that is not numeric casts to 0.
        String selectQuery = "SELECT * FROM " + TABLE_LEADERS_TEN + " ORDER BY CAST (" +KEY_CORRECT_ANS_TEN +
                " AS REAL) DESC, CAST (" +KEY_REQ_TIME_TEN + " AS REAL) ASC";
        System.out.println("------->"+selectQuery);

        // Every stored row is returned with no limit, so the caller decides how many to show.
        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                DBGS_Ten quest = new DBGS_Ten();
                // Indexes follow the column order id, correct, wrong, accuracy, required time.
                quest.setKEY_ID_TEN(cursor.getInt(0));
                quest.setKEY_CORRECT_ANS_TEN(cursor.getString(1));
                quest.setKEY_WRONG_ANS_TEN(cursor.getString(2));
                quest.setKEY_ACCURACY_TEN(cursor.getString(3));
                quest.setKEY_REQ_TIME_TEN(cursor.getString(4));
                tenList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return tenList;
    }

    // Adding TWENTY Leader Data for Current Device
    public void addTwentyLeaderData(DBGS_Twenty dbgs_twenty) {
        // Same flow as addTenLeaderData, but it writes to the twenty-question table, so each
        // mode's scores stay in their own table.
        dbase = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CORRECT_ANS_TWENTY, dbgs_twenty.getKEY_CORRECT_ANS_TWENTY());
        values.put(KEY_WRONG_ANS_TWENTY, dbgs_twenty.getKEY_WRONG_ANS_TWENTY());
        values.put(KEY_ACCURACY_TWENTY, dbgs_twenty.getKEY_ACCURACY_TWENTY());
        values.put(KEY_REQ_TIME_TWENTY, dbgs_twenty.getKEY_REQ_TIME_TWENTY());

        // Each call appends one row with an AUTOINCREMENT id.
        dbase.insert(TABLE_LEADERS_TWENTY, null, values);
        Log.i("---->DBTwenty---->", "data insert success");
    }

    // Getting All TWENTY Leaders
    public List<DBGS_Twenty> getTwentyLeadersDevice() {
        List<DBGS_Twenty> twentyList = new ArrayList<DBGS_Twenty>();

        // Ranks by the numeric correct count, descending, then by the numeric required time,
        // ascending, just as the ten-question list does.
        String selectQuery = "SELECT * FROM " + TABLE_LEADERS_TWENTY + " ORDER BY CAST (" +KEY_CORRECT_ANS_TWENTY +
                " AS REAL) DESC, CAST (" +KEY_REQ_TIME_TWENTY + " AS REAL) ASC";
        System.out.println("------->"+selectQuery);

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // Returns an empty list when no twenty-question score has been saved.
        if (cursor.moveToFirst()) {
            do {
                DBGS_Twenty quest = new DBGS_Twenty();
                quest.setKEY_ID_TWENTY(cursor.getInt(0));
                quest.setKEY_CORRECT_ANS_TWENTY(cursor.getString(1));
                quest.setKEY_WRONG_ANS_TWENTY(cursor.getString(2));
                quest.setKEY_ACCURACY_TWENTY(cursor.getString(3));
                quest.setKEY_REQ_TIME_TWENTY(cursor.getString(4));
                twentyList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return twentyList;
    }

    // Adding FIFTY Leader Data for Current Device
    public void addFiftyLeaderData(DBGS_Fifty dbgs_fifty) {
        // Writes to the fifty-question table; the column values come unchanged from the DBGS_Fifty
        // getters.
        dbase = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CORRECT_ANS_FIFTY, dbgs_fifty.getKEY_CORRECT_ANS_FIFTY());
        values.put(KEY_WRONG_ANS_FIFTY, dbgs_fifty.getKEY_WRONG_ANS_FIFTY());
        values.put(KEY_ACCURACY_FIFTY, dbgs_fifty.getKEY_ACCURACY_FIFTY());
        values.put(KEY_REQ_TIME_FIFTY, dbgs_fifty.getKEY_REQ_TIME_FIFTY());

        dbase.insert(TABLE_LEADERS_FIFTY, null, values);
        Log.i("---->DBFifty---->", "data insert success");
    }

    // Getting All FIFTY Leaders
    public List<DBGS_Fifty> getFiftyLeadersDevice() {
        List<DBGS_Fifty> fiftyList = new ArrayList<DBGS_Fifty>();

        // Same numeric ranking as the other modes. Without the REAL casts, a count of "9" would
        // sort ahead of "45".
        String selectQuery = "SELECT * FROM " + TABLE_LEADERS_FIFTY + " ORDER BY CAST (" +KEY_CORRECT_ANS_FIFTY +
                " AS REAL) DESC, CAST (" +KEY_REQ_TIME_FIFTY + " AS REAL) ASC";
        System.out.println("------->"+selectQuery);

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                DBGS_Fifty quest = new DBGS_Fifty();
                // Read positions 0 to 4 match the leaders_fifty column order in onCreate.
                quest.setKEY_ID_FIFTY(cursor.getInt(0));
                quest.setKEY_CORRECT_ANS_FIFTY(cursor.getString(1));
                quest.setKEY_WRONG_ANS_FIFTY(cursor.getString(2));
                quest.setKEY_ACCURACY_FIFTY(cursor.getString(3));
                quest.setKEY_REQ_TIME_FIFTY(cursor.getString(4));
                fiftyList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return fiftyList;
    }

    // Adding UNLIMIT FIVE Leader Data for Current Device
    public void addUnlimitFiveLeaderData(DBGS_UnlimitFive dbgs_unlimitFive) {
        // Writes to the leaders_umfive table using that table's own column constants.
        dbase = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CORRECT_ANS_UMFIVE, dbgs_unlimitFive.getKEY_CORRECT_ANS_UMFIVE());
        values.put(KEY_WRONG_ANS_UMFIVE, dbgs_unlimitFive.getKEY_WRONG_ANS_UMFIVE());
        values.put(KEY_ACCURACY_UMFIVE, dbgs_unlimitFive.getKEY_ACCURACY_UMFIVE());
        values.put(KEY_REQ_TIME_UMFIVE, dbgs_unlimitFive.getKEY_REQ_TIME_UMFIVE());

        dbase.insert(TABLE_LEADERS_UMFIVE, null, values);
        Log.i("---->DBUnlimitFive---->", "data insert success");
    }

    // Getting All UNLIMIT FIVE Leaders
    public List<DBGS_UnlimitFive> getUnlimitFiveLeadersDevice() {
        List<DBGS_UnlimitFive> umfiveList = new ArrayList<DBGS_UnlimitFive>();

        // Numeric ranking by correct count descending, then by required time ascending.
        String selectQuery = "SELECT * FROM " + TABLE_LEADERS_UMFIVE + " ORDER BY CAST (" +KEY_CORRECT_ANS_UMFIVE +
                " AS REAL) DESC, CAST (" +KEY_REQ_TIME_UMFIVE + " AS REAL) ASC";
        System.out.println("------->"+selectQuery);

        dbase = this.getReadableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        // An empty table yields an empty list, because the loop body never runs.
        if (cursor.moveToFirst()) {
            do {
                DBGS_UnlimitFive quest = new DBGS_UnlimitFive();
                quest.setKEY_ID_UMFIVE(cursor.getInt(0));
                quest.setKEY_CORRECT_ANS_UMFIVE(cursor.getString(1));
                quest.setKEY_WRONG_ANS_UMFIVE(cursor.getString(2));
                quest.setKEY_ACCURACY_UMFIVE(cursor.getString(3));
                quest.setKEY_REQ_TIME_UMFIVE(cursor.getString(4));
                umfiveList.add(quest);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return umfiveList;
    }

    // Adding UNLIMITED Leader Data for Current Device
    public void addUnlimitedLeaderData(DBGS_Unlimited dbgs_unlimited) {
        // Appends one row to the unlimited-mode table.
        dbase = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(KEY_CORRECT_ANS_UNLIMITED, dbgs_unlimited.getKEY_CORRECT_ANS_UNLIMITED());
        values.put(KEY_WRONG_ANS_UNLIMITED, dbgs_unlimited.getKEY_WRONG_ANS_UNLIMITED());
        values.put(KEY_ACCURACY_UNLIMITED, dbgs_unlimited.getKEY_ACCURACY_UNLIMITED());
        values.put(KEY_REQ_TIME_UNLIMITED, dbgs_unlimited.getKEY_REQ_TIME_UNLIMITED());

        dbase.insert(TABLE_LEADERS_UNLIMITED, null, values);
        Log.i("---->DBUnlimited---->", "data insert success");
    }

    // Getting All UNLIMIT Leaders
    public List<DBGS_Unlimited> getUnlimitedLeadersDevice() {
        List<DBGS_Unlimited> unlimitedList = new ArrayList<DBGS_Unlimited>();

        // Ranks unlimited-mode rows numerically: most correct first, then the smaller required
        // time first.
        String selectQuery = "SELECT * FROM " + TABLE_LEADERS_UNLIMITED + " ORDER BY CAST (" +KEY_CORRECT_ANS_UNLIMITED +
                " AS REAL) DESC, CAST (" +KEY_REQ_TIME_UNLIMITED + " AS REAL) ASC";
        System.out.println("------->"+selectQuery);

        // A writable handle serves this SELECT as well as a readable one, and it also creates the
        // database on a first call.
        dbase = this.getWritableDatabase();
        Cursor cursor = dbase.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                DBGS_Unlimited quest = new DBGS_Unlimited();
                quest.setKEY_ID_UNLIMITED(cursor.getInt(0));
                quest.setKEY_CORRECT_ANS_UNLIMITED(cursor.getString(1));
                quest.setKEY_WRONG_ANS_UNLIMITED(cursor.getString(2));
                quest.setKEY_ACCURACY_UNLIMITED(cursor.getString(3));
                quest.setKEY_REQ_TIME_UNLIMITED(cursor.getString(4));
                unlimitedList.add(quest);
            } while (cursor.moveToNext());
        }
        // The cursor is closed before the list is returned; the list is empty when no
        // unlimited-mode score exists.
        cursor.close();
        return unlimitedList;
    }
}
