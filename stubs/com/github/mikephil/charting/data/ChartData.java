// Stand-in for the MPAndroidChart 2.2 chart library, written for this project; holds only what the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Base of chart data: x labels plus data sets. */
public abstract class ChartData<T> {
    protected final List<String> xVals;
    protected final List<T> dataSets;

    protected ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals != null ? xVals : new ArrayList<String>();
        this.dataSets = dataSets != null ? dataSets : new ArrayList<T>();
    }

    public List<String> getXVals() { return xVals; }
    public List<T> getDataSets() { return dataSets; }

    /** Labels "from" .. "to - 1" as strings. */
    public static List<String> generateXVals(int from, int to) {
        List<String> labels = new ArrayList<String>();
        for (int i = from; i < to; i++) labels.add(String.valueOf(i));
        return labels;
    }
}
