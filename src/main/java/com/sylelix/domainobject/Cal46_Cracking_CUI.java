/*
 * Holds six String values, set in order by the constructor and exposed through getters only. Since
 * there are no setters, an instance keeps its constructor values unless same-package code writes
 * the package-access fields.
 */
package com.sylelix.domainobject;

public class Cal46_Cracking_CUI {

    String mMoc,mHoc,mCracksRemoved,mOperatingtemp,mDriver,mCoating;


    /**
     * Arguments follow the order in which the fields are declared.
     */
    public Cal46_Cracking_CUI(String mMoc, String mHoc, String mCracksRemoved, String mOperatingtemp, String mDriver, String mCoating) {
        this.mMoc = mMoc;
        this.mHoc = mHoc;
        this.mCracksRemoved = mCracksRemoved;
        this.mOperatingtemp = mOperatingtemp;
        this.mDriver = mDriver;
        this.mCoating = mCoating;
    }

    public String getmMoc() {
        return mMoc;
    }

    public String getmHoc() {
        return mHoc;
    }

    public String getmCracksRemoved() {
        return mCracksRemoved;
    }

    public String getmOperatingtemp() {
        return mOperatingtemp;
    }

    public String getmDriver() {
        return mDriver;
    }

    public String getmCoating() {
        return mCoating;
    }
}
