/*
 * Computes a brittle fracture screen: from the material, exemption curve, yield, CET, thickness
 * and PWHT inputs it derives a reference temperature and a susceptibility rating. On Calculate,
 * the material picks the carbon or alloy curve table, the curve picks a row and the yield picks a
 * 2000-wide band column, which gives TRef. TRef is subtracted from CET, and the difference is
 * looked up in the PWHT or no-PWHT table by thickness band. The two result buttons show TRef and
 * the rating, colored by rating. Form values are saved as Gson JSON under the calculator ID after
 * each Calculate, zeroed on reset and restored when the screen is created.
 */
package com.sylelix.calculator;

import android.content.res.Resources;
import android.graphics.Color;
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
import com.sylelix.domainobject.Cal31_Brittle_Fracture;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for back, reset, calculate and each help icon that initializeUI
 * registers, and implements the UIMethods steps that onCreate calls in order.
 */
public class Calculator31_Brittle_Fracture extends Calculator implements View.OnClickListener, UIMethods {
	String TAG = Calculator31_Brittle_Fracture.class.getName();
	TextView txt_Title, txt_Moc, txt_spec, txt_yield, txt_admin, txt_curve,
			txt_cet, txt_thickness, txt_pwht, txt_Reset, txt_581Calculator;
	RelativeLayout rl_mainlayout;
	Spinner spMoc, spAdmin, spCurve, spPwht;
	EditText etSpec, etYield, etCet, etThickness;
	String[] MOC;
	Button outputTemp, outputSusceptability, btn_output_temp,
			btn_output_susceptability;
	ImageView img_mainhelp, imghelp_moc, imghelp_spec, imghelp_yield,
			imghelp_admin, imghelp_temp_pressure, imghelp_curve, imghelp_cet,
			imghelp_thickness, imghelp_pwht, calculate, img_back, img_reset;
	TextView txt_circle_moc, txt_circle_spec, txt_circle_yield,
			txt_circle_admin, txt_circle_curve, txt_circle_cet,
			txt_circle_thickness, txt_circle_pwht;
	Util util;
	FontUtils fontUtils;
	DBConfiguration dbConfiguration;
	/**
	 * Comes from the launching intent; its calculator ID is both the key for the stored form JSON
	 * and the lookup for the title.
	 */
	DamageLibraryResult damagelibrary;
	String home_temp;
	/**
	 * Material name passed in by the caller, used in onCreate to preselect spMoc when no saved
	 * selection exists.
	 */
	String selected_moc;

