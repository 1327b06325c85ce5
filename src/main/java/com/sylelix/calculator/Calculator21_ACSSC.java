/*
 * Screen that reads seven inputs (a material spinner, operating temperature, history-of-cracking
 * and cracks-removed yes/no spinners, water pH, PWHT yes/no and CO3 concentration) and maps them
 * through a fixed decision table to a rating string shown on a colored output button. onCreate
 * runs initializeUI, prePopulateValues and retainValues in that order, so helpers and spinner
 * adapters exist before stored positions are applied, and then fills temperature and material from
 * the home screen values when they are still blank. calculateOutput shares the pH, PWHT and CO3
 * results with the pH_ helper methods through fields. Each Calculate tap saves the inputs as JSON
 * under the calculator id, so the next launch restores them.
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
import com.sylelix.domainobject.Cal21_ACSSC;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator21_ACSSC extends Calculator implements View.OnClickListener, UIMethods {
    String TAG = Calculator21_ACSSC.class.getName();
    // all textviews
    TextView txt_title, txt_Reset, txt_581Calculator, txt_moc, txt_temp, txt_hoc, txt_crackes, txt_phofwater, txt_pwht, txt_co3concentration;
    TextView txt_circle_moc, txt_circle_temp, txt_circle_hoc, txt_circle_crackes, txt_circle_phofwater, txt_circle_pwht, txt_circle_co3concentration;
    // all Alertdialog help images
    ImageView imghelp_moc, imghelp_OperatingTemp, imghelp_hoc, imghelp_crackes, imghelp_ph, imghelp_pwht, imghelp_co3, img_mainhelp;
    RelativeLayout rl_mainlayout;
    /**
     * Material names from resources, kept after prePopulateValues so onCreate can match the home
     * screen's material against them.
     */
    String[] MOCvalues;
    //all input and output views
    Spinner spMoc, spHoc, spCrackes, spPwht;
    //all images
    ImageView img_back;
    ImageView img_reset;
    ImageView calculate;
    Util util;
    /**
     * Database helper created in initializeUI; used for the calculator title lookup and for
     * writing this calculator's stored inputs.
     */
    DBConfiguration dbConfiguration;
    Button btn_Label, btn_Output;
    EditText etTemp, etPhOfWater, etCo3Conentration;
    // contains the current damage library instance
    DamageLibraryResult damagelibrary;
    // contain komodo values
    String Alkaline_SCC, mPWHT;
    /**
     * CO3 concentration parsed as a whole number in calculateOutput and read by the pH_ helpers;
     * reset to 0 at the start of each calculation, so an empty field counts as 0.
     */
    int mCo3;
    FontUtils fontUtils;
    /**
     * Temperature text and material name passed in the launching intent extras, applied only when
     * the restored fields leave them unset.
     */
    String selected_moc, home_temp;

    /**
     * this method will be used for saving the values before activity is getting backgrounded
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Help open state is stored only when the open popup is the main help page; that popup is
        // closed here and reopened by onCreate after recreation, while help for single inputs is
        // not restored.
        super.onSaveInstanceState(outState);
        // popup webview is visible
        if (util.isPopUpVisible() && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL21_ACSCC_MAINHELP)) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            //dismiss the popup
            util.closePopUp();
        }
        //whether the output view is visible
        outState.putBoolean("output1_visible", btn_Output.getVisibility() == View.VISIBLE);

    }

    /**
     * this method will be used for requesting the focus of the main responsive view
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Moves focus to the main layout rather than leaving it on an input field when the screen
        // returns.
        rl_mainlayout.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal21_acssc);
        //get the current passed value to determine the  calculator
        damagelibrary = (DamageLibraryResult) this.getIntent().getExtras().getSerializable("DAMAGE");
        home_temp = this.getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = this.getIntent().getExtras().getString("SELECTED_HOME_MOC");
        // Order matters: initializeUI creates util and dbConfiguration and binds the views,
        // prePopulateValues attaches the spinner adapters, and only then can retainValues select
        // stored positions. Any exception here is printed and startup continues.
        try {
            // will be called to initialize the user interfaces
            initializeUI();
            //pre populate all values defined
            prePopulateValues();
            //retain values
            retainValues();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // prepopulate values from home calculator
        if (etTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);

            // The home temperature is used only when nothing was restored from the database, so a
            // saved value wins.
            etTemp.setText(home_temp);
        }
        //select spinner value condition
        if (spMoc.getSelectedItemPosition() <= 0) {
            // The match ignores case and the spaces in the resource entries, so an entry "Carbon
            // Steel" matches "carbonsteel". The selection is i + 1, treating spinner position 0 as
            // coming before the first MOCvalues entry; this runs only when no material was
            // restored.
            for (int i = 0; i < MOCvalues.length; i++) {
                String temp = MOCvalues[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection(i + 1);
                    break;
                }
            }
        }

        //restore the state of the activity
        if (null != savedInstanceState) {
            //if the popup webview is visible
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            // Reopening is posted with a 100 ms delay instead of being run inline, so it happens
            // after onCreate has returned.
            if (isMainHelpWebviewDisplayed) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL21_ACSCC_MAINHELP, true, getApplicationContext());

                    }
                }, 100);

            }
            //if the output view was visible
            boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
            // The result is not kept in the bundle; it is recomputed from the restored inputs,
            // which can show an alert again if an input is out of range.
            if (isOutput1Visible) {
                //call this method to display the output views
                calculateOutput();
            }
        }
    }

    /**
     * Defines the set of tasks to be done when a user clicks a button on the Calculator
     */
    @Override
    public void onClick(View v) {

        // Each help icon opens its page anchored to the icon and to the matching input view; only
        // the main help passes true as the fourth argument.
        switch (v.getId()) {
            case R.id.img_back:
                this.finish();
                break;
            case R.id.img_mainhelp:
                util.showHelpDialog(img_mainhelp, spPwht, CalculatorHelpURL.CAL21_ACSCC_MAINHELP, true, this.getApplicationContext());
                break;
            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL21_ACSCC_HELP_MOC, false, this.getApplicationContext());

                break;
            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_OperatingTemp, etTemp, CalculatorHelpURL.CAL21_ACSCC_HELP_TEMP, false, this.getApplicationContext());
                break;
            // Calculation runs before saving, so fields that calculateOutput clears after an
            // out-of-range alert are saved as empty; saving happens even when no result is shown.
            case R.id.calculate:
                calculateOutput();
                saveData();
                break;
            case R.id.imghelp_ph:
                util.showHelpDialog(imghelp_ph, etPhOfWater, CalculatorHelpURL.CAL21_ACSCC_HELP_PH, false, this.getApplicationContext());
                break;
            case R.id.imghelp_pwht:
                util.showHelpDialog(imghelp_pwht, spPwht, CalculatorHelpURL.CAL21_ACSCC_HELP_PWHT, false, this.getApplicationContext());
                break;
            case R.id.imghelp_hoc:
                util.showHelpDialog(imghelp_hoc, spHoc, CalculatorHelpURL.CAL21_ACSCC_HELP_HOC, false, this.getApplicationContext());
                break;
            case R.id.imghelp_crackes:
                util.showHelpDialog(imghelp_crackes, spCrackes, CalculatorHelpURL.CAL21_ACSCC_HELP_CRACKES, false, this.getApplicationContext());
                break;
            case R.id.imghelp_co3_concentration:
                util.showHelpDialog(imghelp_co3, etCo3Conentration, CalculatorHelpURL.CAL21_ACSCC_HELP_CO3, false, this.getApplicationContext());
                break;
            // Clears the screen and then overwrites the stored JSON with empty strings, so the
            // cleared state carries over to the next launch.
            case R.id.img_reset:
                resetViews();
                resetDatabase();
                break;

            default:
                break;
        }

    }

    /**
     * This method will be used to reset the table data for the current calculator with default values
     */
    private void resetDatabase() {
        // Argument order matches saveData: material, temperature, history of cracking, cracks
        // removed, pH, PWHT, CO3.
        Cal21_ACSSC cal21_scssc = new Cal21_ACSSC("", "", "", "", "", "", "");
        try {
            // convert java object to string
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal21_scssc);
            // updates the database with default values for current calculator
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * this method will be used for resetting the ui views
     */
    private void resetViews() {
        // reset all input and ouput views values
        spMoc.setSelection(0);
        spHoc.setSelection(0);
        spPwht.setSelection(0);
        spCrackes.setSelection(0);
        etPhOfWater.setText("");
        etCo3Conentration.setText("");
        etTemp.setText("");
        // INVISIBLE rather than GONE keeps the output button's space in the layout.
        btn_Output.setVisibility(View.INVISIBLE);
    }

    /**
     * Binds every view, registers this activity as the click listener for the back, reset,
     * calculate and help icons, and sets the title from the database for this calculator id. It
     * must run before the other methods here, since they all use util, dbConfiguration or the
     * views.
     */
    @Override
    public void initializeUI() {
        dbConfiguration = new DBConfiguration(this.getApplicationContext());
        util = new Util();
        fontUtils = FontUtils.getInstance(this);
        //main responsive view
        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        //defining main input spinners
        spMoc = (Spinner) findViewById(R.id.sp_moc);
        spHoc = (Spinner) findViewById(R.id.sp_hoc);
        spCrackes = (Spinner) findViewById(R.id.sp_crackes);
        spPwht = (Spinner) findViewById(R.id.sp_pwht);
        // defining edit texts for input values
        etPhOfWater = (EditText) findViewById(R.id.et_phofwater);
        etCo3Conentration = (EditText) findViewById(R.id.et_co3_concentration);
        etTemp = (EditText) findViewById(R.id.et_temp);
        // initializing the textviews on screen
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_moc = (TextView) findViewById(R.id.txt_moc);
        txt_temp = (TextView) findViewById(R.id.txt_temp);
        txt_hoc = (TextView) findViewById(R.id.txt_hoc);
        txt_crackes = (TextView) findViewById(R.id.txt_crackes);
        txt_phofwater = (TextView) findViewById(R.id.txt_phofwater);
        txt_pwht = (TextView) findViewById(R.id.txt_pwht);
        txt_co3concentration = (TextView) findViewById(R.id.txt_co3_concentration);
        txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_circle_temp = (TextView) findViewById(R.id.txt_circle_temp);
        txt_circle_hoc = (TextView) findViewById(R.id.txt_circle_hoc);
        txt_circle_phofwater = (TextView) findViewById(R.id.txt_circle_ph);
        txt_circle_crackes = (TextView) findViewById(R.id.txt_circle_crackes);
        txt_circle_pwht = (TextView) findViewById(R.id.txt_circle_pwht);
        txt_circle_co3concentration = (TextView) findViewById(R.id.txt_circle_co3_concentration);
        //defining main imageviews
        calculate = (ImageView) findViewById(R.id.calculate);
        calculate.setOnClickListener(this);
        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_reset.setOnClickListener(this);
        //defining output views
        btn_Label = (Button) findViewById(R.id.btn_label_cracking_susceptibility);
        btn_Output = (Button) findViewById(R.id.btn_output_cracking_susceptibility);

        //defining alertdialog box  help imageviews
        img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
        imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
        imghelp_OperatingTemp = (ImageView) findViewById(R.id.imghelp_temp);
        imghelp_hoc = (ImageView) findViewById(R.id.imghelp_hoc);
        imghelp_crackes = (ImageView) findViewById(R.id.imghelp_crackes);
        imghelp_ph = (ImageView) findViewById(R.id.imghelp_ph);
        imghelp_pwht = (ImageView) findViewById(R.id.imghelp_pwht);
        imghelp_co3 = (ImageView) findViewById(R.id.imghelp_co3_concentration);

        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_OperatingTemp.setOnClickListener(this);
        imghelp_hoc.setOnClickListener(this);
        imghelp_crackes.setOnClickListener(this);
        imghelp_ph.setOnClickListener(this);
        imghelp_pwht.setOnClickListener(this);
        imghelp_co3.setOnClickListener(this);
        //get the title of the calculator based on the calculator id
        String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        // A missing title only logs an error; the layout's own title text remains.
        if (null != calTitle) {
            txt_title.setText(calTitle);
        } else {
            Log.e(TAG, "calculator title should be null");
        }
        //set the respective font for the views
        setFont();
    }

    /**
     * this method will be used for setting the font for the the input and output views
     */
    private void setFont() {
        // The numeric argument is passed through to FontUtils unchanged; the title and the labels
        // share one value, the circle texts another, and the two output buttons a third.
        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_title, 103);
        fontUtils.setFont(txt_Reset, 103);
        fontUtils.setFont(txt_moc, 103);
        fontUtils.setFont(txt_temp, 103);
        fontUtils.setFont(txt_hoc, 103);
        fontUtils.setFont(txt_crackes, 103);
        fontUtils.setFont(txt_phofwater, 103);
        fontUtils.setFont(txt_pwht, 103);
        fontUtils.setFont(txt_co3concentration, 103);
        fontUtils.setFont(txt_circle_moc, 104);
        fontUtils.setFont(txt_circle_temp, 104);
        fontUtils.setFont(txt_circle_hoc, 104);
        fontUtils.setFont(txt_circle_crackes, 104);
        fontUtils.setFont(txt_circle_phofwater, 104);
        fontUtils.setFont(txt_circle_pwht, 104);
        fontUtils.setFont(txt_circle_co3concentration, 104);
        fontUtils.setFont(etPhOfWater, 103);
        fontUtils.setFont(etCo3Conentration, 103);
        fontUtils.setFont(etTemp, 103);
        fontUtils.setFont(btn_Label, 101);
        fontUtils.setFont(btn_Output, 101);
    }

    @Override
    public void prePopulateValues() {
        // values for yes or no for prepopulating the spinner .
        // will be used in adapters for spinner (HOC,CRACKES,PWHT)
        Resources res = getResources();
        // Kept in a field because onCreate matches the home material against these entries after
        // this method returns.
        MOCvalues = res.getStringArray(R.array.MOCvalues);
        String[] YESORNO = res.getStringArray(R.array.YESORNO);

        // prepopulate the spinner values
        spMoc = util.setAdapterValues(this, spMoc, MOCvalues, "Material of Construction");
        // setAdapterValues returns the spinner it configures, which replaces the field, and the
        // last argument is that spinner's prompt text. The three yes/no spinners share one array,
        // whose text calculateOutput compares with yes and no.
        spHoc = util.setAdapterValues(this, spHoc, YESORNO, "History of Cracking");
        spCrackes = util.setAdapterValues(this, spCrackes, YESORNO, "Cracks Removed?");
        spPwht = util.setAdapterValues(this, spPwht, YESORNO, "PWHT");


    }

    @Override
    public void retainValues() {
        // The stored JSON holds spinner positions as numeric strings and edit texts as raw text,
        // as written by saveData; positions are parsed back to ints and selected directly.
        try {
            //retrieve the last saved values from the database
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);
            //if the json object is not empty
            if (null != jsonObject) {
                Gson gson = new Gson();
                // parse the json object to domain object
                Cal21_ACSSC cal21_scssc = gson.fromJson(jsonObject.toString(), Cal21_ACSSC.class);
                if (null != cal21_scssc) {
                    spMoc.setSelection(Integer.parseInt(cal21_scssc.getmMoc()));
                    etTemp.setText(cal21_scssc.getmOperatingtemp());
                    spHoc.setSelection(Integer.parseInt(cal21_scssc.getmHoc()));
                    spCrackes.setSelection(Integer.parseInt(cal21_scssc.getmCracksRemoved()));
                    etPhOfWater.setText(cal21_scssc.getmPHOfWater());
                    spPwht.setSelection(Integer.parseInt(cal21_scssc.getmPwht()));
                    etCo3Conentration.setText(cal21_scssc.getmCO3Concentration());


                }
            }
        } catch (SQLException | NullPointerException | JSONException e) {
            // Only database, JSON and null-pointer failures are caught and logged; views set
            // before the failure keep their restored values.
            Log.e(TAG, "" + e);
        }

    }

    @Override
    public void saveData() {
        // Spinners are saved by selected position and text fields by their raw text, the form
        // retainValues reads back.
        Cal21_ACSSC cal21_scssc = new Cal21_ACSSC(String.valueOf(spMoc.getSelectedItemPosition()),
                etTemp.getText().toString(), String.valueOf(spHoc.getSelectedItemPosition()),
                String.valueOf(spCrackes.getSelectedItemPosition()),
                etPhOfWater.getText().toString(), String.valueOf(spPwht.getSelectedItemPosition()), etCo3Conentration.getText().toString());
        try {
            // convert java object to string
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal21_scssc);
            // updates the database
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void calculateOutput() {
        // Each call starts from zero values and an empty rating, so an empty temperature field is
        // checked as 0 and an empty pH field as 0.0, which falls in the lowest pH band.
        int OperatintgTempInt = 0;
        mCo3 = 0;
        Double PHOfWaterdouble = 0.0;
        Alkaline_SCC = "";
        String mOperatingtemp = etTemp.getText().toString();
        String mHOC = spHoc.getSelectedItem().toString();
        String mCracksRemoved = spCrackes.getSelectedItem().toString();
        String mPHOfWater = etPhOfWater.getText().toString();
        // mPWHT, mCo3 and Alkaline_SCC are fields because the pH_ helpers read the first two and
        // write the third.
        mPWHT = spPwht.getSelectedItem().toString();
        String mCO3_Concentration = etCo3Conentration.getText().toString();
        // check for empty conditions of inputs
        try {
            if (!util.isEmptycheck(mOperatingtemp)) {
                // Temperature and CO3 are read as whole numbers; text that does not parse, such
                // as a lone "-", shows an alert and no result.
                OperatintgTempInt = Integer.parseInt(mOperatingtemp);
            }
            if (!util.isEmptycheck(mPHOfWater)) {
                // pH accepts decimals such as 7.85, unlike temperature and CO3.
                PHOfWaterdouble = Double.parseDouble(mPHOfWater);

            }
            if (!util.isEmptycheck(mCO3_Concentration)) {
                mCo3 = Integer.parseInt(mCO3_Concentration);
            }
        } catch (NumberFormatException e) {
            // Any unparsable number stops the whole calculation: an alert is shown and the
            // previous result is cleared and hidden, but no input field is emptied.
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
            btn_Output.setText("");
            btn_Output.setVisibility(View.INVISIBLE);
            return;
        }
        // final db values
        int minTemp = damagelibrary.getFromOperatingTemperature();
        // Both bounds are inclusive; with a range of 100 to 300, 300 passes and 301 shows the
        // range alert.
        int maxTemp = damagelibrary.getToOperatingTemperature();
        // check for line temperature values with min and max temp db values
        if (OperatintgTempInt >= minTemp && OperatintgTempInt <= maxTemp) {
            //display alert dialog for invalid pH data
            if (PHOfWaterdouble <= 14) {
                // Decision by history of cracking and cracks removed, compared without case:
                // yes/yes gives High, yes/no gives FFS Needed, no/no goes to the pH bands, and
                // no/yes uses the lowest-band rules. If either spinner text is neither yes nor no,
                // no branch matches and the rating stays empty, which hides the output.
                if (mHOC.equalsIgnoreCase("yes") && mCracksRemoved.equalsIgnoreCase("yes")) {
                    Alkaline_SCC = "High";
                } else if (mHOC.equalsIgnoreCase("yes") && mCracksRemoved.equalsIgnoreCase("No")) {
                    Alkaline_SCC = "FFS Needed";
                } else if (mHOC.equalsIgnoreCase("No") && mCracksRemoved.equalsIgnoreCase("No")) {
                    // The bands are below 7.5, [7.5, 8.0), [8.0, 9.0) and [9.0, 14.0], and values
                    // above 14 never reach here. For example, pH 8.5 with PWHT No and CO3 150
                    // calls pH_85 and gives High.
                    if (PHOfWaterdouble < 7.5) {
                        pH_75();
                    } else if (PHOfWaterdouble >= 7.5 && PHOfWaterdouble < 8.0) {
                        pH_80();
                    } else if (PHOfWaterdouble >= 8.0 && PHOfWaterdouble < 9.0) {
                        pH_85();
                    } else if (PHOfWaterdouble >= 9.0 && PHOfWaterdouble <= 14.0) {
                        pH_90();
                    }
                } else if (mHOC.equalsIgnoreCase("No") && mCracksRemoved.equalsIgnoreCase("Yes")) {

                    // This path uses the lowest-band rules whatever the pH, so it yields None
                    // whenever PWHT is yes or no.
                    pH_75();
                }
                //check for result komodo value conditions
                if (!util.isEmptycheck(Alkaline_SCC)) {
                    //assgin mapped komodo values to the button text
                    // toggle the visibility of button(label and output on selection of mapped text value
                    btn_Output.setVisibility(View.VISIBLE);
                    // The utility returns the button after setting its background for this rating
                    // text; the returned reference replaces the field.
                    btn_Output = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), Alkaline_SCC, btn_Output);
                    btn_Output.setText(Alkaline_SCC);
                } else {
                    // hide the labels and output values
                    btn_Output.setVisibility(View.INVISIBLE);
                }
            } else {
                // A pH above 14 shows an alert, clears the pH field and hides the result.
                Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
                        " pH values should be with in 0.00 - 14.00");
                btn_Output.setText("");
                etPhOfWater.setText("");
                Alkaline_SCC = "";
                btn_Output.setVisibility(View.INVISIBLE);
            }
        } else {
            // An out-of-range temperature clears the temperature field and hides the result; the
            // pH check is never reached.
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
                    "Operating Temperature value should be within >" + minTemp + " to " + maxTemp + "F");
            Alkaline_SCC = "";
            btn_Output.setText("");
            btn_Output.setVisibility(View.INVISIBLE);
            etTemp.setText("");
        }

    }

    /**
     * Lowest pH band: PWHT yes or no gives None for any CO3; only PWHT text that is neither leaves
     * the rating empty.
     */
    private void pH_75() {
        if (mPWHT.equalsIgnoreCase("yes")) {
            Alkaline_SCC = "None";
        } else if (mPWHT.equalsIgnoreCase("No") && mCo3 < 100) {
            Alkaline_SCC = "None";
        } else if (mPWHT.equalsIgnoreCase("No") && mCo3 >= 100) {
            Alkaline_SCC = "None";
        }
    }

    /**
     * PWHT yes gives None; otherwise CO3 below 100 gives Low and 100 or more gives Medium, so 99
     * maps to Low and 100 to Medium.
     */
    private void pH_80() {
        if (mPWHT.equalsIgnoreCase("yes")) {
            Alkaline_SCC = "None";
        } else if (mPWHT.equalsIgnoreCase("No") && mCo3 < 100) {
            Alkaline_SCC = "Low";
        } else if (mPWHT.equalsIgnoreCase("No") && mCo3 >= 100) {
            Alkaline_SCC = "Medium";
        }
    }

    /**
     * Same split as pH_80, except that CO3 of 100 or more gives High instead of Medium.
     */
    private void pH_85() {
        if (mPWHT.equalsIgnoreCase("yes")) {
            Alkaline_SCC = "None";
        } else if (mPWHT.equalsIgnoreCase("No") && mCo3 < 100) {
            Alkaline_SCC = "Low";
        } else if (mPWHT.equalsIgnoreCase("No") && mCo3 >= 100) {
            Alkaline_SCC = "High";
        }
    }

    /**
     * Top band: PWHT yes gives None and PWHT No gives High for any CO3, so the CO3 test does not
     * change the result here.
     */
    private void pH_90() {
        if (mPWHT.equalsIgnoreCase("yes")) {
            Alkaline_SCC = "None";
        } else if (mPWHT.equalsIgnoreCase("No") && mCo3 < 100) {
            Alkaline_SCC = "High";
        } else if (mPWHT.equalsIgnoreCase("No") && mCo3 >= 100) {
            Alkaline_SCC = "High";
        }
    }

}
