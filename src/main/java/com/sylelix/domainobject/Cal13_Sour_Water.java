/*
 * Holds seven String values that the constructor sets and that only getters expose, so code
 * outside the package cannot change them after construction.
 */
package com.sylelix.domainobject;

public class Cal13_Sour_Water {

	
	String mMoc;
	String mH2O;
	String mClorides;
	String mPH;
	String mAir;
	String mVelocity;
	String mTemp;
	
	/**
	 * Arguments bind in the order mMoc, mH2O, mClorides, mPH, mAir, mVelocity, mTemp; mixing up
	 * two of these Strings still compiles.
	 */
	public Cal13_Sour_Water(String mMoc, String mH2O, String mClorides,
			String mPH, String mAir, String mVelocity, String mTemp) {
		super();
		this.mMoc = mMoc;
		this.mH2O = mH2O;
		this.mClorides = mClorides;
		this.mPH = mPH;
		this.mAir = mAir;
		this.mVelocity = mVelocity;
		this.mTemp = mTemp;
	}

	public String getmMoc() {
		return mMoc;
	}

	public String getmH2O() {
		return mH2O;
	}

	public String getmClorides() {
		return mClorides;
	}

	public String getmPH() {
		return mPH;
	}

	public String getmTemp() {
		return mTemp;
	}

	public String getmAir() {
		return mAir;
	}

	public String getmVelocity() {
		return mVelocity;
	}

		
}
