package com.sylelix.calculator;

/**
 * Contract for calculator screens. Calculator5_PTA_SSC calls initializeUI, prePopulateValues, then
 * retainValues from onCreate, in that order.
 */
public interface UIMethods {
    /**
     * prepopulate the values in edittext and set adapter to the spinner
     */
    void prePopulateValues();

    /**
     * save the values in db
     */
    void saveData();

    /**
     * method to call on click event and display calculator output
     */
    void calculateOutput();

    /**
     * retrieve the values form db and set it to the corresponding view like edittext
     * spinner
     */
    void retainValues();

    /**
     * intializing all the view and its ui
     */
    void initializeUI();
}
