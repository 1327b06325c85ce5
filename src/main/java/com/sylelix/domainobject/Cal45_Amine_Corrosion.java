/*
 * Holds seven String values that the constructor sets once and getters read back, with no setters
 * and no parsing.
 */
package com.sylelix.domainobject;

public class Cal45_Amine_Corrosion {

    String mMoc,mAmineType,mVelocity,mAmine,mTemp,mHsas,mAcidGas;

    /**
     * The parameter order differs from the field order: velocity is the fifth argument, although
     * mVelocity is declared third. Call sites must follow this signature.
     */
    public Cal45_Amine_Corrosion(String moc, String aminetype, String amine, String temp,String velocity,String hsas,String acidgas) {
        mMoc = moc;
        mAmineType = aminetype;
        mVelocity = velocity;
        mAmine = amine;
        mTemp = temp;
        mHsas = hsas;
        mAcidGas = acidgas;
    }

    public String getmMoc() {
        return mMoc;
    }

    public String getmAmineType() {
        return mAmineType;
    }

    public String getmAmine() {
        return mAmine;
    }

    public String getmTemp() {
        return mTemp;
    }

    public String getmVelocity() {
        return mVelocity;
    }

    public String getmHsas() {
        return mHsas;
    }

    public String getmAcidGas() {
        return mAcidGas;
    }
}
