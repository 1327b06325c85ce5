/*
 * Holds eight String values, each set by the constructor and then readable and replaceable through
 * its own getter and setter. Nothing here parses, checks or converts the text, so null, empty or
 * non-numeric values are stored exactly as given. Any numeric handling is left to the code that
 * reads them.
 */
package com.sylelix.domainobject;

public class Cal2_SSC {

    /**
     * These fields have package access and are not final, so other classes in
     * com.sylelix.domainobject can read or overwrite them directly without going through the
     * accessors.
     */
    String mMoc,mHoc,mPHOfWater,mH2SContentOfWater,mPwht,mBrinnellHardness,mCracksRemoved,mOperatingtemp;


    /**
     * Arguments are stored in the same order as the fields are declared, so swapping two String
     * arguments at a call site still compiles.
     */
    public Cal2_SSC(String mMoc, String mHoc, String mPHOfWater, String mH2SContentOfWater, String mPwht, String mBrinnellHardness, String mCracksRemoved, String mOperatingtemp) {
        this.mMoc = mMoc;
        this.mHoc = mHoc;
        this.mPHOfWater = mPHOfWater;
        this.mH2SContentOfWater = mH2SContentOfWater;
        this.mPwht = mPwht;
        this.mBrinnellHardness = mBrinnellHardness;
        this.mCracksRemoved = mCracksRemoved;
        this.mOperatingtemp = mOperatingtemp;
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

    public String getmPHOfWater() {
        return mPHOfWater;
    }

    public void setmPHOfWater(String mPHOfWater) {
        this.mPHOfWater = mPHOfWater;
    }

    public String getmH2SContentOfWater() {
        return mH2SContentOfWater;
    }

    public void setmH2SContentOfWater(String mH2SContentOfWater) {
        this.mH2SContentOfWater = mH2SContentOfWater;
    }

    public String getmPwht() {
        return mPwht;
    }

    public void setmPwht(String mPwht) {
        this.mPwht = mPwht;
    }

    public String getmBrinnellHardness() {
        return mBrinnellHardness;
    }

    public void setmBrinnellHardness(String mBrinnellHardness) {
        this.mBrinnellHardness = mBrinnellHardness;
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
}
