/*
 * Implements a calculator screen that takes a material, a wt value and an operating temperature,
 * validates them, and computes seven corrosion-rate series from fitted exponential formulas, all
 * scaled by a multiplier derived from wt. The inputs are stored as JSON through DBConfiguration
 * under the damage library's calculator ID: saveData writes them on each calculation, retainValues
 * reads them back in onCreate, and resetDatabase blanks them. Results at the entered temperature
 * go into bundle for the chart. Values at fixed temperatures go into graphBundle for the graph.
 * onSaveInstanceState keeps both bundles, the visible-result state and the main help flag, and
 * onCreate replays them after a 100 ms delay.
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
import com.sylelix.domainobject.Cal1_Sulfidation;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.fragments.Cal1_ChartFragment;
import com.sylelix.fragments.Cal1_GraphFragment;
import com.sylelix.fragments.Graph_Dialog_Fragment;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sulfidation corrosion rate calculator, shown as a chart or a graph.
 *
 */
public class Calculator1_Sulfidation extends Calculator implements View.OnClickListener, UIMethods {
    TextView txt_581Calculator, txt_title;
    TextView txt_Reset;
    TextView txt_Moc, txt_Wt, txt_Temp;
    TextView txt_Circle_Moc, txt_Circle_Wt, txt_Circle_Temp;

    ImageView img_mainhelp;
    ImageView imghelp_moc;
    ImageView imghelp_Wt;
    ImageView imghelp_temp;
    ImageView img_back;
    Graph_Dialog_Fragment graph_dialog_fragment;
    ImageView img_reset;
    EditText et_Wt;
    EditText et_OperatingTemp;
    Spinner spMoc;
    /**
     * Loaded in prePopulateValues. onCreate maps array index i to spinner position i + 1, so
     * spinner position 0 is treated as no material chosen.
     */
    String[] MOC_SULFIDATION;
    TextView txt_Chart;
    TextView txt_Graph;
    private RelativeLayout rl;
    RelativeLayout rl_mainlayout;
    ImageView calculate;

    /**
     * The three states are saved under "fragment_visible", and onCreate uses them to decide which
     * result view to rebuild after recreation.
     */
    private static final int NOTHING_VISIBLE = 100;
    private static final int CHART_VISIBLE = 101;
    private static final int GRAPH_VISIBLE = 102;
    String TAG = Calculator1_Sulfidation.class.getName();
    private boolean isChartVisible = false;
    /**
     * Read once in initializeUI. replaceFragments uses it to choose between embedding the graph
     * and showing it as a dialog.
     */
    int orientation;
    String mMoc, mWt, mTemp;
    String home_temp, selected_moc;

    /**
     * wtValue is parsed in calculateOutput and read by CR_Multi. mMulti is CR_Multi's result and
     * multiplies every rate in CalculateValues.
     */
    double wtValue, mMulti;
    /**
     * Holds the entered temperature. CalculateValues declares a local of the same name, so the
     * graph temperatures never overwrite this field.
     */
    int mTempInt = 0;
    String Multistring;

    /**
     * bundle holds one string per series at the entered temperature, plus "multi", for the chart.
     * graphBundle holds the seven series lists for the graph. Both stay null until the first valid
     * calculation, unless they are restored from saved state.
     */
    Bundle bundle, graphBundle;
    /**
     * Each list collects one formatted rate per graph temperature, from 450 to 750 in steps of 50,
     * giving seven entries. calculateOutput clears the lists first so a repeated calculation does
     * not append to the old values.
     */
    ArrayList<String> m1strow = new ArrayList<>();
    ArrayList<String> m2ndrow = new ArrayList<>();
    ArrayList<String> m3rdrow = new ArrayList<>();
    ArrayList<String> m4throw = new ArrayList<>();
    ArrayList<String> m5throw = new ArrayList<>();
    ArrayList<String> m6throw = new ArrayList<>();
    ArrayList<String> m7throw = new ArrayList<>();

