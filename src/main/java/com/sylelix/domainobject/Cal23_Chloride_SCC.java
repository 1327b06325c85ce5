/*
 * Holds six String values that the constructor sets once and that only getters read back.
 */
package com.sylelix.domainobject;

public class Cal23_Chloride_SCC {
	String mMoc;
	String mHoc;
	String mCracksRemoved;
	String mPh;
	String mChloride;
	String mOperatingtemp;

	public String getmMoc() {
		return mMoc;
	}
	public String getmHoc() {
		return mHoc;
	}
	public String getmCracksRemoved() {
		return mCracksRemoved;
	}
	public String getmPh() {
		return mPh;
	}
	public String getmChloride() {
		return mChloride;
	}
	public String getmOperatingtemp() {
		return mOperatingtemp;
	}
	/**
	 * The parameter names differ from the field names, but values land by position: moc, hoc,
	 * cracks, ph, chloride and temp fill mMoc through mOperatingtemp, in that order.
	 */
	public Cal23_Chloride_SCC(String moc, String hoc, String cracks,
			String ph, String chloride, String temp) {
		
		this.mMoc = moc;
		this.mHoc = hoc;
		this.mCracksRemoved = cracks;
		this.mPh = ph;
		this.mChloride = chloride;
		this.mOperatingtemp = temp;
	}
	
	
	
	
}
