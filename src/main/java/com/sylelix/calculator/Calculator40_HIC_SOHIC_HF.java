/*
 * Runs a screen that rates cracking susceptibility from five inputs: a history-of-cracking answer,
 * a cracks-removed answer, a PWHT answer, a steel sulfur choice and an operating temperature. The
 * temperature is checked against the range carried by the DamageLibraryResult intent extra.
 * onCreate builds the views, fills the spinners from string arrays, restores the last saved inputs
 * from the database, and then fills a still-empty temperature or material from the home-screen
 * extras. Pressing calculate runs calculateOutput, which may call computeHIC_HF for a table
 * lookup, and then saveData stores the spinner positions and temperature as JSON under the
 * calculator ID. Reset clears both the views and that stored JSON.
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
import com.sylelix.domainobject.Cal40_HIC_SOHIC_HF;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator40_HIC_SOHIC_HF extends Calculator implements
        View.OnClickListener, UIMethods {

    String TAG = Calculator40_HIC_SOHIC_HF.class.getName();
    RelativeLayout rl_mainlayout;

    TextView txt_581Calculator, txt_Title, txt_Reset,  txt_Moc,
            txt_hoc, txt_pwht, txt_steel_sulfer_, txt_temp, txt_cracks,
            txt_circle_moc, txt_circle_hoc, txt_circle_pwht,
            txt_circle_steelsurfurcontent, txt_circle_cracks, txt_circle_temp;

    Button outputCracksSuceptability,btnCracksSuceptability;

    /**
     * Working copies of the three yes/no spinner texts and the typed temperature, refreshed on
     * each calculateOutput run. HIC_HF holds the rating text; it is cleared at the start of each
     * run and shown only when non-empty.
     */
    String HOC, PWHT, CracksRemoved, oPtTemp, HIC_HF = "";
    ImageView img_back, img_reset, img_mainhelp, imghelp_moc, imghelp_hoc,
            imghelp_pwht, imghelp_steel_sulfur, imghelp_cracks, imghelp_temp,calculate;
    EditText etOperatingTemp;
    DamageLibraryResult damagelibrary;
    Spinner spMoc, spHoc, spPwht, spSteelsulfurcontent, spCrackes;
    DBConfiguration dbConfiguration;
    String[] MOC;
    String selected_moc,home_temp;
    FontUtils fontUtils;
    TextView tvTitle;
    Util util;
    /**
     * Lookup used when there is no history of cracking. Row 0 is a header. Rows 1 and 2 are found
     * by matching their first cell to the PWHT answer. Columns 1 to 3 are indexed directly by the
     * steel sulfur spinner position, so position 1 picks the high-sulfur column.
     */
    String[][] mSeviorityTable = {
            {"PWHT", "High Sulfur Steel(>0.01% S)", "Low Sulfur Steel(<0.01% S)", "Seamless or Extruded Pipe"},
            {"No", "High", "High", "Low"},
            {"Yes", "High", "Medium", "Low"}};

    /**
     * Row of mSeviorityTable last matched by computeHIC_HF; as a field it keeps its value between
     * calls.
     */
    int pos = 0;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The help flag is saved only when the open popup is the main help page. The popup is then
        // closed, and onCreate reopens it from this flag.
        if (util.isPopUpVisible()
                && (util.getPopupWebviewURL()
                .equalsIgnoreCase(CalculatorHelpURL.CAL40_HIC_SOHIC_HF_MAINHELP))) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }
        // Stores whether a result was on screen so onCreate can recompute it after the spinners
        // and temperature have been restored.
        outState.putBoolean("output1_visible",
                outputCracksSuceptability.getVisibility() == View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal40_hic_sohic_hf);
        // getExtras() is used without a check, so the launching intent is expected to carry the
        // DAMAGE, temperature and material extras.
        damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable(
                "DAMAGE");
        home_temp=getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc=getIntent().getExtras().getString("SELECTED_HOME_MOC");
        // Order matters: initializeUI creates util, the database helper and the spinners that
        // prePopulateValues fills, and retainValues can only select positions once the adapters
        // exist. An exception skips the remaining steps, but the code after this block still runs.
        try {
            initializeUI();
            prePopulateValues();
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The home-screen temperature is used only when nothing was restored, so a saved value
        // takes precedence.
        if(etOperatingTemp.getText().toString().equalsIgnoreCase("")){
            Log.e(TAG, home_temp);
            etOperatingTemp.setText(home_temp);
        }
        // MOC entries are compared, with spaces removed and ignoring case, against the home-screen
        // material. A match at array index i is selected at spinner position i + 1, so MOC[0]
        // becomes position 1. With no match the spinner stays where it was.
        if(spMoc.getSelectedItemPosition()<=0) {
            for(int i=0;i<MOC.length;i++){
                String temp=MOC[i].replace(" ", "");
                if(temp.equalsIgnoreCase(selected_moc)){
                    spMoc.setSelection(i+1);
                    break;
                }
            }
        }

        // savedInstanceState is non-null only when the activity is being recreated, for example
        // after a rotation.
        if (savedInstanceState != null) {
            boolean isMainHelpWebviewDisplayed = savedInstanceState
                    .getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {
                // The main help dialog is reopened after a 100 ms delay rather than at once,
                // anchored to img_mainhelp.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc,
                                CalculatorHelpURL.CAL40_HIC_SOHIC_HF_MAINHELP, true,
                                getApplicationContext());
                    }
                }, 100);
            }
            boolean isOutput1Visible = savedInstanceState.getBoolean(
                    "output1_visible", false);
            if (isOutput1Visible) {
                // The result is recomputed rather than its text restored, using the inputs already
                // put back by retainValues.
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
                util.showHelpDialog(img_mainhelp, spPwht,
                        CalculatorHelpURL.CAL40_HIC_SOHIC_HF_MAINHELP, true,
                        getApplicationContext());
                break;
            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc,
                        CalculatorHelpURL.CAL40_HIC_SOHIC_HF_HELP_MOC, false,
                        getApplicationContext());
                break;
            case R.id.imghelp_temp:
                util.showHelpDialog(etOperatingTemp, etOperatingTemp,
                        CalculatorHelpURL.CAL40_HIC_SOHIC_HF_HELP_TEMP, false,
                        getApplicationContext());
                break;
            // saveData runs after calculateOutput whatever the outcome, so after an out-of-range
            // alert the cleared temperature field is saved as an empty string.
            case R.id.calculate:
                calculateOutput();
                saveData();
                break;
            case R.id.imghelp_pwht:
                util.showHelpDialog(imghelp_pwht, spPwht,
                        CalculatorHelpURL.CAL40_HIC_SOHIC_HF_HELP_PWHT, false,
                        getApplicationContext());
                break;
            case R.id.imghelp_hoc:
                util.showHelpDialog(imghelp_hoc, spHoc,
                        CalculatorHelpURL.CAL40_HIC_SOHIC_HF_HELP_HOC, false,
                        getApplicationContext());
                break;
            case R.id.imghelp_cracks:
                util.showHelpDialog(imghelp_cracks, spCrackes,
                        CalculatorHelpURL.CAL40_HIC_SOHIC_HF_HELP_CRACKS, false,
                        getApplicationContext());
                break;
            case R.id.imghelp_steel_sulfur:
                util.showHelpDialog(imghelp_steel_sulfur,
                        spSteelsulfurcontent,
                        CalculatorHelpURL.CAL40_HIC_SOHIC_HF_HELP_STEEL, false,
                        getApplicationContext());
                break;
            // resetViews clears the screen and resetDatabase replaces the stored JSON, so the
            // cleared state also holds on the next launch.
            case R.id.img_reset:
                resetViews();
                resetDatabase();
                break;

        }
    }

    /**
     * Requests focus for the main layout.
     */
    @Override
    protected void onResume() {
        super.onResume();
        rl_mainlayout.requestFocus();
    }

    /**
     * Instantiating UI elements with the layout file's id.
     */
    @Override
    public void initializeUI() {
        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        dbConfiguration = new DBConfiguration(getApplicationContext());
        util = new Util();
        fontUtils = FontUtils.getInstance(this);
        spMoc = (Spinner) findViewById(R.id.sp_moc);
        spHoc = (Spinner) findViewById(R.id.sp_hoc);
        spPwht = (Spinner) findViewById(R.id.sp_pwht);
        spSteelsulfurcontent = (Spinner) findViewById(R.id.sp_steelsulfurcontent);
        spCrackes = (Spinner) findViewById(R.id.sp_crackes);
        etOperatingTemp = (EditText) findViewById(R.id.et_operatingtemp);
        btnCracksSuceptability = (Button) findViewById(R.id.btn_output_crack_susceptability);
        outputCracksSuceptability = (Button) findViewById(R.id.output_crack_susceptability);
        txt_Title = (TextView) findViewById(R.id.txt_title);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_Moc = (TextView) findViewById(R.id.txt_moc);
        txt_hoc = (TextView) findViewById(R.id.txt_hoc);
        txt_pwht = (TextView) findViewById(R.id.txt_pwht);
        txt_steel_sulfer_ = (TextView) findViewById(R.id.txt_steel_sulfur);
        txt_temp = (TextView) findViewById(R.id.txt_temp);
        txt_cracks = (TextView) findViewById(R.id.txt_cracks);
        
        txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_circle_hoc = (TextView) findViewById(R.id.txt_circle_hoc);
        txt_circle_pwht = (TextView) findViewById(R.id.txt_circle_pwht);
        txt_circle_steelsurfurcontent = (TextView) findViewById(R.id.txt_circle_steel_sulfur);
        txt_circle_cracks = (TextView) findViewById(R.id.txt_circle_cracks);
        txt_circle_temp = (TextView) findViewById(R.id.txt_circle_temp);

        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_back.setOnClickListener(this);
        img_reset.setOnClickListener(this);
        img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
        imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
        imghelp_hoc = (ImageView) findViewById(R.id.imghelp_hoc);
        imghelp_pwht = (ImageView) findViewById(R.id.imghelp_pwht);
        imghelp_steel_sulfur = (ImageView) findViewById(R.id.imghelp_steel_sulfur);
        imghelp_cracks = (ImageView) findViewById(R.id.imghelp_cracks);
        imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);

        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_hoc.setOnClickListener(this);
        imghelp_pwht.setOnClickListener(this);
        imghelp_steel_sulfur.setOnClickListener(this);
        imghelp_cracks.setOnClickListener(this);
        imghelp_temp.setOnClickListener(this);
        calculate = (ImageView) findViewById(R.id.calculate);
        // calculate is wired only when the layout contains it; the other image views are used
        // without a null check.
        if (calculate != null) {
            calculate.setOnClickListener(this);
        }
        // The title comes from the database by calculator ID; when it is null the layout's own
        // title text stays.
        String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary
                .getCalculatorID());
        if (calTitle != null) {
            txt_Title.setText(calTitle);

        } else {
            Log.e(TAG, "calculator title should be null");
        }
        // setFont must come after the lookups above because it uses the views found here.
        setFont();

    }

    private void setFont() {
        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_Title, 103);
        fontUtils.setFont(txt_Reset, 103);
        fontUtils.setFont(txt_Moc, 103);
        fontUtils.setFont(txt_hoc, 103);
        fontUtils.setFont(txt_pwht, 103);
        fontUtils.setFont(txt_steel_sulfer_, 103);
        fontUtils.setFont(txt_cracks, 103);
        fontUtils.setFont(txt_temp, 103);
        
        fontUtils.setFont(txt_circle_moc, 104);
        fontUtils.setFont(txt_circle_hoc, 104);
        fontUtils.setFont(txt_circle_pwht, 104);
        fontUtils.setFont(txt_circle_steelsurfurcontent, 104);
        fontUtils.setFont(txt_circle_cracks, 104);
        fontUtils.setFont(txt_circle_temp, 104);
        
        fontUtils.setFont(etOperatingTemp, 103);
        fontUtils.setFont(btnCracksSuceptability, 101);
        fontUtils.setFont(outputCracksSuceptability, 101);

    }

    private void resetDatabase(){
        // All six fields are stored as empty strings. On the next launch retainValues calls
        // Integer.parseInt on them, which throws NumberFormatException. That type is not in its
        // catch list, so it reaches the catch in onCreate. The spinners then keep their first
        // entries, and the home-screen temperature and material are filled in.
        Cal40_HIC_SOHIC_HF cal40_hic_sohic_hf=new Cal40_HIC_SOHIC_HF("", "", "", "", "", "");
        try{
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal40_hic_sohic_hf);
            // A failed database write is only printed; the screen is not affected.
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    private void resetViews() {
        // Position 0 is each spinner's first entry, whose text calculateOutput will then read.
        spMoc.setSelection(0);
        spHoc.setSelection(0);
        spPwht.setSelection(0);
        spCrackes.setSelection(0);
        spSteelsulfurcontent.setSelection(0);
        etOperatingTemp.setText("");
        // INVISIBLE keeps the button's space in the layout, unlike GONE.
        outputCracksSuceptability.setVisibility(View.INVISIBLE);
    }

    /**
     * Pre populate values from values file.
     */
    @Override
    public void prePopulateValues() {
        Resources res = getResources();
        // MOC is kept in a field because onCreate matches the home-screen material against it
        // after this method returns.
        MOC = res.getStringArray(R.array.MOCvalues);
        String[] YESORNO = res.getStringArray(R.array.YESORNO);
        String[] STEELSULFUR = res.getStringArray(R.array.STEELSULFUR);

        spMoc = util.setAdapterValues(this, spMoc, MOC,
                "Material of Construction");
        // The same YESORNO array backs three spinners. Each setAdapterValues call returns the
        // spinner, which is stored back in its field.
        spHoc = util.setAdapterValues(this, spHoc, YESORNO,
                "History of Cracking");
        spPwht = util.setAdapterValues(this, spPwht, YESORNO, "PWHT");
        spCrackes = util.setAdapterValues(this, spCrackes, YESORNO,
                "Cracks Removed?");
        spSteelsulfurcontent = util.setAdapterValues(this,
                spSteelsulfurcontent, STEELSULFUR, "Steel Sulfur Content");

    }

    @Override
    public void retainValues() {
        try {
            // The stored JSON is read by calculator ID; a null result leaves every view as
            // prePopulateValues set it.
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json",jsonObject+"");
            if (jsonObject!=null) {
                Gson gson= new Gson();
                Cal40_HIC_SOHIC_HF calculator40_hic_sohic_hf = gson.fromJson(jsonObject.toString(), Cal40_HIC_SOHIC_HF.class);
                if(calculator40_hic_sohic_hf!=null) {
                    // Stored values are spinner positions, not texts, so a saved "2" selects the
                    // third entry and stays meaningful only while the resource arrays keep their
                    // order.
                    spMoc.setSelection(Integer.parseInt(calculator40_hic_sohic_hf.getmMoc()));
                    spHoc.setSelection(Integer.parseInt(calculator40_hic_sohic_hf.getmHoc()));
                    spCrackes.setSelection(Integer.parseInt(calculator40_hic_sohic_hf.getmCracks()));
                    spPwht.setSelection(Integer.parseInt(calculator40_hic_sohic_hf.getmPWHT()));
                    spSteelsulfurcontent.setSelection(Integer.parseInt(calculator40_hic_sohic_hf.getmSteelSulfer()));
                    // The temperature is restored as the typed text, without parsing.
                    etOperatingTemp.setText(calculator40_hic_sohic_hf.getmTemp());
                }else{
                    Log.e("error","Json null");
                }
            }
        } catch ( SQLException | NullPointerException | JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Saving user's input to database.
     */
    @Override
    public void saveData() {
        // Constructor arguments go in this order: MOC, HOC, PWHT, steel sulfur, cracks,
        // temperature. retainValues reads them back through the matching getters. Positions are
        // stored as decimal strings, so position 2 is saved as "2".
        Cal40_HIC_SOHIC_HF cal40_hic_sohic_hf=new Cal40_HIC_SOHIC_HF(String.valueOf(spMoc.getSelectedItemPosition()),
                String.valueOf(spHoc.getSelectedItemPosition()),String.valueOf(spPwht.getSelectedItemPosition()),
                String.valueOf(spSteelsulfurcontent.getSelectedItemPosition()),String.valueOf(spCrackes.getSelectedItemPosition()),
                etOperatingTemp.getText().toString());
        try{
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal40_hic_sohic_hf);
            // Overwrites the previous record for this calculator ID.
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void calculateOutput() {
        // The checks below compare spinner texts, ignoring case, against "Yes" and "No", so they
        // depend on the array entries reading that way.
        HOC = spHoc.getSelectedItem().toString();
        PWHT = spPwht.getSelectedItem().toString();
        CracksRemoved = spCrackes.getSelectedItem().toString();
        oPtTemp = etOperatingTemp.getText().toString();
        // Both limits are inclusive in the check below.
        int minTemp = damagelibrary.getFromOperatingTemperature();
        int maxTemp = damagelibrary.getToOperatingTemperature();
        // An empty field counts as 0, so it passes only when the range includes 0. Text that is
        // not a whole number, such as "98.5" or "-", shows an alert and hides the result.
        int OperatintgTempInt = 0;
        HIC_HF = "";
        if (!util.isEmptycheck(oPtTemp)) {
            try {
                OperatintgTempInt = Integer.parseInt(oPtTemp);
            } catch (NumberFormatException e) {
                Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
                outputCracksSuceptability.setText("");
                outputCracksSuceptability.setVisibility(View.INVISIBLE);
                return;
            }
        }
        // Example: with a range of 0 to 500, "650" fails, shows the alert and clears the field,
        // while an empty field counts as 0 and passes.
        if (OperatintgTempInt >= minTemp && OperatintgTempInt <= maxTemp) {
            // With a history of cracking, the rating depends only on cracks removed: Yes gives
            // "High", No gives "FFS Needed", and any other answer leaves the result empty. PWHT
            // and sulfur are not consulted on this path.
            if (HOC.equalsIgnoreCase("Yes")
                    && CracksRemoved.equalsIgnoreCase("Yes")) {
                HIC_HF = "High";
            } else if (HOC.equalsIgnoreCase("Yes")
                    && CracksRemoved.equalsIgnoreCase("NO")) {
                HIC_HF = "FFS Needed";
            }

            // Both PWHT branches call the same lookup, because the PWHT text itself picks the
            // table row. Any other PWHT answer, or a HOC answer other than Yes or No, leaves
            // HIC_HF empty.
            if (HOC.equalsIgnoreCase("No") && PWHT.equalsIgnoreCase("No")) {
                computeHIC_HF();
            } else if (HOC.equalsIgnoreCase("No") && PWHT.equalsIgnoreCase("Yes")) {
                computeHIC_HF();
            }

                // An empty result hides the output button.
                if (!util.isEmptycheck(HIC_HF)) {
                    // Util colours the button according to the rating text and returns the button,
                    // which is stored back in the field.
                    outputCracksSuceptability = util
                            .setBackgroundColorFroCalculatorOutput(getApplicationContext(),
                                    HIC_HF, outputCracksSuceptability);
                    outputCracksSuceptability.setVisibility(View.VISIBLE);
                    outputCracksSuceptability.setText(HIC_HF);
            } else {
                    outputCracksSuceptability.setVisibility(View.INVISIBLE);
            }
            }else {
                // Out of range: the alert names the inclusive limits, the result is hidden and the
                // temperature field is emptied.
                Util.displayAlertDialog(this, getString(R.string.trinity_bridge)
                        , "Temperature value should be within "
                        + minTemp + " and " + maxTemp + " deg F");
                outputCracksSuceptability.setText("");
                outputCracksSuceptability.setVisibility(View.INVISIBLE);
                etOperatingTemp.setText("");
            }
        }

    private void computeHIC_HF() {
        // Sulfur position 0 skips the lookup and leaves HIC_HF empty, which hides the output.
        if( spSteelsulfurcontent.getSelectedItemPosition() > 0)
        {

            // Scans the first column for the PWHT text, ignoring case; "Yes" matches row 2.
            for(int i = 0; i<mSeviorityTable.length;i++)
            {
                String name = mSeviorityTable[i][0];
                if(name.equalsIgnoreCase(PWHT))
                {
                    pos = i;
                    break;
                }
            }
            // Row 0 is the header and is never used as a result. Example: PWHT "No" with sulfur
            // position 3 gives row 1, column 3, "Low". PWHT "Yes" with position 2 gives row 2,
            // column 2, "Medium".
            if(pos>0)
                HIC_HF = mSeviorityTable[pos][spSteelsulfurcontent.getSelectedItemPosition()];
        }
    }
}