	/**
	 * Reference temperatures for the carbon materials: one row per exemption curve (CURVE[0] to
	 * CURVE[3]) and 11 columns, one per yield band from validateYieldFromCorbon.
	 */
	final int[][] CurveCorbon = {
			{ 104, 97, 91, 86, 81, 78, 74, 71, 68, 66, 63 },
			{ 66, 59, 53, 48, 43, 40, 36, 33, 30, 28, 25 },
			{ 28, 21, 15, 10, 5, 2, -2, -5, -8, -10, -13 },
			{ 2, -5, -11, -16, -21, -24, -28, -31, -34, -36, -39 } };
	/**
	 * Same layout as CurveCorbon for the alloy material, but with 26 yield-band columns, because
	 * validateYieldFromAlloy keeps 2000-wide bands up to 78000.
	 */
	final int[][] CurveAlloy = {
			{ 124, 115, 107, 101, 96, 92, 88, 85, 81, 79, 76, 73, 71, 69, 67,
					65, 63, 62, 60, 58, 57, 56, 54, 53, 52, 51, },
			{ 86, 77, 69, 63, 58, 54, 50, 47, 43, 41, 38, 35, 33, 31, 29, 27,
					25, 24, 22, 20, 19, 18, 16, 15, 14, 13, },
			{ 48, 39, 31, 25, 20, 16, 12, 9, 5, 3, 0, -3, -5, -7, -9, -11, -13,
					-14, -16, -18, -19, -20, -22, -23, -24, -25, },
			{ 22, 13, 5, -1, -6, -10, -14, -17, -21, -23, -26, -29, -31, -33,
					-35, -37, -39, -40, -42, -44, -45, -46, -48, -49, -50, -51 } };
	/**
	 * Susceptibility with PWHT: 9 rows, one per thickness band picked in calculateOutput, and 11
	 * columns, one per 20-wide band of CET minus TRef picked in validatePWHT.
	 */
	final String[][] PWHT = {
			{ "None", "None", "None", "None", "None", "None", "None", "None",
					"None", "None", "None", },
			{ "None", "None", "None", "None", "None", "None", "Low", "Low",
					"Low", "Low", "Low", },
			{ "None", "None", "None", "None", "Medium", "Low", "Low", "Low",
					"Low", "Low", "Low", },
			{ "None", "None", "None", "None", "Medium", "Low", "Low", "Medium",
					"Medium", "Medium", "Medium", },
			{ "None", "None", "None", "Low", "Medium", "Low", "Medium",
					"Medium", "Medium", "Medium", "Medium", },
			{ "None", "None", "Low", "Low", "Medium", "Medium", "Medium",
					"Medium", "Medium", "Medium", "Medium", },
			{ "None", "None", "Low", "Low", "Medium", "Medium", "Medium",
					"Medium", "Medium", "Medium", "Medium", },
			{ "None", "None", "Low", "Low", "Medium", "Medium", "Medium",
					"Medium", "Medium", "Medium", "Medium", },
			{ "None", "Low", "Low", "Low", "Medium", "Medium", "Medium",
					"Medium", "Medium", "Medium", "High", }, };
	/**
	 * Susceptibility without PWHT, indexed exactly like the PWHT table; validateNOPWHT reads it.
	 */
	final String[][] NOPWHT = {
			{ "None", "None", "None", "None", "Low", "Low", "Low", "Low",
					"Low", "Low", "Low", },
			{ "None", "None", "None", "Low", "Low", "Low", "Low", "Low", "Low",
					"Low", "Low", },
			{ "None", "None", "Low", "Low", "Low", "Low", "Medium", "Medium",
					"Medium", "Medium", "Medium", },
			{ "None", "Low", "Low", "Low", "Low", "Medium", "Medium", "Medium",
					"High", "High", "High", },
			{ "None", "Low", "Low", "Low", "Medium", "Medium", "Medium",
					"High", "High", "High", "High", },
			{ "None", "Low", "Low", "Low", "Medium", "Medium", "High", "High",
					"High", "High", "High", },
			{ "Low", "Low", "Low", "Medium", "Medium", "High", "High", "High",
					"High", "High", "High", },
			{ "Low", "Low", "Low", "Medium", "Medium", "High", "High", "High",
					"High", "High", "High", },
			{ "Low", "Low", "Low", "Medium", "High", "High", "High", "High",
					"High", "High", "High", }, };

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The main help popup is recorded and closed only when it is the one showing; other help
		// popups are neither recorded nor restored.
		if (util.isPopUpVisible()
				&& util.getPopupWebviewURL().equalsIgnoreCase(
						CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_MAINHELP)) {
			savedInstanceState.putBoolean("help_visible",
					util.isPopUpVisible());
			util.closePopUp();
		}
		// Output visibility is saved so onCreate can recompute the results from the restored
		// inputs instead of storing the result text.
		savedInstanceState.putBoolean("output1_visible",
				outputTemp.getVisibility() == View.VISIBLE);
		savedInstanceState.putBoolean("output2_visible",
				outputSusceptability.getVisibility() == View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		rl_mainlayout.requestFocus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal31_brittle_fracture);
		// The extras are read before initializeUI, which needs damagelibrary's calculator ID to
		// look up the title.
		damagelibrary = (DamageLibraryResult) getIntent().getExtras()
				.getSerializable("DAMAGE");
		home_temp = getIntent().getExtras().getString(
				"SELECTED_HOME_TEMPERATURE");
		selected_moc = getIntent().getExtras().getString(
				"SELECTED_HOME_MOC");
		// The order matters: initializeUI creates util and finds the views, prePopulateValues
		// fills MOC and the spinner adapters using util, and retainValues can only select spinner
		// positions once the adapters exist.
		initializeUI();
		prePopulateValues();
		// Integer.parseInt on a stored position can throw NumberFormatException, and Gson can
		// throw on malformed JSON; neither is in retainValues' own catch, so they end here and the
		// form keeps whatever was already set.
		try {
			retainValues();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// Runs only when nothing was restored (position 0 or none). It compares each MOC entry
		// with its spaces removed, ignoring case, so an entry "A B" matches a caller value "ab".
		if(spMoc.getSelectedItemPosition()<=0){
			for (int i = 0; i < MOC.length; i++) {
				String temp=MOC[i].replace(" ", "");
				if(temp.equalsIgnoreCase(selected_moc)){
					// One is added because spinner position 0 is the prompt, so MOC[i] sits at
					// position i + 1.
					spMoc.setSelection(i+1);
					break;
				}
			}
		}
		
		if (savedInstanceState != null) {
			boolean isMainHelpWebviewDisplayed = savedInstanceState
					.getBoolean("help_visible", false);
			if (isMainHelpWebviewDisplayed) {
				// The help dialog is posted with a 100 ms delay rather than shown directly during
				// onCreate.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						util.showHelpDialog(img_mainhelp, spMoc,
								CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_MAINHELP, true,
								getApplicationContext());
					}
				}, 100);
			}

			boolean isOutput1Visible = savedInstanceState.getBoolean(
					"output1_visible", false);
			boolean isOutput2Visible = savedInstanceState.getBoolean(
					"output2_visible", false);
			// Either flag being true is enough, because calculateOutput always sets both outputs
			// together.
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
			util.showHelpDialog(img_mainhelp, spPwht,
					CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_MAINHELP, true,
					getApplicationContext());
			break;
			
		case R.id.imghelp_moc:
			util.showHelpDialog(imghelp_moc, spMoc,
					CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_HELP_MOC, false,
					getApplicationContext());
			break;

		case R.id.calculate:
			// The result is calculated before the inputs are stored. Number text that does not
			// parse (such as "-") shows an alert and hides the results; the inputs are still saved.
			try {
				calculateOutput();
			} catch (NumberFormatException e) {
				// Both outputs are hidden so no result from earlier input stays on screen next to
				// the alert.
				Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
				outputTemp.setVisibility(View.INVISIBLE);
				outputSusceptability.setVisibility(View.INVISIBLE);
			}
			saveData();
			break;

		case R.id.imghelp_spec:
			util.showHelpDialog(imghelp_spec, etSpec,
					CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_HELP_SPEC, false,
					getApplicationContext());
			break;

		case R.id.imghelp_yield:
			util.showHelpDialog(imghelp_yield, etYield,
					CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_HELP_YIELD, false,
					getApplicationContext());
			break;

		case R.id.imghelp_admin:
			util.showHelpDialog(imghelp_admin, spAdmin,
					CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_HELP_ADMIN, false,
					getApplicationContext());
			break;

		case R.id.imghelp_curve:
			util.showHelpDialog(imghelp_curve, spCurve,
					CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_HELP_CURVE, false,
					getApplicationContext());
			break;

		case R.id.imghelp_thickness:
			util.showHelpDialog(imghelp_thickness, etThickness,
					CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_HELP_THICKNESS, false,
					getApplicationContext());
			break;

		case R.id.imghelp_pwht:
			util.showHelpDialog(imghelp_pwht, spPwht,
					CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_HELP_PWHT, false,
					getApplicationContext());
			break;

		case R.id.imghelp_cet:
			util.showHelpDialog(imghelp_cet, etCet,
					CalculatorHelpURL.CAL31_BRITTLE_FRACTURE_HELP_CET, false,
					getApplicationContext());
			break;

		case R.id.img_reset:
			// The views are cleared first and then the stored JSON is overwritten with defaults,
			// so a later onCreate restores the empty form rather than the old values.
			resetViews();
			resetDatabase();
			break;

		default:
			break;
		}
	}

	@Override
	public void initializeUI() {
		// The DB configuration and util must exist before prePopulateValues and retainValues,
		// which use them.
		dbConfiguration = new DBConfiguration(getApplicationContext());
		util = new Util();
		fontUtils = FontUtils.getInstance(this);
		rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
		spMoc = (Spinner) findViewById(R.id.sp_moc);
		etSpec = (EditText) findViewById(R.id.et_spec);
		spAdmin = (Spinner) findViewById(R.id.sp_admin);
		spCurve = (Spinner) findViewById(R.id.sp_exception_curve);
		spPwht = (Spinner) findViewById(R.id.sp_pwht);
		etSpec = (EditText) findViewById(R.id.et_spec);
		etYield = (EditText) findViewById(R.id.et_yield);
		etCet = (EditText) findViewById(R.id.et_cet);
		etThickness = (EditText) findViewById(R.id.et_thickness);

		btn_output_temp = (Button) findViewById(R.id.btn_output_temp);
		btn_output_susceptability = (Button) findViewById(R.id.btn_output_susceptability);
		outputTemp = (Button) findViewById(R.id.output_temp);
		outputSusceptability = (Button) findViewById(R.id.output_susceptability);

		txt_Title = (TextView) findViewById(R.id.txt_title);
		txt_Reset = (TextView) findViewById(R.id.txt_reset);
		txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
		txt_Moc = (TextView) findViewById(R.id.txt_moc);
		txt_spec = (TextView) findViewById(R.id.txt_spec);
		txt_yield = (TextView) findViewById(R.id.txt_yield);
		txt_admin = (TextView) findViewById(R.id.txt_admin);
		txt_curve = (TextView) findViewById(R.id.txt_curve);
		txt_cet = (TextView) findViewById(R.id.txt_cet);
		txt_thickness = (TextView) findViewById(R.id.txt_thickness);
		txt_pwht = (TextView) findViewById(R.id.txt_pwht);

		txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
		txt_circle_spec = (TextView) findViewById(R.id.txt_circle_spec);
		txt_circle_yield = (TextView) findViewById(R.id.txt_circle_yield);
		txt_circle_admin = (TextView) findViewById(R.id.txt_circle_admin);
		txt_circle_curve = (TextView) findViewById(R.id.txt_circle_curve);
		txt_circle_cet = (TextView) findViewById(R.id.txt_circle_cet);
		txt_circle_thickness = (TextView) findViewById(R.id.txt_circle_thickness);
		txt_circle_pwht = (TextView) findViewById(R.id.txt_circle_pwht);

		img_reset = (ImageView) findViewById(R.id.img_reset);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);
		img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
		imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
		imghelp_spec = (ImageView) findViewById(R.id.imghelp_spec);
		imghelp_yield = (ImageView) findViewById(R.id.imghelp_yield);
		imghelp_admin = (ImageView) findViewById(R.id.imghelp_admin);
		imghelp_temp_pressure = (ImageView) findViewById(R.id.imghelp_temp_pressure);
		imghelp_curve = (ImageView) findViewById(R.id.imghelp_curve);
		imghelp_cet = (ImageView) findViewById(R.id.imghelp_cet);
		imghelp_thickness = (ImageView) findViewById(R.id.imghelp_thickness);
		imghelp_pwht = (ImageView) findViewById(R.id.imghelp_pwht);

		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_spec.setOnClickListener(this);
		imghelp_yield.setOnClickListener(this);
		imghelp_admin.setOnClickListener(this);
		imghelp_curve.setOnClickListener(this);
		imghelp_cet.setOnClickListener(this);
		imghelp_thickness.setOnClickListener(this);
		imghelp_pwht.setOnClickListener(this);

		calculate = (ImageView) findViewById(R.id.calculate);
		// The calculate view may be absent from the layout, so the listener is set only when it
		// was found.
		if (calculate != null)
			calculate.setOnClickListener(this);

		// The title is read from the database by calculator ID; when no title is found the
		// layout's own title text is left unchanged.
		String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary
				.getCalculatorID());
		if (calTitle != null) {
			txt_Title.setText(calTitle);
		} else {
			Log.e(TAG, "calculator title should be null");
		}
		setFont();
	}

	/**
	 * Each view gets one of the FontUtils codes 101 to 104, with labels, badges, inputs and output
	 * buttons grouped by code.
	 */
	private void setFont() {
		fontUtils.setFont(txt_581Calculator, 102);
		fontUtils.setFont(txt_Title, 103);
		fontUtils.setFont(txt_Reset, 103);
		fontUtils.setFont(txt_Moc, 103);
		fontUtils.setFont(txt_spec, 103);
		fontUtils.setFont(txt_yield, 103);
		fontUtils.setFont(txt_admin, 103);
		fontUtils.setFont(txt_curve, 103);
		fontUtils.setFont(txt_cet, 103);
		fontUtils.setFont(txt_thickness, 103);
		fontUtils.setFont(txt_pwht, 103);
		fontUtils.setFont(txt_circle_moc, 104);
		fontUtils.setFont(txt_circle_spec, 104);
		fontUtils.setFont(txt_circle_yield, 104);
		fontUtils.setFont(txt_circle_admin, 104);
		fontUtils.setFont(txt_circle_curve, 104);
		fontUtils.setFont(txt_circle_cet, 104);
		fontUtils.setFont(txt_circle_thickness, 104);
		fontUtils.setFont(txt_circle_pwht, 104);

		fontUtils.setFont(etSpec, 103);
		fontUtils.setFont(etCet, 103);
		fontUtils.setFont(etYield, 103);
		fontUtils.setFont(etThickness, 103);

		fontUtils.setFont(btn_output_temp, 101);
		fontUtils.setFont(btn_output_susceptability, 101);
		fontUtils.setFont(outputSusceptability, 101);
		fontUtils.setFont(outputTemp, 101);
	}

	private void resetViews() {
		spMoc.setSelection(0);
		spAdmin.setSelection(0);
		spCurve.setSelection(0);
		spPwht.setSelection(0);
		etSpec.setText("");
		etCet.setText("");
		etThickness.setText("");
		etYield.setText("");

		// INVISIBLE rather than GONE, so the outputs keep their layout space when hidden.
		outputTemp.setVisibility(View.INVISIBLE);
		outputSusceptability.setVisibility(View.INVISIBLE);
	}

	private void resetDatabase() {
		// Argument order matches saveData: the four spinner positions, then spec, yield, CET and
		// thickness. The four "0" values restore the spinners to their prompt.
		Cal31_Brittle_Fracture calobj = new Cal31_Brittle_Fracture(
				"0", "0", "0", "0", "", "", "", "");

		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(calobj);
			// Replaces this calculator's stored JSON; failures are only printed, so the screen
			// stays reset even if storage fails.
			dbConfiguration.updateDefaultValues(
					damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void prePopulateValues() {
		Resources res = getResources();
		// MOC is kept as a field because onCreate matches selected_moc against it after this
		// method runs.
		MOC = res.getStringArray(R.array.MOC_Low_Alloy);
		String[] YESORNO = res.getStringArray(R.array.YESORNO);
		String[] CURVE = res.getStringArray(R.array.CURVE);
		
		// setAdapterValues returns the spinner, which is stored back into the field; the last
		// argument is the prompt label shown at position 0.
		spMoc = util.setAdapterValues(this, spMoc, MOC, "Material of Construction");
		spAdmin = util.setAdapterValues(this, spAdmin, YESORNO, "Admin Control");
		spCurve = util.setAdapterValues(this, spCurve, CURVE, "Exemption Curve");
		spPwht = util.setAdapterValues(this, spPwht, YESORNO, "PWHT");
	}

	@Override
	public void retainValues() {
		try {
			// The stored JSON is null when nothing has been saved for this calculator, and the
			// form is then left at its defaults.
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary
					.getCalculatorID());
			Log.d("database json", "" + jsonObject);
			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal31_Brittle_Fracture calobj = gson.fromJson(
						jsonObject.toString(), Cal31_Brittle_Fracture.class);
				if (calobj != null) {

					// Spinner values are stored as position strings, so each is parsed back to an
					// index; text fields are restored verbatim.
					spMoc.setSelection(Integer.parseInt(calobj.getmMoc()));
					spAdmin.setSelection(Integer.parseInt(calobj.getmAdmin()));
					spCurve.setSelection(Integer.parseInt(calobj.getmCurve()));
					spPwht.setSelection(Integer.parseInt(calobj.getmPwht()));
					etCet.setText(calobj.getmCet());
					etSpec.setText(calobj.getmSpec());
					etYield.setText(calobj.getmYield());
					etThickness.setText(calobj.getmThickness());
				}
			}
		} catch (NullPointerException | JSONException npe) {
			Log.e(TAG, "" + npe);
		}
	}

	@Override
	public void saveData() {
		// Saves the spinner positions rather than their text, so restoring depends on the string
		// arrays keeping the same order.
		Cal31_Brittle_Fracture calobj = new Cal31_Brittle_Fracture(
				String.valueOf(spMoc.getSelectedItemPosition()),
				String.valueOf(spAdmin.getSelectedItemPosition()),
				String.valueOf(spCurve.getSelectedItemPosition()),
				String.valueOf(spPwht.getSelectedItemPosition()), etSpec
						.getText().toString(),
				etYield.getText().toString(), etCet.getText()
						.toString(), etThickness.getText()
						.toString());
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(calobj);
			dbConfiguration.updateDefaultValues(
					damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void calculateOutput() {
		// Reads the form's current text and selections on each call; nothing is cached between
		// calculations.
		String Materials = spMoc.getSelectedItem().toString();
		String Curve = spCurve.getSelectedItem().toString();
		String PWHT = spPwht.getSelectedItem().toString();
		String Yield = etYield.getText().toString();
		String CET = etCet.getText().toString();
		String Thickness = etThickness.getText().toString();
		int TRef = 0;
		String Susceptability = "";

		Resources res = getResources();
		// This local MOC hides the MOC field but is loaded from the same array resource.
		String[] MOC = res.getStringArray(R.array.MOC_Low_Alloy);
		String[] CURVE = res.getStringArray(R.array.CURVE);

		// MOC[0] and MOC[1] both use the carbon table and MOC[2] uses the alloy table. Any other
		// material, or a curve text that matches none of CURVE[0] to CURVE[3], leaves TRef at 0.
		if (Materials.equalsIgnoreCase(MOC[0])
				|| (Materials.equalsIgnoreCase(MOC[1]))) {
			if (Curve.equalsIgnoreCase(CURVE[0])) {
				TRef = validateYieldFromCorbon(Yield, 0);
			} else if (Curve.equalsIgnoreCase(CURVE[1])) {
				TRef = validateYieldFromCorbon(Yield, 1);
			} else if (Curve.equalsIgnoreCase(CURVE[2])) {
				TRef = validateYieldFromCorbon(Yield, 2);
			} else if (Curve.equalsIgnoreCase(CURVE[3])) {
				TRef = validateYieldFromCorbon(Yield, 3);
			}
		} else if (Materials.equalsIgnoreCase(MOC[2])) {
			if (Curve.equalsIgnoreCase(CURVE[0])) {
				TRef = validateYieldFromAlloy(Yield, 0);
			} else if (Curve.equalsIgnoreCase(CURVE[1])) {
				TRef = validateYieldFromAlloy(Yield, 1);
			} else if (Curve.equalsIgnoreCase(CURVE[2])) {
				TRef = validateYieldFromAlloy(Yield, 2);
			} else if (Curve.equalsIgnoreCase(CURVE[3])) {
				TRef = validateYieldFromAlloy(Yield, 3);
			}
		}
		// Position 0 is the spinner prompt. Without a real material both outputs are hidden and
		// cleared. With one, they are shown only when a susceptibility was found, so a blank CET
		// or thickness hides them.
		if (spMoc.getSelectedItemPosition() > 0) {
			if (util.isEmptycheck(CET) == false
					&& util.isEmptycheck(Thickness) == false) {
				// CET must be whole-number text, because Integer.parseInt rejects decimals with
				// NumberFormatException, which the Calculate click catches. Thickness goes
				// through Float.parseFloat and may hold decimals.
				int CETInt = Integer.parseInt(CET);
				float ThicknessFloat = Float.parseFloat(Thickness);
				// Example: carbon curve row 0 with yield 35000 gives TRef 86; with CET 100,
				// Combine is 100 - 86 = 14, which falls in the [10, 30) column 4 of the tables.
				int Combine = CETInt - TRef;
				// The local PWHT string hides the PWHT table field here, and the table is read
				// only inside validatePWHT. Selected text other than "Yes" or "NO" (case ignored)
				// leaves Susceptability empty, so the outputs are hidden.
				if (PWHT.equalsIgnoreCase("Yes")) {

					// Thickness bands pick the table row: up to 0.25 is row 0, up to 1 is row 1,
					// then half-unit steps up to 4.0 (row 7), and anything above 4 is row 8.
					// Example: 1.2 gives row 2, so Combine 14 yields PWHT[2][4] = "Medium".
					if (ThicknessFloat <= 0.25) {
						Susceptability = validatePWHT(Combine, 0);
					} else if ((ThicknessFloat > 0.25f) && (ThicknessFloat <= 1)) {
						Susceptability = validatePWHT(Combine, 1);
					} else if ((ThicknessFloat > 1) && (ThicknessFloat <= 1.5)) {
						Susceptability = validatePWHT(Combine, 2);
					} else if ((ThicknessFloat > 1.5)
							&& (ThicknessFloat <= 2.0)) {
						Susceptability = validatePWHT(Combine, 3);
					} else if ((ThicknessFloat > 2.0)
							&& (ThicknessFloat <= 2.5)) {
						Susceptability = validatePWHT(Combine, 4);
					} else if ((ThicknessFloat > 2.5)
							&& (ThicknessFloat <= 3.0)) {
						Susceptability = validatePWHT(Combine, 5);
					} else if ((ThicknessFloat > 3.0)
							&& (ThicknessFloat <= 3.5)) {
						Susceptability = validatePWHT(Combine, 6);
					} else if ((ThicknessFloat > 3.5)
							&& (ThicknessFloat <= 4.0)) {
						Susceptability = validatePWHT(Combine, 7);
					} else if ((ThicknessFloat > 4)) {
						Susceptability = validatePWHT(Combine, 8);
					}

				} else if (PWHT.equalsIgnoreCase("NO")) {

					// Same thickness bands as the PWHT branch; with 1.2 and Combine 14 this gives
					// NOPWHT[2][4] = "Low".
					if (ThicknessFloat <= 0.25) {
						Susceptability = validateNOPWHT(Combine, 0);
					} else if ((ThicknessFloat > 0.25f) && (ThicknessFloat <= 1)) {
						Susceptability = validateNOPWHT(Combine, 1);
					} else if ((ThicknessFloat > 1) && (ThicknessFloat <= 1.5)) {
						Susceptability = validateNOPWHT(Combine, 2);
					} else if ((ThicknessFloat > 1.5)
							&& (ThicknessFloat <= 2.0)) {
						Susceptability = validateNOPWHT(Combine, 3);
					} else if ((ThicknessFloat > 2.0)
							&& (ThicknessFloat <= 2.5)) {
						Susceptability = validateNOPWHT(Combine, 4);
					} else if ((ThicknessFloat > 2.5)
							&& (ThicknessFloat <= 3.0)) {
						Susceptability = validateNOPWHT(Combine, 5);
					} else if ((ThicknessFloat > 3.0)
							&& (ThicknessFloat <= 3.5)) {
						Susceptability = validateNOPWHT(Combine, 6);
					} else if ((ThicknessFloat > 3.5)
							&& (ThicknessFloat <= 4.0)) {
						Susceptability = validateNOPWHT(Combine, 7);
					} else if ((ThicknessFloat > 4)) {
						Susceptability = validateNOPWHT(Combine, 8);
					}
				}
			}
			// Every table cell is non-empty, so an empty result means some input was blank or
			// matched no branch.
			if (util.isEmptycheck(Susceptability) == false) {
				outputTemp.setVisibility(View.VISIBLE);
				outputSusceptability.setVisibility(View.VISIBLE);

				// TRef shows 0 when the yield is blank or the material/curve matched no table,
				// because those paths never change its initial value.
				outputTemp.setText(TRef + "");
				outputSusceptability.setText(Susceptability);

				setBackgroundColor(Susceptability);

			} else {
				outputTemp.setVisibility(View.INVISIBLE);
				outputSusceptability.setVisibility(View.INVISIBLE);
			}
			Log.d("TRef", TRef + "" + " Susceptability :" + Susceptability);
		} else {
			outputTemp.setVisibility(View.INVISIBLE);
			outputSusceptability.setVisibility(View.INVISIBLE);
			outputTemp.setText("");
			outputSusceptability.setText("");

		}
	}

	/**
	 * Both output buttons get the same colors. The text is matched ignoring case against the four
	 * table values; any other text leaves the current colors as they are.
	 */
	private void setBackgroundColor(String output) {
		if (output.equalsIgnoreCase("low")) {
			outputTemp.setBackgroundColor(ContextCompat.getColor(this,
					R.color.Yellow));
			outputTemp.setTextColor(Color.BLACK);
			outputSusceptability.setBackgroundColor(ContextCompat.getColor(this,
					R.color.Yellow));
			outputSusceptability.setTextColor(Color.BLACK);
		} else if (output.equalsIgnoreCase("Medium")) {
			outputTemp.setBackgroundColor(ContextCompat.getColor(this,
					R.color.DarkOrange));
			outputTemp.setTextColor(Color.WHITE);
			outputSusceptability.setBackgroundColor(ContextCompat.getColor(this,
					R.color.DarkOrange));
			outputSusceptability.setTextColor(Color.WHITE);
		} else if (output.equalsIgnoreCase("High")) {
			outputTemp.setBackgroundColor(ContextCompat.getColor(this,
					R.color.Red));
			outputTemp.setTextColor(Color.WHITE);
			outputSusceptability.setBackgroundColor(ContextCompat.getColor(this,
					R.color.Red));
			outputSusceptability.setTextColor(Color.WHITE);
		} else if (output.equalsIgnoreCase("none")) {
			outputTemp.setBackgroundColor(ContextCompat.getColor(this,
					R.color.Green));
			outputTemp.setTextColor(Color.WHITE);
			outputSusceptability.setBackgroundColor(ContextCompat.getColor(this,
					R.color.Green));
			outputSusceptability.setTextColor(Color.WHITE);
		}
	}

	/**
	 * Maps a yield string to a reference temperature from one CurveCorbon row. A blank yield
	 * returns 0, and non-integer text throws NumberFormatException to the caller.
	 */
	private int validateYieldFromCorbon(String mYield, int tRefPos) {
		Log.d("validateYieldCorbon ", mYield + " tRefPos :" + tRefPos);
		int mYieldInt = 0;
		int mTRefValue = 0;
		if (util.isEmptycheck(mYield) == false) {

			mYieldInt = Integer.parseInt(mYield);

			// Bands are 2000 wide and closed on the upper end: up to 30000 is column 0, 30001 to
			// 32000 is column 1, and so on, with anything above 48000 in column 10. Example: 35000
			// falls in column 3, so row 0 gives 86.
			if ((mYieldInt <= 30000)) {
				mTRefValue = CurveCorbon[tRefPos][0];
			} else if ((mYieldInt > 30000) && (mYieldInt <= 32000)) {
				mTRefValue = CurveCorbon[tRefPos][1];
			} else if ((mYieldInt > 32000) && (mYieldInt <= 34000)) {
				mTRefValue = CurveCorbon[tRefPos][2];
			} else if ((mYieldInt > 34000) && (mYieldInt <= 36000)) {
				mTRefValue = CurveCorbon[tRefPos][3];
			} else if ((mYieldInt > 36000) && (mYieldInt <= 38000)) {
				mTRefValue = CurveCorbon[tRefPos][4];
			} else if ((mYieldInt > 38000) && (mYieldInt <= 40000)) {
				mTRefValue = CurveCorbon[tRefPos][5];
			} else if ((mYieldInt > 40000) && (mYieldInt <= 42000)) {
				mTRefValue = CurveCorbon[tRefPos][6];
			} else if ((mYieldInt > 42000) && (mYieldInt <= 44000)) {
				mTRefValue = CurveCorbon[tRefPos][7];
			} else if ((mYieldInt > 44000) && (mYieldInt <= 46000)) {
				mTRefValue = CurveCorbon[tRefPos][8];
			} else if ((mYieldInt > 46000) && (mYieldInt <= 48000)) {
				mTRefValue = CurveCorbon[tRefPos][9];
			} else if ((mYieldInt > 48000)) {
				mTRefValue = CurveCorbon[tRefPos][10];
			}
		}
		return mTRefValue;
	}

	/**
	 * Same banding as validateYieldFromCorbon, but over 26 columns, with anything above 78000 in
	 * column 25. Example: 55000 is column 13, so CurveAlloy row 1 gives 31. A blank yield returns
	 * 0.
	 */
	private int validateYieldFromAlloy(String mYield, int tRefPos) {
		Log.d("validateYieldFromAlloy", mYield + " tRefPos :" + tRefPos);
		int mYieldInt = 0;
		int mTRefValue = 0;
		if (util.isEmptycheck(mYield) == false) {
			mYieldInt = Integer.parseInt(mYield);
			if ((mYieldInt <= 30000)) {
				mTRefValue = CurveAlloy[tRefPos][0];
			} else if ((mYieldInt > 30000) && (mYieldInt <= 32000)) {
				mTRefValue = CurveAlloy[tRefPos][1];
			} else if ((mYieldInt > 32000) && (mYieldInt <= 34000)) {
				mTRefValue = CurveAlloy[tRefPos][2];
			} else if ((mYieldInt > 34000) && (mYieldInt <= 36000)) {
				mTRefValue = CurveAlloy[tRefPos][3];
			} else if ((mYieldInt > 36000) && (mYieldInt <= 38000)) {
				mTRefValue = CurveAlloy[tRefPos][4];
			} else if ((mYieldInt > 38000) && (mYieldInt <= 40000)) {
				mTRefValue = CurveAlloy[tRefPos][5];
			} else if ((mYieldInt > 40000) && (mYieldInt <= 42000)) {
				mTRefValue = CurveAlloy[tRefPos][6];
			} else if ((mYieldInt > 42000) && (mYieldInt <= 44000)) {
				mTRefValue = CurveAlloy[tRefPos][7];
			} else if ((mYieldInt > 44000) && (mYieldInt <= 46000)) {
				mTRefValue = CurveAlloy[tRefPos][8];
			} else if ((mYieldInt > 46000) && (mYieldInt <= 48000)) {
				mTRefValue = CurveAlloy[tRefPos][9];
			} else if ((mYieldInt > 48000) && (mYieldInt <= 50000)) {
				mTRefValue = CurveAlloy[tRefPos][10];
			} else if ((mYieldInt > 50000) && (mYieldInt <= 52000)) {
				mTRefValue = CurveAlloy[tRefPos][11];
			} else if ((mYieldInt > 52000) && (mYieldInt <= 54000)) {
				mTRefValue = CurveAlloy[tRefPos][12];
			} else if ((mYieldInt > 54000) && (mYieldInt <= 56000)) {
				mTRefValue = CurveAlloy[tRefPos][13];
			} else if ((mYieldInt > 56000) && (mYieldInt <= 58000)) {
				mTRefValue = CurveAlloy[tRefPos][14];
			} else if ((mYieldInt > 58000) && (mYieldInt <= 60000)) {
				mTRefValue = CurveAlloy[tRefPos][15];
			} else if ((mYieldInt > 60000) && (mYieldInt <= 62000)) {
				mTRefValue = CurveAlloy[tRefPos][16];
			} else if ((mYieldInt > 62000) && (mYieldInt <= 64000)) {
				mTRefValue = CurveAlloy[tRefPos][17];
			} else if ((mYieldInt > 64000) && (mYieldInt <= 66000)) {
				mTRefValue = CurveAlloy[tRefPos][18];
			} else if ((mYieldInt > 66000) && (mYieldInt <= 68000)) {
				mTRefValue = CurveAlloy[tRefPos][19];
			} else if ((mYieldInt > 68000) && (mYieldInt <= 70000)) {
				mTRefValue = CurveAlloy[tRefPos][20];
			} else if ((mYieldInt > 70000) && (mYieldInt <= 72000)) {
				mTRefValue = CurveAlloy[tRefPos][21];
			} else if ((mYieldInt > 72000) && (mYieldInt <= 74000)) {
				mTRefValue = CurveAlloy[tRefPos][22];
			} else if ((mYieldInt > 74000) && (mYieldInt <= 76000)) {
				mTRefValue = CurveAlloy[tRefPos][23];
			} else if ((mYieldInt > 76000) && (mYieldInt <= 78000)) {
				mTRefValue = CurveAlloy[tRefPos][24];
			} else if ((mYieldInt > 78000)) {
				mTRefValue = CurveAlloy[tRefPos][25];
			}
		}
		return mTRefValue;
	}

	/**
	 * Maps Combine to a PWHT table column using 20-wide bands closed on the lower end: 90 or more
	 * is column 0, [70, 90) is column 1, down to [-90, -70) in column 9 and below -90 in column
	 * 10. Example: -10 falls in [-10, 10), column 5, and -11 falls in column 6.
	 */
	private String validatePWHT(int Combine, int mPWHTPos) {
		Log.d("validatePWHT", Combine + " mPWHTPos :" + mPWHTPos);
		String Susceptability = "";
		if (Combine >= 90) {
			Susceptability = PWHT[mPWHTPos][0];
		} else if ((Combine >= 70) && (Combine < 90)) {
			Susceptability = PWHT[mPWHTPos][1];
		} else if ((Combine >= 50) && (Combine < 70)) {
			Susceptability = PWHT[mPWHTPos][2];
		} else if ((Combine >= 30) && (Combine < 50)) {
			Susceptability = PWHT[mPWHTPos][3];
		} else if ((Combine >= 10) && (Combine < 30)) {
			Susceptability = PWHT[mPWHTPos][4];
		} else if ((Combine >= -10) && (Combine < 10)) {
			Susceptability = PWHT[mPWHTPos][5];
		} else if ((Combine >= -30) && (Combine < -10)) {
			Susceptability = PWHT[mPWHTPos][6];
		} else if ((Combine >= -50) && (Combine < -30)) {
			Susceptability = PWHT[mPWHTPos][7];
		} else if ((Combine >= -70) && (Combine < -50)) {
			Susceptability = PWHT[mPWHTPos][8];
		} else if ((Combine >= -90) && (Combine < -70)) {
			Susceptability = PWHT[mPWHTPos][9];
		} else if (Combine < -90) {
			Susceptability = PWHT[mPWHTPos][10];
		}
		return Susceptability;
	}

	/**
	 * Uses the same Combine banding as validatePWHT, but reads the NOPWHT table; mPWHTPos is the
	 * thickness row 0 to 8 chosen in calculateOutput.
	 */
	private String validateNOPWHT(int Combine, int mPWHTPos) {
		Log.d("validateNOPWHT ", Combine + " mPWHTPos :" + mPWHTPos);
		String Susceptability = "";
		if (Combine >= 90) {
			Susceptability = NOPWHT[mPWHTPos][0];
		} else if ((Combine >= 70) && (Combine < 90)) {
			Susceptability = NOPWHT[mPWHTPos][1];
		} else if ((Combine >= 50) && (Combine < 70)) {
			Susceptability = NOPWHT[mPWHTPos][2];
		} else if ((Combine >= 30) && (Combine < 50)) {
			Susceptability = NOPWHT[mPWHTPos][3];
		} else if ((Combine >= 10) && (Combine < 30)) {
			Susceptability = NOPWHT[mPWHTPos][4];
		} else if ((Combine >= -10) && (Combine < 10)) {
			Susceptability = NOPWHT[mPWHTPos][5];
		} else if ((Combine >= -30) && (Combine < -10)) {
			Susceptability = NOPWHT[mPWHTPos][6];
		} else if ((Combine >= -50) && (Combine < -30)) {
			Susceptability = NOPWHT[mPWHTPos][7];
		} else if ((Combine >= -70) && (Combine < -50)) {
			Susceptability = NOPWHT[mPWHTPos][8];
		} else if ((Combine >= -90) && (Combine < -70)) {
			Susceptability = NOPWHT[mPWHTPos][9];
		} else if (Combine < -90) {
			Susceptability = NOPWHT[mPWHTPos][10];
		}
		return Susceptability;
	}

}
