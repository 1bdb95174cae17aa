/*
 * Mutable holder pairing an int id with a long timestamp; the one-argument constructor sets only
 * the timestamp, leaving the id 0 until setDATE_Key_Id is called.
 */
package com.melrivik.disney_movie_trivia.databaseDynamic;

public class DBGS_Date {

    private  int DATE_Key_Id;
    private long DATE_CURRENT_DATE;

    /**
     * Leaves the timestamp at 0.
     */
    public DBGS_Date() {

    }
    public DBGS_Date(long currentMilliSeconds) {
        DATE_CURRENT_DATE=currentMilliSeconds;
    }

    public int getDATE_Key_Id() {
        return DATE_Key_Id;
    }

    public void setDATE_Key_Id(int DATE_Key_Id) {
        this.DATE_Key_Id = DATE_Key_Id;
    }

    public long getDATE_CURRENT_DATE() {
        return DATE_CURRENT_DATE;
    }

    public void setDATE_CURRENT_DATE(long DATE_CURRENT_DATE) {
        this.DATE_CURRENT_DATE = DATE_CURRENT_DATE;
    }
}
