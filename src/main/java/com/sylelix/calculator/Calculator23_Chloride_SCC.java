/*
 * Rates chloride stress corrosion cracking susceptibility and shows the rating on a coloured
 * output button. The inputs are material, cracking history, whether cracks were removed, pH,
 * chloride level and operating temperature. onCreate reads the damage record and home defaults
 * from the intent, builds the views and fills the spinners. It then restores the last saved inputs
 * from the database, falling back to the home temperature and material where nothing was restored.
 * Pressing calculate runs calculateOutput, which validates temperature and pH and picks a rating
 * directly or through gotToPH10, gotToPH11 and calculateChloride, all writing the shared CISCC_SCC
 * field; the inputs are then saved as JSON keyed by the calculator ID.
 */
package com.sylelix.calculator;

import android.os.Bundle;
import android.os.Handler;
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
import com.sylelix.domainobject.Cal23_Chloride_SCC;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The UIMethods steps depend on one another: initializeUI creates util and dbConfiguration, which
 * prePopulateValues, retainValues and saveData all use.
 */
public class Calculator23_Chloride_SCC extends Calculator implements View.OnClickListener, UIMethods {
    RelativeLayout rl_mainlayout;
    TextView txt_Title, txt_Reset, txt_581Calculator, txt_moc, txt_hoc, txt_cracks, txt_ph, txt_chloride_ion, txt_temp;
    TextView txt_circle_moc, txt_circle_hoc, txt_circle_cracks, txt_circle_ph, txt_circle_chloride_ion, txt_circle_temp;
    ImageView img_reset, img_back, img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_cracks, imghelp_ph, imghelp_chloride_ion, imghelp_temp, calculate;
    EditText etPh, etChlorideIon, etTemp;
    Button outputCracksSuceptability, viewCracksSuceptability;
    Spinner spMoc, spHoc, spCracksRemoved;


    String TAG = Calculator23_Chloride_SCC.class.getName();
    DBConfiguration dbConfiguration;
    DamageLibraryResult damagelibrary;
    /**
     * onCreate matches this single material against the home material after removing spaces from
     * the entry, so the intent value must carry no spaces; a match selects position i + 1, not i.
     */
    String[] MOC = {"Austenitic SS (HA: 300 series SS)"};

    /**
     * Cleared at the start of calculateOutput and assigned by it or by the table helpers; if it is
     * still empty after those calls, no rating is shown.
     */
    String CISCC_SCC = "";

    /**
     * Row 0 and column 0 are labels only. Rows 1 to 4 are chloride bands 1-10, 11-100, 101-1,000
     * and over 1,000. Columns 1 to 5 are temperature bands over 300, up to 100, 100-150, 150-200
     * and 200-300. Column 1 is never read for this table, because gotToPH10 returns High directly
     * above 300, the same value that column holds.
     */
    String[][] PH10 = {
            {"ph10", ">300", "<=100", ">100 - 150", ">150 - 200", ">200 - 300"},
            {"1 - 10", "High", "Low", "Low", "Medium", "Medium"},
            {"11 - 100", "High", "Low", "Medium", "Medium", "High"},
            {"101 - 1,000", "High", "Low", "Medium", "High", "High"},
            {">1,000", "High", "Medium", "High", "High", "High"}};
    /**
     * Same layout as PH10, used only when history and cracks removed are both No and pH is above
     * 10. gotToPH11 reads only columns 5 and 1 from it and sets the lower bands directly.
     */
    String[][] PH11 = {
            {"ph11", ">300", "<=100", ">100 - 150", ">150 - 200", ">200 - 300"},
            {"1 - 10", "Medium", "None", "Low", "Low", "Low"},
            {"11 - 100", "Medium", "None", "Low", "Low", "Low"},
            {"101 - 1,000", "Medium", "None", "Low", "Low", "Low"},
            {">1,000", "High", "None", "Low", "Low", "Medium"}};
    /**
     * Intent defaults, applied in onCreate only when the saved record did not fill the temperature
     * or the material.
     */
    String selected_moc;
    String home_temp;
    Util util;
    FontUtils fontUtils;

    /**
     * Set by calculateOutput and read by gotToPH10; an empty field leaves the value at 0.
     */
    int tempValueInt = 0;
    Double phValueDouble = 0.0;

