/*
 * Carries one damage-library row as a flat set of mutable fields: identifiers, positions, an
 * operating temperature range, descriptive and link strings, and the ID and class name of a
 * calculator. The single constructor takes every field at once, and each field has a matching
 * getter and setter. It implements Serializable, and every field is an int or a String, so the
 * whole object can be written with Java serialization, for example to pass it between components.
 */
package com.sylelix.domainobject;

import java.io.Serializable;

public class DamageLibraryResult implements Serializable {
    /**
     * Held as an int here, whereas Corrosion stores its damage library ID as a String, so
     * comparing the two needs a conversion.
     */
    int damageLibraryID;
    int refNo;
    String damageMechanismName;
    /**
     * A single String, not a collection; any list structure inside it must be parsed by the
     * caller.
     */
    String damageMechanismList;
    /**
     * Two separate positions are kept, so a list can be shown in sortPosition order and still
     * restored to originalPosition order.
     */
    int originalPosition;
    int sortPosition;
    /**
     * Lower and upper bounds of the operating temperature range as whole numbers; the constructor
     * stores both as given and does not enforce that from is at most to.
     */
    int fromOperatingTemperature;
    int toOperatingTemperature;
    String damage;
    int damageTypeID;
    String thinningType;
    /**
     * These four Strings are stored verbatim, and nothing here interprets their content.
     */
    String calculator;
    String showChart;
    String inspection;
    String photo;
    /**
     * The five link fields are plain Strings with no format check, so an empty or null link is
     * stored unchanged.
     */
    String calculatorHelpLink;
    String chartPDFLink;
    String photoPDFLink;
    String monitoringLink;
    String inspectionLink;
    /**
     * The calculator is identified twice, by numeric ID and by class name, and the two are set
     * independently, so a setter call on one does not update the other.
     */
    int calculatorID;
    String calculatorClassName;

    /**
     * All 22 values are assigned in declaration order. Many neighbouring parameters share a type,
     * such as the two temperature ints or the run of link Strings, so a swapped pair still
     * compiles and callers must follow this order exactly.
     */
    public DamageLibraryResult(int damageLibraryID, int refNo, String damageMechanismName, String damageMechanismList, int originalPosition, int sortPosition, int fromOperatingTemperature, int toOperaringTemperature, String damage, int damageTypeID, String thinningType, String calculator, String showChart, String inspection, String photo, String calculatorHelpLink, String chartPDFLink, String photoPDFLink, String monitoringLink, String inspectionLink, int calculatorID, String calculatorClassName) {
        this.damageLibraryID = damageLibraryID;
        this.refNo = refNo;
        this.damageMechanismName = damageMechanismName;
        this.damageMechanismList = damageMechanismList;
        this.originalPosition = originalPosition;
        this.sortPosition = sortPosition;
        this.fromOperatingTemperature = fromOperatingTemperature;
        // The parameter spelled toOperaringTemperature is the upper temperature bound and is
        // written to toOperatingTemperature.
        this.toOperatingTemperature = toOperaringTemperature;
        this.damage = damage;
        this.damageTypeID = damageTypeID;
        this.thinningType = thinningType;
        this.calculator = calculator;
        this.showChart = showChart;
        this.inspection = inspection;
        this.photo = photo;
        this.calculatorHelpLink = calculatorHelpLink;
        this.chartPDFLink = chartPDFLink;
        this.photoPDFLink = photoPDFLink;
        this.monitoringLink = monitoringLink;
        this.inspectionLink = inspectionLink;
        this.calculatorID = calculatorID;
        this.calculatorClassName = calculatorClassName;
    }

    public int getDamageLibraryID() {
        return damageLibraryID;
    }

    public void setDamageLibraryID(int damageLibraryID) {
        this.damageLibraryID = damageLibraryID;
    }

    public int getRefNo() {
        return refNo;
    }

    public void setRefNo(int refNo) {
        this.refNo = refNo;
    }

    public String getDamageMechanismName() {
        return damageMechanismName;
    }

    public void setDamageMechanismName(String damageMechanismName) {
        this.damageMechanismName = damageMechanismName;
    }

    public String getDamageMechanismList() {
        return damageMechanismList;
    }

    public void setDamageMechanismList(String damageMechanismList) {
        this.damageMechanismList = damageMechanismList;
    }

    public int getOriginalPosition() {
        return originalPosition;
    }

    public void setOriginalPosition(int originalPosition) {
        this.originalPosition = originalPosition;
    }

    public int getSortPosition() {
        return sortPosition;
    }

    public void setSortPosition(int sortPosition) {
        this.sortPosition = sortPosition;
    }

    public int getFromOperatingTemperature() {
        return fromOperatingTemperature;
    }

    public void setFromOperatingTemperature(int fromOperatingTemperature) {
        this.fromOperatingTemperature = fromOperatingTemperature;
    }

    public int getToOperatingTemperature() {
        return toOperatingTemperature;
    }

    public void setToOperatingTemperature(int toOperatingTemperature) {
        this.toOperatingTemperature = toOperatingTemperature;
    }

    public String getDamage() {
        return damage;
    }

    public void setDamage(String damage) {
        this.damage = damage;
    }

    public int getDamageTypeID() {
        return damageTypeID;
    }

    public void setDamageTypeID(int damageTypeID) {
        this.damageTypeID = damageTypeID;
    }

    public String getThinningType() {
        return thinningType;
    }

    public void setThinningType(String thinningType) {
        this.thinningType = thinningType;
    }

    public String getCalculator() {
        return calculator;
    }

    public void setCalculator(String calculator) {
        this.calculator = calculator;
    }

    public String getShowChart() {
        return showChart;
    }

    public void setShowChart(String showChart) {
        this.showChart = showChart;
    }

    public String getInspection() {
        return inspection;
    }

    public void setInspection(String inspection) {
        this.inspection = inspection;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCalculatorHelpLink() {
        return calculatorHelpLink;
    }

    public void setCalculatorHelpLink(String calculatorHelpLink) {
        this.calculatorHelpLink = calculatorHelpLink;
    }

    public String getChartPDFLink() {
        return chartPDFLink;
    }

    public void setChartPDFLink(String chartPDFLink) {
        this.chartPDFLink = chartPDFLink;
    }

    public String getPhotoPDFLink() {
        return photoPDFLink;
    }

    public void setPhotoPDFLink(String photoPDFLink) {
        this.photoPDFLink = photoPDFLink;
    }

    public String getMonitoringLink() {
        return monitoringLink;
    }

    public void setMonitoringLink(String monitoringLink) {
        this.monitoringLink = monitoringLink;
    }

    public String getInspectionLink() {
        return inspectionLink;
    }

    public void setInspectionLink(String inspectionLink) {
        this.inspectionLink = inspectionLink;
    }

    public int getCalculatorID() {
        return calculatorID;
    }

    public void setCalculatorID(int calculatorID) {
        this.calculatorID = calculatorID;
    }

    public String getCalculatorClassName() {
        return calculatorClassName;
    }

    /**
     * The parameter is named calculatorName, but it writes calculatorClassName, the same field
     * that getCalculatorClassName returns.
     */
    public void setCalculatorClassName(String calculatorName) {
        this.calculatorClassName = calculatorName;
    }
}
