/*
 * Runs one calculator screen that reads a material choice, a mole percent and a temperature,
 * checks the two numbers against limits, and computes a cutoff value plus sixteen values: a
 * naphtha and a gas-oil variant for each of eight material rows. onCreate fills the inputs first
 * from the saved JSON defaults and then from the intent's home temperature and material.
 * calculateOutput validates the inputs and fills a shared Bundle with one result object per
 * temperature key. replaceFragments then hands that Bundle to a chart fragment, a graph fragment
 * or a graph dialog. The Bundle, currentVisibleState and selectedView survive recreation through
 * onSaveInstanceState, and saveData or resetDatabase write the inputs back as JSON through
 * DBConfiguration.
 */
package com.sylelix.calculator;

import android.content.res.Configuration;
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
import com.sylelix.domainobject.Cal4_Graph_Chart_Datas;
import com.sylelix.domainobject.Cal4_High_Temperature;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.fragments.Cal4_ChartFragment;
import com.sylelix.fragments.Cal4_NapthaAndGasFragment;
import com.sylelix.fragments.Graph_Dialog_Fragment;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Drives the UIMethods steps initializeUI, prePopulateValues, retainValues, calculateOutput and
 * saveData from onCreate and onClick. It also uses the inherited retrieveDefaultValues to read the
 * stored JSON for this calculator's ID.
 */
public class Calculator4_High_Temperature extends Calculator implements View.OnClickListener, UIMethods {
    /* UI references */
    ImageView img_back, calculate, img_reset, imghelp_moc, imghelp_mole, imghelp_temp, img_mainhelp;
    ScrollView scrollview;
    Spinner spMoc;
    EditText etMole, etTemp;
    TextView txt_title, txt_moc, txt_581Calculator, txt_mole, txt_temp, txt_Reset;
    TextView txt_circle_moc, txt_circle_mole, txt_circle_temp;
    TextView txt_Chart, txt_Naptha, txt_Gasoil;
    private RelativeLayout rl_base;
    RelativeLayout rl_mainlayout;

    Graph_Dialog_Fragment graph_dialog_fragment;

    int orientation;
    String[] MOCvalues;
    /**
     * selected_moc and home_temp come from the launching intent and are used only when the saved
     * defaults leave the material or temperature field unset.
     */
    String selected_moc, home_temp;
    Util util;
    DBConfiguration dbConfiguration;
    /**
     * Supplies the calculator ID used for the title and database row, and the operating
     * temperature bounds that calculateOutput enforces; it must be read from the intent before
     * initializeUI runs.
     */
    DamageLibraryResult damagelibrary;
    FontUtils tf;
    Bundle bundle;

    String TAG = Calculator4_High_Temperature.class.getName();
    /**
     * Coefficients used only in the CutOff exponent: exp(C6 + D6*T^1.5 + E6*T^2.5).
     */
    private final double Alloy_Equ_Form_C6 = -11.722;
    private final double Alloy_Equ_Form_D6 = 0.000437;
    private final double Alloy_Equ_Form_E6 = -0.000000185;
    /**
     * Multipliers for calculateGraphValues. The e values scale each material row, and the g values
     * are applied only to the gas-oil variants. Every h value is 1, so the h values leave results
     * unchanged. Because g17 and g18 are 1, the Cr12 and Cr18 gas values equal their naphtha
     * values.
     */
    private final float e11Value = 1, f11Value = 1;
    private final double g11Value = 1.896000000;
    float h11Value = 1;
    private final double e12Value = 0.9468, g12Value = 1.896000000;
    private final float f12Value = 1;
    float h12Value = 1;
    private final double e13Value = 0.9063, g13Value = 1.896000000;
    private final float f13Value = 1;
    float h13Value = 1;
    private final double e14Value = 0.8035, g14Value = 1.896000000;
    private final float f14Value = 1;
    float h14Value = 1;
    private final double e15Value = 0.7362, g15Value = 1.896000000;
    private final float f15Value = 1;
    float h15Value = 1;
    private final double e16Value = 0.6745, g16Value = 1.896000000;
    private final float f16Value = 1;
    float h16Value = 1;
    private final double e17Value = 1;
    private final float f17Value = 1;
    float h17Value = 1;
    float g17Value = 1;
    private final double e18Value = 0.1660;
    private final float f18Value = 1;
    float h18Value = 1;
    float g18Value = 1;

