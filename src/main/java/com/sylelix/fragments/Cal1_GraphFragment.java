/*
 * Draws a line chart of up to seven series, each a list of numeric strings that the caller puts in
 * the fragment arguments under a fixed key. onCreateView inflates the layout and sets the heading.
 * Only when arguments exist does it pair the fixed x labels from getXAxisValues with the series
 * from getDataSet, and then style the legend and axes. getDataSet reads each list by key and hands
 * it to setValues, which parses the strings into entries and wraps them through getLineDataSet
 * into the shared dataSets list.
 */
package com.sylelix.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.sylelix.R;
import com.sylelix.utility.VerticalTextView;

import java.util.ArrayList;

public class Cal1_GraphFragment extends Fragment {
    private static final String TAG = "Cal1_GraphFragment";
    private LineChart mChart;
    TextView txt_ChartHeading;
    TextView txt_XaxisHeading;
    VerticalTextView txt_YaxisHeading;
    /**
     * Only setValues adds to this list; getDataSet starts it afresh and returns it.
     */
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.cal11_graphfragment, container, false);

        txt_ChartHeading = (TextView) view.findViewById(R.id.txt_chart_heading);
        txt_ChartHeading.setText("Sulfidation Rates");
        txt_YaxisHeading = (VerticalTextView) view.findViewById(R.id.txt_verticalleftheading);
        txt_XaxisHeading = (TextView) view.findViewById(R.id.txt_bottomheading);
        mChart = (LineChart) view.findViewById(R.id.lineChart1);
        mChart.setDescription("");
        mChart.setDrawGridBackground(false);


        // Without arguments the chart gets no data, and the typeface, legend and axis setup below
        // is skipped too, so the three headings keep their layout font.
        if (getArguments() != null) {

            // Series values sit at x indices 1 to 7, which line up with the labels "450" to "750"
            // at the same indices.
            LineData data = new LineData(getXAxisValues(), getDataSet());

            mChart.setData(data);

            mChart.animateX(1000);

            mChart.setPinchZoom(true);

            // The font comes from the activity's assets, so this needs the fragment to be attached
            // when the view is created.
            Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "GothamHTF-Medium.otf");
            txt_ChartHeading.setTypeface(tf);
            txt_YaxisHeading.setTypeface(tf);
            txt_XaxisHeading.setTypeface(tf);
            Legend legend = mChart.getLegend();
            // The legend is drawn inside the chart area on its left, shifted 40 and 8 units by the
            // two offsets below.
            legend.setPosition(Legend.LegendPosition.LEFT_OF_CHART_INSIDE);
            legend.setXOffset(40f);
            legend.setYOffset(8f);
            legend.setForm(Legend.LegendForm.LINE);
            legend.setTypeface(tf);


            YAxis leftAxis = mChart.getAxisLeft();
            // Pins the y axis floor at 0 whatever the smallest plotted value is.
            leftAxis.setAxisMinValue(0);
            leftAxis.removeAllLimitLines();
            XAxis xAxis = mChart.getXAxis();

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


            YAxis rightAxis = mChart.getAxisRight();
            // With the right axis off, only the left axis shows values.
            rightAxis.setEnabled(false);

        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * Eight labels at indices 0 to 7. A series of seven values fills indices 1 to 7. An eighth
     * value would get index 8, past the last label.
     */
    private ArrayList<String> getXAxisValues() {

        ArrayList<String> xAxis = new ArrayList<>();
        xAxis.add("0");
        xAxis.add("450");
        xAxis.add("500");
        xAxis.add("550");
        xAxis.add("600");
        xAxis.add("650");
        xAxis.add("700");
        xAxis.add("750");


        return xAxis;
    }

    private ArrayList<ILineDataSet> getDataSet() {
        // Resetting here means a second onCreateView builds a fresh list instead of adding
        // duplicate series to the one from the last call.
        dataSets = new ArrayList<>();
        // A key the sender did not set yields null, and setValues then skips that series, so the
        // legend shows only the series that were present.
        Bundle bundle = getArguments();
        ArrayList<String> mCarbonValue = bundle.getStringArrayList("mCarbonValue");
        ArrayList<String> m1_3_CR = bundle.getStringArrayList("m1_3_CR");
        ArrayList<String> m4_6_CR = bundle.getStringArrayList("m4_6_CR");
        ArrayList<String> m7Cr = bundle.getStringArrayList("m7Cr");
        ArrayList<String> m9Cr = bundle.getStringArrayList("m9Cr");
        ArrayList<String> m12Cr = bundle.getStringArrayList("m12Cr");
        ArrayList<String> m18Cr_8Ni = bundle.getStringArrayList("m18Cr_8Ni");
        // The call order sets the order of the series in the list, and so their order in the
        // legend.
        setValues(mCarbonValue, "Carbon Steel", ContextCompat.getColor(getContext(),R.color.GraphYellow));
        setValues(m1_3_CR, "1.25 - 2.25% Cr", ContextCompat.getColor(getContext(),R.color.GraphInkBlue));
        setValues(m4_6_CR, "5% Cr", ContextCompat.getColor(getContext(),R.color.GraphRosePink));
        setValues(m7Cr, "7% Cr", ContextCompat.getColor(getContext(),R.color.GraphLavander));
        setValues(m9Cr, "9% Cr", ContextCompat.getColor(getContext(),R.color.GraphDarkGreen));
        setValues(m12Cr, "12% Cr", ContextCompat.getColor(getContext(),R.color.GraphGreen));
        setValues(m18Cr_8Ni, "18% Cr - 8% Ni", ContextCompat.getColor(getContext(),R.color.GraphBrown));

        return dataSets;
    }

    // Entries start at x index 1, leaving the "0" label empty
    private void setValues(ArrayList<String> mGraphValues, String mLabel, int mColorCode) {
        // A null list adds nothing. An empty list still adds a series with no entries, so its
        // legend item appears.
        if (mGraphValues != null) {
            ArrayList<Entry> mSetValues = new ArrayList<>();
            for (int i = 0; i < mGraphValues.size(); i++) {
                // Example: ["1.2", "3.4"] gives Entry(1.2, 1) and Entry(3.4, 2). Text that is not
                // a number makes parseFloat throw NumberFormatException.
                Entry entry = new Entry(Float.parseFloat(mGraphValues.get(i)), i + 1);
                mSetValues.add(entry);
            }
            dataSets.add(getLineDataSet(mSetValues, mLabel, mColorCode));
        }
    }

    private LineDataSet getLineDataSet(ArrayList<Entry> mSetValues, String mLabel, int mColorCode) {
        // Lines are drawn without point circles or value labels, so only the 2.5-wide coloured
        // line shows for each series.
        LineDataSet barDataSet1 = new LineDataSet(mSetValues, mLabel);
        barDataSet1.setDrawCircles(false);
        barDataSet1.setColor(mColorCode);
        barDataSet1.setLineWidth(2.5f);
        barDataSet1.setDrawValues(false);

        return barDataSet1;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();
        Log.v(TAG, "onDestroy");

    }
}
