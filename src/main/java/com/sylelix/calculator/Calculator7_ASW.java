/*
 * Activity screen that estimates a base and an adjusted corrosion rate from a selected material,
 * an operating temperature, H2S, NH3 or NH4HS concentrations, stream velocity and H2S partial
 * pressure. onCreate reads the DamageLibraryResult and home defaults from the intent, binds the
 * views, and restores the values last stored for this calculator ID. It then fills temperature and
 * material from the home defaults where they are still blank. Pressing calculate runs
 * calculateOutput, which validates input, estimates NH4HS in fillout when only H2S and NH3 are
 * given, picks table bands in veloc and interpolates in calculateBaseCorrelation; saveData then
 * stores the raw inputs as JSON. The band fields X, Y and their bounds are state shared between
 * veloc, which writes them, and calculateBaseCorrelation, which reads them, so veloc must run
 * first.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylelix.R;
import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.Cal7_ASW;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator7_ASW extends Calculator implements View.OnClickListener,
		UIMethods {

	ImageView imghelp_moc, img_reset, img_back, imghelp_temp,
			imghelp_h2s, imghelp_nh3, imghelp_nh4hs, imghelp_velocity,
			imghelp_pressure, img_mainhelp;
	Button btn_Label_BaseCorrision, btn_Output_BaseCorrision,
			btn_Label_AdjustCorrision, btn_Output_AdjustCorrision;
	Spinner spMoc;
	DBConfiguration dbConfiguration;
	EditText etOperatingTemp, etH2S, etNH3, etNH4HS, etStreamVelocity,
			etH2SPartialPressure;
	Util util;
	FontUtils fontUtils;

	TextView txt_title, txt_581Calculator, txt_Reset, txt_moc, txt_temp,
			txt_H2sConcentration, txt_Nh3Concentration, txt_Nh4hsConcentration,
			txt_StreamVelocity, txt_H2sPartialPressure, txt_circle_moc,
			txt_circle_temp, txt_circle_H2sConcentration,
			txt_circle_Nh3Concentration, txt_circle_Nh4hsConcentration,
			txt_circle_StreamVelocity, txt_circle_H2sPartialPressure;

	RelativeLayout rl_base, rl_mainlayout;
	ImageView calculate;
	/**
	 * Null means the matching field was empty; calculateOutput picks its path from which of these
	 * and NH4HSvalue are null.
	 */
	Double H2Svalue, NH3value;
	/**
	 * The 0.0 start value is replaced by null at the start of every calculateOutput run, so it
	 * never reaches a calculation.
	 */
	Double NH4HSvalue = 0.0;
	String selected_moc;
	String[] MOC;
	DamageLibraryResult damagelibrary;
	String TAG = Calculator7_ASW.class.getName();
	/**
	 * Stay 0.0 when their fields are empty, so an empty velocity falls into the first velocity
	 * band and an empty pressure drives the adjusted rate down to its floor of 0.
	 */
	Double vel = 0.0, H2SPP = 0.0;
	/**
	 * Column band index (1 to 5) into corrosionRates, with the velocity bounds and width of that
	 * band; written by veloc.
	 */
	int X = 0, XHigh = 0, XLow = 0, XDif = 0;
	/**
	 * Row band index (1 to 4) into corrosionRates, with the NH4HS bounds and width of that band;
	 * written by veloc.
	 */
	int Y = 0, YHigh = 0, YLow = 0, YDif = 0;
	ScrollView mainscroll;
	String oPtTemp, home_temp;

	// Corrosion rate table: rows by NH4HS band, columns by stream velocity band
	final double corrosionRates[][] = { { 3, 4, 5, 8, 11, 11.000001, },
			{ 6, 9, 12, 15, 18, 18.000001, },
			{ 20, 27, 35, 43, 50, 50.000001, },
			{ 45, 70, 100, 150, 200, 200.000001, },
			{ 45, 70, 100, 150, 200, 200.000001, } };

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the main help popup is recorded; it is closed here and reopened by onCreate after
		// the activity is recreated.
		if (util.isPopUpVisible()) {
			if (util.getPopupWebviewURL().equalsIgnoreCase(
					CalculatorHelpURL.CAL7_ASW_MAINHELP)) {
				outState.putBoolean("help_visible", util.isPopUpVisible());
				util.closePopUp();
			}
		}
		
		// Only the visibility of the outputs is saved, not their text; onCreate recomputes them
		// from the restored fields.
		outState.putBoolean("output1_visible",
				(btn_Output_BaseCorrision.getVisibility() == View.VISIBLE));
				
		outState.putBoolean("output2_visible",
				(btn_Output_AdjustCorrision.getVisibility() == View.VISIBLE));

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Moves focus to the main layout rather than leaving it on an input field when the screen
		// comes back.
		rl_mainlayout.requestFocus();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal7_asw);

		// The intent must carry the DAMAGE extra: initializeUI reads its calculator ID for the
		// title, and the temperature range, retainValues and saveData all depend on it.
		damagelibrary = (DamageLibraryResult) getIntent().getExtras()
				.getSerializable("DAMAGE");
		home_temp = getIntent().getExtras().getString(
				"SELECTED_HOME_TEMPERATURE");
		selected_moc = getIntent().getExtras()
				.getString("SELECTED_HOME_MOC");

		// Order matters: initializeUI creates util and dbConfiguration, which prePopulateValues
		// and retainValues use, and the spinner must have its entries before retainValues selects
		// a position.
		initializeUI();
		prePopulateValues();

		try {
			retainValues();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Restored values win; the home temperature is only used when nothing was restored into
		// the field.
		if (etOperatingTemp.getText().toString().equalsIgnoreCase("")) {
			Log.e(TAG, home_temp);
			etOperatingTemp.setText(home_temp);
		}
		
		// Position 0 is treated as no selection, so MOC entry i sits at spinner position i + 1.
		if (spMoc.getSelectedItemPosition() <= 0) {
			
			for (int i = 0; i < MOC.length; i++) {
							
				// Spaces are stripped from the array entry only and case is ignored, so an entry
				// "A b" matches a home value "ab" but not "a b".
				String temp = MOC[i].replace(" ", "");
				
				if (temp.equalsIgnoreCase(selected_moc)) {
					spMoc.setSelection(i+1);
					break;
				}
			}
		}

		if (savedInstanceState != null) {
			boolean isMainHelpWebviewDisplayed = savedInstanceState
					.getBoolean("help_visible", false);
			if (isMainHelpWebviewDisplayed) {
				// Posted to run 100 ms later, after onCreate has returned.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						util.showHelpDialog(img_mainhelp, spMoc,
								CalculatorHelpURL.CAL7_ASW_MAINHELP, true,
								getApplicationContext());
					}
				}, 100);
			}

			boolean isBaseValueVisible = savedInstanceState.getBoolean(
					"output1_visible", false);
			boolean isAdjustValueVisible = savedInstanceState.getBoolean(
					"output2_visible", false);
			// Recalculates from the restored field values instead of restoring the output text.
			if (isBaseValueVisible || isAdjustValueVisible) {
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
			util.showHelpDialog(img_mainhelp, spMoc,
					CalculatorHelpURL.CAL7_ASW_MAINHELP, true,
					getApplicationContext());
			break;
		case R.id.imghelp_moc:
			util.showHelpDialog(imghelp_moc, spMoc,
					CalculatorHelpURL.CAL7_ASW_HELP_MOC, false,
					getApplicationContext());
			break;
		case R.id.imghelp_temp:
			util.showHelpDialog(imghelp_temp, etOperatingTemp,
					CalculatorHelpURL.CAL7_ASW_HELP_TEMP, false,
					getApplicationContext());
			break;
		case R.id.calculate:
			// The inputs are saved even when calculateOutput rejects them; for an out-of-range
			// temperature the field has already been cleared, so an empty temperature is stored.
			calculateOutput();
			saveData();
			break;
		case R.id.imghelp_velocity:
			util.showHelpDialog(imghelp_velocity, etStreamVelocity,
					CalculatorHelpURL.CAL7_ASW_HELP_VELOCITY, false,
					getApplicationContext());
			break;
		case R.id.imghelp_h2s_concentration:
			util.showHelpDialog(imghelp_h2s, etH2S,
					CalculatorHelpURL.CAL7_ASW_HELP_H2S, false,
					getApplicationContext());
			break;
		case R.id.imghelp_nh3_concentration:
			util.showHelpDialog(imghelp_nh3, etNH3,
					CalculatorHelpURL.CAL7_ASW_HELP_NH3, false,
					getApplicationContext());
			break;
		case R.id.imghelp_nh4hs_concentration:
			util.showHelpDialog(imghelp_nh4hs, etNH4HS,
					CalculatorHelpURL.CAL7_ASW_HELP_NH4HS, false,
					getApplicationContext());
			break;
		case R.id.imghelp_h2s_partial_pressure:
			util.showHelpDialog(imghelp_pressure, etH2SPartialPressure,
					CalculatorHelpURL.CAL7_ASW_HELP_PRESSURE, false,
					getApplicationContext());
			break;
		case R.id.img_reset:
			// Clears both the screen and the stored record, so the next launch starts with only
			// the home temperature and material filled in.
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

		mainscroll = (ScrollView) findViewById(R.id.mainscroll);
		rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
		rl_base = (RelativeLayout) findViewById(R.id.rl_base);
		spMoc = (Spinner) findViewById(R.id.sp_moc);
		etOperatingTemp = (EditText) findViewById(R.id.et_operatingtemp);
		etH2S = (EditText) findViewById(R.id.et_H2S);
		etNH3 = (EditText) findViewById(R.id.et_NH3);
		etNH4HS = (EditText) findViewById(R.id.et_NH4HS);
		etStreamVelocity = (EditText) findViewById(R.id.et_streamvelocity);
		etH2SPartialPressure = (EditText) findViewById(R.id.et_H2Spartialpressure);
		calculate = (ImageView) findViewById(R.id.calculate);
		calculate.setOnClickListener(this);
		img_reset = (ImageView) findViewById(R.id.img_reset);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);
		btn_Label_BaseCorrision = (Button) findViewById(R.id.btn_label_base_corrosion);
		btn_Output_BaseCorrision = (Button) findViewById(R.id.btn_output_base_corrosion);
		btn_Label_AdjustCorrision = (Button) findViewById(R.id.btn_label_adjust_corrosion);
		btn_Output_AdjustCorrision = (Button) findViewById(R.id.btn_output_adjust_corrosion);

		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_Reset = (TextView) findViewById(R.id.txt_reset);
		txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
		txt_moc = (TextView) findViewById(R.id.txt_moc);
		txt_temp = (TextView) findViewById(R.id.txt_temp);
		txt_H2sConcentration = (TextView) findViewById(R.id.txt_h2sconcentration);
		txt_Nh3Concentration = (TextView) findViewById(R.id.txt_nh3concentration);
		txt_Nh4hsConcentration = (TextView) findViewById(R.id.txt_nh4hsconcentration);
		txt_StreamVelocity = (TextView) findViewById(R.id.txt_velocity);
		txt_H2sPartialPressure = (TextView) findViewById(R.id.txt_h2s_partial_pressure);

		txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
		txt_circle_temp = (TextView) findViewById(R.id.txt_circle_temp);
		txt_circle_H2sConcentration = (TextView) findViewById(R.id.txt_circle_h2s_concentration);
		txt_circle_Nh3Concentration = (TextView) findViewById(R.id.txt_circle_nh3_concentration);
		txt_circle_Nh4hsConcentration = (TextView) findViewById(R.id.txt_circle_nh4hs_concentration);
		txt_circle_StreamVelocity = (TextView) findViewById(R.id.txt_circle_velocity);
		txt_circle_H2sPartialPressure = (TextView) findViewById(R.id.txt_circle_h2s_partial_pressure);

		img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
		imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
		imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);
		imghelp_h2s = (ImageView) findViewById(R.id.imghelp_h2s_concentration);
		imghelp_nh3 = (ImageView) findViewById(R.id.imghelp_nh3_concentration);
		imghelp_nh4hs = (ImageView) findViewById(R.id.imghelp_nh4hs_concentration);
		imghelp_velocity = (ImageView) findViewById(R.id.imghelp_velocity);
		imghelp_pressure = (ImageView) findViewById(R.id.imghelp_h2s_partial_pressure);

		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_temp.setOnClickListener(this);
		imghelp_h2s.setOnClickListener(this);
		imghelp_nh3.setOnClickListener(this);
		imghelp_nh4hs.setOnClickListener(this);
		imghelp_velocity.setOnClickListener(this);
		imghelp_pressure.setOnClickListener(this);

		// The title is looked up by calculator ID; when none is found the title from the layout
		// stays.
		String calTitle = dbConfiguration
				.getCalculatorTitle(damagelibrary.getCalculatorID());
		if (calTitle != null) {
			txt_title.setText(calTitle);
		} else {
			Log.e(TAG, "calculator title should be null");
		}
		setFont();
	}

	private void setFont() {
		fontUtils.setFont(txt_581Calculator, 102);
		fontUtils.setFont(txt_title, 103);
		fontUtils.setFont(txt_Reset, 103);
		fontUtils.setFont(txt_moc, 103);
		fontUtils.setFont(txt_temp, 103);
		fontUtils.setFont(txt_H2sConcentration, 103);
		fontUtils.setFont(txt_Nh3Concentration, 103);
		fontUtils
				.setFont(txt_Nh4hsConcentration, 103);
		fontUtils.setFont(txt_StreamVelocity, 103);
		fontUtils
				.setFont(txt_H2sPartialPressure, 103);

		fontUtils.setFont(txt_circle_moc, 104);
		fontUtils.setFont(txt_circle_temp, 104);
		fontUtils.setFont(txt_circle_H2sConcentration,
				104);
		fontUtils.setFont(txt_circle_Nh3Concentration,
				104);
		fontUtils.setFont(txt_circle_Nh4hsConcentration,
				104);
		fontUtils.setFont(txt_circle_StreamVelocity,
				104);
		fontUtils.setFont(txt_circle_H2sPartialPressure,
				104);

		etOperatingTemp = (EditText) findViewById(R.id.et_operatingtemp);
		etH2S = (EditText) findViewById(R.id.et_H2S);
		etNH3 = (EditText) findViewById(R.id.et_NH3);
		etNH4HS = (EditText) findViewById(R.id.et_NH4HS);
		etStreamVelocity = (EditText) findViewById(R.id.et_streamvelocity);
		etH2SPartialPressure = (EditText) findViewById(R.id.et_H2Spartialpressure);

		fontUtils.setFont(etOperatingTemp, 103);
		fontUtils.setFont(etH2S, 103);
		fontUtils.setFont(etNH3, 103);
		fontUtils.setFont(etNH4HS, 103);
		fontUtils.setFont(etStreamVelocity, 103);
		fontUtils.setFont(etH2SPartialPressure, 103);

		fontUtils.setFont(btn_Label_BaseCorrision,
				103);
		fontUtils.setFont(btn_Label_AdjustCorrision,
				103);
		fontUtils.setFont(btn_Output_BaseCorrision,
				103);
		fontUtils.setFont(btn_Output_AdjustCorrision,
				103);

	}

	@Override
	public void prePopulateValues() {

		// MOC is kept as a field because onCreate matches the home material against it after this
		// call.
		MOC = this.getResources().getStringArray(R.array.MOC_ASW);
		spMoc = util.setAdapterValues(this, spMoc, MOC,
				"Material of Construction");
	}

	private void resetDatabase() {
		// Every field empty; on the next launch retainValues cannot parse the empty material
		// position, so nothing is restored from this record.
		Cal7_ASW cal7_asw = new Cal7_ASW("", "", "", "", "", "", "");
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal7_asw);
			dbConfiguration.updateDefaultValues(
					damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resetViews() {
		spMoc.setSelection(0);
		etOperatingTemp.setText("");
		etH2S.setText("");
		etNH3.setText("");
		etNH4HS.setText("");
		etStreamVelocity.setText("");
		etH2SPartialPressure.setText("");

		// Outputs are hidden, not cleared, so onSaveInstanceState records them as not visible.
		btn_Output_BaseCorrision.setVisibility(View.INVISIBLE);
		btn_Output_AdjustCorrision.setVisibility(View.INVISIBLE);
	}

	@Override
	public void retainValues() {
		try {
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary
					.getCalculatorID());
			Log.d("database json", "" + jsonObject);
			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal7_ASW cal7_asw = gson.fromJson(jsonObject.toString(),
						Cal7_ASW.class);
				if (cal7_asw != null) {
					// The stored material is a spinner position, not a name. An empty value, as
					// written by resetDatabase, makes parseInt throw NumberFormatException, which
					// this catch does not list; onCreate's surrounding catch absorbs it, and
					// because this line runs first none of the text fields are restored.
					spMoc.setSelection(Integer.parseInt(cal7_asw.getmMoc()));
					etNH4HS.setText(cal7_asw.getmNH4HS());
					etH2S.setText(cal7_asw.getmH2S());
					etNH3.setText(cal7_asw.getmNH3());
					etH2SPartialPressure.setText(cal7_asw.getmPressure());
					etOperatingTemp.setText(cal7_asw.getmTemp());
					etStreamVelocity.setText(cal7_asw.getmVelocity());
				}
			}
		} catch (SQLException | NullPointerException | JSONException e) {
			Log.e(TAG, "" + e);
		}
	}

	@Override
	public void saveData() {
		// Stores the spinner position rather than the material name, followed by the raw text of
		// the temperature, H2S, NH3, NH4HS, velocity and partial-pressure fields, valid or not.
		Cal7_ASW cal7_asw = new Cal7_ASW(
				String.valueOf(spMoc.getSelectedItemPosition()),
				etOperatingTemp.getText().toString(), etH2S.getText()
						.toString(), etNH3.getText().toString(), etNH4HS
						.getText().toString(),
				etStreamVelocity.getText().toString(), etH2SPartialPressure
						.getText().toString());
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal7_asw);
			dbConfiguration.updateDefaultValues(
					damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "save data error");
		}
	}

	@Override
	public void calculateOutput() {
		// An empty temperature stays 0 and must still fall inside the library's temperature range
		// to pass.
		int OperatintgTempInt = 0;
		// Band state and parsed values are reset on every run so nothing carries over from an
		// earlier calculation.
		Y = 0;
		YHigh = 0;
		YLow = 0;
		YDif = 0;
		X = 0;
		XHigh = 0;
		XLow = 0;
		XDif = 0;
		H2Svalue = null;
		NH3value = null;
		NH4HSvalue = null;
		vel = 0.0;
		H2SPP = 0.0;
		try {
			if (!util.isEmptycheck(etOperatingTemp.getText().toString())) {
				// Parsed as an integer, so a decimal temperature such as 350.5 throws and is
				// reported as an invalid number.
				OperatintgTempInt = Integer.parseInt(etOperatingTemp.getText()
						.toString().trim());
			}

			if (!util.isEmptycheck(etH2S.getText().toString()))
				H2Svalue = Double.parseDouble(etH2S.getText().toString().trim());

			if (!util.isEmptycheck(etNH3.getText().toString()))
				NH3value = Double.parseDouble(etNH3.getText().toString().trim());

			if (!util.isEmptycheck(etNH4HS.getText().toString()))
				NH4HSvalue = Double
						.parseDouble(etNH4HS.getText().toString().trim());

			if (!util.isEmptycheck(etStreamVelocity.getText().toString()))
				vel = Double.parseDouble(etStreamVelocity.getText().toString()
						.trim());

			if (!util.isEmptycheck(etH2SPartialPressure.getText().toString()))
				H2SPP = Double.parseDouble(etH2SPartialPressure.getText()
						.toString().trim());
		} catch (NumberFormatException e) {
			// Any unparseable field hides both outputs and stops before the temperature range is
			// checked.
			btn_Output_BaseCorrision.setVisibility(View.INVISIBLE);
			btn_Output_AdjustCorrision.setVisibility(View.INVISIBLE);
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
					getString(R.string.error_enter_valid_number));
			return;
		}

		final int minTemp = damagelibrary.getFromOperatingTemperature();
		final int maxTemp = damagelibrary.getToOperatingTemperature();

		// Both bounds are inclusive.
		if (OperatintgTempInt >= minTemp
				&& OperatintgTempInt <= maxTemp) {
			// A present NH4HS is used directly and H2S and NH3 then play no part in the result;
			// without NH4HS both H2S and NH3 are required.
			if ((H2Svalue != null && NH3value != null)
					|| (NH4HSvalue != null)) {
				if (H2Svalue != null && NH3value != null
						&& NH4HSvalue == null) {
					// fillout writes its estimate into the NH4HS field, so saveData stores it and
					// later runs take the NH4HS path with that value even if H2S or NH3 are
					// changed.
					fillout();
					veloc();
					calculateBaseCorrelation();
				}
				if (H2Svalue != null && NH3value != null
						&& NH4HSvalue != null) {
					veloc();
					calculateBaseCorrelation();
				}
				if (H2Svalue == null && NH3value == null
						&& NH4HSvalue == null) {
					Util.displayAlertDialog(this,
							getString(R.string.trinity_bridge),
							" If NH4HS is not known, H2S and NH3 need to be input. ");
				}
				if (H2Svalue == null && NH3value != null
						&& NH4HSvalue == null) {
					Util.displayAlertDialog(this,
							getString(R.string.trinity_bridge),
							" H2S and NH3 or NH4HS needs to be populated to calculate corrosion rate.");
				}
				if (H2Svalue != null && NH3value == null
						&& NH4HSvalue == null) {
					Util.displayAlertDialog(
							this,
							getString(R.string.trinity_bridge),
							" \"H2S and NH3 or NH4HS needs to be populated to calculate corrosion rate.");
				}
				if (H2Svalue == null && NH3value != null
						&& NH4HSvalue != null) {
					veloc();
					calculateBaseCorrelation();
				}
				if (H2Svalue != null && NH3value == null
						&& NH4HSvalue != null) {
					veloc();
					calculateBaseCorrelation();
				}
				if (H2Svalue == null && NH3value == null
						&& NH4HSvalue != null) {
					veloc();
					calculateBaseCorrelation();
				}
			} else {
				btn_Output_BaseCorrision.setVisibility(View.INVISIBLE);
				btn_Output_AdjustCorrision.setVisibility(View.INVISIBLE);
				Util.displayAlertDialog(
						this,
						getString(R.string.trinity_bridge),
						" Either H2S and NH3 need to be filled or NH4HS needs to be filled ");
			}

		} else {
			// The out-of-range temperature is cleared before saveData runs, so the stored
			// temperature is empty too.
			etOperatingTemp.setText("");
			btn_Output_BaseCorrision.setVisibility(View.INVISIBLE);
			btn_Output_AdjustCorrision.setVisibility(View.INVISIBLE);
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
					"Temperature value should be within " + minTemp + " and "
							+ maxTemp + " deg F");
		}
	}

	// Bilinear interpolation in the rate table, then adjustment for H2S partial pressure
	private void calculateBaseCorrelation() {
		// Bcor is the interpolated base rate rounded to two decimals; Acor is Bcor scaled by H2S
		// partial pressure.
		double Bcor;
		double Acor;
		double mFormulaBase, mFormula, mFormula1, mFormula2, mFormula3, mFormula4;
		double mFormula11, mFormula12, mFormula21, mFormula22, mFormula31, mFormula32, mFormula41, mFormula42;
		try {
			// Area of the grid cell. Each corner rate is weighted by the area of the opposite
			// sub-rectangle, so row Y-1 pairs with YLow, row Y with YHigh, column X-1 with XLow
			// and column X with XHigh. Example: velocity 12 and NH4HS 3 give a cell of 5 x 3 = 15
			// and (3*2*3 + 2*2*4 + 3*1*6 + 2*1*9) / 15 = 70 / 15, about 4.67.
			mFormulaBase = XDif * YDif;

			// For values outside the chosen band's bounds, such as velocity under 10 or NH4HS
			// under 2, some of these differences are negative and the result is a linear
			// extrapolation.
			mFormula11 = XHigh - vel;
			mFormula12 = YHigh - NH4HSvalue;
			mFormula1 = ((mFormula11 * mFormula12) / mFormulaBase)
					* corrosionRates[Y - 1][X - 1];

			mFormula21 = vel - XLow;
			mFormula22 = YHigh - NH4HSvalue;
			mFormula2 = ((mFormula21 * mFormula22) / mFormulaBase)
					* corrosionRates[Y - 1][X];

			mFormula31 = XHigh - vel;
			mFormula32 = NH4HSvalue - YLow;
			mFormula3 = ((mFormula31 * mFormula32) / mFormulaBase)
					* corrosionRates[Y][X - 1];

			mFormula41 = vel - XLow;
			mFormula42 = NH4HSvalue - YLow;
			mFormula4 = ((mFormula41 * mFormula42) / mFormulaBase)
					* corrosionRates[Y][X];

			mFormula = mFormula1 + mFormula2 + mFormula3 + mFormula4;

			Bcor = mFormula;
			Acor = 0.0;

			// Only Bcor is rounded, and before Acor is derived from it; Acor is shown at full
			// double precision.
			Bcor = Math.round(Bcor * 100.0) / 100.0;

			// Linear in partial pressure. The base rate is kept at 50, rises by Bcor/40 per unit
			// above it and falls by Bcor/25 per unit below it. With Bcor 4.67, pressure 90 gives
			// 9.34 and pressure 25 gives 0.
			if (H2SPP >= 50.0) {
				Acor = Bcor / 40.0 * (H2SPP - 50.0) + Bcor;
			} else if (H2SPP < 50) {
				Acor = Bcor / 25.0 * (H2SPP - 50.0) + Bcor;
			}

			// Pressures under 25, including an empty field read as 0, give a negative value here,
			// so only the adjusted rate is floored at 0.
			Acor = Math.max(0.0, Acor);

			btn_Output_BaseCorrision.setVisibility(View.VISIBLE);
			btn_Output_AdjustCorrision.setVisibility(View.VISIBLE);
			btn_Output_BaseCorrision.setText(String.valueOf(Bcor));
			btn_Output_AdjustCorrision.setText(String.valueOf(Acor));

			// Scrolls so the result rows are in view.
			Util.scrollToLast(mainscroll, rl_base);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Chooses the row band from NH4HSvalue and the column band from vel, each band covering one
	 * cell between neighbouring grid points. Rows map to NH4HS 2, 5, 10, 15 and 18, and columns to
	 * velocity 10 through 35 in steps of 5. NH4HSvalue must be non-null here because it is unboxed
	 * in the comparisons. Example: NH4HS 12 and velocity 22 give Y 3 (10 to 15) and X 3 (20 to
	 * 25).
	 */
	private void veloc() {

		// Everything below 5 uses the 2 to 5 band, so values under 2 are extrapolated.
		if (NH4HSvalue < 5) {
			Y = 1;
			YHigh = 5;
			YLow = 2;
			YDif = 3;
		} else if (NH4HSvalue >= 5 && NH4HSvalue < 10) {
			Y = 2;
			YHigh = 10;
			YLow = 5;
			YDif = 5;
		} else if (NH4HSvalue >= 10 && NH4HSvalue < 15) {
			Y = 3;
			YHigh = 15;
			YLow = 10;
			YDif = 5;
		} else if (NH4HSvalue >= 15) {
			Y = 4;
			YHigh = 18;
			YLow = 15;
			YDif = 3;
		}

		if (vel < 15.0) {
			X = 1;
			XHigh = 15;
			XLow = 10;
			XDif = 5;
		} else if (vel >= 15.0 && vel < 20.0) {
			X = 2;
			XHigh = 20;
			XLow = 15;
			XDif = 5;
		} else if (vel >= 20.0 && vel < 25.0) {
			X = 3;
			XHigh = 25;
			XLow = 20;
			XDif = 5;
		} else if (vel >= 25.0 && vel < 30.0) {
			X = 4;
			XHigh = 30;
			XLow = 25;
			XDif = 5;
		} else if (vel >= 30.0) {
			X = 5;
			XHigh = 35;
			XLow = 30;
			XDif = 5;
		}

	}

	// Estimates NH4HS from H2S and NH3 when NH4HS is not given
	private void fillout() {

		// NH4HS forms from equal moles of NH3 (17) and H2S (34), so the one in short supply by
		// weight sets it: 3 x NH3 or 1.5 x H2S (equal when H2S is 2 x NH3). H2S 2 with NH3 0.5
		// gives 2 >= 1, so NH4HS is 1.5. H2S 2 with NH3 3 gives 2 < 6, so NH4HS is 3.
		if (H2Svalue >= NH3value * 2) {
			NH4HSvalue = 3 * NH3value;
			Log.d("fillout NH4HSvalue ", "" + NH4HSvalue);
			// The estimate also appears in the NH4HS field.
			etNH4HS.setText(String.valueOf(NH4HSvalue));
		}

		// Mirrors the test above, so for ordinary numbers just one of the two estimates is
		// applied.
		if (H2Svalue < NH3value * 2) {
			NH4HSvalue = 1.5 * H2Svalue;
			Log.d("fillout NH4HSvalue ", "" + NH4HSvalue);
			etNH4HS.setText(String.valueOf(NH4HSvalue));
		}
	}

}
