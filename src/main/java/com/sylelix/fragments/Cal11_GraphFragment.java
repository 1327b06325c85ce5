/*
 * Draws a line chart of eleven fixed value series, one per alloy label, against a shared row of x
 * labels. onCreateView inflates the layout and builds the chart data from getXAxisValues and
 * getDataSet. It then styles the headings, legend and axes with one asset typeface. getDataSet
 * holds the numbers as lists and hands each one to setValues, which turns it into entries and
 * appends a styled set from getLineDataSet to the shared dataSets field. getComplexity builds a
 * separate four-set chart data object from text assets.
 */
package com.sylelix.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.FileUtils;
import com.sylelix.R;
import com.sylelix.utility.VerticalTextView;

import java.util.ArrayList;

public class Cal11_GraphFragment extends Fragment {

    /**
     * The chart heading and bottom axis heading, together with the vertical left heading below,
     * are looked up in onCreateView and given the same asset typeface as the legend.
     */
    TextView txt_ChartHeading, txt_XaxisHeading;
    VerticalTextView txt_YaxisHeading;

    /* MPAndroid Chart View */
    private LineChart mChart;
    /**
     * Filled by setValues and returned by getDataSet, which starts it afresh, so a recreated view
     * gets the eleven sets once.
     */
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();

    /**
     * Needs an attached fragment, since getActivity and getContext supply the font asset here and
     * the colour resources in getDataSet. The chart is filled before the view is returned, so no
     * later lifecycle step adds data.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.cal11_graphfragment,container,false);

        txt_ChartHeading = (TextView) v.findViewById(R.id.txt_chart_heading);
        txt_YaxisHeading = (VerticalTextView) v.findViewById(R.id.txt_verticalleftheading);
        txt_XaxisHeading = (TextView) v.findViewById(R.id.txt_bottomheading);

        mChart = (LineChart)v.findViewById(R.id.lineChart1);
        mChart.setDescription("");
        mChart.setDrawGridBackground(false);

        // The x labels and the sets must line up. setValues places a series' n-th value at index
        // n, and the longest series (the eleventh, 24 values) ends at index 24, the last of the 25
        // labels, so a longer series would run past the labels.
        LineData data = new LineData(getXAxisValues(), getDataSet());
        mChart.setData(data);
        mChart.animateX(1000);
        mChart.setPinchZoom(true);

        // One typeface object is shared by the three headings and the legend, so the font file is
        // read once per view creation.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(),"GothamHTF-Medium.otf");

        txt_ChartHeading.setTypeface(tf);
        txt_YaxisHeading.setTypeface(tf);
        txt_XaxisHeading.setTypeface(tf);

        Legend l = mChart.getLegend();

        // The legend is anchored inside the chart on the left, then shifted 40 along x and 8 along
        // y. The LINE form draws each key as a short line, matching the plotted style.
        l.setPosition(Legend.LegendPosition.LEFT_OF_CHART_INSIDE);
        l.setXOffset(40f);
        l.setYOffset(8f);
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(tf);

        YAxis leftAxis = mChart.getAxisLeft();
        // Fixing the lower bound at 0 keeps the axis from starting at the smallest plotted value,
        // which is 0.1 in most of the later series.
        leftAxis.setAxisMinValue(0f);
        leftAxis.removeAllLimitLines(); // reset all limit lines to avoid overlapping lines

        XAxis xAxis = mChart.getXAxis();
        // Labels go under the plot. With the right axis disabled below, the left axis starting at
        // 0 is the only value axis.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setEnabled(false);

        return v;
    }

    // create a data object with values
    protected LineData getComplexity() {

        // Reads four series from text assets through FileUtils.loadEntriesFromAssets. Each is
        // styled without circles, at width 2.5, with the first four VORDIPLOM_COLORS, and paired
        // with x labels from generateXVals(0, 3). It works on its own local list, not on the
        // dataSets field.
        ArrayList<ILineDataSet> sets = new ArrayList<>();
        LineDataSet ds1 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "n.txt"), "Carbon Steel");
        LineDataSet ds2 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "nlogn.txt"), "O(nlogn)");
        LineDataSet ds3 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "square.txt"), "O(n\u00b2)");
        LineDataSet ds4 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "three.txt"), "O(n\u00b3)");

        ds1.setDrawCircles(false);
        ds2.setDrawCircles(false);
        ds3.setDrawCircles(false);
        ds4.setDrawCircles(false);

        ds1.setColor(ColorTemplate.VORDIPLOM_COLORS[0]);
        ds2.setColor(ColorTemplate.VORDIPLOM_COLORS[1]);
        ds3.setColor(ColorTemplate.VORDIPLOM_COLORS[2]);
        ds4.setColor(ColorTemplate.VORDIPLOM_COLORS[3]);

        ds1.setLineWidth(2.5f);
        ds2.setLineWidth(2.5f);
        ds3.setLineWidth(2.5f);
        ds4.setLineWidth(2.5f);

        sets.add(ds1);
        sets.add(ds2);
        sets.add(ds3);
        sets.add(ds4);

        LineData d = new LineData(ChartData.generateXVals(0, 3), sets);
        return d;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Returns 25 labels: "0" at index 0, then 950 to 2100 in steps of 50 at indices 1 to 24, so
     * index k ≥ 1 reads as 950 + 50·(k−1). Because setValues starts every series at index 1, no
     * series has a point under "0"; mcarbon's six values, for example, sit under 950 to 1200.
     */
    private ArrayList<String> getXAxisValues() {
        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("0");
        xAxis.add("950");
        xAxis.add("1000");
        xAxis.add("1050");
        xAxis.add("1100");
        xAxis.add("1150");
        xAxis.add("1200");
        xAxis.add("1250");
        xAxis.add("1300");
        xAxis.add("1350");
        xAxis.add("1400");
        xAxis.add("1450");
        xAxis.add("1500");
        xAxis.add("1550");
        xAxis.add("1600");
        xAxis.add("1650");
        xAxis.add("1700");
        xAxis.add("1750");
        xAxis.add("1800");
        xAxis.add("1850");
        xAxis.add("1900");
        xAxis.add("1950");
        xAxis.add("2000");
        xAxis.add("2050");
        xAxis.add("2100");
        return xAxis;
    }

