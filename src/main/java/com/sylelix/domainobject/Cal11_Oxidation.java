/*
 * Holds two String values, mMoc and mTemp, that the constructor sets and getters and setters
 * expose.
 */
package com.sylelix.domainobject;

public class Cal11_Oxidation {

	String mMoc;
	String mTemp;
	
	public Cal11_Oxidation(String mMoc, String mTemp) {
		super();
		this.mMoc = mMoc;
		this.mTemp = mTemp;
	}

	public String getmMoc() {
		return mMoc;
	}

	public void setmMoc(String mMoc) {
		this.mMoc = mMoc;
	}

	public String getmTemp() {
		return mTemp;
	}

	public void setmTemp(String mTemp) {
		this.mTemp = mTemp;
	}

	
	
	
}
