/*
 * Holds four String values, with a getter and setter for each and no parsing or validation.
 */
package com.sylelix.domainobject;

public class Cal32_Sigma_Phase {

    String mMOC,mOT,mSP,mET;


    public Cal32_Sigma_Phase(String mMOC, String mOT, String mSP, String mET) {
        this.mMOC = mMOC;
        this.mOT = mOT;
        this.mSP = mSP;
        this.mET = mET;
    }

    /**
     * The accessor names do not match the field names' case: getmMoc and setmMoc work on mMOC, and
     * setmSp writes mSP.
     */
    public String getmMoc() {
        return mMOC;
    }

    public void setmMoc(String mMoc) {
        this.mMOC = mMoc;
    }

    public String getmOT() {
        return mOT;
    }

    public void setmOT(String mOT) {
        this.mOT = mOT;
    }

    public String getmSP() {
        return mSP;
    }

    public void setmSp(String mSP) {
        this.mSP = mSP;
    }

    public String getmET() {
        return mET;
    }

    public void setmET(String mET) {
        this.mET = mET;
    }
}
