// Stand-in for the MPAndroidChart 2.2 chart library, written for this project; holds only what the app calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/** X labels and the line data sets drawn over them. */
public class LineData extends ChartData<ILineDataSet> {
    public LineData(List<String> xVals, List<ILineDataSet> dataSets) { super(xVals, dataSets); }
}
