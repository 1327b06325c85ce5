/*
 * Declares an empty class with no fields or methods.
 */
package com.sylelix.calculator;

public class Calculator42_CO2_Corrosion {
}
