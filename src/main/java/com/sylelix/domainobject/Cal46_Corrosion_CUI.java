/*
 * Holds nine String values that the constructor sets and getters read back, with no parsing or
 * checks.
 */
package com.sylelix.domainobject;

public class Cal46_Corrosion_CUI {

    String mTemp,mMoc,mCoating,mcomplexity,mDesign,mSoilwater,mDriver,mInsualtionCondition,mInsulationType;

    /**
     * The parameter order differs from the field order: driver comes third, complexity seventh,
     * and insulationtype comes before insualtioncondition. Callers must match this signature, not
     * the field list.
     */
    public Cal46_Corrosion_CUI(String temp, String moc, String driver,String coating,String design,String soilwater,String complexity,String insulationtype,String insualtioncondition) {
        mTemp = temp;
        mMoc = moc;
        mCoating = coating;
        mcomplexity = complexity;
        mDesign = design;
        mSoilwater = soilwater;
        mDriver = driver;
        mCoating = coating;
        mInsualtionCondition = insualtioncondition;
        mInsulationType = insulationtype;
    }

    public String getmTemp() {
        return mTemp;
    }

    public String getmMoc() {
        return mMoc;
    }

    public String getmDriver() {
        return mDriver;
    }

    public String getmCoating() {
        return mCoating;
    }

    public String getmDesign() {
        return mDesign;
    }

    public String getmSoilwater() {
        return mSoilwater;
    }

    /**
     * This getter is spelled getMcomplexity, with a capital M, matching the lowercase-m field
     * mcomplexity.
     */
    public String getMcomplexity() {
        return mcomplexity;
    }

    public String getmInsulationType() {
        return mInsulationType;
    }

    public String getmInsualtionCondition() {
        return mInsualtionCondition;
    }
}
