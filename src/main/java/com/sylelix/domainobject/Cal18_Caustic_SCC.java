/*
 * Groups nine String values for one input set, all filled by the constructor. Unlike the other
 * domain classes here, the fields are public, so any class can read or overwrite them directly as
 * well as through the getm/setm pairs, and both routes see the same state.
 */
package com.sylelix.domainobject;

public class Cal18_Caustic_SCC {

		 /**
		  * Because the fields are public, the setters add no checks: writing a field directly and
		  * calling its setter, such as setmMOC, have the same effect.
		  */
		 public String mMOC;
		 public String mOperatingtemp;
		 public String mHOC;
		 public String mCracksRemoved;
		 public String mNaceZone ;
		 public String mPWHT;
		 public String mNaoh;
		 public String mHeatTraced;
		 public String mSteamedOut;
		 
		/**
		 * Parameter order is mMOC, mOperatingtemp, mHOC, mCracksRemoved, mNaceZone, mPWHT, mNaoh,
		 * mHeatTraced, mSteamedOut; since all are Strings, the compiler cannot catch two swapped
		 * arguments.
		 */
		public Cal18_Caustic_SCC(String mMOC, String mOperatingtemp,
				String mHOC, String mCracksRemoved, String mNaceZone,
				String mPWHT, String mNaoh, String mHeatTraced,
				String mSteamedOut) {
			super();
			this.mMOC = mMOC;
			this.mOperatingtemp = mOperatingtemp;
			this.mHOC = mHOC;
			this.mCracksRemoved = mCracksRemoved;
			this.mNaceZone = mNaceZone;
			this.mPWHT = mPWHT;
			this.mNaoh = mNaoh;
			this.mHeatTraced = mHeatTraced;
			this.mSteamedOut = mSteamedOut;
		}
		public String getmMOC() {
			return mMOC;
		}
		public void setmMOC(String mMOC) {
			this.mMOC = mMOC;
		}
		public String getmOperatingtemp() {
			return mOperatingtemp;
		}
		public void setmOperatingtemp(String mOperatingtemp) {
			this.mOperatingtemp = mOperatingtemp;
		}
		public String getmHOC() {
			return mHOC;
		}
		public void setmHOC(String mHOC) {
			this.mHOC = mHOC;
		}
		public String getmCracksRemoved() {
			return mCracksRemoved;
		}
		public void setmCracksRemoved(String mCracksRemoved) {
			this.mCracksRemoved = mCracksRemoved;
		}
		public String getmNaceZone() {
			return mNaceZone;
		}
		public void setmNaceZone(String mNaceZone) {
			this.mNaceZone = mNaceZone;
		}
		public String getmPWHT() {
			return mPWHT;
		}
		public void setmPWHT(String mPWHT) {
			this.mPWHT = mPWHT;
		}
		public String getmNaoh() {
			return mNaoh;
		}
		public void setmNaoh(String mNaoh) {
			this.mNaoh = mNaoh;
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
