/*
 * Holds one result record made of an int identifier and four String values. The four-argument
 * constructor sets the Strings but leaves the identifier at its default, which a caller assigns
 * later with the setter. Reads and writes are plain field access with no validation, copying or
 * conversion.
 */
package com.melrivik.disney_movie_trivia.gsLeaderDevice;

public class DBGS_Twenty {

        /**
         * Remains 0 after construction until setKEY_ID_TWENTY runs, so two new records compare
         * equal on this field.
         */
        private int KEY_ID_TWENTY;
        private String KEY_CORRECT_ANS_TWENTY;
        private String KEY_WRONG_ANS_TWENTY;
        private String KEY_ACCURACY_TWENTY;
        /**
         * Stored as text. No unit or format is imposed here, so readers must agree on how it was
         * written.
         */
        private String KEY_REQ_TIME_TWENTY;

        public DBGS_Twenty() {
        }

        /**
         * Takes correct, wrong, accuracy and time in that order. The compiler cannot catch two
         * Strings passed in swapped positions.
         */
        public DBGS_Twenty( String KEY_CORRECT_ANS_TWENTY, String KEY_WRONG_ANS_TWENTY, String KEY_ACCURACY_TWENTY, String KEY_REQ_TIME_TWENTY) {
            this.KEY_CORRECT_ANS_TWENTY = KEY_CORRECT_ANS_TWENTY;
            this.KEY_WRONG_ANS_TWENTY = KEY_WRONG_ANS_TWENTY;
            this.KEY_ACCURACY_TWENTY = KEY_ACCURACY_TWENTY;
            this.KEY_REQ_TIME_TWENTY = KEY_REQ_TIME_TWENTY;
        }

    public int getKEY_ID_TWENTY() {
        return KEY_ID_TWENTY;
    }

    public void setKEY_ID_TWENTY(int KEY_ID_TWENTY) {
        this.KEY_ID_TWENTY = KEY_ID_TWENTY;
    }

    public String getKEY_CORRECT_ANS_TWENTY() {
        return KEY_CORRECT_ANS_TWENTY;
    }

    public void setKEY_CORRECT_ANS_TWENTY(String KEY_CORRECT_ANS_TWENTY) {
        this.KEY_CORRECT_ANS_TWENTY = KEY_CORRECT_ANS_TWENTY;
    }

    public String getKEY_WRONG_ANS_TWENTY() {
        return KEY_WRONG_ANS_TWENTY;
    }

    public void setKEY_WRONG_ANS_TWENTY(String KEY_WRONG_ANS_TWENTY) {
        this.KEY_WRONG_ANS_TWENTY = KEY_WRONG_ANS_TWENTY;
    }

    public String getKEY_ACCURACY_TWENTY() {
        return KEY_ACCURACY_TWENTY;
    }

    public void setKEY_ACCURACY_TWENTY(String KEY_ACCURACY_TWENTY) {
        this.KEY_ACCURACY_TWENTY = KEY_ACCURACY_TWENTY;
    }

    public String getKEY_REQ_TIME_TWENTY() {
        return KEY_REQ_TIME_TWENTY;
    }

    public void setKEY_REQ_TIME_TWENTY(String KEY_REQ_TIME_TWENTY) {
        this.KEY_REQ_TIME_TWENTY = KEY_REQ_TIME_TWENTY;
    }
}
