package com.melrivik.disney_movie_trivia.QuestionsDB;

/**
 * Plain holder for one question of the local question table, with the answer and three wrong
 * options kept apart. ID stays 0 unless setID is called, since neither constructor sets it.
 */
public class DBGS_Question {
    /**
     * ID is 0 unless setID is called, and no method in this class reads it back.
     */
    int ID;
    String QUESTION,ANSWER,OPTA,OPTB,OPTC;

    /**
     * Leaves all five strings null, so every text must be filled through the setters before the
     * question can be shown.
     */
    public DBGS_Question(){    }
    /**
     * Argument order is question, answer, then options A to C, as DbHelperQuest seeds them.
     */
    public DBGS_Question(String QUESTION,String ANSWER, String OPTA, String OPTB, String OPTC){
        this.QUESTION=QUESTION;
        this.ANSWER=ANSWER;
        this.OPTA=OPTA;
        this.OPTB=OPTB;
        this.OPTC=OPTC;
    }
    /**
     * This is the only setter that has no matching getter. ID is package-private, so only code in
     * this package can read it.
     */
    public void setID(int ID) {
        this.ID = ID;
    }
    public String getQUESTION() {
        return QUESTION;
    }
    public void setQUESTION(String QUESTION) {
        this.QUESTION = QUESTION;
    }
    public String getANSWER() {
        return ANSWER;
    }
    public void setANSWER(String ANSWER) {
        this.ANSWER = ANSWER;
    }
    public String getOPTA() {
        return OPTA;
    }
    public void setOPTA(String OPTA) {
        this.OPTA = OPTA;
    }
    public String getOPTB() {
        return OPTB;
    }
    public void setOPTB(String OPTB) {
        this.OPTB = OPTB;
    }
    public String getOPTC() {
        return OPTC;
    }
    public void setOPTC(String OPTC) {
        this.OPTC = OPTC;
    }
}
