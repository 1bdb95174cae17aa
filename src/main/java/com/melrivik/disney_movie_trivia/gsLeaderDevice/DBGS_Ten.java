/*
 * Holds one result record with the same shape as the other record classes: an int identifier and
 * four Strings. Only the Strings come from the four-argument constructor. The identifier is
 * assigned afterwards through its setter, and every getter returns the stored value unchanged.
 */
package com.melrivik.disney_movie_trivia.gsLeaderDevice;

public class DBGS_Ten {

        /**
         * Defaults to 0 under both constructors and changes only through setKEY_ID_TEN.
         */
        private int KEY_ID_TEN;
        private String KEY_CORRECT_ANS_TEN;
        private String KEY_WRONG_ANS_TEN;
        private String KEY_ACCURACY_TEN;
        private String KEY_REQ_TIME_TEN;

        public DBGS_Ten() {
        }

        /**
         * Argument order is correct, wrong, accuracy, time. Because all are Strings, callers must
         * keep that order themselves.
         */
        public DBGS_Ten( String KEY_CORRECT_ANS_TEN, String KEY_WRONG_ANS_TEN, String KEY_ACCURACY_TEN, String KEY_REQ_TIME_TEN) {
            this.KEY_CORRECT_ANS_TEN = KEY_CORRECT_ANS_TEN;
            this.KEY_WRONG_ANS_TEN = KEY_WRONG_ANS_TEN;
            this.KEY_ACCURACY_TEN = KEY_ACCURACY_TEN;
            this.KEY_REQ_TIME_TEN = KEY_REQ_TIME_TEN;
        }


    public int getKEY_ID_TEN() {
        return KEY_ID_TEN;
    }

    public void setKEY_ID_TEN(int KEY_ID_TEN) {
        this.KEY_ID_TEN = KEY_ID_TEN;
    }

    public String getKEY_CORRECT_ANS_TEN() {
        return KEY_CORRECT_ANS_TEN;
    }

    public void setKEY_CORRECT_ANS_TEN(String KEY_CORRECT_ANS_TEN) {
        this.KEY_CORRECT_ANS_TEN = KEY_CORRECT_ANS_TEN;
    }

    public String getKEY_WRONG_ANS_TEN() {
        return KEY_WRONG_ANS_TEN;
    }

    public void setKEY_WRONG_ANS_TEN(String KEY_WRONG_ANS_TEN) {
        this.KEY_WRONG_ANS_TEN = KEY_WRONG_ANS_TEN;
    }

    public String getKEY_ACCURACY_TEN() {
        return KEY_ACCURACY_TEN;
    }

    public void setKEY_ACCURACY_TEN(String KEY_ACCURACY_TEN) {
        this.KEY_ACCURACY_TEN = KEY_ACCURACY_TEN;
    }

    public String getKEY_REQ_TIME_TEN() {
        return KEY_REQ_TIME_TEN;
    }

    public void setKEY_REQ_TIME_TEN(String KEY_REQ_TIME_TEN) {
        this.KEY_REQ_TIME_TEN = KEY_REQ_TIME_TEN;
    }
}
