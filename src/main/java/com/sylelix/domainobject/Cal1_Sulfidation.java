/*
 * Holds three String values, mMoc, mWt and mTemp, that the constructor sets; each has a getter and
 * setter pair.
 */
package com.sylelix.domainobject;

public class Cal1_Sulfidation {
	String mMoc;
	String mWt;
	String mTemp;

	/**
	 * Argument order is mMoc, mWt, mTemp.
	 */
	public Cal1_Sulfidation(String mMoc, String mWt, String mTemp) {
		super();
		this.mMoc = mMoc;
		this.mWt = mWt;
		this.mTemp = mTemp;
	}

	public String getmMoc() {
		return mMoc;
	}

	public void setmMoc(String mMoc) {
		this.mMoc = mMoc;
	}

	public String getmWt() {
		return mWt;
	}

	public void setmWt(String mWt) {
		this.mWt = mWt;
	}

	public String getmTemp() {
		return mTemp;
	}

	public void setmTemp(String mTemp) {
		this.mTemp = mTemp;
	}

}
