/*
 * Draws a line chart of values at the levels 450 to 850 from data passed in the fragment
 * arguments, with one line per labelled series such as Carbon Steel or 5 Cr. onCreateView inflates
 * the layout, sets the headings and a font loaded from assets, and gives the chart a LineData
 * built from the fixed x labels of getXAxisValues and the sets produced by getDataSet. getDataSet
 * reads nine Cal4_Graph_Chart_Datas objects and a "fragment" string from the arguments, picks
 * either the naphtha or the gas oil getters, and passes eight nine-value lists to setValues.
 * setValues and getLineDataSet turn each list into a styled LineDataSet and append it to the
 * shared dataSets field, so getDataSet must reset that field before those calls and return it
 * after them. The legend and axes are configured only after setData.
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
import com.sylelix.domainobject.Cal4_Graph_Chart_Datas;
import com.sylelix.utility.VerticalTextView;

import java.util.ArrayList;

/**
 * Calculation 4, Pop up graphs, Naphtha and Gas Oil graphs
 */

public class Cal4_NapthaAndGasFragment extends Fragment {

    /**
     * Assigned from the inflated layout in onCreateView, so it stays null until the view exists;
     * all chart configuration happens in that method.
     */
    private LineChart mChart;
    TextView txt_ChartHeading;
    TextView txt_XaxisHeading;
    VerticalTextView txt_YaxisHeading;
    /**
     * Shared accumulator: getDataSet replaces it with a new list, then each setValues call appends
     * one LineDataSet to it, and getDataSet returns this same list.
     */
    ArrayList<ILineDataSet> dataSets = new ArrayList<>();
    String fragmentType = "";;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain txt_chart_heading, txt_verticalleftheading, txt_bottomheading
        // and lineChart1, and the casts below throw ClassCastException if those views have other
        // types.
        View v = inflater.inflate(R.layout.cal11_graphfragment, container, false);
        txt_ChartHeading = (TextView) v.findViewById(R.id.txt_chart_heading);
        // Only the chart heading gets text here; the two axis headings keep whatever text the
        // layout gives them and only receive the font further down.
        txt_ChartHeading.setText("Corrosion Rates");
        txt_YaxisHeading = (VerticalTextView) v.findViewById(R.id.txt_verticalleftheading);
        txt_XaxisHeading = (TextView) v.findViewById(R.id.txt_bottomheading);

        // Everything set on mChart before setData only affects drawing, while the legend settings
        // further down need the data to be set first.
        mChart = (LineChart)v.findViewById(R.id.lineChart1);
        // no description text
        mChart.setDescription("");
        mChart.setDrawGridBackground(false);

        // getDataSet runs here, synchronously during view creation, so the arguments must already
        // be set. There are ten x labels but each set has only nine entries, at indexes 1 to 9, so
        // index 0 (label "0") has no point and every line starts at the "450" label.
        LineData data = new LineData(getXAxisValues(), getDataSet());
        mChart.setData(data);

        // Animates the drawing along the x axis over 1000 milliseconds.
        mChart.animateX(1000);
        // if disabled, scaling can be done on x- and y-axis separately
        mChart.setPinchZoom(true);