    private final static int CHART_VISIBLE = 101;
    private final static int NAPTHA_GRAPH_VISIBLE = 102;
    private final static int GASOIL_GRAPH_VISIBLE = 103;
    private final static int NOTHING_VISIBLE = 100;
    /**
     * Holds the last tab number (1 to 3) passed to replaceFragments; it starts at 0 before any tab
     * is shown.
     */
    private int selectedView = 0;
    private int currentVisibleState = NOTHING_VISIBLE;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the main help popup is remembered; it is closed here and reopened by onCreate after
        // recreation. Field help popups are not restored.
        if (util.isPopUpVisible() && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL4_HIGH_TEMP_MAINHELP)) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }
        // If no calculation has run, bundle is still null and currentVisibleState is
        // NOTHING_VISIBLE, so onCreate never reads the saved bundle.
        outState.putInt("fragment_visible", currentVisibleState);
        outState.putBundle("bundle", bundle);
        outState.putInt("chart_visible", selectedView);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Moving focus to the root layout keeps either EditText from taking focus when the screen
        // returns.
        rl_mainlayout.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal4_high_temperature);
        // The intent must carry the DAMAGE extra; initializeUI and every database call depend on
        // damagelibrary.
        damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");
        // The order matters: initializeUI creates util and finds spMoc, prePopulateValues gives
        // spMoc its adapter, and retainValues can only select a spinner position after that. A
        // failure in any of the three is just printed, and the steps below still run.
        try {
            initializeUI();
            prePopulateValues();
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Saved defaults take priority; the intent's home temperature fills the field only when
        // nothing was restored.
        if (etTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            etTemp.setText(home_temp);
        }

        // Position 0 is not a MOCvalues entry, so entry i sits at position i + 1. Spaces are
        // stripped from each entry before comparing, so an entry written with spaces matches
        // selected_moc written without them, ignoring case.
        if (spMoc.getSelectedItemPosition() <= 0) {
            for (int i = 0; i < MOCvalues.length; i++) {
                String temp = MOCvalues[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection(i + 1);
                    break;
                }
            }
        }
        if (savedInstanceState != null) {
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {
                // The popup is reopened 100 ms later on the main thread, not during onCreate
                // itself.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL4_HIGH_TEMP_MAINHELP, true, getApplicationContext());
                    }
                }, 100);
            }
            // Each saved state maps back to its tab number: CHART_VISIBLE to 1,
            // NAPTHA_GRAPH_VISIBLE to 2, GASOIL_GRAPH_VISIBLE to 3. The saved bundle is reused, so
            // results are not recalculated after rotation.
            currentVisibleState = savedInstanceState.getInt("fragment_visible");
            if (currentVisibleState != NOTHING_VISIBLE) {
                bundle = savedInstanceState.getBundle("bundle");
                if (currentVisibleState == CHART_VISIBLE) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replaceFragments(1, bundle);
                            mScrollPosition();
                        }
                    }, 100);
                } else if (currentVisibleState == NAPTHA_GRAPH_VISIBLE) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replaceFragments(2, bundle);
                            mScrollPosition();
                        }
                    }, 100);
                } else if (currentVisibleState == GASOIL_GRAPH_VISIBLE) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replaceFragments(3, bundle);
                            mScrollPosition();
                        }
                    }, 100);
                }

            }
        }

    }

    @Override
    public void initializeUI() {
        // Creates the database helper, the util instance and the font helper that the later steps
        // and click handlers use, and records the orientation once for replaceFragments.
        dbConfiguration = new DBConfiguration(getApplicationContext());
        util = new Util();
        tf = FontUtils.getInstance(this);
        orientation = getResources().getConfiguration().orientation;
        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        scrollview = (ScrollView) findViewById(R.id.scrollView);
        spMoc = (Spinner) findViewById(R.id.sp_moc);
        etMole = (EditText) findViewById(R.id.et_mole);
        etTemp = (EditText) findViewById(R.id.et_temp);
        calculate = (ImageView) findViewById(R.id.calculate);
        calculate.setOnClickListener(this);

        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_moc = (TextView) findViewById(R.id.txt_moc);
        txt_temp = (TextView) findViewById(R.id.txt_temp);

        txt_mole = (TextView) findViewById(R.id.txt_mole);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_circle_mole = (TextView) findViewById(R.id.txt_circle_mole);
        txt_circle_temp = (TextView) findViewById(R.id.txt_circle_temp);

        txt_Chart = (TextView) findViewById(R.id.txt_chart);
        txt_Naptha = (TextView) findViewById(R.id.txt_naptha);
        txt_Gasoil = (TextView) findViewById(R.id.txt_gasoil);
        txt_Chart.setOnClickListener(this);
        txt_Naptha.setOnClickListener(this);
        txt_Gasoil.setOnClickListener(this);

        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_reset.setOnClickListener(this);

        img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);

        imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);

        imghelp_mole = (ImageView) findViewById(R.id.imghelp_mole);
        imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);

        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_mole.setOnClickListener(this);
        imghelp_temp.setOnClickListener(this);

        rl_base = (RelativeLayout) findViewById(R.id.rl_base);
        // The result area stays invisible until calculateOutput accepts the inputs.
        rl_base.setVisibility(RelativeLayout.INVISIBLE);
        // If no title is stored for this calculator ID, the layout's default title text stays and
        // only an error is logged.
        String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        if (calTitle != null)
            txt_title.setText(calTitle);
        else
            Log.e(TAG, "" + "calculator title should be null");
        setFont();
    }

    private boolean isFragmentVisible() {
        return rl_base.getVisibility() == RelativeLayout.VISIBLE;
    }

    private void setFont() {
        tf.setFont(txt_581Calculator, 102);
        tf.setFont(txt_title, 103);
        tf.setFont(txt_moc, 103);

        tf.setFont(txt_mole, 103);
        tf.setFont(txt_temp, 103);

        tf.setFont(txt_Reset, 103);
        tf.setFont(txt_circle_moc, 104);
        tf.setFont(txt_circle_mole, 104);

        tf.setFont(txt_circle_temp, 104);
        tf.setFont(etTemp, 103);
        tf.setFont(etMole, 103);

    }

    @Override
    public void prePopulateValues() {

        MOCvalues = getResources().getStringArray(R.array.CAL4_MOC);
        // setAdapterValues returns the spinner it was given. The "Material of Construction" text
        // occupies position 0, so the real entries start at position 1, as onCreate assumes.
        spMoc = util.setAdapterValues(this, spMoc, MOCvalues, "Material of Construction");

    }

    private void resetViews() {
        // Clears the inputs and hides results but leaves bundle as it was. currentVisibleState is
        // reset so a rotation after reset restores no fragment.
        spMoc.setSelection(0);
        etMole.setText("");
        etTemp.setText("");
        rl_base.setVisibility(RelativeLayout.INVISIBLE);
        currentVisibleState = NOTHING_VISIBLE;
    }

    @Override
    public void retainValues() {
        try {

            // The stored JSON holds three strings: spinner position, mole and temperature, as
            // written by saveData.
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);
            if (jsonObject != null) {
                Gson gson = new Gson();

                Cal4_High_Temperature cal4_high_temperature = gson.fromJson(jsonObject.toString(), Cal4_High_Temperature.class);
                if (cal4_high_temperature != null) {
                    // After a reset the stored position is an empty string, so this parseInt
                    // throws before any field is set. The catch only logs it, and onCreate then
                    // fills temperature and material from the intent.
                    Log.d("database json", "MOC - " + Integer.parseInt(cal4_high_temperature.getmMoc()));
                    spMoc.setSelection(Integer.parseInt(cal4_high_temperature.getmMoc()));
                    etMole.setText(cal4_high_temperature.getmMole());
                    etTemp.setText(cal4_high_temperature.getmTemp());


                }
            }
        } catch (Exception mException) {
            Log.e(TAG, "INside retailVal - " + mException);
        }

    }

    @Override
    public void calculateOutput() {
        try {
            // A fresh Bundle replaces the previous results each time. currentVisibleState is
            // cleared before validation, so a rejected input leaves nothing for
            // onSaveInstanceState to restore.
            bundle = new Bundle();
            currentVisibleState = NOTHING_VISIBLE;
            String temp = etTemp.getText().toString();
            double tempValue = 0.0;
            String mole = etMole.getText().toString();
            double moleValue = 0.0;

            // An empty field leaves its value at 0.0. A non-numeric entry throws
            // NumberFormatException, which the catch below turns into the valid-number alert.
            if (!util.isEmptycheck(temp)) {
                tempValue = Double.parseDouble(temp);
            }
            if (!util.isEmptycheck(mole)) {
                moleValue = Double.parseDouble(mole);
            }

            int minTemp = damagelibrary.getFromOperatingTemperature();
            int maxTemp = damagelibrary.getToOperatingTemperature();


            // Temperature is checked before mole, so only one alert shows at a time. An empty
            // temperature (0.0) passes only if the lower bound is 0 or below.
            if (!(tempValue >= minTemp && tempValue <= maxTemp)) {
                rl_base.setVisibility(RelativeLayout.INVISIBLE);
                etTemp.setText("");
                Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "Temperature value should be within " + String.valueOf(minTemp) + " and " + maxTemp + " deg F");
            } else {
                // An empty mole field (0.0) always fails this range; the lower bound of 0.001 also
                // keeps Math.log10 in calculateGraphValues away from zero.
                if (!(moleValue >= 0.001 && moleValue <= 10)) {
                    rl_base.setVisibility(RelativeLayout.INVISIBLE);
                    Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "valid only between 0.001 and 10 Mole %");
                    etMole.setText("");
                } else {
                    rl_base.setVisibility(RelativeLayout.VISIBLE);
                    // The user's temperature is stored under "calculateddatas", and the fixed
                    // temperatures 450 to 850 in steps of 50 go under keys "data450" to "data850",
                    // giving ten entries in bundle.
                    calculateGraphValues(tempValue, moleValue, "calculateddatas");
                    calculateGraphValues(450, moleValue, "data450");
                    calculateGraphValues(500, moleValue, "data500");
                    calculateGraphValues(550, moleValue, "data550");
                    calculateGraphValues(600, moleValue, "data600");
                    calculateGraphValues(650, moleValue, "data650");
                    calculateGraphValues(700, moleValue, "data700");
                    calculateGraphValues(750, moleValue, "data750");
                    calculateGraphValues(800, moleValue, "data800");
                    calculateGraphValues(850, moleValue, "data850");
                    rl_base.setVisibility(RelativeLayout.VISIBLE);
                    txt_Chart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                    txt_Gasoil.setTextColor(Color.WHITE);
                    txt_Naptha.setTextColor(Color.WHITE);
                    // Opening the chart tab sets currentVisibleState to CHART_VISIBLE and
                    // selectedView to 1.
                    replaceFragments(1, bundle);
                    mScrollPosition();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
            rl_base.setVisibility(RelativeLayout.INVISIBLE);
        }

    }


    /**
     * Computes one result object at the given temperature and mole percent and stores it in the
     * field bundle under keyValue, so calculateOutput must create bundle first.
     */
    private void calculateGraphValues(double tempValue, double moleValue, String keyValue) {

        // CutOff is left unrounded. At T = 600 the exponent is -11.722 + 6.4226 - 1.6314 =
        // -6.9308, giving about 0.00098, which rounding to two places would turn into 0.0.
        double CutOff = Math.exp(Alloy_Equ_Form_C6 + Alloy_Equ_Form_D6 * Math.pow(tempValue, 1.5) + Alloy_Equ_Form_E6 * Math.pow(tempValue, 2.5));
      // The first six rows share one form: factors * 268100 * exp(-10720/(460+T)) * mole^(0.154 -
      // 0.05891*log10(mole)). At T = 600 and mole = 1, the power term is 1 and the result is about
      // 10.87. The matching CS_Gas is about 1.896 * 10.87 = 20.61.
      double CS_Nap = e11Value * h11Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.1540 - 0.05891 * Math.log10(moleValue));
      double CS_Gas = g11Value * h11Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.1540 - 0.05891 * Math.log10(moleValue));
        double Cr1_25_Nap = e12Value * h12Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.154 - 0.05891 * Math.log10(moleValue));
        double Cr1_25_Gas = e12Value * g12Value * h12Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.154 - 0.05891 * Math.log10(moleValue));
        double Cr2_25_Nap = e13Value * h13Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.154 - 0.05891 * Math.log10(moleValue));
       double Cr2_25_Gas = e13Value * g13Value * h13Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.154 - 0.05891 * Math.log10(moleValue));
        double Cr5_Nap = e14Value * h14Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.154 - 0.05891 * Math.log10(moleValue));
        double Cr5_Gas = e14Value * g14Value * h14Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.154 - 0.05891 * Math.log10(moleValue));
        double Cr7_Nap = e15Value * h15Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.154 - 0.05891 * Math.log10(moleValue));
        double Cr7_Gas = e15Value * g15Value * h15Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.154 - 0.05891 * Math.log10(moleValue));
        double Cr9_Nap = e16Value * h16Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.154 - 0.05891 * Math.log10(moleValue));
        double Cr9_Gas = e16Value * g16Value * h16Value * 268100 * Math.exp(-10720 / (460 + tempValue)) * Math.pow(moleValue, 0.154 - 0.05891 * Math.log10(moleValue));
        // Cr12 and Cr18 use a different form with 28145, exp(-9644/(460+T)) and a fixed exponent
        // of 0.14645 on mole. Cr18 differs from Cr12 only by its 0.1660 factor.
        double Cr12_Nap = e17Value * h17Value * 28145 * Math.exp(-9644 / (460 + tempValue)) * Math.pow(moleValue, 0.14645);
        double Cr12_Gas = e17Value * g17Value * h17Value * 28145 * Math.exp(-9644 / (460 + tempValue)) * Math.pow(moleValue, 0.14645);
        double Cr18_Nap = e18Value * h18Value * 28145 * Math.exp(-9644 / (460 + tempValue)) * Math.pow(moleValue, 0.14645);
        double Cr18_Gas = e18Value * g18Value * h18Value * 28145 * Math.exp(-9644 / (460 + tempValue)) * Math.pow(moleValue, 0.14645);


