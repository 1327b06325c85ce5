/*
 * Runs a corrosion-rate calculator screen. It reads material, amine type, amine concentration,
 * temperature, velocity, Hsas and acid gas inputs, and shows a base and a final corrosion rate on
 * two buttons. onCreate builds the views and fills the spinners, then restores the last saved
 * inputs from the database as JSON and falls back to the temperature and material passed in the
 * intent. Pressing calculate runs calculateOutput and then saveData stores the inputs.
 * calculateOutput sends the first four materials through case selection (goToMConc or
 * goToOTHERTWO), band selection (Calculate1 or Calculate2) and interpolation in goToRate, and
 * sends the fifth through goToAusteniticSS. These steps share data only through instance fields,
 * so the parsed inputs, band indices and bounds must be set before goToRate reads them.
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
import com.sylelix.domainobject.Cal45_Amine_Corrosion;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every clickable view registers this activity as its listener, so all button handling goes
 * through onClick, switched on the view ID.
 */
public class Calculator45_Amine_Corrosion extends Calculator implements View.OnClickListener, UIMethods {

	String TAG = Calculator45_Amine_Corrosion.class.getName();

	/**
	 * One-based indices chosen on each run: X is the temperature band (1–6), Y the Hsas band (1–3)
	 * and Z the rate case (1–32). goToRate decrements them in place, so after a run they hold the
	 * zero-based values it used.
	 */
	int X, Y, Z;
	/**
	 * Bounds of the current bands. XLow/XHigh and YLow/YHigh bracket temperature and Hsas, and
	 * XDif and YDif are their widths for goToRate. XMin/XMax are the acid-gas interval and
	 * YMin/YMax the rate range used by GoToCorrode.
	 */
	double XHigh, YHigh, XDif, YDif, XMax, XLow, YMin, YMax, XMin, YLow,
			outputBaseCorrosion, outputFinalCorrosion;

