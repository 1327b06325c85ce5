/*
 * Runs one corrosion-rate calculator screen: it collects material, temperature, driver, coating,
 * design, soil/water, complexity and insulation inputs, then shows a base rate and a final rate.
 * onCreate builds the views, fills the spinners, restores the last saved inputs from the database,
 * and fills a blank temperature or unset material from the values passed in the launching intent.
 * Pressing calculate runs calculateOutput, which picks a driver table (goToMarine, goToTemperate,
 * goToAridDry or goToSevere) and then goToFinalCorrosionRate; these pass results through shared
 * fields rather than return values. The inputs are then stored as Gson JSON under the calculator
 * ID, and reset overwrites that record with empty strings.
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
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator46_Corrosion_CUI extends Calculator implements View.OnClickListener, UIMethods {

	/**
	 * Label and numbered-circle text views; setFont gives them their typefaces and none of them
	 * changes after setup.
	 */
	TextView txt_581Calculator, txt_Title, txt_Reset, txt_Driver, txt_SoilWater, txt_Complexity, txt_Coating, txt_InsualtionType, txt_InsualtionCondition,
			txt_Temp, txt_Moc, txt_Design, txt_circle_moc, txt_circle_Temp, txt_circle_Driver, txt_circle_Coating, txt_circle_Design, txt_circle_SoilWater,
			txt_circle_Complexity, txt_circle_InsualtionType, txt_circle_InsualtionCondition;
	Button outputBaseCorrosionRate, viewOutputBaseCorrosionRate, outputFinalCorrosionRate, viewOutputFinalCorrosionRate;

	/**
	 * String arrays loaded from resources in prePopulateValues; the calculation compares spinner
	 * selections against entries at fixed indexes, so reordering a resource array changes which
	 * factor or table an entry gets.
	 */
	String[] YESORNOArray, MOCArray, DRIVERArray, COATINGArray, COMPLEXITYArray, INSUALTIONTYPEArray, INSUALTIONCONDITIONArray;
	EditText etTemp;
	/**
	 * Snapshot of the inputs, taken at the start of calculateOutput and read by the driver and
	 * factor helpers, so those helpers must only run after that snapshot.
	 */
	String selectedMOC, Temp, selectedDriver, selectedCoating, selectedDesign, selectedSoilWater, selectedComplexity,
			selectedInsulationType, selectedInsualtionCondition;

	ImageView calculate;
	ImageView img_reset, img_back, img_mainhelp, imghelp_moc, imghelp_Temp, imghelp_Coating, imghelp_Driver, imghelp_Design, imghelp_SoilWater,
			imghelp_Complexity, imghelp_InsualtionCondition, imghelp_InsualtionType;
	/**
	 * Temperature and material text from the launching intent, used only when the restored inputs
	 * leave those fields unset.
	 */
	String home_temp, selected_moc;
	/**
	 * Results shared between calculateOutput and the helpers: empty means not computed, "None"
	 * marks coatings with no rate, otherwise a number as text.
	 */
	String BaseCorrosionRate, FinalCorrosionRate;
	FontUtils fontUtils;
	Spinner spMoc, spDriver, spCoating, spDesign, spSoilWater, spComplexity, spInsualtionType, spInsualtionCondition;
	/**
	 * Comes from the intent extra "DAMAGE" and supplies the calculator ID used as the database key
	 * and title lookup, plus the allowed temperature range.
	 */
	DamageLibraryResult damagelibrary;
	DBConfiguration dbConfiguration;
	Util util;

	String TAG = Calculator46_Corrosion_CUI.class.getName();
	/**
	 * Parsed temperature read by every driver table; it stays 0 when the field is blank.
	 */
	int tempValue = 0;

	RelativeLayout rl_mainlayout;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only the main help popup is flagged for restoring, and it is closed here; the output
		// flags record visibility only, since the values are recomputed in onCreate.
		super.onSaveInstanceState(outState);
		if (util.isPopUpVisible() && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL46_CORROSION_CUI_MAINHELP)) {
			outState.putBoolean("help_visible", util.isPopUpVisible());
			util.closePopUp();
		}
		outState.putBoolean("output1_visible", (outputBaseCorrosionRate.getVisibility() == View.VISIBLE ? true : false));
		outState.putBoolean("output2_visible", (outputFinalCorrosionRate.getVisibility() == View.VISIBLE ? true : false));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras must be read before initializeUI because it uses damagelibrary to look up the
		// title.
		setContentView(R.layout.cal46_corrosion_cui);
		damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
		home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
		selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");
		// Order matters: initializeUI creates util and the spinners, prePopulateValues attaches
		// adapters, and only then can retainValues set selections by position.
		initializeUI();
		prePopulateValues();
		// A record saved by reset holds empty strings, so Integer.parseInt inside retainValues
		// throws NumberFormatException, which retainValues does not catch; it ends up here,
		// leaving the later fields unrestored.
		try {
			retainValues();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (etTemp.getText().toString().equalsIgnoreCase("")) {
			Log.e(TAG, home_temp);
			etTemp.setText(home_temp);
		}
		// Position 0 or less means no material was restored. MOCArray entry i sits at spinner
		// position i + 1, and entries are compared with spaces removed and case ignored, so an
		// entry "A B" matches the passed text "ab".
		if (spMoc.getSelectedItemPosition() <= 0) {
			for (int i = 0; i < MOCArray.length; i++) {
				String temp = MOCArray[i].replace(" ", "");
				if (temp.equalsIgnoreCase(selected_moc)) {
					spMoc.setSelection(i + 1);
					break;
				}
			}
		}
		// State is non-null only when the activity is being recreated, so the popup and outputs
		// are rebuilt only in that case.
		if (savedInstanceState != null) {
			boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
			if (isMainHelpWebviewDisplayed) {
				// The help dialog is shown after a 100 ms delay posted to a Handler rather than
				// directly during onCreate.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL46_CORROSION_CUI_MAINHELP, true, getApplicationContext());
					}
				}, 100);
			}
			boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
			boolean isOutput2Visible = savedInstanceState.getBoolean("output2_visible", false);
			// Results are recomputed from the restored inputs, not read back from the bundle.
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
			util.showHelpDialog(img_mainhelp, spCoating, CalculatorHelpURL.CAL46_CORROSION_CUI_MAINHELP, true, getApplicationContext());
			break;
		case R.id.imghelp_moc:
			util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL46_CORROSION_CUI_HELP_MOC, false, getApplicationContext());
			break;
		case R.id.imghelp_temp:
			util.showHelpDialog(imghelp_Temp, etTemp, CalculatorHelpURL.CAL46_CORROSION_CUI_HELP_TEMP, false, getApplicationContext());
			break;
		// saveData runs even when calculateOutput stops early; after an out-of-range temperature
		// the field has already been cleared, so an empty temperature is stored.
		case R.id.calculate:
			calculateOutput();
			saveData();
			break;
		case R.id.imghelp_driver:
			util.showHelpDialog(imghelp_Driver, spDriver, CalculatorHelpURL.CAL46_CORROSION_CUI_HELP_DRIVER, false, getApplicationContext());
			break;
		case R.id.imghelp_coating:
			util.showHelpDialog(imghelp_Coating, spCoating, CalculatorHelpURL.CAL46_CORROSION_CUI_HELP_COATING, false, getApplicationContext());
			break;
		case R.id.imghelp_equipment_design:
			util.showHelpDialog(imghelp_Design, spDesign, CalculatorHelpURL.CAL46_CORROSION_CUI_HELP_DESIGN, false, getApplicationContext());
			break;
		case R.id.imghelp_soilwater:
			util.showHelpDialog(imghelp_SoilWater, spSoilWater, CalculatorHelpURL.CAL46_CORROSION_CUI_HELP_SOILWATER, false, getApplicationContext());
			break;
		case R.id.imghelp_complexity:
			util.showHelpDialog(imghelp_Complexity, spComplexity, CalculatorHelpURL.CAL46_CORROSION_CUI_HELP_COMPLEXITY, false, getApplicationContext());
			break;
		case R.id.imghelp_insulation_type:
			util.showHelpDialog(imghelp_InsualtionType, spInsualtionType, CalculatorHelpURL.CAL46_CORROSION_CUI_HELP_INSULATION_TYPE, false, getApplicationContext());
			break;
		case R.id.imghelp_insulation_condition:
			util.showHelpDialog(imghelp_InsualtionCondition, spInsualtionCondition, CalculatorHelpURL.CAL46_CORROSION_CUI_HELP_INSULATION_CONDITION, false, getApplicationContext());
			break;
		// Both steps are needed: resetViews clears the screen, and resetDatabase stops
		// retainValues from bringing the old inputs back on the next launch.
		case R.id.img_reset:
			resetViews();
			resetDatabase();
			break;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Focus moves to the root layout each time the screen resumes.
		rl_mainlayout.requestFocus();
	}

	@Override
	public void initializeUI() {
		// Runs before prePopulateValues, which relies on util and the spinner references created
		// here.
		dbConfiguration = new DBConfiguration(getApplicationContext());
		util = new Util();
		fontUtils = FontUtils.getInstance(this);
		rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
		spMoc = (Spinner) findViewById(R.id.sp_moc);
		etTemp = (EditText) findViewById(R.id.et_temp);
		spDriver = (Spinner) findViewById(R.id.sp_driver);
		spCoating = (Spinner) findViewById(R.id.sp_coating);
		spDesign = (Spinner) findViewById(R.id.sp_equipment_design);
		spSoilWater = (Spinner) findViewById(R.id.sp_soilwater);
		spComplexity = (Spinner) findViewById(R.id.sp_complexity);
		spInsualtionType = (Spinner) findViewById(R.id.sp_insulation_type);
		spInsualtionCondition = (Spinner) findViewById(R.id.sp_insulation_condition);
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
		txt_Complexity = (TextView) findViewById(R.id.txt_complexity);
		txt_InsualtionType = (TextView) findViewById(R.id.txt_insulation_type);
		txt_InsualtionCondition = (TextView) findViewById(R.id.txt_insulation_condition);
		txt_SoilWater = (TextView) findViewById(R.id.txt_soilwater);
		txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
		txt_circle_Temp = (TextView) findViewById(R.id.txt_circle_temp);
		txt_circle_Driver = (TextView) findViewById(R.id.txt_circle_driver);
		txt_circle_Coating = (TextView) findViewById(R.id.txt_circle_coating);
		txt_circle_Design = (TextView) findViewById(R.id.txt_circle_equipment_design);
		txt_circle_Complexity = (TextView) findViewById(R.id.txt_circle_complexity);
		txt_circle_InsualtionType = (TextView) findViewById(R.id.txt_circle_insulation_type);
		txt_circle_InsualtionCondition = (TextView) findViewById(R.id.txt_circle_insulation_condition);
		txt_circle_SoilWater = (TextView) findViewById(R.id.txt_circle_soilwater);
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
		imghelp_Complexity = (ImageView) findViewById(R.id.imghelp_complexity);
		imghelp_InsualtionType = (ImageView) findViewById(R.id.imghelp_insulation_type);
		imghelp_InsualtionCondition = (ImageView) findViewById(R.id.imghelp_insulation_condition);
		imghelp_SoilWater = (ImageView) findViewById(R.id.imghelp_soilwater);
		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_Temp.setOnClickListener(this);
		imghelp_Driver.setOnClickListener(this);
		imghelp_Coating.setOnClickListener(this);
		imghelp_Design.setOnClickListener(this);
		imghelp_Complexity.setOnClickListener(this);
		imghelp_InsualtionType.setOnClickListener(this);
		imghelp_InsualtionCondition.setOnClickListener(this);
		imghelp_SoilWater.setOnClickListener(this);
		
		calculate = (ImageView) findViewById(R.id.calculate);
		// The calculate view is checked for null before its listener is set; every other view
		// found here is used without a check.
		if (calculate != null)
			calculate.setOnClickListener(this);
		// The title comes from the database by calculator ID; if none is found, the layout's own
		// text stays.
		String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
		if (calTitle != null)
			txt_Title.setText(calTitle);
		else
			Log.e(TAG, "calculator title should be null");
		setFont();
	}

	private void setFont() {
		// The numeric font codes are applied by group: 102 to one header view, 103 to the title,
		// reset text, field labels and temperature field, 104 to the circle labels, and 101 to the
		// four output buttons.
		fontUtils.setFont(txt_581Calculator, 102);
		fontUtils.setFont(txt_Title, 103);
		fontUtils.setFont(txt_Reset, 103);
		fontUtils.setFont(txt_Moc, 103);
		fontUtils.setFont(txt_Coating, 103);
		fontUtils.setFont(txt_Design, 103);
		fontUtils.setFont(txt_Driver, 103);
		fontUtils.setFont(txt_Complexity, 103);
		fontUtils.setFont(txt_InsualtionCondition, 103);
		fontUtils.setFont(txt_InsualtionType, 103);
		fontUtils.setFont(txt_SoilWater, 103);
		fontUtils.setFont(txt_Temp, 103);
		fontUtils.setFont(txt_circle_moc, 104);
		fontUtils.setFont(txt_circle_Temp, 104);
		fontUtils.setFont(txt_circle_Driver, 104);
		fontUtils.setFont(txt_circle_Coating, 104);
		fontUtils.setFont(txt_circle_Design, 104);
		fontUtils.setFont(txt_circle_SoilWater, 104);
		fontUtils.setFont(txt_circle_Complexity, 104);
		fontUtils.setFont(txt_circle_InsualtionCondition, 104);
		fontUtils.setFont(txt_circle_InsualtionType, 104);
		fontUtils.setFont(etTemp, 103);
		fontUtils.setFont(viewOutputBaseCorrosionRate, 101);
		fontUtils.setFont(viewOutputFinalCorrosionRate, 101);
		fontUtils.setFont(outputBaseCorrosionRate, 101);
		fontUtils.setFont(outputFinalCorrosionRate, 101);
	}

	private void resetViews() {
		// Position 0 is the unselected state of each spinner; with coating at 0, calculateOutput
		// sets no rate.
		spMoc.setSelection(0);
		spComplexity.setSelection(0);
		spInsualtionType.setSelection(0);
		spCoating.setSelection(0);
		spDriver.setSelection(0);
		spSoilWater.setSelection(0);
		spDesign.setSelection(0);
		spInsualtionCondition.setSelection(0);
		etTemp.setText("");
		// INVISIBLE keeps the buttons' layout space, so the screen does not shift when results
		// appear.
		outputBaseCorrosionRate.setVisibility(View.INVISIBLE);
		outputFinalCorrosionRate.setVisibility(View.INVISIBLE);
	}

	private void resetDatabase() {
		// Nine empty strings fill every stored field, including the temperature, in the same
		// constructor order saveData uses.
		Cal46_Corrosion_CUI cal46_corrosion_cui = new Cal46_Corrosion_CUI("", "", "", "", "", "", "", "", "");
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal46_corrosion_cui);
			// Failures to write are only printed, so the screen stays reset even if the stored
			// record keeps its old values.
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// populate all the values
	@Override
	public void prePopulateValues() {
		// Each spinner is rebuilt by util.setAdapterValues with a title string; Equipment Design
		// and Soil/Water share the YESORNO array, and goToFinalCorrosionRate matches them against
		// the literal "Yes" and "No".
		Resources res = getResources();
		MOCArray = res.getStringArray(R.array.MOCvalues);
		YESORNOArray = res.getStringArray(R.array.YESORNO);
		DRIVERArray = res.getStringArray(R.array.CAL46_DRIVER);
		COATINGArray = res.getStringArray(R.array.CAL46_COATING);
		COMPLEXITYArray = res.getStringArray(R.array.CAL46_COMPLEXITY);
		INSUALTIONTYPEArray = res.getStringArray(R.array.CAL46_INSULATION_TYPE);
		INSUALTIONCONDITIONArray = res.getStringArray(R.array.CAL46_INSULATION_CONDITION);
		spMoc = util.setAdapterValues(this, spMoc, MOCArray, "Material of Construction");
		spDriver = util.setAdapterValues(this, spDriver, DRIVERArray, "Driver");
		spCoating = util.setAdapterValues(this, spCoating, COATINGArray, "Coating");
		spDesign = util.setAdapterValues(this, spDesign, YESORNOArray, "Equipment Design");
		spSoilWater = util.setAdapterValues(this, spSoilWater, YESORNOArray, "Soil/Water Interface?");
		spComplexity = util.setAdapterValues(this, spComplexity, COMPLEXITYArray, "Complexity");
		spInsualtionType = util.setAdapterValues(this, spInsualtionType, INSUALTIONTYPEArray, "Insulation Type");
		spInsualtionCondition = util.setAdapterValues(this, spInsualtionCondition, INSUALTIONCONDITIONArray, "Insulation Condition");
	}

	@Override
	public void retainValues() {
		try {
			// Stored positions are parsed back to ints and applied with setSelection, so they rely
			// on the spinner entries keeping their order since the record was saved.
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
			Log.d("database json", "" + jsonObject);
			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal46_Corrosion_CUI cal46_corrosion_cui = gson.fromJson(jsonObject.toString(), Cal46_Corrosion_CUI.class);
				if (cal46_corrosion_cui != null) {
					spMoc.setSelection(Integer.parseInt(cal46_corrosion_cui.getmMoc()));
					spDesign.setSelection(Integer.parseInt(cal46_corrosion_cui.getmDesign()));
					spInsualtionCondition.setSelection(Integer.parseInt(cal46_corrosion_cui.getmInsualtionCondition()));
					spSoilWater.setSelection(Integer.parseInt(cal46_corrosion_cui.getmSoilwater()));
					spDriver.setSelection(Integer.parseInt(cal46_corrosion_cui.getmDriver()));
					spCoating.setSelection(Integer.parseInt(cal46_corrosion_cui.getmCoating()));
					spInsualtionType.setSelection(Integer.parseInt(cal46_corrosion_cui.getmInsulationType()));
					spComplexity.setSelection(Integer.parseInt(cal46_corrosion_cui.getMcomplexity()));
					etTemp.setText(cal46_corrosion_cui.getmTemp());
				}
			}
		} catch (NullPointerException | JSONException e) {
			Log.e(TAG, "" + e);
		}
	}

	// save data to database
	@Override
	public void saveData() {
		// Spinner positions, not item text, are stored; the constructor order is temperature,
		// material, driver, coating, design, soil/water, complexity, insulation type, insulation
		// condition.
		Cal46_Corrosion_CUI cal46_corrosion_cui = new Cal46_Corrosion_CUI(etTemp.getText().toString(), String.valueOf(spMoc.getSelectedItemPosition()), String.valueOf(spDriver.getSelectedItemPosition()),
				String.valueOf(spCoating.getSelectedItemPosition()), String.valueOf(spDesign.getSelectedItemPosition()), String.valueOf(spSoilWater.getSelectedItemPosition()),
				String.valueOf(spComplexity.getSelectedItemPosition()), String.valueOf(spInsualtionType.getSelectedItemPosition()), String.valueOf(spInsualtionCondition.getSelectedItemPosition()));

		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal46_corrosion_cui);
			// The JSON replaces the record under this calculator ID, and retainValues reads it on
			// the next onCreate.
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// main logic
	@Override
	public void calculateOutput() {
		// getSelectedItem().toString() yields the shown text, which the helpers compare with array
		// entries, ignoring case.
		selectedMOC = spMoc.getSelectedItem().toString();
		Temp = etTemp.getText().toString();
		selectedDriver = spDriver.getSelectedItem().toString();
		selectedCoating = spCoating.getSelectedItem().toString();
		selectedDesign = spDesign.getSelectedItem().toString();
		selectedSoilWater = spSoilWater.getSelectedItem().toString();
		selectedComplexity = spComplexity.getSelectedItem().toString();
		selectedInsulationType = spInsualtionType.getSelectedItem().toString();
		selectedInsualtionCondition = spInsualtionCondition.getSelectedItem().toString();
		// The results are cleared first. If no branch below sets both rates, the output buttons
		// are hidden. Temperature text that does not parse, such as "-", shows an alert.
		tempValue = 0;
		// Clearing both rates matters: only a branch that sets them lets the check below show the
		// outputs, so stale results from an earlier run never appear.
		FinalCorrosionRate = "";
		BaseCorrosionRate = "";
		if (!util.isEmptycheck(Temp)) {
			try {
				tempValue = Integer.parseInt(Temp);
			} catch (NumberFormatException e) {
				Util.displayAlertDialog(Calculator46_Corrosion_CUI.this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
				outputFinalCorrosionRate.setVisibility(View.INVISIBLE);
				outputBaseCorrosionRate.setVisibility(View.INVISIBLE);
				return;
			}
		}
		// A blank temperature keeps tempValue at 0, so it fails this check whenever 0 is outside
		// the range stored for this calculator.
		int minTemp = damagelibrary.getFromOperatingTemperature();
		int maxTemp = damagelibrary.getToOperatingTemperature();
		if ((tempValue < minTemp || tempValue > maxTemp)) {
			Util.displayAlertDialog(Calculator46_Corrosion_CUI.this, getString(R.string.trinity_bridge), "Temperature value should be within " + minTemp + " and " + maxTemp + " deg F");
			outputFinalCorrosionRate.setText("");
			// The temperature field is cleared too, so the saveData call after calculate stores an
			// empty temperature.
			etTemp.setText("");
			outputFinalCorrosionRate.setVisibility(View.INVISIBLE);
			outputBaseCorrosionRate.setText("");
			outputBaseCorrosionRate.setVisibility(View.INVISIBLE);
			return;
		} else if (selectedCoating.equalsIgnoreCase(COATINGArray[0]))
			goToDriver();
		else if (selectedCoating.equalsIgnoreCase(COATINGArray[1]) || selectedCoating.equalsIgnoreCase(COATINGArray[2])) {
			BaseCorrosionRate = "None";
			FinalCorrosionRate = "None";
		}
		if (!util.isEmptycheck(FinalCorrosionRate) && !util.isEmptycheck(BaseCorrosionRate)) {
			// Green only when both are "None"; any numeric result is red, even "0.00".
			if (BaseCorrosionRate.equalsIgnoreCase("None") && FinalCorrosionRate.equalsIgnoreCase("None")) {
				outputFinalCorrosionRate.setBackgroundColor(ContextCompat.getColor(this, R.color.Green));
				outputBaseCorrosionRate.setBackgroundColor(ContextCompat.getColor(this, R.color.Green));
			} else {
				outputFinalCorrosionRate.setBackgroundColor(ContextCompat.getColor(this, R.color.Red));
				outputBaseCorrosionRate.setBackgroundColor(ContextCompat.getColor(this, R.color.Red));
			}
			outputBaseCorrosionRate.setVisibility(View.VISIBLE);
			outputFinalCorrosionRate.setVisibility(View.VISIBLE);
			outputFinalCorrosionRate.setText(FinalCorrosionRate);
			outputBaseCorrosionRate.setText(BaseCorrosionRate);
		} else {
			outputFinalCorrosionRate.setVisibility(View.INVISIBLE);
			outputBaseCorrosionRate.setVisibility(View.INVISIBLE);
		}
	}

	private void goToDriver() {
		// A driver outside the first four entries sets no base rate, so calculateOutput hides
		// the rates.
		if (selectedDriver.equalsIgnoreCase(DRIVERArray[0]))
			goToMarine();
		else if (selectedDriver.equalsIgnoreCase(DRIVERArray[1]))
			goToTemperate();
		else if (selectedDriver.equalsIgnoreCase(DRIVERArray[2]))
			goToAridDry();
		else if (selectedDriver.equalsIgnoreCase(DRIVERArray[3]))
			goToSevere();
	}

	/**
	 * Piecewise linear in the temperature; each exact breakpoint branch holds the value the
	 * neighbouring line reaches there, e.g. -1.88 + 0.160 * 43 = 5. For 100, the rate is -1.42857
	 * + 0.071429 * 100 = 5.71433, shown as "5.71". Temperatures below 10 or above 350 match no
	 * branch and give 0.
	 */
	private void goToMarine() {
		double tempBaseCorrrosion = 0;
		if (tempValue == 10)
			tempBaseCorrrosion = 0;
		else if (tempValue > 10 & tempValue < 18) {
			// The single & on booleans is a logical and without short-circuit; the result is the
			// same as &&.
			tempBaseCorrrosion = -1.25 + 0.125 * tempValue;
		} else if (tempValue == 18)
			tempBaseCorrrosion = 1;
		else if (tempValue > 18 & tempValue < 43)
			tempBaseCorrrosion = -1.88 + 0.160 * tempValue;
		else if (tempValue == 43)
			tempBaseCorrrosion = 5;
		else if (tempValue > 43 & tempValue < 90)
			tempBaseCorrrosion = 5;
		else if (tempValue == 90)
			tempBaseCorrrosion = 5;
		else if (tempValue > 90 & tempValue < 160)
			tempBaseCorrrosion = -1.42857 + (0.071429 * tempValue);
		else if (tempValue == 160)
			tempBaseCorrrosion = 10;
		else if (tempValue > 160 & tempValue < 225)
			tempBaseCorrrosion = 22.30769 + (-0.07692 * tempValue);
		else if (tempValue == 225)
			tempBaseCorrrosion = 5;
		else if (tempValue > 225 & tempValue < 275)
			tempBaseCorrrosion = 18.5 + (-0.06 * tempValue);
		else if (tempValue == 275) {
			tempBaseCorrrosion = 2;
		} else if (tempValue > 275 & tempValue < 325)
			tempBaseCorrrosion = 7.5 + (-0.02 * tempValue);
		else if (tempValue == 325)
			tempBaseCorrrosion = 1;
		else if (tempValue > 325 & tempValue < 350) {
			tempBaseCorrrosion = 14 + (-0.04 * tempValue);
		} else if (tempValue == 350) {
			tempBaseCorrrosion = 0;
		}
		// Stored unrounded as text; goToFinalCorrosionRate parses it and rounds it to two places.
		BaseCorrosionRate = tempBaseCorrrosion + "";
		goToFinalCorrosionRate();
	}

	/**
	 * Same breakpoints as goToMarine with smaller slopes and several flat spans; for 30 the rate
	 * is -2.16 + 0.12 * 30 = 1.44. Temperatures outside 10 to 350 give 0.
	 */
	private void goToTemperate() {
		double tempBaseCorrrosion = 0;
		if (tempValue == 10) {
			tempBaseCorrrosion = 0;
		} else if (tempValue > 10 & tempValue < 18) {
			tempBaseCorrrosion = 0;
		} else if (tempValue == 18)
			tempBaseCorrrosion = 0;
		else if (tempValue > 18 & tempValue < 43)
			tempBaseCorrrosion = -2.16 + 0.12 * tempValue;
		else if (tempValue == 43)
			tempBaseCorrrosion = 3;
		else if (tempValue > 43 & tempValue < 90) {
			tempBaseCorrrosion = 3;
		} else if (tempValue == 90)
			tempBaseCorrrosion = 3;
		else if (tempValue > 90 & tempValue < 160)
			tempBaseCorrrosion = 0.428571 + (0.028571 * tempValue);
		else if (tempValue == 160)
			tempBaseCorrrosion = 5;
		else if (tempValue > 160 & tempValue < 225)
			tempBaseCorrrosion = 14.84615 + (-0.06154 * tempValue);
		else if (tempValue == 225)
			tempBaseCorrrosion = 1;
		else if (tempValue > 225 & tempValue < 275)
			tempBaseCorrrosion = 1;
		else if (tempValue == 275) {
			tempBaseCorrrosion = 1;
		} else if (tempValue > 275 & tempValue < 325)
			tempBaseCorrrosion = 6.5 + (-0.02 * tempValue);
		else if (tempValue == 325)
			tempBaseCorrrosion = 0;
		else if (tempValue > 325 & tempValue < 350) {
			tempBaseCorrrosion = 0;
		} else if (tempValue == 350) {
			tempBaseCorrrosion = 0;
		}
		BaseCorrosionRate = tempBaseCorrrosion + "";
		goToFinalCorrosionRate();

	}

	/**
	 * Lowest table of the four; for 200 the rate is 4.461538 - 0.01538 * 200 = 1.385538, shown as
	 * "1.39", and from 275 upward every branch gives 0.
	 */
	private void goToAridDry() {
		double tempBaseCorrrosion = 0;
		if (tempValue == 10) {
			tempBaseCorrrosion = 0;
		} else if (tempValue > 10 & tempValue < 18) {
			tempBaseCorrrosion = 0;
		} else if (tempValue == 18)
			tempBaseCorrrosion = 0;
		else if (tempValue > 18 & tempValue < 43)
			tempBaseCorrrosion = -0.72 + 0.04 * tempValue;
		else if (tempValue == 43)
			tempBaseCorrrosion = 1;
		else if (tempValue > 43 & tempValue < 90) {
			tempBaseCorrrosion = 1;
		} else if (tempValue == 90)
			tempBaseCorrrosion = 1;
		else if (tempValue > 90 & tempValue < 160)
			tempBaseCorrrosion = -0.28571 + (0.014286 * tempValue);
		else if (tempValue == 160)
			tempBaseCorrrosion = 2;
		else if (tempValue > 160 & tempValue < 225)
			tempBaseCorrrosion = 4.461538 + (-0.01538 * tempValue);
		else if (tempValue == 225)
			tempBaseCorrrosion = 1;
		else if (tempValue > 225 & tempValue < 275)
			tempBaseCorrrosion = 5.5 + (-0.02 * tempValue);
		else if (tempValue == 275) {
			tempBaseCorrrosion = 0;
		} else if (tempValue > 275 & tempValue < 325)
			tempBaseCorrrosion = 0;
		else if (tempValue == 325)
			tempBaseCorrrosion = 0;
		else if (tempValue > 325 & tempValue < 350)
			tempBaseCorrrosion = 0;
		else if (tempValue == 350) {
			tempBaseCorrrosion = 0;
		}
		BaseCorrosionRate = tempBaseCorrrosion + "";
		goToFinalCorrosionRate();

	}

	/**
	 * Highest table of the four, peaking at 20 at 160; for 300 the rate is 37.5 - 0.1 * 300 = 7.5.
	 * Temperatures outside 10 to 350 give 0.
	 */
	private void goToSevere() {
		double tempBaseCorrrosion = 0;
		if (tempValue == 10) {
			tempBaseCorrrosion = 0;
		} else if (tempValue > 10 & tempValue < 18) {
			tempBaseCorrrosion = -3.75 + 0.375 * tempValue;
		} else if (tempValue == 18)
			tempBaseCorrrosion = 3;
		else if (tempValue > 18 & tempValue < 43) {
			tempBaseCorrrosion = -2.04 + 0.28 * tempValue;
		} else if (tempValue == 43)
			tempBaseCorrrosion = 10;
		else if (tempValue > 43 & tempValue < 90) {
			tempBaseCorrrosion = 10;
		} else if (tempValue == 90)
			tempBaseCorrrosion = 10;
		else if (tempValue > 90 & tempValue < 160)
			tempBaseCorrrosion = -2.85714 + (0.142857 * tempValue);
		else if (tempValue == 160)
			tempBaseCorrrosion = 20;
		else if (tempValue > 160 & tempValue < 225)
			tempBaseCorrrosion = 44.61538 + (-0.15385 * tempValue);
		else if (tempValue == 225)
			tempBaseCorrrosion = 10;
		else if (tempValue > 225 & tempValue < 275)
			tempBaseCorrrosion = 10;
		else if (tempValue == 275) {
			tempBaseCorrrosion = 10;
		} else if (tempValue > 275 & tempValue < 325)
			tempBaseCorrrosion = 37.5 + (-0.1 * tempValue);
		else if (tempValue == 325)
			tempBaseCorrrosion = 5;
		else if (tempValue > 325 & tempValue < 350) {
			tempBaseCorrrosion = 70 + (-0.2 * tempValue);
		} else if (tempValue == 350) {
			tempBaseCorrrosion = 0;
		}
		BaseCorrosionRate = tempBaseCorrrosion + "";
		goToFinalCorrosionRate();
	}

	/**
	 * Final rate = multiplier x base rate x Fins x Fcm x Fic. Any factor left at 0 by an unmatched
	 * selection, such as a spinner still on its first position, makes the final rate "0.00".
	 */
	private void goToFinalCorrosionRate() {
		int FlCorrosionRt = 0;
		double Fcm = 0, Fins = 0, Fic = 0;
		// Either answer being "Yes" gives 2. The value 1 needs at least one "No" and no "Yes".
		// With neither answered, the multiplier stays 0.
		if ((selectedDesign.equalsIgnoreCase("Yes") || selectedSoilWater.equalsIgnoreCase("Yes")))
			FlCorrosionRt = 2;
		else if ((selectedDesign.equalsIgnoreCase("No") || selectedSoilWater.equalsIgnoreCase("No")))
			FlCorrosionRt = 1;
		if (selectedComplexity.equalsIgnoreCase(COMPLEXITYArray[0]))
			Fcm = 0.75;
		else if (selectedComplexity.equalsIgnoreCase(COMPLEXITYArray[1]))
			Fcm = 1.0;
		else if (selectedComplexity.equalsIgnoreCase(COMPLEXITYArray[2]))
			Fcm = 1.25;

		if (selectedInsualtionCondition.equalsIgnoreCase(INSUALTIONCONDITIONArray[0]))
			Fic = 1.25;
		else if (selectedInsualtionCondition.equalsIgnoreCase(INSUALTIONCONDITIONArray[1]))
			Fic = 1.0;
		else if (selectedInsualtionCondition.equalsIgnoreCase(INSUALTIONCONDITIONArray[2]))
			Fic = 0.75;

		// Type entries 0 and 3 to 6 give 1.25, entry 1 gives 0.75 and entry 2 gives 1.0.
		if (selectedInsulationType.equalsIgnoreCase(INSUALTIONTYPEArray[0]))
			Fins = 1.25;
		else if (selectedInsulationType.equalsIgnoreCase(INSUALTIONTYPEArray[1]))
			Fins = 0.75;
		else if (selectedInsulationType.equalsIgnoreCase(INSUALTIONTYPEArray[2]))
			Fins = 1.0;
		else if (selectedInsulationType.equalsIgnoreCase(INSUALTIONTYPEArray[3]) || selectedInsulationType.equalsIgnoreCase(INSUALTIONTYPEArray[4])
				|| selectedInsulationType.equalsIgnoreCase(INSUALTIONTYPEArray[5]) || selectedInsulationType.equalsIgnoreCase(INSUALTIONTYPEArray[6]))
			Fins = 1.25;

		// Example: base 5.71433 with multiplier 2, Fins 1.0, Fcm 1.25 and Fic 0.75 gives 5.71433 x
		// 2 x 0.9375 = 10.71437, shown as "10.71".
		double tempFinalCorrosionRate = FlCorrosionRt * Double.parseDouble(BaseCorrosionRate) * Fins * Fcm * Fic;
		FinalCorrosionRate = String.format("%.2f", tempFinalCorrosionRate);
		// The base is rounded only after the final rate is computed, so the final rate uses the
		// unrounded base; swapping these lines would make it use the rounded text.
		BaseCorrosionRate = String.format("%.2f", Double.parseDouble(BaseCorrosionRate));
	}

}