    DBConfiguration dbconfiguration;
    DamageLibraryResult damagelibrary;
    Util util;
    ScrollView scrollview;
    FontUtils fontUtils;
    private int currentVisibleState = NOTHING_VISIBLE;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the main help popup is recorded. It is closed here and reopened by onCreate. Field
        // help popups are neither saved nor closed.
        if (util.isPopUpVisible() && (util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL1_SULFIDATION_MAINHELP))) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }
        // The bundles are saved even when null. onCreate reads them back only when the saved state
        // is not NOTHING_VISIBLE.
        outState.putInt("fragment_visible", currentVisibleState);
        outState.putBundle("bundle", bundle);
        outState.putBundle("graphbundle", graphBundle);
        outState.putBoolean("chart_visible", isChartVisible);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Moves focus to the main layout rather than leaving it on an input field when the screen
        // resumes.
        rl_mainlayout.requestFocus();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(TAG, "onCreate");


        setContentView(R.layout.cal1_sulfidation);

        // The extras must contain "DAMAGE". damagelibrary must be set before initializeUI, which
        // reads its calculator ID to load the title.
        damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");

        // The order matters. initializeUI creates util and finds the spinner, prePopulateValues
        // gives the spinner its adapter, and only then can retainValues select a stored position.
        initializeUI();
        prePopulateValues();
        try {
            // A stored material that is not a number makes Integer.parseInt throw
            // NumberFormatException. retainValues does not catch it, so this outer catch keeps
            // onCreate running.
            retainValues();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If nothing was restored from the database, the temperature falls back to the one passed
        // in the intent.
        if (et_OperatingTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            et_OperatingTemp.setText(home_temp);
        }

        // When no material was restored, the intent's material is matched against each array entry
        // with spaces removed and case ignored. For example, an entry "A B" matches "ab", and
        // array index i selects spinner position i + 1.
        if (spMoc.getSelectedItemPosition() <= 0) {
            for (int i = 0; i < MOC_SULFIDATION.length; i++) {
                String temp = MOC_SULFIDATION[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection((i + 1));
                    break;
                }
            }

        }


        if (savedInstanceState != null) {

            // Reopens the main help popup that onSaveInstanceState closed. It is posted 100 ms
            // later rather than shown while onCreate is still running.
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL1_SULFIDATION_MAINHELP, true, getApplicationContext());
                    }
                }, 100);
            }

            // Overwrites the NOTHING_VISIBLE default with the saved state. The chart or graph is
            // then rebuilt from the restored bundles instead of being recalculated.
            currentVisibleState = savedInstanceState.getInt("fragment_visible");
            if (currentVisibleState != NOTHING_VISIBLE) {
                bundle = savedInstanceState.getBundle("bundle");
                graphBundle = savedInstanceState.getBundle("graphbundle");
                if (currentVisibleState == CHART_VISIBLE) {

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            // replaceFragments builds a new fragment from the restored bundle, and
                            // mScrollPosition scrolls the results into view.
                            replaceFragments(true, bundle);
                            mScrollPosition();
                        }
                    }, 100);

                } else if (currentVisibleState == GRAPH_VISIBLE) {

                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            replaceFragments(false, graphBundle);
                            mScrollPosition();
                        }
                    }, 100);

                }
            }
        }

    }

    /**
     * Returns true only for VISIBLE. The INVISIBLE state set after a validation failure and the
     * GONE state set after a reset both count as not visible.
     */
    private boolean isFragmentVisible() {

        return rl.getVisibility() == View.VISIBLE;
    }

    @Override
    public void initializeUI() {

        // util and dbconfiguration are created here because retainValues, saveData and every help
        // click depend on them.
        dbconfiguration = new DBConfiguration(getApplicationContext());
        util = new Util();

        fontUtils = FontUtils.getInstance(this);
        orientation = getResources().getConfiguration().orientation;

        rl = (RelativeLayout) findViewById(R.id.rl_base);
        // The result area starts GONE, so the form fills the screen until a calculation or a
        // restored state shows it.
        rl.setVisibility(View.GONE);

        scrollview = (ScrollView) findViewById(R.id.scrollView);

        spMoc = (Spinner) findViewById(R.id.sp_moc);

        et_Wt = (EditText) findViewById(R.id.et_wt);
        et_OperatingTemp = (EditText) findViewById(R.id.et_temp);
        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        txt_title = (TextView) findViewById(R.id.txt_title);

        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_Moc = (TextView) findViewById(R.id.txt_moc);
        txt_Wt = (TextView) findViewById(R.id.txt_wt);
        txt_Temp = (TextView) findViewById(R.id.txt_temp);
        txt_Circle_Moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_Circle_Wt = (TextView) findViewById(R.id.txt_circle_wt);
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
        imghelp_Wt = (ImageView) findViewById(R.id.imghelp_wt);
        imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);
        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_Wt.setOnClickListener(this);
        imghelp_temp.setOnClickListener(this);


        //settitlebar
        String calTitle = dbconfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        // A missing title is only logged, and the title view keeps whatever text the layout gives
        // it.
        if (calTitle != null) {
            txt_title.setText(calTitle);
        } else {
            Log.e(TAG, "calculator title should be null");
        }

        setFont();
    }


    private void setFont() {
        // Passes FontUtils one code per view. The two headers, labels and inputs share codes, and
        // the circle labels use their own code.
        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_title, 103);
        fontUtils.setFont(txt_Reset, 103);
        fontUtils.setFont(txt_Moc, 103);
        fontUtils.setFont(txt_Wt, 103);
        fontUtils.setFont(txt_Temp, 103);
        fontUtils.setFont(txt_Circle_Moc, 104);
        fontUtils.setFont(txt_Circle_Wt, 104);
        fontUtils.setFont(txt_Circle_Temp, 104);
        fontUtils.setFont(et_OperatingTemp, 103);
        fontUtils.setFont(et_Wt, 103);
    }

    @Override
    public void prePopulateValues() {
        MOC_SULFIDATION = getResources().getStringArray(R.array.MOC_SULFIDATION);
        // The spinner reference is replaced with whatever setAdapterValues returns.
        // MOC_SULFIDATION must be loaded first, because onCreate's matching loop reads it.
        spMoc = util.setAdapterValues(Calculator1_Sulfidation.this, spMoc, MOC_SULFIDATION, getString(R.string.material_of_construction));
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.img_mainhelp:
                util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL1_SULFIDATION_MAINHELP, true, getApplicationContext());
                break;
            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL1_SULFIDATION_HELP_MOC, false, getApplicationContext());
                break;

            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_temp, et_OperatingTemp, CalculatorHelpURL.CAL1_SULFIDATION_HELP_TEMP, false, getApplicationContext());
                break;

            case R.id.calculate:
                // Saving comes before calculating, so the typed values reach the database even
                // when calculateOutput then rejects them and clears a field.
                saveData();
                calculateOutput();
                break;
            case R.id.txt_chart:
                txt_Chart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Graph.setTextColor(Color.WHITE);
                // Tapping Chart or Graph reuses the bundles from the last calculation rather than
                // computing again.
                replaceFragments(true, bundle);
                mScrollPosition();
                break;
            case R.id.txt_graph:
                txt_Graph.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                txt_Chart.setTextColor(Color.WHITE);
                replaceFragments(false, graphBundle);
                mScrollPosition();
                break;

            case R.id.imghelp_wt:
                util.showHelpDialog(imghelp_Wt, et_Wt, CalculatorHelpURL.CAL1_SULFIDATION_HELP_WT, false, getApplicationContext());
                break;

            case R.id.img_reset:
                // reset view
                resetViews();
                // reset database
                resetDatabase();
                break;

        }


    }

    private void resetDatabase() {


        // Empty strings make retainValues skip the spinner selection and set both input fields to
        // empty text.
        Cal1_Sulfidation cal1_sulfidation = new Cal1_Sulfidation("", "", "");
        try {

            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal1_sulfidation);
            dbconfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void resetViews() {
        spMoc.setSelection(0);
        et_OperatingTemp.setText("");
        et_Wt.setText("");
        // GONE removes the result area from the layout, unlike the INVISIBLE used for failed
        // validation. currentVisibleState returns to NOTHING_VISIBLE so a later save does not
        // rebuild old results.
        rl.setVisibility(View.GONE);
        isChartVisible = false;
        currentVisibleState = NOTHING_VISIBLE;
    }

    @Override
    public void retainValues() {

        try {
            // A null result means nothing is stored for this calculator ID, and the form is left
            // as it is.
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);
            if (jsonObject != null) {
                Gson gson = new Gson();
                Cal1_Sulfidation cal1_sulfidation = gson.fromJson(
                        jsonObject.toString(), Cal1_Sulfidation.class);
                if (cal1_sulfidation != null) {
                    if (!cal1_sulfidation.getmMoc().equalsIgnoreCase("")) {
                        // The material is stored as a spinner position, so a stored "3" selects
                        // position 3 in the current array.
                        spMoc.setSelection(Integer.parseInt(cal1_sulfidation.getmMoc()));

                    }
                    et_Wt.setText(cal1_sulfidation.getmWt());
                    et_OperatingTemp.setText(cal1_sulfidation.getmTemp());

                }
            }
        } catch (SQLException | NullPointerException | JSONException e) {
            Log.e(TAG, "" + e);

        }

    }

    @Override
    public void saveData() {
        // The spinner position is stored rather than the material name, for example "2" for
        // position 2, paired with the raw text of both input fields.
        Cal1_Sulfidation cal1_sulfidation = new Cal1_Sulfidation(String.valueOf(spMoc.getSelectedItemPosition()),
                et_Wt.getText().toString(), et_OperatingTemp.getText().toString());
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal1_sulfidation);
            dbconfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void calculateOutput() {

        // Clearing the series lists and creating fresh bundles means a rejected input leaves no
        // stale result from an earlier run for Chart or Graph to show.
        m1strow.clear();
        m2ndrow.clear();
        m3rdrow.clear();
        m4throw.clear();
        m5throw.clear();
        m6throw.clear();
        m7throw.clear();

        bundle = new Bundle();
        graphBundle = new Bundle();
        mTempInt = 0;
        currentVisibleState = NOTHING_VISIBLE;

        // Reads the selected item as text. getSelectedItem needs the adapter that
        // prePopulateValues installed.
        mMoc = spMoc.getSelectedItem().toString();
        mWt = et_Wt.getText().toString();
        mTemp = et_OperatingTemp.getText().toString();
        // These bounds come from the damage library and are inclusive. The same values appear in
        // the temperature alert text.
        final int minTemp = damagelibrary.getFromOperatingTemperature();
        final int maxTemp = damagelibrary.getToOperatingTemperature();


        // The temperature is checked first, then wt. Each range failure alerts, clears only the
        // offending field and hides the result area with INVISIBLE, which keeps its space; reset
        // uses GONE instead. The bounds from the damage library are inclusive.
        if (!(util.isEmptycheck(mTemp))) {
            try {
                // Only whole numbers parse here. Input such as "650.5" gets the valid-number alert
                // instead of the range alert.
                mTempInt = Integer.parseInt(mTemp);
            } catch (NumberFormatException e) {
                Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
                rl.setVisibility(View.INVISIBLE);
                return;
            }
            if (mTempInt >= minTemp && mTempInt <= maxTemp) {


                if (!(util.isEmptycheck(mWt))) {

                    try {
                        wtValue = Double.parseDouble(mWt);
                    } catch (NumberFormatException e) {
                        Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
                        rl.setVisibility(View.INVISIBLE);
                        return;
                    }
                    // Inclusive bounds. Because wt must be at least 0.01, the logarithm and square
                    // roots in CR_Multi always get a positive argument.
                    if (wtValue >= 0.01 && wtValue <= 4.0) {

                        // mMulti has to be set before CalculateValues runs, because every rate is
                        // multiplied by it.
                        mMulti = CR_Multi();

                        // Unlike the rate strings, this uses the default locale, so its decimal
                        // separator follows the device setting. For example, wt 1.0 gives 1.2007,
                        // shown as "1.20".
                        Multistring = String.format("%.2f", mMulti);

                        // index 0 is the entered temperature, the rest are the graph series
                        CalculateValues(0, mTempInt);
                        // Calls 1 to 7 each append one entry to all seven lists in call order, so
                        // list index k holds the value at 450 + 50k degrees.
                        CalculateValues(1, 450);
                        CalculateValues(2, 500);
                        CalculateValues(3, 550);
                        CalculateValues(4, 600);
                        CalculateValues(5, 650);
                        CalculateValues(6, 700);
                        CalculateValues(7, 750);

                        // Each graph key matches the key that the same series uses in bundle.
                        graphBundle.putStringArrayList("mCarbonValue", m1strow);
                        graphBundle.putStringArrayList("m1_3_CR", m2ndrow);
                        graphBundle.putStringArrayList("m4_6_CR", m3rdrow);
                        graphBundle.putStringArrayList("m7Cr", m4throw);
                        graphBundle.putStringArrayList("m9Cr", m5throw);
                        graphBundle.putStringArrayList("m12Cr", m6throw);
                        graphBundle.putStringArrayList("m18Cr_8Ni", m7throw);

                        rl.setVisibility(View.VISIBLE);

                        txt_Chart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
                        txt_Graph.setTextColor(Color.WHITE);
                        // After a successful calculation, the chart is always shown first.
                        replaceFragments(true, bundle);

                        mScrollPosition();

                    } else {
                        Util.displayAlertDialog(Calculator1_Sulfidation.this,
                                getString(R.string.trinity_bridge), "Valid only between 0.01 and 4.0 wt %");
                        et_Wt.setText("");
                        rl.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // An empty wt field gets the same range message as an out-of-range value.
                    Util.displayAlertDialog(Calculator1_Sulfidation.this,
                            getString(R.string.trinity_bridge), "Valid only between 0.01 and 4.0 wt %");
                    et_Wt.setText("");
                    rl.setVisibility(View.INVISIBLE);
                }
            } else {

                Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
                        "Valid only between " + minTemp + " and " + maxTemp + " deg F");
                et_OperatingTemp.setText("");
                rl.setVisibility(View.INVISIBLE);
            }
        } else {

            // An empty temperature gets the range message, and the wt field is not checked at all.
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
                    "Valid only between " + minTemp + " and " + maxTemp + " deg F");
            et_OperatingTemp.setText("");
            rl.setVisibility(View.INVISIBLE);
        }

    }


    private void mScrollPosition() {

        Handler handler = new Handler();
        // Posted 100 ms later rather than run at once. The view scrolls down by the result area's
        // bottom coordinate, and ScrollView limits the move to its scroll range.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                scrollview.scrollBy(0, rl.getBottom());

            }
        }, 100);

    }


    /**
     * Computes d + e·√w·ln w + f·√w + g/√w, where w is wtValue. For w = 1, ln w is 0 and √w is 1,
     * giving 0.2143 + 0.9955 − 0.0091 ≈ 1.2007. For w = 4 the result is about 2.035.
     */
    private double CR_Multi() {


        double d2value = 0.214303973614878;
        double e2value = -0.0596388275927565;
        double f2value = 0.995494319568077;
        double g2value = -0.00908422386168807;

        double LOG = Math.log(wtValue);

        double mainValue = e2value * Math.pow(wtValue, 0.5) * LOG;
        double mainValue2 = f2value * Math.pow(wtValue, 0.5);
        double mainValue3 = g2value / Math.pow(wtValue, 0.5);

        return d2value + mainValue + mainValue2 + mainValue3;

    }


    private void replaceFragments(boolean isChart, Bundle b) {

        // Records which view was asked for before any fragment work, so a state save right after
        // this call stores the new choice.
        isChartVisible = isChart;
        if (isChart) {
            currentVisibleState = CHART_VISIBLE;
            rl.setVisibility(View.VISIBLE);
            txt_Chart.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
            txt_Graph.setTextColor(Color.WHITE);

            Fragment fragment = new Cal1_ChartFragment();
            fragment.setArguments(b);
            // commitAllowingStateLoss lets this commit run even after the state has been saved,
            // for example from the posted restore runnables, without throwing. The cost is that
            // the transaction may not survive a later restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.lin_container, fragment).commitAllowingStateLoss();
        } else {
            currentVisibleState = GRAPH_VISIBLE;
            txt_Graph.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_sky_blue));
            txt_Chart.setTextColor(Color.WHITE);

            // In portrait the graph is embedded in the result area. In landscape the result area
            // is hidden and the graph opens as a dialog fragment with an empty tag.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                rl.setVisibility(View.VISIBLE);
                Fragment fragment = new Cal1_GraphFragment();
                fragment.setArguments(b);
                getSupportFragmentManager().beginTransaction().replace(R.id.lin_container, fragment).commitAllowingStateLoss();
            } else {
                rl.setVisibility(View.GONE);

                graph_dialog_fragment = new Graph_Dialog_Fragment();
                graph_dialog_fragment.setArguments(b);
                graph_dialog_fragment.show(getSupportFragmentManager(), "");
            }
        }
    }

    /* Calculates the rate of every material at the given temperature */
    private void CalculateValues(int count, int mGraphseries) {


        // This local shadows the mTempInt field, so every formula below uses the temperature
        // passed for this call.
        int mTempInt = mGraphseries;

        double firstValue, mainCSvalue;
        double firstValue1, mainCSvalue1;
        double firstValue2, mainCSvalue2;
        double firstValue3, mainCSvalue3;
        double firstValue4, mainCSvalue4;
        double logTempValue, mainCSvalue5;
        double firstValue6, mainCSvalue6;

        String mCarbonValue, m1_3_CR, m4_6_CR, m7Cr, m9Cr, m12Cr, m18Cr_8Ni;

        // Coefficients for the seven series. The d values are intercepts, and the e and f values
        // multiply powers of the temperature that differ from series to series. S5 uses only d8
        // and e8, and no series uses an f8.
        double d3value = -3.83002153;
        double d4value = -5.57446647;
        double d5value = -3.04708795;
        double d6value = -5.10226333;
        double d7value = -6.79197927;
        double d8value = 38.58109756;
        double d9value = -9.28282255;

        double e3value = 0.0000027800206;
        double e4value = 0.000067959171;
        double e5value = 0.0000017146494;
        double e6value = 0.000052997634;

        double e7value = 0.000873861;
        double e8value = -248.709599;
        double e9value = 0.0155333850;

        double f3value = -0.000000082375987;
        double f4value = -0.0000018833272;
        double f5value = -0.000000048244542;
        double f6value = -0.0000014433768;
        double f7value = -0.00000058759000;
        double f9value = -0.00000077325320;


        /* S0*/
        firstValue1 = d3value + (e3value * Math.pow(mTempInt, 2.50)) + (f3value * Math.pow(mTempInt, 3));
        // Each series has the form exp(polynomial in T) × mMulti, so the wt multiplier scales all
        // seven rates equally.
        mainCSvalue1 = Math.exp(firstValue1) * mMulti;

        /*S1*/
        double mainValue4 = e4value * Math.pow(mTempInt, 2);
        double mainValue5 = f4value * Math.pow(mTempInt, 2.50);
        firstValue = d4value + mainValue4 + mainValue5;
        mainCSvalue = Math.exp(firstValue) * mMulti;

        /*S2*/
        double mainValue6 = e5value * Math.pow(mTempInt, 2.50);
        double mainValue7 = f5value * Math.pow(mTempInt, 3);
        firstValue2 = d5value + mainValue6 + mainValue7;
        mainCSvalue2 = Math.exp(firstValue2) * mMulti;

        /*S3*/
        double mainValue8 = e6value * Math.pow(mTempInt, 2);
        double mainValue9 = f6value * Math.pow(mTempInt, 2.50);
        firstValue3 = d6value + mainValue8 + mainValue9;
        mainCSvalue3 = Math.exp(firstValue3) * mMulti;

        /*S4*/
        double mainValue10 = e7value * Math.pow(mTempInt, 1.50);
        double mainValue11 = f7value * Math.pow(mTempInt, 2.50);
        firstValue4 = d7value + mainValue10 + mainValue11;
        mainCSvalue4 = Math.exp(firstValue4) * mMulti;

        /*S5*/
        logTempValue = Math.log(mTempInt);
        // S5 has the form exp(d8 + e8 / ln T). For T = 650 and mMulti 1.2007, the exponent is
        // 38.5811 − 38.3991 ≈ 0.1820, and the result is 1.1997 × 1.2007 ≈ 1.44.
        mainCSvalue5 = Math.exp(d8value + (e8value / logTempValue)) * mMulti;

        /*S6*/
        double Value12 = d9value + (e9value * mTempInt);
        // S6 adds a T² · ln T term to a linear term in T before taking the exponential.
        double mainValue13 = (f9value * Math.pow(mTempInt, 2) * Math.log(mTempInt));
        firstValue6 = Value12 + mainValue13;
        mainCSvalue6 = Math.exp(firstValue6) * mMulti;


        // Locale.US keeps the decimal point, as the graph parses these strings back. Every rate
        // rounds to two places, so rates below 0.005 show as 0.00.
        mCarbonValue = String.format(Locale.US, "%.2f", mainCSvalue1);
        m1_3_CR = String.format(Locale.US, "%.2f", mainCSvalue);
        m4_6_CR = String.format(Locale.US, "%.2f", mainCSvalue2);
        m7Cr = String.format(Locale.US, "%.2f", mainCSvalue3);
        m9Cr = String.format(Locale.US, "%.2f", mainCSvalue4);
        m12Cr = String.format(Locale.US, "%.2f", mainCSvalue5);
        m18Cr_8Ni = String.format(Locale.US, "%.2f", mainCSvalue6);


        // Call 0 fills the chart bundle with single strings. Every other call appends to the graph
        // lists, so only call 0 writes "multi".
        if (count == 0) {
            bundle.putString("multi", Multistring);
            bundle.putString("mCarbonValue", mCarbonValue);
            bundle.putString("m1_3_CR", m1_3_CR);
            bundle.putString("m4_6_CR", m4_6_CR);
            bundle.putString("m7Cr", m7Cr);
            bundle.putString("m9Cr", m9Cr);
            bundle.putString("m12Cr", m12Cr);
            bundle.putString("m18Cr_8Ni", m18Cr_8Ni);
        } else {

            // Appends keep the order of the CalculateValues calls, which ties each list position
            // to its graph temperature.
            m1strow.add(mCarbonValue);
            m2ndrow.add(m1_3_CR);
            m3rdrow.add(m4_6_CR);
            m4throw.add(m7Cr);
            m5throw.add(m9Cr);
            m6throw.add(m12Cr);
            m7throw.add(m18Cr_8Ni);
        }


    }

    /**
     * Shows the chart again from the most recent bundle and scrolls to it, without recalculating.
     */
    public void openChart() {
        replaceFragments(true, bundle);
        mScrollPosition();

    }

}
