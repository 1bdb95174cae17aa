/*
 * Holds one result record: an int identifier plus four String values. The four-argument
 * constructor assigns the Strings, while the identifier is left at 0 until setKEY_ID_UNLIMITED is
 * called. Nothing is validated or converted, so each getter returns exactly the last value written
 * by the constructor or the matching setter.
 */
package com.melrivik.disney_movie_trivia.gsLeaderDevice;

public class DBGS_Unlimited {

        /**
         * Defaults to 0 under both constructors. Code that needs a distinct value must set it
         * explicitly after building the record.
         */
        private int KEY_ID_UNLIMITED;
        private String KEY_CORRECT_ANS_UNLIMITED;
        private String KEY_WRONG_ANS_UNLIMITED;
        /**
         * Stored as text with no range or format rule, so a caller that wants a number must parse
         * it and handle failure itself.
         */
        private String KEY_ACCURACY_UNLIMITED;
        private String KEY_REQ_TIME_UNLIMITED;

        public DBGS_Unlimited() {
        }

        /**
         * Argument order is correct, wrong, accuracy, time. Since every parameter is a String, a
         * swapped pair is stored silently.
         */
        public DBGS_Unlimited(String KEY_CORRECT_ANS_UNLIMITED, String KEY_WRONG_ANS_UNLIMITED, String KEY_ACCURACY_UNLIMITED, String KEY_REQ_TIME_UNLIMITED) {
            this.KEY_CORRECT_ANS_UNLIMITED = KEY_CORRECT_ANS_UNLIMITED;
            this.KEY_WRONG_ANS_UNLIMITED = KEY_WRONG_ANS_UNLIMITED;
            this.KEY_ACCURACY_UNLIMITED = KEY_ACCURACY_UNLIMITED;
            this.KEY_REQ_TIME_UNLIMITED = KEY_REQ_TIME_UNLIMITED;
        }

    public int getKEY_ID_UNLIMITED() {
        return KEY_ID_UNLIMITED;
    }

    public void setKEY_ID_UNLIMITED(int KEY_ID_UNLIMITED) {
        this.KEY_ID_UNLIMITED = KEY_ID_UNLIMITED;
    }

    public String getKEY_CORRECT_ANS_UNLIMITED() {
        return KEY_CORRECT_ANS_UNLIMITED;
    }

    public void setKEY_CORRECT_ANS_UNLIMITED(String KEY_CORRECT_ANS_UNLIMITED) {
        this.KEY_CORRECT_ANS_UNLIMITED = KEY_CORRECT_ANS_UNLIMITED;
    }

    public String getKEY_WRONG_ANS_UNLIMITED() {
        return KEY_WRONG_ANS_UNLIMITED;
    }

    public void setKEY_WRONG_ANS_UNLIMITED(String KEY_WRONG_ANS_UNLIMITED) {
        this.KEY_WRONG_ANS_UNLIMITED = KEY_WRONG_ANS_UNLIMITED;
    }

    public String getKEY_ACCURACY_UNLIMITED() {
        return KEY_ACCURACY_UNLIMITED;
    }

    public void setKEY_ACCURACY_UNLIMITED(String KEY_ACCURACY_UNLIMITED) {
        this.KEY_ACCURACY_UNLIMITED = KEY_ACCURACY_UNLIMITED;
    }

    public String getKEY_REQ_TIME_UNLIMITED() {
        return KEY_REQ_TIME_UNLIMITED;
    }

    public void setKEY_REQ_TIME_UNLIMITED(String KEY_REQ_TIME_UNLIMITED) {
        // Overwrites the previous value outright, and null is accepted and returned later by the
        // getter.
        this.KEY_REQ_TIME_UNLIMITED = KEY_REQ_TIME_UNLIMITED;
    }
}