// limited to 2 decimal digits
       CS_Nap = Double.parseDouble(String.format(Locale.US, "%.2f", CS_Nap));
       // Formatting with Locale.US guarantees a '.' decimal separator, so parseDouble can read the
       // string back whatever the device locale is. For example, 10.869 becomes "10.87" and then
       // 10.87.
       CS_Gas = Double.parseDouble(String.format(Locale.US, "%.2f", CS_Gas));
       Cr1_25_Nap = Double.parseDouble(String.format(Locale.US, "%.2f", Cr1_25_Nap));
       Cr1_25_Gas = Double.parseDouble(String.format(Locale.US, "%.2f", Cr1_25_Gas));
       Cr2_25_Nap = Double.parseDouble(String.format(Locale.US, "%.2f", Cr2_25_Nap));
       Cr2_25_Gas = Double.parseDouble(String.format(Locale.US, "%.2f", Cr2_25_Gas));
       Cr5_Nap = Double.parseDouble(String.format(Locale.US, "%.2f", Cr5_Nap));
       Cr5_Gas = Double.parseDouble(String.format(Locale.US, "%.2f", Cr5_Gas));
      Cr7_Nap = Double.parseDouble(String.format(Locale.US, "%.2f", Cr7_Nap));
      Cr7_Gas = Double.parseDouble(String.format(Locale.US, "%.2f", Cr7_Gas));
     Cr9_Nap = Double.parseDouble(String.format(Locale.US, "%.2f", Cr9_Nap));
    Cr9_Gas = Double.parseDouble(String.format(Locale.US, "%.2f", Cr9_Gas));
      Cr12_Nap = Double.parseDouble(String.format(Locale.US, "%.2f", Cr12_Nap));
      Cr12_Gas = Double.parseDouble(String.format(Locale.US, "%.2f", Cr12_Gas));
     Cr18_Nap = Double.parseDouble(String.format(Locale.US, "%.2f",Cr18_Nap));
      Cr18_Gas = Double.parseDouble(String.format(Locale.US, "%.2f", Cr18_Gas));



        // The constructor takes the cutoff first, then the eight naphtha values, then the eight
        // gas-oil values, all in the same material order.
        Cal4_Graph_Chart_Datas calculator4_graph_chart_datas = new Cal4_Graph_Chart_Datas(CutOff,
                CS_Nap,
                Cr1_25_Nap,
                Cr2_25_Nap,
                Cr5_Nap,
                Cr7_Nap,
                Cr9_Nap,
                Cr12_Nap,
                Cr18_Nap,
                CS_Gas,
                Cr1_25_Gas,
                Cr2_25_Gas,
                Cr5_Gas,
                Cr7_Gas,
                Cr9_Gas,
                Cr12_Gas,
                Cr18_Gas);
        bundle.putSerializable(keyValue, calculator4_graph_chart_datas);
    }

    private void mScrollPosition() {
        // Runs 100 ms later on the main thread and scrolls relative to the current position by
        // rl_base's bottom coordinate at that moment.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollBy(0, rl_base.getBottom());
            }
        }, 100);
    }

    /**
     * SelectedValue 1 is the chart, 2 naphtha and 3 gas oil. selectedView keeps this 1 to 3
     * value while currentVisibleState keeps the matching 101 to 103 constant, and only the latter
     * is read back in onCreate.
     */
    private void replaceFragments(int SelectedValue, Bundle b) {
        selectedView = SelectedValue;
        Fragment fragment;
        switch (SelectedValue) {
            case 1:
                currentVisibleState = CHART_VISIBLE;
                rl_base.setVisibility(View.VISIBLE);
                txt_Chart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Gasoil.setTextColor(Color.WHITE);
                txt_Naptha.setTextColor(Color.WHITE);
                fragment = new Cal4_ChartFragment();
                fragment.setArguments(b);
                // commitAllowingStateLoss lets this commit go through even when it runs from a
                // delayed Runnable after the activity state may already have been saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.lin_container, fragment).commitAllowingStateLoss();


                break;

            case 2:
                // The "fragment" key is written into the field bundle rather than into b; because
                // every caller passes bundle as b, the fragment receives it in its arguments.
                bundle.putString("fragment", "naphtha");
                currentVisibleState = NAPTHA_GRAPH_VISIBLE;

                txt_Naptha.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Chart.setTextColor(Color.WHITE);
                txt_Gasoil.setTextColor(Color.WHITE);
                // Portrait embeds the graph in lin_container; other orientations hide rl_base
                // and show the graph as a dialog. orientation is read only once, in initializeUI.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    rl_base.setVisibility(RelativeLayout.VISIBLE);
                    fragment = new Cal4_NapthaAndGasFragment();
                    fragment.setArguments(b);
                    getSupportFragmentManager().beginTransaction().replace(R.id.lin_container, fragment).commitAllowingStateLoss();
                } else {
                    Log.d(TAG, " inside landscape view in naptha ");
                    rl_base.setVisibility(RelativeLayout.GONE);
                    graph_dialog_fragment = new Graph_Dialog_Fragment();
                    graph_dialog_fragment.setArguments(b);
                    // The dialog is shown with an empty tag, and the reference kept in
                    // graph_dialog_fragment is replaced on each call.
                    graph_dialog_fragment.show(getSupportFragmentManager(), "");

                }
                break;

            case 3:
                bundle.putString("fragment", "gasoil");
                currentVisibleState = GASOIL_GRAPH_VISIBLE;

                txt_Gasoil.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Chart.setTextColor(Color.WHITE);
                txt_Naptha.setTextColor(Color.WHITE);
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    rl_base.setVisibility(RelativeLayout.VISIBLE);
                    fragment = new Cal4_NapthaAndGasFragment();
                    fragment.setArguments(b);
                    getSupportFragmentManager().beginTransaction().replace(R.id.lin_container, fragment).commitAllowingStateLoss();

                } else {
                    Log.d(TAG, " inside landscape view in gas oil ");
                    rl_base.setVisibility(RelativeLayout.GONE);
                    graph_dialog_fragment = new Graph_Dialog_Fragment();
                    bundle.putString("fragment", "gasoil");
                    graph_dialog_fragment.setArguments(b);
                    graph_dialog_fragment.show(getSupportFragmentManager(), "");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void saveData() {
        // The spinner position is stored as a string, including the position-0 offset that
        // retainValues feeds straight back into setSelection.
        Cal4_High_Temperature cal4_high_temperature = new Cal4_High_Temperature(String.valueOf(spMoc.getSelectedItemPosition()), etTemp.getText().toString(),etMole.getText().toString());
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal4_high_temperature);


            // The JSON overwrites the stored defaults for this calculator ID; failures are only
            // printed.
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;

            case R.id.img_mainhelp:
                util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL4_HIGH_TEMP_MAINHELP, true, getApplicationContext());
                break;

            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL4_HIGH_TEMP_HELP_MOC, false, getApplicationContext());
                break;

            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_temp, etTemp, CalculatorHelpURL.CAL4_HIGH_TEMP_HELP_TEMP, false, getApplicationContext());
                break;


            case R.id.calculate:
                // saveData runs after calculateOutput whether or not validation passed. If a field
                // was cleared by a rejected input, the cleared value is what gets stored.
                calculateOutput();
                saveData();


                break;
            case R.id.txt_chart:

                txt_Chart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Gasoil.setTextColor(Color.WHITE);
                txt_Naptha.setTextColor(Color.WHITE);
                // The scroll is posted before replaceFragments runs, so it fires after the
                // fragment transaction has been issued.
                mScrollPosition();
                replaceFragments(1, bundle);

                break;

            case R.id.imghelp_mole:
                util.showHelpDialog(imghelp_mole, etMole, CalculatorHelpURL.CAL4_HIGH_TEMP_HELP_MOLE, false, getApplicationContext());

                break;

            case R.id.txt_naptha:


                txt_Naptha.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Chart.setTextColor(Color.WHITE);
                txt_Gasoil.setTextColor(Color.WHITE);
                mScrollPosition();
                replaceFragments(2, bundle);
                break;

            case R.id.txt_gasoil:
                txt_Gasoil.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Chart.setTextColor(Color.WHITE);
                txt_Naptha.setTextColor(Color.WHITE);
                mScrollPosition();
                replaceFragments(3, bundle);
                break;

            case R.id.img_reset:
                // Clears the on-screen state, then stores empty strings. On the next launch
                // retainValues therefore fails to parse and falls back to the intent values.
                resetViews();
                resetDatabase();
                break;

        }
    }

    private void resetDatabase() {
        // All three fields are empty strings, which retainValues cannot parse back into a spinner
        // position.
        Cal4_High_Temperature cal4_high_temperature = new Cal4_High_Temperature("","", "");
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal4_high_temperature);


            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the chart tab with the current bundle and scrolls to it. If no calculation has run
     * yet, the fragment receives a null bundle as its arguments.
     */
    public void openChart() {
        replaceFragments(1, bundle);
        mScrollPosition();
    }
}
