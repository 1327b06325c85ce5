/*
 * Runs an Android screen that collects eight dropdown answers and a temperature, grades them into
 * a cracking-susceptibility rating, and shows it on a colored output button. onCreate builds the
 * views and fills the spinners. It then restores the last saved inputs for this calculator from
 * the database, and falls back to the temperature and material sent by the launching screen for
 * fields still blank. Pressing calculate runs calculateOutput, which fills shared fields that the
 * three helper methods at the end read and update; saveData then writes the selections back as
 * JSON. Reset clears both the views and the stored JSON, and two flags carry the help and result
 * state across recreation.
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
import com.sylelix.domainobject.Cal22_Amine_SSC;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one calculator, identified by the DamageLibraryResult in the intent; its
 * calculator ID keys both the title lookup and the stored inputs.
 */
public class Calculator22_Amine_SSC extends Calculator implements View.OnClickListener,
        UIMethods {

    /**
     * Log tag, equal to the class's fully qualified name.
     */
    String TAG = Calculator22_Amine_SSC.class.getName();
    ImageView calculate;
    RelativeLayout rl_mainlayout;
    TextView txt_title, txt_581Calculator, txt_Reset, txt_moc, txt_hoc, txt_crackes,
            txt_pwht, txt_aminecomposition, txt_aminetype, txt_heattraced, txt_temp, txt_steamedout, txt_circle_moc,
            txt_circle_hoc, txt_circle_crackes, txt_circle_pwht, txt_circle_aminecomposition,
            txt_circle_aminetype, txt_circle_heattraced, txt_circle_temp, txt_circle_steamedout;
    Spinner spMoc, spHoc, spCrackes, spPwht, spAminecomposition, spAminetype, spHeattraced,
            spStreamedout;
    EditText etTemp;
    Button btn_Output, btn_Label;
    ImageView img_reset, img_back, img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_crackes,
            imghelp_pwht, imghelp_amine_composition, imghelp_amine_type,
            imghelp_temp, imghelp_heattraced, imghelp_steamedout;
    Util util;
    FontUtils fontUtils;
    DBConfiguration dbConfiguration;
    /**
     * Supplies the calculator ID and the inclusive temperature range that calculateOutput checks
     * against.
     */
    DamageLibraryResult damagelibrary;

    /**
     * Text of each spinner's current item and the raw temperature text. They are refreshed at the
     * start of every calculateOutput and read afterward by MEA_Sub, DEA_Sub and Other_Sub.
     */
    String mHOC, mCracksRemoved, mPWHT, mAmineComposition, mAmineType, mOperatingtemp, mHeatTraced, mSteamedOut;
    String home_temp;


    /**
     * Filled by prePopulateValues and searched in onCreate to preselect the material sent by the
     * launching screen.
     */
    String[] MOCvalues;
    /**
     * amine_SCC holds the rating set by calculateOutput or a helper; it stays empty when no rule
     * matches, which keeps the output button hidden.
     */
    String selected_moc, amine_SCC = "";
    /**
     * Parsed temperature shared with the helpers; it stays 0 when the field is empty.
     */
    int OperatintgTempInt = 0;


    /**
     * Saves two flags that onCreate replays: whether the main help popup was open and whether a
     * result was showing. The help flag is written only when the open popup is the main help page,
     * so other help popups are not restored after recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

		/* Persist whether the main help popup is being shown */
        if (util.isPopUpVisible() && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL22_AMINE_SCC_MAINHELP)) {
        /* Dismiss the pop-up */
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }
      /* Persist the visiblity of the output1 output button */
        outState.putBoolean("output1_visible", btn_Output.getVisibility() == View.VISIBLE);

    }

    /*
     * life cycle method, request focus on the main layout when the activity
     * resumes
     */
    @Override
    protected void onResume() {
        super.onResume();
        rl_mainlayout.requestFocus();
    }

    /**
     * Order matters here. initializeUI creates util and the database helper, prePopulateValues
     * fills the spinners that retainValues then selects from, and the intent fallbacks touch only
     * fields still blank after that. The intent must carry extras, including the "DAMAGE" object,
     * because getExtras() is used without a check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.cal22_amine_ssc);

        damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");

        initializeUI();
        prePopulateValues();
        // A stored empty field, as written by a reset, makes Integer.parseInt throw
        // NumberFormatException. retainValues does not catch that type, so it lands here, and the
        // spinners not yet set keep their defaults.
        try {
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The launching screen's temperature is used only when no stored temperature was restored.
        if (etTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            etTemp.setText(home_temp);

        }
        // Position 0 or below means no material was restored. Spaces are stripped from each
        // MOCvalues entry before the case-insensitive comparison, so an entry containing spaces
        // matches the same text sent without them. The spinner index is i + 1 because its
        // positions run one ahead of the array indices, leaving position 0 for the unselected
        // state that resetViews also returns to.
        if (spMoc.getSelectedItemPosition() <= 0) {
            for (int i = 0; i < MOCvalues.length; i++) {
                String temp = MOCvalues[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection(i + 1);
                    break;
                }
            }
        }

        // The help dialog is posted 100 ms later rather than shown at once. The recalculation runs
        // after retainValues, so it grades the restored selections.
        if (savedInstanceState != null) {
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL22_AMINE_SCC_MAINHELP, true,
                                getApplicationContext());
                    }
                }, 100);

            }


            boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
            if (isOutput1Visible) {
                calculateOutput();

            }
        }
    }

    @Override
    public void onClick(View v) {

        // Each help icon opens its own page anchored to its field. The boolean is true for the
        // main help and the steamed-out help and false for the others, and it is passed to
        // util.showHelpDialog unchanged.
        switch (v.getId()) {
            case R.id.img_mainhelp:
                util.showHelpDialog(img_mainhelp, spPwht, CalculatorHelpURL.CAL22_AMINE_SCC_MAINHELP, true, getApplicationContext());
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL22_AMINE_SCC_HELP_MOC, false, getApplicationContext());
                break;
            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_temp, etTemp, CalculatorHelpURL.CAL22_AMINE_SCC_HELP_TEMP, false, getApplicationContext());
                break;
            // saveData runs even when calculateOutput stopped on a bad temperature. In the
            // out-of-range case the field has already been cleared, so an empty temperature is
            // saved.
            case R.id.calculate:
                calculateOutput();
                saveData();
                break;
            case R.id.imghelp_pwht:
                util.showHelpDialog(imghelp_pwht, spPwht, CalculatorHelpURL.CAL22_AMINE_SCC_HELP_PWHT, false, getApplicationContext());
                break;
            case R.id.imghelp_hoc:
                util.showHelpDialog(imghelp_hoc, spHoc, CalculatorHelpURL.CAL22_AMINE_SCC_HELP_HOC, false, getApplicationContext());
                break;
            case R.id.imghelp_crackes:
                util.showHelpDialog(imghelp_crackes, spCrackes, CalculatorHelpURL.CAL22_AMINE_SCC_HELP_CRACKES, false, getApplicationContext());
                break;
            case R.id.imghelp_heattraced:
                util.showHelpDialog(imghelp_heattraced, spHeattraced, CalculatorHelpURL.CAL22_AMINE_SCC_HELP_HEAT_TRACED, false, getApplicationContext());
                break;
            case R.id.imghelp_steamedout:
                util.showHelpDialog(imghelp_steamedout, spStreamedout, CalculatorHelpURL.CAL22_AMINE_SCC_HELP_HEAT_STREAMED_OUT, true, getApplicationContext());
                break;
            case R.id.imghelp_amine_composition:
                util.showHelpDialog(imghelp_amine_composition, spAminecomposition, CalculatorHelpURL.CAL22_AMINE_SCC_HELP_AMINE_COMPOSITION, false, getApplicationContext());
                break;
            case R.id.imghelp_amine_type:
                util.showHelpDialog(imghelp_amine_type, spAminetype, CalculatorHelpURL.CAL22_AMINE_SCC_HELP_AMINE_TYPE, false, getApplicationContext());
                break;
            // Both steps are needed: clearing only the views would let retainValues bring the old
            // inputs back the next time the screen opens.
            case R.id.img_reset:
                resetViews();
                resetDatabase();
                break;
            default:
                break;
        }
    }

    /**
     * Stores a record with all nine fields empty under this calculator's ID. On the next onCreate,
     * those empty fields make Integer.parseInt fail inside retainValues. Errors are only printed.
     */
    private void resetDatabase() {
        Cal22_Amine_SSC cal22_amine_ssc = new Cal22_Amine_SSC("", "", "", "", "", "", "","","");
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal22_amine_ssc);
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts each spinner back at position 0, which onCreate treats as no selection, empties the
     * temperature and hides the result.
     */
    private void resetViews() {
        spMoc.setSelection(0);
        spHoc.setSelection(0);
        spPwht.setSelection(0);
        spCrackes.setSelection(0);
        spAminecomposition.setSelection(0);
        spAminetype.setSelection(0);
        spHeattraced.setSelection(0);
        spStreamedout.setSelection(0);
        etTemp.setText("");
        btn_Output.setVisibility(View.INVISIBLE);
    }

    /**
     * Must run before prePopulateValues and retainValues, because it creates the util and
     * dbConfiguration they use. Only the calculate, back, reset and help icons get click
     * listeners; the spinners and the text field are read on demand in calculateOutput.
     */
    @Override
    public void initializeUI() {
        dbConfiguration = new DBConfiguration(getApplicationContext());
        util = new Util();
        fontUtils = FontUtils.getInstance(this);
        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        spMoc = (Spinner) findViewById(R.id.sp_moc);
        spHoc = (Spinner) findViewById(R.id.sp_hoc);
        spCrackes = (Spinner) findViewById(R.id.sp_crackes);
        spPwht = (Spinner) findViewById(R.id.sp_pwht);
        spAminecomposition = (Spinner) findViewById(R.id.sp_aminecomposition);
        spAminetype = (Spinner) findViewById(R.id.sp_aminetype);
        spHeattraced = (Spinner) findViewById(R.id.sp_heattraced);
        spStreamedout = (Spinner) findViewById(R.id.sp_steamedout);
        etTemp = (EditText) findViewById(R.id.et_temp);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_moc = (TextView) findViewById(R.id.txt_moc);
        txt_hoc = (TextView) findViewById(R.id.txt_hoc);
        txt_crackes = (TextView) findViewById(R.id.txt_crackes);
        txt_pwht = (TextView) findViewById(R.id.txt_pwht);
        txt_aminecomposition = (TextView) findViewById(R.id.txt_amine_composition);
        txt_aminetype = (TextView) findViewById(R.id.txt_amine_type);
        txt_temp = (TextView) findViewById(R.id.txt_temp);
        txt_heattraced = (TextView) findViewById(R.id.txt_heattraced);
        txt_steamedout = (TextView) findViewById(R.id.txt_steamedout);
        txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_circle_hoc = (TextView) findViewById(R.id.txt_circle_hoc);
        txt_circle_crackes = (TextView) findViewById(R.id.txt_circle_crackes);
        txt_circle_pwht = (TextView) findViewById(R.id.txt_circle_pwht);
        txt_circle_aminecomposition = (TextView) findViewById(R.id.txt_circle_amine_composition);
        txt_circle_aminetype = (TextView) findViewById(R.id.txt_circle_amine_type);
        txt_circle_temp = (TextView) findViewById(R.id.txt_circle_temp);
        txt_circle_heattraced = (TextView) findViewById(R.id.txt_circle_heattraced);
        txt_circle_steamedout = (TextView) findViewById(R.id.txt_circle_steamedout);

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
        imghelp_pwht = (ImageView) findViewById(R.id.imghelp_pwht);
        imghelp_amine_composition = (ImageView) findViewById(R.id.imghelp_amine_composition);
        imghelp_amine_type = (ImageView) findViewById(R.id.imghelp_amine_type);
        imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);
        imghelp_heattraced = (ImageView) findViewById(R.id.imghelp_heattraced);
        imghelp_steamedout = (ImageView) findViewById(R.id.imghelp_steamedout);

        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_hoc.setOnClickListener(this);
        imghelp_pwht.setOnClickListener(this);
        imghelp_crackes.setOnClickListener(this);
        imghelp_amine_composition.setOnClickListener(this);
        imghelp_amine_type.setOnClickListener(this);
        imghelp_temp.setOnClickListener(this);
        imghelp_heattraced.setOnClickListener(this);
        imghelp_steamedout.setOnClickListener(this);

        btn_Label = (Button) findViewById(R.id.btn_label_cracking_susceptibility);
        btn_Output = (Button) findViewById(R.id.btn_output_cracking_susceptibility);

        // The title is looked up by the calculator ID from the intent. When none is found, the
        // layout's own title text stays and an error is logged.
        String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        if (calTitle != null)
            txt_title.setText(calTitle);
        else
            Log.e(TAG, "calculator title should be null");

        // setting fonts
        setFont();
    }

    /**
     * Style codes go to FontUtils unchanged. The header gets one code; the title, reset text,
     * field labels and temperature field share a second; the numbered circle markers a third; and
     * both buttons a fourth.
     */
    private void setFont() {
        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_title, 103);
        fontUtils.setFont(txt_Reset, 103);

        fontUtils.setFont(txt_moc, 103);
        fontUtils.setFont(txt_hoc, 103);
        fontUtils.setFont(txt_crackes, 103);
        fontUtils.setFont(txt_pwht, 103);
        fontUtils.setFont(txt_aminecomposition, 103);
        fontUtils.setFont(txt_aminetype, 103);

        fontUtils.setFont(txt_temp, 103);
        fontUtils.setFont(txt_heattraced, 103);
        fontUtils.setFont(txt_steamedout, 103);

        fontUtils.setFont(txt_circle_moc, 104);
        fontUtils.setFont(txt_circle_hoc, 104);
        fontUtils.setFont(txt_circle_crackes, 104);
        fontUtils.setFont(txt_circle_pwht, 104);
        fontUtils.setFont(txt_circle_aminecomposition, 104);
        fontUtils.setFont(txt_circle_aminetype, 104);
        fontUtils.setFont(txt_circle_temp, 104);
        fontUtils.setFont(txt_circle_heattraced, 104);
        fontUtils.setFont(txt_circle_steamedout, 104);


        fontUtils.setFont(etTemp, 103);
        fontUtils.setFont(btn_Label, 101);
        fontUtils.setFont(btn_Output, 101);
    }

    /**
     * Five spinners share the YESORNO list, and calculateOutput compares their text to "yes" and
     * "no" ignoring case, so those entries must spell the words that way. Likewise, composition
     * entries must read Fresh, Rich or Lean, and type entries MEA, DIPA, DEA or Other, for the
     * branches that test them to match. The spinner references are replaced by what
     * setAdapterValues returns.
     */
    @Override
    public void prePopulateValues() {
        Resources res = getResources();
        MOCvalues = res.getStringArray(R.array.MOCvalues);
        String[] YESORNO = res.getStringArray(R.array.YESORNO);
        String[] AmineComposition = res.getStringArray(R.array.AMINECOMPOSITION);
        String[] AmineType = res.getStringArray(R.array.AMINETYPE);

        spMoc = util.setAdapterValues(this, spMoc, MOCvalues, "Material of Construction");
        spHoc = util.setAdapterValues(this, spHoc, YESORNO, "History of Cracking");
        spCrackes = util.setAdapterValues(this, spCrackes, YESORNO, "Cracks Removed?");
        spPwht = util.setAdapterValues(this, spPwht, YESORNO, "PWHT");
        spAminecomposition = util.setAdapterValues(this, spAminecomposition, AmineComposition, "Amine Composition");
        spAminetype = util.setAdapterValues(this, spAminetype, AmineType, "Amine Type");
        spHeattraced = util.setAdapterValues(this, spHeattraced, YESORNO, "Heat Traced?");
        spStreamedout = util.setAdapterValues(this, spStreamedout, YESORNO, "Steamed Out?");
    }

    /**
     * Restores the last saved inputs for this calculator. Spinner positions are stored as numeric
     * strings and parsed back, while the temperature comes back as raw text. When no record
     * exists, every view is left unchanged.
     */
    @Override
    public void retainValues() {
        try {
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);
            if (jsonObject != null) {
                Gson gson = new Gson();
                Cal22_Amine_SSC cal22_amine_ssc = gson.fromJson(jsonObject.toString(), Cal22_Amine_SSC.class);
                if (cal22_amine_ssc != null) {
                    spMoc.setSelection(Integer.parseInt(cal22_amine_ssc.getmMoc()));
                    spHoc.setSelection(Integer.parseInt(cal22_amine_ssc.getmHoc()));
                    spCrackes.setSelection(Integer.parseInt(cal22_amine_ssc.getmCracksRemoved()));
                    spPwht.setSelection(Integer.parseInt(cal22_amine_ssc.getmPwht()));
                    spAminecomposition.setSelection(Integer.parseInt(cal22_amine_ssc.getmAmineComposition()));
                    spAminetype.setSelection(Integer.parseInt(cal22_amine_ssc.getmAmineType()));
                    etTemp.setText(cal22_amine_ssc.getmOperatingtemp());
                    spHeattraced.setSelection(Integer.parseInt(cal22_amine_ssc.getmHeatTraced()));
                    spStreamedout.setSelection(Integer.parseInt(cal22_amine_ssc.getmSteamedOut()));
                }
            }

        } catch (SQLException | NullPointerException | JSONException e) {
            Log.e(TAG, "" + e);
        }
    }

    /**
     * Stores spinner positions, not item text, so a saved record only lines up while the arrays
     * keep their order. The constructor's argument order must match the getters retainValues
     * reads: material, history, cracks removed, PWHT, composition, type, temperature, heat traced,
     * steamed out.
     */
    @Override
    public void saveData() {
        Cal22_Amine_SSC cal22_amine_ssc = new Cal22_Amine_SSC(
                String.valueOf(spMoc.getSelectedItemPosition()),
                String.valueOf(spHoc.getSelectedItemPosition()),
                String.valueOf(spCrackes.getSelectedItemPosition()),
                String.valueOf(spPwht.getSelectedItemPosition()),
                String.valueOf(spAminecomposition.getSelectedItemPosition()),
                String.valueOf(spAminetype.getSelectedItemPosition()),
                etTemp.getText().toString(),
                String.valueOf(spHeattraced.getSelectedItemPosition()),
                String.valueOf(spStreamedout.getSelectedItemPosition()));

        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal22_amine_ssc);
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Grades the current inputs. Example: history No, PWHT No, Lean, DEA, 150 °F, heat traced No
     * and steamed out No go to DEA_Sub. There 150 is below 180 and not below 140, so the fourth
     * test gives Low.
     */
    @Override
    public void calculateOutput() {
        // Clears the previous rating, temperature and button first, so nothing from an earlier run
        // carries into this one.
        OperatintgTempInt = 0;
        amine_SCC = "";
        btn_Output.setVisibility(View.INVISIBLE);

        mHOC = spHoc.getSelectedItem().toString();
        mCracksRemoved = spCrackes.getSelectedItem().toString();
        mPWHT = spPwht.getSelectedItem().toString();
        mAmineComposition = spAminecomposition.getSelectedItem().toString();
        mAmineType = spAminetype.getSelectedItem().toString();
        mOperatingtemp = etTemp.getText().toString();
        mHeatTraced = spHeattraced.getSelectedItem().toString();
        mSteamedOut = spStreamedout.getSelectedItem().toString();

        // The temperature text must be a whole number. Text that does not parse, such as a lone
        // "-", shows an alert and no result.
        try {
            // When util.isEmptycheck reports the text as empty, the temperature stays 0, and it
            // must still pass the range check below.
            if (!util.isEmptycheck(mOperatingtemp)) {
                OperatintgTempInt = Integer.parseInt(mOperatingtemp);

            }
        } catch (NumberFormatException e) {
            // A non-numeric entry stops the run before the range check; the output text is cleared
            // and the button stays hidden.
            Util.displayAlertDialog(Calculator22_Amine_SSC.this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
            btn_Output.setText("");
            return;
        }
        // Both bounds are inclusive. With a range of 100 to 300, for example, 99 is rejected while
        // 100 and 300 are accepted.
        int minTemp = damagelibrary.getFromOperatingTemperature();
        int maxTemp = damagelibrary.getToOperatingTemperature();

        if (OperatintgTempInt >= minTemp && OperatintgTempInt <= maxTemp) {


            // The rules are tried in order. With a history of cracking, the cracks-removed answer
            // alone decides. Without one, PWHT Yes gives None. Only when both are No are
            // composition and type consulted: Fresh or Rich gives None at any temperature, and
            // Lean is passed to a helper by type, with MEA and DIPA sharing MEA_Sub.
            if (mHOC.equalsIgnoreCase("yes") && mCracksRemoved.equalsIgnoreCase("yes")) {
                amine_SCC = "High";
            } else if (mHOC.equalsIgnoreCase("yes") && mCracksRemoved.equalsIgnoreCase("No")) {
                amine_SCC = "FFS Needed";
            } else if (mHOC.equalsIgnoreCase("No") && mPWHT.equalsIgnoreCase("yes")) {
                amine_SCC = "None";
            } else if (mHOC.equalsIgnoreCase("No") && mPWHT.equalsIgnoreCase("No")) {
                if (mAmineComposition.equalsIgnoreCase("Fresh") || (mAmineComposition.equalsIgnoreCase("Rich"))) {
                    amine_SCC = "None";
                } else if (mAmineComposition.equalsIgnoreCase("Lean") && mAmineType.equalsIgnoreCase("MEA")) {
                    MEA_Sub();
                } else if (mAmineComposition.equalsIgnoreCase("Lean") && mAmineType.equalsIgnoreCase("DIPA")) {
                    MEA_Sub();
                } else if (mAmineComposition.equalsIgnoreCase("Lean") && mAmineType.equalsIgnoreCase("DEA")) {
                    DEA_Sub();
                } else if (mAmineComposition.equalsIgnoreCase("Lean") && mAmineType.equalsIgnoreCase("Other")) {
                    Other_Sub();
                }
            }


            // The button appears only if some branch set a rating. For instance, a history answer
            // that is neither yes nor no leaves the rating empty and the button hidden.
            if (!util.isEmptycheck(amine_SCC)) {
                btn_Output.setVisibility(View.VISIBLE);
            /*to get the color code by passing string as Output*/
                btn_Output = util.setBackgroundColorFroCalculatorOutput(this.getApplicationContext(), amine_SCC,
                        btn_Output);
                btn_Output.setText(amine_SCC);
            }
        } else {

            // The alert names both bounds. The output text and the temperature field are cleared;
            // the button was already hidden at the start.
            Util.displayAlertDialog(Calculator22_Amine_SSC.this, getString(R.string.trinity_bridge), "Temperature value should be within " + minTemp + " and " + maxTemp + " deg F");
            btn_Output.setText("");
            etTemp.setText("");
        }

    }

    /**
     * Because && binds tighter than ||, the third test reads as: 100 ≤ temperature < 180, or heat
     * traced Yes, or steamed out Yes. So 80 °F with heat tracing Yes gives Medium, while 80 °F
     * with both flags No gives Low. Any temperature of 180 or more is High whatever the flags.
     * Below 100, a flag reading neither Yes nor No leaves the rating empty.
     */
    private void MEA_Sub() {
        if (OperatintgTempInt >= 180) {
            amine_SCC = "High";
        } else if (OperatintgTempInt < 100 && mHeatTraced.equalsIgnoreCase("No") && mSteamedOut.equalsIgnoreCase("No")) {
            amine_SCC = "Low";
        } else if (OperatintgTempInt >= 100 && OperatintgTempInt < 180
                || mHeatTraced.equalsIgnoreCase("Yes")
                || mSteamedOut.equalsIgnoreCase("Yes")) {
            amine_SCC = "Medium";
        }
    }

    /**
     * A temperature of 180 or more gives Medium. Below 140 with both flags No gives None; the
     * split at 100 changes nothing. From 140 to 179, or with any heat tracing or steaming below
     * 180, the result is Low. Example: at 120 °F with steamed out Yes, the second and third tests
     * fail on the flag and the fourth matches, giving Low.
     */
    private void DEA_Sub() {
        if (OperatintgTempInt >= 180) {
            amine_SCC = "Medium";
        } else if (OperatintgTempInt < 100 && mHeatTraced.equalsIgnoreCase("No") && mSteamedOut.equalsIgnoreCase("No")) {
            amine_SCC = "None";
        } else if (OperatintgTempInt >= 100 && OperatintgTempInt < 140 && mHeatTraced.equalsIgnoreCase("No") && mSteamedOut.equalsIgnoreCase("No")) {
            amine_SCC = "None";
        } else if (OperatintgTempInt >= 140 && OperatintgTempInt < 180
                || mHeatTraced.equalsIgnoreCase("Yes")
                || mSteamedOut.equalsIgnoreCase("Yes")) {
            amine_SCC = "Low";
        }

    }

    /**
     * Only a temperature below 180 with both flags No gives None; everything else, including any
     * temperature of 180 or more, gives Low. Unlike the other two helpers, this one always sets a
     * rating.
     */
    private void Other_Sub() {
        if (OperatintgTempInt < 180 && mHeatTraced.equalsIgnoreCase("No") && mSteamedOut.equalsIgnoreCase("No")) {
            amine_SCC = "None";
        } else {
            amine_SCC = "Low";
        }

    }

}
