/*
 * Rates sigma phase embrittlement susceptibility as None, Low, Medium or High from four inputs:
 * material, operating temperature, sigma phase percentage and evaluation temperature. onCreate
 * reads the damage library entry and home-page defaults from the intent, then initializeUI binds
 * views, prePopulateValues fills both spinners and retainValues restores the last saved inputs
 * from stored JSON. The calculate button runs calculateOutput, which picks Low, Medium or High by
 * the sigma phase spinner text. Those methods write the shared Output_SUSCEPTABILITY string and
 * call setoutput to show it, and saveData then stores the inputs. Reset clears the views and
 * stores empty strings.
 */
package com.sylelix.calculator;

import android.content.res.Resources;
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
import com.sylelix.domainobject.Cal32_Sigma_Phase;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONObject;

/**
 * Sigma phase embrittlement calculator screen.
 */
public class Calculator32_Sigma_Phase extends Calculator implements View.OnClickListener, UIMethods {

    private Spinner spinner_moc, spinner_sp;
    private ImageView img_back, img_calculate, img_reset;
    private ImageView imghelp_et, imghelp_moc, imghelp_ot, imghelp_sp, imghelp_title;
    private EditText etxt_ot, etxt_et;
    private Button btn_susceptability, btn_output_susceptability;
    private TextView text_circle_moc, text_circle_op, text_circle_et, text_circle_sp;
    private TextView txt_title, txt_reset, txt_581Calculator;
    private TextView tv_moc, tv_ot, tv_et, tv_sp;
    DBConfiguration dbConfiguration;
    Util util;
    DamageLibraryResult damagelibrary;
    RelativeLayout rl_mainlayout;
    String mMOC;
    String mOT;
    String mSP;
    String mET;
    int  maxTemp, minTemp;
    FontUtils fontUtils;
    /**
     * Holds the latest rating label shown on the output button. It is a single space only when
     * every input is left at its placeholder or empty.
     */
    String Output_SUSCEPTABILITY = "";
    String selected_moc, home_temp;
    /**
     * Loaded in prePopulateValues. onCreate uses mocvalues_spty to match the home-page material,
     * and maps array index i to spinner position i + 1.
     */
    String[] mocvalues_spty, spvalues_spty;
    private int evaluationTemp;
    int temp;
    String TAG = Calculator32_Sigma_Phase.class.getName();
    /**
     * These labels are what setoutput shows, and they are also passed to Util to pick the output
     * button colour.
     */
    final String HIGH = "High";
    final String LOW = "Low";
    final String MEDIUM = "Medium";
    final String NONE = "None";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the main help popup is recorded. It is closed here and reopened from the saved flag
        // in onCreate.
        if (util.isPopUpVisible() && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL32_SIGMA_PHASE_MAINHELP)) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }
        // Only visibility is saved, not the rating text. onCreate recomputes the rating when this
        // flag is true.
        outState.putBoolean("output1_visible", btn_output_susceptability.getVisibility() == View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Moves focus to the root layout on every resume, so neither input field keeps it.
        rl_mainlayout.requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal32_sigma_phase);

        // Assumes the intent carries extras with a DAMAGE entry. This line is outside the try
        // block, so missing extras stop onCreate here.
        damagelibrary = (DamageLibraryResult) this.getIntent().getExtras().getSerializable("DAMAGE");
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");
        minTemp = damagelibrary.getFromOperatingTemperature();
        maxTemp = damagelibrary.getToOperatingTemperature();
        // retainValues must follow prePopulateValues, because selecting saved spinner positions
        // needs the spinners to have entries. An exception skips the remaining steps and only
        // prints a stack trace.
        try {
            initializeUI();
            prePopulateValues();
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set home_temp if etxt_ot is empty.
        if (etxt_ot.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            etxt_ot.setText(home_temp);
        }

        // Set the selection based on the home page selection
        if (spinner_moc.getSelectedItemPosition() <= 0) {
            for (int i = 0; i < mocvalues_spty.length; i++) {
                // Spaces are dropped before the case-insensitive compare. For example, an entry "A
                // B" matches a home value of "ab".
                String temp = mocvalues_spty[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    // Adds 1 because spinner position 0 holds the placeholder, as resetViews
                    // relies on when it selects 0.
                    spinner_moc.setSelection(i + 1);
                    break;
                }
            }
        }

        if (savedInstanceState != null) {
            // Main help
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {
                // The Handler is created on the main thread, so the popup appears 100 ms later,
                // after onCreate has returned.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        util.showHelpDialog(imghelp_title, txt_title, CalculatorHelpURL.CAL32_SIGMA_PHASE_MAINHELP, true, getApplicationContext());

                    }
                }, 100);

            }
            boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
            if (isOutput1Visible) {
                // Recomputes from whatever the fields hold at this point, which are the values
                // restored by retainValues or the home-page defaults.
                calculateOutput();
            }
        }

    }

    @Override
    public void initializeUI() {

        // retainValues, saveData and resetDatabase all use dbConfiguration, so initializeUI must
        // run before any of them.
        dbConfiguration = new DBConfiguration(this.getApplicationContext());
        util = new Util();

        fontUtils = FontUtils.getInstance(this);

        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        spinner_moc = (Spinner) findViewById(R.id.spinner_moc);
        spinner_sp = (Spinner) findViewById(R.id.spinner_sp);

        btn_output_susceptability = (Button) findViewById(R.id.btn_output_susceptability);
        btn_susceptability = (Button) findViewById(R.id.btn_susceptability);

        etxt_ot = (EditText) findViewById(R.id.etxt_ot);
        etxt_et = (EditText) findViewById(R.id.etxt_et);

        text_circle_moc = (TextView) findViewById(R.id.text_circle_moc);
        text_circle_op = (TextView) findViewById(R.id.text_circle_ot);
        text_circle_sp = (TextView) findViewById(R.id.text_circle_sp);
        text_circle_et = (TextView) findViewById(R.id.text_circle_et);

        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        tv_moc = (TextView) findViewById(R.id.tv_moc);
        tv_ot = (TextView) findViewById(R.id.tv_ot);
        tv_sp = (TextView) findViewById(R.id.tv_sp);
        tv_et = (TextView) findViewById(R.id.tv_et);

        img_back = (ImageView) findViewById(R.id.img_back);
        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back.setOnClickListener(this);
        img_reset.setOnClickListener(this);
        img_calculate = (ImageView) findViewById(R.id.img_calculate);
        img_calculate.setOnClickListener(this);


        imghelp_title = (ImageView) findViewById(R.id.imghelp_title);
        imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
        imghelp_ot = (ImageView) findViewById(R.id.imghelp_ot);
        imghelp_sp = (ImageView) findViewById(R.id.imghelp_sp);
        imghelp_et = (ImageView) findViewById(R.id.imghelp_et);

        imghelp_title.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_ot.setOnClickListener(this);
        imghelp_et.setOnClickListener(this);
        imghelp_sp.setOnClickListener(this);

        // The title is looked up by calculator ID. When the lookup returns null, the layout's own
        // title text stays.
        String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        if (calTitle != null) {
            txt_title.setText(calTitle);
        } else {
            Log.e(TAG, "calculator title should be null");
        }

        setFont();

    }

    /*
     * Sets fonts for labels, text fields, title and buttons
     */
    private void setFont() {
        // FontUtils reads the integer codes. Here labels and fields share 103, the circle badges
        // 104, the buttons 101 and the heading 102.
        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_title, 103);
        fontUtils.setFont(txt_reset, 103);
        fontUtils.setFont(tv_moc, 103);
        fontUtils.setFont(tv_ot, 103);
        fontUtils.setFont(tv_sp, 103);
        fontUtils.setFont(tv_et, 103);
        fontUtils.setFont(etxt_ot, 103);
        fontUtils.setFont(etxt_et, 103);
        fontUtils.setFont(text_circle_moc, 104);
        fontUtils.setFont(text_circle_op, 104);
        fontUtils.setFont(text_circle_sp, 104);
        fontUtils.setFont(text_circle_et, 104);
        fontUtils.setFont(btn_susceptability, 101);
        fontUtils.setFont(btn_output_susceptability, 101);

    }

    @Override
    public void prePopulateValues() {

        Resources res = getResources();

        mocvalues_spty = res.getStringArray(R.array.mocvalues_spty);
        spvalues_spty = res.getStringArray(R.array.spvalues_spty);


        // The spinner returned by setAdapterValues replaces the field. Its placeholder text must
        // match the strings that calculateOutput compares against, or the all-empty check and the
        // fallback branch change behaviour.
        spinner_moc = util.setAdapterValues(this, spinner_moc, mocvalues_spty, "Material Of Construction");
        spinner_sp = util.setAdapterValues(this, spinner_sp, spvalues_spty, "Sigma Phase, %");

    }

    /**
     * If reset button is pressed then reset all input values. So user will enter the input values again.
     */
    private void resetViews() {

        spinner_moc.setSelection(0);
        spinner_sp.setSelection(0);
        etxt_ot.setText("");
        etxt_et.setText("");
        // Hides the result button only. Output_SUSCEPTABILITY keeps its last value until the next
        // calculation.
        btn_output_susceptability.setVisibility(View.INVISIBLE);


    }

    /**
     * Save calculator fields values in table along with calculator id
     */
    @Override
    public void saveData() {

        // Spinner choices are stored as position numbers, not item text, and retainValues reads
        // them back with Integer.parseInt. The text fields are stored as typed, even when they are
        // not numbers.
        Cal32_Sigma_Phase cal32_sigma_phase = new Cal32_Sigma_Phase(

                String.valueOf(spinner_moc.getSelectedItemPosition()),
                etxt_ot.getText().toString(),
                String.valueOf(spinner_sp.getSelectedItemPosition()),
                etxt_et.getText().toString()

        );

        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal32_sigma_phase);
            // Overwrites the stored JSON for this calculator ID. A failure is only printed, so the
            // previous stored values remain.
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * And this function retrieve values from calculator fields so user can see their previously entered or saved values.
     */
    @Override
    public void retainValues() {

        try {
            // After a reset, every stored field is an empty string, so parseInt on the material
            // position throws. The catch then leaves all four inputs untouched, and onCreate falls
            // back to the home-page values.
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);
            if (jsonObject != null) {
                Gson gson = new Gson();
                Cal32_Sigma_Phase cal32_sigma_phase = gson.fromJson(jsonObject.toString(), Cal32_Sigma_Phase.class);
                if (cal32_sigma_phase != null) {
                    Log.d("database json", "MOC - " + Integer.parseInt(cal32_sigma_phase.getmMoc()));
                    spinner_moc.setSelection(Integer.parseInt(cal32_sigma_phase.getmMoc()));
                    spinner_sp.setSelection(Integer.parseInt(cal32_sigma_phase.getmSP()));
                    etxt_ot.setText(cal32_sigma_phase.getmOT());
                    etxt_et.setText(cal32_sigma_phase.getmET());
                }
            }

        } catch (Exception mException) {
            Log.e(TAG, "INside retailVal - " + mException);
        }

    }

    @Override
    public void calculateOutput() {
        try {
            // Compares display text, not positions, so the branch chosen depends on the exact
            // spinner entry strings.
            mMOC = spinner_moc.getSelectedItem().toString();
            mOT = etxt_ot.getText().toString();
            mSP = spinner_sp.getSelectedItem().toString();
            mET = etxt_et.getText().toString();

            // When all four inputs are blank, setoutput is not called, so any result already
            // showing stays as it was.
            if (mMOC.equalsIgnoreCase("Material Of Construction") && util.isEmptycheck(mOT) && mSP.equalsIgnoreCase("Sigma Phase, %") && util.isEmptycheck(mET)) {
                Output_SUSCEPTABILITY = " ";
            } else if (mSP.equalsIgnoreCase("Low (1-5%)")) {
                Low();
            } else if (mSP.equalsIgnoreCase("Medium (>5-10%)")) {
                Medium();
            } else if (mSP.equalsIgnoreCase("High (>10%)")) {
                High();
            } else {
                // Any other case gives Low without reading the evaluation temperature. This
                // includes a placeholder sigma phase with some other field filled in, for example
                // only an operating temperature of 700.
                Output_SUSCEPTABILITY = LOW;
                setoutput();
            }

        } catch (Exception e) {
            // Non-numeric evaluation temperature text makes parseInt throw in Low, Medium or High.
            // The exception lands here, an alert is shown and the previous result is hidden.
            e.printStackTrace();
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
            btn_output_susceptability.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Low sigma phase: above 300 gives None, and 300 or below gives Low (for example, 400 gives
     * None and 300 gives Low). An empty evaluation temperature gives Low.
     */
    public void Low() {
        if (!util.isEmptycheck(mET)) {
            // The field evaluationTemp is shared by Low, Medium and High and is overwritten on each
            // calculation.
            evaluationTemp = Integer.parseInt(mET);
            // The split at 1100 does not change the result, since both branches give None.
            // Likewise the split at -25 does not change the result, since both branches give Low;
            // for example, -40 gives Low.
            if (evaluationTemp > 1100) {
                Output_SUSCEPTABILITY = NONE;
                setoutput();
            } else if (evaluationTemp <= 1100 && evaluationTemp > 300) {
                Output_SUSCEPTABILITY = NONE;
                setoutput();
            } else if (evaluationTemp <= 300 && evaluationTemp > -25) {
                Output_SUSCEPTABILITY = LOW;
                setoutput();
            } else if (evaluationTemp <= -25) {
                Output_SUSCEPTABILITY = LOW;
                setoutput();

            }
        } else {
            Output_SUSCEPTABILITY = LOW;
            setoutput();
        }
    }

    /**
     * Does nothing when the label is empty by Util's check. Otherwise it shows the button, lets
     * Util colour it for the label, keeps the button Util returns, and then sets the text.
     */
    public void setoutput() {
        if (!util.isEmptycheck(Output_SUSCEPTABILITY)) {
            btn_output_susceptability.setVisibility(View.VISIBLE);
            btn_output_susceptability = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), Output_SUSCEPTABILITY, btn_output_susceptability);
            btn_output_susceptability.setText(Output_SUSCEPTABILITY);
        }
    }

    /**
     * Medium sigma phase: above 900 gives None, and 900 or below gives Low. An empty evaluation
     * temperature gives Low.
     */
    public void Medium() {
        if (!util.isEmptycheck(mET)) {
            // For example, 950 gives None, 900 gives Low and -30 gives Low. Both branches above
            // 900 give None.
            evaluationTemp = Integer.parseInt(mET);
            if (evaluationTemp > 1100) {
                Output_SUSCEPTABILITY = NONE;
                setoutput();
            } else if (evaluationTemp <= 1100 && evaluationTemp > 900) {
                Output_SUSCEPTABILITY = NONE;
                setoutput();
            } else if (evaluationTemp <= 900 && evaluationTemp > -25) {
                Output_SUSCEPTABILITY = LOW;
                setoutput();
            } else if (evaluationTemp <= -25) {
                Output_SUSCEPTABILITY = LOW;
                setoutput();

            }
        } else {
            Output_SUSCEPTABILITY = LOW;
            setoutput();
        }
    }

    /**
     * High sigma phase: above 900 gives Low, 501 to 900 gives Medium, and 500 or below gives High
     * (for example, 600 gives Medium). An empty evaluation temperature gives High.
     */
    public void High() {
        if (!util.isEmptycheck(mET)) {
            // For example, 1200 gives Low, 901 gives Low, 900 gives Medium, 500 gives High and -30
            // gives High. The 1100 and -25 boundaries never change the label.
            evaluationTemp = Integer.parseInt(mET);
            if (evaluationTemp > 1100) {
                Output_SUSCEPTABILITY = LOW;
                setoutput();
            } else if (evaluationTemp <= 1100 && evaluationTemp > 900) {
                Output_SUSCEPTABILITY = LOW;
                setoutput();
            } else if (evaluationTemp <= 900 && evaluationTemp > 500) {
                Output_SUSCEPTABILITY = MEDIUM;
                setoutput();
            } else if (evaluationTemp <= 500 && evaluationTemp > -25) {
                Output_SUSCEPTABILITY = HIGH;
                setoutput();
            } else if (evaluationTemp <= -25) {
                Output_SUSCEPTABILITY = HIGH;
                setoutput();

            }
        } else {
            Output_SUSCEPTABILITY = HIGH;
            setoutput();
        }
    }

    @Override
    public void onClick(View v) {
        // Every help icon opens its own help page anchored to its input. Only the title help
        // passes true, and it is the only one restored after recreation.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spinner_moc, CalculatorHelpURL.CAL32_SIGMA_PHASE_HELP_MOC, false, getApplicationContext());
                break;
            case R.id.imghelp_title:
                util.showHelpDialog(imghelp_title, txt_title, CalculatorHelpURL.CAL32_SIGMA_PHASE_MAINHELP, true, getApplicationContext());
                break;
            case R.id.imghelp_ot:
                util.showHelpDialog(imghelp_ot, etxt_ot, CalculatorHelpURL.CAL32_SIGMA_PHASE_HELP_OT, false, getApplicationContext());
                break;
            case R.id.imghelp_sp:
                util.showHelpDialog(imghelp_sp, spinner_sp, CalculatorHelpURL.CAL32_SIGMA_PHASE_HELP_SP, false, getApplicationContext());
                break;
            case R.id.imghelp_et:
                util.showHelpDialog(imghelp_et, etxt_et, CalculatorHelpURL.CAL32_SIGMA_PHASE_HELP_ET, false, getApplicationContext());
                break;
            case R.id.img_calculate:
                // saveData runs even when calculateOutput failed on a non-numeric evaluation
                // temperature, so that text is still stored and restored next time.
                calculateOutput();
                saveData();
                break;
            case R.id.img_reset:
                // The views are cleared first and the stored inputs second. Both leave the
                // spinners at their placeholder.
                resetViews();
                resetDatabase();
                break;
            default:
                break;


        }

    }

    /**
     * Resets default values to database
     */
    private void resetDatabase() {
        // Empty strings for every field, including the two spinner positions. On the next launch
        // these make the parse in retainValues fail, so no saved values are applied.
        Cal32_Sigma_Phase cal32_sigma_phase = new Cal32_Sigma_Phase(

                "",
                "",
                "",
                ""
        );
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal32_sigma_phase);
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
