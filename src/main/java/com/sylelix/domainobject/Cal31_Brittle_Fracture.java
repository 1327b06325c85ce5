/*
 * Holds eight String values that are fixed once constructed, because the class has getters but no
 * setters. The fields are not final, though, so code in the same package could still change them
 * by direct field access.
 */
package com.sylelix.domainobject;

public class Cal31_Brittle_Fracture {

    String mMoc,mAdmin,mCurve,mPwht,mSpec,mYield,mCet,mThickness;

    /**
     * Each parameter maps onto one field, in declaration order.
     */
    public Cal31_Brittle_Fracture(String moc, String admin, String curve, String pwht, String spec, String yield, String cet, String thickness) {
        mMoc = moc;
        mAdmin = admin;
        mCurve = curve;
        mPwht = pwht;
        mSpec = spec;
        mYield = yield;
        mCet = cet;
        mThickness = thickness;
    }

    public String getmMoc() {
        return mMoc;
    }

    public String getmAdmin() {
        return mAdmin;
    }

    public String getmCurve() {
        return mCurve;
    }

    public String getmPwht() {
        return mPwht;
    }

    public String getmSpec() {
        return mSpec;
    }

    public String getmYield() {
        return mYield;
    }

    public String getmCet() {
        return mCet;
    }

    public String getmThickness() {
        return mThickness;
    }
}
