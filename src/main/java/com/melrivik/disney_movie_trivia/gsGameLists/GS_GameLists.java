/*
 * Holds four text values for one listed account. They can be set all at once through the
 * four-argument constructor or one at a time through the setters. The getters return each value
 * exactly as last stored, with no checks, trimming or conversion.
 */
package com.melrivik.disney_movie_trivia.gsGameLists;

public class GS_GameLists {
        private String logoImage, accountName, playStoreLink, accountDescription;

        /**
         * Leaves all four fields null, so code that builds an object this way must call each
         * setter before reading a value.
         */
        public GS_GameLists() {
        }

        /**
         * Stores the arguments in the order given, with no null or empty checks, so passing two
         * strings in swapped places still compiles and runs.
         */
        public GS_GameLists(String logoImage, String accountName, String playStoreLink, String accountDescription) {
            this.logoImage = logoImage;
            this.accountName = accountName;
            this.playStoreLink = playStoreLink;
            this.accountDescription = accountDescription;
        }

        public String getAccountDescription() {
            return accountDescription;
        }

        public void setAccountDescription(String accountDescription) {
            this.accountDescription = accountDescription;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getPlayStoreLink() {
            return playStoreLink;
        }

        public void setPlayStoreLink(String playStoreLink) {
            this.playStoreLink = playStoreLink;
        }
}
