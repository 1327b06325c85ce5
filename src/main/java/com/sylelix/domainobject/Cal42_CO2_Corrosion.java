/*
 * Declares an empty public class with no fields or methods.
 */
package com.sylelix.domainobject;

public class Cal42_CO2_Corrosion {

}
