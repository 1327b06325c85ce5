/*
 * Holds six String values that getters read back, with no setters and no parsing.
 */
package com.sylelix.domainobject;

public class Cal47_Atmospheric_Corrosion {

    String mTemp,mMoc,mCoating,mDesign,mSoilwater,mDriver;

    /**
     * The parameters come in the order temp, moc, driver, coating, design, soilwater, while the
     * field list puts mDriver last. Callers must follow this signature rather than the field
     * order.
     */
    public Cal47_Atmospheric_Corrosion(String temp, String moc, String driver,String coating,String design,String soilwater) {
        mTemp = temp;
        mMoc = moc;
        mCoating = coating;
        mDesign = design;
        mSoilwater = soilwater;
        mDriver = driver;
        mCoating = coating;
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
}
