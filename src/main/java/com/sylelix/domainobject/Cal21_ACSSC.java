/*
 * Carries seven String values that the constructor fills in one call and that stay changeable
 * through getm/setm pairs. The fields are package-private, so classes in com.sylelix.domainobject
 * can also change them directly.
 */
package com.sylelix.domainobject;

public class Cal21_ACSSC {

	String mMoc;
    String mOperatingtemp;
    String mHoc;
    String mCracksRemoved;
    String mPHOfWater;
    String mPwht;
    String mCO3Concentration;
	/**
	 * Parameters are positional, in the order mMoc, mOperatingtemp, mHoc, mCracksRemoved,
	 * mPHOfWater, mPwht, mCO3Concentration. mHoc and mOperatingtemp sit in different slots than in
	 * Cal22_Amine_SSC, so take care when copying a constructor call between the two classes.
	 */
	public Cal21_ACSSC(String mMoc, String mOperatingtemp, String mHoc,
			String mCracksRemoved, String mPHOfWater, String mPwht,
			String mCO3Concentration) {
		super();
		this.mMoc = mMoc;
		this.mOperatingtemp = mOperatingtemp;
		this.mHoc = mHoc;
		this.mCracksRemoved = mCracksRemoved;
		this.mPHOfWater = mPHOfWater;
		this.mPwht = mPwht;
		this.mCO3Concentration = mCO3Concentration;
	}
	public String getmMoc() {
		return mMoc;
	}
	public void setmMoc(String mMoc) {
		this.mMoc = mMoc;
	}
	public String getmOperatingtemp() {
		return mOperatingtemp;
	}
	public void setmOperatingtemp(String mOperatingtemp) {
		this.mOperatingtemp = mOperatingtemp;
	}
	public String getmHoc() {
		return mHoc;
	}
	public void setmHoc(String mHoc) {
		this.mHoc = mHoc;
	}
	public String getmCracksRemoved() {
		return mCracksRemoved;
	}
	public void setmCracksRemoved(String mCracksRemoved) {
		this.mCracksRemoved = mCracksRemoved;
	}
	public String getmPHOfWater() {
		return mPHOfWater;
	}
	public void setmPHOfWater(String mPHOfWater) {
		this.mPHOfWater = mPHOfWater;
	}
	public String getmPwht() {
		return mPwht;
	}
	public void setmPwht(String mPwht) {
		this.mPwht = mPwht;
	}
	public String getmCO3Concentration() {
		return mCO3Concentration;
	}
	public void setmCO3Concentration(String mCO3Concentration) {
		this.mCO3Concentration = mCO3Concentration;
	}
    
    
	
	
}