    /**
     * The main help popup is remembered only while it shows the main help page; it is closed here
     * and reopened by onCreate after recreation. The output's text is not saved, only whether it
     * was visible, so onCreate recomputes the rating.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //Main Help
        if (util.isPopUpVisible() &&
                util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL23_CHLORIDE_SCC_MAINHELP)) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }

        //output view visiblity
        outState.putBoolean("output1_visible", outputCracksSuceptability.getVisibility() == View.VISIBLE);
    }

    /**
     * Gives focus to the root layout so that no text field holds it when the screen returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        rl_mainlayout.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal23_chlorides_scc);

        // getExtras() and the DAMAGE entry must be present; the damage record supplies the
        // calculator ID for the database and the upper temperature limit.
        damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");
        // prePopulateValues needs the util made in initializeUI, and retainValues can only select
        // spinner positions once the adapters exist. Any exception stops the remaining steps but
        // is caught here, so the defaults below still apply.
        try {
            initializeUI();
            prePopulateValues();
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty temperature here means retainValues restored nothing for it.
        if (etTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            etTemp.setText(home_temp);
        }
        // Position 0 or less means no material was restored, so the home material is tried
        // instead.
        if (spMoc.getSelectedItemPosition() <= 0) {
            for (int i = 0; i < MOC.length; i++) {
                String temp = MOC[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection(i + 1);
                    break;
                }
            }
        }

        //set help screen visibility
        if (savedInstanceState != null) {
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {
                // The popup is anchored to img_mainhelp and spMoc, so it is posted to run 100 ms
                // later rather than shown while onCreate is still building the screen.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL23_CHLORIDE_SCC_MAINHELP, true, getApplicationContext());
                    }
                }, 100);
            }
            //Output visible
            boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
            // Recomputes from the field values already set during onCreate instead of restoring
            // the old output text.
            if (isOutput1Visible)
                calculateOutput();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_mainhelp:
                util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL23_CHLORIDE_SCC_MAINHELP, true, getApplicationContext());
                break;
            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL23_CHLORIDE_SCC_HELP_MOC, false, getApplicationContext());
                break;
            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_temp, etTemp, CalculatorHelpURL.CAL23_CHLORIDE_SCC_HELP_TEMP, true, getApplicationContext());
                break;
            // The calculation runs before saving, so a temperature or pH field cleared by
            // calculateOutput's validation is saved as empty.
            case R.id.calculate:
                calculateOutput();
                saveData();
                break;
            case R.id.imghelp_ph:
                util.showHelpDialog(imghelp_ph, etPh, CalculatorHelpURL.CAL23_CHLORIDE_SCC_HELP_PH, false, getApplicationContext());
                break;
            case R.id.imghelp_hoc:
                util.showHelpDialog(imghelp_hoc, spHoc, CalculatorHelpURL.CAL23_CHLORIDE_SCC_HELP_HOC, false, getApplicationContext());
                break;
            case R.id.imghelp_cracks:
                util.showHelpDialog(imghelp_cracks, spCracksRemoved, CalculatorHelpURL.CAL23_CHLORIDE_SCC_HELP_CRACKS, false, getApplicationContext());
                break;
            case R.id.imghelp_chloride_ion:
                util.showHelpDialog(imghelp_chloride_ion, etChlorideIon, CalculatorHelpURL.CAL23_CHLORIDE_SCC_HELP_CHLORIDE, false, getApplicationContext());
                break;
            // Clears the screen and overwrites the stored record with empty strings.
            case R.id.img_reset:
                resetViews();
                resetDatabase();
                break;

        }

    }

    @Override
    public void initializeUI() {
        dbConfiguration = new DBConfiguration(getApplicationContext());
        util = new Util();
        fontUtils = FontUtils.getInstance(this);
        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        spMoc = (Spinner) findViewById(R.id.sp_moc);
        spHoc = (Spinner) findViewById(R.id.sp_hoc);
        spCracksRemoved = (Spinner) findViewById(R.id.sp_cracks);
        etPh = (EditText) findViewById(R.id.et_ph);
        etChlorideIon = (EditText) findViewById(R.id.et_chloride_ion);
        etTemp = (EditText) findViewById(R.id.et_operatingtemp);
        viewCracksSuceptability = (Button) findViewById(R.id.btn_output_crack_susceptability);
        outputCracksSuceptability = (Button) findViewById(R.id.output_crack_susceptability);

        txt_Title = (TextView) findViewById(R.id.txt_title);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_moc = (TextView) findViewById(R.id.txt_moc);
        txt_hoc = (TextView) findViewById(R.id.txt_hoc);
        txt_cracks = (TextView) findViewById(R.id.txt_cracks);
        txt_ph = (TextView) findViewById(R.id.txt_ph);
        txt_chloride_ion = (TextView) findViewById(R.id.txt_chloride_ion);
        txt_temp = (TextView) findViewById(R.id.txt_temp);
        txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_circle_hoc = (TextView) findViewById(R.id.txt_circle_hoc);
        txt_circle_cracks = (TextView) findViewById(R.id.txt_circle_cracks);
        txt_circle_ph = (TextView) findViewById(R.id.txt_circle_ph);
        txt_circle_chloride_ion = (TextView) findViewById(R.id.txt_circle_chloride_ion);
        txt_circle_temp = (TextView) findViewById(R.id.txt_circle_temp);

        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_reset.setOnClickListener(this);
        img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
        imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
        imghelp_hoc = (ImageView) findViewById(R.id.imghelp_hoc);
        imghelp_cracks = (ImageView) findViewById(R.id.imghelp_cracks);
        imghelp_ph = (ImageView) findViewById(R.id.imghelp_ph);
        imghelp_chloride_ion = (ImageView) findViewById(R.id.imghelp_chloride_ion);
        imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);
        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_hoc.setOnClickListener(this);
        imghelp_cracks.setOnClickListener(this);
        imghelp_ph.setOnClickListener(this);
        imghelp_chloride_ion.setOnClickListener(this);
        imghelp_temp.setOnClickListener(this);
        calculate = (ImageView) findViewById(R.id.calculate);
        // findViewById returns null when the layout lacks this view, so the listener is attached
        // only when it is found.
        if (calculate != null)
            calculate.setOnClickListener(this);

        // The title is looked up by calculator ID, so damagelibrary must already be set from the
        // intent before initializeUI runs.
        String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        if (calTitle != null)
            txt_Title.setText(calTitle);
        else
            Log.e(TAG, "calculator title should be null");

        setFont();
    }


    private void setFont() {
        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_Title, 103);
        fontUtils.setFont(txt_Reset, 103);
        fontUtils.setFont(txt_moc, 103);
        fontUtils.setFont(txt_hoc, 103);
        fontUtils.setFont(txt_cracks, 103);
        fontUtils.setFont(txt_ph, 103);
        fontUtils.setFont(txt_chloride_ion, 103);
        fontUtils.setFont(txt_temp, 103);
        fontUtils.setFont(txt_circle_moc, 104);
        fontUtils.setFont(txt_circle_hoc, 104);
        fontUtils.setFont(txt_circle_cracks, 104);
        fontUtils.setFont(txt_circle_ph, 104);
        fontUtils.setFont(txt_circle_chloride_ion, 104);
        fontUtils.setFont(txt_circle_temp, 104);
        fontUtils.setFont(etTemp, 103);
        fontUtils.setFont(etChlorideIon, 103);
        fontUtils.setFont(etPh, 103);
        fontUtils.setFont(viewCracksSuceptability, 101);
        fontUtils.setFont(outputCracksSuceptability, 101);
    }

    private void resetDatabase() {
        // All six fields, including the three spinner positions, become empty strings.
        Cal23_Chloride_SCC cal23_chloride_scc = new Cal23_Chloride_SCC("", "", "", "", "", "");
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal23_chloride_scc);

            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Position 0 is the cleared spinner state, the same one onCreate treats as no material chosen.
     */
    private void resetViews() {
        spMoc.setSelection(0);
        spHoc.setSelection(0);
        spCracksRemoved.setSelection(0);
        etChlorideIon.setText("");
        etTemp.setText("");
        etPh.setText("");
        outputCracksSuceptability.setVisibility(View.INVISIBLE);
    }

