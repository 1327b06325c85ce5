/*
 * Runs a cracking-susceptibility screen for austenitic stainless steel from spinner choices and an
 * operating temperature, and shows the result as a colored output button. onCreate reads the
 * damage record, home temperature and home MOC from the intent, then calls initializeUI and
 * prePopulateValues. It next calls retainValues to restore the last saved entries from the
 * database, and only after that falls back to the home values. Pressing calculate runs
 * calculateOutput, which sets PASCC_SCC from the cracking-history rules or from one of two lookup
 * tables. saveData then stores the spinner positions and temperature as JSON under the calculator
 * ID. PASCC_SCC is also kept in the instance-state bundle, and a non-empty value makes onCreate
 * recalculate.
 */
package com.sylelix.calculator;

import android.database.SQLException;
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
import com.sylelix.domainobject.Cal13_Sour_Water;
import com.sylelix.domainobject.Cal5_PTA_SSC;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator5_PTA_SSC extends Calculator implements View.OnClickListener, UIMethods {

    DBConfiguration dbconfiguration;
    DamageLibraryResult damagelibrary;
    RelativeLayout rl_mainlayout;
    ImageView img_back, img_reset;
    TextView txt_581Calculator, title;
    Button btn_Label, btn_Output;
    TextView output1;
    ImageView img_mainhelp;
    /**
     * Home MOC from the intent extra, compared as is against MOC entries with their spaces
     * removed, so it only matches when it arrives without spaces.
     */
    String selected_moc;
    String home_temp;
    String TAG = Calculator5_PTA_SSC.class.getName();
    TextView txt_Title, txt_Reset, txt_Moc, txt_Hoc,
            txt_Crackes, txt_Temp, txt_AlloyType, txt_HeatTreatment,
            txt_Circle_Moc, txt_Circle_Hoc, txt_Circle_Crackes, txt_Circle_Temp,
            txt_Circle_AlloyType, txt_Circle_HeatTreatment;
    Spinner spMoc, spHoc, spCrackes, spAlloytype, spHeattreatment;
    ImageView imghelp_moc, imghelp_hoc, imghelp_crackes, imghelp_temp,
            imghelp_alloytype;
    ImageView imghelp_heat;
    EditText et_OperatingTemp;
    String alloytype;
    ImageView calculate;
    FontUtils fontUtils;
    Util util;
    /**
     * onCreate matches these entries against the home MOC after removing spaces,
     * case-insensitively, so "Austenitic SS (HA: 300 series SS)" matches "AusteniticSS(HA:300seriesSS)".
     */
    String[] MOC = {"Austenitic SS (HA: 300 series SS)"};
    String[] YESORNO = {"Yes", "No"};
    String[] ALLOY_TYPE = {"Regular 300 series Stainless Steels and Alloys 600 and 800", "H Grade 300 series SS", "L Grade 300 Series SS", "321 Stainless Steel",
            "347 Stainless Steel, Alloy 20, Alloy 625, All Austenitic weld overlay"};
    String[] HEAT_TREATMENT = {"Solution Annealed (default)", "Stabilized Before Welding", "Stabilized After Welding"};
    /**
     * Result text of the last calculation; an empty string means no result is shown. It is saved
     * under "output1_visible" and cleared by the reset button.
     */
    String PASCC_SCC = "";
    /**
     * Read as [heat-treatment spinner position][alloy-type spinner position]. Row 0 and column 0
     * are labels, so position p picks HEAT_TREATMENT[p-1] or ALLOY_TYPE[p-1], and position 0 never
     * reaches the table. Example: alloy position 4 (321 Stainless Steel) with heat position 2
     * gives [2][4] = "High".
     */
    String[][] tempgreater800 = {{"tempgreater800", ALLOY_TYPE[0], ALLOY_TYPE[1], ALLOY_TYPE[2], ALLOY_TYPE[3], ALLOY_TYPE[4]}, {HEAT_TREATMENT[0], "High", "High", "Medium", "High", "Medium"},
            {HEAT_TREATMENT[1], "None", "None", "None", "High", "Low"},
            {HEAT_TREATMENT[2], "None", "None", "None", "Low", "Low"}};
    /**
     * Same layout as tempgreater800, including its header label; used only when history and cracks
     * removed are both No and the temperature is 750 to 799. Example: alloy position 4 with heat
     * position 2 gives "Medium" here instead of "High".
     */
    String[][] templesser800 = {{"tempgreater800", ALLOY_TYPE[0], ALLOY_TYPE[1], ALLOY_TYPE[2], ALLOY_TYPE[3], ALLOY_TYPE[4]}, {HEAT_TREATMENT[0], "Medium", "High", "Low", "Medium", "Low"},
            {HEAT_TREATMENT[1], "None", "None", "None", "Medium", "Low"},
            {HEAT_TREATMENT[2], "None", "None", "None", "Low", "Low"}};

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Popup state is saved only when the open popup is the main help page; it is closed here
        // and reopened by onCreate after recreation, while field help popups are not restored.
        if (util.isPopUpVisible() && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL5_PTA_SSC_MAINHELP)) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }
        // Always written, so onCreate never finds this key missing when it reads a saved bundle.
        outState.putString("output1_visible", PASCC_SCC);
    }

    @Override
    protected void onResume() {
        super.onResume();
        rl_mainlayout.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal5_pta_ssc);
        // The damage record's calculator ID keys the title and the stored default values.
        damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");
        // Order matters: initializeUI creates util and the spinners that prePopulateValues fills,
        // and retainValues can only select positions once the adapters exist.
        initializeUI();
        prePopulateValues();
        try {
            // Exceptions that retainValues does not catch itself, such as NumberFormatException
            // from a stored position that is not a number, end here and leave the later selections
            // at their defaults.
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The home temperature is only a fallback, used when no saved temperature was restored.
        if (et_OperatingTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            et_OperatingTemp.setText(home_temp);
        }
        // The home MOC applies only when no saved MOC position above 0 was restored; a match at
        // array index i selects spinner position i+1.
        if (spMoc.getSelectedItemPosition() <= 0) {
            for (int i = 0; i < MOC.length; i++) {
                String temp = MOC[i];
                temp = temp.replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection(i + 1);
                    break;
                }
            }
        }
        // After recreation, a non-empty saved result reruns calculateOutput on the current view
        // values rather than showing the stored text again.
        if (savedInstanceState != null) {
            PASCC_SCC = savedInstanceState.getString("output1_visible");
            if (!PASCC_SCC.equalsIgnoreCase("")) {
                calculateOutput();
            }
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {
                // The main help dialog is reopened on a 100 ms delay, after onCreate has returned,
                // anchored to img_mainhelp.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL5_PTA_SSC_MAINHELP, true, getApplicationContext());
                    }
                }, 100);
            }
        }
    }

    @Override
    public void initializeUI() {
        // util is created here and is used by prePopulateValues, calculateOutput and
        // onSaveInstanceState, so this method must run before any of them.
        dbconfiguration = new DBConfiguration(getApplicationContext());
        util = new Util();
        fontUtils = FontUtils.getInstance(this);
        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);

        spMoc = (Spinner) findViewById(R.id.sp_moc);
        spHoc = (Spinner) findViewById(R.id.sp_hoc);
        spCrackes = (Spinner) findViewById(R.id.sp_crackes);
        et_OperatingTemp = (EditText) findViewById(R.id.et_temp);
        spAlloytype = (Spinner) findViewById(R.id.sp_alloytype);
        spHeattreatment = (Spinner) findViewById(R.id.sp_heattreatment);
        txt_Title = (TextView) findViewById(R.id.txt_title);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_Moc = (TextView) findViewById(R.id.txt_moc);
        txt_Hoc = (TextView) findViewById(R.id.txt_hoc);
        txt_Crackes = (TextView) findViewById(R.id.txt_crackes);
        txt_Temp = (TextView) findViewById(R.id.txt_temp);
        txt_AlloyType = (TextView) findViewById(R.id.txt_alloytype);
        txt_HeatTreatment = (TextView) findViewById(R.id.txt_heattreatment);
        txt_Circle_Moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_Circle_Hoc = (TextView) findViewById(R.id.txt_circle_hoc);
        txt_Circle_Crackes = (TextView) findViewById(R.id.txt_circle_crackes);
        txt_Circle_Temp = (TextView) findViewById(R.id.txt_circle_temp);
        txt_Circle_AlloyType = (TextView) findViewById(R.id.txt_circle_alloytype);
        txt_Circle_HeatTreatment = (TextView) findViewById(R.id.txt_circle_heattreatment);
        calculate = (ImageView) findViewById(R.id.calculate);
        // Calculate, back, reset and every help icon all route to onClick through this activity.
        calculate.setOnClickListener(this);

        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_reset.setOnClickListener(this);

        img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);

        imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
        imghelp_hoc = (ImageView) findViewById(R.id.imghelp_hoc);
        imghelp_crackes = (ImageView) findViewById(R.id.imghelp_crackes);
        imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);
        imghelp_alloytype = (ImageView) findViewById(R.id.imghelp_alloytype);
        imghelp_heat = (ImageView) findViewById(R.id.imghelp_heattreatment);
        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_hoc.setOnClickListener(this);
        imghelp_crackes.setOnClickListener(this);
        imghelp_temp.setOnClickListener(this);
        imghelp_alloytype.setOnClickListener(this);
        imghelp_heat.setOnClickListener(this);
        btn_Label = (Button) findViewById(R.id.btn_label_cracking_susceptibility);
        btn_Output = (Button) findViewById(R.id.btn_output_cracking_susceptibility);

        title = (TextView) findViewById(R.id.txt_title);
        // The title is looked up in the database by calculator ID; when none is found, the
        // layout's own text stays.
        String calTitle = dbconfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        if (calTitle != null) {
            title.setText(calTitle);
        } else {
            Log.e(TAG, "calculator title should be null");
        }

        setFont();
    }

    /**
     * Field labels, the temperature field and both output buttons use code 103, the header uses
     * 102 and the circle labels use 104, as passed to FontUtils.
     */
    private void setFont() {
        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_Title, 103);
        fontUtils.setFont(txt_Reset, 103);
        fontUtils.setFont(txt_Moc, 103);
        fontUtils.setFont(txt_Hoc, 103);
        fontUtils.setFont(txt_Crackes, 103);
        fontUtils.setFont(txt_Temp, 103);
        fontUtils.setFont(txt_AlloyType, 103);
        fontUtils.setFont(txt_HeatTreatment, 103);
        fontUtils.setFont(txt_Circle_Moc, 104);
        fontUtils.setFont(txt_Circle_Hoc, 104);
        fontUtils.setFont(txt_Circle_Crackes, 104);
        fontUtils.setFont(txt_Circle_Temp, 104);
        fontUtils.setFont(txt_Circle_AlloyType, 104);
        fontUtils.setFont(txt_Circle_HeatTreatment, 104);
        fontUtils.setFont(et_OperatingTemp, 103);
        fontUtils.setFont(btn_Label, 103);
        fontUtils.setFont(btn_Output, 103);
    }

    @Override
    public void prePopulateValues() {
        // Each spinner field is replaced by the one util.setAdapterValues returns. The rest of the
        // class treats position 0 as no choice, so array entry i sits at position i+1.
        spMoc = util.setAdapterValues(this, spMoc, MOC, "Material of Construction");
        spHoc = util.setAdapterValues(this, spHoc, YESORNO, "History of Cracking");
        spCrackes = util.setAdapterValues(this, spCrackes, YESORNO, "Cracks Removed");
        spAlloytype = util.setAdapterValues(this, spAlloytype, ALLOY_TYPE, "Alloy Type");
        spHeattreatment = util.setAdapterValues(this, spHeattreatment, HEAT_TREATMENT, "Heat Treatment");
    }

    @Override
    public void retainValues() {
        try {
            // The saved state is a JSON object of spinner positions and temperature text, in the
            // format saveData writes.
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);
            if (jsonObject != null) {
                Gson gson = new Gson();
                Cal5_PTA_SSC cal5_pta_ssc = gson.fromJson(jsonObject.toString(), Cal5_PTA_SSC.class);
                if (cal5_pta_ssc != null) {
                    // Positions are stored as strings. Integer.parseInt throws
                    // NumberFormatException on empty or null text, which this catch does not list,
                    // so the exception propagates to onCreate and stops the remaining selections.
                    spMoc.setSelection(Integer.parseInt(cal5_pta_ssc.getmMoc()));
                    spHoc.setSelection(Integer.parseInt(cal5_pta_ssc.getmHoc()));
                    spCrackes.setSelection(Integer.parseInt(cal5_pta_ssc.getmCracksRemoved()));
                    et_OperatingTemp.setText(cal5_pta_ssc.getmOperatingtemp());
                    spAlloytype.setSelection(Integer.parseInt(cal5_pta_ssc.getmAlloyType()));
                    spHeattreatment.setSelection(Integer.parseInt(cal5_pta_ssc.getmHeatTreatment()));
                }
            }
        } catch (SQLException | NullPointerException | JSONException e) {
            Log.e(TAG, "" + e);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_mainhelp:
                util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL5_PTA_SSC_MAINHELP, true, getApplicationContext());
                break;
            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL5_PTA_SSC_HELP_MOC, false, getApplicationContext());
                break;
            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_temp, et_OperatingTemp, CalculatorHelpURL.CAL5_PTA_SSC_HELP_TEMP, false, getApplicationContext());
                break;
            // The calculation runs before saving, so a temperature that calculateOutput cleared
            // for being under 750 is saved as empty.
            case R.id.calculate:
                calculateOutput();
                saveData();
                break;
            case R.id.imghelp_hoc:
                util.showHelpDialog(imghelp_hoc, spHoc, CalculatorHelpURL.CAL5_PTA_SSC_HELP_HOC, false, getApplicationContext());
                break;

            case R.id.imghelp_crackes:
                util.showHelpDialog(imghelp_crackes, spCrackes, CalculatorHelpURL.CAL5_PTA_SSC_HELP_CRACKS, false, getApplicationContext());
                break;

            case R.id.imghelp_alloytype:
                util.showHelpDialog(imghelp_alloytype, spAlloytype, CalculatorHelpURL.CAL5_PTA_SSC_HELP_ALLOYTYPE, false, getApplicationContext());
                break;

            case R.id.imghelp_heattreatment:
                util.showHelpDialog(imghelp_heat, spHeattreatment, CalculatorHelpURL.CAL5_PTA_SSC_HELP_HEAT, true, getApplicationContext());
                break;

            // Clears the screen first, then overwrites the stored JSON, so later restores find no
            // numeric positions.
            case R.id.img_reset:
                resetViews();
                resetDatabase();
                break;

            default:
                break;
        }
    }

    private void resetDatabase() {
        // An object built from seven empty strings is serialized with Gson and stored as this
        // calculator's JSON; its empty positions make the next retainValues fail at its first
        // Integer.parseInt.
        Cal13_Sour_Water cal13_sourwater = new Cal13_Sour_Water("", "", "", "", "", "", "");
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal13_sourwater);
            dbconfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetViews() {
        spMoc.setSelection(0);
        spHoc.setSelection(0);
        spCrackes.setSelection(0);
        spAlloytype.setSelection(0);
        spHeattreatment.setSelection(0);
        et_OperatingTemp.setText("");
        // Clearing PASCC_SCC also stops a later recreation from recalculating.
        PASCC_SCC = "";
        btn_Output.setVisibility(View.INVISIBLE);
    }

    @Override
    public void calculateOutput() {
        // The selected item text is read, so history and cracks-removed are compared against the
        // displayed strings, case-insensitively.
        String HOC = spHoc.getSelectedItem().toString();
        String CracksRemoved = spCrackes.getSelectedItem().toString();
        String oPtTemp = et_OperatingTemp.getText().toString();
        alloytype = spAlloytype.getSelectedItem().toString();
        int opttempint = 0;
        // Cleared first, so a calculation that gives no result keeps no earlier one.
        PASCC_SCC = "";
        // Empty text leaves opttempint at 0, which falls to the under-750 alert below. Non-integer
        // text such as "800.5" shows an alert and returns with PASCC_SCC already empty.
        if (!util.isEmptycheck(oPtTemp)) {
            try {
                opttempint = Integer.parseInt(oPtTemp);
            } catch (NumberFormatException e) {
                btn_Output.setText("");
                btn_Output.setVisibility(View.INVISIBLE);
                Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
                return;
            }
        }

        // History Yes with cracks removed Yes gives High, and Yes with No gives FFS Needed. No
        // with No uses a table chosen by the 800 threshold, and any other pair uses
        // tempgreater800, even between 750 and 799. Example: 780, No, No, alloy position 1, heat
        // position 1 gives templesser800[1][1] = "Medium"; at 820 the same choices give "High".
        if (opttempint >= 750) {
            if (HOC.equalsIgnoreCase("Yes") && CracksRemoved.equalsIgnoreCase("Yes")) {
                PASCC_SCC = "High";
            } else if (HOC.equalsIgnoreCase("Yes") && CracksRemoved.equalsIgnoreCase("NO")) {
                PASCC_SCC = "FFS Needed";
            } else if (HOC.equalsIgnoreCase("NO") && CracksRemoved.equalsIgnoreCase("NO")) {
                if (opttempint >= 800) {
                    tempover800();
                } else {
                    templesser800();
                }
            } else {
                tempover800();
            }
            // Empty means neither a history rule nor a table lookup produced a value, and the
            // output is hidden.
            if (!util.isEmptycheck(PASCC_SCC)) {
                btn_Output.setVisibility(View.VISIBLE);
                // The field is replaced by the button the util call returns after coloring it for
                // the result.
                btn_Output = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), PASCC_SCC, btn_Output);
                btn_Output.setText(PASCC_SCC);
            } else {
                btn_Output.setVisibility(View.INVISIBLE);
            }
        } else {
            // Below 750, including an empty entry, the result is hidden and the temperature field
            // is cleared before the alert.
            btn_Output.setText("");
            btn_Output.setVisibility(View.INVISIBLE);
            et_OperatingTemp.setText("");
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "Temperature should be enter above 750 deg F");
        }
    }

    private void tempover800() {
        // Position 0 on either spinner skips the lookup and leaves PASCC_SCC empty.
        int alloytypeposition = spAlloytype.getSelectedItemPosition();
        int heattreatmentposition = spHeattreatment.getSelectedItemPosition();
        // Positions above 0 index the table directly, because its row 0 and column 0 hold labels.
        if (alloytypeposition > 0 && heattreatmentposition > 0) {
            PASCC_SCC = tempgreater800[heattreatmentposition][alloytypeposition];
        }
    }

    private void templesser800() {
        int alloytypeposition = spAlloytype.getSelectedItemPosition();
        int heattreatmentposition = spHeattreatment.getSelectedItemPosition();
        // Same guard and indexing as tempover800, against the under-800 table.
        if (alloytypeposition > 0 && heattreatmentposition > 0) {
            PASCC_SCC = templesser800[heattreatmentposition][alloytypeposition];
        }
    }

    @Override
    public void saveData() {
        // Stores spinner positions, not item text, plus the raw temperature text, matching what
        // retainValues parses back; the MOC position is saved even though calculateOutput never
        // reads it.
        Cal5_PTA_SSC cal5_pta_ssc = new Cal5_PTA_SSC(String.valueOf(spMoc.getSelectedItemPosition()),
                String.valueOf(spHoc.getSelectedItemPosition()), String.valueOf(spCrackes.getSelectedItemPosition()),
                String.valueOf(et_OperatingTemp.getText().toString()),
                String.valueOf(spAlloytype.getSelectedItemPosition()),
                String.valueOf(spHeattreatment.getSelectedItemPosition()));
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal5_pta_ssc);
            // A failed write is only printed, and the result already shown on screen is
            // unaffected.
            dbconfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
