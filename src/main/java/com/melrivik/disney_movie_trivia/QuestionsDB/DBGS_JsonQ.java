/*
 * Holds one multiple-choice question in memory: its text, an answer, three options and an integer
 * id, each read and written through a plain getter and setter.
 */
package com.melrivik.disney_movie_trivia.QuestionsDB;

public class DBGS_JsonQ {
    int KEY_JID;
    String KEY_JQUES,KEY_JOPTA,KEY_JOPTB,KEY_JOPTC,KEY_JANSWER;

    /**
     * Leaves every String field null and the id 0, so a caller must fill them through the setters.
     */
    public DBGS_JsonQ(){    }
    /**
     * Arguments come in the order question, answer, then options A, B and C, which differs from
     * the field declaration order; the id is not set here and stays 0.
     */
    public DBGS_JsonQ(String KEY_JQUES,String KEY_JANSWER, String KEY_JOPTA, String KEY_JOPTB, String KEY_JOPTC){
        this.KEY_JQUES=KEY_JQUES;
        this.KEY_JOPTA=KEY_JOPTA;
        this.KEY_JOPTB=KEY_JOPTB;
        this.KEY_JOPTC=KEY_JOPTC;
        this.KEY_JANSWER=KEY_JANSWER;
    }
    public int getKEY_JID() {
        return KEY_JID;
    }
    public void setKEY_JID(int KEY_JID) {
        this.KEY_JID = KEY_JID;
    }
    public String getKEY_JQUES() {
        return KEY_JQUES;
    }
    public void setKEY_JQUES(String KEY_JQUES) {
        this.KEY_JQUES = KEY_JQUES;
    }
    public String getKEY_JOPTA() {
        return KEY_JOPTA;
    }
    public void setKEY_JOPTA(String KEY_JOPTA) {
        this.KEY_JOPTA = KEY_JOPTA;
    }
    public String getKEY_JOPTB() {
        return KEY_JOPTB;
    }
    public void setKEY_JOPTB(String KEY_JOPTB) {
        this.KEY_JOPTB = KEY_JOPTB;
    }
    public String getKEY_JOPTC() {
        return KEY_JOPTC;
    }
    public void setKEY_JOPTC(String KEY_JOPTC) {
        this.KEY_JOPTC = KEY_JOPTC;
    }
    public String getKEY_JANSWER() {
        return KEY_JANSWER;
    }
    public void setKEY_JANSWER(String KEY_JANSWER) {
        this.KEY_JANSWER = KEY_JANSWER;
    }
}
