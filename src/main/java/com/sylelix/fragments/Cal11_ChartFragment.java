/*
 * Shows an eleven-row table of precomputed values in a support Fragment. onCreateView inflates the
 * layout, binds a chart heading, an alloy heading and eleven label/data TextView pairs, and
 * applies fonts through FontUtils. It then copies eleven strings from the fragment's arguments
 * Bundle into the data views, one per row. The values are only displayed and never computed here,
 * so the fragment must be given its arguments before its view is created.
 */
package com.sylelix.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.utility.FontUtils;

public class Cal11_ChartFragment extends Fragment {
    /**
     * All the view fields below stay null until onCreateView binds them, so setFont and
     * setCalculatedData must only run after that binding.
     */
    FontUtils fontUtils;
    TextView txt_ChartHeading;

    TextView txt_AlloyHeading;

    /**
     * Only the data views of each row are written in code; the label views keep whatever text the
     * layout gives them.
     */
    TextView txt_Firstrowlabel;
    TextView txt_Firstrowdata;

    TextView txt_Secondrowlabel;
    TextView txt_Secondrowdata;

    TextView txt_Thirdrowlabel;
    TextView txt_Thirdrowdata;

    TextView txt_Fourthrowlabel;
    TextView txt_Fourthrowdata;

    TextView txt_Fifthrowlabel;
    TextView txt_Fifthrowdata;

    TextView txt_Sixthrowlabel;
    TextView txt_Sixthrowdata;

    TextView txt_Seventhrowlabel;
    TextView txt_Seventhrowdata;

    TextView txt_Eigthrowlabel;
    TextView txt_Eigthrowdata;

    TextView txt_Ninethrowlabel;
    TextView txt_Ninethrowdata;

    TextView txt_Tenthrowlabel;
    TextView txt_Tenthrowdata;

    TextView txt_Eleventhrowlabel;
    TextView txt_Eleventhrowdata;

