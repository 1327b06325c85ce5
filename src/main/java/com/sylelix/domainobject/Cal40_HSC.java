/*
 * Holds six String values, with a getter and setter for each. An instance can be built once and
 * then adjusted field by field before it is read. Nothing here parses or validates the text.
 */
package com.sylelix.domainobject;

public class Cal40_HSC {
    /**
     * These fields have package access and are not final, so both the setters and same-package
     * code can change any value after construction.
     */
    String mMoc,mHoc,mPwht,mBrinnellHardness,mCracksRemoved,mOperatingtemp;


    /**
     * Arguments are stored in the same order as the fields are declared.
     */
    public Cal40_HSC(String mMoc, String mHoc, String mPwht, String mBrinnellHardness, String mCracksRemoved, String mOperatingtemp) {
        this.mMoc = mMoc;
        this.mHoc = mHoc;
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
