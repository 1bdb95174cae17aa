/*
 * Stores trivia questions (question text, answer and three options) in one SQLite table and
 * returns them in random order. A single shared instance from getInstance opens the database.
 * addJsonQuestion inserts rows, deleteTableJson empties the table, rowcountJson counts rows, and
 * getJsonQuestions reads a shuffled list whose size is capped by flags in ConstantsValues. Writes
 * reuse a handle kept in a field while it is open, and otherwise ask the helper for a writable
 * database.
 */
package com.melrivik.disney_movie_trivia.QuestionsDB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melrivik.disney_movie_trivia.constants.ConstantsValues;

import java.util.ArrayList;
import java.util.List;

public class  DbJsonQuestion extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 2;

    // Database Name
    private static final String DATABASE_NAME = "jsonQuestions";

    // Questions table name
    private static final String TABLE_JSON = "jsonQTable";

    // Questions Table Columns names
    private static final String KEY_JID = "id";
    private static final String KEY_JQUES = "question";
    private static final String KEY_JANSWER = "answer";
    private static final String KEY_JOPTA = "opta";
    private static final String KEY_JOPTB = "optb";
    private static final String KEY_JOPTC = "optc";

    /**
     * Set in onCreate and in deleteTableJson. It stays null in a process where the database file
     * already existed, so the write methods check it and fall back to getWritableDatabase.
     */
    private SQLiteDatabase sqLiteDatabase ;
    private static DbJsonQuestion mInstance= null;

    /**
     * Creates the shared helper lazily on the first call and returns the same one afterwards. It
     * keeps the application context rather than the caller, so the helper does not hold on to an
     * activity.
     */
    public static DbJsonQuestion getInstance(Context ctx){
        if (mInstance== null){
            mInstance= new DbJsonQuestion(ctx.getApplicationContext());
        }
        return mInstance;
    }

    private DbJsonQuestion(Context context) {
        super(context, DATABASE_NAME , null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        // The column order here (id, question, answer, opta, optb, optc) is what getJsonQuestions
        // depends on when it reads cursor columns 0 to 5 by position.
        String create_query = "CREATE TABLE "+TABLE_JSON+"("+KEY_JID+" INTEGER PRIMARY KEY AUTOINCREMENT,"
                +KEY_JQUES+" TEXT,"
                +KEY_JANSWER+" TEXT,"
                +KEY_JOPTA+" TEXT, "
                +KEY_JOPTB+" TEXT, "
                +KEY_JOPTC+" TEXT)";
        db.execSQL(create_query);
        sqLiteDatabase=db;
        System.out.println("---->Json Database--->database created");
        System.out.println("---->Json Table--->created");
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        String DROP_TABLE_JSON_QUESTION = "DROP TABLE IF EXISTS " + TABLE_JSON;
        // Existing questions are discarded, and onCreate brings the table back empty.
        db.execSQL(DROP_TABLE_JSON_QUESTION);
        System.out.println("*****------>drop table json question......");
        // Create tables again
        onCreate(db);
    }

    /**
     * All CRUD(Create, Read, Update, Delete) Operations
     */

    // Adding new question
    public void addJsonQuestion(DBGS_JsonQ quest) {

         // The kept handle is only reused while it is open; otherwise a writable database is
         // opened. Both branches leave out the id column so SQLite assigns it.
         if(sqLiteDatabase!=null && sqLiteDatabase.isOpen()){
             ContentValues values = new ContentValues();
             values.put(KEY_JQUES, quest.getKEY_JQUES()); // Question
             values.put(KEY_JANSWER, quest.getKEY_JANSWER());
             values.put(KEY_JOPTA, quest.getKEY_JOPTA());
             values.put(KEY_JOPTB, quest.getKEY_JOPTB());
             values.put(KEY_JOPTC,quest.getKEY_JOPTC());

            // Inserting Row
             sqLiteDatabase.insert(TABLE_JSON, null, values);
             //2nd argument is String containing nullColumnHack
         }else{
             SQLiteDatabase db = this.getWritableDatabase();
             ContentValues values = new ContentValues();
             values.put(KEY_JQUES, quest.getKEY_JQUES()); // Question
             values.put(KEY_JANSWER, quest.getKEY_JANSWER());
             values.put(KEY_JOPTA, quest.getKEY_JOPTA());
             values.put(KEY_JOPTB, quest.getKEY_JOPTB());
             values.put(KEY_JOPTC,quest.getKEY_JOPTC());

            // Inserting Row
             db.insert(TABLE_JSON, null, values);
            //2nd argument is String containing nullColumnHack
             }
    }

    // Getting All Questions With Limit
    public List<DBGS_JsonQ> getJsonQuestions() {

        List<DBGS_JsonQ> quesList = new ArrayList<DBGS_JsonQ>();
        String selectQuery;
        // Select All Query
        // take out questions randomly
        if(ConstantsValues.isTenQuestion){
            // The flags are tested in order and the first true one picks the cap, so if several
            // are set the first in this chain wins; with none set every row is returned. RANDOM()
            // shuffles the rows before LIMIT applies, so each call gives a different random
            // subset.
            selectQuery = "SELECT * FROM " + TABLE_JSON +" ORDER BY RANDOM() LIMIT 11";
            System.out.println("~~~~~> call json db isTenQuestion random limit 10");
        }else if(ConstantsValues.isTwentyQuestion){
            selectQuery = "SELECT * FROM " + TABLE_JSON +" ORDER BY RANDOM() LIMIT 21";
            System.out.println("~~~~~> call json db isTwentyQuestion random limit 20");
        }else if(ConstantsValues.isFiftyQuestion){
            selectQuery = "SELECT * FROM " + TABLE_JSON +" ORDER BY RANDOM() LIMIT 51";
            System.out.println("~~~~~> call json db isFiftyQuestion random limit 50");
        }else{
            selectQuery = "SELECT * FROM " + TABLE_JSON +" ORDER BY RANDOM()";
            System.out.println("~~~~~> call json db all random()");
        }

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                DBGS_JsonQ quest = new DBGS_JsonQ();
                quest.setKEY_JID(cursor.getInt(0));
                quest.setKEY_JQUES(cursor.getString(1));
                quest.setKEY_JANSWER(cursor.getString(2));
                quest.setKEY_JOPTA(cursor.getString(3));
                quest.setKEY_JOPTB(cursor.getString(4));
                quest.setKEY_JOPTC(cursor.getString(5));
                // Adding question to list
                quesList.add(quest);
            } while (cursor.moveToNext());
        }

        // return question list
        cursor.close();
        return quesList;
    }
    public int rowcountJson() {
        int row;
        // The count comes from loading every row into a cursor; an empty table gives 0.
        String selectQuery = "SELECT * FROM " + TABLE_JSON;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        row = cursor.getCount();
        cursor.close();
        return row;
    }

    public void deleteTableJson(){
        // Both branches run the same DELETE. The else branch first stores a fresh writable handle
        // in the field, so later addJsonQuestion calls can reuse it. The rows are removed but the
        // table itself stays.
        if(sqLiteDatabase!=null && sqLiteDatabase.isOpen()){
            String Delete_jsonQ = "DELETE FROM jsonQTable";
            sqLiteDatabase.execSQL(Delete_jsonQ);
            System.out.println("*****----->method delete table json-----*****");
        }else{
            sqLiteDatabase = this.getWritableDatabase();
            String Delete_jsonQ = "DELETE FROM jsonQTable";
            sqLiteDatabase.execSQL(Delete_jsonQ);
            System.out.println("*****----->method delete table json-----*****");
        }
    }

}
