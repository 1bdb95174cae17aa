/*
 * Plain mutable holder for nine string values and one int id, with no validation or derived state:
 * each getter returns its field as stored and each setter overwrites it, null included. It can be
 * built empty and filled through setters, or filled at once by the nine-argument constructor,
 * which still leaves the id unset.
 */
package com.melrivik.disney_movie_trivia.databaseDynamic;

public class DBGS_AolSettings {
    /**
     * Set only by setAOL_KEY_ID; both constructors leave it at 0, so a caller that needs the id
     * must set it after construction.
     */
    private int AOL_KEY_ID;
    private  String AOL_intetstialId;
    private  String AOL_questionUnlimited;
    private  String AOL_question10;
    private  String AOL_adPlacementId;
    private  String AOL_bannerId;
    private  String AOL_unlimited5Errors;
    private  String AOL_question20;
    private  String AOL_appSiteId;
    private String AOL_question50;

    /**
     * Leaves all nine string fields null and the id 0 until setters run.
     */
    public DBGS_AolSettings(){

    }
    /**
     * Each argument fills the AOL_ field it is named after, so callers must keep this order.
     */
    public DBGS_AolSettings(String interstitialId, String unlimitedQuestion, String tenQuestion, String adPlacementId, String bannerId, String unlimitedFiveErrors, String twentyQuestion, String appSiteId, String fiftyQuestion) {
        this.AOL_intetstialId=interstitialId;
        this.AOL_questionUnlimited=unlimitedQuestion;
        this.AOL_question10=tenQuestion;
        this.AOL_adPlacementId=adPlacementId;
        this.AOL_bannerId=bannerId;
        this.AOL_unlimited5Errors=unlimitedFiveErrors;
        this.AOL_question20=twentyQuestion;
        this.AOL_appSiteId=appSiteId;
        this.AOL_question50=fiftyQuestion;
    }




    // setters and getters


    public int getAOL_KEY_ID() {
        return AOL_KEY_ID;
    }

    public void setAOL_KEY_ID(int AOL_KEY_ID) {
        this.AOL_KEY_ID = AOL_KEY_ID;
    }

    /**
     * Getters here return whatever was last stored, null if neither the constructor nor a setter
     * supplied a value.
     */
    public String getAOL_intetstialId() {
        return AOL_intetstialId;
    }

    public void setAOL_intetstialId(String AOL_intetstialId) {
        this.AOL_intetstialId = AOL_intetstialId;
    }

    public String getAOL_questionUnlimited() {
        return AOL_questionUnlimited;
    }

    public void setAOL_questionUnlimited(String AOL_questionUnlimited) {
        this.AOL_questionUnlimited = AOL_questionUnlimited;
    }

    public String getAOL_question10() {
        return AOL_question10;
    }

    public void setAOL_question10(String AOL_question10) {
        this.AOL_question10 = AOL_question10;
    }

    public String getAOL_adPlacementId() {
        return AOL_adPlacementId;
    }

    public void setAOL_adPlacementId(String AOL_adPlacementId) {
        this.AOL_adPlacementId = AOL_adPlacementId;
    }

    public String getAOL_bannerId() {
        return AOL_bannerId;
    }

    public void setAOL_bannerId(String AOL_bannerId) {
        this.AOL_bannerId = AOL_bannerId;
    }

    public String getAOL_unlimited5Errors() {
        return AOL_unlimited5Errors;
    }

    public void setAOL_unlimited5Errors(String AOL_unlimited5Errors) {
        this.AOL_unlimited5Errors = AOL_unlimited5Errors;
    }

    public String getAOL_question20() {
        return AOL_question20;
    }

    public void setAOL_question20(String AOL_question20) {
        this.AOL_question20 = AOL_question20;
    }

    public String getAOL_appSiteId() {
        return AOL_appSiteId;
    }

    public void setAOL_appSiteId(String AOL_appSiteId) {
        this.AOL_appSiteId = AOL_appSiteId;
    }

    public String getAOL_question50() {
        return AOL_question50;
    }

    /**
     * Like the other setters, stores the argument unchecked, so a later getter call can return
     * null.
     */
    public void setAOL_question50(String AOL_question50) {
        this.AOL_question50 = AOL_question50;
    }
}
