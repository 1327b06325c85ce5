/*
 * Holds one corrosion record as five mutable fields: an int ID, a name, a unit name, an int type
 * ID and a damage library ID kept as a String. The constructor fills all five at once, and each
 * field has a plain getter and setter.
 */
package com.sylelix.domainobject;

public class Corrosion {
    /**
     * Fields are package-private, so other classes in this package can read or write them directly
     * without going through the accessors.
     */
    int corrosionID;
    String corrosionName;
    String unitName;
    int typeID;
    /**
     * Stored as a String, while DamageLibraryResult keeps its damageLibraryID as an int, so code
     * matching the two has to convert one side.
     */
    String damageLibraryID;
    /**
     * Arguments are assigned by position and none is checked, so null strings are stored as given.
     */
    public Corrosion(int cid,String cname,String unitname,int typeid,String damagelibraryId){
        this.corrosionID = cid;
        this.corrosionName = cname;
        this.unitName = unitname;
        this.typeID = typeid;
        this.damageLibraryID = damagelibraryId;
    }

    public int getCorrosionID() {
        return corrosionID;
    }

    public void setCorrosionID(int corrosionID) {
        this.corrosionID = corrosionID;
    }

    public String getCorrosionName() {
        return corrosionName;
    }

    public void setCorrosionName(String corrosionName) {
        this.corrosionName = corrosionName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public int getTypeID() {
        return typeID;
    }

    public void setTypeID(int typeID) {
        this.typeID = typeID;
    }

    public String getDamageLibraryID() {
        return damageLibraryID;
    }

    public void setDamageLibraryID(String damageLibraryID) {
        this.damageLibraryID = damageLibraryID;
    }
}
