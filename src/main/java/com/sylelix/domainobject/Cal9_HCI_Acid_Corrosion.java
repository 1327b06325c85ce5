/*
 * Holds five String values, with a getter and setter for each. The constructor builds the object
 * once, and any single value can be replaced later. Nothing converts the text, so numeric-looking
 * values stay strings here.
 */
package com.sylelix.domainobject;

public class Cal9_HCI_Acid_Corrosion {


    String mMaterialType,mPH,mCIConcentration,mTemp,mOxidantsPresent;


    /**
     * Arguments are stored in field declaration order, and any of them may be null or empty and is
     * kept as given.
     */
    public Cal9_HCI_Acid_Corrosion(String mMaterialType, String mPH, String mCIConcentration, String mTemp, String mOxidantsPresent)
    {
        this.mMaterialType = mMaterialType;
        this.mPH = mPH;
        this.mCIConcentration = mCIConcentration;
        this.mTemp = mTemp;
        this.mOxidantsPresent = mOxidantsPresent;
    }

    public String getmMaterialType() {
        return mMaterialType;
    }

    public void setmMaterialType(String mMaterialType) {
        this.mMaterialType = mMaterialType;
    }

    public String getmPH() {
        return mPH;
    }

    public void setmPH(String mPH) {
        this.mPH = mPH;
    }

    public String getmCIConcentration() {
        return mCIConcentration;
    }

    public void setmCIConcentration(String mCIConcentration) {
        this.mCIConcentration = mCIConcentration;
    }

    public String getmTemp() {
        return mTemp;
    }

    public void setmTemp(String mTemp) {
        this.mTemp = mTemp;
    }

    public String getmOxidantsPresent() {
        return mOxidantsPresent;
    }

    public void setmOxidantsPresent(String mOxidantsPresent) {
        this.mOxidantsPresent = mOxidantsPresent;
    }
}
