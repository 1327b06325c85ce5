package com.sylelix.domainobject;

/**
 * A type of refinery unit, from the TypeofUnit table.
 */
public class TypeOfUnit {

    private int typeid;
    private String unitname;

    public TypeOfUnit(int typeid, String unitname) {
        this.typeid = typeid;
        this.unitname = unitname;
    }

    public int getTypeid() {
        return typeid;
    }

    public String getUnitname() {
        return unitname;
    }
}
