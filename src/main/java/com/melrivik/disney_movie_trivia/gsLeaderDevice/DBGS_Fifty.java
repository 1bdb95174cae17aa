/*
 * Holds one result record: four text values plus an integer identifier. The four-argument
 * constructor fills only the text values, and the identifier is set solely through
 * setKEY_ID_FIFTY. Every getter returns what was last stored, unchanged and unvalidated.
 */
package com.melrivik.disney_movie_trivia.gsLeaderDevice;

public class DBGS_Fifty {

        /**
         * Reads 0 after either constructor until its setter is called, so every newly built record
         * reports the same identifier.
         */
        private int KEY_ID_FIFTY;
        private String KEY_CORRECT_ANS_FIFTY;
        private String KEY_WRONG_ANS_FIFTY;
        /**
         * Kept as a String rather than a number, so no format or range is enforced here and any
         * arithmetic must parse it first.
         */
        private String KEY_ACCURACY_FIFTY;
        private String KEY_REQ_TIME_FIFTY;

        public DBGS_Fifty() {
        }

        /**
         * Expects correct, wrong, accuracy and time in that order. All four are Strings, so a
         * swapped pair is not caught at compile time.
         */
        public DBGS_Fifty( String KEY_CORRECT_ANS_FIFTY, String KEY_WRONG_ANS_FIFTY, String KEY_ACCURACY_FIFTY, String KEY_REQ_TIME_FIFTY) {
            this.KEY_CORRECT_ANS_FIFTY = KEY_CORRECT_ANS_FIFTY;
            this.KEY_WRONG_ANS_FIFTY = KEY_WRONG_ANS_FIFTY;
            this.KEY_ACCURACY_FIFTY = KEY_ACCURACY_FIFTY;
            this.KEY_REQ_TIME_FIFTY = KEY_REQ_TIME_FIFTY;
        }

        public int getKEY_ID_FIFTY() {
            return KEY_ID_FIFTY;
        }

        public void setKEY_ID_FIFTY(int KEY_ID_FIFTY) {
            this.KEY_ID_FIFTY = KEY_ID_FIFTY;
        }

        public String getKEY_CORRECT_ANS_FIFTY() {
            return KEY_CORRECT_ANS_FIFTY;
        }

        public void setKEY_CORRECT_ANS_FIFTY(String KEY_CORRECT_ANS_FIFTY) {
            this.KEY_CORRECT_ANS_FIFTY = KEY_CORRECT_ANS_FIFTY;
        }

        public String getKEY_WRONG_ANS_FIFTY() {
            return KEY_WRONG_ANS_FIFTY;
        }

        public void setKEY_WRONG_ANS_FIFTY(String KEY_WRONG_ANS_FIFTY) {
            this.KEY_WRONG_ANS_FIFTY = KEY_WRONG_ANS_FIFTY;
        }

        public String getKEY_ACCURACY_FIFTY() {
            return KEY_ACCURACY_FIFTY;
        }

        public void setKEY_ACCURACY_FIFTY(String KEY_ACCURACY_FIFTY) {
            this.KEY_ACCURACY_FIFTY = KEY_ACCURACY_FIFTY;
        }

        public String getKEY_REQ_TIME_FIFTY() {
            return KEY_REQ_TIME_FIFTY;
        }

        public void setKEY_REQ_TIME_FIFTY(String KEY_REQ_TIME_FIFTY) {
            this.KEY_REQ_TIME_FIFTY = KEY_REQ_TIME_FIFTY;
        }
}
