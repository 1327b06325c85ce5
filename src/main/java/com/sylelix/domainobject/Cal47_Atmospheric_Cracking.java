/*
 * Declares an empty public class with no fields or methods.
 */
package com.sylelix.domainobject;

public class Cal47_Atmospheric_Cracking {

}
