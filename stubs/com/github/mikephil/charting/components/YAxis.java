// Stand-in for the MPAndroidChart 2.2 chart library, written for this project; holds only what the app calls.
package com.github.mikephil.charting.components;

/** Vertical axis with an optional fixed minimum. The stand-in keeps no limit lines. */
public class YAxis extends ComponentBase {
    private float axisMinValue;
    private boolean customAxisMin;

    public void setAxisMinValue(float min) { axisMinValue = min; customAxisMin = true; }
    public boolean isAxisMinCustom() { return customAxisMin; }
    public float getAxisMinValue() { return axisMinValue; }
    public void removeAllLimitLines() { /* no limit lines are kept in the stand-in */ }
}