	// corrosion rate lookup, indexed [Hsas][temperature][case]
	double[][][] rateTable = new double[4][7][32];
	/**
	 * Source for rateTable: 128 rows, copied so that row z*4+y gives rateTable[y][x][z]. Each
	 * group of four rows is one case, each row one Hsas level, and each of the first seven columns
	 * one temperature. By the band bounds in Calculate1, those columns sit at 190, 200, 220, 240,
	 * 260, 270 and 280 deg F. Column 6 equals column 5 or exceeds it by 0.000001, and the third
	 * and fourth rows of every group match, so rates stay level above 270 deg F and above Hsas 4.
	 */
	double[][] datas = {
			{ 1.0, 1.0, 3.0, 5.0, 10.0, 15.0, 15.000001 },
			{ 2.0, 2.0, 6.0, 15.0, 20.0, 30.0, 30.000001 },
			{ 5.0, 5.0, 15.0, 30.0, 40.0, 60.0, 60.000001 },
			{ 5.0, 5.0, 15.0, 30.0, 40.0, 60.0, 60.000001 },
			{ 1.0, 2.0, 5.0, 10.0, 15.0, 20.0, 20.000001 },
			{ 2.0, 4.0, 10.0, 20.0, 30.0, 40.0, 40.000001 },
			{ 5.0, 8.0, 20.0, 40.0, 60.0, 120.0, 120.000001 },
			{ 5.0, 8.0, 20.0, 40.0, 60.0, 120.0, 120.000001 },
			{ 2.0, 3.0, 7.0, 10.0, 20.0, 25.0, 25.000001 },
			{ 4.0, 6.0, 15.0, 20.0, 40.0, 50.0, 50.000001 },
			{ 8.0, 15.0, 30.0, 40.0, 80.0, 100.0, 100.000001 },
			{ 8.0, 15.0, 30.0, 40.0, 80.0, 100.0, 100.000001 },
			{ 2.0, 4.0, 7.0, 15.0, 25.0, 30.0, 30.000001 },
			{ 4.0, 8.0, 15.0, 30.0, 50.0, 100.0, 100.000001 },
			{ 8.0, 15.0, 35.0, 60.0, 100.0, 150.0, 150.000001 },
			{ 8.0, 15.0, 35.0, 60.0, 100.0, 150.0, 150.000001 },
			{ 3.0, 5.0, 10.0, 15.0, 35.0, 45.0, 45.000001 },
			{ 6.0, 10.0, 20.0, 45.0, 70.0, 90.0, 90.000001 },
			{ 10.0, 20.0, 40.0, 90.0, 120.0, 150.0, 150.000001 },
			{ 10.0, 20.0, 40.0, 90.0, 120.0, 150.0, 150.000001 },
			{ 3.0, 7.0, 10.0, 25.0, 40.0, 50.0, 50.000001 },
			{ 6.0, 15.0, 20.0, 50.0, 80.0, 100.0, 100.000001 },
			{ 10.0, 30.0, 45.0, 100.0, 140.0, 160.0, 160.000001 },
			{ 10.0, 30.0, 45.0, 100.0, 140.0, 160.0, 160.000001 },
			{ 4.0, 9.0, 15.0, 30.0, 50.0, 60.0, 60.000001 },
			{ 8.0, 20.0, 30.0, 60.0, 90.0, 100.0, 100.000001 },
			{ 15.0, 40.0, 60.0, 100.0, 140.0, 160.0, 160.000001 },
			{ 15.0, 40.0, 60.0, 100.0, 140.0, 160.0, 160.000001 },
			{ 5.0, 10.0, 20.0, 40.0, 60.0, 70.0, 70.000001 },
			{ 10.0, 20.0, 40.0, 70.0, 100.0, 120.0, 120.000001 },
			{ 20.0, 40.0, 60.0, 100.0, 150.0, 170.0, 170.000001 },
			{ 20.0, 40.0, 60.0, 100.0, 150.0, 170.0, 170.000001 },
			{ 3.0, 3.0, 10.0, 15.0, 25.0, 40.0, 40.000001 },
			{ 6.0, 6.0, 20.0, 40.0, 45.0, 80.0, 80.000001 },
			{ 10.0, 15.0, 40.0, 60.0, 90.0, 120.0, 120.000001 },
			{ 10.0, 15.0, 40.0, 60.0, 90.0, 120.0, 120.000001 },
			{ 3.0, 6.0, 15.0, 30.0, 45.0, 60.0, 60.000001 },
			{ 6.0, 12.0, 30.0, 60.0, 90.0, 80.0, 80.000001 },
			{ 15.0, 25.0, 60.0, 80.0, 120.0, 150.0, 150.000001 },
			{ 15.0, 25.0, 60.0, 80.0, 120.0, 150.0, 150.000001 },
			{ 6.0, 9.0, 20.0, 30.0, 60.0, 75.0, 75.000001 },
			{ 10.0, 20.0, 40.0, 50.0, 80.0, 100.0, 100.000001 },
			{ 25.0, 45.0, 60.0, 80.0, 120.0, 150.0, 150.000001 },
			{ 25.0, 45.0, 60.0, 80.0, 120.0, 150.0, 150.000001 },
			{ 6.0, 10.0, 20.0, 40.0, 70.0, 80.0, 80.0, 64.0 },
			{ 10.0, 25.0, 45.0, 60.0, 100.0, 150.0, 150.000001 },
			{ 25.0, 40.0, 70.0, 100.0, 140.0, 180.0, 180.000001 },
			{ 25.0, 40.0, 70.0, 100.0, 140.0, 180.0, 180.000001 },
			{ 9.0, 15.0, 30.0, 45.0, 70.0, 100.0, 100.000001 },
			{ 15.0, 30.0, 60.0, 90.0, 130.0, 150.0, 150.000001 },
			{ 30.0, 40.0, 80.0, 120.0, 150.0, 180.0, 180.000001 },
			{ 30.0, 40.0, 80.0, 120.0, 150.0, 180.0, 180.000001 },
			{ 9.0, 20.0, 30.0, 75.0, 100.0, 120.0, 120.000001 },
			{ 20.0, 45.0, 60.0, 100.0, 140.0, 150.0, 150.000001 },
			{ 30.0, 60.0, 90.0, 150.0, 180.0, 200.0, 200.000001 },
			{ 30.0, 60.0, 90.0, 150.0, 180.0, 200.0, 200.000001 },
			{ 10.0, 30.0, 40.0, 100.0, 120.0, 150.0, 150.000001 },
			{ 15.0, 40.0, 60.0, 100.0, 140.0, 150.0, 150.000001 },
			{ 35.0, 80.0, 100.0, 150.0, 180.0, 200.0, 200.000001 },
			{ 35.0, 80.0, 100.0, 150.0, 180.0, 200.0, 200.000001 },
			{ 15.0, 30.0, 60.0, 100.0, 120.0, 150.0, 150.000001 },
			{ 30.0, 60.0, 80.0, 120.0, 150.0, 150.0, 150.000001 },
			{ 45.0, 80.0, 100.0, 150.0, 180.0, 220.0, 220.000001 },
			{ 45.0, 80.0, 100.0, 150.0, 180.0, 220.0, 220.000001 },
			{ 1.0, 1.0, 3.0, 5.0, 10.0, 15.0, 15.000001 },
			{ 2.0, 2.0, 6.0, 15.0, 20.0, 30.0, 30.000001 },
			{ 5.0, 5.0, 15.0, 30.0, 40.0, 60.0, 60.000001 },
			{ 5.0, 5.0, 15.0, 30.0, 40.0, 60.0, 60.000001 },
			{ 1.0, 2.0, 5.0, 10.0, 15.0, 20.0, 20.000001 },
			{ 2.0, 4.0, 10.0, 20.0, 30.0, 40.0, 40.000001 },
			{ 5.0, 8.0, 20.0, 40.0, 60.0, 120.0, 120.000001 },
			{ 5.0, 8.0, 20.0, 40.0, 60.0, 120.0, 120.000001 },
			{ 2.0, 3.0, 7.0, 10.0, 20.0, 25.0, 25.000001 },
			{ 4.0, 6.0, 15.0, 20.0, 40.0, 50.0, 50.000001 },
			{ 8.0, 15.0, 30.0, 40.0, 80.0, 100.0, 100.000001 },
			{ 8.0, 15.0, 30.0, 40.0, 80.0, 100.0, 100.000001 },
			{ 2.0, 4.0, 7.0, 15.0, 25.0, 30.0, 30.000001 },
			{ 4.0, 8.0, 15.0, 30.0, 50.0, 100.0, 100.000001 },
			{ 8.0, 15.0, 35.0, 60.0, 100.0, 150.0, 150.000001 },
			{ 8.0, 15.0, 35.0, 60.0, 100.0, 150.0, 150.000001 },
			{ 3.0, 5.0, 10.0, 15.0, 35.0, 45.0, 45.000001 },
			{ 6.0, 10.0, 20.0, 45.0, 70.0, 90.0, 90.000001 },
			{ 10.0, 20.0, 40.0, 90.0, 120.0, 150.0, 150.000001 },
			{ 10.0, 20.0, 40.0, 90.0, 120.0, 150.0, 150.000001 },
			{ 3.0, 7.0, 10.0, 25.0, 40.0, 50.0, 50.000001 },
			{ 6.0, 15.0, 20.0, 50.0, 80.0, 100.0, 100.000001 },
			{ 10.0, 30.0, 45.0, 100.0, 140.0, 160.0, 160.000001 },
			{ 10.0, 30.0, 45.0, 100.0, 140.0, 160.0, 160.000001 },
			{ 4.0, 9.0, 15.0, 30.0, 50.0, 60.0, 60.000001 },
			{ 8.0, 20.0, 30.0, 60.0, 90.0, 100.0, 100.000001 },
			{ 15.0, 40.0, 60.0, 100.0, 140.0, 160.0, 160.000001 },
			{ 15.0, 40.0, 60.0, 100.0, 140.0, 160.0, 160.000001 },
			{ 5.0, 10.0, 20.0, 40.0, 60.0, 70.0, 70.0, 64.0 },
			{ 10.0, 20.0, 40.0, 70.0, 100.0, 120.0, 120.000001 },
			{ 20.0, 40.0, 60.0, 100.0, 150.0, 170.0, 170.000001 },
			{ 20.0, 40.0, 60.0, 100.0, 150.0, 170.0, 170.000001 },
			{ 3.0, 3.0, 10.0, 15.0, 25.0, 40.0, 40.000001 },
			{ 6.0, 6.0, 20.0, 40.0, 45.0, 80.0, 80.000001 },
			{ 10.0, 15.0, 40.0, 60.0, 90.0, 120.0, 120.000001 },
			{ 10.0, 15.0, 40.0, 60.0, 90.0, 120.0, 120.000001 },
			{ 3.0, 6.0, 15.0, 30.0, 45.0, 60.0, 60.000001 },
			{ 6.0, 12.0, 30.0, 60.0, 90.0, 80.0, 80.000001 },
			{ 15.0, 25.0, 60.0, 80.0, 120.0, 150.0, 150.000001 },
			{ 15.0, 25.0, 60.0, 80.0, 120.0, 150.0, 150.000001 },
			{ 6.0, 9.0, 20.0, 30.0, 60.0, 75.0, 75.000001 },
			{ 10.0, 20.0, 40.0, 50.0, 80.0, 100.0, 100.000001 },
			{ 25.0, 45.0, 60.0, 80.0, 120.0, 150.0, 150.000001 },
			{ 25.0, 45.0, 60.0, 80.0, 120.0, 150.0, 150.000001 },
			{ 6.0, 10.0, 20.0, 40.0, 70.0, 80.0, 80.000001 },
			{ 10.0, 25.0, 45.0, 60.0, 100.0, 150.0, 150.000001 },
			{ 25.0, 40.0, 70.0, 100.0, 140.0, 180.0, 180.000001 },
			{ 25.0, 40.0, 70.0, 100.0, 140.0, 180.0, 180.000001 },
			{ 9.0, 15.0, 30.0, 45.0, 70.0, 100.0, 100.000001 },
			{ 15.0, 30.0, 60.0, 90.0, 130.0, 150.0, 150.000001 },
			{ 30.0, 40.0, 80.0, 120.0, 150.0, 180.0, 180.000001 },
			{ 30.0, 40.0, 80.0, 120.0, 150.0, 180.0, 180.000001 },
			{ 9.0, 20.0, 30.0, 75.0, 100.0, 120.0, 120.000001 },
			{ 20.0, 45.0, 60.0, 100.0, 140.0, 150.0, 150.000001 },
			{ 30.0, 60.0, 90.0, 150.0, 180.0, 200.0, 200.000001 },
			{ 30.0, 60.0, 90.0, 150.0, 180.0, 200.0, 200.000001 },
			{ 10.0, 30.0, 40.0, 100.0, 120.0, 150.0, 150.000001 },
			{ 15.0, 40.0, 60.0, 100.0, 140.0, 150.0, 150.000001 },
			{ 35.0, 80.0, 100.0, 150.0, 180.0, 200.0, 200.000001 },
			{ 35.0, 80.0, 100.0, 150.0, 180.0, 200.0, 200.000001 },
			{ 15.0, 30.0, 60.0, 100.0, 120.0, 150.0, 150.000001 },
			{ 30.0, 60.0, 80.0, 120.0, 150.0, 150.0, 150.000001 },
			{ 45.0, 80.0, 100.0, 150.0, 180.0, 220.0, 220.000001 },
			{ 45.0, 80.0, 100.0, 150.0, 180.0, 220.0, 220.000001 } };

