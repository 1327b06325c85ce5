/*
 * Holds six String values, with a getter and setter for each. The constructor sets all of them at
 * once, and the setters let callers replace any single value later. No text is parsed or checked.
 */
package com.sylelix.domainobject;

public class Cal5_PTA_SSC {

    /**
     * Same-package code can also write these package-access fields directly, bypassing the
     * setters.
     */
    String mMoc,mHoc,mCracksRemoved,mOperatingtemp,mAlloyType,mHeatTreatment;


    /**
     * Arguments are stored in field declaration order, and a null argument is accepted and kept as
     * is.
     */
    public Cal5_PTA_SSC(String mMoc, String mHoc, String mCracksRemoved, String mOperatingtemp, String mAlloyType, String mHeatTreatment) {
        this.mMoc = mMoc;
        this.mHoc = mHoc;
        this.mCracksRemoved = mCracksRemoved;
        this.mOperatingtemp = mOperatingtemp;
        this.mAlloyType = mAlloyType;
        this.mHeatTreatment = mHeatTreatment;
    }

    public String getmMoc() {
        return mMoc;
    }

    public void setmMoc(String mMoc) {
        this.mMoc = mMoc;
    }

    public String getmHoc() {
        return mHoc;
    }

    public void setmHoc(String mHoc) {
        this.mHoc = mHoc;
    }

    public String getmCracksRemoved() {
        return mCracksRemoved;
    }

    public void setmCracksRemoved(String mCracksRemoved) {
        this.mCracksRemoved = mCracksRemoved;
    }

    public String getmOperatingtemp() {
        return mOperatingtemp;
    }

    public void setmOperatingtemp(String mOperatingtemp) {
        this.mOperatingtemp = mOperatingtemp;
    }

    public String getmAlloyType() {
        return mAlloyType;
    }

    public void setmAlloyType(String mAlloyType) {
        this.mAlloyType = mAlloyType;
    }

    public String getmHeatTreatment() {
        return mHeatTreatment;
    }

    public void setmHeatTreatment(String mHeatTreatment) {
        this.mHeatTreatment = mHeatTreatment;
    }
}
