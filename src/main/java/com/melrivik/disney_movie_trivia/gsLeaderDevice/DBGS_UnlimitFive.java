/*
 * Holds one result record made of an int identifier and four String values. The constructor with
 * arguments fills only the Strings, and the identifier is assigned afterwards with
 * setKEY_ID_UMFIVE. Getters hand back stored values unchanged, and setters overwrite them without
 * any check.
 */
package com.melrivik.disney_movie_trivia.gsLeaderDevice;

public class DBGS_UnlimitFive {

        /**
         * Starts at 0 under both constructors. A record built from values alone keeps 0 until its
         * setter is called.
         */
        private int KEY_ID_UMFIVE;
        private String KEY_CORRECT_ANS_UMFIVE;
        private String KEY_WRONG_ANS_UMFIVE;
        /**
         * A String, not a numeric type, so a value such as "75%" or "0.75" is kept exactly as
         * passed and never normalised.
         */
        private String KEY_ACCURACY_UMFIVE;
        private String KEY_REQ_TIME_UMFIVE;

        public DBGS_UnlimitFive() {
        }

        /**
         * Order is correct, wrong, accuracy, time. Mixing up two of these Strings still compiles
         * and is stored as given.
         */
        public DBGS_UnlimitFive(String KEY_CORRECT_ANS_UMFIVE, String KEY_WRONG_ANS_UMFIVE, String KEY_ACCURACY_UMFIVE, String KEY_REQ_TIME_UMFIVE) {
            this.KEY_CORRECT_ANS_UMFIVE = KEY_CORRECT_ANS_UMFIVE;
            this.KEY_WRONG_ANS_UMFIVE = KEY_WRONG_ANS_UMFIVE;
            this.KEY_ACCURACY_UMFIVE = KEY_ACCURACY_UMFIVE;
            this.KEY_REQ_TIME_UMFIVE = KEY_REQ_TIME_UMFIVE;
        }

    public int getKEY_ID_UMFIVE() {
        return KEY_ID_UMFIVE;
    }

    public void setKEY_ID_UMFIVE(int KEY_ID_UMFIVE) {
        this.KEY_ID_UMFIVE = KEY_ID_UMFIVE;
    }

    public String getKEY_CORRECT_ANS_UMFIVE() {
        return KEY_CORRECT_ANS_UMFIVE;
    }

    public void setKEY_CORRECT_ANS_UMFIVE(String KEY_CORRECT_ANS_UMFIVE) {
        this.KEY_CORRECT_ANS_UMFIVE = KEY_CORRECT_ANS_UMFIVE;
    }

    public String getKEY_WRONG_ANS_UMFIVE() {
        return KEY_WRONG_ANS_UMFIVE;
    }

    public void setKEY_WRONG_ANS_UMFIVE(String KEY_WRONG_ANS_UMFIVE) {
        this.KEY_WRONG_ANS_UMFIVE = KEY_WRONG_ANS_UMFIVE;
    }

    public String getKEY_ACCURACY_UMFIVE() {
        return KEY_ACCURACY_UMFIVE;
    }

    public void setKEY_ACCURACY_UMFIVE(String KEY_ACCURACY_UMFIVE) {
        this.KEY_ACCURACY_UMFIVE = KEY_ACCURACY_UMFIVE;
    }

    public String getKEY_REQ_TIME_UMFIVE() {
        return KEY_REQ_TIME_UMFIVE;
    }

    public void setKEY_REQ_TIME_UMFIVE(String KEY_REQ_TIME_UMFIVE) {
        this.KEY_REQ_TIME_UMFIVE = KEY_REQ_TIME_UMFIVE;
    }
}