	/**
	 * Parsed numeric inputs, reset to 0 at the start of each calculateOutput. calculateOutput and
	 * goToAusteniticSS adjust opTemp, Hsas and AcidGas in place, so after a run these can differ
	 * from what was typed.
	 */
	double Amine = 0, Hsas = 0, opTemp = 0, Velocity = 0, AcidGas = 0;
	String MocValue, AmineTypeValue, AmineValue, opTempValue, VelocityValue,
			HsasValue, AcidGasValue;

	String[] MOCArray, AMINETYPEArray;

	EditText etAcidGas, etHsas, etVelocity, etTemp, etAmine;

	Spinner spMoc, spAmineType;
	Button tvBaseCorrosion, tvFinalCorrosion, viewBaseCorrosion,
			viewFinalCorrosion;
	String FinaleCorrosionRate = "";
	TextView txt_581Calculator, txt_Title, txt_Reset, txt_Moc,
			txt_AminType, txt_Temp, txt_Velocity, txt_Hsas, txt_AcidGas,
			txt_Amine;
	TextView txt_Circle_Moc, txt_Circle_AmineType, txt_Circle_Temp,
			txt_Circle_Velocity, txt_Circle_Hsas, txt_Circle_AcidGas,
			txt_Circle_Amine;
	ImageView img_back, img_reset;
	ImageView img_mainhelp, imghelp_moc, imghelp_aminetype,
			imghelp_amine, imghelp_temp, imghelp_velocity, imghelp_hsas,
			imghelp_acidgas;
	RelativeLayout rl_mainlayout;
	/**
	 * Read from the intent extra "DAMAGE". It supplies the calculator ID used as the database key
	 * and the allowed operating temperature range.
	 */
	DamageLibraryResult damagelibrary;
	String home_temp, selected_moc;
	Util util;
	FontUtils fontUtils;
	ImageView calculate;
	DBConfiguration dbConfiguration;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Only the main help popup is remembered. It is closed here and reopened by a delayed call
		// in onCreate.
		if (util.isPopUpVisible()
				&& util.getPopupWebviewURL().equalsIgnoreCase(
						CalculatorHelpURL.CAL45_AMINE_CORROSION_MAINHELP)) {
			outState.putBoolean("help_visible", util.isPopUpVisible());
			util.closePopUp();
		}

		outState.putBoolean("output1_visible",
				tvBaseCorrosion.getVisibility() == View.VISIBLE);
		outState.putBoolean("output2_visible",
				tvFinalCorrosion.getVisibility() == View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal45_amine_corrosion);

