/*
 * Shows a results table of eight material rows, each with a naphtha and a gas-oil value, plus a
 * heading line holding a cut-off figure. All values come from a single serializable object that
 * the caller puts in the fragment arguments. onCreateView looks up every cell, then setFont gives
 * the headings and the row cells their FontUtils font codes. setCalculatedData then fills the
 * heading and the sixteen value cells. No state outlives onCreateView beyond the view references
 * held in the fields.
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
import com.sylelix.domainobject.Cal4_Graph_Chart_Datas;
import com.sylelix.utility.FontUtils;

public class Cal4_ChartFragment extends Fragment {

    /**
     * The Naphtha and Gasoil cells share row numbers with the row labels below, so the first row
     * of each column belongs to the first row label, and so on.
     */
    TextView txt_heading_corrosion, txt_heading_gasoil, txt_heading_naphtha, txt_FirstrowNaphtha, txt_SecondrowNaphtha,
            txt_ThirdrowNaphtha, txt_FourthrowNaphtha, txt_FifthrowNaphtha, txt_Sixthrownaphtha, txt_Seventhrownaphtha, txt_Eigthrownaphtha, txt_FirstrowGasoil, txt_SecondrowGasoil,
            txt_ThirdrowGasoil, txt_FourthrowGasoil, txt_FifthrowGasoil, txt_SixthrowGasoil, txt_SeventhrowGasoil, txt_EigthrowGasoil;
    FontUtils fontUtils;
    TextView txt_Firstrowlabel, txt_Secondrowlabel, txt_Thirdrowlabel, txt_Fourthrowlabel, txt_Fifthrowlabel,
            txt_Sixthrowlabel, txt_Seventhrowlabel, txt_Eigthrowlabel, txt_main_heading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cal4_chartfragment, container, false);
        // FontUtils is fetched with the application context, so the instance does not hold on to
        // this activity.
        fontUtils = FontUtils.getInstance(getActivity().getApplicationContext());

        txt_main_heading = (TextView) view.findViewById(R.id.txt_main_heading);
        txt_heading_corrosion = (TextView) view.findViewById(R.id.txt_heading_corrosion);
        txt_heading_gasoil = (TextView) view.findViewById(R.id.txt_heading_gasoil);
        txt_heading_naphtha = (TextView) view.findViewById(R.id.txt_heading_naphtha);
        txt_Firstrowlabel = (TextView) view.findViewById(R.id.txt_1strowlabel);
        txt_FirstrowNaphtha = (TextView) view.findViewById(R.id.txt_1strownaphtha);
        txt_FirstrowGasoil = (TextView) view.findViewById(R.id.txt_1strowgasoil);
        txt_Secondrowlabel = (TextView) view.findViewById(R.id.txt_2ndrowlabel);
        txt_SecondrowNaphtha = (TextView) view.findViewById(R.id.txt_2ndrownaphtha);
        txt_SecondrowGasoil = (TextView) view.findViewById(R.id.txt_2ndrowgasoil);
        txt_Thirdrowlabel = (TextView) view.findViewById(R.id.txt_3rdrowlabel);
        txt_ThirdrowNaphtha = (TextView) view.findViewById(R.id.txt_3rdrownaphtha);
        txt_ThirdrowGasoil = (TextView) view.findViewById(R.id.txt_3rdrowgasoil);
        txt_Fourthrowlabel = (TextView) view.findViewById(R.id.txt_4throwlabel);
        txt_FourthrowNaphtha = (TextView) view.findViewById(R.id.txt_4thrownaphtha);
        txt_FourthrowGasoil = (TextView) view.findViewById(R.id.txt_4throwgasoil);
        txt_Fifthrowlabel = (TextView) view.findViewById(R.id.txt_5throwlabel);
        txt_FifthrowNaphtha = (TextView) view.findViewById(R.id.txt_5thrownaphtha);
        txt_FifthrowGasoil = (TextView) view.findViewById(R.id.txt_5throwgasoil);
        txt_Sixthrowlabel = (TextView) view.findViewById(R.id.txt_6throwlabel);
        txt_Sixthrownaphtha = (TextView) view.findViewById(R.id.txt_6thrownaphtha);
        txt_SixthrowGasoil = (TextView) view.findViewById(R.id.txt_6throwgasoil);
        txt_Seventhrowlabel = (TextView) view.findViewById(R.id.txt_7throwlabel);
        txt_Seventhrownaphtha = (TextView) view.findViewById(R.id.txt_7thrownaphtha);
        txt_SeventhrowGasoil = (TextView) view.findViewById(R.id.txt_7throwgasoil);
        txt_Eigthrowlabel = (TextView) view.findViewById(R.id.txt_8throwlabel);
        txt_Eigthrownaphtha = (TextView) view.findViewById(R.id.txt_8thrownaphtha);
        txt_EigthrowGasoil = (TextView) view.findViewById(R.id.txt_8throwgasoil);
        // Fonts and values are applied on each view creation, so a recreated view is styled and
        // filled again from the same arguments.
        setFont();
        setCalculatedData();
        return view;
    }

    // 103: heading font, 105: row font (FontUtils font codes)
    private void setFont() {
        fontUtils.setFont(txt_main_heading, 103);
        fontUtils.setFont(txt_heading_corrosion, 103);
        fontUtils.setFont(txt_heading_gasoil, 103);
        fontUtils.setFont(txt_heading_naphtha, 103);
        // The row label cells get only a font here. This class never sets their text.
        fontUtils.setFont(txt_Firstrowlabel, 105);
        fontUtils.setFont(txt_FirstrowNaphtha, 105);
        fontUtils.setFont(txt_FirstrowGasoil, 105);
        fontUtils.setFont(txt_Secondrowlabel, 105);
        fontUtils.setFont(txt_SecondrowNaphtha, 105);
        fontUtils.setFont(txt_SecondrowGasoil, 105);
        fontUtils.setFont(txt_Thirdrowlabel, 105);
        fontUtils.setFont(txt_ThirdrowNaphtha, 105);
        fontUtils.setFont(txt_ThirdrowGasoil, 105);
        fontUtils.setFont(txt_Fourthrowlabel, 105);
        fontUtils.setFont(txt_FourthrowNaphtha, 105);
        fontUtils.setFont(txt_FourthrowGasoil, 105);
        fontUtils.setFont(txt_Fifthrowlabel, 105);
        fontUtils.setFont(txt_FifthrowNaphtha, 105);
        fontUtils.setFont(txt_FifthrowGasoil, 105);
        fontUtils.setFont(txt_Sixthrowlabel, 105);
        fontUtils.setFont(txt_Sixthrownaphtha, 105);
        fontUtils.setFont(txt_SixthrowGasoil, 105);
        fontUtils.setFont(txt_Seventhrowlabel, 105);
        fontUtils.setFont(txt_Seventhrownaphtha, 105);
        fontUtils.setFont(txt_SeventhrowGasoil, 105);
        fontUtils.setFont(txt_Eigthrowlabel, 105);
        fontUtils.setFont(txt_Eigthrownaphtha, 105);
        fontUtils.setFont(txt_EigthrowGasoil, 105);

    }

    private void setCalculatedData() {
        // The cast holds only if the caller stored a Cal4_Graph_Chart_Datas under
        // "calculateddatas". Another Serializable type there throws ClassCastException.
        Cal4_Graph_Chart_Datas datas = (Cal4_Graph_Chart_Datas) getArguments().getSerializable("calculateddatas");
        // When the key is absent, the heading and value cells keep whatever text the layout gives
        // them.
        if (datas != null) {
            // "%.5f" rounds to five decimals in the default locale, so a cut-off of 0.1234567
            // shows as "0.12346". In locales that use a comma, it shows as "0,12346".
            txt_main_heading.setText("No Corrosion Limit, mpy         " +
                    "" + String.format("%.5f", datas.getCutOff()));

            // Appending "" turns each value into its String form, so a number never reaches
            // setText(int), which would read it as a string resource id. Row order runs CS, 1.25
            // Cr, 2.25 Cr, 5, 7, 9, 12 and then 18 Cr.
            txt_FirstrowNaphtha.setText(datas.getCS_Nap() + "");
            txt_SecondrowNaphtha.setText(datas.getCr1_25_Nap() + "");
            txt_ThirdrowNaphtha.setText(datas.getCr2_25_Nap() + "");
            txt_FourthrowNaphtha.setText(datas.getCr5_Nap() + "");
            txt_FifthrowNaphtha.setText(datas.getCr7_Nap() + "");
            txt_Sixthrownaphtha.setText(datas.getCr9_Nap() + "");
            txt_Seventhrownaphtha.setText(datas.getCr12_Nap() + "");
            txt_Eigthrownaphtha.setText(datas.getCr18_Nap() + "");
            // The gas-oil column follows the same row order as the naphtha column above, so each
            // row pairs the two values for one material.
            txt_FirstrowGasoil.setText(datas.getCS_Gas() + "");
            txt_SecondrowGasoil.setText(datas.getCr1_25_Gas() + "");
            txt_ThirdrowGasoil.setText(datas.getCr2_25_Gas() + "");
            txt_FourthrowGasoil.setText(datas.getCr5_Gas() + "");
            txt_FifthrowGasoil.setText(datas.getCr7_Gas() + "");
            txt_SixthrowGasoil.setText(datas.getCr9_Gas() + "");
            txt_SeventhrowGasoil.setText(datas.getCr12_Gas() + "");
            txt_EigthrowGasoil.setText(datas.getCr18_Gas() + "");
        }


    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
