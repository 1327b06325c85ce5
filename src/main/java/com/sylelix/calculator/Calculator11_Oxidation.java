/*
 * Collects a material of construction from a spinner and an operating temperature, checks the
 * temperature against the range carried by the DamageLibraryResult in the intent, and computes
 * eleven two-decimal values from per-material curve fits into a Bundle. The Bundle is shown by a
 * chart fragment, or by a graph that is inline in portrait and a dialog otherwise. Inputs go to
 * the database as Gson JSON when calculating and are blanked on reset; onCreate reloads them, then
 * falls back to the intent's home values. The curve methods read the shared mTempInt, so
 * calculateOutput must set it before calling them.
 */
package com.sylelix.calculator;

import android.content.res.Configuration;
import android.database.SQLException;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylelix.R;
import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.Cal11_Oxidation;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.fragments.Cal11_ChartFragment;
import com.sylelix.fragments.Cal11_GraphFragment;
import com.sylelix.fragments.Graph_Dialog_Fragment;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

/******************************************
 * class name   : Calculator11_Oxidation
 * Purpose      : To calculate the oxidation damage plots
 ******************************************/

public class Calculator11_Oxidation extends Calculator implements View.OnClickListener, UIMethods {
    String TAG = Calculator11_Oxidation.class.getName();

    /**
     * Set by replaceFragments to whether its last call chose the chart, and saved under
     * "chart_visible".
     */
    private boolean isChartVisible = false;
    Util util;
    FontUtils fontUtils;
    Spinner spMoc;
    EditText et_OperatingTemp;
    RelativeLayout rl_mainlayout;
    ImageView img_reset, img_mainhelp, imghelp_moc, imghelp_temp, calculate, img_back;
    String mTemp, mMoc;
    /**
     * Filled in prePopulateValues; spinner position i + 1 maps to index i here, and position 0
     * counts as no material chosen.
     */
    String[] MOC_OXIDATION;
    /**
     * Parsed temperature shared by all the curve methods; calculateOutput resets it to 0 and sets
     * it before any of them run.
     */
    int mTempInt = 0;
    DamageLibraryResult damagelibrary;
    /**
     * Last successful results; reused by the chart tab and openChart, and saved and restored
     * across recreation.
     */
    Bundle bundle;
    /**
     * Read once in initializeUI; replaceFragments uses it to choose between the inline graph and
     * the dialog.
     */
    int orientation;
    TextView txt_Chart, txt_Graph, txt_title, txt_581Calculator, txt_Reset, txt_Moc, txt_Temp, txt_Circle_Moc,
            txt_Circle_Temp;
    ScrollView scrollview;

    private RelativeLayout rl;