		// The order matters. initializeUI needs damagelibrary for the title lookup and creates
		// util before prePopulateValues uses it. The spinners need their adapters before
		// retainValues selects positions in them.
		damagelibrary = (DamageLibraryResult) getIntent().getExtras()
				.getSerializable("DAMAGE");
		home_temp = getIntent().getExtras().getString(
				"SELECTED_HOME_TEMPERATURE");
		selected_moc = getIntent().getExtras().getString(
				"SELECTED_HOME_MOC");
		initializeUI();
		prePopulateValues();
		// retainValues can throw NumberFormatException when the saved spinner positions are empty
		// strings (see resetDatabase). This catch lets onCreate go on, so the fallbacks below
		// still run.
		try {
			retainValues();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// With no restored temperature, the home temperature from the intent is used.
		if (etTemp.getText().toString().equalsIgnoreCase("")) {
			Log.e(TAG, home_temp);
			etTemp.setText(home_temp);
		}

		// Runs only when no material is restored. It looks for the MOCArray entry whose text, with
		// spaces removed, equals the intent's material ignoring case, so an entry "A B" matches
		// "ab". The spinner position is the array index plus one, which leaves position 0 for the
		// entry that does not come from MOCArray.
		if (spMoc.getSelectedItemPosition() <= 0) {
			for (int i = 0; i < MOCArray.length; i++) {
				String temp = MOCArray[i].replace(" ", "");
				if (temp.equalsIgnoreCase(selected_moc)) {
					spMoc.setSelection(i + 1);
					break;
				}
			}
		}

		if (savedInstanceState != null) {
			boolean isMainHelpWebviewDisplayed = savedInstanceState
					.getBoolean("help_visible", false);
			if (isMainHelpWebviewDisplayed) {
				// Posted with a 100 ms delay on this thread's looper, so the popup is shown only
				// after onCreate has returned.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						util.showHelpDialog(
								img_mainhelp,
								spMoc,
								CalculatorHelpURL.CAL45_AMINE_CORROSION_MAINHELP,
								true, getApplicationContext());

					}
				}, 100);
			}

			boolean isOutput1Visible = savedInstanceState.getBoolean(
					"output1_visible", false);
			boolean isOutput2Visible = savedInstanceState.getBoolean(
					"output2_visible", false);

			// The outputs are recomputed from the inputs present at this point, not read back from
			// the bundle. This can raise the alerts again if those inputs are invalid or out of
			// range.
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
				util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL45_AMINE_CORROSION_MAINHELP, true, getApplicationContext());
				break;

			case R.id.imghelp_moc:
				util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL45_AMINE_CORROSION_HELP_MOC, false, getApplicationContext());
				break;

			case R.id.imghelp_temp:
				util.showHelpDialog(imghelp_temp, etTemp, CalculatorHelpURL.CAL45_AMINE_CORROSION_HELP_TEMP, false, getApplicationContext());
				break;

			// saveData runs even when calculateOutput showed an alert. After an out-of-range
			// temperature, calculateOutput has already cleared etTemp, so an empty temperature is
			// stored.
			case R.id.calculate:
				calculateOutput();
				saveData();
				break;

			case R.id.imghelp_velocity:
				util.showHelpDialog(imghelp_velocity, etVelocity, CalculatorHelpURL.CAL45_AMINE_CORROSION_HELP_VELOCITY, false, getApplicationContext());
				break;

			case R.id.imghelp_amine_type:
				util.showHelpDialog(imghelp_aminetype, spAmineType,
						CalculatorHelpURL.CAL45_AMINE_CORROSION_HELP_AMINETYPE,
						false, getApplicationContext());
				break;
			case R.id.imghelp_amine:
				util.showHelpDialog(imghelp_amine, etAmine, CalculatorHelpURL.CAL45_AMINE_CORROSION_HELP_AMINE, false, getApplicationContext());
				break;
			case R.id.imghelp_hsas:
				util.showHelpDialog(imghelp_hsas, etHsas, CalculatorHelpURL.CAL45_AMINE_CORROSION_HELP_HSAS, false, getApplicationContext());
				break;
			case R.id.imghelp_acid_gas:
				util.showHelpDialog(imghelp_acidgas, etAcidGas, CalculatorHelpURL.CAL45_AMINE_CORROSION_HELP_ACIDGAS, false, getApplicationContext());
				break;
			// Clears both the screen and the stored JSON, so a later onCreate restores no field.
			case R.id.img_reset:
				resetViews();
				resetDatabase();
				break;

		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		rl_mainlayout.requestFocus();
	}

	@Override
	public void initializeUI() {
		dbConfiguration = new DBConfiguration(getApplicationContext());
		util = new Util();
		fontUtils = FontUtils.getInstance(this);
		rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
		spMoc = (Spinner) findViewById(R.id.sp_moc);
		spAmineType = (Spinner) findViewById(R.id.sp_amine_type);
		etAmine = (EditText) findViewById(R.id.et_amine);
		etTemp = (EditText) findViewById(R.id.et_temp);
		etVelocity = (EditText) findViewById(R.id.et_velocity);
		etHsas = (EditText) findViewById(R.id.et_hsas);
		etAcidGas = (EditText) findViewById(R.id.et_acid_gas);

		tvBaseCorrosion = (Button) findViewById(R.id.output_base_corrosion);
		tvFinalCorrosion = (Button) findViewById(R.id.output_final_corrosion);

		viewBaseCorrosion = (Button) findViewById(R.id.btn_output_base_corrosion);
		viewFinalCorrosion = (Button) findViewById(R.id.btn_output_final_corrosion);

		txt_Title = (TextView) findViewById(R.id.txt_title);
		txt_Reset = (TextView) findViewById(R.id.txt_reset);
		txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
		txt_Moc = (TextView) findViewById(R.id.txt_moc);
		txt_AminType = (TextView) findViewById(R.id.txt_amine_type);
		txt_Amine = (TextView) findViewById(R.id.txt_amine);
		txt_Temp = (TextView) findViewById(R.id.txt_temp);
		txt_Velocity = (TextView) findViewById(R.id.txt_velocity);
		txt_Hsas = (TextView) findViewById(R.id.txt_hsas);
		txt_AcidGas = (TextView) findViewById(R.id.txt_acid_gas);

		txt_Circle_Moc = (TextView) findViewById(R.id.txt_circle_moc);
		txt_Circle_AmineType = (TextView) findViewById(R.id.txt_circle_amine_type);
		txt_Circle_Amine = (TextView) findViewById(R.id.txt_circle_amine);
		txt_Circle_Temp = (TextView) findViewById(R.id.txt_circle_temp);
		txt_Circle_Velocity = (TextView) findViewById(R.id.txt_circle_velocity);
		txt_Circle_Hsas = (TextView) findViewById(R.id.txt_circle_hsas);
		txt_Circle_AcidGas = (TextView) findViewById(R.id.txt_circle_acid_gas);

		img_reset = (ImageView) findViewById(R.id.img_reset);
		img_back = (ImageView) findViewById(R.id.img_back);

		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);

		img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
		imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
		imghelp_aminetype = (ImageView) findViewById(R.id.imghelp_amine_type);
		imghelp_amine = (ImageView) findViewById(R.id.imghelp_amine);
		imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);
		imghelp_velocity = (ImageView) findViewById(R.id.imghelp_velocity);
		imghelp_hsas = (ImageView) findViewById(R.id.imghelp_hsas);
		imghelp_acidgas = (ImageView) findViewById(R.id.imghelp_acid_gas);

		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_aminetype.setOnClickListener(this);
		imghelp_amine.setOnClickListener(this);
		imghelp_temp.setOnClickListener(this);
		imghelp_velocity.setOnClickListener(this);
		imghelp_hsas.setOnClickListener(this);
		imghelp_acidgas.setOnClickListener(this);
		calculate = (ImageView) findViewById(R.id.calculate);
		// The calculate view is null-checked, so a layout without it still loads but offers no
		// calculation.
		if (calculate != null)
			calculate.setOnClickListener(this);

		String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary
				.getCalculatorID());
		if (calTitle != null)
			txt_Title.setText(calTitle);
		else
			Log.e(TAG, "calculator title should be null");

		setFont();
	}

	private void setFont() {
		fontUtils.setFont(txt_581Calculator, 102);
		fontUtils.setFont(txt_Title, 103);
		fontUtils.setFont(txt_Reset, 103);
		fontUtils.setFont(txt_Moc, 103);
		fontUtils.setFont(txt_AminType, 103);
		fontUtils.setFont(txt_Amine, 103);
		fontUtils.setFont(txt_Temp, 103);
		fontUtils.setFont(txt_Hsas, 103);
		fontUtils.setFont(txt_AcidGas, 103);
		fontUtils.setFont(txt_Velocity, 103);

		fontUtils.setFont(txt_Circle_Moc, 104);
		fontUtils.setFont(txt_Circle_AmineType, 104);
		fontUtils.setFont(txt_Circle_Amine, 104);
		fontUtils.setFont(txt_Circle_Temp, 104);
		fontUtils.setFont(txt_Circle_Hsas, 104);
		fontUtils.setFont(txt_Circle_AcidGas, 104);
		fontUtils.setFont(txt_Circle_Velocity, 104);

		fontUtils.setFont(etAcidGas, 103);
		fontUtils.setFont(etTemp, 103);
		fontUtils.setFont(etAmine, 103);
		fontUtils.setFont(etVelocity, 103);
		fontUtils.setFont(etHsas, 103);

		fontUtils.setFont(tvBaseCorrosion, 101);
		fontUtils.setFont(tvFinalCorrosion, 101);

		fontUtils.setFont(viewBaseCorrosion, 101);
		fontUtils.setFont(viewFinalCorrosion, 101);

	}

	@Override
	public void prePopulateValues() {
		Resources res = getResources();
		MOCArray = res.getStringArray(R.array.MOC_AMINE_CORROSION);
		AMINETYPEArray = res.getStringArray(R.array.AMINE_TYPE);

		spMoc = util.setAdapterValues(this, spMoc, MOCArray,
				"Material of Construction");
		spAmineType = util.setAdapterValues(this, spAmineType, AMINETYPEArray,
				"Amine Type");
	}

	@Override
	public void retainValues() {
		try {
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary
					.getCalculatorID());
			Log.d("database json", "" + jsonObject);
			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal45_Amine_Corrosion cal45_amine_corrosion = gson.fromJson(
						jsonObject.toString(), Cal45_Amine_Corrosion.class);
				if (cal45_amine_corrosion != null) {
					// After resetDatabase, the stored positions are empty strings.
					// Integer.parseInt then throws NumberFormatException, which the catch below
					// does not cover, so the exception reaches onCreate and no field is restored.
					spMoc.setSelection(Integer.parseInt(cal45_amine_corrosion
							.getmMoc()));
					spAmineType.setSelection(Integer
							.parseInt(cal45_amine_corrosion.getmAmineType()));
					etVelocity.setText(cal45_amine_corrosion.getmVelocity());
					etAcidGas.setText(cal45_amine_corrosion.getmAcidGas());
					etAmine.setText(cal45_amine_corrosion.getmAmine());
					etHsas.setText(cal45_amine_corrosion.getmHsas());
					etTemp.setText(cal45_amine_corrosion.getmTemp());
				}
			}
		} catch (NullPointerException | JSONException e) {
			Log.e(TAG, "" + e);
		}
	}

	@Override
	public void saveData() {
		Cal45_Amine_Corrosion cal45_amine_corrosion = new Cal45_Amine_Corrosion(
				String.valueOf(spMoc.getSelectedItemPosition()),
				String.valueOf(spAmineType.getSelectedItemPosition()),
				etAmine.getText().toString(), etTemp.getText().toString(),
				etVelocity.getText().toString(), etHsas.getText().toString(),
				etAcidGas.getText().toString());

		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal45_amine_corrosion);
			dbConfiguration.updateDefaultValues(
					damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes a record of seven empty strings in place of the saved inputs.
	 */
	private void resetDatabase() {
		Cal45_Amine_Corrosion cal45_amine_corrosion = new Cal45_Amine_Corrosion(
				"", "", "", "", "", "", "");
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal45_amine_corrosion);
			dbConfiguration.updateDefaultValues(
					damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns both spinners to position 0 and empties every field. The outputs are hidden but keep
	 * their text until the next calculation sets it.
	 */
	private void resetViews() {
		spMoc.setSelection(0);
		spAmineType.setSelection(0);
		etAcidGas.setText("");
		etHsas.setText("");
		etAmine.setText("");
		etVelocity.setText("");
		etTemp.setText("");
		tvBaseCorrosion.setVisibility(View.INVISIBLE);
		tvFinalCorrosion.setVisibility(View.INVISIBLE);
	}

	@Override
	public void calculateOutput() {
		// ----------- storing rate data
		for (int z = 0; z < 32; z++) {
			for (int y = 0; y < 4; y++) {
				for (int x = 0; x < 7; x++) {
					// Example: rateTable[1][2][0] = datas[1][2] = 6.0, which is the second Hsas
					// row of case 1 at the third temperature column.
					rateTable[y][x][z] = datas[z * 4 + y][x];
				}
			}
		}

		Amine = 0;
		Hsas = 0;
		opTemp = 0;
		Velocity = 0;
		AcidGas = 0;
		// These limits are inclusive and come from the damage record. They are checked against the
		// typed temperature, before that value is raised to 190.
		int minTemp = damagelibrary.getFromOperatingTemperature();
		int maxTemp = damagelibrary.getToOperatingTemperature();

		MocValue = spMoc.getSelectedItem().toString();
		AmineTypeValue = spAmineType.getSelectedItem().toString();
		AmineValue = etAmine.getText().toString();
		opTempValue = etTemp.getText().toString();
		VelocityValue = etVelocity.getText().toString();
		HsasValue = etHsas.getText().toString();
		AcidGasValue = etAcidGas.getText().toString();

		// Empty fields count as 0 because the fields were reset just above. Text that is not a
		// number, such as "." or "-", shows an alert and hides both outputs. Values pass through
		// float, so a typed 0.1 becomes 0.10000000149 as a double and lands on the above-0.1 side
		// of the AcidGas bands.
		try {
			if (!util.isEmptycheck(AmineValue))
				Amine = Float.parseFloat(AmineValue);
			if (!util.isEmptycheck(opTempValue))
				opTemp = Float.parseFloat(opTempValue);
			if (!util.isEmptycheck(VelocityValue))
				Velocity = Float.parseFloat(VelocityValue);
			if (!util.isEmptycheck(HsasValue))
				Hsas = Float.parseFloat(HsasValue);
			if (!util.isEmptycheck(AcidGasValue))
				AcidGas = Float.parseFloat(AcidGasValue);
		} catch (NumberFormatException e) {
			Util.displayAlertDialog(Calculator45_Amine_Corrosion.this,
					getString(R.string.trinity_bridge),
					getString(R.string.error_enter_valid_number));
			tvFinalCorrosion.setText("");
			tvFinalCorrosion.setVisibility(View.INVISIBLE);
			tvBaseCorrosion.setText("");
			tvBaseCorrosion.setVisibility(View.INVISIBLE);
			return;
		}

		// ----------- checking the temperature range
		boolean isTempInRange = opTemp >= minTemp && opTemp <= maxTemp;
		if (isTempInRange) {

			// ------------ adjusting opTemp and Hsas to the table's lower bounds
			if (opTemp < 190) {
				// Temperatures between the lower limit and 190 are rated as 190. There goToRate
				// puts all the weight on the 190 column: with X=1, (200-190)/10 = 1 and
				// (190-190)/10 = 0.
				opTemp = 190;
			}
			else
			{
				// The added 1.0E-10 is far below the two-decimal rounding, so it does not change
				// the shown value. A typed 220 becomes 220.0000000001 and still falls in the
				// 220–240 band.
				opTemp = opTemp + 1.0E-10;
			}

			// Hsas below 2 is raised to 2 only when the amine-type text is MEA or DEA; other
			// values just get the 1.0E-11 offset. A Hsas below the lowest row of the chosen band
			// is then extrapolated by goToRate's weights. For example, Hsas 0 in Calculate2
			// weights the 0.5 row by 2.25/1.75 and the 2.25 row by -0.5/1.75.
			if (Hsas < 2 && ((AmineTypeValue.equalsIgnoreCase("MEA")) || (AmineTypeValue.equalsIgnoreCase("DEA"))))
			{
				Hsas = 2;
			}
			else
			{
				Hsas = Hsas + 1.0E-11;
			}

			// The first four materials go through the rate table and the fifth uses the acid-gas
			// interpolation in goToAusteniticSS. The spinner item is compared by text against
			// MOCArray. With no material picked there is no rate, and both outputs are hidden.
			if (MocValue.equalsIgnoreCase(MOCArray[0]) || MocValue.equalsIgnoreCase(MOCArray[1]) || MocValue.equalsIgnoreCase(MOCArray[2]) ||
					MocValue.equalsIgnoreCase(MOCArray[3]))
			{
				goToAmineType1();

			} else if (MocValue.equalsIgnoreCase(MOCArray[4])) {
				goToAusteniticSS();

			} else {
				tvFinalCorrosion.setVisibility(View.INVISIBLE);
				tvBaseCorrosion.setVisibility(View.INVISIBLE);
				return;
			}

			// Rounds to two decimals: 1.23456 becomes 123.456, rounds to 123 and gives 1.23. The
			// tiny offsets added above disappear at this step.
			outputBaseCorrosion = Math.round(outputBaseCorrosion * 100.0) / 100.0;
			outputFinalCorrosion = Math.round(outputFinalCorrosion * 100.0) / 100.0;

			tvFinalCorrosion.setVisibility(View.VISIBLE);
			tvBaseCorrosion.setVisibility(View.VISIBLE);

			// Shown as Java's double text, so a rate of 3 appears as "3.0".
			tvBaseCorrosion.setText(outputBaseCorrosion + "");
			tvFinalCorrosion.setText(outputFinalCorrosion + "");

		} else {
			// For an out-of-range temperature, the alert quotes the record's limits, the
			// temperature field is cleared and both outputs are hidden.
			Util.displayAlertDialog(Calculator45_Amine_Corrosion.this,
					getString(R.string.trinity_bridge),
					"Temperature value should be within " + minTemp + " and "
							+ maxTemp + " deg F");

			tvFinalCorrosion.setText("");
			etTemp.setText("");

			tvFinalCorrosion.setVisibility(View.INVISIBLE);

			tvBaseCorrosion.setText("");
			tvBaseCorrosion.setVisibility(View.INVISIBLE);
		}

	}

	/**
	 * Text matching entry 0 or 1 of AMINETYPEArray uses cases 1–16 and the Hsas rows of
	 * Calculate1. Any other text uses cases 17–32 and Calculate2.
	 */
	private void goToAmineType1() {
		if (AmineTypeValue.equalsIgnoreCase(AMINETYPEArray[0])
				|| AmineTypeValue.equalsIgnoreCase(AMINETYPEArray[1])) {
			goToMConc();
		} else {
			goToOTHERTWO();
		}
	}

	/**
	 * Chooses the case Z from acid gas and velocity. Up to 0.1 acid gas the velocity split is at
	 * 20, and above 0.1 it is at 5. Acid gas is divided into steps of 0.1 up to 0.7, and
	 * everything above 0.7 falls in one case. Example: acid gas 0.05 with velocity 10 gives Z=1. A
	 * typed 0.3 parses through float to 0.30000001, so with velocity 3 it lands in the 0.3–0.4
	 * band, giving Z=4.
	 */
	private void goToMConc() {
		if (AcidGas <= 0.1 & Velocity <= 20) {
			Z = 1;

		} else if ((AcidGas > 0.1 & AcidGas <= 0.2) & Velocity <= 5) {
			Z = 2;

		} else if ((AcidGas > 0.2 & AcidGas <= 0.3)& Velocity <= 5) {
			Z = 3;

		} else if ((AcidGas > 0.3 & AcidGas <= 0.4)& Velocity <= 5) {
			Z = 4;

		} else if ((AcidGas > 0.4 & AcidGas <= 0.5)& Velocity <= 5) {
			Z = 5;

		} else if ((AcidGas > 0.5 & AcidGas <= 0.6)& Velocity <= 5) {
			Z = 6;

		} else if ((AcidGas > 0.6 & AcidGas <= 0.7)& Velocity <= 5) {
			Z = 7;

		} else if (AcidGas > 0.7& Velocity <= 5) {
			Z = 8;

		} else if (AcidGas <= 0.1& Velocity > 20) {
			// Z=9 needs a velocity above 20, because acid gas up to 0.1 with velocity up to 20
			// already matched Z=1. Together the branches give a case to every pair of finite
			// inputs.
			Z = 9;

		} else if ((AcidGas > 0.1 & AcidGas <= 0.2)& Velocity > 5) {
			Z = 10;

		} else if ((AcidGas > 0.2 & AcidGas <= 0.3)& Velocity > 5) {
			Z = 11;

		} else if ((AcidGas > 0.3 & AcidGas <= 0.4)& Velocity > 5)  {
			Z = 12;

		} else if ((AcidGas > 0.4 & AcidGas <= 0.5) & Velocity > 5) {
			Z = 13;

		} else if ((AcidGas > 0.5 & AcidGas <= 0.6)& Velocity > 5) {
			Z = 14;

		} else if ((AcidGas > 0.6 & AcidGas <= 0.7) & Velocity > 5) {
			Z = 15;

		} else if (AcidGas > 0.7 & Velocity > 5) {
			Z = 16;

		}

		// Must run after Z is chosen, because Calculate1 ends in goToRate, which reads Z.
		Calculate1();
	}

	/**
	 * Uses the same acid-gas and velocity split as goToMConc, shifted to cases 17–32, which are
	 * rows 64–127 of datas.
	 */
	private void goToOTHERTWO() {
		if (AcidGas <= 0.1 & Velocity <= 20) {
			Z = 17;

		} else if ((AcidGas > 0.1 & AcidGas <= 0.2)& Velocity <= 5) {
			Z = 18;

		} else if ((AcidGas > 0.2 & AcidGas <= 0.3)& Velocity <= 5) {
			Z = 19;

		} else if (AcidGas > 0.3 & AcidGas <= 0.4 & Velocity <= 5) {
			Z = 20;

		} else if ((AcidGas > 0.4 & AcidGas <= 0.5)& Velocity <= 5) {
			Z = 21;

		} else if ((AcidGas > 0.5 & AcidGas <= 0.6) & Velocity <= 5 ) {
			Z = 22;

		} else if ((AcidGas > 0.6 & AcidGas <= 0.7)& Velocity <= 5) {
			Z = 23;

		} else if ((AcidGas > 0.7 & Velocity <= 5)) {
			Z = 24;

		} else if ((AcidGas <= 0.1 & Velocity > 20)) {
			Z = 25;

		} else if ((AcidGas > 0.1 & AcidGas <= 0.2)& Velocity > 5) {
			Z = 26;

		} else if ((AcidGas > 0.2 & AcidGas <= 0.3)& Velocity > 5) {
			Z = 27;

		} else if ((AcidGas > 0.3 & AcidGas <= 0.4)& Velocity > 5) {
			Z = 28;

		} else if ((AcidGas > 0.4 & AcidGas <=0.5)& Velocity > 5) {
			Z = 29;

		} else if ((AcidGas > 0.5 & AcidGas <= 0.6)& Velocity > 5) {
			Z = 30;

		} else if ((AcidGas > 0.6 & AcidGas <= 0.7)& Velocity > 5) {
			Z = 31;

		} else if (AcidGas > 0.7 & Velocity > 5) {
			Z = 32;

		}
		Calculate2();
	}

	/**
	 * Picks the temperature band from opTemp, which is already at least 190, and the Hsas band,
	 * whose four rows sit at 2, 3, 4 and 5. It then interpolates in goToRate. Example: opTemp 210
	 * gives X=2 with bounds 200–220, and Hsas 2.5 gives Y=1 with bounds 2–3.
	 */
	private void Calculate1() {
		if (opTemp < 200) {
			X = 1;
			XDif = 10;
			XHigh = 200;
			XLow = 190;

		} else if (opTemp >= 200 & opTemp < 220) {
			X = 2;
			XDif = 20;
			XHigh = 220;
			XLow = 200;

		} else if ((opTemp >= 220) & opTemp < 240) {
			X = 3;
			XDif = 20;
			XHigh = 240;
			XLow = 220;

		} else if ((opTemp >= 240 & opTemp < 260)) {
			X = 4;
			XDif = 20;
			XHigh = 260;
			XLow = 240;

		} else if ((opTemp >= 260 & opTemp < 270)) {
			X = 5;
			XDif = 10;
			XHigh = 270;
			XLow = 260;

		} else if (opTemp >= 270) {
			// From 270 up, the band is fixed at 270–280. Above 280 the weights pass beyond that
			// interval, but columns 5 and 6 are nearly equal, so the result stays near the 270
			// value.
			X = 6;
			XDif = 10;
			XHigh = 280;
			XLow = 270;

		}

		// Hsas 4 and above all use the third and fourth rows, which are equal in datas, so the
		// rate stops rising with Hsas there.
		if (Hsas < 3) {
			Y = 1;
			YDif = 1;
			YHigh = 3;
			YLow = 2;

		} else if (Hsas >= 3 & Hsas < 4) {
			Y = 2;
			YDif = 1;
			YHigh = 4;
			YLow = 3;

		} else if (Hsas >= 4) {
			Y = 3;
			YDif = 1;
			YHigh = 5;
			YLow = 4;

		}

		goToRate();
	}

	/**
	 * Uses the same temperature bands as Calculate1; only the Hsas rows differ.
	 */
	private void Calculate2() {
		if (opTemp < 200) {
			X = 1;
			XDif = 10;
			XHigh = 200;
			XLow = 190;

		} else if (opTemp >= 200 & opTemp < 220) {
			X = 2;
			XDif = 20;
			XHigh = 220;
			XLow = 200;

		} else if ((opTemp >= 220) & opTemp < 240) {
			X = 3;
			XDif = 20;
			XHigh = 240;
			XLow = 220;

		} else if ((opTemp >= 240 & opTemp < 260)) {
			X = 4;
			XDif = 20;
			XHigh = 260;
			XLow = 240;

		} else if ((opTemp >= 260 & opTemp < 270)) {
			X = 5;
			XDif = 10;
			XHigh = 270;
			XLow = 260;

		} else if (opTemp >= 270) {
			X = 6;
			XDif = 10;
			XHigh = 280;
			XLow = 270;

		}

		// Cases 17–32 hold the same column 0–5 values as cases 1–16. This path therefore differs
		// mainly in placing the four rows at Hsas 0.5, 2.25, 4 and 5 instead of 2, 3, 4 and 5.
		if (Hsas < 2.25) {
			Y = 1;
			YDif = 1.75;
			YHigh = 2.25;
			YLow = 0.5;

		} else if (Hsas >= 2.25 & Hsas < 4) {
			Y = 2;
			YDif = 1.75;
			YHigh = 4;
			YLow = 2.25;

		} else if (Hsas >= 4) {
			Y = 3;
			YDif = 1;
			YHigh = 5;
			YLow = 4;

		}

		goToRate();
	}

	/**
	 * Rates the fifth material from acid gas alone, and the base and final rates come out equal.
	 * The rate is 1 up to 0.25, rises linearly to 2 by 0.35, stays at 2 until 0.45, and then rises
	 * linearly through 3 and 4 to 5 over 0.45–0.7. Hsas and amine concentration play no part in
	 * this rate.
	 */
	private void goToAusteniticSS() {
		if (opTemp > 350) {
			FinaleCorrosionRate = "Amine Corrosion Not Applicable";
		}

		// The clamp changes the field itself, so acid gas 0 is rated as 0.1 (giving 1) and 0.9 is
		// rated as 0.7 (giving 5).
		if (AcidGas < 0.1) {
			AcidGas = 0.1;
		}

		if (AcidGas > 0.7) {
			AcidGas = 0.7;
		}

		// Each band is half-open except the last, which includes 0.7 so that the clamped maximum
		// is matched.
		if (AcidGas >= 0.1 & AcidGas < 0.25) {
			YMin = 1;
			YMax = 1.0000001;

			XMax = 0.25;
			XMin = 0.1;

			GoToCorrode1();

		} else if (AcidGas >= 0.25 & AcidGas < 0.35) {
			YMin = 1;
			YMax = 2;

			XMax = 0.35;
			XMin = 0.25;

			GoToCorrode();

		} else if (AcidGas >= 0.35 & AcidGas < 0.45) {
			YMin = 2;
			YMax = 2.000001;

			XMax = 0.45;
			XMin = 0.35;

			GoToCorrode2();

		} else if (AcidGas >= 0.45 & AcidGas < 0.55) {
			YMin = 2;
			YMax = 3;

			XMax = 0.55;
			XMin = 0.45;

			GoToCorrode();

		} else if (AcidGas >= 0.55 & AcidGas < 0.65) {
			YMin = 3;
			YMax = 4;

			XMax = 0.65;
			XMin = 0.55;

			GoToCorrode();

		} else if (AcidGas >= 0.65 & AcidGas <= 0.7) {
			YMin = 4;
			YMax = 5;

			XMax = 0.7;
			XMin = 0.65;

			GoToCorrode();

		}

	}

	/**
	 * Flat band from 0.1 up to 0.25: both rates are 1.
	 */
	private void GoToCorrode1() {
		outputBaseCorrosion = 1;
		outputFinalCorrosion = 1;

	}

	/**
	 * Flat band from 0.35 up to 0.45: both rates are 2.
	 */
	private void GoToCorrode2() {
		outputBaseCorrosion = 2;
		outputFinalCorrosion = 2;

	}

	/**
	 * Linear interpolation across the current acid-gas interval. Example: 0.3 in 0.25–0.35 gives 1
	 * + (2-1) × (0.05/0.1) = 1.5.
	 */
	private void GoToCorrode() {
		outputBaseCorrosion = (YMin + (YMax - YMin) * ((AcidGas - XMin) / (XMax - XMin)));
		outputFinalCorrosion = (YMin + (YMax - YMin) * ((AcidGas - XMin) / (XMax - XMin)));

	}

	/**
	 * Bilinearly interpolates rateTable for case Z between the temperature columns and Hsas rows
	 * that bracket the inputs, then scales by an amine-concentration multiplier. Example: Z=1,
	 * opTemp 210 and Hsas 2.5 use corners 1.0, 3.0, 2.0 and 6.0, each with weight 0.25, so the
	 * base rate is 3.0. MEA at 22 then gives multiplier 1.5 and a final rate of 4.5.
	 */
	private void goToRate() {

		try{
			// Converts the one-based band indices to array indices. X+1 and Y+1 below then reach
			// the next column and row, which stay in bounds for X up to 6 and Y up to 3.
			X--;
			Y--;
			Z--;

			// bilinear interpolation over temperature and Hsas
			double FormulaBase = XDif * YDif;
			// Each corner is weighted by the area opposite it. Every band has XDif = XHigh - XLow
			// and YDif = YHigh - YLow, so the four weights sum to 1 for any opTemp and Hsas.
			double Formula11 = XHigh - opTemp;
			double Formula12 = YHigh - Hsas;
			double Formula1 = Formula11 * Formula12 / FormulaBase * rateTable[Y][X][Z];
			double Formula21 = opTemp - XLow;
			double Formula22 = YHigh - Hsas;
			double Formula2 = Formula21 * Formula22 / FormulaBase * rateTable[Y][X + 1][Z];
			double Formula31 = XHigh - opTemp;
			double Formula32 = Hsas - YLow;
			double Formula3 = Formula31 * Formula32/ FormulaBase * rateTable[Y + 1][X][Z];
			double Formula41 = opTemp - XLow;
			double Formula42 = Hsas - YLow;
			double Formula4 = Formula41 * Formula42 / FormulaBase * rateTable[Y + 1][X + 1][Z];

			outputBaseCorrosion =  Formula1 +Formula2 +Formula3 +Formula4;

			double Multiplier = 0;

			// Multiplier by amine-type text and concentration: for MEA it is 1 up to 20, 1.5 up to
			// 25 and 2 above. For DEA it is 1 up to 30, 1.2 up to 40 and 1.5 above. For MDEA it is
			// 1. Text matching none of these leaves the multiplier at 0, so the final rate is 0.
			if (Amine <= 20 & AmineTypeValue.equalsIgnoreCase("MEA")) {
				Multiplier = 1;
			} else if (AmineTypeValue.equalsIgnoreCase("MEA")& Amine > 20 & Amine <= 25) {
				Multiplier = 1.5;
			} else if (AmineTypeValue.equalsIgnoreCase("MEA") & Amine > 25) {
				Multiplier = 2;
			} else if (AmineTypeValue.equalsIgnoreCase("DEA") & Amine <= 30) {
				Multiplier = 1;
			} else if (AmineTypeValue.equalsIgnoreCase("DEA") & Amine > 30& Amine <= 40) {
				Multiplier = 1.2;
			} else if (AmineTypeValue.equalsIgnoreCase("DEA") & Amine > 40) {
				Multiplier = 1.5;
			} else if (AmineTypeValue.equalsIgnoreCase("MDEA")) {
				Multiplier = 1;
			}

			outputFinalCorrosion = outputBaseCorrosion * Multiplier;
		}catch(Exception e){

		}

	}

}
