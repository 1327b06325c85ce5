/*
 * Holds three String values, set by the constructor in declaration order and read through getters,
 * with no setters and no parsing.
 */
package com.sylelix.domainobject;

public class Cal4_High_Temperature {

    String mMoc,mTemp,mMole;

    public Cal4_High_Temperature(String moc, String temp, String mole) {
        mMoc = moc;
        mTemp = temp;
        mMole = mole;
    }

    public String getmMoc() {
        return mMoc;
    }

    public String getmTemp() {
        return mTemp;
    }

    public String getmMole() {
        return mMole;
    }
}
