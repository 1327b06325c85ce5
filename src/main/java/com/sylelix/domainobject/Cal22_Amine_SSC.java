/*
 * Holds nine String values for one input set; the constructor assigns them all, and each can be
 * read or replaced through a getm/setm pair. Nothing is validated or converted: whatever String is
 * passed, null or empty included, is stored and returned unchanged.
 */
package com.sylelix.domainobject;

public class Cal22_Amine_SSC {

	/**
	 * The fields are package-private, so other classes in this package can bypass the setters.
	 */
	String mMoc;
    String mHoc;
    String mCracksRemoved;
    String mPwht;
    String mAmineComposition;
    String mAmineType;
    String mOperatingtemp;
    String mHeatTraced;
    String mSteamedOut;
    
	/**
	 * Order is mMoc, mHoc, mCracksRemoved, mPwht, mAmineComposition, mAmineType, mOperatingtemp,
	 * mHeatTraced, mSteamedOut. mOperatingtemp comes seventh here but second in Cal18_Caustic_SCC
	 * and Cal21_ACSSC, and every slot takes a String, so a misplaced argument still compiles.
	 */
	public Cal22_Amine_SSC(String mMoc, String mHoc, String mCracksRemoved,
			String mPwht, String mAmineComposition, String mAmineType,
			String mOperatingtemp, String mHeatTraced, String mSteamedOut) {
		super();
		this.mMoc = mMoc;
		this.mHoc = mHoc;
		this.mCracksRemoved = mCracksRemoved;
		this.mPwht = mPwht;
		this.mAmineComposition = mAmineComposition;
		this.mAmineType = mAmineType;
		this.mOperatingtemp = mOperatingtemp;
		this.mHeatTraced = mHeatTraced;
		this.mSteamedOut = mSteamedOut;
	}

	public String getmMoc() {
		return mMoc;
	}

	public void setmMoc(String mMoc) {
		this.mMoc = mMoc;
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

	public String getmPwht() {
		return mPwht;
	}

	public void setmPwht(String mPwht) {
		this.mPwht = mPwht;
	}

	public String getmAmineComposition() {
		return mAmineComposition;
	}

	public void setmAmineComposition(String mAmineComposition) {
		this.mAmineComposition = mAmineComposition;
	}

	public String getmAmineType() {
		return mAmineType;
	}

	public void setmAmineType(String mAmineType) {
		this.mAmineType = mAmineType;
	}

	public String getmOperatingtemp() {
		return mOperatingtemp;
	}

	public void setmOperatingtemp(String mOperatingtemp) {
		this.mOperatingtemp = mOperatingtemp;
	}

	public String getmHeatTraced() {
		return mHeatTraced;
	}

	public void setmHeatTraced(String mHeatTraced) {
		this.mHeatTraced = mHeatTraced;
	}

	public String getmSteamedOut() {
		return mSteamedOut;
	}

	public void setmSteamedOut(String mSteamedOut) {
		this.mSteamedOut = mSteamedOut;
	}
    
    
	
	
}