        // Loads the font from the app's assets each time the view is created; getActivity() is
        // used directly, which relies on the fragment being attached while onCreateView runs.
        Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "GothamHTF-Medium.otf");
        txt_ChartHeading.setTypeface(tf);
        txt_YaxisHeading.setTypeface(tf);
        txt_XaxisHeading.setTypeface(tf);

        // get the legend (only possible after setting data)
        Legend l = mChart.getLegend();
        // Puts the legend inside the chart area on the left, shifted 40 along x and 8 along y from
        // that edge, with a short line as the marker for each series.
        l.setPosition(Legend.LegendPosition.LEFT_OF_CHART_INSIDE);
        l.setXOffset(40f);
        l.setYOffset(8f);
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(tf);

        YAxis leftAxis = mChart.getAxisLeft();
        // The left axis starts at zero whatever the smallest value is; with the right axis
        // disabled below, it is the only value scale shown.
        leftAxis.setAxisMinValue(0f);

        leftAxis.removeAllLimitLines();
        XAxis xAxis = mChart.getXAxis();
        // X labels ("0", "450" … "850") are drawn under the plot.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        mChart.getAxisRight().setEnabled(false);

        return v;
    }

    /**
     * Builds four sets from text files in assets through the charting library's FileUtils, each
     * with circles off, a color taken from the VORDIPLOM_COLORS template at indexes 0 to 3 in
     * order, and line width 2.5, and pairs them with x labels from ChartData.generateXVals(0, 3).
     */
    protected LineData getComplexity() {
        ArrayList<ILineDataSet> sets = new ArrayList<ILineDataSet>();

        // Each file is read through the attached activity's asset manager, so this must run while
        // the fragment is attached.
        LineDataSet ds1 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "n.txt"), "Carbon Steel");
        LineDataSet ds2 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "nlogn.txt"), "O(nlogn)");
        LineDataSet ds3 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "square.txt"), "O(n\u00B2)");
        LineDataSet ds4 = new LineDataSet(FileUtils.loadEntriesFromAssets(getActivity().getAssets(), "three.txt"), "O(n\u00B3)");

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

    /**
     * Only forwards to the superclass; all of the view and chart setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Ten labels at x indexes 0 to 9: "0" at index 0, then 450 to 850 in steps of 50 at indexes 1
     * to 9. Their order must match the order in which data450 to data850 are read in getDataSet,
     * because setValues places list position i at x index i+1.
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
        xAxis.add("800");
        xAxis.add("850");
        return xAxis;
    }

   /**
    * Returns eight sets for the chosen branch, or an empty list when any of the nine data objects
    * is missing or when "fragment" is null or neither "naphtha" nor "gasoil", which leaves the
    * chart with no lines.
    */
   private ArrayList<ILineDataSet> getDataSet() {
       // Starting a new list here means that creating the view again rebuilds the sets instead of
       // stacking new lines on top of earlier ones.
       dataSets = new ArrayList<>();
       // The arguments must be non-null, because getString is called on them without a check.
       Bundle bundle = getArguments();
       String fragmentType = bundle.getString("fragment");
        // Keys "data450" through "data850" must hold Cal4_Graph_Chart_Datas objects: a missing key
        // yields null, and a key holding another type makes the cast throw.
        Cal4_Graph_Chart_Datas data450 = (Cal4_Graph_Chart_Datas)bundle.getSerializable("data450");
       Cal4_Graph_Chart_Datas data500 = (Cal4_Graph_Chart_Datas)bundle.getSerializable("data500");
       Cal4_Graph_Chart_Datas data550 = (Cal4_Graph_Chart_Datas)bundle.getSerializable("data550");
       Cal4_Graph_Chart_Datas data600 = (Cal4_Graph_Chart_Datas)bundle.getSerializable("data600");
       Cal4_Graph_Chart_Datas data650 = (Cal4_Graph_Chart_Datas)bundle.getSerializable("data650");
       Cal4_Graph_Chart_Datas data700 = (Cal4_Graph_Chart_Datas)bundle.getSerializable("data700");
       Cal4_Graph_Chart_Datas data750 = (Cal4_Graph_Chart_Datas)bundle.getSerializable("data750");
       Cal4_Graph_Chart_Datas data800 = (Cal4_Graph_Chart_Datas)bundle.getSerializable("data800");
       Cal4_Graph_Chart_Datas data850 = (Cal4_Graph_Chart_Datas)bundle.getSerializable("data850");
       // All nine objects are required; if even one is null both branches are skipped, so no
       // partial chart is drawn.
       if(data450 != null && data500 != null && data550 != null && data600!= null && data650!=null && data700!=null&& data750!=null &&
               data800!=null&& data850!= null) {
           // equalsIgnoreCase means "Naphtha" or "NAPHTHA" selects this branch as well.
           if(fragmentType != null && fragmentType.equalsIgnoreCase("naphtha")) {
               // Each list holds one value per level in the order 450 to 850, nine entries in all;
               // the float casts match the float value that Entry stores.
               ArrayList<Float> carbonSteel = new ArrayList<>();
               carbonSteel.add((float)data450.getCS_Nap());
               carbonSteel.add((float)data500.getCS_Nap());
               carbonSteel.add((float)data550.getCS_Nap());
               carbonSteel.add((float)data600.getCS_Nap());
               carbonSteel.add((float)data650.getCS_Nap());
               carbonSteel.add((float)data700.getCS_Nap());
               carbonSteel.add((float)data750.getCS_Nap());
               carbonSteel.add((float)data800.getCS_Nap());
               carbonSteel.add((float)data850.getCS_Nap());


               ArrayList<Float> oneCr = new ArrayList<>();
               oneCr.add((float)data450.getCr1_25_Nap());
               oneCr.add((float)data500.getCr1_25_Nap());
               oneCr.add((float)data550.getCr1_25_Nap());
               oneCr.add((float)data600.getCr1_25_Nap());
               oneCr.add((float)data650.getCr1_25_Nap());
               oneCr.add((float)data700.getCr1_25_Nap());
               oneCr.add((float)data750.getCr1_25_Nap());
               oneCr.add((float)data800.getCr1_25_Nap());
               oneCr.add((float)data850.getCr1_25_Nap());


               ArrayList<Float> twoCr = new ArrayList<>();
               twoCr.add((float)data450.getCr2_25_Nap());
               twoCr.add((float)data500.getCr2_25_Nap());
               twoCr.add((float)data550.getCr2_25_Nap());
               twoCr.add((float)data600.getCr2_25_Nap());
               twoCr.add((float)data650.getCr2_25_Nap());
               twoCr.add((float)data700.getCr2_25_Nap());
               twoCr.add((float)data750.getCr2_25_Nap());
               twoCr.add((float)data800.getCr2_25_Nap());
               twoCr.add((float)data850.getCr2_25_Nap());

               ArrayList<Float> fiveCr = new ArrayList<>();
               fiveCr.add((float)data450.getCr5_Nap());
               fiveCr.add((float)data500.getCr5_Nap());
               fiveCr.add((float)data550.getCr5_Nap());
               fiveCr.add((float)data600.getCr5_Nap());
               fiveCr.add((float)data650.getCr5_Nap());
               fiveCr.add((float)data700.getCr5_Nap());
               fiveCr.add((float)data750.getCr5_Nap());
               fiveCr.add((float)data800.getCr5_Nap());
               fiveCr.add((float)data850.getCr5_Nap());


               ArrayList<Float> sevenCr = new ArrayList<>();
               sevenCr.add((float)data450.getCr7_Nap());
               sevenCr.add((float)data500.getCr7_Nap());
               sevenCr.add((float)data550.getCr7_Nap());
               sevenCr.add((float)data600.getCr7_Nap());
               sevenCr.add((float)data650.getCr7_Nap());
               sevenCr.add((float)data700.getCr7_Nap());
               sevenCr.add((float)data750.getCr7_Nap());
               sevenCr.add((float)data800.getCr7_Nap());
               sevenCr.add((float)data850.getCr7_Nap());


               ArrayList<Float> nineCr = new ArrayList<>();
               nineCr.add((float)data450.getCr9_Nap());
               nineCr.add((float)data500.getCr9_Nap());
               nineCr.add((float)data550.getCr9_Nap());
               nineCr.add((float)data600.getCr9_Nap());
               nineCr.add((float)data650.getCr9_Nap());
               nineCr.add((float)data700.getCr9_Nap());
               nineCr.add((float)data750.getCr9_Nap());
               nineCr.add((float)data800.getCr9_Nap());
               nineCr.add((float)data850.getCr9_Nap());


               ArrayList<Float> twelthCr = new ArrayList<>();
               twelthCr.add((float)data450.getCr12_Nap());
               twelthCr.add((float)data500.getCr12_Nap());
               twelthCr.add((float)data550.getCr12_Nap());
               twelthCr.add((float)data600.getCr12_Nap());
               twelthCr.add((float)data650.getCr12_Nap());
               twelthCr.add((float)data700.getCr12_Nap());
               twelthCr.add((float)data750.getCr12_Nap());
               twelthCr.add((float)data800.getCr12_Nap());
               twelthCr.add((float)data850.getCr12_Nap());


               ArrayList<Float> eighteenCr = new ArrayList<>();
               eighteenCr.add((float)data450.getCr18_Nap());
               eighteenCr.add((float)data500.getCr18_Nap());
               eighteenCr.add((float)data550.getCr18_Nap());
               eighteenCr.add((float)data600.getCr18_Nap());
               eighteenCr.add((float)data650.getCr18_Nap());
               eighteenCr.add((float)data700.getCr18_Nap());
               eighteenCr.add((float)data750.getCr18_Nap());
               eighteenCr.add((float)data800.getCr18_Nap());
               eighteenCr.add((float)data850.getCr18_Nap());

               // The order of these calls sets the order of the sets in dataSets and so in the
               // legend; each call pairs a label with a color resource resolved through
               // ContextCompat.
               setValues(carbonSteel,"Carbon Steel", ContextCompat.getColor(getContext(), R.color.GraphYellow));
               setValues(oneCr,"1 1/4 Cr", ContextCompat.getColor(getContext(), R.color.GraphInkBlue));
               setValues(twoCr,"2 1/4 Cr", ContextCompat.getColor(getContext(), R.color.GraphLavander));
               setValues(fiveCr,"5 Cr", ContextCompat.getColor(getContext(), R.color.GraphDarkPink));
               setValues(sevenCr,"7 Cr", ContextCompat.getColor(getContext(), R.color.GraphDarkBrown));
               setValues(nineCr,"9 Cr", ContextCompat.getColor(getContext(), R.color.GraphViolet));
               setValues(twelthCr,"12 Cr", ContextCompat.getColor(getContext(), R.color.GraphGreen));
               setValues(eighteenCr,"18 Cr", ContextCompat.getColor(getContext(), R.color.GraphBrown));
           }
           else if(fragmentType != null &&  fragmentType.equalsIgnoreCase("gasoil")) {
               ArrayList<Float> carbonSteel = new ArrayList<>();
               carbonSteel.add((float)data450.getCS_Gas());
               carbonSteel.add((float)data500.getCS_Gas());
               carbonSteel.add((float)data550.getCS_Gas());
               carbonSteel.add((float)data600.getCS_Gas());
               carbonSteel.add((float)data650.getCS_Gas());
               carbonSteel.add((float)data700.getCS_Gas());
               carbonSteel.add((float)data750.getCS_Gas());
               carbonSteel.add((float)data800.getCS_Gas());
               carbonSteel.add((float)data850.getCS_Gas());


               ArrayList<Float> oneCr = new ArrayList<>();
               oneCr.add((float)data450.getCr1_25_Gas());
               oneCr.add((float)data500.getCr1_25_Gas());
               oneCr.add((float)data550.getCr1_25_Gas());
               oneCr.add((float)data600.getCr1_25_Gas());
               oneCr.add((float)data650.getCr1_25_Gas());
               oneCr.add((float)data700.getCr1_25_Gas());
               oneCr.add((float)data750.getCr1_25_Gas());
               oneCr.add((float)data800.getCr1_25_Gas());
               oneCr.add((float)data850.getCr1_25_Gas());


               ArrayList<Float> twoCr = new ArrayList<>();
               twoCr.add((float)data450.getCr2_25_Gas());
               twoCr.add((float)data500.getCr2_25_Gas());
               twoCr.add((float)data550.getCr2_25_Gas());
               twoCr.add((float)data600.getCr2_25_Gas());
               twoCr.add((float)data650.getCr2_25_Gas());
               twoCr.add((float)data700.getCr2_25_Gas());
               twoCr.add((float)data750.getCr2_25_Gas());
               twoCr.add((float)data800.getCr2_25_Gas());
               twoCr.add((float)data850.getCr2_25_Gas());

               ArrayList<Float> fiveCr = new ArrayList<>();
               fiveCr.add((float)data450.getCr5_Gas());
               fiveCr.add((float)data500.getCr5_Gas());
               fiveCr.add((float)data550.getCr5_Gas());
               fiveCr.add((float)data600.getCr5_Gas());
               fiveCr.add((float)data650.getCr5_Gas());
               fiveCr.add((float)data700.getCr5_Gas());
               fiveCr.add((float)data750.getCr5_Gas());
               fiveCr.add((float)data800.getCr5_Gas());
               fiveCr.add((float)data850.getCr5_Gas());


               ArrayList<Float> sevenCr = new ArrayList<>();
               sevenCr.add((float)data450.getCr7_Gas());
               sevenCr.add((float)data500.getCr7_Gas());
               sevenCr.add((float)data550.getCr7_Gas());
               sevenCr.add((float)data600.getCr7_Gas());
               sevenCr.add((float)data650.getCr7_Gas());
               sevenCr.add((float)data700.getCr7_Gas());
               sevenCr.add((float)data750.getCr7_Gas());
               sevenCr.add((float)data800.getCr7_Gas());
               sevenCr.add((float)data850.getCr7_Gas());


               ArrayList<Float> nineCr = new ArrayList<>();
               nineCr.add((float)data450.getCr9_Gas());
               nineCr.add((float)data500.getCr9_Gas());
               nineCr.add((float)data550.getCr9_Gas());
               nineCr.add((float)data600.getCr9_Gas());
               nineCr.add((float)data650.getCr9_Gas());
               nineCr.add((float)data700.getCr9_Gas());
               nineCr.add((float)data750.getCr9_Gas());
               nineCr.add((float)data800.getCr9_Gas());
               nineCr.add((float)data850.getCr9_Gas());


               ArrayList<Float> twelthCr = new ArrayList<>();
               twelthCr.add((float)data450.getCr12_Gas());
               twelthCr.add((float)data500.getCr12_Gas());
               twelthCr.add((float)data550.getCr12_Gas());
               twelthCr.add((float)data600.getCr12_Gas());
               twelthCr.add((float)data650.getCr12_Gas());
               twelthCr.add((float)data700.getCr12_Gas());
               twelthCr.add((float)data750.getCr12_Gas());
               twelthCr.add((float)data800.getCr12_Gas());
               twelthCr.add((float)data850.getCr12_Gas());


               ArrayList<Float> eighteenCr = new ArrayList<>();
               eighteenCr.add((float)data450.getCr18_Gas());
               eighteenCr.add((float)data500.getCr18_Gas());
               eighteenCr.add((float)data550.getCr18_Gas());
               eighteenCr.add((float)data600.getCr18_Gas());
               eighteenCr.add((float)data650.getCr18_Gas());
               eighteenCr.add((float)data700.getCr18_Gas());
               eighteenCr.add((float)data750.getCr18_Gas());
               eighteenCr.add((float)data800.getCr18_Gas());
               eighteenCr.add((float)data850.getCr18_Gas());

               // Same colors as the naphtha branch, so a series keeps its color when the mode
               // changes.
               setValues(carbonSteel,"Carbon Steel", ContextCompat.getColor(getContext(), R.color.GraphYellow));
               setValues(oneCr,"1 1/4 Cr", ContextCompat.getColor(getContext(), R.color.GraphInkBlue));
               setValues(twoCr,"2 1/4 Cr", ContextCompat.getColor(getContext(), R.color.GraphLavander));
               setValues(fiveCr,"5 Cr", ContextCompat.getColor(getContext(), R.color.GraphDarkPink));
               setValues(sevenCr,"7 Cr", ContextCompat.getColor(getContext(), R.color.GraphDarkBrown));
               setValues(nineCr,"9 Cr", ContextCompat.getColor(getContext(), R.color.GraphViolet));
               setValues(twelthCr,"12 Cr", ContextCompat.getColor(getContext(), R.color.GraphGreen));
               setValues(eighteenCr,"18 Cr", ContextCompat.getColor(getContext(), R.color.GraphBrown));

           }
       }
       // Returns the field itself; a later getDataSet call assigns a new list to the field rather
       // than clearing this one.
       return dataSets;
    }

    /**
     * Turns a value list into entries: for mGraphValues [a, b, c] it builds (a, 1), (b, 2), (c,
     * 3), so the nine-value lists from getDataSet end at x index 9, the "850" label.
     */
    private void setValues(ArrayList<Float> mGraphValues, String mLabel, int mColorCode) {
        ArrayList<Entry> mSetValues = new ArrayList<>();
        // x index starts at 1, index 0 is the "0" label
        for(int i=0;i<mGraphValues.size();i++) {
            Entry e1 = new Entry(mGraphValues.get(i), i+1);
            mSetValues.add(e1);
        }
        // This appends to the dataSets field rather than to a local list, which getDataSet starts
        // afresh. Each call adds one more line.
        dataSets.add(getLineDataSet(mSetValues, mLabel,mColorCode));
    }

    /**
     * Applies the shared style: no circles at the points, the given color, line width 2.5 and no
     * value text beside the points, so each series is identified only by its color and its legend
     * label.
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
