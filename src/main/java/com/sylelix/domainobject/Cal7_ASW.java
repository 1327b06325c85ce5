/*
 * Holds seven String values that the constructor sets and getters read back, with no setters and
 * no parsing.
 */
package com.sylelix.domainobject;

public class Cal7_ASW {

    String mMoc,mTemp,mH2S,mNH3,mNH4HS,mVelocity,mPressure;


    /**
     * Each parameter maps onto one field in declaration order, so two adjacent String arguments
     * can be swapped without a compile error.
     */
    public Cal7_ASW(String moc, String temp, String h2s, String nh3, String nh4hs, String velocity, String pressure) {
        mMoc = moc;
        mTemp = temp;
        mH2S = h2s;
        mNH3 = nh3;
        mNH4HS = nh4hs;
        mVelocity = velocity;
        mPressure = pressure;
    }

    public String getmMoc() {
        return mMoc;
    }

    public String getmTemp() {
        return mTemp;
    }

    public String getmH2S() {
        return mH2S;
    }

    public String getmNH3() {
        return mNH3;
    }

    public String getmNH4HS() {
        return mNH4HS;
    }

    public String getmVelocity() {
        return mVelocity;
    }

    public String getmPressure() {
        return mPressure;
    }
}
