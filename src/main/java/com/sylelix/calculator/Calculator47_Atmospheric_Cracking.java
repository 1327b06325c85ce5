/*
 * An Android screen that rates atmospheric cracking susceptibility (CL_SCC) from the
 * history-of-cracking, cracks-removed, operating-temperature and driver inputs, and keeps the
 * entered values per calculator ID. onCreate reads the damage-library record and home defaults
 * from the intent, then runs initializeUI, prePopulateValues and retainValues in that order: util
 * is created in the first, and the spinners are filled before saved positions are applied. Tapping
 * calculate runs calculateOutput, which sets the shared fields opttempint and CL_SCC and may call
 * opertemp and goToDriver. saveData then stores the selections as JSON, and reset clears both the
 * views and the stored JSON.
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

/**
 * Atmospheric Cracking Calculator 47
 *
 */
public class Calculator47_Atmospheric_Cracking extends Calculator implements View.OnClickListener, UIMethods {

    String TAG = Calculator47_Atmospheric_Cracking.class.getName();

    // Default values for spinners
    String MOC[] = {"Austenitic SS (HA: 300 series SS)"};
    /**
     * Shared by the history-of-cracking and cracks-removed spinners; calculateOutput compares the
     * selected text against these words case-insensitively.
     */
    String YESORNO[] = {"Yes", "No"};

    // Declaring the elements of UI
    TextView txt_581Calculator, txt_Title, txt_Reset, txt_Moc, txt_Hoc, txt_Crackes, txt_Temp, txt_Driver, txt_Coating;
    TextView txt_Circle_Moc, txt_Circle_Hoc, txt_Circle_Crackes, txt_Circle_Temp, txt_Circle_Driver, txt_Circle_Coating;
    EditText et_OperatingTemp;
    Spinner spMoc, spHoc, spCrackes, spDriver, spCoating;
    ImageView img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_crackes, imghelp_temp, imghelp_Driver, imghelp_Coating,
            calculate, img_back, img_reset;
    /**
     * btn_Label is only styled; btn_Output shows the result, and whether it is visible is what
     * onSaveInstanceState records.
     */
    Button btn_Label, btn_Output;
    RelativeLayout rl_mainlayout;

    // Instance of setter getter
    DamageLibraryResult damagelibrary;
    /**
     * Created in initializeUI, so prePopulateValues and every other use of util must run after it.
     */
    Util util;
    FontUtils fontUtils;

    // String Array Declaration
    String[] DriverArray, CoatingArray;

    // String Declaration
    String selected_moc, home_temp, CL_SCC = "";

    // title
    TextView title;

