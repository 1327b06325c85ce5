/*
 * Holds twelve String values that the constructor sets once and getters read back. There are no
 * setters, parsing or validation, so every value stays text until a caller converts it.
 */
package com.sylelix.domainobject;

public class Cal58_Soil_Corrosion {

    /**
     * These fields have package access and are not final, so code in the same package can still
     * change them after construction.
     */
    String mMoc,mSoilType,mChemical,mParticle,mMoisture,mSoilResist,mTemp,mCathodic,mCoating,mEquipment,mRatedTemp,mCoatingMaintenance;


    /**
     * The twelve String parameters in a row are stored in declaration order, so a misplaced
     * argument compiles without error. The equipmentage parameter is stored in mEquipment and read
     * by getmEquipment.
     */
    public Cal58_Soil_Corrosion(String moc, String soiltype, String chemical, String particle, String moisture, String soilresist, String temp, String cathodic, String coating, String equipmentage, String ratedtemp, String coatingmaintenance) {
        mMoc = moc;
        mSoilType = soiltype;
        mChemical = chemical;
        mParticle = particle;
        mMoisture = moisture;
        mSoilResist = soilresist;
        mTemp = temp;
        mCathodic = cathodic;
        mCoating = coating;
        mEquipment = equipmentage;
        mRatedTemp = ratedtemp;
        mCoatingMaintenance = coatingmaintenance;
    }

    public String getmMoc() {
        return mMoc;
    }

    public String getmSoilType() {
        return mSoilType;
    }

    public String getmChemical() {
        return mChemical;
    }

    public String getmParticle() {
        return mParticle;
    }

    public String getmMoisture() {
        return mMoisture;
    }

    public String getmSoilResist() {
        return mSoilResist;
    }

    public String getmTemp() {
        return mTemp;
    }

    public String getmCathodic() {
        return mCathodic;
    }

    public String getmCoating() {
        return mCoating;
    }

    public String getmEquipment() {
        return mEquipment;
    }

    public String getmRatedTemp() {
        return mRatedTemp;
    }

    public String getmCoatingMaintenance() {
        return mCoatingMaintenance;
    }
}
