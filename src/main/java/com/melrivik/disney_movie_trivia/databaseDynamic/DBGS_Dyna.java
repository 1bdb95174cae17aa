/*
 * Mutable holder for nine string values and an int id, read through getters and written through
 * setters with no checks. Five of the setters, including the one for the id, are package-private,
 * so only code in the same package can change those fields after construction, while the other
 * five are public. No getter exists for the id.
 */
package com.melrivik.disney_movie_trivia.databaseDynamic;

public class DBGS_Dyna {

    /**
     * Written only by setDYNA_KEY_ID and never read within this class.
     */
    private  int DYNA_KEY_ID;
    private String DYNA_APP_ACCOUNT_ID;

    private String DYNA_ACCOUNT_NAME;
    private String DYNA_APP_URL;
    private String DYNA_APP_IMAGE;
    private String DYNA_BACK_COLOR;
    private String DYNA_LOGO_IMAGE;
    private String DYNA_DESCRIPION;
    private String DYNA_INTERSTITIAL_AD;
    private String DYNA_BANNER_BOTTOM_AD;

    /**
     * Leaves every field null and the id 0.
     */
    public DBGS_Dyna() {

    }
    /**
     * Fills seven of the nine strings in parameter order; the interstitial and bottom-banner ad
     * fields stay null and the id 0 until their setters run.
     */
    public DBGS_Dyna(String _DYNA_APP_ACCOUNT_ID,
                     String _DYNA_ACCOUNT_NAME,
                     String _DYNA_APP_URL,
                     String _DYNA_APP_IMAGE,
                     String _DYNA_BACK_COLOR,
                     String _DYNA_LOGO_IMAGE,
                     String _DYNA_DESCRIPION) {
        DYNA_APP_ACCOUNT_ID = _DYNA_APP_ACCOUNT_ID;
        DYNA_ACCOUNT_NAME = _DYNA_ACCOUNT_NAME;
        DYNA_APP_URL=_DYNA_APP_URL;
        DYNA_APP_IMAGE=_DYNA_APP_IMAGE;
        DYNA_BACK_COLOR=_DYNA_BACK_COLOR;
        DYNA_LOGO_IMAGE = _DYNA_LOGO_IMAGE;
        DYNA_DESCRIPION = _DYNA_DESCRIPION;


    }

    public String getDYNA_DESCRIPION() {
        return DYNA_DESCRIPION;
    }

    public void setDYNA_DESCRIPION(String DYNA_DESCRIPION) {
        this.DYNA_DESCRIPION = DYNA_DESCRIPION;
    }
    public String getDYNA_ACCOUNT_NAME() {
        return DYNA_ACCOUNT_NAME;
    }
    public void setDYNA_ACCOUNT_NAME(String DYNA_ACCOUNT_NAME) {
        this.DYNA_ACCOUNT_NAME = DYNA_ACCOUNT_NAME;
    }

    public String getDYNA_APP_ACCOUNT_ID() {
        return DYNA_APP_ACCOUNT_ID;
    }

    /**
     * Package-private, so this value can only be replaced from within databaseDynamic after
     * construction.
     */
    void setDYNA_APP_ACCOUNT_ID(String DYNA_APP_ACCOUNT_ID) {
        this.DYNA_APP_ACCOUNT_ID = DYNA_APP_ACCOUNT_ID;
    }

    public String getDYNA_APP_URL() {
        return DYNA_APP_URL;
    }

    void setDYNA_APP_URL(String DYNA_APP_URL) {
        this.DYNA_APP_URL = DYNA_APP_URL;
    }

    public String getDYNA_APP_IMAGE() {
        return DYNA_APP_IMAGE;
    }

    void setDYNA_APP_IMAGE(String DYNA_APP_IMAGE) {
        this.DYNA_APP_IMAGE = DYNA_APP_IMAGE;
    }

    void setDYNA_KEY_ID(int DYNA_KEY_ID) {
        this.DYNA_KEY_ID = DYNA_KEY_ID;
    }

    public String getDYNA_BACK_COLOR() {
        return DYNA_BACK_COLOR;
    }

    void setDYNA_BACK_COLOR(String DYNA_BACK_COLOR) {
        this.DYNA_BACK_COLOR = DYNA_BACK_COLOR;
    }

  public String getDYNA_LOGO_IMAGE() {
        return DYNA_LOGO_IMAGE;
    }

    public void setDYNA_LOGO_IMAGE(String DYNA_LOGO_IMAGE) {
        this.DYNA_LOGO_IMAGE = DYNA_LOGO_IMAGE;
    }

    /**
     * Returns null unless setDYNA_INTERSTITIAL_AD was called, since neither constructor assigns
     * it.
     */
    public String getDYNA_INTERSTITIAL_AD() {
        return DYNA_INTERSTITIAL_AD;
    }

    public void setDYNA_INTERSTITIAL_AD(String DYNA_INTERSTITIAL_AD) {
        this.DYNA_INTERSTITIAL_AD = DYNA_INTERSTITIAL_AD;
    }

    /**
     * Likewise null unless set, as no constructor assigns this field.
     */
    public String getDYNA_BANNER_BOTTOM_AD() {
        return DYNA_BANNER_BOTTOM_AD;
    }

    public void setDYNA_BANNER_BOTTOM_AD(String DYNA_BANNER_BOTTOM_AD) {
        this.DYNA_BANNER_BOTTOM_AD = DYNA_BANNER_BOTTOM_AD;
    }
}
