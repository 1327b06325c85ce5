/*
 * Holds six String values, each set by the constructor and exposed through a getter and setter
 * pair. Nothing compares or converts the three temperature-named values, so any ordering between
 * them is up to the callers.
 */
package com.sylelix.domainobject;

public class Cal33_885_Embrittlement {

    /**
     * These fields have package access, so code in the same package can also reach them directly.
     */
    String mMoc,mMt,mAc,mReferencetemp,mMinimumtemp,mOperatingtemp;


    /**
     * Arguments go into the fields in declaration order, so the three adjacent temperature strings
     * can be swapped at a call site without any compile error.
     */
    public Cal33_885_Embrittlement(String mMoc, String mMt, String mAc, String mReferencetemp, String mMinimumtemp, String mOperatingtemp) {
        this.mMoc = mMoc;
        this.mMt = mMt;
        this.mAc = mAc;
        this.mReferencetemp = mReferencetemp;
        this.mMinimumtemp = mMinimumtemp;
        this.mOperatingtemp = mOperatingtemp;
    }

    public String getmMoc() {
        return mMoc;
    }

    public void setmMoc(String mMoc) {
        this.mMoc = mMoc;
    }

    public String getmMt() {
        return mMt;
    }

    public void setmMt(String mMt) {
        this.mMt = mMt;
    }

    public String getmAc() {
        return mAc;
    }

    public void setmAc(String mAc) {
        this.mAc = mAc;
    }

    public String getmReferencetemp() {
        return mReferencetemp;
    }

    public void setmReferencetemp(String mReferencetemp) {
        this.mReferencetemp = mReferencetemp;
    }

    public String getmMinimumtemp() {
        return mMinimumtemp;
    }

    public void setmMinimumtemp(String mMinimumtemp) {
        this.mMinimumtemp = mMinimumtemp;
    }

    public String getmOperatingtemp() {
        return mOperatingtemp;
    }

    public void setmOperatingtemp(String mOperatingtemp) {
        this.mOperatingtemp = mOperatingtemp;
    }
}
