/*
 * Holds the string keys for database fields, one public static final String per name, with no
 * methods or state. Each value repeats its constant's name in CamelCase; for example,
 * DAMAGELIBRARYID holds "DamageLibraryID". A key therefore has to match the stored name letter for
 * letter, including case wherever the lookup is case-sensitive.
 */
package com.sylelix.database;

/**
 *
 * This is Constant class which contains fields of Database.
 *
 */
public class DBConstant {
	/**
	 * These are compile-time constants, so the compiler copies each value into every class that
	 * reads it. After changing a value, rebuild every such class, or it keeps using the old
	 * string.
	 */
	public static final String CALCULATORDATA = "CalculatorData";
	public static final String ORIGINALPOSITION = "OriginalPosition";
	public static final String SORTPOSITION = "SortPosition";
	public static final String DAMAGELIBRARYID = "DamageLibraryID";
	public static final String DAMAGEMECHANISMLIST = "DamageMechanismList";
	public static final String SHOWCHART = "ShowChart";	
	public static final String TYPEID = "TypeID";
	public static final String REFNO = "RefNo";
	public static final String DAMAGE = "Damage";
	public static final String MONITORINGLINK = "MonitoringLink";
	public static final String INSPECTIONLINK = "InspectionLink";
	public static final String ALLOYDESCRIPTION = "AlloyDescription";
	public static final String THINNINGTYPE = "ThinningType";	
	public static final String DAMAGETYPEID = "DamageTypeID";
	public static final String DAMAGEMECHANISMNAME = "DamageMechanismName";
	public static final String SECONDARYDAMAGETYPE = "SecondaryDamageType";
	public static final String DAMAGETYPE = "DamageType";
	public static final String CALCULATOR = "Calculator";
	public static final String CALCULATORHELPLINK = "CalculatorHelpLink";
	public static final String CALCULATORCLASSNAME = "CalculatorClassName";
	public static final String MATERIALID = "MaterialID";
	public static final String CORROSIONID = "CorrosionID";
	public static final String CHARTPDFLINK = "ChartPDFLink";
	public static final String ALLOYCATEGORY = "AlloyCategory";
	public static final String FROMOPERATINGTEMPERATURE = "FromOperatingTemperature";
	public static final String TOOPERATINGTEMPERATURE = "ToOperatingTemperature";
	public static final String PHOTOPDFLINK = "PhotoPDFLink";
	public static final String PHOTO = "Photo";
	public static final String CALCULATORID = "CalculatorID";
	public static final String INSPECTION = "Inspection";
	public static final String CORROSIONNAME = "CorrosionName";
	public static final String UNITNAME = "UnitName";
	public static final String CALCULATORNAME = "CalculatorName";
	
	
}