    //String Arrays
    String CLSCC[][] = {{"CLSCC", "49120", "93120", "149200", "149300"}, {"<120", "None", "Medium", "Low", "None"},
            {">=120", "None", "Low", "Low", "None"}, {">200", "None", "None", "None", "None"},
            {">300", "None", "High", "Medium", "None"}};
    String Driver;
    /**
     * Parsed operating temperature, set back to 0 at the start of each calculateOutput run and
     * read by opertemp to choose the table column.
     */
    int opttempint = 0;
    /**
     * Gives the calculator title and stores the JSON of saved inputs under the calculator ID.
     */
    DBConfiguration dbconfiguration;

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // save the popwindow instance
        if ((util.isPopUpVisible())) {
            // Only the main help popup is remembered; a field help popup open at this point is not
            // reopened after recreation.
            if (util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL47_ATMOSPHERIC_CRACKING_MAINHELP)) {
                outState.putBoolean("help_visible", util.isPopUpVisible());
                // The popup is closed here, and onCreate reopens it from the saved flag after a
                // 100 ms delay.
                util.closePopUp();
            }

        }
        // save the visibility of output
        outState.putBoolean("output1_visible", btn_Output.getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cal47_atmospheric_cracking);

        // Getting the serializable object(DamageLibraryResult) from DamageMechanism Activity
        damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
        // Getting the Material of construction and material form when user clicks the calculator.
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");

        // Order matters: the spinners need util and their adapters before retainValues can select
        // saved positions in them.
        initializeUI();
        prePopulateValues();
        // retain the values for the given component ID
        try {
            // If a stored position is an empty string, as resetDatabase writes them,
            // Integer.parseInt throws NumberFormatException, which retainValues does not catch but
            // this block does, so the defaults below still apply.
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // prepopulating the Operating temperature with home temperature.
        if (et_OperatingTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            // Runs only when retainValues left the field empty, so a saved temperature wins over
            // the home temperature.
            et_OperatingTemp.setText(home_temp);
        }
        // prepopulating the position of selected MOC in MOC adapter.
        if (spMoc.getSelectedItemPosition() <= 0) {
            // Spaces are removed from each MOC entry before the case-insensitive compare, so
            // "Austenitic SS (HA: 300 series SS)" must equal the extra with its spaces stripped.
            for (int i = 0; i < MOC.length; i++) {
                String temp = MOC[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    // The offset of one matches the leading entry that the code treats as position
                    // 0, meaning nothing chosen.
                    spMoc.setSelection((i + 1));
                    break;
                }
            }
        }

        if (savedInstanceState != null) {
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {
                // Reopens the main help that onSaveInstanceState closed and flagged.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL47_ATMOSPHERIC_CRACKING_MAINHELP, true,
                                getApplicationContext());
                    }
                }, 100);
            }

            boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
            if (isOutput1Visible) {
                // The result is recomputed from the restored inputs rather than restored as text,
                // so it also refreshes the button colour.
                calculateOutput();
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        rl_mainlayout.requestFocus();
    }

    // Initializing the Elements of UI
    @Override
    public void initializeUI() {
        // util is created here and is used by prePopulateValues, so this method must run first.
        dbconfiguration = new DBConfiguration(getApplicationContext());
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

        // Image view help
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

        // Button Label and value
        btn_Label = (Button) findViewById(R.id.btn_label_cracking_susceptibility);
        // btn_Label and btn_Output only get fonts here; calculateOutput alone changes btn_Output's
        // text, colour and visibility.
        btn_Output = (Button) findViewById(R.id.btn_output_cracking_susceptibility);

        // title
        title = (TextView) findViewById(R.id.txt_title);

        // setting title to calculator
        String calTitle = dbconfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        // The title is looked up by calculator ID; when none is found, the layout's own text
        // stays.
        if (calTitle != null)
            title.setText(calTitle);
        else
            Log.e(TAG, "calculator title should be null");

        // Must follow all findViewById calls, since setFont styles the bound views.
        setFont();

    }

    /**
     * Passes numeric style codes to FontUtils: labels and the edit text share one code, the circle
     * badges another, and the two buttons a third.
     */
    private void setFont() {
        // set text view font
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

        //Set edit text font
        fontUtils.setFont(et_OperatingTemp, 103);

        // Set button font
        fontUtils.setFont(btn_Label, 101);
        fontUtils.setFont(btn_Output, 101);
    }

    // Getting the string array values from String.xml // Pre populate spinner
    // values
    @Override
    public void prePopulateValues() {
        Resources res = getResources();
        // The driver and coating choices come from string-array resources; the driver array's
        // order decides the row goToDriver reads from CLSCC.
        DriverArray = res.getStringArray(R.array.CAL46_CRACKING_DRIVER);
        CoatingArray = res.getStringArray(R.array.CAL46_COATING);

        // The spinner fields are reassigned to the values setAdapterValues returns, with the last
        // argument as each spinner's caption.
        spMoc = util.setAdapterValues(this, spMoc, MOC, "Material of Construction");
        spHoc = util.setAdapterValues(this, spHoc, YESORNO, "History of Cracking");
        spCrackes = util.setAdapterValues(this, spCrackes, YESORNO, "Cracks Removed");
        spDriver = util.setAdapterValues(this, spDriver, DriverArray, "Driver");
        spCoating = util.setAdapterValues(this, spCoating, CoatingArray, "Coating?");

    }

    @Override
    public void retainValues() {

        // Retaining the values based on component ID
        try {
            // Saved inputs come back as a JSON object keyed by calculator ID and are mapped by
            // Gson onto the same class that saveData and resetDatabase write.
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);
            if (jsonObject != null) {
                Gson gson = new Gson();
                Cal46_Cracking_CUI cal46_cracking_cui = gson.fromJson(jsonObject.toString(), Cal46_Cracking_CUI.class);
                if (cal46_cracking_cui != null) {

                    // Positions are stored as strings, so each one is parsed back to an index
                    // before it is selected.
                    spMoc.setSelection(Integer.parseInt(cal46_cracking_cui.getmMoc()));
                    spHoc.setSelection(Integer.parseInt(cal46_cracking_cui.getmHoc()));
                    spCrackes.setSelection(Integer.parseInt(cal46_cracking_cui.getmCracksRemoved()));
                    et_OperatingTemp.setText((cal46_cracking_cui.getmOperatingtemp()));
                    spDriver.setSelection(Integer.parseInt(cal46_cracking_cui.getmDriver()));
                    spCoating.setSelection(Integer.parseInt(cal46_cracking_cui.getmCoating()));
                }
            }
        } catch (SQLException | NullPointerException | JSONException e) {
            // Only database, null and JSON errors are logged here; a failing parseInt leaves this
            // method and is caught by onCreate.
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
                util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL47_ATMOSPHERIC_CRACKING_MAINHELP, true,
                        getApplicationContext());
                break;
            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL47_ATMOSPHERIC_CRACKING_HELP_MOC, false,
                        getApplicationContext());
                break;
            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_temp, et_OperatingTemp,
                        CalculatorHelpURL.CAL47_ATMOSPHERIC_CRACKING_HELP_TEMP, false, getApplicationContext());
                break;
            case R.id.calculate:
                // Saving follows the calculation even when the input is rejected, so an
                // out-of-range temperature, which calculateOutput clears, is saved as empty.
                calculateOutput();
                saveData();
                break;
            case R.id.imghelp_hoc:
                util.showHelpDialog(imghelp_hoc, spHoc, CalculatorHelpURL.CAL47_ATMOSPHERIC_CRACKING_HELP_HOC, false,
                        getApplicationContext());
                break;
            case R.id.imghelp_crackes:
                util.showHelpDialog(imghelp_crackes, spCrackes,
                        CalculatorHelpURL.CAL47_ATMOSPHERIC_CRACKING_HELP_CRACKS, false, getApplicationContext());
                break;
            case R.id.imghelp_driver:
                util.showHelpDialog(imghelp_Driver, spDriver, CalculatorHelpURL.CAL47_ATMOSPHERIC_CRACKING_HELP_DRIVER,
                        false, getApplicationContext());
                break;
            case R.id.imghelp_coating:
                util.showHelpDialog(imghelp_Coating, spCoating, CalculatorHelpURL.CAL47_ATMOSPHERIC_CRACKING_HELP_COATING,
                        false, getApplicationContext());
                break;
            case R.id.img_reset:
                // The views are cleared and the stored JSON is overwritten, so the emptied inputs
                // also stay empty the next time the screen opens.
                resetViews();
                resetDatabase();
                break;

            default:
                break;
        }
    }

    private void resetDatabase() {
        // Six empty strings, one per stored input, in the same order saveData uses.
        Cal46_Cracking_CUI cal46_cracking_cui = new Cal46_Cracking_CUI("", "", "", "", "", "");
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal46_cracking_cui);
            dbconfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetViews() {
        // Position 0 is the entry the code treats as nothing chosen.
        spMoc.setSelection(0);
        spHoc.setSelection(0);
        spCrackes.setSelection(0);
        spDriver.setSelection(0);
        spCoating.setSelection(0);
        et_OperatingTemp.setText("");
        // INVISIBLE hides the result but keeps its layout space.
        btn_Output.setVisibility(View.INVISIBLE);
    }

    @Override
    public void calculateOutput() {
        // The displayed text is compared, not the position, so the Yes/No branches below depend on
        // the YESORNO wording.
        String HOC = spHoc.getSelectedItem().toString();
        String CracksRemoved = spCrackes.getSelectedItem().toString();
        String oPtTemp = et_OperatingTemp.getText().toString();
        Driver = spDriver.getSelectedItem().toString();
        // Both shared values are reset so a result from an earlier run cannot carry into this one.
        opttempint = 0;
        CL_SCC = "";
        // An empty temperature field is treated as 0, so it still has to fall within the library's
        // temperature range. Text that is not a whole number shows an alert and hides the result.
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

        // The allowed temperature range comes from the damage-library record passed in by the
        // intent, and both ends count as valid.
        int minTemp = damagelibrary.getFromOperatingTemperature();
        int maxTemp = damagelibrary.getToOperatingTemperature();

        if (opttempint >= minTemp && opttempint <= maxTemp) {
            // Yes/Yes gives "High" and Yes/No gives "FFS Needed" without looking at temperature or
            // driver.
            if (HOC.equalsIgnoreCase("Yes") && CracksRemoved.equalsIgnoreCase("Yes")) {
                CL_SCC = "High";
            } else if (HOC.equalsIgnoreCase("Yes") && CracksRemoved.equalsIgnoreCase("NO")) {
                CL_SCC = "FFS Needed";
            } else if (HOC.equalsIgnoreCase("NO") && CracksRemoved.equalsIgnoreCase("NO")) {
                // Both remaining branches do the same lookup, so every case other than the two
                // above, including a caption left selected, is decided by temperature and driver.
                opertemp();
            } else {
                opertemp();
            }

            // An empty CL_SCC means no driver was chosen, so the button stays hidden instead of
            // showing a blank result.
            if (!util.isEmptycheck(CL_SCC)) {
                btn_Output.setVisibility(View.VISIBLE);
                // The field is reassigned to the button that the colour helper returns before its
                // text is set.
                btn_Output = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), CL_SCC, btn_Output);
                btn_Output.setText(CL_SCC);
            } else {
                btn_Output.setVisibility(View.INVISIBLE);
            }
        } else {
            btn_Output.setText("");
            btn_Output.setVisibility(View.INVISIBLE);
            // The rejected temperature is cleared, and the alert names the allowed range, e.g.
            // "within 0 and 400 deg F" when the record gives those ends.
            et_OperatingTemp.setText("");
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
                    "Temperature value should be within " + minTemp + " and " + maxTemp + " deg F");
        }
    }

    private void opertemp() {
        // Temperature bands map to CLSCC columns 1 to 4: below 120, 120 to 199, 200 to 299, and
        // 300 or more, so every integer lands in exactly one band.
        if (opttempint < 120) {
            goToDriver(1);
        } else if ((opttempint >= 120) && (opttempint < 200)) {
            goToDriver(2);
        } else if ((opttempint >= 200) && (opttempint < 300)) {
            goToDriver(3);
        } else if ((opttempint >= 300)) {
            goToDriver(4);
        }
    }

    private void goToDriver(final int column) {
        // The driver spinner position selects the CLSCC row directly; row 0 holds the column
        // headings and is skipped by the check below.
        int driverPosition = spDriver.getSelectedItemPosition();
        // With no driver chosen, CL_SCC stays "". In that case calculateOutput hides the output
        // button.
        if (driverPosition > 0) {
            // For example, 150 deg F gives column 2, and driver position 2 reads CLSCC[2][2],
            // "Low"; column 0 holds the row label and is never read because columns start at 1.
            CL_SCC = CLSCC[driverPosition][column];
        }
    }

    @Override
    public void saveData() {
        // Stored in the order MOC, history of cracking, cracks removed, temperature text, driver,
        // coating; retainValues reads them back by the same getters.
        Cal46_Cracking_CUI cal46_cracking_cui = new Cal46_Cracking_CUI(String.valueOf(spMoc.getSelectedItemPosition()),
                String.valueOf(spHoc.getSelectedItemPosition()), String.valueOf(spCrackes.getSelectedItemPosition()),
                et_OperatingTemp.getText().toString(),
                String.valueOf(spDriver.getSelectedItemPosition()), String.valueOf(spCoating.getSelectedItemPosition()));
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal46_cracking_cui);
            // Overwrites the single saved record for this calculator ID; any exception is printed
            // and the screen keeps its values.
            dbconfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
