/*
 * Shows a heading, a multi value and seven label/data rows, and fills the data cells from the
 * fragment's arguments. onCreateView looks up every text view, then setFont styles them through
 * the shared FontUtils instance and setCalculatedData copies eight argument strings into them.
 * Both of those calls depend on the lookups having run first.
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

public class Cal1_ChartFragment extends Fragment{

    /**
     * Set in onCreateView from FontUtils.getInstance before setFont uses it.
     */
    FontUtils fontUtils;
    /**
     * Row views come in label/data pairs. Only the data views and txt_Multi get text from code;
     * the labels and headings keep whatever the layout gives them.
     */
    TextView txt_ChartHeading,txt_Multi,txt_AlloyHeading,txt_Firstrowlabel,txt_Firstrowdata;

    TextView txt_Secondrowlabel,txt_Secondrowdata;
    TextView txt_Thirdrowlabel,txt_Thirdrowdata;
    TextView txt_Fourthrowlabel,txt_Fourthrowdata;
    TextView txt_Fifthrowlabel,txt_Fifthrowdata;
    TextView txt_Sixthrowlabel,txt_Sixthrowdata;
    TextView txt_Seventhrowlabel,txt_Seventhrowdata;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.cal1_chartfragment,container,false);
        fontUtils = FontUtils.getInstance(getContext());

        txt_ChartHeading = (TextView) view.findViewById(R.id.txt_chart_heading);
        txt_Multi = (TextView) view.findViewById(R.id.txt_multi);
        txt_AlloyHeading = (TextView) view.findViewById(R.id.txt_alloy);
        txt_Firstrowlabel = (TextView) view.findViewById(R.id.txt_1strowlabel);
        txt_Firstrowdata = (TextView) view.findViewById(R.id.txt_1strowdata);

        txt_Secondrowlabel = (TextView) view.findViewById(R.id.txt_2ndrowlabel);
        txt_Secondrowdata = (TextView) view.findViewById(R.id.txt_2ndrowdata);
        txt_Thirdrowlabel = (TextView) view.findViewById(R.id.txt_3rdrowlabel);
        txt_Thirdrowdata = (TextView) view.findViewById(R.id.txt_3rdrowdata);
        txt_Fourthrowlabel = (TextView) view.findViewById(R.id.txt_4throwlabel);
        txt_Fourthrowdata = (TextView) view.findViewById(R.id.txt_4throwdata);
        txt_Fifthrowlabel = (TextView) view.findViewById(R.id.txt_5throwlabel);
        txt_Fifthrowdata = (TextView) view.findViewById(R.id.txt_5throwdata);
        txt_Sixthrowlabel = (TextView) view.findViewById(R.id.txt_6throwlabel);
        txt_Sixthrowdata = (TextView) view.findViewById(R.id.txt_6throwdata);
        txt_Seventhrowlabel = (TextView) view.findViewById(R.id.txt_7throwlabel);
        txt_Seventhrowdata = (TextView) view.findViewById(R.id.txt_7throwdata);

        // Both calls read the fields assigned above, so they must stay after the lookups.
        setFont();
        setCalculatedData();

        return view;
    }

    // font codes as understood by FontUtils: 103 for headings, 105 for rows
    private void setFont() {

        fontUtils.setFont(txt_ChartHeading, 103);
        fontUtils.setFont(txt_Multi, 105);

        fontUtils.setFont(txt_AlloyHeading, 103);
        fontUtils.setFont(txt_Firstrowlabel, 105);
        fontUtils.setFont(txt_Firstrowdata, 105);

        fontUtils.setFont(txt_Secondrowlabel, 105);
        fontUtils.setFont(txt_Secondrowdata, 105);

        fontUtils.setFont(txt_Thirdrowlabel, 105);
        fontUtils.setFont(txt_Thirdrowdata, 105);

        fontUtils.setFont(txt_Fourthrowlabel, 105);
        fontUtils.setFont(txt_Fourthrowdata, 105);

        fontUtils.setFont(txt_Fifthrowlabel, 105);
        fontUtils.setFont(txt_Fifthrowdata, 105);

        fontUtils.setFont(txt_Sixthrowlabel, 105);
        fontUtils.setFont(txt_Sixthrowdata, 105);

        fontUtils.setFont(txt_Seventhrowlabel, 105);
        fontUtils.setFont(txt_Seventhrowdata, 105);

    }

    /**
     * Needs an arguments Bundle set before the view is created; with none, getArguments returns
     * null and the first getString call throws. A missing key only yields null from getString.
     */
    private void setCalculatedData() {

        Bundle b = getArguments();

        // Keys map to rows in order: mCarbonValue to row 1, and m1_3_CR, m4_6_CR, m7Cr, m9Cr and
        // m12Cr to rows 2 to 6. The key m18Cr_8Ni, held as m18Cr, goes to row 7.
        String mMulti = b.getString("multi");
        String mCarbonValue = b.getString("mCarbonValue");
        String m1_3_CR = b.getString("m1_3_CR");
        String m4_6_CR = b.getString("m4_6_CR");
        String m7Cr = b.getString("m7Cr");
        String m9Cr = b.getString("m9Cr");
        String m12Cr = b.getString("m12Cr");
        String m18Cr = b.getString("m18Cr_8Ni");

        txt_Multi.setText(mMulti);
        txt_Firstrowdata.setText(mCarbonValue);
        txt_Secondrowdata.setText(m1_3_CR);
        txt_Thirdrowdata.setText(m4_6_CR);
        txt_Fourthrowdata.setText(m7Cr);
        txt_Fifthrowdata.setText(m9Cr);
        txt_Sixthrowdata.setText(m12Cr);
        txt_Seventhrowdata.setText(m18Cr);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


}
