/*
 * Keeps three SQLite tables for the app: one holding account and display fields, one holding ad
 * and question settings, and one holding a timestamp written when the database is first created.
 * Every public method shares one cached SQLiteDatabase field, using it when it is open and
 * otherwise opening a database through the helper and caching that handle for later calls. Inserts
 * always append a row, and each getter walks every row and keeps the values of the last row the
 * cursor yields, so a getter returns an object with no fields set when its table is empty. The
 * rowcount and delete methods let callers check or clear a table before inserting.
 */
package com.melrivik.disney_movie_trivia.databaseDynamic;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbDynaHelper extends SQLiteOpenHelper {

    /**
     * Shared instance handed out by getInstance, so all callers work on one helper and one cached
     * database handle.
     */
    private static DbDynaHelper mInstance = null;
    /**
     * Builds the instance on the first call and returns that same instance on every later call;
     * the application context is passed so the helper does not keep a short-lived context such as
     * an Activity alive.
     */
    public static DbDynaHelper getInstance(Context ctx){
        if(mInstance == null){
            mInstance = new DbDynaHelper(ctx.getApplicationContext());
        }
        return mInstance;
    }

    //Database
    private static final String DYNA_DATABASE_NAME = "dyna_database";
    /**
     * SQLiteOpenHelper compares this against the version stored in the database file, and
     * onUpgrade runs only when this number is raised above the stored one.
     */
    private static final int DYNA_DATABASE_VERSION = 1;
    //Table Colour & App
    private static final String DYNA_TABLE_NAME = "table_dynamic";
    private static final String DYNA_KEY_ID= "id";
    private static final String DYNA_APP_ACCOUNT_ID = "accountId";
    private static final String DYNA_ACCOUNT_NAME = "accountName";
    /**
     * The constant is named for a URL but the column it names is app_heading; the column string is
     * what is stored, so renaming the constant changes nothing on disk.
     */
    private static final String DYNA_APP_URL = "app_heading";
    private static final String DYNA_APP_IMAGE = "app_image";
    private static final String DYNA_BACK_COLOR = "background_colour";
    private static final String DYNA_LOGO_IMAGE = "logoImage";
    private static final String DYNA_DESCRIPION = "description";
    //Table AOL
    private static final String AOL_TABLE_NAME = "aol_dynamic";
    private static final String AOL_KEY_ID= "id";
    /**
     * These constants are column names in the AOL table, but their declaration order is not the
     * table's column order; the CREATE statement in onCreate sets that order, and getAllAolData
     * reads by position.
     */
    private static final String AOL_intetstialId = "intetstialId";
    private static final String AOL_questionUnlimited = "questionUnlimited";
    private static final String AOL_question10 = "question10";
    private static final String AOL_question20 = "question20";
    private static final String AOL_question50 = "question50";
    private static final String AOL_bannerId = "bannerId";
    private static final String AOL_unlimited5Errors = "unlimited5Errors";
    private static final String AOL_adPlacementId = "adPlacementId";
    private static final String AOL_appSiteId = "appSiteId";
    //Current Date Table
    private static final String DATE_TABLE_NAME = "date_dynamic";
    private static final String DATE_KEY_ID= "id";
    private static final String DATE_CURRENT = "date_current";
    //OBJECT SQLite
    private SQLiteDatabase sqLiteDatabase;


    public DbDynaHelper(Context context){
        super(context, DYNA_DATABASE_NAME, null, DYNA_DATABASE_VERSION);
    }

    /**
     * Called by SQLiteOpenHelper only when the database file does not yet exist, or from onUpgrade
     * after the tables are dropped.
     */
    @Override
    public void onCreate(SQLiteDatabase db){

        // IF NOT EXISTS lets this statement run again without failing when the table is already
        // present.
        String CREATE_TABLE_IMAGE = "CREATE TABLE IF NOT EXISTS "+ DYNA_TABLE_NAME + "("
                + DYNA_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DYNA_APP_ACCOUNT_ID + " TEXT, "
                + DYNA_ACCOUNT_NAME + " TEXT, "
                + DYNA_APP_URL + " TEXT, "
                + DYNA_APP_IMAGE + " TEXT, "
                + DYNA_BACK_COLOR + " TEXT, "
                + DYNA_LOGO_IMAGE + " TEXT, "
                + DYNA_DESCRIPION + " TEXT" + ")";

        db.execSQL(CREATE_TABLE_IMAGE);

        System.out.println("---->Dynamic Database--->database created");
        System.out.println("---->Dynamic Table--->created");

        // Columns are created in this order: id, intetstialId, questionUnlimited, question10,
        // adPlacementId, bannerId, unlimited5Errors, question20, appSiteId, question50.
        // getAllAolData reads positions 0 to 9 in exactly this order, so reordering these lines
        // would hand values to the wrong setters.
        String CREATE_TABLE_AOL = "CREATE TABLE IF NOT EXISTS "+ AOL_TABLE_NAME + "("
                + AOL_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + AOL_intetstialId + " TEXT, "
                + AOL_questionUnlimited + " TEXT, "
                + AOL_question10 + " TEXT, "
                + AOL_adPlacementId + " TEXT, "
                + AOL_bannerId + " TEXT, "
                + AOL_unlimited5Errors + " TEXT, "
                + AOL_question20 + " TEXT, "
                + AOL_appSiteId + " TEXT, "
                + AOL_question50 + " TEXT" + ")";

        db.execSQL(CREATE_TABLE_AOL);

        System.out.println("---->AOL Database--->database created");
        System.out.println("---->AOL Table--->created");

        // Two columns, id at position 0 and date_current at position 1, which is how
        // getCurrentDateFromDB reads them.
        String CREATE_TABLE_DATE = "CREATE TABLE IF NOT EXISTS "+ DATE_TABLE_NAME + "("
                + DATE_KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DATE_CURRENT + " TEXT" + ")";

        db.execSQL(CREATE_TABLE_DATE);

        // The database passed to onCreate has to be cached before insertCurrentDate runs.
        // Otherwise insertCurrentDateToDB would call getWritableDatabase while the helper is still
        // creating the database, and SQLiteOpenHelper rejects that recursive call.
        sqLiteDatabase = db;

        System.out.println("Date Database--->database created <<<<~~~~");
        System.out.println("Date Table--->created <<<<~~~~");

        // Records the creation time, so the date table starts with one row on a fresh install and
        // again after onUpgrade recreates it.
        insertCurrentDate();

    }

    /**
     * Builds a DBGS_Date from the current time and hands it to insertCurrentDateToDB.
     */
    private void insertCurrentDate(){
        // Milliseconds since the Unix epoch, which getCurrentDateFromDB later reads back with
        // getLong.
        long time_value = System.currentTimeMillis();

        System.out.println("Installation Current Date " + time_value + " <<<~~~");

        DBGS_Date cur_info = new DBGS_Date(time_value);
        insertCurrentDateToDB(cur_info);
    }

    /**
     * Adds one row to the date table. If the cached handle is missing or closed it opens a
     * writable database first and keeps it in the field. Both branches write the same single
     * column.
     */
    private void insertCurrentDateToDB(DBGS_Date cur_info) {
        ContentValues values = new ContentValues();

        if(sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            values.put(DATE_CURRENT, cur_info.getDATE_CURRENT_DATE());
            sqLiteDatabase.insert(DATE_TABLE_NAME, null, values);
            System.out.println("---->Date Table data inserted <<<<~~~~");
        }else {
            sqLiteDatabase = this.getWritableDatabase();
            values.put(DATE_CURRENT, cur_info.getDATE_CURRENT_DATE());
            sqLiteDatabase.insert(DATE_TABLE_NAME, null, values);
            System.out.println("---->Date Table data inserted <<<<~~~~");
        }
    }



    /**
     * Reads every row of the date table and copies each row's id and time into the same object, so
     * later rows overwrite earlier ones. For example, with rows 1 and 2 present, the result holds
     * id 2 and row 2's time. With no rows, it returns the object as the no-argument constructor
     * built it.
     */
    public DBGS_Date getCurrentDateFromDB() {
        DBGS_Date cur_info = new DBGS_Date();
        String select_query = "select * from " + DATE_TABLE_NAME;
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            Cursor cursor = sqLiteDatabase.rawQuery(select_query, null);
            if (cursor.moveToFirst()) {
                do{
                    cur_info.setDATE_Key_Id(cursor.getInt(0));
                    cur_info.setDATE_CURRENT_DATE(cursor.getLong(1));

                }while(cursor.moveToNext());
            }
            cursor.close();

        }else{
            // The handle opened here is stored in the shared field, so later inserts and deletes
            // reuse it instead of opening another.
            sqLiteDatabase = this.getReadableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(select_query,null);
            if(cursor.moveToFirst()) {
                do {
                    cur_info.setDATE_Key_Id(cursor.getInt(0));
                    cur_info.setDATE_CURRENT_DATE(cursor.getLong(1));

                }while(cursor.moveToNext());
            }
            cursor.close();
        }

        return cur_info;
    }



    /**
     * Removes every row of the date table. After this, rowcountDateTable returns 0 and
     * getCurrentDateFromDB returns an object whose fields this class has not set.
     */
    public void deleteDateTable(){
        String delete_query = "delete from " + DATE_TABLE_NAME;
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.execSQL(delete_query);
            System.out.println("*****---- date table deleted <<<~~~");
        }else {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.execSQL(delete_query);
            System.out.println("*****---- date table deleted <<<~~~");

        }
    }



    /**
     * Counts rows by selecting the whole table and taking the cursor's row count. For example, it
     * returns 1 after onCreate and 0 after deleteDateTable.
     */
    public int rowcountDateTable() {
        int row = 0;
        String selectQuery = "SELECT * FROM " + DATE_TABLE_NAME;
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            row = cursor.getCount();
            cursor.close();
        }else{
            sqLiteDatabase = this.getWritableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            row = cursor.getCount();
            cursor.close();
        }
        return row;
    }


    /**
     * Drops all three tables, then rebuilds them through onCreate. Every stored row is lost on an
     * upgrade, and the date table gets a new timestamp from the upgrade moment.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + DYNA_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + AOL_TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + DATE_TABLE_NAME);
        onCreate(db);
    }


    /**
     * Appends one row built from the given DBGS_Dyna. The id is left out so AUTOINCREMENT assigns
     * it. Nothing is removed first, so two calls leave two rows, rowcountDynaTable returns 2, and
     * getColourFromDynaDB reflects whichever row the cursor yields last.
     */
    public void insertColourDynaDB(DBGS_Dyna list) {
        ContentValues contentValues = new ContentValues();

        if(sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            contentValues.put(DYNA_APP_ACCOUNT_ID, list.getDYNA_APP_ACCOUNT_ID());
            contentValues.put(DYNA_ACCOUNT_NAME, list.getDYNA_ACCOUNT_NAME());
            contentValues.put(DYNA_APP_URL, list.getDYNA_APP_URL());
            contentValues.put(DYNA_APP_IMAGE, list.getDYNA_APP_IMAGE());
            contentValues.put(DYNA_BACK_COLOR, list.getDYNA_BACK_COLOR());
            contentValues.put(DYNA_LOGO_IMAGE, list.getDYNA_LOGO_IMAGE());
            contentValues.put(DYNA_DESCRIPION, list.getDYNA_DESCRIPION());

            System.out.println("---->Dynamic Table--->inserted");

            sqLiteDatabase.insert(DYNA_TABLE_NAME, null, contentValues);

        }else {
            sqLiteDatabase = this.getWritableDatabase();
            contentValues.put(DYNA_APP_ACCOUNT_ID, list.getDYNA_APP_ACCOUNT_ID());
            contentValues.put(DYNA_ACCOUNT_NAME, list.getDYNA_ACCOUNT_NAME());
            contentValues.put(DYNA_APP_URL, list.getDYNA_APP_URL());
            contentValues.put(DYNA_APP_IMAGE, list.getDYNA_APP_IMAGE());
            contentValues.put(DYNA_BACK_COLOR, list.getDYNA_BACK_COLOR());
            contentValues.put(DYNA_LOGO_IMAGE, list.getDYNA_LOGO_IMAGE());
            contentValues.put(DYNA_DESCRIPION, list.getDYNA_DESCRIPION());

            System.out.println("---->Dynamic Table--->inserted");

            sqLiteDatabase.insert(DYNA_TABLE_NAME, null, contentValues);
            }
        }




        /**
         * Copies each row into the same DBGS_Dyna by column position: 0 is id, then accountId,
         * accountName, app_heading, app_image, background_colour, logoImage and description at 1
         * to 7, matching the CREATE order. The last row wins. An empty table returns an object
         * this method left unset.
         */
        public DBGS_Dyna getColourFromDynaDB() {
            DBGS_Dyna dbgsDynaList = new DBGS_Dyna();
            String select_query = "select * from " + DYNA_TABLE_NAME;
            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                Cursor cursor = sqLiteDatabase.rawQuery(select_query, null);
                if (cursor.moveToFirst()) {
                    do {

                        dbgsDynaList.setDYNA_KEY_ID(cursor.getInt(0));
                        dbgsDynaList.setDYNA_APP_ACCOUNT_ID(cursor.getString(1));
                        dbgsDynaList.setDYNA_ACCOUNT_NAME(cursor.getString(2));
                        dbgsDynaList.setDYNA_APP_URL(cursor.getString(3));
                        dbgsDynaList.setDYNA_APP_IMAGE(cursor.getString(4));
                        dbgsDynaList.setDYNA_BACK_COLOR(cursor.getString(5));
                        dbgsDynaList.setDYNA_LOGO_IMAGE(cursor.getString(6));
                        dbgsDynaList.setDYNA_DESCRIPION(cursor.getString(7));

                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else {
                // Caches the opened handle in the shared field, just as the write paths do.
                sqLiteDatabase = this.getReadableDatabase();
                Cursor cursor = sqLiteDatabase.rawQuery(select_query, null);
                if (cursor.moveToFirst()) {
                    do {

                        dbgsDynaList.setDYNA_KEY_ID(cursor.getInt(0));
                        dbgsDynaList.setDYNA_APP_ACCOUNT_ID(cursor.getString(1));
                        dbgsDynaList.setDYNA_ACCOUNT_NAME(cursor.getString(2));
                        dbgsDynaList.setDYNA_APP_URL(cursor.getString(3));
                        dbgsDynaList.setDYNA_APP_IMAGE(cursor.getString(4));
                        dbgsDynaList.setDYNA_BACK_COLOR(cursor.getString(5));
                        dbgsDynaList.setDYNA_LOGO_IMAGE(cursor.getString(6));
                        dbgsDynaList.setDYNA_DESCRIPION(cursor.getString(7));


                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            return dbgsDynaList;
        }


        /**
         * DELETE without a WHERE clause empties the table but keeps the AUTOINCREMENT counter. For
         * example, after rows 1 and 2 are deleted, the next insert gets id 3, not 1.
         */
        public void deleteColourTable(){
        String delete_query = "delete from " + DYNA_TABLE_NAME;
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.execSQL(delete_query);
            System.out.println("*****---- dyna table colour deleted -----*****");
        }else {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.execSQL(delete_query);
            System.out.println("*****---- dyna table colour deleted -----*****");

        }
    }


    /**
     * Same full-select count as rowcountDateTable, applied to the colour table. Callers can use a
     * result of 0 to tell that getColourFromDynaDB would return unset fields.
     */
    public int rowcountDynaTable() {
        int row = 0;
        String selectQuery = "SELECT * FROM " + DYNA_TABLE_NAME;
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            row = cursor.getCount();
            cursor.close();
        }else{
            sqLiteDatabase = this.getWritableDatabase();
            Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
            row = cursor.getCount();
            cursor.close();
        }
        return row;
    }



    /**
     * Appends one settings row taken from the given DBGS_AolSettings, with the id assigned by
     * AUTOINCREMENT. The order of the put calls does not matter because ContentValues maps values
     * by column name. Earlier rows stay until deleteAolTable runs.
     */
    public void insertAolSettingsInDB(DBGS_AolSettings list) {
        ContentValues contentValues = new ContentValues();

        if(sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            contentValues.put(AOL_intetstialId, list.getAOL_intetstialId());
            contentValues.put(AOL_questionUnlimited, list.getAOL_questionUnlimited());
            contentValues.put(AOL_question10, list.getAOL_question10());
            contentValues.put(AOL_adPlacementId, list.getAOL_adPlacementId());
            contentValues.put(AOL_bannerId, list.getAOL_bannerId());
            contentValues.put(AOL_unlimited5Errors, list.getAOL_unlimited5Errors());
            contentValues.put(AOL_question20, list.getAOL_question20());
            contentValues.put(AOL_appSiteId, list.getAOL_appSiteId());
            contentValues.put(AOL_question50, list.getAOL_question50());

            System.out.println("---->Dynamic Table AOL--->inserted");
            sqLiteDatabase.insert(AOL_TABLE_NAME, null, contentValues);

        }else {
            sqLiteDatabase = this.getWritableDatabase();
            contentValues.put(AOL_intetstialId, list.getAOL_intetstialId());
            contentValues.put(AOL_questionUnlimited, list.getAOL_questionUnlimited());
            contentValues.put(AOL_question10, list.getAOL_question10());
            contentValues.put(AOL_adPlacementId, list.getAOL_adPlacementId());
            contentValues.put(AOL_bannerId, list.getAOL_bannerId());
            contentValues.put(AOL_unlimited5Errors, list.getAOL_unlimited5Errors());
            contentValues.put(AOL_question20, list.getAOL_question20());
            contentValues.put(AOL_appSiteId, list.getAOL_appSiteId());
            contentValues.put(AOL_question50, list.getAOL_question50());

            System.out.println("---->Dynamic Table AOL--->inserted");
            sqLiteDatabase.insert(AOL_TABLE_NAME, null, contentValues);

        }
    }


        /**
         * Reads settings by position following the CREATE order in onCreate, not the constant
         * declaration order: position 4 is adPlacementId and position 7 is question20. Every row
         * overwrites the same object, so the last row wins. An empty table returns an object this
         * method left unset.
         */
        public DBGS_AolSettings getAllAolData() {
            DBGS_AolSettings dbgs_aolSettings = new DBGS_AolSettings();
            String select_query = "select * from " + AOL_TABLE_NAME;

            if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
                Cursor cursor = sqLiteDatabase.rawQuery(select_query, null);

                if (cursor.moveToFirst()) {
                    do {
                        dbgs_aolSettings.setAOL_KEY_ID(cursor.getInt(0));
                        dbgs_aolSettings.setAOL_intetstialId(cursor.getString(1));
                        dbgs_aolSettings.setAOL_questionUnlimited(cursor.getString(2));
                        dbgs_aolSettings.setAOL_question10(cursor.getString(3));
                        dbgs_aolSettings.setAOL_adPlacementId(cursor.getString(4));
                        dbgs_aolSettings.setAOL_bannerId(cursor.getString(5));
                        dbgs_aolSettings.setAOL_unlimited5Errors(cursor.getString(6));
                        dbgs_aolSettings.setAOL_question20(cursor.getString(7));
                        dbgs_aolSettings.setAOL_appSiteId(cursor.getString(8));
                        dbgs_aolSettings.setAOL_question50(cursor.getString(9));


                    } while (cursor.moveToNext());
                }
                cursor.close();
            } else {
                // A missing or closed handle is reopened here and kept for later calls.
                sqLiteDatabase = this.getReadableDatabase();
                Cursor cursor = sqLiteDatabase.rawQuery(select_query, null);
                if (cursor.moveToFirst()) {
                    do {
                        dbgs_aolSettings.setAOL_KEY_ID(cursor.getInt(0));
                        dbgs_aolSettings.setAOL_intetstialId(cursor.getString(1));
                        dbgs_aolSettings.setAOL_questionUnlimited(cursor.getString(2));
                        dbgs_aolSettings.setAOL_question10(cursor.getString(3));
                        dbgs_aolSettings.setAOL_adPlacementId(cursor.getString(4));
                        dbgs_aolSettings.setAOL_bannerId(cursor.getString(5));
                        dbgs_aolSettings.setAOL_unlimited5Errors(cursor.getString(6));
                        dbgs_aolSettings.setAOL_question20(cursor.getString(7));
                        dbgs_aolSettings.setAOL_appSiteId(cursor.getString(8));
                        dbgs_aolSettings.setAOL_question50(cursor.getString(9));

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            return dbgs_aolSettings;
        }





        /**
         * Empties the AOL settings table while leaving the table itself in place. The
         * AUTOINCREMENT counter keeps counting, so new rows continue from the highest id used
         * before.
         */
        public void deleteAolTable(){
        String delete_query = "delete from " + AOL_TABLE_NAME;
        if (sqLiteDatabase != null && sqLiteDatabase.isOpen()) {
            sqLiteDatabase.execSQL(delete_query);
            System.out.println("*****---- dyna table AOL deleted -----*****");
        }else {
            sqLiteDatabase = this.getWritableDatabase();
            sqLiteDatabase.execSQL(delete_query);
            System.out.println("*****---- dyna table AOL deleted -----*****");

        }
    }







    }
