/*
 * Holds six String values, supplied to the constructor in declaration order and exposed read-only
 * through getters, with no conversion or checks.
 */
package com.sylelix.domainobject;

public class Cal40_HIC_SOHIC_HF {

    String mMoc,mHoc,mPWHT,mSteelSulfer,mCracks,mTemp;

    /**
     * Null or empty arguments are stored as given.
     */
    public Cal40_HIC_SOHIC_HF(String moc, String hoc, String pwht, String steelsulfer,String cracks,String temp) {
        mMoc = moc;
        mHoc = hoc;
        mPWHT = pwht;
        mSteelSulfer = steelsulfer;
        mCracks = cracks;
        mTemp = temp;
    }

    public String getmMoc() {
        return mMoc;
    }

    public String getmHoc() {
        return mHoc;
    }

    public String getmPWHT() {
        return mPWHT;
    }

    public String getmSteelSulfer() {
        return mSteelSulfer;
    }

    public String getmCracks() {
        return mCracks;
    }

    public String getmTemp() {
        return mTemp;
    }
}
