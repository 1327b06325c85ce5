/*
 * Holds five String values that are set only through the constructor and read back through
 * getters. There are no setters, and the text is never parsed.
 */
package com.sylelix.domainobject;

public class Cal36_Sulfuric_Acid_Corrosion {


    String mMoc,mTemp,mAC,mAV,mOX;


    public Cal36_Sulfuric_Acid_Corrosion(String mMoc, String mTemp, String mAC, String mAV, String mOX) {
        this.mMoc = mMoc;
        this.mTemp = mTemp;
        this.mAC = mAC;
        this.mAV = mAV;
        this.mOX = mOX;
    }

    public String getmMoc() {
        return mMoc;
    }

    public String getmTemp() {
        return mTemp;
    }

    public String getmAC() {
        return mAC;
    }

    public String getmAV() {
        return mAV;
    }

    public String getmOX() {
        return mOX;
    }
}
