/*
 * Describes one construction material by an int ID, an alloy description and an alloy category,
 * all mutable through getters and setters.
 */
package com.sylelix.domainobject;

public class MaterialOfConstruction {
   int materialID;
    String alloyCategory;
    String alloyDescription;
    /**
     * The constructor takes description before category, the reverse of the field order, so
     * callers must pass aDescription second and aCategory third.
     */
    public MaterialOfConstruction(int mid,String aDescription,String aCategory){
        this.materialID = mid;
        this.alloyCategory = aCategory;
        this.alloyDescription = aDescription;
    }

    public int getMaterialID() {
        return materialID;
    }

    public void setMaterialID(int materialID) {
        this.materialID = materialID;
    }

    public String getAlloyDescription() {
        return alloyDescription;
    }

    public void setAlloyDescription(String alloyDescription) {
        this.alloyDescription = alloyDescription;
    }

    public String getAlloyCategory() {
        return alloyCategory;
    }

    public void setAlloyCategory(String alloyCategory) {
        this.alloyCategory = alloyCategory;
    }
}
