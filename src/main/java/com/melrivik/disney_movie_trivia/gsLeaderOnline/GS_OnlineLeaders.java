/*
 * Holds one online leaderboard entry as six text fields: player name, correct and wrong counts,
 * accuracy, time and ranking. It has only plain getter and setter pairs with no checks. Its only
 * reader shown here is the list adapter, which parses the time and ranking text as numbers, so
 * those two fields must hold numeric text.
 */
package com.melrivik.disney_movie_trivia.gsLeaderOnline;

public class GS_OnlineLeaders {
    private String GS_VOL_TEN_NAME;
    private String GS_VOL_TEN_CORRECT;
    private String GS_VOL_TEN_WRONG;
    /**
     * Stored without a percent sign; the adapter adds "%" when it shows this value.
     */
    private String GS_VOL_TEN_ACCURACY;
    /**
     * Must be whole milliseconds as text, because the adapter passes it to Long.parseLong. A null
     * or non-numeric value throws when the row is bound.
     */
    private String GS_VOL_TEN_TIME;
    /**
     * May be decimal or exponent text such as "2.5E1", since the adapter reads it through
     * BigDecimal and keeps only the integer part.
     */
    private String GS_VOL_RANKING;

    public String getGS_VOL_RANKING () {
        return GS_VOL_RANKING;
    }

    public void setGS_VOL_RANKING (String GS_VOL_RANKING) {
        this.GS_VOL_RANKING = GS_VOL_RANKING;
    }

    public String getGS_VOL_TEN_NAME () {
        return GS_VOL_TEN_NAME;
    }

    public void setGS_VOL_TEN_NAME (String GS_VOL_TEN_NAME) {

        this.GS_VOL_TEN_NAME = GS_VOL_TEN_NAME;
    }

    public String getGS_VOL_TEN_CORRECT () {
        return GS_VOL_TEN_CORRECT;
    }

    public void setGS_VOL_TEN_CORRECT (String GS_VOL_TEN_CORRECT) {
        this.GS_VOL_TEN_CORRECT = GS_VOL_TEN_CORRECT;
    }

    public String getGS_VOL_TEN_WRONG () {
        return GS_VOL_TEN_WRONG;
    }

    public void setGS_VOL_TEN_WRONG (String GS_VOL_TEN_WRONG) {
        this.GS_VOL_TEN_WRONG = GS_VOL_TEN_WRONG;
    }

    public String getGS_VOL_TEN_ACCURACY () {
        return GS_VOL_TEN_ACCURACY;
    }

    public void setGS_VOL_TEN_ACCURACY (String GS_VOL_TEN_ACCURACY) {
        this.GS_VOL_TEN_ACCURACY = GS_VOL_TEN_ACCURACY;
    }

    public String getGS_VOL_TEN_TIME () {
        return GS_VOL_TEN_TIME;
    }

    public void setGS_VOL_TEN_TIME (String GS_VOL_TEN_TIME) {
        this.GS_VOL_TEN_TIME = GS_VOL_TEN_TIME;
    }

}
