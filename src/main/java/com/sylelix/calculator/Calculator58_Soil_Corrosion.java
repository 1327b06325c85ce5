/*
 * Runs a soil corrosion calculator screen: ten spinners and two number fields feed a chain of
 * private methods that produce a base rate and an adjusted rate, shown on two output buttons.
 * onCreate must call initializeUI, prePopulateValues and retainValues in that order, because the
 * option arrays and adapters set up first are what restored positions and later string comparisons
 * rely on. calculateOutput picks the base value from the soil fields. GoToResist, GoToTemp, GoToCP
 * and GoToCoatingType then each set a factor and call the next step, and the coating choice routes
 * into one of six age, rated-temperature and maintenance chains that all end in GoToAdjust. The
 * factors live in instance fields shared by these steps and are overwritten on each run, while
 * spinner positions and the two text fields are stored as JSON through DBConfiguration under the
 * calculator ID.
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
import com.sylelix.domainobject.Cal58_Soil_Corrosion;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONObject;

/**
 * This calculator is used to perform the Soil Corrosion calculation
 */
public class Calculator58_Soil_Corrosion extends Calculator implements View.OnClickListener, UIMethods {
    String TAG = Calculator58_Soil_Corrosion.class.getName();
    /*UI Controls*/
    Button btn_label_adjust_corrosion, btn_output_adjust_corrosion, btn_label_base_corrosion, btn_output_base_corrosion;
    Spinner spMoc, spSoilType, spChemical, spParticleSize, spMoisturelLevel, spCathodic, spCoating, spEquipmentAge, spRatedTemp, spCoatingMaintenance;
    EditText etSoilResist, etTemp;
    ImageView img_mainhelp, imghelp_moc, imghelp_SoilType, imghelp_Chemical, imghelp_ParticleSize, imghelp_MoisturelLevel, imghelp_SoilResist, imghelp_Temp, imghelp_Cathodic, imghelp_Coating, imghelp_EquipmentAge, imghelp_RatedTemp,
            imghelp_CoatingMaintenance, calculate, img_reset, img_back;
    TextView txt_title, txt_Reset, txt_581Calculator, txt_moc, txt_SoilType, txt_Chemical, txt_ParticleSize, txt_MoisturelLevel, txt_SoilResist, txt_Temp, txt_Cathodic, txt_Coating, txt_EquipmentAge, txt_RatedTemp,
            txt_CoatingMaintenance, txt_circle_moc, txt_circle_SoilType, txt_circle_Chemical, txt_circle_ParticleSize, txt_circle_MoisturelLevel, txt_circle_SoilResist, txt_circle_Temp, txt_circle_Cathodic, txt_circle_Coating,
            txt_circle_EquipmentAge, txt_circle_RatedTemp, txt_circle_CoatingMaintenance;
    RelativeLayout rl_mainlayout;
    FontUtils fontUtils;
    /**
     * Read from the DAMAGE extra; it supplies the calculator ID used for the title and the stored
     * JSON, and the operating temperature range that calculateOutput enforces.
     */
    DamageLibraryResult damagelibrary;
    DBConfiguration dbConfiguration;
    Util util;

    // Declare resources
    String[] MOCvalues, YESORNO, SOILTYPE, CHEMICAL, PARTICLESIZE, MOISTURELEVEL, CATHODICPROTECTION, COATING;
    /**
     * Both come from the launching intent's extras: home_temp fills an empty temperature field,
     * and selected_moc picks the material when no material position is selected.
     */
    String selected_moc, home_temp;
    // Declare variables
    String SoilType, Chloride, Particle, Moisture, Resist, Temp, Cathodic, Coating, Age, Rated, Maintenance;
    /**
     * Base and adjusted results kept as decimal text. calculateOutput resets both to "0" before
     * each run, so a run that never sets them displays 0.
     */
    String BCor = "0", ACor = "0";
    /**
     * Whole-number copies of the two text fields; calculateOutput handles parse failures before
     * any factor step reads them.
     */
    int ResistValue = 0;
    int TempValue = 0;
    /**
     * SR comes from the resistivity band in GoToResist, FT from the temperature band in GoToTemp,
     * FCP from the cathodic option in GoToCP and MCT from the coating option in GoToCoatingType.
     */
    double SR = 0;
    int FT = 0;
    double FCP = 0;
    double MCT = 0;
    /**
     * Running product through one age, rated-temperature and maintenance chain: MFA is MCT after
     * the age step, MFR is MFA after the rated step and MFM is MFR after the maintenance step.
     * calculateOutput does not reset these three, but GoToAdjust is only reached right after a
     * chain has rewritten all of them.
     */
    double MFA = 0;
    double MFR = 0;
    double MFM = 0;