    /**
     * The layout is inflated with attachToRoot false because the fragment framework attaches the
     * returned view to the container itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.cal11_chartfragment,container,false);

        // The font helper is fetched from the current context, so it has to be obtained before
        // setFont uses it.
        fontUtils=FontUtils.getInstance(getContext());

        txt_ChartHeading=(TextView) view.findViewById(R.id.txt_chart_heading);

        txt_AlloyHeading=(TextView) view.findViewById(R.id.txt_alloy);

        txt_Firstrowlabel=(TextView) view.findViewById(R.id.txt_1strowlabel);
        txt_Firstrowdata=(TextView) view.findViewById(R.id.txt_1strowdata);

        txt_Secondrowlabel=(TextView) view.findViewById(R.id.txt_2ndrowlabel);
        txt_Secondrowdata=(TextView) view.findViewById(R.id.txt_2ndrowdata);

        txt_Thirdrowlabel=(TextView) view.findViewById(R.id.txt_3rdrowlabel);
        txt_Thirdrowdata=(TextView) view.findViewById(R.id.txt_3rdrowdata);

        txt_Fourthrowlabel=(TextView) view.findViewById(R.id.txt_4throwlabel);
        txt_Fourthrowdata=(TextView) view.findViewById(R.id.txt_4throwdata);

        txt_Fifthrowlabel=(TextView) view.findViewById(R.id.txt_5throwlabel);
        txt_Fifthrowdata=(TextView) view.findViewById(R.id.txt_5throwdata);

        txt_Sixthrowlabel=(TextView) view.findViewById(R.id.txt_6throwlabel);
        txt_Sixthrowdata=(TextView) view.findViewById(R.id.txt_6throwdata);

        txt_Seventhrowlabel=(TextView) view.findViewById(R.id.txt_7throwlabel);
        txt_Seventhrowdata=(TextView) view.findViewById(R.id.txt_7throwdata);

        txt_Eigthrowlabel=(TextView) view.findViewById(R.id.txt_8throwlabel);
        txt_Eigthrowdata=(TextView) view.findViewById(R.id.txt_8throwdata);

        txt_Ninethrowlabel=(TextView) view.findViewById(R.id.txt_9throwlabel);
        txt_Ninethrowdata=(TextView) view.findViewById(R.id.txt_9throwdata);

        txt_Tenthrowlabel=(TextView) view.findViewById(R.id.txt_10throwlabel);
        txt_Tenthrowdata=(TextView) view.findViewById(R.id.txt_10throwdata);

        txt_Eleventhrowlabel=(TextView) view.findViewById(R.id.txt_11throwlabel);
        txt_Eleventhrowdata=(TextView) view.findViewById(R.id.txt_11throwdata);

        // Binding comes first, then fonts, then data, because both later calls dereference the
        // view fields set above and would throw on null.
        setFont();

        setCalculatedData();
        return view;
    }

    /**
     * The two headings get style code 103 and all 22 row views get 105; what each code means is
     * decided inside FontUtils.
     */
    private void setFont() {
        fontUtils.setFont(txt_ChartHeading, 103);
        fontUtils.setFont(txt_AlloyHeading, 103);

        fontUtils.setFont(txt_Firstrowlabel,105);
        fontUtils.setFont(txt_Firstrowdata,105);

        fontUtils.setFont(txt_Secondrowlabel,105);
        fontUtils.setFont(txt_Secondrowdata,105);

        fontUtils.setFont(txt_Thirdrowlabel,105);
        fontUtils.setFont(txt_Thirdrowdata,105);

        fontUtils.setFont(txt_Fourthrowlabel,105);
        fontUtils.setFont(txt_Fourthrowdata,105);

        fontUtils.setFont(txt_Fifthrowlabel,105);
        fontUtils.setFont(txt_Fifthrowdata,105);

        fontUtils.setFont(txt_Sixthrowlabel,105);
        fontUtils.setFont(txt_Sixthrowdata,105);

        fontUtils.setFont(txt_Seventhrowlabel,105);
        fontUtils.setFont(txt_Seventhrowdata,105);

        fontUtils.setFont(txt_Eigthrowlabel,105);
        fontUtils.setFont(txt_Eigthrowdata,105);

        fontUtils.setFont(txt_Ninethrowlabel,105);
        fontUtils.setFont(txt_Ninethrowdata,105);

        fontUtils.setFont(txt_Tenthrowlabel,105);
        fontUtils.setFont(txt_Tenthrowdata,105);

        fontUtils.setFont(txt_Eleventhrowlabel,105);
        fontUtils.setFont(txt_Eleventhrowdata,105);
    }
    /**
     * Key to row mapping: mCarbonValue fills row 1, then m1Cr, m2Cr, m5Cr, m7Cr, m9Cr and m12Cr
     * fill rows 2 to 7, followed by m304SS, m309SS, mHK40 and m800H for rows 8 to 11.
     */
    private void setCalculatedData() {
        // getArguments returns null if the fragment was created without setArguments, and the
        // first getString call below would then throw a NullPointerException.
        Bundle b=getArguments();

        // Bundle.getString returns null for a missing key, and TextView shows a null text as
        // empty, so a missing value leaves its row blank instead of failing.
        String mCarbonValue=b.getString("mCarbonValue");
        String m1Cr=b.getString("m1Cr");
        String m2Cr=b.getString("m2Cr");
        String m5Cr=b.getString("m5Cr");
        String m7Cr=b.getString("m7Cr");
        String m9Cr=b.getString("m9Cr");
        String m12Cr=b.getString("m12Cr");
        String m304SS=b.getString("m304SS");
        String m309SS=b.getString("m309SS");
        String mHK40=b.getString("mHK40");
        String m800H=b.getString("m800H");

        txt_Firstrowdata.setText(mCarbonValue);
        txt_Secondrowdata.setText(m1Cr);
        txt_Thirdrowdata.setText(m2Cr);
        txt_Fourthrowdata.setText(m5Cr);
        txt_Fifthrowdata.setText(m7Cr);
        txt_Sixthrowdata.setText(m9Cr);
        txt_Seventhrowdata.setText(m12Cr);
        txt_Eigthrowdata.setText(m304SS);
        txt_Ninethrowdata.setText(m309SS);
        txt_Tenthrowdata.setText(mHK40);
        txt_Eleventhrowdata.setText(m800H);

    }

    /**
     * Only delegates to the superclass; all setup happens in onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