    Graph_Dialog_Fragment graph_dialog_fragment;
    DBConfiguration dbconfiguration;
    String selected_moc, home_temp;
    /**
     * The value of currentVisibleState, saved under "fragment_visible" so onCreate can replay the
     * chart or graph.
     */
    private static  final int NOTHING_VISIBLE = 100, CHART_VISIBLE = 101, GRAPH_VISIBLE = 102;
    private int currentVisibleState = NOTHING_VISIBLE;


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the main help popup is flagged for restore; it is closed here and reopened by
        // onCreate after recreation.
        if (util.isPopUpVisible() && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL11_OXIDATION_MAINHELP)) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }
        outState.putInt("fragment_visible", currentVisibleState);
        outState.putBundle("bundle", bundle);
        outState.putBoolean("chart_visible", isChartVisible);
        super.onSaveInstanceState(outState);
    }




    @Override
    protected void onResume() {
        super.onResume();
        // Moves focus to the main layout each time the screen resumes.
        rl_mainlayout.requestFocus();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal11_oxidation);
        // The extras must hold the damage library entry before initializeUI runs, because the
        // title lookup there reads its calculator ID.
        damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");
        initializeUI();
        prePopulateValues();

        try {
            // Runs after the adapter is set, because it selects a spinner position; any failure is
            // printed and the screen opens with whatever inputs were set.
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The home temperature from the intent is used only when no stored temperature was
        // restored.
        if (et_OperatingTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            et_OperatingTemp.setText(home_temp);
        }
        // Spaces are stripped from each array entry before a case-insensitive match, so an entry
        // "A B" matches "ab"; the hit is selected at i + 1 because of the spinner's offset.
        if (spMoc.getSelectedItemPosition() <= 0) {

            for (int i = 0; i < MOC_OXIDATION.length; i++) {
                String temp = MOC_OXIDATION[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection(i + 1);
                    break;
                }
            }
        }
        if (savedInstanceState != null) {
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {
                Handler handler = new Handler();
                // Posted on the main-thread Handler, so it runs after onCreate has returned rather
                // than during it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL11_OXIDATION_MAINHELP, true, getApplicationContext());
                    }
                }, 100);

            }


            // If the key is absent, getInt returns 0, which matches none of the three states, so
            // nothing is replayed.
            currentVisibleState = savedInstanceState.getInt("fragment_visible");

            if (currentVisibleState != NOTHING_VISIBLE) {

                bundle = savedInstanceState.getBundle("bundle");

                if (currentVisibleState == CHART_VISIBLE) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replaceFragments(true, bundle);
                            mScrollPosition();

                        }
                    }, 100);



                } else if (currentVisibleState == GRAPH_VISIBLE) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The graph path ignores the Bundle, so null is passed here.
                            replaceFragments(false, null);
                            mScrollPosition();

                        }
                    }, 100);


                }
            }
        }

    }

    private boolean isFragmentVisible() {
        // INVISIBLE and GONE both count as not visible.
        if (rl.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void initializeUI() {

        dbconfiguration = new DBConfiguration(getApplicationContext());
        util = new Util();
        fontUtils = FontUtils.getInstance(this);
        orientation = getResources().getConfiguration().orientation;
        rl = (RelativeLayout) findViewById(R.id.rl_base);
        // The results container starts GONE; it is shown by calculateOutput or replaceFragments.
        rl.setVisibility(View.GONE);
        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        spMoc = (Spinner) findViewById(R.id.sp_moc);
        et_OperatingTemp = (EditText) findViewById(R.id.et_temp);
        scrollview = (ScrollView) findViewById(R.id.scrollView);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_Moc = (TextView) findViewById(R.id.txt_moc);
        txt_Temp = (TextView) findViewById(R.id.txt_temp);
        txt_Circle_Moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_Circle_Temp = (TextView) findViewById(R.id.txt_circle_temp);
        txt_Chart = (TextView) findViewById(R.id.txt_chart);
        txt_Graph = (TextView) findViewById(R.id.txt_graph);
        txt_Chart.setOnClickListener(this);
        txt_Graph.setOnClickListener(this);

        calculate = (ImageView) findViewById(R.id.calculate);
        calculate.setOnClickListener(this);
        img_reset = (ImageView) findViewById(R.id.img_reset);


        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_reset.setOnClickListener(this);
        img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
        imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
        imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);
        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_temp.setOnClickListener(this);


        // The title comes from the database, keyed by the calculator ID; when it is null, the
        // layout's own text stays.
        String calTitle = dbconfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        if (calTitle != null) {
            txt_title.setText(calTitle);

        } else {
            Log.e(TAG, "calculator title should be null");
        }
        setFont();

    }

    private void setFont() {
        // txt_581Calculator gets one style code, the title, labels and input a second, and the two
        // circle labels a third.
        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_title, 103);
        fontUtils.setFont(txt_Reset, 103);
        fontUtils.setFont(txt_Moc, 103);
        fontUtils.setFont(txt_Temp, 103);
        fontUtils.setFont(txt_Circle_Moc, 104);
        fontUtils.setFont(txt_Circle_Temp, 104);
        fontUtils.setFont(et_OperatingTemp, 103);

    }

    @Override
    public void onClick(View v) {
        // Each clickable view registered in initializeUI maps to one case here; unknown IDs do
        // nothing.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.img_mainhelp:
                util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL11_OXIDATION_MAINHELP, true, getApplicationContext());
                break;

            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL11_OXIDATION_HELP_MOC,  false, getApplicationContext());
                break;

            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_temp, et_OperatingTemp, CalculatorHelpURL.CAL11_OXIDATION_HELP_TEMP, false, getApplicationContext());
                break;

            case R.id.calculate:
                /** save the value into the database   **/
                saveData();
                calculateOutput();

                break;
            case R.id.txt_chart:
                txt_Chart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Graph.setTextColor(Color.WHITE);
                // The Bundle may still be null if no calculation has succeeded and none was
                // restored; the chart fragment then gets null arguments.
                replaceFragments(true, bundle);
                mScrollPosition();
                break;

            case R.id.txt_graph:
                txt_Graph.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Chart.setTextColor(Color.WHITE);
                replaceFragments(false, bundle);
                mScrollPosition();
                break;
            case R.id.img_reset:
                // Views are cleared first, then both stored fields are written as empty strings.
                resetViews();
                resetDatabase();
                break;
        }

    }


    @Override
    public void prePopulateValues() {
        // Must run before any setSelection call on spMoc, since it installs the adapter that
        // defines the positions.
        MOC_OXIDATION = getResources().getStringArray(R.array.MOC_OXIDATION);
        spMoc = util.setAdapterValues(this, spMoc, MOC_OXIDATION, "Material of Construction");
    }

    @Override
    public void retainValues() {

        try {

            // retrieveDefaultValues is inherited; the stored JSON is mapped onto Cal11_Oxidation
            // by Gson.
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);
            if (jsonObject != null) {
                Gson gson = new Gson();
                Cal11_Oxidation cal11_oxidation = gson.fromJson(jsonObject.toString(), Cal11_Oxidation.class);

                if (cal11_oxidation != null) {
                    // The material is stored as a spinner position, not text. After a reset it is
                    // an empty string, and parseInt throws NumberFormatException, which this catch
                    // does not list, so it reaches the catch in onCreate and the temperature line
                    // below is skipped.
                    spMoc.setSelection(Integer.parseInt(cal11_oxidation.getmMoc()));

                    et_OperatingTemp.setText(cal11_oxidation.getmTemp());
                }
            }


        } catch (SQLException | NullPointerException | JSONException e) {
            Log.e(TAG, "" + e);
        }
    }

    private void resetDatabase() {
        // Empty strings for both fields blank the stored inputs; any failure is only printed.
        Cal11_Oxidation cal11_oxidation = new Cal11_Oxidation("", "");
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal11_oxidation);
            dbconfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void resetViews() {
        spMoc.setSelection(0);
        et_OperatingTemp.setText("");
        // The state is set to NOTHING_VISIBLE so that a later state save replays no chart or
        // graph.
        rl.setVisibility(View.GONE);
        currentVisibleState = NOTHING_VISIBLE;
    }

    @Override
    public void saveData() {
        // Stores the spinner position and the raw temperature text, so position 3 with "1000"
        // becomes the fields "3" and "1000".
        Cal11_Oxidation cal11_oxidation = new Cal11_Oxidation(String.valueOf(spMoc.getSelectedItemPosition()), et_OperatingTemp.getText().toString());
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal11_oxidation);
            dbconfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void calculateOutput() {
        mTempInt = 0;

        mMoc = spMoc.getSelectedItem().toString();
        mTemp = et_OperatingTemp.getText().toString();
        int minTemp = damagelibrary.getFromOperatingTemperature();
        int maxTemp = damagelibrary.getToOperatingTemperature();

        // Does nothing, with no message, when the temperature is empty or no material is chosen.
        if (!util.isEmptycheck(mTemp) && spMoc.getSelectedItemPosition() > 0) {
            try {
                mTempInt = Integer.parseInt(mTemp);
            } catch (NumberFormatException e) {
                Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
                // A non-integer temperature such as "950.5" fails parseInt, so the results are
                // hidden (INVISIBLE, not GONE) and no Bundle is built.
                rl.setVisibility(View.INVISIBLE);
                currentVisibleState = NOTHING_VISIBLE;
                return;
            }

            // Both bounds are inclusive, so with a range of 500 to 2000, both 500 and 2000 pass
            // and 2001 goes to the alert.
            if (((mTempInt >= minTemp) && (mTempInt <= maxTemp))) {
                // Each of the eleven values depends only on mTempInt, not on the chosen material.
                String mCarbonValue = CalculateCarbon();
                String m1Cr = m1_CR();
                String m2Cr = m2_CR();
                String m5Cr = m5_CR();
                String m7Cr = m7_CR();
                String m9Cr = m9_CR();
                String m12Cr = m12_CR();
                String m304SS = m304_SS();
                String m309SS = m309_SS();
                String mHK40 = mHK_40();
                String m800H = m800_H();
                // A new Bundle replaces the previous one only on success.
                bundle = new Bundle();
                bundle.putString("mCarbonValue", mCarbonValue);
                bundle.putString("m1Cr", m1Cr);
                bundle.putString("m2Cr", m2Cr);
                bundle.putString("m5Cr", m5Cr);
                bundle.putString("m7Cr", m7Cr);
                bundle.putString("m9Cr", m9Cr);
                bundle.putString("m12Cr", m12Cr);
                bundle.putString("m304SS", m304SS);
                bundle.putString("m309SS", m309SS);
                bundle.putString("mHK40", mHK40);
                bundle.putString("m800H", m800H);
                rl.setVisibility(View.VISIBLE);
                txt_Chart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Graph.setTextColor(Color.WHITE);
                replaceFragments(true, bundle);
                mScrollPosition();

            } else {
                Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "Temperature Value should be enter above the " + minTemp + " deg F");
                // An out-of-range value is cleared from the field, and the results are hidden.
                et_OperatingTemp.setText("");
                rl.setVisibility(View.INVISIBLE);
                currentVisibleState = NOTHING_VISIBLE;
            }
        }
    }


    /*    Calculation For Chart      */
    private String CalculateCarbon() {
        // Each curve method returns ">>40" above its upper cutoff and "0.10" below its lower one;
        // both cutoffs are inclusive of the fitted range. String.format uses the default locale,
        // so the decimal separator can differ by device.
        String Carbon;

        if (mTempInt > 1300) {
            Carbon = ">>40";
        } else if(mTempInt < 600)
        {
            Carbon = "0.10";
        }
        else {
            double d1, e1, f1;

            double G2 = -4.332694905, H2 = 5.86805E-10, I2 = 4001.017032;

            // Computes 1 / (G2 + H2·T³ + I2/T) for 600..1300. For T = 1000, the sum is -4.332695 +
            // 0.586805 + 4.001017 = 0.255127, which gives "3.92".
            d1 = Math.pow(mTempInt, 3) * H2;

            e1 = G2 + d1;

            f1 = I2 / mTempInt;

            double g1 = e1 + f1;

            double Carbonvalue = Math.pow(g1, -1);
            Carbon = String.format("%.2f", Carbonvalue);
        }
        return Carbon;
    }

    private String m1_CR() {
        String mCrValue;

        if (mTempInt > 1300) {
            mCrValue = ">>40";
        } else if(mTempInt < 800)
        {
            mCrValue = "0.10";
        }
        else {

            // The exponential of a cubic in T, for 800..1300. For T = 1000, the exponent is
            // -93.42226 + 285.01509 - 293.88595 + 103.29496 ≈ 1.00184, so the result is e^1.00184
            // ≈ "2.72".
            double a1 = -93.4222584081736, b1 = 0.285015090245837, c1 = -0.000293885951795429, d = 1.03294958617932E-07, e, f, g;

            e = mTempInt * b1;
            f = Math.pow(mTempInt, 2) * c1;
            g = Math.pow(mTempInt, 3) * d;

            double twoCrValue = a1 + e + f + g;

            double CrValue = Math.exp(twoCrValue);

            mCrValue = String.format("%.2f", CrValue);

        }
        return mCrValue;

    }

    private String m2_CR() {

        String mCrValue2;

        if (mTempInt > 1300) {
            mCrValue2 = ">>40";
        } else if(mTempInt < 800)
        {
            mCrValue2 = "0.10";
        }
        else {
            // The square of a rational function, (a2 + c2·T + e·T²) / (1 + b2·T + d1·T² + f·T³),
            // for 800..1300.
            double a2 = 0.099988793, b2 = -0.002589412, c2 = -0.000179123, d1 = 2.24385E-06, e = 8.34784E-08,
                    f = -6.49833E-10, g, h, i;

            g = mTempInt * c2;
            h = Math.pow(mTempInt, 2) * e;
            i = 1 + (mTempInt * b2) + (d1 * Math.pow(mTempInt, 2)) + (f * Math.pow(mTempInt, 3));

            double CrValue1 = (a2 + g + h) / i;

            double CrValue2 = Math.pow(CrValue1, 2);

            mCrValue2 = String.format("%.2f", CrValue2);
        }
        return mCrValue2;
    }

    private String m5_CR() {

        String mCrValue5;

        if (mTempInt > 1400) {
            mCrValue5 = ">>40";
        } else if(mTempInt < 850)
        {
            mCrValue5 = "0.10";
        }
        else {
            // A rational function in ln T, not squared or exponentiated, for 850..1400.
            double a3 = -0.016404552, b3 = -0.278430501, c3 = 0.002490166, d2 = 0.019381607, e1, f, g, h, i;
            double value = Math.pow(Math.log(mTempInt), 2);
            e1 = a3 + (Math.log(mTempInt) * c3);
            f = Math.log(mTempInt) * b3;
            g = d2 * value;
            h = 1 + f + g;

            double mainCSvalue3 = e1 / h;

            mCrValue5 = String.format("%.2f", mainCSvalue3);
        }
        return mCrValue5;

    }

    private String m7_CR() {
        String mCrValue7;

        if (mTempInt > 1500) {
            mCrValue7 = ">>40";
        } else if(mTempInt < 950)
        {
            mCrValue7 = "0.10";
        }

        else {
            // The reciprocal of a cubic in T, for 950..1500.
            double a4 = 193.84605307239, b4 = -0.4083720544108, c4 = 0.000286916166389975, d3 = -6.72206056766713E-08,
                    e2, f, g, h;
            e2 = Math.pow(mTempInt, 2) * c4;
            f = Math.pow(mTempInt, 3) * d3;
            g = a4 + (mTempInt * b4) + e2 + f;

            double mainCSvalue4 = Math.pow(g, -1);

            mCrValue7 = String.format("%.2f", mainCSvalue4);
        }

        return mCrValue7;
    }

    private String m9_CR() {
        String mCrValue9;
        if (mTempInt > 1650) {
            mCrValue9 = ">>40";
        } else if(mTempInt < 1000)
        {
            mCrValue9 = "0.10";
        }
        else {
            // The exponential of (a5 + c5·T) / (1 + b5·T + d4·T²), for 1000..1650.
            double a5 = -1.405610171, b5 = -0.001352677, c5 = 0.001115174, d4 = 4.89777E-07, t, t1, t2, t3;
            double value1 = mTempInt * b5;
            double value2 = Math.pow(mTempInt, 2) * d4;
            t = 1 + value1 + value2;
            t1 = mTempInt * c5;
            t2 = a5 + t1;

            t3 = t2 / t;
            double mainCSvalue5 = Math.exp(t3);

            mCrValue9 = String.format("%.2f", mainCSvalue5);

        }
        return mCrValue9;


    }


    private String m12_CR() {
        String mCrValue12;
        if (mTempInt > 1650) {
            mCrValue12 = ">>40";
        } else if(mTempInt < 1000)
        {
            mCrValue12 = "0.10";
        }
        else {
            // The same expression and range as m9_CR, scaled by 0.77 before rounding, so an
            // unrounded 2.00 from m9_CR gives "1.54" here.
            double a5 = -1.405610171, b5 = -0.001352677, c5 = 0.001115174, d4 = 4.89777E-07, t, t1, t2, t3;
            double value1 = mTempInt * b5;
            double value2 = Math.pow(mTempInt, 2) * d4;
            t = 1 + value1 + value2;
            t1 = mTempInt * c5;
            t2 = a5 + t1;
            t3 = t2 / t;
            double mainCSvalue6 = Math.exp(t3) * 0.77;

            mCrValue12 = String.format("%.2f", mainCSvalue6);

        }
        return mCrValue12;


    }


    private String m304_SS() {
        String mSSValue;
        if (mTempInt > 1900) {
            mSSValue = ">>40";
        } else if(mTempInt < 1149)
        {
            mSSValue = "0.10";
        }
        else {
            // The exponential of a rational function in T and T², for 1149..1900; 1148 still
            // returns "0.10".
            double a6 = -3.285887859, b6 = -0.001095587, c6 = 0.003976926, d5 = 3.00326E-07, e3 = -1.1967E-06, f1, g1, h1;
            f1 = a6 + (mTempInt * c6);
            g1 = Math.pow(mTempInt, 2) * e3;

            h1 = 1 + (mTempInt * b6) + (Math.pow(mTempInt, 2) * d5);
            double cr304value = (f1 + g1) / h1;

            double mainCSvalue7 = Math.exp(cr304value);

            mSSValue = String.format("%.2f", mainCSvalue7);

        }
        return mSSValue;
    }

    private String m309_SS() {
        String mSS309Value;
        if (mTempInt > 2050) {
            mSS309Value = ">>40";
        } else if(mTempInt < 1300)
        {
            mSS309Value = "0.10";
        }
        else {
            // A rational function in even powers only (T², T⁴, T⁶), for 1300..2050; T⁶ at 2050 is
            // about 7.4e19, well within double range.
            double a7 = -0.517483157, b7 = -7.95883E-07, c7 = 6.25985E-07, d6 = 2.1115E-13, e4 = -2.27578E-13, f1 = -1.86672E-20, g = 2.61757E-20, a12, b12, c12;
            double value1 = a7 + (Math.pow(mTempInt, 2) * c7);
            double value2 = Math.pow(mTempInt, 4) * e4;
            a12 = value1 + value2 + (Math.pow(mTempInt, 6) * g);
            b12 = 1 + (Math.pow(mTempInt, 2) * b7) + (Math.pow(mTempInt, 4) * d6) + (Math.pow(mTempInt, 6) * f1);

            c12 = a12 / b12;

            mSS309Value = String.format("%.2f", c12);

        }
        return mSS309Value;
    }

    private String mHK_40() {
        String mHK40Value;
        if (mTempInt > 2100) {
            mHK40Value = ">>40";
        } else if(mTempInt < 1400)
        {
            mHK40Value = "0.10";
        }
        else {

            // A cubic over a quartic in T, for 1400..2100.
            double mainCSvalue9 = (0.00293568353203887 + (1.80800914637379E-06 * mTempInt) + (-4.11628643429589E-09 * Math.pow(mTempInt, 2)) + (1.23979990926303E-12 * Math.pow(mTempInt, 3))) / (1 + (-0.00200231892536129 * mTempInt) + (1.50346983465165E-06 * Math.pow(mTempInt, 2)) + (-5.01731680557767E-10 * Math.pow(mTempInt, 3)) + (6.27882578759015E-14 * Math.pow(mTempInt, 4)));

            mHK40Value = String.format("%.2f", mainCSvalue9);
        }
        return mHK40Value;
    }

    private String m800_H() {
        String m800HValue;
        if (mTempInt > 2100) {
            m800HValue = ">>40";
        } else if(mTempInt < 1500)
        {
            m800HValue = "0.10";
        }
        else {
            // The same even-power rational form as m309_SS with its own coefficients, for
            // 1500..2100.
            double a9 = -0.195560028, b9 = -6.69322E-07, c9 = 1.98835E-07, d8 = 1.49337E-13, e5 = -6.01597E-14, f3 = -1.11065E-20, g2 = 5.71473E-21;
            double mainCSvalue10 = (a9 + (Math.pow(mTempInt, 2) * c9) + (e5 * Math.pow(mTempInt, 4)) + (g2 * Math.pow(mTempInt, 6))) / (1 + (b9 * Math.pow(mTempInt, 2)) + (d8 * Math.pow(mTempInt, 4)) + (f3 * Math.pow(mTempInt, 6)));
            m800HValue = String.format("%.2f", mainCSvalue10);

        }
        return m800HValue;

    }

    private void replaceFragments(boolean isChart, Bundle b) {
        // Records the chosen view in the fields that onSaveInstanceState writes, before any
        // fragment work. commitAllowingStateLoss does not throw when the state is already saved,
        // which matters for the delayed calls from onCreate.
        isChartVisible = isChart;
        if (isChart) {
            currentVisibleState = CHART_VISIBLE;
            rl.setVisibility(View.VISIBLE);
            txt_Chart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
            txt_Graph.setTextColor(Color.WHITE);
            Fragment fragment = new Cal11_ChartFragment();
            fragment.setArguments(b);
            getSupportFragmentManager().beginTransaction().replace(R.id.lin_container, fragment).commitAllowingStateLoss();
        } else {
            currentVisibleState = GRAPH_VISIBLE;

            txt_Graph.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
            txt_Chart.setTextColor(Color.WHITE);
            // in landscape the graph is shown as a dialog instead of inline
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                rl.setVisibility(View.VISIBLE);
                // The graph fragment gets no arguments, whatever Bundle was passed.
                Fragment fragment = new Cal11_GraphFragment();
                getSupportFragmentManager().beginTransaction().replace(R.id.lin_container, fragment).commitAllowingStateLoss();
            } else {
                // When not in portrait, the inline container is hidden and the graph is shown as a
                // dialog with an empty tag.
                rl.setVisibility(View.GONE);
                graph_dialog_fragment = new Graph_Dialog_Fragment();
                graph_dialog_fragment.show(getSupportFragmentManager(), "");


            }
        }
    }

    private void mScrollPosition() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Delayed by 100 ms so the container's layout is in place; scrollBy is relative,
                // so the view moves down by rl's bottom offset from wherever it currently is.
                scrollview.scrollBy(0, rl.getBottom());
            }
        }, 100);
    }


    /**
     * Public entry that shows the chart again with the last Bundle and scrolls to it.
     */
    public void openChart() {
        replaceFragments(true, bundle);
        mScrollPosition();
    }


}