    private ArrayList<ILineDataSet> getDataSet() {
        // The fresh list must be assigned before the first setValues call below, because each call
        // appends to whatever list the field holds at that moment.
        dataSets = new ArrayList<>();
        ArrayList<Entry> valueSet1 = new ArrayList<>();
        ArrayList<Entry> valueSet2 = new ArrayList<>();
        ArrayList<Entry> valueSet3 = new ArrayList<>();

        // Each list holds one series' values in x order. The lengths differ, from 6 for mcarbon up
        // to 24 for m11th, so shorter lines stop earlier: mcarbon ends at index 6 (1200), m9th at
        // index 21 (1950), and m11th at index 24 (2100).
        ArrayList<Float> mcarbon=new ArrayList<>();
        mcarbon.add(2.62f);
        mcarbon.add(3.92f);
        mcarbon.add(6.37f);
        mcarbon.add(11.68f);
        mcarbon.add(25.7f);
        mcarbon.add(64.58f);

        ArrayList<Float>m2nd=new ArrayList<>();
        m2nd.add(1.96f);
        m2nd.add(2.72f);
        m2nd.add(4.1f);
        m2nd.add(7.23f);
        m2nd.add(16.11f);
        m2nd.add(49.1f);

        ArrayList<Float>m3rd=new ArrayList<>();
        m3rd.add(0.42f);
        m3rd.add(0.89f);
        m3rd.add(2.14f);
        m3rd.add(4.97f);
        m3rd.add(10.56f);
        m3rd.add(31.32f);

        ArrayList<Float>m4th=new ArrayList<>();
        m4th.add(0.32f);
        m4th.add(0.53f);
        m4th.add(0.89f);
        m4th.add(1.56f);
        m4th.add(2.92f);
        m4th.add(6.13f);
        m4th.add(15.11f);
        m4th.add(35.95f);

        ArrayList<Float>m5th=new ArrayList<>();
        m5th.add(0.14f);
        m5th.add(0.19f);
        m5th.add(0.28f);
        m5th.add(0.43f);
        m5th.add(0.70f);
        m5th.add(1.25f);
        m5th.add(2.52f);
        m5th.add(5.99f);
        m5th.add(16.50f);
        m5th.add(36.34f);
        m5th.add(57.49f);

        ArrayList<Float>m6th=new ArrayList<>();
        m6th.add(0.10f);
        m6th.add(0.12f);
        m6th.add(0.14f);
        m6th.add(0.18f);
        m6th.add(0.26f);
        m6th.add(0.44f);
        m6th.add(0.86f);
        m6th.add(1.89f);
        m6th.add(4.49f);
        m6th.add(10.49f);
        m6th.add(22.01f);
        m6th.add(38.88f);
        m6th.add(56.51f);
        m6th.add(68.63f);

        ArrayList<Float>m7th=new ArrayList<>();
        m7th.add(0.10f);
        m7th.add(0.10f);
        m7th.add(0.11f);
        m7th.add(0.14f);
        m7th.add(0.2f);
        m7th.add(0.34f);
        m7th.add(0.66f);
        m7th.add(1.46f);
        m7th.add(3.46f);
        m7th.add(8.08f);
        m7th.add(16.95f);
        m7th.add(29.94f);
        m7th.add(43.51f);
        m7th.add(52.85f);

        ArrayList<Float>m8th=new ArrayList<>();
        m8th.add(0.1f);
        m8th.add(0.1f);
        m8th.add(0.1f);
        m8th.add(0.1f);
        m8th.add(0.12f);
        m8th.add(0.13f);
        m8th.add(0.16f);
        m8th.add(0.19f);
        m8th.add(0.24f);
        m8th.add(0.31f);
        m8th.add(0.44f);
        m8th.add(0.67f);
        m8th.add(1.15f);
        m8th.add(2.36f);
        m8th.add(6.14f);
        m8th.add(20.31f);
        m8th.add(35.32f);

        ArrayList<Float> m9th=new ArrayList<>();
        m9th.add(0.1f);
        m9th.add(0.1f);
        m9th.add(0.1f);
        m9th.add(0.1f);
        m9th.add(0.1f);
        m9th.add(0.1f);
        m9th.add(0.1f);
        m9th.add(0.1f);
        m9th.add(0.19f);
        m9th.add(0.29f);
        m9th.add(0.42f);
        m9th.add(0.56f);
        m9th.add(0.75f);
        m9th.add(0.99f);
        m9th.add(1.31f);
        m9th.add(1.76f);
        m9th.add(2.51f);
        m9th.add(4f);
        m9th.add(8.26f);
        m9th.add(21.21f);
        m9th.add(33.16f);

        ArrayList<Float> m10th=new ArrayList<>();
        m10th.add(0.1f);
        m10th.add(0.1f);
        m10th.add(0.1f);
        m10th.add(0.1f);
        m10th.add(0.1f);
        m10th.add(0.1f);
        m10th.add(0.1f);
        m10th.add(0.1f);
        m10th.add(0.1f);
        m10th.add(0.1f);
        m10th.add(0.12f);
        m10th.add(0.15f);
        m10th.add(0.18f);
        m10th.add(0.24f);
        m10th.add(0.31f);
        m10th.add(0.42f);
        m10th.add(0.59f);
        m10th.add(0.88f);
        m10th.add(1.45f);
        m10th.add(2.76f);
        m10th.add(8.01f);
        m10th.add(29.25f);

        ArrayList<Float>m11th=new ArrayList<>();
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.1f);
        m11th.add(0.14f);
        m11th.add(0.19f);
        m11th.add(0.25f);
        m11th.add(0.32f);
        m11th.add(0.42f);
        m11th.add(0.54f);
        m11th.add(0.71f);
        m11th.add(0.96f);
        m11th.add(1.38f);
        m11th.add(2.3f);
        m11th.add(5.96f);
        m11th.add(29.12f);