    /**
     * overriding onSaveInstanceState to save all temporary states
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the main help popup is recorded, so field help popups are not reopened after
        // recreation. The popup is closed here, and onCreate shows it again from the flag.
        if (util.isPopUpVisible() && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL58_SOIL_CORROSION_MAINHELP)) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }
        // Output visibility is saved instead of the numbers; onCreate recomputes the results from
        // the restored fields when either flag is true.
        outState.putBoolean("output1_visible", btn_output_base_corrosion.getVisibility() == View.VISIBLE ? true : false);
        outState.putBoolean("output2_visible", btn_output_adjust_corrosion.getVisibility() == View.VISIBLE ? true : false);
    }

    /**
     * called on activity start & do all necessary activity registrations like
     * ui initializations and retrieving or presetting any required default
     * values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal58_soil_corrosion);
        // Cast from the serialized DAMAGE extra; everything below uses its calculator ID and
        // temperature range.
        damagelibrary = (DamageLibraryResult) this.getIntent().getExtras()
                .getSerializable("DAMAGE");
        home_temp = this.getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = this.getIntent().getExtras().getString("SELECTED_HOME_MOC");

        // Order matters: initializeUI creates util and the views, prePopulateValues needs util and
        // attaches adapters, and retainValues can only select positions once adapters exist. An
        // exception stops the remaining steps and is only printed.
        try {
            initializeUI();
            prePopulateValues();
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // check for default temperature value from home screen only if
        // textbox is empty
        if (etTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            etTemp.setText(home_temp);
        }
        // if the material of construction spinner does not contain
        // selection, set the default spinner value in
        // sp_moc of calculator screen from home screen
        if (spMoc.getSelectedItemPosition() <= 0) {
            for (int i = 0; i < MOCvalues.length; i++) {
                String temp = MOCvalues[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection(i + 1);
                    break;
                }
            }
        }
        if (savedInstanceState != null) {
            final boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
            if (isMainHelpWebviewDisplayed) {
                // The Handler is created on the main thread here, so the help popup is shown 100
                // ms later on that thread, after this onCreate has returned.
                Handler handler = new Handler ();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL58_SOIL_CORROSION_MAINHELP, true, getApplicationContext());
                    }
                }, 100);
            }
            boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
            boolean isOutput2Visible = savedInstanceState.getBoolean("output2_visible", false);
            // Either flag triggers a full calculateOutput, which shows or hides both outputs
            // together; an out-of-range restored temperature is cleared and the alert is shown
            // again.
            if(isOutput1Visible || isOutput2Visible) {
                calculateOutput();
            }
        }
    }

    /**
     * Performs all click events performed in this calculator screen.
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the view id. Each help icon passes its own help URL and a related field
        // view; the boolean argument is true only for the main help and moisture level entries.
        switch (v.getId()) {

            case R.id.img_back:
                finish();
                break;
            case R.id.img_mainhelp:
                /* Display the help url on popup-window */
                util.showHelpDialog(img_mainhelp, spCathodic, CalculatorHelpURL.CAL58_SOIL_CORROSION_MAINHELP, true, getApplicationContext());
                break;
            case R.id.imghelp_moc:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_MOC, false, getApplicationContext());
                break;
            case R.id.imghelp_temp:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_Temp, etTemp, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_TEMP, false, getApplicationContext());
                break;
            case R.id.calculate:
                // saveData runs even when calculateOutput rejects the input. Because
                // calculateOutput clears an out-of-range temperature first, that case stores a
                // blank temperature alongside the current spinner positions.
                calculateOutput();
                saveData();
                break;
            case R.id.imghelp_coating:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_Coating, spCoating, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_COATING, false, getApplicationContext());
                break;
            case R.id.imghelp_soiltype:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_SoilType, spSoilType, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_SOILTYPE, false, getApplicationContext());
                break;
            case R.id.imghelp_chemical:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_Chemical, spChemical, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_CHEMICAL, false, getApplicationContext());
                break;
            case R.id.imghelp_particlesize:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_ParticleSize, spParticleSize, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_PARTICLE, false, getApplicationContext());
                break;
            case R.id.imghelp_moisturelevel:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_MoisturelLevel, spMoisturelLevel, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_MOISTURE, true, getApplicationContext());
                break;
            case R.id.imghelp_soilresist:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_SoilResist, etSoilResist, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_SOILRESIST, false, getApplicationContext());
                break;
            case R.id.imghelp_cathodic:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_Cathodic, spCathodic, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_CATHODIC, false, getApplicationContext());
                break;
            case R.id.imghelp_equipmentage:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_EquipmentAge, spEquipmentAge, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_EQUIPMENT, false, getApplicationContext());
                break;
            case R.id.imghelp_ratedtemp:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_RatedTemp, spRatedTemp, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_RATED_TEMP, false, getApplicationContext());
                break;
            case R.id.imghelp_coatingmaintenance:
                /* Display the help url on popup-window */
                util.showHelpDialog(imghelp_CoatingMaintenance, spCoatingMaintenance, CalculatorHelpURL.CAL58_SOIL_CORROSION_HELP_COATING_MAINTENANCE, false, getApplicationContext());
                break;
            case R.id.img_reset:
                // resetViews clears the screen and resetDatabase overwrites the stored record with
                // blanks. On the next onCreate, Integer.parseInt on the blank MOC value throws
                // inside retainValues, so nothing is restored from the record and only the
                // home-screen defaults in onCreate are applied.
                resetViews();
                resetDatabase();
                break;
            default:
                break;
        }
    }

    /**
     * updating onResume function to request focus
     */
    @Override
    protected void onResume() {
        super.onResume();
        rl_mainlayout.requestFocus();
    }

    @Override
    public void initializeUI() {
        //Initializing the DataBase
        dbConfiguration = new DBConfiguration(getApplicationContext());
        //initializing the utility
        util = new Util();
        //Initializing the font utility
        fontUtils = FontUtils.getInstance(this);

        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);

        spMoc = (Spinner) findViewById(R.id.sp_moc);
        spSoilType = (Spinner) findViewById(R.id.sp_soiltype);
        spChemical = (Spinner) findViewById(R.id.sp_chemical);
        spParticleSize = (Spinner) findViewById(R.id.sp_particlesize);
        spMoisturelLevel = (Spinner) findViewById(R.id.sp_moisturelevel);
        spCathodic = (Spinner) findViewById(R.id.sp_cathodic);
        spCoating = (Spinner) findViewById(R.id.sp_coating);
        spEquipmentAge = (Spinner) findViewById(R.id.sp_equipmentage);
        spRatedTemp = (Spinner) findViewById(R.id.sp_ratedtemp);
        spCoatingMaintenance = (Spinner) findViewById(R.id.sp_coatingmaintenance);
        etSoilResist = (EditText) findViewById(R.id.et_soilresist);
        etTemp = (EditText) findViewById(R.id.et_temp);
        txt_title = (TextView) findViewById(R.id.txt_title);
        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_moc = (TextView) findViewById(R.id.txt_moc);
        txt_SoilType = (TextView) findViewById(R.id.txt_soiltype);
        txt_Chemical = (TextView) findViewById(R.id.txt_chemical);
        txt_ParticleSize = (TextView) findViewById(R.id.txt_particlesize);
        txt_MoisturelLevel = (TextView) findViewById(R.id.txt_moisturelevel);
        txt_SoilResist = (TextView) findViewById(R.id.txt_soilresist);
        txt_Temp = (TextView) findViewById(R.id.txt_temp);
        txt_Cathodic = (TextView) findViewById(R.id.txt_cathodic);
        txt_Coating = (TextView) findViewById(R.id.txt_coating);
        txt_EquipmentAge = (TextView) findViewById(R.id.txt_equipmentage);
        txt_RatedTemp = (TextView) findViewById(R.id.txt_ratedtemp);
        txt_CoatingMaintenance = (TextView) findViewById(R.id.txt_coatingmaintenance);
        txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_circle_SoilType = (TextView) findViewById(R.id.txt_circle_soiltype);
        txt_circle_Chemical = (TextView) findViewById(R.id.txt_circle_chemical);
        txt_circle_ParticleSize = (TextView) findViewById(R.id.txt_circle_particlesize);
        txt_circle_MoisturelLevel = (TextView) findViewById(R.id.txt_circle_moisturelevel);
        txt_circle_SoilResist = (TextView) findViewById(R.id.txt_circle_soilresist);
        txt_circle_Temp = (TextView) findViewById(R.id.txt_circle_temp);
        txt_circle_Cathodic = (TextView) findViewById(R.id.txt_circle_cathodic);
        txt_circle_Coating = (TextView) findViewById(R.id.txt_circle_coating);
        txt_circle_EquipmentAge = (TextView) findViewById(R.id.txt_circle_equipmentage);
        txt_circle_RatedTemp = (TextView) findViewById(R.id.txt_circle_ratedtemp);
        txt_circle_CoatingMaintenance = (TextView) findViewById(R.id.txt_circle_coatingmaintenance);

        img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
        imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
        imghelp_SoilType = (ImageView) findViewById(R.id.imghelp_soiltype);
        imghelp_Chemical = (ImageView) findViewById(R.id.imghelp_chemical);
        imghelp_ParticleSize = (ImageView) findViewById(R.id.imghelp_particlesize);
        imghelp_MoisturelLevel = (ImageView) findViewById(R.id.imghelp_moisturelevel);
        imghelp_SoilResist = (ImageView) findViewById(R.id.imghelp_soilresist);
        imghelp_Temp = (ImageView) findViewById(R.id.imghelp_temp);
        imghelp_Cathodic = (ImageView) findViewById(R.id.imghelp_cathodic);
        imghelp_Coating = (ImageView) findViewById(R.id.imghelp_coating);
        imghelp_EquipmentAge = (ImageView) findViewById(R.id.imghelp_equipmentage);
        imghelp_RatedTemp = (ImageView) findViewById(R.id.imghelp_ratedtemp);
        imghelp_CoatingMaintenance = (ImageView) findViewById(R.id.imghelp_coatingmaintenance);
        calculate = (ImageView) findViewById(R.id.calculate);
        calculate.setOnClickListener(this);
        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_SoilType.setOnClickListener(this);
        imghelp_Chemical.setOnClickListener(this);
        imghelp_ParticleSize.setOnClickListener(this);
        imghelp_MoisturelLevel.setOnClickListener(this);
        imghelp_SoilResist.setOnClickListener(this);
        imghelp_Temp.setOnClickListener(this);
        imghelp_Cathodic.setOnClickListener(this);
        imghelp_Coating.setOnClickListener(this);
        imghelp_EquipmentAge.setOnClickListener(this);
        imghelp_RatedTemp.setOnClickListener(this);
        imghelp_CoatingMaintenance.setOnClickListener(this);

        // The four result buttons get no click listener; the label pair only shows captions and
        // the output pair shows the rounded results.
        btn_label_adjust_corrosion = (Button) findViewById(R.id.btn_label_adjust_corrosion);
        btn_output_adjust_corrosion = (Button) findViewById(R.id.btn_output_adjust_corrosion);
        btn_label_base_corrosion = (Button) findViewById(R.id.btn_label_base_corrosion);
        btn_output_base_corrosion = (Button) findViewById(R.id.btn_output_base_corrosion);

        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back = (ImageView) findViewById(R.id.img_back);

        img_back.setOnClickListener(this);
        img_reset.setOnClickListener(this);

        // The title is looked up by calculator ID; a null result skips setText, so the layout's
        // own title text stays.
        String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
        if (calTitle != null) {
            txt_title.setText(calTitle);
        } else
            Log.e(TAG, "calculator title should be null");
        // setFont needs every view above to be looked up first.
        setFont();
    }

    /**
     * method to reset all fields
     */
    private void resetViews() {
        // Position 0 is also what onCreate treats as no material selected, so the home-screen
        // material can be applied again after a reset and recreation.
        spMoc.setSelection(0);
        spSoilType.setSelection(0);
        spChemical.setSelection(0);
        spParticleSize.setSelection(0);
        spMoisturelLevel.setSelection(0);
        spCathodic.setSelection(0);
        spEquipmentAge.setSelection(0);
        spRatedTemp.setSelection(0);
        spCoating.setSelection(0);
        spCoatingMaintenance.setSelection(0);
        etSoilResist.setText("");
        etTemp.setText("");
        // INVISIBLE keeps the output buttons' layout space; the label buttons stay visible.
        btn_output_adjust_corrosion.setVisibility(View.INVISIBLE);
        btn_output_base_corrosion.setVisibility(View.INVISIBLE);
    }

    /**
     * method to reset Database fields
     */
    private void resetDatabase() {
        // Twelve blank strings, one for each value saveData stores, replace the saved record;
        // retainValues cannot parse the blank positions.
        Cal58_Soil_Corrosion cal58_soil_corrosion = new Cal58_Soil_Corrosion("", "", "", "", "", "", "", "", "", "", "", "");
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal58_soil_corrosion);
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * setting desired FONT formats
     */
    private void setFont() {
        // Fonts are applied by numeric code through FontUtils: the header gets 102, the title,
        // reset text, field labels and both inputs get 103, the four result buttons get 101 and
        // the circle labels get 104.
        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_title, 103);
        fontUtils.setFont(txt_Reset, 103);
        fontUtils.setFont(txt_moc, 103);
        fontUtils.setFont(txt_SoilType, 103);
        fontUtils.setFont(txt_Chemical, 103);
        fontUtils.setFont(txt_ParticleSize, 103);
        fontUtils.setFont(txt_MoisturelLevel, 103);
        fontUtils.setFont(txt_SoilResist, 103);
        fontUtils.setFont(txt_Temp, 103);
        fontUtils.setFont(txt_Cathodic, 103);
        fontUtils.setFont(txt_Coating, 103);
        fontUtils.setFont(txt_EquipmentAge, 103);
        fontUtils.setFont(txt_RatedTemp, 103);
        fontUtils.setFont(txt_CoatingMaintenance, 103);
        fontUtils.setFont(btn_label_adjust_corrosion, 101);
        fontUtils.setFont(btn_label_base_corrosion, 101);
        fontUtils.setFont(btn_output_adjust_corrosion, 101);
        fontUtils.setFont(btn_output_base_corrosion, 101);

        fontUtils.setFont(txt_circle_moc, 104);
        fontUtils.setFont(txt_circle_SoilType, 104);
        fontUtils.setFont(txt_circle_Chemical, 104);
        fontUtils.setFont(txt_circle_ParticleSize, 104);
        fontUtils.setFont(txt_circle_MoisturelLevel, 104);
        fontUtils.setFont(txt_circle_SoilResist, 104);
        fontUtils.setFont(txt_circle_Temp, 104);
        fontUtils.setFont(txt_circle_Cathodic, 104);
        fontUtils.setFont(txt_circle_Coating, 104);
        fontUtils.setFont(txt_circle_EquipmentAge, 104);
        fontUtils.setFont(txt_circle_RatedTemp, 104);
        fontUtils.setFont(txt_circle_CoatingMaintenance, 104);
        fontUtils.setFont(etSoilResist, 103);
        fontUtils.setFont(etTemp, 103);

    }

    @Override
    public void prePopulateValues() {
        // Loads the option arrays that calculateOutput and its chain compare spinner text against,
        // so this must run before any calculation. Three yes/no spinners share YESORNO, although
        // the chain steps compare their text with the literals "Yes" and "No".
        Resources res = this.getResources();
        MOCvalues = res.getStringArray(R.array.MOCvalues);
        YESORNO = res.getStringArray(R.array.YESORNO);
        SOILTYPE = res.getStringArray(R.array.cal58_soil_type);
        CHEMICAL = res.getStringArray(R.array.cal58_chemical);
        PARTICLESIZE = res.getStringArray(R.array.cal58_particle_size);
        MOISTURELEVEL = res.getStringArray(R.array.cal58_moisture_level);
        CATHODICPROTECTION = res.getStringArray(R.array.cal58_cathodic_protection);
        COATING = res.getStringArray(R.array.cal58_coating);
        //setting up adapter values and the default value for the spinner
        spMoc = util.setAdapterValues(this, spMoc, MOCvalues, "Material of Construction");
        spSoilType = util.setAdapterValues(this, spSoilType, SOILTYPE,"Soil Type");
        spChemical = util.setAdapterValues(this, spChemical, CHEMICAL,"Chemical Contaminants");
        spParticleSize = util.setAdapterValues(this, spParticleSize, PARTICLESIZE,"Particle Size");
        spMoisturelLevel = util.setAdapterValues(this, spMoisturelLevel, MOISTURELEVEL,"Moisture level");
        spCathodic = util.setAdapterValues(this, spCathodic, CATHODICPROTECTION,"Cathodic Protection");
        spCoating = util.setAdapterValues(this, spCoating, COATING,"Coating?");
        spEquipmentAge = util.setAdapterValues(this, spEquipmentAge, YESORNO,"Equipment age >20 years?");
        spRatedTemp = util.setAdapterValues(this, spRatedTemp, YESORNO,"Rated Temperatue Exceeded");
        spCoatingMaintenance = util.setAdapterValues(this, spCoatingMaintenance, YESORNO,"Coating Maintenance is rare or none?");
    }

    @Override
    public void retainValues() {
        try {
            // Restores a record written by saveData: spinner positions stored as digit strings and
            // raw text for the two fields.
            JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonObject);
            if (jsonObject != null) {
                Gson gson = new Gson();
                Cal58_Soil_Corrosion cal58_soil_corrosion = gson.fromJson(jsonObject.toString(), Cal58_Soil_Corrosion.class);
                if (cal58_soil_corrosion != null) {
                    // This log line parses the MOC position first, so a blank or non-numeric value
                    // throws here and the catch skips every restore below; a failure at any later
                    // field likewise leaves that field and the ones after it unset.
                    Log.d("database json", "MOC - " + Integer.parseInt(cal58_soil_corrosion.getmMoc()));
                    spMoc.setSelection(Integer.parseInt(cal58_soil_corrosion.getmMoc()));
                    spSoilType.setSelection(Integer.parseInt(cal58_soil_corrosion.getmSoilType()));
                    spChemical.setSelection(Integer.parseInt(cal58_soil_corrosion.getmChemical()));
                    spParticleSize.setSelection(Integer.parseInt(cal58_soil_corrosion.getmParticle()));
                    spMoisturelLevel.setSelection(Integer.parseInt(cal58_soil_corrosion.getmMoisture()));
                    spCathodic.setSelection(Integer.parseInt(cal58_soil_corrosion.getmCathodic()));
                    spCoating.setSelection(Integer.parseInt(cal58_soil_corrosion.getmCoating()));
                    spEquipmentAge.setSelection(Integer.parseInt(cal58_soil_corrosion.getmEquipment()));
                    spRatedTemp.setSelection(Integer.parseInt(cal58_soil_corrosion.getmRatedTemp()));
                    spCoatingMaintenance.setSelection(Integer.parseInt(cal58_soil_corrosion.getmCoatingMaintenance()));
                    etSoilResist.setText(cal58_soil_corrosion.getmSoilResist());
                    etTemp.setText(cal58_soil_corrosion.getmTemp());
                }
            }
        } catch (Exception mException) {
            Log.e(TAG, "INside retailVal - " + mException);
        }
    }

    @Override
    public void saveData() {
        // Positions are saved rather than item text, so reordering a resource array would restore
        // a different option. The two EditText values are saved exactly as typed, even if they do
        // not parse.
        Cal58_Soil_Corrosion cal58_soil_corrosion = new Cal58_Soil_Corrosion(String.valueOf(spMoc.getSelectedItemPosition()), String.valueOf(spSoilType.getSelectedItemPosition()), String.valueOf(spChemical.getSelectedItemPosition()), String.valueOf(spParticleSize.getSelectedItemPosition()), String.valueOf(spMoisturelLevel.getSelectedItemPosition()), etSoilResist.getText().toString(), etTemp.getText().toString(), String.valueOf(spCathodic.getSelectedItemPosition()), String.valueOf(spCoating.getSelectedItemPosition()), String.valueOf(spEquipmentAge.getSelectedItemPosition()), String.valueOf(spRatedTemp.getSelectedItemPosition()), String.valueOf(spCoatingMaintenance.getSelectedItemPosition()));
        try {
            Gson gson = new Gson();
            String jsonObject = gson.toJson(cal58_soil_corrosion);
            // Overwrites the record for this calculator ID on each call; any exception is only
            // printed.
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void calculateOutput() {
        // Setting up user-selected values
        SoilType = spSoilType.getSelectedItem().toString();
        // Each selection is captured once as text; every later step compares these copies
        // case-insensitively against the option arrays or the Yes/No literals.
        Chloride = spChemical.getSelectedItem().toString();
        Particle = spParticleSize.getSelectedItem().toString();
        Moisture = spMoisturelLevel.getSelectedItem().toString();
        Resist = etSoilResist.getText().toString();
        Temp = etTemp.getText().toString();
        Cathodic = spCathodic.getSelectedItem().toString();
        Coating = spCoating.getSelectedItem().toString();
        Age = spEquipmentAge.getSelectedItem().toString();
        Rated = spRatedTemp.getSelectedItem().toString();
        Maintenance = spCoatingMaintenance.getSelectedItem().toString();

        // Setting up base variables
        BCor = "0";
        // Resetting here means a chain that stops early leaves ACor at "0" instead of the previous
        // result.
        ACor = "0";
        ResistValue = 0;
        TempValue = 0;
        SR = 0;
        FT = 0;
        FCP = 0;
        MCT = 0;

        // Resistivity and temperature are parsed as whole numbers. Empty text leaves them at 0,
        // and 0 still has to fall inside the operating range. Other text shows an alert and hides
        // both outputs.
        try {
            if (!util.isEmptycheck(Resist)) {
                ResistValue = Integer.parseInt(Resist);
            }
            if (!util.isEmptycheck(Temp)) {
                TempValue = Integer.parseInt(Temp);
            }
        } catch (NumberFormatException e) {
            btn_output_adjust_corrosion.setVisibility(View.INVISIBLE);
            btn_output_base_corrosion.setVisibility(View.INVISIBLE);
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
            return;
        }

        // Both bounds are inclusive: with a range of 0 to 500, a value of 500 passes and 501 is
        // rejected.
        int minTemp = damagelibrary.getFromOperatingTemperature();
        int maxTemp = damagelibrary.getToOperatingTemperature();

        if (TempValue >= minTemp && TempValue <= maxTemp) {

            // The last match wins. With none of these, BCor stays "0" and the adjusted rate is 0 too.
            if (SoilType.equalsIgnoreCase(SOILTYPE[0]) & Chloride.equalsIgnoreCase(CHEMICAL[0]) & Particle.equalsIgnoreCase(PARTICLESIZE[0]) & Moisture.equalsIgnoreCase(MOISTURELEVEL[0])) {
                // Reached only when all four soil fields sit at option 0; the non-short-circuit &
                // evaluates every comparison but gives the same result as &&.
                BCor = "1";
            }
            // A single field at option 1 is enough here, and any field at option 2 below overrides
            // it; soil type at option 0 with chemical at option 2, for example, gives "10".
            if (SoilType.equalsIgnoreCase(SOILTYPE[1]) || Chloride.equalsIgnoreCase(CHEMICAL[1]) || Particle.equalsIgnoreCase(PARTICLESIZE[1]) || Moisture.equalsIgnoreCase(MOISTURELEVEL[1])) {
                BCor = "5";
            }
            if (SoilType.equalsIgnoreCase(SOILTYPE[2]) || Chloride.equalsIgnoreCase(CHEMICAL[2]) || Particle.equalsIgnoreCase(PARTICLESIZE[2]) || Moisture.equalsIgnoreCase(MOISTURELEVEL[2])) {
                BCor = "10";
            }

            // GoToResist starts the chain that ends in GoToAdjust; if a step finds no matching
            // option, ACor keeps "0" while both outputs are still shown.
            GoToResist();
            btn_output_adjust_corrosion.setVisibility(View.VISIBLE);
            btn_output_base_corrosion.setVisibility(View.VISIBLE);
            Log.d(TAG, "ACor : " + ACor + " BCor : " + BCor);
            // Both values are rounded to the nearest whole number: 5 × 1.2 × 1.25 × 1 × 2 from
            // GoToAdjust shows as 15, and a base of "1" shows as 1.
            btn_output_adjust_corrosion.setText("" + Math.round(Double.parseDouble(ACor)));
            btn_output_base_corrosion.setText("" + Math.round(Double.parseDouble(BCor)));

        } else {
            // The field is cleared before the alert, and onClick then saves that blank value.
            etTemp.setText("");
            btn_output_adjust_corrosion.setVisibility(View.INVISIBLE);
            btn_output_base_corrosion.setVisibility(View.INVISIBLE);
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "Temperature value should be within " + minTemp + " and " + maxTemp + " deg F");
        }
    }

    /**
     * Sets SR from the resistivity band and always continues to GoToTemp. Every int falls into
     * exactly one band; 0 from an empty field and negative values land in the first. For example,
     * 800 gives 1.25 and 10000 gives 0.6.
     */
    private void GoToResist() {
        if (ResistValue < 500) {
            SR = 1.5;
        } else if (ResistValue >= 500 & ResistValue < 1000) {
            SR = 1.25;
        } else if (ResistValue >= 1000 & ResistValue < 2000) {
            SR = 1.0;
        } else if (ResistValue >= 2000 & ResistValue < 10000) {
            SR = 0.83;
        } else if (ResistValue >= 10000) {
            SR = 0.6;
        }
        GoToTemp();
    }

    /**
     * FT is 2 only from 120 up to but not including 220 and 1 otherwise, so 150 gives 2 and 220
     * gives 1. The else-if covers exactly the range the first test excludes, so FT is always set
     * before GoToCP.
     */
    private void GoToTemp() {
        if (TempValue < 120 || TempValue >= 220) {
            FT = 1;
        } else if (TempValue >= 120 & TempValue < 220) {
            FT = 2;
        }
        GoToCP();
    }

    /**
     * Matches the cathodic text against the first five CATHODICPROTECTION entries in order and
     * sets FCP to 10, 1, 0.8, 0.4 or 0.05. Any other text sets nothing and stops the chain, so
     * GoToAdjust never runs and ACor stays "0".
     */
    private void GoToCP() {
        if (Cathodic.equalsIgnoreCase(CATHODICPROTECTION[0])) {
            FCP = 10;
            GoToCoatingType();
        } else if (Cathodic.equalsIgnoreCase(CATHODICPROTECTION[1])) {
            FCP = 1;
            GoToCoatingType();
        } else if (Cathodic.equalsIgnoreCase(CATHODICPROTECTION[2])) {
            FCP = 0.8;
            GoToCoatingType();
        } else if (Cathodic.equalsIgnoreCase(CATHODICPROTECTION[3])) {
            FCP = 0.4;
            GoToCoatingType();
        } else if (Cathodic.equalsIgnoreCase(CATHODICPROTECTION[4])) {
            FCP = 0.05;
            GoToCoatingType();
        }
    }

    /**
     * Picks MCT and the chain that applies the remaining factors: options 0 to 3 use MCT 1 with
     * the first chain, options 4 and 5 use MCT 1 with the second and third, option 6 uses 1.5 with
     * the fourth, option 7 uses 2 with the fifth and option 8 uses 1 with the sixth. Unmatched
     * text stops the chain with ACor at "0".
     */
    private void GoToCoatingType() {
        if (Coating.equalsIgnoreCase(COATING[0])) {
            MCT = 1;
            GoToFirstAge();
        } else if (Coating.equalsIgnoreCase(COATING[1])) {
            MCT = 1;
            GoToFirstAge();
        } else if (Coating.equalsIgnoreCase(COATING[2])) {
            MCT = 1;
            GoToFirstAge();
        } else if (Coating.equalsIgnoreCase(COATING[3])) {
            MCT = 1;
            GoToFirstAge();
        } else if (Coating.equalsIgnoreCase(COATING[4])) {
            MCT = 1;
            GoToSecondAge();
        } else if (Coating.equalsIgnoreCase(COATING[5])) {
            MCT = 1;
            GoToThirdAge();
        } else if (Coating.equalsIgnoreCase(COATING[6])) {
            MCT = 1.5;
            GoToFourthAge();
        } else if (Coating.equalsIgnoreCase(COATING[7])) {
            MCT = 2;
            GoToFifthAge();
        } else if (Coating.equalsIgnoreCase(COATING[8])) {
            MCT = 1;
            GoToSixthAge();
        }
    }

    /**
     * First chain, for coating options 0 to 3: factors of 1.1 for age, 1.5 for rated temperature
     * and 1.1 for maintenance. Each step multiplies on Yes, passes the value through on No and
     * stops on anything else, comparing with the literals rather than YESORNO.
     */
    private void GoToFirstAge() {
        if (Age.equalsIgnoreCase("Yes")) {
            MFA = MCT * 1.1;
            GoToFirstRate();
        } else if (Age.equalsIgnoreCase("No")) {
            MFA = MCT;
            GoToFirstRate();
        }
    }

    /**
     * MFR builds on the MFA just set; MCT 1 with age Yes and rated Yes gives 1.1 × 1.5 = 1.65.
     */
    private void GoToFirstRate() {
        if (Rated.equalsIgnoreCase("Yes")) {
            MFR = MFA * 1.5;
            GoToFirstMaint();
        } else if (Rated.equalsIgnoreCase("No")) {
            MFR = MFA;
            GoToFirstMaint();
        }
    }

    /**
     * Both branches end in GoToAdjust, so MFM is freshly set whenever it is read there.
     */
    private void GoToFirstMaint() {
        if (Maintenance.equalsIgnoreCase("Yes")) {
            MFM = MFR * 1.1;
            GoToAdjust();
        } else if (Maintenance.equalsIgnoreCase("No")) {
            MFM = MFR;
            GoToAdjust();
        }
    }

    /**
     * Second chain, for coating option 4: factors of 1.2 for age, 2 for rated temperature and 1.5
     * for maintenance.
     */
    private void GoToSecondAge() {
        if (Age.equalsIgnoreCase("Yes")) {
            MFA = MCT * 1.2;
            GoToSecondRate();
        } else if (Age.equalsIgnoreCase("No")) {
            MFA = MCT;
            GoToSecondRate();
        }
    }

    /**
     * With age Yes and rated Yes, MFR is 1.2 × 2 = 2.4.
     */
    private void GoToSecondRate() {
        if (Rated.equalsIgnoreCase("Yes")) {
            MFR = MFA * 2;
            GoToSecondMaint();
        } else if (Rated.equalsIgnoreCase("No")) {
            MFR = MFA;
            GoToSecondMaint();
        }
    }

    /**
     * Maintenance Yes then gives 2.4 × 1.5 = 3.6 as MFM.
     */
    private void GoToSecondMaint() {
        if (Maintenance.equalsIgnoreCase("Yes")) {
            MFM = MFR * 1.5;
            GoToAdjust();
        } else if (Maintenance.equalsIgnoreCase("No")) {
            MFM = MFR;
            GoToAdjust();
        }
    }

    /**
     * Third chain, for coating option 5: factors of 1.2 for age, 3 for rated temperature and 1.5
     * for maintenance. The fourth and fifth chains use the same three factors and differ only in
     * the MCT set before them.
     */
    private void GoToThirdAge() {
        if (Age.equalsIgnoreCase("Yes")) {
            MFA = MCT * 1.2;
            GoToThirdRate();
        } else if (Age.equalsIgnoreCase("No")) {
            MFA = MCT;
            GoToThirdRate();
        }
    }

    /**
     * MCT 1 with age No and rated Yes gives MFR 3.
     */
    private void GoToThirdRate() {
        if (Rated.equalsIgnoreCase("Yes")) {
            MFR = MFA * 3;
            GoToThirdMaint();
        } else if (Rated.equalsIgnoreCase("No")) {
            MFR = MFA;
            GoToThirdMaint();
        }
    }

    private void GoToThirdMaint() {
        if (Maintenance.equalsIgnoreCase("Yes")) {
            MFM = MFR * 1.5;
            GoToAdjust();
        } else if (Maintenance.equalsIgnoreCase("No")) {
            MFM = MFR;
            GoToAdjust();
        }
    }

    /**
     * Fourth chain, for coating option 6, starts from MCT 1.5, so age Yes gives 1.8.
     */
    private void GoToFourthAge() {
        if (Age.equalsIgnoreCase("Yes")) {
            MFA = MCT * 1.2;
            GoToFourthRate();
        } else if (Age.equalsIgnoreCase("No")) {
            MFA = MCT;
            GoToFourthRate();
        }
    }

    /**
     * Continuing from 1.8, rated Yes gives 5.4.
     */
    private void GoToFourthRate() {
        if (Rated.equalsIgnoreCase("Yes")) {
            MFR = MFA * 3;
            GoToFourthMaint();
        } else if (Rated.equalsIgnoreCase("No")) {
            MFR = MFA;
            GoToFourthMaint();
        }
    }

    /**
     * Continuing from 5.4, maintenance Yes gives about 8.1.
     */
    private void GoToFourthMaint() {
        if (Maintenance.equalsIgnoreCase("Yes")) {
            MFM = MFR * 1.5;
            GoToAdjust();
        } else if (Maintenance.equalsIgnoreCase("No")) {
            MFM = MFR;
            GoToAdjust();
        }
    }

    /**
     * Fifth chain, for coating option 7, starts from MCT 2; with every answer Yes, MFM is 2 × 1.2
     * × 3 × 1.5 = 10.8.
     */
    private void GoToFifthAge() {
        if (Age.equalsIgnoreCase("Yes")) {
            MFA = MCT * 1.2;
            GoToFifthRate();
        } else if (Age.equalsIgnoreCase("No")) {
            MFA = MCT;
            GoToFifthRate();
        }
    }

    private void GoToFifthRate() {
        if (Rated.equalsIgnoreCase("Yes")) {
            MFR = MFA * 3;
            GoToFifthMaint();
        } else if (Rated.equalsIgnoreCase("No")) {
            MFR = MFA;
            GoToFifthMaint();
        }
    }

    private void GoToFifthMaint() {
        if (Maintenance.equalsIgnoreCase("Yes")) {
            MFM = MFR * 1.5;
            GoToAdjust();
        } else if (Maintenance.equalsIgnoreCase("No")) {
            MFM = MFR;
            GoToAdjust();
        }
    }

    /**
     * Sixth chain, for coating option 8: factors of 1.2 for age, 2 for rated temperature and,
     * unlike the second chain, 1.2 for maintenance.
     */
    private void GoToSixthAge() {
        if (Age.equalsIgnoreCase("Yes")) {
            MFA = MCT * 1.2;
            GoToSixthRate();
        } else if (Age.equalsIgnoreCase("No")) {
            MFA = MCT;
            GoToSixthRate();
        }
    }

    private void GoToSixthRate() {
        if (Rated.equalsIgnoreCase("Yes")) {
            MFR = MFA * 2;
            GoToSixthMaint();
        } else if (Rated.equalsIgnoreCase("No")) {
            MFR = MFA;
            GoToSixthMaint();
        }
    }

    /**
     * With every answer Yes, MFM is 1 × 1.2 × 2 × 1.2 = 2.88.
     */
    private void GoToSixthMaint() {
        if (Maintenance.equalsIgnoreCase("Yes")) {
            MFM = MFR * 1.2;
            GoToAdjust();
        } else if (Maintenance.equalsIgnoreCase("No")) {
            MFM = MFR;
            GoToAdjust();
        }
    }

    /**
     * Multiplies left to right and stores the product as text through string concatenation;
     * calculateOutput parses it back with Double.parseDouble and rounds it for display. A zero
     * BCor makes the product 0 whatever the factors are.
     */
    private void GoToAdjust() {
        ACor = "" + Double.parseDouble(BCor) * MFM * SR * FCP * FT;
    }

}
