// Stand-in for the MPAndroidChart 2.2 chart library, written for this project; holds only what the app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** What the chart reads from a line data set. */
public interface ILineDataSet {
    List<Entry> getEntries();
    String getLabel();
    int getColor();
    float getLineWidth();
    boolean isDrawCirclesEnabled();
    boolean isDrawValuesEnabled();
}