        // The call order fixes the order of the sets in the chart data, and so the order of the
        // legend entries. Each colour is resolved through ContextCompat, which needs getContext to
        // be non-null, as it is while the fragment is attached.
        setValues(mcarbon,"Carbon Steel", ContextCompat.getColor(getContext(),R.color.GraphYellow));
        setValues(m2nd,"1 1/4% Cr", ContextCompat.getColor(getContext(),R.color.GraphInkBlue));
        setValues(m3rd,"2 1/4% Cr", ContextCompat.getColor(getContext(),R.color.GraphLavander));
        setValues(m4th,"5 Cr", ContextCompat.getColor(getContext(),R.color.GraphRosePink));
        setValues(m5th,"7 Cr", ContextCompat.getColor(getContext(),R.color.GraphDarkGreen));
        setValues(m6th,"9 Cr", ContextCompat.getColor(getContext(),R.color.GraphViolet));
        setValues(m7th,"12 Cr", ContextCompat.getColor(getContext(),R.color.GraphGreen));
        setValues(m8th,"304 SS", ContextCompat.getColor(getContext(),R.color.GraphBrown));
        setValues(m9th,"309 SS", ContextCompat.getColor(getContext(),R.color.GraphDarkBrown));
        setValues(m10th,"310 SS / HK", ContextCompat.getColor(getContext(),R.color.GraphGray));
        setValues(m11th,"800 H / HP", ContextCompat.getColor(getContext(),R.color.GraphDarkPink));

        return dataSets;
    }

    /**
     * Builds entries whose value is the list element and whose x index is its position plus one,
     * then appends the styled set to dataSets. For mGraphValues [2.62, 3.92] it adds value 2.62 at
     * index 1 and value 3.92 at index 2.
     */
    private void setValues(ArrayList<Float> mGraphValues, String mLabel, int mColorCode) {

        ArrayList<Entry> mSetValues = new ArrayList<>();

        // An empty list skips the loop but still appends a set, one with no entries.
        for (int i = 0; i < mGraphValues.size(); i++) {
            Entry e1 = new Entry(mGraphValues.get(i), i+1);
            mSetValues.add(e1);
        }
        dataSets.add(getLineDataSet(mSetValues,mLabel,mColorCode));
    }

    /**
     * Styles one set for this chart: line width 2.5, no point circles and no value text, so only
     * the coloured line is drawn. mColorCode is an already resolved colour int, not a resource id.
     */
    private LineDataSet getLineDataSet(ArrayList<Entry> mSetValues, String mLabel, int mColorCode) {

        LineDataSet barDataSet1 = new LineDataSet(mSetValues, mLabel);
        barDataSet1.setDrawCircles(false);
        barDataSet1.setColor(mColorCode);
        barDataSet1.setLineWidth(2.5f);
        barDataSet1.setDrawValues(false);
        return barDataSet1;
    }
}
