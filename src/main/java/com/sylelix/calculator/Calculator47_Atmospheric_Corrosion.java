/*
 * Turns a temperature and a set of spinner choices into a base and a final corrosion rate, shown
 * on two output buttons. onCreate reads the damage-library record and the home defaults from the
 * intent, builds the views, fills the spinners, and restores saved inputs before applying those
 * defaults. The calculate button runs calculateOutput, which range-checks the temperature, picks a
 * path by coating and driver, lets one of four temperature curves set BaseCorrosionRate, then
 * calls goToFinalCorrosionRate, all through shared fields. saveData then stores the inputs as JSON
 * under the calculator ID. Across rotation, saved flags reopen the main help and recompute the
 * outputs.
 */
package com.sylelix.calculator;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylelix.R;
import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.Cal46_Corrosion_CUI;
import com.sylelix.domainobject.Cal47_Atmospheric_Corrosion;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

public class Calculator47_Atmospheric_Corrosion extends Calculator implements View.OnClickListener, UIMethods {

    RelativeLayout rl_mainlayout;

    ImageView img_reset, img_back, img_mainhelp, imghelp_moc, imghelp_Temp, imghelp_Driver, imghelp_Coating,
            imghelp_Design, imghelp_SoilWater, calculate;

    /**
     * Damage-library record from the intent extras. Its calculator ID keys the title lookup and
     * the saved-input JSON, and its operating-temperature range bounds calculateOutput.
     */
    DamageLibraryResult damagelibrary;

    TextView txt_Title, txt_Driver, txt_Coating, txt_Design, txt_SoilWater, txt_Moc, txt_Temp, txt_581Calculator, txt_Reset,
            txt_circle_moc, txt_circle_Temp, txt_circle_Driver, txt_circle_Coating, txt_circle_Design, txt_circle_SoilWater;

    Button outputBaseCorrosionRate, outputFinalCorrosionRate, viewOutputBaseCorrosionRate, viewOutputFinalCorrosionRate;

    /**
     * Defaults from the intent: home_temp fills the temperature field and selected_moc picks the
     * material, each only when the restored values leave that input unset.
     */
    String home_temp, selected_moc;


    String TAG = Calculator47_Atmospheric_Corrosion.class.getName();

    Spinner spMoc, spDriver, spCoating, spDesign, spSoilWater;

    EditText etTemp;

    /**
     * Resource arrays backing the spinners. calculateOutput and goToDriver compare the selected
     * text against fixed indexes of COATINGArray and DRIVERArray, so the order of those arrays
     * decides which branch each choice takes.
     */
    String[] DRIVERArray, COATINGArray, MOCArray, YESORNOArray;

    /**
     * Spinner texts captured at the start of calculateOutput and read by goToDriver and
     * goToFinalCorrosionRate, so those helpers must only run after the capture.
     */
    String selectedMOC, selectedDriver, selectedCoating, selectedDesign, selectedSoilWater;

    /**
     * Both rates are cleared to empty on each run, and calculateOutput shows the outputs only when
     * the helpers have filled both.
     */
    String Temp, BaseCorrosionRate, FinalCorrosionRate;

    Util util;
    DBConfiguration dbConfiguration;
    FontUtils fontUtils;

