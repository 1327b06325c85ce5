/*
 * Holds nine String values that the constructor sets and that only getters expose. With no
 * setters, only classes in com.sylelix.domainobject can change them, through the package-private
 * fields.
 */
package com.sylelix.domainobject;

public class Cal16_Low_Alloy_Steel {

	
	 String mMoc;
	 String mAdmin;
	 String mCurve;
	 String mPwht;
	 String mSpec;
	 String mYield;
	 String mMinPressure;
	 String mFatt;
	 String mThickness;
	 
	/**
	 * Arguments bind by position, not by name: mMoc, mAdmin, mCurve, mPwht, mSpec, mYield,
	 * mMinPressure, mFatt, mThickness. Every one is a String, so a swapped pair compiles without a
	 * warning.
	 */
	public Cal16_Low_Alloy_Steel(String mMoc, String mAdmin, String mCurve,
			String mPwht, String mSpec, String mYield, String mMinPressure,
			String mFatt, String mThickness) {
		super();
		this.mMoc = mMoc;
		this.mAdmin = mAdmin;
		this.mCurve = mCurve;
		this.mPwht = mPwht;
		this.mSpec = mSpec;
		this.mYield = mYield;
		this.mMinPressure = mMinPressure;
		this.mFatt = mFatt;
		this.mThickness = mThickness;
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

	public String getmMinPressure() {
		return mMinPressure;
	}

	public String getmFatt() {
		return mFatt;
	}

	public String getmThickness() {
		return mThickness;
	}
	 
	 
	
}