    @Override
    public void prePopulateValues() {
        // calculateOutput compares the selected text with Yes and No ignoring case, so the YESORNO
        // entries must read that way for the history rules to apply.
        String[] YESORNO = getResources().getStringArray(R.array.YESORNO);
        spMoc = util.setAdapterValues(this, spMoc, MOC, "Material of Construction");
        spHoc = util.setAdapterValues(this, spHoc, YESORNO, "History of Cracking");
        spCracksRemoved = util.setAdapterValues(this, spCracksRemoved, YESORNO, "Cracks Removed?");

    }

    /**
     * Spinner positions are stored as decimal strings and parsed back. Only NullPointerException
     * and JSONException are caught here, so a NumberFormatException from an empty stored position,
     * as written by resetDatabase, reaches onCreate's catch. That skips the remaining field
     * restores.
     */
    @Override
    public void retainValues() {
        try {
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);
            if (jsonObject != null) {
                Gson gson = new Gson();
                Cal23_Chloride_SCC cal23_chloride_scc = gson.fromJson(jsonObject.toString(), Cal23_Chloride_SCC.class);
                if (cal23_chloride_scc != null) {

                    spMoc.setSelection(Integer.parseInt(cal23_chloride_scc.getmMoc()));
                    spHoc.setSelection(Integer.parseInt(cal23_chloride_scc.getmHoc()));
                    spCracksRemoved.setSelection(Integer.parseInt(cal23_chloride_scc.getmCracksRemoved()));
                    etPh.setText(cal23_chloride_scc.getmPh());
                    etChlorideIon.setText(cal23_chloride_scc.getmChloride());
                    etTemp.setText(cal23_chloride_scc.getmOperatingtemp());

                } else {
                    Log.e("error", "Json null");
                }
            }
        } catch (NullPointerException | JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveData() {
        // Positions, not texts, are saved, so retainValues restores by index; reordering MOC or
        // YESORNO would change what an older saved record selects.
        Cal23_Chloride_SCC cal23_chloride_scc = new Cal23_Chloride_SCC(String.valueOf(spMoc.getSelectedItemPosition()),
                String.valueOf(spHoc.getSelectedItemPosition()), String.valueOf(spCracksRemoved.getSelectedItemPosition()),
                etPh.getText().toString(), etChlorideIon.getText().toString(),
                etTemp.getText().toString());

        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal23_chloride_scc);
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void calculateOutput() {
        // Clearing the shared result and hiding the output first means that a rejected input or an
        // unmatched chloride value leaves nothing shown.
        CISCC_SCC = "";
        outputCracksSuceptability.setVisibility(View.INVISIBLE);
        String HOC = spHoc.getSelectedItem().toString();
        String CracksRemoved = spCracksRemoved.getSelectedItem().toString();
        String phValue = etPh.getText().toString();

        // An empty pH stays 0.0 and is accepted; an empty temperature stays 0 and fails the
        // 20-degree minimum below.
        phValueDouble = 0.0;
        try {
            if (!util.isEmptycheck(phValue)) {
                phValueDouble = Double.parseDouble(phValue);
            }
            String tempValue = etTemp.getText().toString();
            tempValueInt = 0;
            if (!util.isEmptycheck(tempValue)) {
                tempValueInt = Integer.parseInt(tempValue);
            }
        } catch (NumberFormatException e) {
            // Any unparsable text stops the calculation here, including a decimal temperature such
            // as 150.5, since the temperature is parsed as an int.
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
            outputCracksSuceptability.setText("");
            return;
        }
        // The upper limit comes from the damage record. For example, with a limit of 400, a
        // temperature of 15 is rejected and 350 passes on.
        int minTemp = 20, maxTemp = damagelibrary.getToOperatingTemperature();
        if ((tempValueInt >= minTemp) && (tempValueInt <= maxTemp)) {
            // A pH of 10.0 still uses PH10, because the split below is inclusive.
            if (phValueDouble <= 14.0) {
                // History Yes with cracks removed rates High, and history Yes with cracks left
                // rates FFS Needed, whatever the pH, temperature or chloride. Only No/No consults
                // pH. Every other pair, such as history No with cracks removed Yes, or any other
                // spinner text, goes to PH10.
                if (HOC.equalsIgnoreCase("Yes") && CracksRemoved.equalsIgnoreCase("Yes"))
                    CISCC_SCC = "High";
                else if (HOC.equalsIgnoreCase("Yes") && CracksRemoved.equalsIgnoreCase("NO"))
                    CISCC_SCC = "FFS Needed";
                else if (HOC.equalsIgnoreCase("NO") && CracksRemoved.equalsIgnoreCase("NO")) {

                    // Example: No/No, pH 8, 120 deg F and chloride 50 read PH10 column 3, row 2,
                    // giving Medium. The same inputs at pH 11 go to gotToPH11 and give Low without
                    // reading chloride.
                    if (phValueDouble <= 10.0) {
                        gotToPH10();
                    } else {
                        gotToPH11();
                    }
                } else {
                    gotToPH10();
                }
                // An empty result means calculateChloride matched no band or rejected the chloride
                // text, so the output stays hidden.
                if ((!util.isEmptycheck(CISCC_SCC))) {
                    outputCracksSuceptability.setVisibility(View.VISIBLE);
                    outputCracksSuceptability = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), CISCC_SCC, outputCracksSuceptability);
                    outputCracksSuceptability.setText(CISCC_SCC);
                }
            } else {
                Util.displayAlertDialog(this, getString(R.string.trinity_bridge), " pH values should be with in 0.00 - 14.00");
                outputCracksSuceptability.setText("");
                etPh.setText("");
                outputCracksSuceptability.setVisibility(View.INVISIBLE);
            }
        } else {
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "Temperature value should be within " + minTemp + " and " + maxTemp + " deg F");
            outputCracksSuceptability.setText("");
            outputCracksSuceptability.setVisibility(View.INVISIBLE);
            etTemp.setText("");
        }
    }

    /**
     * Above 300 the rating is High without reading chloride. Otherwise the temperature band picks
     * columns 2 to 5 and calculateChloride picks the row. Temperatures below 20 never reach here,
     * so every accepted value falls in one band.
     */
    private void gotToPH10() {
        if (tempValueInt > 300) {
            CISCC_SCC = "High";
        } else {
            if (tempValueInt <= 100) {
                calculateChloride(2, PH10);
            } else if ((tempValueInt > 100) && (tempValueInt <= 150)) {
                calculateChloride(3, PH10);
            } else if ((tempValueInt > 150) && (tempValueInt <= 200)) {
                calculateChloride(4, PH10);
            } else if ((tempValueInt > 200) && (tempValueInt <= 300)) {
                calculateChloride(5, PH10);
            }
        }
    }

    // Calculating the Chloride range which is common for PH10 and PH11 sheet
    private void calculateChloride(int Y, String[][] data) {
        // Chloride must be a whole number. A value below 1 matches no row, so CISCC_SCC is not
        // assigned here and no result is shown; text that does not parse also shows an alert.
        String chlorideValue = etChlorideIon.getText().toString();
        int chlorideValueInt = 0;
        try {
            if (!util.isEmptycheck(chlorideValue))
                chlorideValueInt = Integer.parseInt(chlorideValue);
        } catch (NumberFormatException e) {
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
            return;
        }

        // Example: chloride 500 with column 4 reads data[3][4], which is High in PH10 and Low in
        // PH11.
        if (chlorideValueInt >= 1 && chlorideValueInt <= 10) {
            CISCC_SCC = data[1][Y];
        } else if (chlorideValueInt >= 11 && chlorideValueInt <= 100) {
            CISCC_SCC = data[2][Y];
        } else if (chlorideValueInt >= 101 && chlorideValueInt <= 1000) {
            CISCC_SCC = data[3][Y];
        } else if (chlorideValueInt > 1000) {
            CISCC_SCC = data[4][Y];
        }
    }

    /**
     * The temperature is parsed again into a local that shadows the field; calculateOutput has
     * already parsed the same text, so the value matches. Up to 200 the rating is set directly
     * because those PH11 columns hold one value in every row, so chloride is not read and an empty
     * chloride still gives a result. Example: 250 deg F with chloride 2,000 reads PH11[4][5],
     * Medium.
     */
    private void gotToPH11() {
        String tempValue = etTemp.getText().toString();
        int tempValueInt = 0;
        if (!util.isEmptycheck(tempValue)) {
            tempValueInt = Integer.parseInt(tempValue);
        }
        if (tempValueInt <= 100) {
            CISCC_SCC = "None";
        } else if ((tempValueInt > 100) && (tempValueInt <= 150)) {
            CISCC_SCC = "Low";
        } else if ((tempValueInt > 150) && (tempValueInt <= 200)) {
            CISCC_SCC = "Low";
        } else if ((tempValueInt > 200) && (tempValueInt <= 300)) {
            calculateChloride(5, PH11);
        } else if (tempValueInt > 300) {
            calculateChloride(1, PH11);
        }
    }
}
