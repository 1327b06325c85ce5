/*
 * Carries ten String values for one input set in a single object; the constructor fills them all,
 * and getm/setm pairs read or replace each one afterwards. Values are stored exactly as given,
 * null included, with no parsing or range checks, so any conversion is left to the code that reads
 * them.
 */
package com.sylelix.domainobject;

public class Cal2_HIC_SOHIC_H2S {

	
	
	/**
	 * The fields are package-private, so classes in com.sylelix.domainobject can bypass the
	 * accessors.
	 */
	String mMoc;
	String mHoc;
	String mPHOfWater;
	String mH2SContentOfWater;
	String mCyanidesPresent;
	String mPwht;
	String mSteelSulfurContent;
	String mOnLineMonitoring;
	String mCracksRemoved;
	String mOperatingtemp;
	
	
	/**
	 * Ten positional String parameters: mMoc, mHoc, mPHOfWater, mH2SContentOfWater,
	 * mCyanidesPresent, mPwht, mSteelSulfurContent, mOnLineMonitoring, mCracksRemoved,
	 * mOperatingtemp. mOperatingtemp comes last here but second in Cal21_ACSSC, and swapped
	 * Strings compile without a warning.
	 */
	public Cal2_HIC_SOHIC_H2S(String mMoc, String mHoc, String mPHOfWater,
			String mH2SContentOfWater, String mCyanidesPresent, String mPwht,
			String mSteelSulfurContent, String mOnLineMonitoring,
			String mCracksRemoved, String mOperatingtemp) {
		super();
		this.mMoc = mMoc;
		this.mHoc = mHoc;
		this.mPHOfWater = mPHOfWater;
		this.mH2SContentOfWater = mH2SContentOfWater;
		this.mCyanidesPresent = mCyanidesPresent;
		this.mPwht = mPwht;
		this.mSteelSulfurContent = mSteelSulfurContent;
		this.mOnLineMonitoring = mOnLineMonitoring;
		this.mCracksRemoved = mCracksRemoved;
		this.mOperatingtemp = mOperatingtemp;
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
	public String getmPHOfWater() {
		return mPHOfWater;
	}
	public void setmPHOfWater(String mPHOfWater) {
		this.mPHOfWater = mPHOfWater;
	}
	public String getmH2SContentOfWater() {
		return mH2SContentOfWater;
	}
	public void setmH2SContentOfWater(String mH2SContentOfWater) {
		this.mH2SContentOfWater = mH2SContentOfWater;
	}
	public String getmCyanidesPresent() {
		return mCyanidesPresent;
	}
	public void setmCyanidesPresent(String mCyanidesPresent) {
		this.mCyanidesPresent = mCyanidesPresent;
	}
	public String getmPwht() {
		return mPwht;
	}
	public void setmPwht(String mPwht) {
		this.mPwht = mPwht;
	}
	public String getmSteelSulfurContent() {
		return mSteelSulfurContent;
	}
	public void setmSteelSulfurContent(String mSteelSulfurContent) {
		this.mSteelSulfurContent = mSteelSulfurContent;
	}
	public String getmOnLineMonitoring() {
		return mOnLineMonitoring;
	}
	public void setmOnLineMonitoring(String mOnLineMonitoring) {
		this.mOnLineMonitoring = mOnLineMonitoring;
	}
	public String getmCracksRemoved() {
		return mCracksRemoved;
	}
	public void setmCracksRemoved(String mCracksRemoved) {
		this.mCracksRemoved = mCracksRemoved;
	}
	public String getmOperatingtemp() {
		return mOperatingtemp;
	}
	public void setmOperatingtemp(String mOperatingtemp) {
		this.mOperatingtemp = mOperatingtemp;
	}
	
	
		
	
}
