/*
 * Runs a cracking-susceptibility screen. It takes material, cracking history, whether cracks were
 * removed, operating temperature, driver and coating, and shows a rated result on an output
 * button. onCreate reads the damage record and home defaults from the launching intent, builds the
 * views and spinners, then restores the last saved inputs before falling back to the home
 * temperature and material. Pressing calculate runs calculateOutput, which picks a rating from the
 * cracking answers or from a table indexed by driver and temperature band through opertemp and
 * goToDriver. saveData then writes the spinner positions and temperature back as JSON, and reset
 * clears both the views and the stored JSON.
 */
package com.sylelix.calculator;

import android.content.res.Resources;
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
import com.sylelix.domainobject.Cal46_Cracking_CUI;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator46_Cracking_CUI extends Calculator implements
        View.OnClickListener, UIMethods {

    Spinner spMoc, spHoc, spCrackes, spDriver, spCoating;
    EditText et_OperatingTemp;
    Button btn_Label, btn_Output;
    TextView txt_Title, txt_581Calculator, txt_Reset, txt_Moc, txt_Hoc, txt_Crackes, txt_Temp, txt_Driver,
            txt_Coating, txt_Circle_Moc, txt_Circle_Hoc, txt_Circle_Crackes,
            txt_Circle_Temp, txt_Circle_Driver, txt_Circle_Coating;
    ImageView calculate, img_back, img_reset, img_mainhelp, imghelp_moc, imghelp_hoc,
            imghelp_crackes, imghelp_temp, imghelp_Driver, imghelp_Coating;
    Util util;
    FontUtils fontUtils;
    DBConfiguration dBconfiguration;
    RelativeLayout rl_mainlayout;
    TextView title;
    DamageLibraryResult damageLibraryResult;

    /**
     * Single material choice; onCreate matches the home material against these entries with their
     * spaces removed.
     */
    String[] MOC = {"Austenitic SS (HA)"};
    String[] YESORNO = {"Yes", "No"};
    String[] DriverArray;
    String[] CoatingArray;
    /**
     * CL_SCC holds the rating built by calculateOutput and goToDriver; it is emptied at the start
     * of each calculation, so an empty value means no result.
     */
    String selected_moc, home_temp, CL_SCC = "", Driver;
    /**
     * Rating table read as CLSCC[driver spinner position][temperature band]. Row 0 and column 0
     * hold labels, so driver positions 1 to 4 select a row and bands 1 to 4 from opertemp select a
     * column. For example, driver position 2 at 150 deg F gives band 2 and CLSCC[2][2], which is
     * Medium.
     */
    String[][] CLSCC = {{"CLSCC", "49120", "93120", "149200", "149300"},
            {"<120", "None", "High", "Medium", "None"}, {">=120", "None", "Medium", "Low", "None"},
            {">200", "None", "Low", "None", "None"}, {">300", "None", "High", "High", "None"}};
    String TAG = Calculator46_Cracking_CUI.class.getName();
    /**
     * Parsed operating temperature, set by calculateOutput and read by opertemp; it stays 0 when
     * the field is empty.
     */
    int opttempint = 0;

    /**
     * Only the main help popup is remembered, and it is closed here so the restored screen can
     * reopen it. The result text is not stored, only whether the output button was visible, so
     * onCreate recomputes it from the restored inputs.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (util.isPopUpVisible() && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL46_CRACKING_CUI_MAINHELP)) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }

        outState.putBoolean("output1_visible", btn_Output.getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.cal46_cracking_cui);


        damageLibraryResult = (DamageLibraryResult) getIntent()
                .getExtras().getSerializable("DAMAGE");
        // Home temperature and material act only as fallbacks, applied after saved values are
        // restored.
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");

        initializeUI();
        prePopulateValues();
        // Saved values are applied before the home defaults below, so a stored temperature or
        // material wins. A failure here, such as parsing the empty strings written by a reset, is
        // only printed and leaves the spinners on their first item.
        try {
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (et_OperatingTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            et_OperatingTemp.setText(home_temp);
        }

        // Position 0 is treated as the unselected state, so a match at MOC index i is selected at
        // i + 1. The home material must equal an entry with its spaces removed, ignoring case, for
        // example AusteniticSS(HA).
        if (spMoc.getSelectedItemPosition() <= 0) {
            for (int i = 0; i < MOC.length; i++) {

                String temp = MOC[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection(i + 1);
                    break;
                }
            }
        }

        if (savedInstanceState != null) {

            boolean isMainHelpWebviewDisplayed = savedInstanceState
                    .getBoolean("help_visible", false);

            // The help dialog is reopened after a 100 ms delay through a Handler rather than
            // directly during onCreate.
            if (isMainHelpWebviewDisplayed) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL46_CRACKING_CUI_MAINHELP, true, getApplicationContext());
                    }
                }, 100);
            }

            boolean isOutput1Visible = savedInstanceState.getBoolean(
                    "output1_visible", false);

            // Recomputing rebuilds the output text and color from the restored inputs.
            if (isOutput1Visible) {
                calculateOutput();

            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Moves focus to the root layout each time the screen returns to the foreground.
        rl_mainlayout.requestFocus();
    }

    @Override
    public void initializeUI() {
        // Creates the helpers and binds the views. util and dBconfiguration must exist before
        // prePopulateValues and retainValues use them, and damageLibraryResult must already be
        // read from the intent because the title lookup uses its calculator ID.
        dBconfiguration = new DBConfiguration(getApplicationContext());
        util = new Util();
        fontUtils = FontUtils.getInstance(this);
        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        spMoc = (Spinner) findViewById(R.id.sp_moc);
        spHoc = (Spinner) findViewById(R.id.sp_hoc);
        spCrackes = (Spinner) findViewById(R.id.sp_crackes);
        et_OperatingTemp = (EditText) findViewById(R.id.et_temp);
        spDriver = (Spinner) findViewById(R.id.sp_driver);
        spCoating = (Spinner) findViewById(R.id.sp_coating);
        txt_Title = (TextView) findViewById(R.id.txt_title);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_Moc = (TextView) findViewById(R.id.txt_moc);
        txt_Hoc = (TextView) findViewById(R.id.txt_hoc);
        txt_Crackes = (TextView) findViewById(R.id.txt_crackes);
        txt_Temp = (TextView) findViewById(R.id.txt_temp);
        txt_Driver = (TextView) findViewById(R.id.txt_driver);
        txt_Coating = (TextView) findViewById(R.id.txt_coating);
        txt_Circle_Moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_Circle_Hoc = (TextView) findViewById(R.id.txt_circle_hoc);
        txt_Circle_Crackes = (TextView) findViewById(R.id.txt_circle_crackes);
        txt_Circle_Temp = (TextView) findViewById(R.id.txt_circle_temp);
        txt_Circle_Driver = (TextView) findViewById(R.id.txt_circle_driver);
        txt_Circle_Coating = (TextView) findViewById(R.id.txt_circle_coating);

        calculate = (ImageView) findViewById(R.id.calculate);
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
        imghelp_Driver = (ImageView) findViewById(R.id.imghelp_driver);
        imghelp_Coating = (ImageView) findViewById(R.id.imghelp_coating);
        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_hoc.setOnClickListener(this);
        imghelp_crackes.setOnClickListener(this);
        imghelp_temp.setOnClickListener(this);
        imghelp_Driver.setOnClickListener(this);
        imghelp_Coating.setOnClickListener(this);


        // The label and output buttons get no click listener; btn_Output only displays the rating.
        btn_Label = (Button) findViewById(R.id.btn_label_cracking_susceptibility);

        btn_Output = (Button) findViewById(R.id.btn_output_cracking_susceptibility);

        title = (TextView) findViewById(R.id.txt_title);

        String calTitle = dBconfiguration.getCalculatorTitle(damageLibraryResult.getCalculatorID());
        if (calTitle != null) {
            title.setText(calTitle);
        } else {
            Log.e(TAG, "calculator title should be null");
        }

        setFont();

    }

    /**
     * Views that share a style code are styled alike; the codes are passed to FontUtils unchanged.
     */
    private void setFont() {


        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_Title, 103);
        fontUtils.setFont(txt_Reset, 103);

        fontUtils.setFont(txt_Moc, 103);
        fontUtils.setFont(txt_Hoc, 103);
        fontUtils.setFont(txt_Crackes, 103);
        fontUtils.setFont(txt_Temp, 103);
        fontUtils.setFont(txt_Driver, 103);
        fontUtils.setFont(txt_Coating, 103);

        fontUtils.setFont(txt_Circle_Moc, 104);
        fontUtils.setFont(txt_Circle_Hoc, 104);
        fontUtils.setFont(txt_Circle_Crackes, 104);
        fontUtils.setFont(txt_Circle_Temp, 104);
        fontUtils.setFont(txt_Circle_Driver, 104);
        fontUtils.setFont(txt_Circle_Coating, 104);

        fontUtils.setFont(et_OperatingTemp, 103);

        fontUtils.setFont(btn_Label, 101);
        fontUtils.setFont(btn_Output, 101);

    }

    @Override
    public void prePopulateValues() {
        Resources res = getResources();
        // Driver and coating choices come from string array resources, while the material and
        // yes/no lists are the arrays above. Each spinner is given a title string through
        // util.setAdapterValues, and the returned spinner replaces the field.
        DriverArray = res.getStringArray(R.array.CAL46_CRACKING_DRIVER);
        CoatingArray = res.getStringArray(R.array.CAL46_COATING);
        spMoc = util.setAdapterValues(this, spMoc, MOC, "Material of Construction");
        spHoc = util.setAdapterValues(this, spHoc, YESORNO, "History of Cracking");
        spCrackes = util.setAdapterValues(this, spCrackes, YESORNO, "Cracks Removed");
        spDriver = util.setAdapterValues(this, spDriver, DriverArray, "Driver");
        spCoating = util.setAdapterValues(this, spCoating, CoatingArray, "Coating?");
    }

    @Override
    public void retainValues() {

        try {
            // Loads the JSON last stored for this calculator ID; a null result leaves every view
            // untouched.
            JSONObject jsonObject = retrieveDefaultValues(damageLibraryResult
                    .getCalculatorID());

            Gson gson;
            Cal46_Cracking_CUI cal46_Cracking_CUI = null;

            Log.d("database json", "" + jsonObject);
            if (jsonObject != null) {
                gson = new Gson();
                cal46_Cracking_CUI = gson.fromJson(jsonObject.toString(),
                        Cal46_Cracking_CUI.class);
                if (cal46_Cracking_CUI != null) {

                    // Stored spinner positions are kept as strings, so they are parsed back to
                    // ints. The temperature is kept as the raw field text.
                    spMoc.setSelection(Integer.parseInt(cal46_Cracking_CUI
                            .getmMoc()));
                    spHoc.setSelection(Integer.parseInt(cal46_Cracking_CUI
                            .getmHoc()));
                    spCrackes.setSelection(Integer.parseInt(cal46_Cracking_CUI
                            .getmCracksRemoved()));
                    et_OperatingTemp.setText(cal46_Cracking_CUI
                            .getmOperatingtemp());

                    spDriver.setSelection(Integer.parseInt(cal46_Cracking_CUI
                            .getmDriver()));
                    spCoating.setSelection(Integer.parseInt(cal46_Cracking_CUI.getmCoating()));



                }

            }
        } catch (SQLException | NullPointerException
                | JSONException e) {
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
                util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL46_CRACKING_CUI_MAINHELP, true, getApplicationContext());
                break;
            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL46_CRACKING_CUI_HELP_MOC, false, getApplicationContext());
                break;
            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_temp, et_OperatingTemp, CalculatorHelpURL.CAL46_CRACKING_CUI_HELP_TEMP, false, getApplicationContext());
                break;
            // Inputs are saved even when calculateOutput rejects them. After an out-of-range
            // temperature the field has already been cleared, so an empty temperature is stored.
            case R.id.calculate:
                calculateOutput();
                saveData();
                break;
            case R.id.imghelp_hoc:
                util.showHelpDialog(imghelp_hoc, spHoc, CalculatorHelpURL.CAL46_CRACKING_CUI_HELP_HOC, false, getApplicationContext());
                break;
            case R.id.imghelp_crackes:
                util.showHelpDialog(imghelp_crackes, spCrackes, CalculatorHelpURL.CAL46_CRACKING_CUI_HELP_CRACKS, false, getApplicationContext());
                break;
            case R.id.imghelp_driver:
                util.showHelpDialog(imghelp_Driver, spDriver, CalculatorHelpURL.CAL46_CRACKING_CUI_HELP_DRIVER, false, getApplicationContext());
                break;
            case R.id.imghelp_coating:
                util.showHelpDialog(imghelp_Coating, spCoating, CalculatorHelpURL.CAL46_CRACKING_CUI_HELP_COATING, false, getApplicationContext());
                break;
            // Views are cleared first, then the stored JSON is overwritten with empty values.
            case R.id.img_reset:
                resetViews();
                resetDatabase();
                break;
            default:
                break;
        }
    }

    /**
     * Writes a record whose six fields are all empty strings under this calculator's ID, replacing
     * the last saved inputs; errors are only printed.
     */
    private void resetDatabase() {

        Cal46_Cracking_CUI cal46_Cracking_CUI = new Cal46_Cracking_CUI("", "", "", "", "", "");

        try {

            Gson gson = new Gson();

            String jsonObject = gson.toJson(cal46_Cracking_CUI);

            dBconfiguration.updateDefaultValues(damageLibraryResult.getCalculatorID(), jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every spinner to position 0, empties the temperature and hides the result; the
     * stored data is left to resetDatabase.
     */
    private void resetViews() {
        spMoc.setSelection(0);
        spHoc.setSelection(0);
        spCrackes.setSelection(0);
        spDriver.setSelection(0);
        spCoating.setSelection(0);

        et_OperatingTemp.setText("");

        btn_Output.setVisibility(View.INVISIBLE);

    }

    @Override
    public void calculateOutput() {

        // Selections are compared by their text. Any combination other than the two Yes cases,
        // including an item that reads neither Yes nor No, falls through to the temperature table.
        String HOC = spHoc.getSelectedItem().toString();
        String CracksRemoved = spCrackes.getSelectedItem().toString();
        String oPtTemp = et_OperatingTemp.getText().toString();
        Driver = spDriver.getSelectedItem().toString();

        // Both shared results are cleared first so values from an earlier press cannot carry into
        // this one.
        opttempint = 0;
        CL_SCC = "";
        // An empty field leaves the temperature at 0, which passes the range check only when the
        // library minimum is 0 or less. Only whole numbers parse here; other text shows an alert
        // and hides the result.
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
        // The accepted range runs from the library's lower temperature up to 350 deg F inclusive.
        // For example, with a minimum of 0, 350 is accepted, while 351 clears the field and shows
        // an alert.
        int minTemp = damageLibraryResult.getFromOperatingTemperature() ;
        int maxTemp = 350;
        if (opttempint >= minTemp && opttempint <= maxTemp) {


            // Cracking history decides first: Yes with cracks removed gives High, and Yes without
            // removal gives FFS Needed. Both remaining branches defer to opertemp.
            if (HOC.equalsIgnoreCase("Yes") && CracksRemoved.equalsIgnoreCase("Yes")) {
                CL_SCC = "High";

            } else if (HOC.equalsIgnoreCase("Yes") && CracksRemoved.equalsIgnoreCase("NO")) {
                CL_SCC = "FFS Needed";

            } else if (HOC.equalsIgnoreCase("NO") && CracksRemoved.equalsIgnoreCase("NO")) {
                opertemp();

            } else {
                opertemp();
            }
            // The output button shows a result only when one was produced, and is hidden otherwise.
            if (!util.isEmptycheck(CL_SCC)) {
                btn_Output.setVisibility(View.VISIBLE);

                // The helper returns the button colored for the rating text, and btn_Output is
                // replaced by that return value.
                btn_Output = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), CL_SCC, btn_Output);

                btn_Output.setText(CL_SCC);

            } else {
                btn_Output.setVisibility(View.INVISIBLE);
            }
        } else {


            // Out-of-range input hides the result and empties the field, so the saveData that
            // follows a calculate press stores an empty temperature.
            btn_Output.setText("");
            btn_Output.setVisibility(View.INVISIBLE);
            et_OperatingTemp.setText("");
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "Temperature value should be within " + minTemp + " and " + maxTemp + " deg F");


        }
    }

    /**
     * Maps the temperature to a CLSCC column: below 120 gives 1, 120 to 200 gives 2, 201 to 300
     * gives 3 and above 300 gives 4. Every int lands in exactly one band; for example, 250 deg F
     * gives column 3.
     */
    private void opertemp() {
        if (opttempint < 120) {
            goToDriver(1);

        } else if (opttempint >= 120 && opttempint <= 200) {
            goToDriver(2);

        } else if (opttempint > 200 && opttempint <= 300) {
            goToDriver(3);

        } else if (opttempint > 300) {
            goToDriver(4);

        }

    }

    /**
     * Uses the driver spinner position as the CLSCC row and Y as the column. Position 0 leaves
     * CL_SCC empty, which hides the output, and the position must stay within rows 1 to 4 of the
     * table. A table value such as None is not empty, so it is still shown.
     */
    private void goToDriver(int Y) {
        int driverPosition = spDriver.getSelectedItemPosition();
        if (driverPosition > 0) {
            CL_SCC = CLSCC[driverPosition][Y];
        }
    }

    /**
     * save data to database
     */
    @Override
    public void saveData() {
        // Spinner positions are stored as strings and the temperature as typed, the same forms
        // retainValues parses back. The JSON replaces the earlier values for this calculator ID.
        Cal46_Cracking_CUI cal46_Cracking_CUI = new Cal46_Cracking_CUI(String.valueOf(spMoc.getSelectedItemPosition()),
                String.valueOf(spHoc.getSelectedItemPosition()), String.valueOf(spCrackes.getSelectedItemPosition()), et_OperatingTemp.getText().toString()
                , String.valueOf(spDriver.getSelectedItemPosition()), String.valueOf(spCoating.getSelectedItemPosition()));

        try {

            Gson gson = new Gson();

            String jsonObject = gson.toJson(cal46_Cracking_CUI);

            dBconfiguration.updateDefaultValues(damageLibraryResult.getCalculatorID(), jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
