/*
 * Carries seven String values in one object; the constructor sets them, and each one can be read
 * or replaced through a matching getm/setm pair.
 */
package com.sylelix.domainobject;

public class Cal10_High_Temperature {

	/**
	 * The fields have no access modifier, so other classes in com.sylelix.domainobject can read
	 * and write them without the accessors.
	 */
	String mMoc;
	String mMt;
	String mHpp;
	String mTemp;
	String mPHDO;
	String mReplace;
	String mTemprnge;
	
	/**
	 * Every parameter is a String, so passing them in the wrong order still compiles; the order is
	 * mMoc, mMt, mHpp, mTemp, mPHDO, mReplace, mTemprnge.
	 */
	public Cal10_High_Temperature(String mMoc, String mMt, String mHpp,
			String mTemp, String mPHDO, String mReplace, String mTemprnge) {
		super();
		this.mMoc = mMoc;
		this.mMt = mMt;
		this.mHpp = mHpp;
		this.mTemp = mTemp;
		this.mPHDO = mPHDO;
		this.mReplace = mReplace;
		this.mTemprnge = mTemprnge;
	}
	public String getmMoc() {
		return mMoc;
	}
	public void setmMoc(String mMoc) {
		this.mMoc = mMoc;
	}
	public String getmMt() {
		return mMt;
	}
	public void setmMt(String mMt) {
		this.mMt = mMt;
	}
	public String getmHpp() {
		return mHpp;
	}
	public void setmHpp(String mHpp) {
		this.mHpp = mHpp;
	}
	public String getmTemp() {
		return mTemp;
	}
	public void setmTemp(String mTemp) {
		this.mTemp = mTemp;
	}
	public String getmPHDO() {
		return mPHDO;
	}
	public void setmPHDO(String mPHDO) {
		this.mPHDO = mPHDO;
	}
	public String getmReplace() {
		return mReplace;
	}
	public void setmReplace(String mReplace) {
		this.mReplace = mReplace;
	}
	public String getmTemprnge() {
		return mTemprnge;
	}
	public void setmTemprnge(String mTemprnge) {
		this.mTemprnge = mTemprnge;
	}
	
	
	
}