    /**
     * Whole-degree temperature shared with the four curve methods. It is reset to 0 on each
     * calculation, so an empty field counts as 0.
     */
    int tempValue = 0;




    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The help flag is saved only when the open popup shows the main help page. The popup is
        // closed here so onCreate can reopen it against the new views, while a field-help popup is
        // simply dropped.
        if (util.isPopUpVisible() && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL47_ATMOSPHERIC_CORROSION_MAINHELP)) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }
        // Each output's visibility is recorded rather than its text, and onCreate recomputes the
        // outputs from the restored inputs when either one was visible.
        outState.putBoolean("output1_visible", (outputBaseCorrosionRate.getVisibility() == View.VISIBLE));
        outState.putBoolean("output2_visible", (outputFinalCorrosionRate.getVisibility() == View.VISIBLE));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal47_atmospheric_corrosion);

        // The DAMAGE extra must be present, and damagelibrary must be set before initializeUI,
        // which reads its calculator ID for the title.
        damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");

       home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");

        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");

        // initialize views
        initializeUI();
        // Spinner adapters must exist before retainValues sets selections on them, and this relies
        // on util, which initializeUI creates.
        prePopulateValues();

        // retainValues catches only NullPointerException and JSONException. Anything else, such as
        // a NumberFormatException from a stored position, lands here and leaves the inputs after
        // the failing one unrestored.
        try {
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Populate values.
        if (etTemp.getText().toString().equalsIgnoreCase("")) {
            // The intent temperature is used only when retainValues left the field empty, so a
            // saved value wins.
            Log.e(TAG, home_temp);
            etTemp.setText(home_temp);
        }


        // A position of 0 or less means no material was restored. Each MOCArray entry, with spaces
        // removed, is compared with the intent value ignoring case, e.g. an entry "A B" matches
        // "ab", and a match at index i selects position i + 1. A null or unmatched value leaves
        // the selection unchanged.
        if (spMoc.getSelectedItemPosition() <= 0) {
            for (int i = 0; i < MOCArray.length; i++) {
                String temp =
                        MOCArray[i]
                                .replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection(i + 1);
                    break;
                }
            }

        }



        //After device rotation, open the popup if it is present.
        if (savedInstanceState != null) {
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {
                // The main help is reopened through a Handler post 100 ms later rather than
                // directly inside onCreate.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL47_ATMOSPHERIC_CORROSION_MAINHELP, true, getApplicationContext());
                    }
                }, 100);
            }
            boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
            boolean isOutput2Visible = savedInstanceState.getBoolean("output2_visible", false);
            // Recomputing, instead of restoring the output text, makes the outputs follow the
            // restored inputs. No saveData call happens on this path.
            if (isOutput1Visible || isOutput2Visible) {
                calculateOutput();
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;

            case R.id.img_mainhelp:
                util.showHelpDialog(img_mainhelp, spCoating, CalculatorHelpURL.CAL47_ATMOSPHERIC_CORROSION_MAINHELP, true, getApplicationContext());
                break;

            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL47_ATMOSPHERIC_CORROSION_HELP_MOC, false, getApplicationContext());
                break;

            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_Temp, etTemp, CalculatorHelpURL.CAL47_ATMOSPHERIC_CORROSION_HELP_TEMP, false, getApplicationContext());
                break;

            case R.id.calculate:
                // calculateOutput runs before saveData. When it rejects an out-of-range
                // temperature and clears the field, the empty text is what gets stored, while a
                // non-numeric entry is not cleared and is stored as typed.
                calculateOutput();
                saveData();
                break;

            case R.id.imghelp_driver:
                util.showHelpDialog(imghelp_Driver, spDriver, CalculatorHelpURL.CAL47_ATMOSPHERIC_CORROSION_HELP_DRIVER, false, getApplicationContext());
                break;

            case R.id.imghelp_coating:
                util.showHelpDialog(imghelp_Coating, spCoating, CalculatorHelpURL.CAL47_ATMOSPHERIC_CORROSION_HELP_COATING, false, getApplicationContext());
                break;

            case R.id.imghelp_equipment_design:
                util.showHelpDialog(imghelp_Design, spDesign, CalculatorHelpURL.CAL47_ATMOSPHERIC_CORROSION_HELP_DESIGN, false, getApplicationContext());
                break;

            case R.id.imghelp_soilwater:
                util.showHelpDialog(imghelp_SoilWater, spSoilWater, CalculatorHelpURL.CAL47_ATMOSPHERIC_CORROSION_HELP_SOILWATER, false, getApplicationContext());
                break;

            case R.id.img_reset:
                // Both the screen and the stored inputs for this calculator are cleared.
                resetViews();
                resetDatabase();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        rl_mainlayout.requestFocus();


    }

    @Override
    public void initializeUI() {
        // The database helper, Util and FontUtils are created before any view work, because
        // prePopulateValues, retainValues and setFont all use them.
        dbConfiguration = new DBConfiguration(getApplicationContext());
        util = new Util();
        fontUtils = FontUtils.getInstance(this);

        //RelativeLayout
        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);

        //Spinners
        spMoc = (Spinner) findViewById(R.id.sp_moc);
        etTemp = (EditText) findViewById(R.id.et_temp);
        spDriver = (Spinner) findViewById(R.id.sp_driver);
        spCoating = (Spinner) findViewById(R.id.sp_coating);
        spDesign = (Spinner) findViewById(R.id.sp_equipment_design);
        spSoilWater = (Spinner) findViewById(R.id.sp_soilwater);

        //Outputs
        viewOutputBaseCorrosionRate = (Button) findViewById(R.id.view_output_basecorrosion);
        viewOutputFinalCorrosionRate = (Button) findViewById(R.id.view_output_finalcorrosion);
        outputBaseCorrosionRate = (Button) findViewById(R.id.output_base_corrosion);
        outputFinalCorrosionRate = (Button) findViewById(R.id.output_final_corrosion);

        txt_Title = (TextView) findViewById(R.id.txt_title);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_Moc = (TextView) findViewById(R.id.txt_moc);
        txt_Temp = (TextView) findViewById(R.id.txt_temp);
        txt_Driver = (TextView) findViewById(R.id.txt_driver);
        txt_Coating = (TextView) findViewById(R.id.txt_coating);
        txt_Design = (TextView) findViewById(R.id.txt_equipment_design);
        txt_SoilWater = (TextView) findViewById(R.id.txt_soilwater);

        txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_circle_Temp = (TextView) findViewById(R.id.txt_circle_temp);
        txt_circle_Driver = (TextView) findViewById(R.id.txt_circle_driver);
        txt_circle_Coating = (TextView) findViewById(R.id.txt_circle_coating);
        txt_circle_Design = (TextView) findViewById(R.id.txt_circle_equipment_design);
        txt_circle_SoilWater = (TextView) findViewById(R.id.txt_circle_soilwater);
        //ImageViews


        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_reset.setOnClickListener(this);

        img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
        imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
        imghelp_Temp = (ImageView) findViewById(R.id.imghelp_temp);
        imghelp_Driver = (ImageView) findViewById(R.id.imghelp_driver);
        imghelp_Coating = (ImageView) findViewById(R.id.imghelp_coating);
        imghelp_Design = (ImageView) findViewById(R.id.imghelp_equipment_design);
        imghelp_SoilWater = (ImageView) findViewById(R.id.imghelp_soilwater);
        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_Temp.setOnClickListener(this);
        imghelp_Driver.setOnClickListener(this);
        imghelp_Coating.setOnClickListener(this);
        imghelp_Design.setOnClickListener(this);
        imghelp_SoilWater.setOnClickListener(this);

        calculate = (ImageView) findViewById(R.id.calculate);
        // Only the calculate view is null-checked, so a layout without it still loads.
        if (calculate != null)
            calculate.setOnClickListener(this);

        // The title is looked up in the database by calculator ID, and a null result keeps the
        // layout's own text.
        String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        if (calTitle != null) {
            txt_Title.setText(calTitle);
        } else {
            Log.e(TAG, "calculator title should be null");
        }

        setFont();
    }

    /**
     * The numeric codes are passed to FontUtils as they stand: the header text gets 102; the
     * title, labels, reset text and temperature field get 103; the circle texts get 104; and the
     * four output buttons get 101.
     */
    private void setFont() {

        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_Title, 103);
        fontUtils.setFont(txt_Reset, 103);
        fontUtils.setFont(txt_Moc, 103);
        fontUtils.setFont(txt_Coating, 103);
        fontUtils.setFont(txt_Design, 103);
        fontUtils.setFont(txt_Driver, 103);
        fontUtils.setFont(txt_SoilWater, 103);
        fontUtils.setFont(txt_Temp, 103);

        fontUtils.setFont(txt_circle_moc, 104);
        fontUtils.setFont(txt_circle_Temp, 104);
        fontUtils.setFont(txt_circle_Driver, 104);
        fontUtils.setFont(txt_circle_Coating, 104);
        fontUtils.setFont(txt_circle_Design, 104);
        fontUtils.setFont(txt_circle_SoilWater, 104);

        fontUtils.setFont(etTemp, 103);

        fontUtils.setFont(viewOutputBaseCorrosionRate, 101);
        fontUtils.setFont(viewOutputFinalCorrosionRate, 101);

        fontUtils.setFont(outputBaseCorrosionRate, 101);
        fontUtils.setFont(outputFinalCorrosionRate, 101);
    }

    /**
     * Puts every spinner at position 0 and empties the temperature. The outputs become INVISIBLE,
     * which keeps their layout space, and onSaveInstanceState then records them as hidden, so a
     * rotation does not recompute them.
     */
    private void resetViews() {

        spMoc.setSelection(0);
        spCoating.setSelection(0);
        spDriver.setSelection(0);
        spSoilWater.setSelection(0);
        spDesign.setSelection(0);

        etTemp.setText("");

        outputBaseCorrosionRate.setVisibility(View.INVISIBLE);
        outputFinalCorrosionRate.setVisibility(View.INVISIBLE);
    }

    private void resetDatabase() {
        // Overwrites the stored inputs for this calculator ID with the Gson JSON of an object
        // built from nine empty strings. A failure is only printed.
        Cal46_Corrosion_CUI cal46Cui = new Cal46_Corrosion_CUI("",
                "", "", "",
                "", "", "", "", "");


        try {
            // convert java object to JSON format,
            // and returned as JSON formatted string
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal46Cui);
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prePopulateValues() {

        Resources res = getResources();

        MOCArray = res.getStringArray(R.array.MOCvalues);
        YESORNOArray = res.getStringArray(R.array.YESORNO);
        DRIVERArray = res.getStringArray(R.array.CAL46_DRIVER);
        COATINGArray = res.getStringArray(R.array.CAL46_COATING);

        // Each spinner is replaced by what setAdapterValues returns, with the given text passed as
        // its label. Design and soil/water share YESORNOArray, whose items goToFinalCorrosionRate
        // compares with the literals Yes and No, ignoring case.
        spMoc = util.setAdapterValues(this, spMoc, MOCArray, "Material of Construction");
        spDriver = util.setAdapterValues(this, spDriver, DRIVERArray, "Driver");
        spCoating = util.setAdapterValues(this, spCoating, COATINGArray, "Coating?");
        spDesign = util.setAdapterValues(this, spDesign, YESORNOArray, "Equipment Design");
        spSoilWater = util.setAdapterValues(this, spSoilWater, YESORNOArray, "Soil/Water Interface?");
    }

    @Override
    public void retainValues() {


        try {
            // The saved record holds spinner positions as strings, parsed back here, and the raw
            // temperature text. A null record skips restoring entirely.
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);

            if (jsonObject != null) {
                Gson gson = new Gson();
                Cal47_Atmospheric_Corrosion cal47_atmospheric_corrosion = gson.fromJson(jsonObject.toString(),
                        Cal47_Atmospheric_Corrosion.class);
                if (cal47_atmospheric_corrosion != null) {
                    // Positions are applied exactly as stored, so reordering a resource array
                    // would make a saved position select a different item.
                    spMoc.setSelection(Integer.parseInt(cal47_atmospheric_corrosion.getmMoc()));
                    spDesign.setSelection(Integer.parseInt(cal47_atmospheric_corrosion.getmDesign()));
                    spSoilWater.setSelection(Integer.parseInt(cal47_atmospheric_corrosion.getmSoilwater()));
                    spDriver.setSelection(Integer.parseInt(cal47_atmospheric_corrosion.getmDriver()));
                    spCoating.setSelection(Integer.parseInt(cal47_atmospheric_corrosion.getmCoating()));
                    etTemp.setText(cal47_atmospheric_corrosion.getmTemp());

                }
            }
        } catch (NullPointerException | JSONException e) {
            Log.e(TAG, "" + e);
        }
    }

    @Override
    public void saveData() {
        // Stores the temperature text and each spinner's position rather than its text, in the
        // order the constructor takes them. retainValues reverses this by parsing the positions.
        Cal47_Atmospheric_Corrosion cal47_atmospheric_corrosion = new Cal47_Atmospheric_Corrosion(etTemp.getText().toString(), String.valueOf(spMoc.getSelectedItemPosition())
                , String.valueOf(spDriver.getSelectedItemPosition()), String.valueOf(spCoating.getSelectedItemPosition())
                , String.valueOf(spDesign.getSelectedItemPosition())
                , String.valueOf(spSoilWater.getSelectedItemPosition()));

        try {
            // convert java object to JSON format,
            // and returned as JSON formatted string
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal47_atmospheric_corrosion);
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            // A serialization or write failure is only printed, and nothing is retried.
            e.printStackTrace();
        }
    }

    @Override
    public void calculateOutput() {
        // Every input is read into the shared fields first, because the curve and final-rate
        // helpers read those fields, not the views.
        selectedMOC = spMoc.getSelectedItem().toString();
        Temp = etTemp.getText().toString();
        selectedDriver = spDriver.getSelectedItem().toString();
        selectedCoating = spCoating.getSelectedItem().toString();
        selectedDesign = spDesign.getSelectedItem().toString();
        selectedSoilWater = spSoilWater.getSelectedItem().toString();
        // Clearing these on every run keeps an earlier result from leaking into this one. For
        // example, a coating that matches no branch leaves both rates empty and hides the outputs.
        tempValue = 0;
        FinalCorrosionRate = "";
        BaseCorrosionRate = "";

        // An empty field counts as 0 and is then range-checked like any other value.
        // Integer.parseInt accepts only whole numbers, so text such as "12.5" or "-" shows an
        // alert and hides both outputs.
        if (!util.isEmptycheck(Temp)) {
            try {
                tempValue = Integer.parseInt(Temp);
            } catch (NumberFormatException e) {
                Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
                outputFinalCorrosionRate.setText("");
                outputFinalCorrosionRate.setVisibility(View.INVISIBLE);
                outputBaseCorrosionRate.setText("");
                outputBaseCorrosionRate.setVisibility(View.INVISIBLE);
                return;
            }
        }

        // Both bounds come from the damage-library record and are inclusive. With a range of 10 to
        // 250, for example, 250 is accepted and 251 is rejected.
        int minTemp = damagelibrary.getFromOperatingTemperature();
        int maxTemp = damagelibrary.getToOperatingTemperature();

        if (tempValue >= minTemp && tempValue <= maxTemp) {

            // Coating is matched by text against COATINGArray. Only entry 0 goes on to the
            // temperature curves, and entries 1 and 2 give "None". Any other selection leaves both
            // rates empty, and the output buttons are hidden.
            if (selectedCoating.equalsIgnoreCase(COATINGArray[0])) {
                goToDriver();

            } else if (selectedCoating.equalsIgnoreCase(COATINGArray[1]) || selectedCoating.equalsIgnoreCase(COATINGArray[2])) {
                BaseCorrosionRate = "None";
                FinalCorrosionRate = "None";
            }

            // Both rates must be non-empty to show anything. If coating entry 0 was chosen but the
            // driver matched none of the four DRIVERArray entries, goToDriver set nothing and the
            // outputs are hidden.
            if (!util.isEmptycheck(FinalCorrosionRate) && !util.isEmptycheck(BaseCorrosionRate)) {
                outputBaseCorrosionRate.setVisibility(View.VISIBLE);
                outputFinalCorrosionRate.setVisibility(View.VISIBLE);

                // Green marks the case where both rates are None. Any computed number, even 0.00,
                // is shown in red.
                if (BaseCorrosionRate.equalsIgnoreCase("None") && FinalCorrosionRate.equalsIgnoreCase("None")) {
                    outputFinalCorrosionRate.setBackgroundColor(ContextCompat.getColor(this, R.color.Green));
                    outputBaseCorrosionRate.setBackgroundColor(ContextCompat.getColor(this, R.color.Green));
                } else {
                    outputFinalCorrosionRate.setBackgroundColor(ContextCompat.getColor(this, R.color.Red));
                    outputBaseCorrosionRate.setBackgroundColor(ContextCompat.getColor(this, R.color.Red));
                }

                outputFinalCorrosionRate.setText(FinalCorrosionRate);
                outputBaseCorrosionRate.setText(BaseCorrosionRate);
            } else {
                outputFinalCorrosionRate.setVisibility(View.INVISIBLE);
                outputBaseCorrosionRate.setVisibility(View.INVISIBLE);
            }
        } else {
            // An out-of-range value shows the alert, empties the temperature field and hides both
            // outputs. A parse failure, by contrast, leaves the field as typed.
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "Temperature value should be within " + minTemp + " and " + maxTemp + " deg F");

            outputFinalCorrosionRate.setText("");
            etTemp.setText("");
            outputFinalCorrosionRate.setVisibility(View.INVISIBLE);

            outputBaseCorrosionRate.setText("");
            outputBaseCorrosionRate.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Picks one temperature curve by matching the driver text against the first four DRIVERArray
     * entries in order, ignoring case. Each curve sets BaseCorrosionRate and then calls
     * goToFinalCorrosionRate, and when nothing matches, neither rate is set.
     */
    private void goToDriver() {

        if (selectedDriver.equalsIgnoreCase(DRIVERArray[0])) {
            goToMarine();

        } else if (selectedDriver.equalsIgnoreCase(DRIVERArray[1])) {
            goToTemperate();

        } else if (selectedDriver.equalsIgnoreCase(DRIVERArray[2])) {
            goToAridDry();

        } else if (selectedDriver.equalsIgnoreCase(DRIVERArray[3])) {

            goToSevere();

        }
    }


    /**
     * Piecewise curve over whole degrees, with linear pieces between the breakpoints 10, 18, 43,
     * 160, 225 and 250 that meet the fixed values at their ends, e.g. 18 gives -2.5 + 4.5 = 2.0.
     * Below 10 or from 250 up, no branch runs and the rate stays 0. The single & evaluates both
     * comparisons but gives the same result as && here.
     */
    private void goToMarine() {
        double tempBaseCorrrosion = 0;
        //Marine
        if (tempValue == 10) {
            tempBaseCorrrosion = 0;
        } else if (tempValue > 10 & tempValue < 18) {
            // For example, 14 gives -2.5 + 3.5 = 1.00.
            tempBaseCorrrosion = -2.5 + (0.25 * tempValue);
        } else if (tempValue == 18) {
            tempBaseCorrrosion = 2.0;
        } else if (tempValue > 18 & tempValue < 43) {
            // For example, 30 gives -0.16 + 3.6 = 3.44.
            tempBaseCorrrosion = -0.16 + (0.12 * tempValue);
        } else if (tempValue == 43) {
            tempBaseCorrrosion = 5.0;
        } else if (tempValue > 43 & tempValue < 90) {
            tempBaseCorrrosion = 5.0;
        } else if (tempValue == 90) {
            tempBaseCorrrosion = 5.0;
        } else if (tempValue > 90 & tempValue < 160) {
            tempBaseCorrrosion = 5.0;
        } else if (tempValue == 160) {
            tempBaseCorrrosion = 5.0;
        } else if (tempValue > 160 & tempValue < 225) {
            // For example, 200 gives 14.845615 - 12.308 = 2.537615, shown as 2.54.
            tempBaseCorrrosion = 14.845615 + (-0.06154 * tempValue);
        } else if (tempValue == 225) {
            tempBaseCorrrosion = 1.0;
        } else if (tempValue > 225 & tempValue < 250) {
            // For example, 240 gives 10 - 9.6 = 0.40, and the line reaches 0 at 250.
            tempBaseCorrrosion = 10.0 + (-0.04 * tempValue);
        }

        // Locale.US keeps the decimal separator a point, so goToFinalCorrosionRate can parse the
        // string back.
        BaseCorrosionRate = String.format(Locale.US, "%.2f", tempBaseCorrrosion);
        goToFinalCorrosionRate();
    }

    /**
     * Zero up to 18, rising to 3.0 at 43, flat to 90, falling to about 2.0 at 160 and about 0 at
     * 225, then 0 through 250. Other temperatures keep the initial 0.
     */
    private void goToTemperate() {
        //Temperate
        double tempBaseCorrrosion = 0;
        if (tempValue == 10) {
            tempBaseCorrrosion = 0;
        } else if (tempValue > 10 & tempValue < 18) {
            tempBaseCorrrosion = 0;
        } else if (tempValue == 18) {
            tempBaseCorrrosion = 0;
        } else if (tempValue > 18 & tempValue < 43) {
            // For example, 30 gives -2.16 + 3.6 = 1.44, and the line gives 0 at 18 and 3.0 at 43,
            // matching the neighbouring cases.
            tempBaseCorrrosion = -2.16 + (0.12 * tempValue);
        } else if (tempValue == 43) {
            tempBaseCorrrosion = 3.0;
        } else if (tempValue > 43 & tempValue < 90) {
            tempBaseCorrrosion = 3.0;
        } else if (tempValue == 90) {
            tempBaseCorrrosion = 3.0;
        } else if (tempValue > 90 & tempValue < 160) {
            // For example, 120 gives 4.285714 - 1.7148 = 2.570914, shown as 2.57.
            tempBaseCorrrosion = 4.285714 + (-0.01429 * tempValue);
        } else if (tempValue == 160) {
            tempBaseCorrrosion = 2.0;
        } else if (tempValue > 160 & tempValue < 225) {
            // For example, 200 gives 6.923077 - 6.154 = 0.769077, shown as 0.77.
            tempBaseCorrrosion = 6.923077 + (-0.03077 * tempValue);
        } else if (tempValue == 225) {
            tempBaseCorrrosion = 0.0;
        } else if (tempValue > 225 & tempValue < 250) {
            tempBaseCorrrosion = 0.0;
        } else if (tempValue == 250) {
            tempBaseCorrrosion = 0.0;
        }

        BaseCorrosionRate = String.format(Locale.US, "%.2f", tempBaseCorrrosion);
        goToFinalCorrosionRate();
    }

    /**
     * Zero up to 18, rising to 1.0 at 43, flat through 160, then falling to 0 at 225 and staying 0
     * to 250. Temperatures outside 10 to 250 keep the initial 0.
     */
    private void goToAridDry() {
        double tempBaseCorrrosion = 0;
        //Arid / Dry
        if (tempValue == 10) {
            tempBaseCorrrosion = 0;
        } else if (tempValue > 10 & tempValue < 18) {
            tempBaseCorrrosion = 0;
        } else if (tempValue == 18) {
            tempBaseCorrrosion = 0;
        } else if (tempValue > 18 & tempValue < 43) {
            // For example, 30 gives -0.72 + 1.2 = 0.48.
            tempBaseCorrrosion = -0.72 + (0.04 * tempValue);
        } else if (tempValue == 43) {
            tempBaseCorrrosion = 1.0;
        } else if (tempValue > 43 & tempValue < 90) {
            tempBaseCorrrosion = 1.0;
        } else if (tempValue == 90) {
            tempBaseCorrrosion = 1.0;
        } else if (tempValue > 90 & tempValue < 160) {
            tempBaseCorrrosion = 1.0;
        } else if (tempValue == 160) {
            tempBaseCorrrosion = 1.0;
        } else if (tempValue > 160 & tempValue < 225) {
            // For example, 200 gives 3.461538 - 3.076 = 0.385538, shown as 0.39.
            tempBaseCorrrosion = 3.461538 + (-0.01538 * tempValue);
        } else if (tempValue == 225) {
            tempBaseCorrrosion = 0.0;
        } else if (tempValue > 225 & tempValue < 250) {
            tempBaseCorrrosion = 0.0;
        } else if (tempValue == 250) {
            tempBaseCorrrosion = 0.0;
        }

        BaseCorrosionRate = String.format(Locale.US, "%.2f", tempBaseCorrrosion);

        goToFinalCorrosionRate();
    }

    /**
     * The highest of the four curves: 0 at 10, 3.0 at 18, 10.0 from 43 to 160, 2.0 at 225 and 0 at
     * 250, joined by straight lines. Temperatures below 10 or above 250 keep the initial 0.
     */
    private void goToSevere() {
        double tempBaseCorrrosion = 0;
        if (tempValue == 10) {
            tempBaseCorrrosion = 0;
        } else if (tempValue > 10 & tempValue < 18) {
            // For example, 14 gives -3.75 + 5.25 = 1.50.
            tempBaseCorrrosion = -3.75 + (0.375 * tempValue);
        } else if (tempValue == 18) {
            tempBaseCorrrosion = 3.0;
        } else if (tempValue > 18 & tempValue < 43) {
            // For example, 30 gives -2.04 + 8.4 = 6.36.
            tempBaseCorrrosion = -2.04 + (0.28 * tempValue);
        } else if (tempValue == 43) {
            tempBaseCorrrosion = 10.0;
        } else if (tempValue > 43 & tempValue < 90) {
            tempBaseCorrrosion = 10.0;
        } else if (tempValue == 90) {
            tempBaseCorrrosion = 10.0;
        } else if (tempValue > 90 & tempValue < 160) {
            tempBaseCorrrosion = 10.0;
        } else if (tempValue == 160) {
            tempBaseCorrrosion = 10.0;
        } else if (tempValue > 160 & tempValue < 225) {
            // For example, 200 gives 29.69231 - 24.616 = 5.07631, shown as 5.08.
            tempBaseCorrrosion = 29.69231 + (-0.12308 * tempValue);
        } else if (tempValue == 225) {
            tempBaseCorrrosion = 2.0;
        } else if (tempValue > 225 & tempValue < 250) {
            // For example, 240 gives 20 - 19.2 = 0.80.
            tempBaseCorrrosion = 20.0 + (-0.08 * tempValue);
        } else if (tempValue == 250) {
            tempBaseCorrrosion = 0.0;
        }

        BaseCorrosionRate = String.format(Locale.US, "%.2f", tempBaseCorrrosion);

        goToFinalCorrosionRate();
    }

    /**
     * Multiplies the base rate by a factor taken from the two Yes/No spinners. Either one at "Yes"
     * gives 2, otherwise either one at "No" gives 1, and if neither holds "Yes" or "No" the factor
     * stays 0, so the final rate shows 0.00. The base rate is parsed back from its two-decimal
     * string, written with a point in every locale, so the product uses the rounded value: a base
     * of 3.00 with Design "Yes" gives 6.00.
     */
    private void goToFinalCorrosionRate() {
        int FlCorrosionRt = 0;
        if (selectedDesign.equalsIgnoreCase("Yes") || selectedSoilWater.equalsIgnoreCase("Yes")) {
            FlCorrosionRt = 2;
        } else if (selectedDesign.equalsIgnoreCase("No") || selectedSoilWater.equalsIgnoreCase("No")) {
            FlCorrosionRt = 1;
        }

        double tempFinalCorrosionRate = FlCorrosionRt * Double.parseDouble(BaseCorrosionRate);
        // For example, a base of 0.39 with soil/water at Yes gives 0.78, and with both spinners at
        // No it stays 0.39.
        FinalCorrosionRate = String.format(Locale.US, "%.2f", tempFinalCorrosionRate);
    }


}
