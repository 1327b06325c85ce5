/*
 * Computes a reference temperature and a susceptibility level (None, Low, Medium or High) from the
 * user's inputs and shows them on two coloured output buttons. onCreate reads the damage-library
 * record and the home-screen material from the Intent, then builds the views, fills the spinners,
 * restores the last saved inputs from the database and, after a configuration change,
 * recalculates. Pressing calculate runs calculateOutput. It looks up a reference temperature in
 * CurveCorbon or CurveAlloy by exemption curve and yield strength, subtracts that plus FATT from
 * the minimum temperature input, and uses the difference and the thickness to pick a level from
 * PWHT or NOPWHT. The inputs are then stored as JSON under the calculator ID, and reset writes an
 * all-empty record the same way.
 */
package com.sylelix.calculator;

import android.content.res.Resources;
import android.database.SQLException;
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
import com.sylelix.domainobject.Cal16_Low_Alloy_Steel;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one calculator; the activity is its own click listener, and the UIMethods calls
 * (initializeUI, prePopulateValues, retainValues, saveData, calculateOutput) run in the order that
 * onCreate and onClick set.
 */
public class Calculator16_Low_Alloy_Steel extends Calculator implements View.OnClickListener, UIMethods {

	/**
	 * ==========================
	 * DECLARING UI COMPONENTS
	 * ==========================
	 */
	TextView txt_581Calculator, txt_Title, txt_Reset, txt_Moc, txt_spec, txt_yield, txt_admin, txt_temp_pressure, txt_curve, txt_fatt, 
	txt_thickness, txt_pwht;
	/**
	 * Circle markers beside each label; in this class they only receive a font in setFont.
	 */
	TextView txt_circle_moc, txt_circle_spec, txt_circle_yield, txt_circle_admin, txt_circle_temp_pressure, txt_circle_curve, txt_circle_fatt, 
	txt_circle_thickness, txt_circle_pwht;
	/**
	 * outputTemp and outputSusceptability hold the results, and their visibility is what
	 * onSaveInstanceState records; the other two buttons only receive a font here.
	 */
	Button btn_output_temp, btn_output_susceptability, outputTemp, outputSusceptability;
	ImageView img_reset, img_back, img_mainhelp, imghelp_moc, imghelp_spec, imghelp_yield, imghelp_admin; 
	/**
	 * calculate is looked up in initializeUI and may be absent from the layout, so its listener is
	 * set only when the view is found.
	 */
	ImageView imghelp_temp_pressure, imghelp_curve, imghelp_fatt, imghelp_thickness, imghelp_pwht, calculate;
	RelativeLayout rl_mainlayout;
	/**
	 * Spinner positions, not their texts, are what saveData stores and retainValues restores.
	 */
	Spinner spMoc, spAdmin, spCurve, spPwht;
	/**
	 * etYield, etMinPressure and etFatt are parsed as whole numbers and etThickness as a decimal;
	 * etSpec is only checked for emptiness before results are shown.
	 */
	EditText etSpec ,etYield, etMinPressure, etFatt, etThickness;
	/**
	 * Passed in through the Intent; its calculator ID selects the database entries for the title
	 * and for the saved inputs, so it must be set before initializeUI runs.
	 */
	DamageLibraryResult damagelibrary;
	String TAG = Calculator16_Low_Alloy_Steel.class.getName();

	String home_temp;
	/**
	 * Material name from the home screen, compared with MOC entries after their spaces are
	 * removed, ignoring case.
	 */
	String selected_moc;
	/**
	 * dbConfiguration, util and fontUtils are all created in initializeUI, so no other method here
	 * that uses them may run before it.
	 */
	DBConfiguration dbConfiguration;
	Util util;
	FontUtils fontUtils;

	// Reference temperatures per exemption curve (row) and yield strength step (column)
	final int[][] CurveCorbon =
		{{104, 97, 91, 86, 81, 78, 74, 71, 68, 66, 63},
		{66, 59, 53, 48, 43, 40, 36, 33, 30, 28, 25},
		{28, 21, 15, 10, 5, 2, -2, -5, -8, -10, -13},
		{2, -5, -11, -16, -21, -24, -28, -31, -34, -36, -39}} ;

	/**
	 * Same layout as CurveCorbon but with 26 yield columns, the last for yields above 78000; read
	 * only by validateYieldFromAlloy.
	 */
	final int[][] CurveAlloy =
		{{124, 115, 107, 101, 96, 92, 88, 85, 81, 79, 76, 73, 71, 69, 67, 65, 63, 62, 60, 58, 57,
			56, 54, 53, 52, 51},
			{86, 77, 69, 63, 58, 54, 50, 47, 43, 41, 38, 35, 33, 31, 29, 27, 25, 24, 22, 20, 19,
			18, 16, 15, 14, 13},
			{48, 39, 31, 25, 20, 16, 12, 9, 5, 3, 0, -3, -5, -7, -9, -11, -13, -14, -16, -18, -19,
			-20, -22, -23, -24, -25},
			{22, 13, 5, -1, -6, -10, -14, -17, -21, -23, -26, -29, -31, -33, -35, -37, -39, -40,
				-42, -44, -45, -46, -48, -49, -50, -51}} ;

	// Susceptibility per thickness range (row) and combined temperature range (column)
	final String[][] PWHT =
		{{"None", "None", "None", "None", "None", "None", "None", "None", "None", "None", "None"},
		{"None", "None", "None", "None", "None", "None", "Low", "Low", "Low", "Low", "Low"},
		{"None", "None", "None", "None", "Medium", "Low", "Low", "Low", "Low", "Low", "Low"},
		{"None", "None", "None", "None", "Medium", "Low", "Low", "Medium", "Medium", "Medium", "Medium"},
		{"None", "None", "None", "Low", "Medium", "Low", "Medium", "Medium", "Medium", "Medium", "Medium"},
		{"None", "None", "Low", "Low", "Medium", "Medium", "Medium", "Medium", "Medium", "Medium", "Medium"},
		{"None", "None", "Low", "Low", "Medium", "Medium", "Medium", "Medium", "Medium", "Medium", "Medium"},
		{"None", "None", "Low", "Low", "Medium", "Medium", "Medium", "Medium", "Medium", "Medium", "Medium"},
		{"None", "Low", "Low", "Low", "Medium", "Medium", "Medium", "Medium", "Medium", "Medium", "High"}};

	/**
	 * Same nine thickness rows by eleven temperature columns as PWHT, read by validateNOPWHT when
	 * the PWHT spinner answer is No.
	 */
	final String[][] NOPWHT =
		{{"None", "None", "None", "None", "Low", "Low", "Low", "Low", "Low", "Low", "Low"},
		{"None", "None", "None", "Low", "Low", "Low", "Low", "Low", "Low", "Low", "Low"},
		{"None", "None", "Low", "Low", "Low", "Low", "Medium", "Medium", "Medium", "Medium", "Medium"},
		{"None", "Low", "Low", "Low", "Low", "Medium", "Medium", "Medium", "High", "High", "High"},
		{"None", "Low", "Low", "Low", "Medium", "Medium", "Medium", "High", "High", "High", "High"},
		{"None", "Low", "Low", "Low", "Medium", "Medium", "High", "High", "High", "High", "High"},
		{"Low", "Low", "Low", "Medium", "Medium", "High", "High", "High", "High", "High", "High"},
		{"Low", "Low", "Low", "Medium", "Medium", "High", "High", "High", "High", "High", "High"},
		{"Low", "Low", "Low", "Medium", "High", "High", "High", "High", "High", "High", "High"}};
	/**
	 * Material names loaded in prePopulateValues; onCreate searches it for the home-screen
	 * material, and array index i corresponds to spinner position i+1.
	 */
	String[] MOC;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Remember and close the main help popup
		if(util.isPopUpVisible() ) {
			// Only the main help popup is remembered; a field help popup open at this time is
			// neither recorded nor closed here.
			if(util.getPopupWebviewURL().equalsIgnoreCase(
					CalculatorHelpURL.CAL16_LOW_ALLOY_MAINHELP)) {
				outState.putBoolean("help_visible", util.isPopUpVisible());
				// Closed here and reopened by onCreate from the saved flag once the activity has
				// been recreated.
				util.closePopUp();
			}
		}
		
		//Remember output visibility
		outState.putBoolean("output1_visible", outputTemp.getVisibility() == View.VISIBLE);
		// Only visibility is saved, not the result texts or colours; onCreate recomputes the
		// results from the restored inputs when either flag is set.
		outState.putBoolean("output2_visible", outputSusceptability.getVisibility() == View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Moves focus to the root layout on every resume, away from the input fields.
		rl_mainlayout.requestFocus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.cal16_low_alloy_steel);

		/**
		 * Get content from Intent
		 */
		damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
		home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
		selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");

		/**
		 * Initialize UI
		 */
		initializeUI();

		/**
		 * Prepopulate the values for spinners
		 */
		prePopulateValues();

		/**
		 * Retain the selected values from database.
		 */
		try {
			// Runs after prePopulateValues because setSelection needs the adapters already
			// attached. Any exception, including NumberFormatException from empty stored
			// positions, is printed here and leaves the fields after the failing one unrestored.
			retainValues();
		} catch (Exception e) {
			e.printStackTrace();
		}

		//Preselect the MOC passed in from the home screen
		if(spMoc.getSelectedItemPosition() <= 0) {
			// Entered only when no MOC was restored (position 0, or -1 with no selection).
			// Example: a home value "ab" matches an entry "A B" at index 1 and selects position 2;
			// with no match the spinner stays where it was.
			for (int i = 0; i < MOC.length; i++) {
				String temp = MOC[i].replace(" ", "");

				//If MOC is same, select the position to the selected moc
				if(temp.equalsIgnoreCase(selected_moc)) {
					spMoc.setSelection(i+1);
					break;
				}
			}
		}
		
		// Only non-null after recreation, so on first launch neither the help popup nor the
		// outputs are restored.
		if ( savedInstanceState != null ) {

			boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
			if(isMainHelpWebviewDisplayed) {
				// The main help is reopened 100 ms later through a Handler instead of directly in
				// onCreate; here it is anchored to img_mainhelp and spMoc.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						util.showHelpDialog(img_mainhelp, spMoc, 
								CalculatorHelpURL.CAL16_LOW_ALLOY_MAINHELP, true, getApplicationContext());
					}
				}, 100);
			}
			
			boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
			boolean isOutput2Visible = savedInstanceState.getBoolean("output2_visible", false);
			// Recalculating from the restored inputs brings both outputs back with their colours;
			// it does not matter which of the two flags was set.
			if(isOutput1Visible || isOutput2Visible) {
				calculateOutput();
			}
		}
	}

	@Override
	public void onClick(View v) {
		/** Button Click functions */
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		case R.id.img_mainhelp:
			util.showHelpDialog(img_mainhelp, spPwht, 
					CalculatorHelpURL.CAL16_LOW_ALLOY_MAINHELP, true, getApplicationContext());
			break;
		// Each field help button opens its own URL beside its own input, passing false as the
		// fourth argument where the main help passes true.
		case R.id.imghelp_moc:
			util.showHelpDialog(imghelp_moc, spMoc, 
					CalculatorHelpURL.CAL16_LOW_ALLOY_HELP_MOC, false, getApplicationContext());
			break;
		case R.id.imghelp_spec:
			util.showHelpDialog(imghelp_spec, etSpec, 
					CalculatorHelpURL.CAL16_LOW_ALLOY_HELP_SPEC, false, getApplicationContext());
			break;
		case R.id.imghelp_yield:
			util.showHelpDialog(imghelp_yield, etYield, 
					CalculatorHelpURL.CAL16_LOW_ALLOY_HELP_YIELD, false, getApplicationContext());
			break;
		case R.id.imghelp_admin:
			util.showHelpDialog(imghelp_admin, spAdmin, 
					CalculatorHelpURL.CAL16_LOW_ALLOY_HELP_ADMIN, false, getApplicationContext());
			break;
		case R.id.imghelp_temp_pressure:
			util.showHelpDialog(imghelp_temp_pressure, etMinPressure, 
					CalculatorHelpURL.CAL16_LOW_ALLOY_HELP_TEMP_PRESSURE, false, getApplicationContext());
			break;
		case R.id.imghelp_curve:
			util.showHelpDialog(imghelp_curve, spCurve, 
					CalculatorHelpURL.CAL16_LOW_ALLOY_HELP_CURVE, false, getApplicationContext());
			break;
		case R.id.imghelp_fatt:
			util.showHelpDialog(imghelp_fatt, etFatt, 
					CalculatorHelpURL.CAL16_LOW_ALLOY_HELP_FATT, false, getApplicationContext());
			break;
		case R.id.imghelp_thickness:
			util.showHelpDialog(imghelp_thickness, etThickness, 
					CalculatorHelpURL.CAL16_LOW_ALLOY_HELP_THICKNESS, false, getApplicationContext());
			break;
		case R.id.imghelp_pwht:
			util.showHelpDialog(imghelp_pwht, spPwht, 
					CalculatorHelpURL.CAL16_LOW_ALLOY_HELP_PWHT, false, getApplicationContext());
			break;
		case R.id.img_reset:
			// Views are cleared first, then an all-empty record overwrites the stored inputs, so
			// the next launch restores nothing and the home-screen MOC preselect applies again.
			resetViews();
			resetDatabase();
			break;
		// Inputs are saved even when calculateOutput shows nothing, so incomplete entries are
		// still restored next time. Number text that does not parse, such as a lone "-", stops
		// the calculation with an alert and the outputs hidden.
		case R.id.calculate:
				try {
					calculateOutput();
				} catch (NumberFormatException e) {
					Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
					// Hiding here covers the case where the exception stopped calculateOutput
					// before it could update the outputs, so an older result is not left visible.
					outputTemp.setVisibility(View.INVISIBLE);
					outputSusceptability.setVisibility(View.INVISIBLE);
				}
				// Runs after both success and failure, so whatever is typed, including text that
				// did not parse, is stored and restored next time.
				saveData();
			break;
		default:
			break;
		}
	}


	@Override
	public void initializeUI() {
		
		// The three helpers are created first because every later step of this screen relies on
		// them.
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
		etMinPressure = (EditText) findViewById(R.id.et_min_temp_pressure);
		etFatt = (EditText) findViewById(R.id.et_fatt);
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
		txt_temp_pressure = (TextView) findViewById(R.id.txt_temp_pressure);
		txt_curve = (TextView) findViewById(R.id.txt_curve);
		txt_fatt = (TextView) findViewById(R.id.txt_fatt);
		txt_thickness = (TextView) findViewById(R.id.txt_thickness);
		txt_pwht = (TextView) findViewById(R.id.txt_pwht);

		txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
		txt_circle_spec = (TextView) findViewById(R.id.txt_circle_spec);
		txt_circle_yield = (TextView) findViewById(R.id.txt_circle_yield);
		txt_circle_admin = (TextView) findViewById(R.id.txt_circle_admin);
		txt_circle_temp_pressure = (TextView) findViewById(R.id.txt_circle_temp_pressure);
		txt_circle_curve = (TextView) findViewById(R.id.txt_circle_curve);
		txt_circle_fatt = (TextView) findViewById(R.id.txt_circle_fatt);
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
		imghelp_fatt = (ImageView) findViewById(R.id.imghelp_fatt);
		imghelp_thickness = (ImageView) findViewById(R.id.imghelp_thickness);
		imghelp_pwht = (ImageView) findViewById(R.id.imghelp_pwht);

		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_spec.setOnClickListener(this);
		imghelp_yield.setOnClickListener(this);
		imghelp_admin.setOnClickListener(this);
		imghelp_temp_pressure.setOnClickListener(this);
		imghelp_curve.setOnClickListener(this);
		imghelp_fatt.setOnClickListener(this);
		imghelp_thickness.setOnClickListener(this);
		imghelp_pwht.setOnClickListener(this);
		
		calculate = (ImageView) findViewById(R.id.calculate);
		// Only this view is null-checked; every other view found here is used directly.
		if(calculate != null ) {
			calculate.setOnClickListener(this);
		}
		
		// The title is read from the database by calculator ID; when none is found the error is
		// logged and the layout's own title text stays.
		String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
		if(calTitle != null)
		{
			txt_Title.setText(calTitle);
		} else {
			Log.e(TAG, "calculator title should be null");
		}
		// Fonts are applied last, after every view setFont touches has been looked up.
		setFont();
	}

	private void setFont()
	{
		/*Applying fonts*/
		fontUtils.setFont(txt_581Calculator, 102);
		// FontUtils codes are shared by role: 102 for the heading, 103 for the title, reset text,
		// labels and inputs, 104 for the circles and 101 for the four buttons.
		fontUtils.setFont(txt_Title, 103);
		fontUtils.setFont(txt_Reset, 103);
		fontUtils.setFont(txt_Moc, 103);
		fontUtils.setFont(txt_spec, 103);
		fontUtils.setFont(txt_yield, 103);
		fontUtils.setFont(txt_admin, 103);
		fontUtils.setFont(txt_temp_pressure, 103);
		fontUtils.setFont(txt_curve, 103);
		fontUtils.setFont(txt_fatt, 103);
		fontUtils.setFont(txt_thickness, 103);
		fontUtils.setFont(txt_pwht, 103);

		fontUtils.setFont(txt_circle_moc, 104);
		fontUtils.setFont(txt_circle_spec, 104);
		fontUtils.setFont(txt_circle_yield, 104);
		fontUtils.setFont(txt_circle_admin, 104);
		fontUtils.setFont(txt_circle_temp_pressure, 104);
		fontUtils.setFont(txt_circle_curve, 104);
		fontUtils.setFont(txt_circle_fatt, 104);
		fontUtils.setFont(txt_circle_thickness, 104);
		fontUtils.setFont(txt_circle_pwht, 104);

		fontUtils.setFont(etSpec, 103);
		fontUtils.setFont(etFatt, 103);
		fontUtils.setFont(etYield, 103);
		fontUtils.setFont(etMinPressure, 103);
		fontUtils.setFont(etThickness, 103);

		fontUtils.setFont(btn_output_temp, 101);
		fontUtils.setFont(btn_output_susceptability, 101);
		fontUtils.setFont(outputSusceptability, 101);
		fontUtils.setFont(outputTemp, 101);

	}

	/**
	 * Reset the views
	 */
	private void resetViews() {
		// Position 0 is the state in which onCreate's MOC preselect from the home screen runs.
		spMoc.setSelection(0);
		spAdmin.setSelection(0);
		spCurve.setSelection(0);
		spPwht.setSelection(0);
		etSpec.setText("");
		etMinPressure.setText("");
		etFatt.setText("");
		etThickness.setText("");
		etYield.setText("");
		// The outputs are hidden but keep their old text and colours until the next calculation
		// replaces them.
		outputTemp.setVisibility(View.INVISIBLE);
		outputSusceptability.setVisibility(View.INVISIBLE);
	}
	/**
	 * Resetting database values
	 */
	private void resetDatabase() {
		// Nine empty strings in the order saveData uses: the four spinner positions (MOC, admin,
		// curve, PWHT), then spec, yield, minimum temperature, FATT and thickness.
		Cal16_Low_Alloy_Steel cal16_low_alloy_steel = new Cal16_Low_Alloy_Steel("", "", "", "", 
				"", "", "", "", "");
		try{
			final Gson gson = new Gson();
			String jsonObject = gson.toJson(cal16_low_alloy_steel);	
			// Overwrites the stored JSON for this calculator ID; any failure is only printed, so
			// the views stay cleared even if the store is unchanged.
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(),jsonObject);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 *	Prepopulating the spinner(DropDown) values
	 */
	@Override
	public void prePopulateValues() {
		Resources res = getResources();
		// Kept in the MOC field for onCreate's preselect; calculateOutput loads the same array
		// again into a local variable.
		MOC = res.getStringArray(R.array.MOC_Low_Alloy);
		// YESORNO feeds both the administrative-controls and the PWHT spinners; calculateOutput
		// compares the PWHT text with "Yes" and "NO", ignoring case.
		final String[] YESORNO = res.getStringArray(R.array.YESORNO);
		final String[] CURVE = res.getStringArray(R.array.CURVE);
		// setAdapterValues returns the spinner, which is stored back into the same field.
		spMoc = util.setAdapterValues(this, spMoc, MOC, "Material of Construction");  //array
		spAdmin = util.setAdapterValues(this, spAdmin, YESORNO, "Administrative Controls");
		spCurve = util.setAdapterValues(this, spCurve, CURVE, "Exemption Curve");    //array
		spPwht = util.setAdapterValues(this, spPwht, YESORNO, "PWHT");
	}

	/**
	 * Retains the values  for selected items. 
	 */
	@Override
	public void retainValues() {
		try {
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
			Log.d("database json" , (""+jsonObject));

			// A null JSON object means there is nothing to restore, and the spinners and fields
			// keep their defaults.
			if(jsonObject == null)
				return;
			Gson gson = new Gson();
			// Gson maps the stored JSON onto the same class that saveData serialises, so its field
			// names must stay matched to what was written.
			Cal16_Low_Alloy_Steel cal16_low_alloy_steel = gson.fromJson(jsonObject.toString(), Cal16_Low_Alloy_Steel.class);
			if(cal16_low_alloy_steel == null)
				return;
			// Positions are stored as strings. An empty one, as written by resetDatabase, makes
			// Integer.parseInt throw NumberFormatException, which none of the catches below
			// handle, so it reaches onCreate and the text fields stay empty.
			spMoc.setSelection(Integer.parseInt(cal16_low_alloy_steel.getmMoc()));
			spAdmin.setSelection(Integer.parseInt(cal16_low_alloy_steel.getmAdmin()));
			spCurve.setSelection(Integer.parseInt(cal16_low_alloy_steel.getmCurve()));
			spPwht.setSelection(Integer.parseInt(cal16_low_alloy_steel.getmPwht()));
			// Text fields are restored exactly as stored, without any check; they are only parsed
			// when calculateOutput runs.
			etFatt.setText(cal16_low_alloy_steel.getmFatt());
			etMinPressure.setText(cal16_low_alloy_steel.getmMinPressure());
			etSpec.setText(cal16_low_alloy_steel.getmSpec());
			etYield.setText(cal16_low_alloy_steel.getmYield());
			etThickness.setText(cal16_low_alloy_steel.getmThickness());

		} catch (SQLException e) {
			Log.e(TAG, "" + e);
		} catch (NullPointerException e) {
			Log.e(TAG, "" + e);
		}catch(JSONException exception) {
			Log.e(TAG, "" + exception);
		}
	}

	@Override
	public void saveData(){
		// Spinner positions become strings and text fields are taken verbatim, so an empty or
		// unparseable entry is saved as typed.
		Cal16_Low_Alloy_Steel cal16_low_alloy_steel = new Cal16_Low_Alloy_Steel (String.valueOf(spMoc.getSelectedItemPosition()), 
				String.valueOf(spAdmin.getSelectedItemPosition()), String.valueOf(spCurve.getSelectedItemPosition()), 
				String.valueOf(spPwht.getSelectedItemPosition()), etSpec.getText().toString(), etYield.getText().toString(), 
				etMinPressure.getText().toString(), etFatt.getText().toString(), etThickness.getText().toString());
		try{
			final Gson gson = new Gson();
			String jsonObject = gson.toJson(cal16_low_alloy_steel);	
			// Writes to the same stored entry that resetDatabase clears; errors are printed and
			// the screen is left unchanged.
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(),jsonObject);
		}catch(Exception e){
			e.printStackTrace();
		}

	}


	/**
	 * Calculates the reference temperature and susceptibility and shows them
	 */
	@Override
	public void calculateOutput() {
		// getSelectedItem is used without a null check, so every spinner must already have an
		// adapter and a selection when this runs.
		String Materials = spMoc.getSelectedItem().toString();
		String Curve = spCurve.getSelectedItem().toString();
		String PWHT = spPwht.getSelectedItem().toString();
		String Yield = etYield.getText().toString();         
		String MPT = etMinPressure.getText().toString();
		String FATT = etFatt.getText().toString();
		String Thickness = etThickness.getText().toString();
		// TRef stays 0 when the material or curve matches no case or the yield is empty; with an
		// empty yield the display check below hides the result anyway.
		int TRef = 0;
		String Susceptability = "";
		Resources res = getResources();
		// A local copy that shadows the MOC field; the first two entries use CurveCorbon and the
		// third uses CurveAlloy, while any other material leaves TRef at 0.
		String[] MOC = res.getStringArray(R.array.MOC_Low_Alloy);
		String[] CURVE = res.getStringArray(R.array.CURVE);

		//Generate TRef
		if (Materials.equalsIgnoreCase(MOC[0]) || Materials.equalsIgnoreCase(MOC[1])) {
			// The curve text's index in CURVE selects the row. Example: the second curve with
			// yield 35000 falls in the 34000 to 36000 column, giving CurveCorbon[1][3] = 48.
			if(Curve.equalsIgnoreCase(CURVE[0])) {
				TRef = validateYieldFromCorbon(Yield, 0);
			}
			else if(Curve.equalsIgnoreCase(CURVE[1])) {
				TRef = validateYieldFromCorbon(Yield, 1);
			}
			else if(Curve.equalsIgnoreCase(CURVE[2])) {
				TRef = validateYieldFromCorbon(Yield, 2);
			}
			else if(Curve.equalsIgnoreCase(CURVE[3])) {
				TRef = validateYieldFromCorbon(Yield, 3);
			}
		}
		else if (Materials.equalsIgnoreCase(MOC[2])) {
			// Same row choice for the third material, reading CurveAlloy; for example the first
			// curve with yield 50001 lands in column 11 and gives 73.
			if(Curve.equalsIgnoreCase(CURVE[0])) {
				TRef = validateYieldFromAlloy(Yield, 0);
			}
			else if(Curve.equalsIgnoreCase(CURVE[1])) {
				TRef = validateYieldFromAlloy(Yield, 1);
			}
			else if(Curve.equalsIgnoreCase(CURVE[2])) {
				TRef = validateYieldFromAlloy(Yield, 2);
			}
			else if(Curve.equalsIgnoreCase(CURVE[3])) {
				TRef = validateYieldFromAlloy(Yield, 3);
			}
		}


		// Check MOC is Empty Check (if empty hide the output)
		if (!util.isEmptycheck(Materials)) {

			//Susceptibility is only calculated when MPT, FATT and Thickness are filled in
			if (!util.isEmptycheck(MPT) && !util.isEmptycheck(FATT) && !util.isEmptycheck(Thickness)) {

				// MPT and FATT are whole numbers, read with Integer.parseInt. Thickness accepts
				// decimals.
				int MPTInt = Integer.parseInt(MPT);
				// Text that is not a whole number throws NumberFormatException, which the
				// calculate click turns into an alert; a leading minus sign is accepted, so FATT
				// and MPT may be negative.
				int FATTInt = Integer.parseInt(FATT);
				float ThicknessFloat = Float.parseFloat(Thickness);
				// Combine is MPT minus (TRef + FATT); continuing the example, MPT 60 and FATT 0
				// give 60 - (48 + 0) = 12.
				int Combine = MPTInt - (TRef+FATTInt);

				//Validate PWHT and Combine the ouput value
				if (PWHT.equalsIgnoreCase("Yes")) {

					// Thickness rows are ranges closed at the top. 0.25 or less is row 0, then 0.25
					// to 1.0 is row 1, on in half-unit steps up to 3.5 to 4.0 as row 7, and above
					// 4.0 is row 8.
					if(ThicknessFloat <= 0.25) {
						// Zero and negative thicknesses also land in row 0. Example: thickness 1.2
						// picks row 2, and Combine 12 falls in the 10 to 30 band, so PWHT[2][4]
						// gives Medium.
						Susceptability = validatePWHT(Combine, 0);
					}
					else if(ThicknessFloat > 0.25 && ThicknessFloat <= 1.0) {
						Susceptability = validatePWHT(Combine, 1);
					}
					else if(ThicknessFloat > 1.0 && ThicknessFloat <= 1.5) {
						Susceptability = validatePWHT(Combine, 2);
					}
					else if(ThicknessFloat > 1.5 && ThicknessFloat <= 2.0) {
						Susceptability = validatePWHT(Combine, 3);
					}
					else if(ThicknessFloat > 2.0 && ThicknessFloat <= 2.5) {
						Susceptability = validatePWHT(Combine, 4);
					}
					else if(ThicknessFloat > 2.5 && ThicknessFloat <= 3.0) {
						Susceptability = validatePWHT(Combine, 5);
					}
					else if(ThicknessFloat > 3.0 && ThicknessFloat <= 3.5) {
						Susceptability = validatePWHT(Combine, 6);
					}
					else if(ThicknessFloat > 3.5 && ThicknessFloat <= 4.0) {
						Susceptability = validatePWHT(Combine, 7);
					}
					else if(ThicknessFloat > 4.0) {
						// A thickness that fails every comparison, such as a parsed NaN, leaves
						// Susceptability empty and the outputs hidden.
						Susceptability = validatePWHT(Combine, 8);
					}
				}
				else if (PWHT.equalsIgnoreCase("NO")) {
					// Same thickness rows for a No answer, using NOPWHT; the example inputs give
					// NOPWHT[2][4] = Low. Any PWHT text other than Yes or No leaves Susceptability
					// empty.
					if(ThicknessFloat <= 0.25) {
						Susceptability = validateNOPWHT(Combine, 0);
					}
					else if(ThicknessFloat > 0.25 && ThicknessFloat <= 1.0) {
						Susceptability = validateNOPWHT(Combine, 1);
					}
					else if(ThicknessFloat > 1.0 && ThicknessFloat <= 1.5) {
						Susceptability = validateNOPWHT(Combine, 2);
					}
					else if(ThicknessFloat > 1.5 && ThicknessFloat <= 2.0) {
						Susceptability = validateNOPWHT(Combine, 3);
					}
					else if(ThicknessFloat > 2.0 && ThicknessFloat <= 2.5) {
						Susceptability = validateNOPWHT(Combine, 4);
					}
					else if(ThicknessFloat > 2.5 && ThicknessFloat <= 3.0) {
						Susceptability = validateNOPWHT(Combine, 5);
					}
					else if(ThicknessFloat > 3.0 && ThicknessFloat <= 3.5) {
						Susceptability = validateNOPWHT(Combine, 6);
					}
					else if(ThicknessFloat > 3.5 && ThicknessFloat <= 4.0) {
						Susceptability = validateNOPWHT(Combine, 7);
					}
					else if(ThicknessFloat > 4.0) {
						Susceptability = validateNOPWHT(Combine, 8);
					}
				}
			}

			// If Susceptability, yield or spec is empty, this hides the outputs and returns, so no
			// result from an earlier calculation stays visible. Spec does not enter the
			// calculation; it only gates the display.
			if (util.isEmptycheck(Susceptability) || util.isEmptycheck(etYield.getText().toString()) 
					|| util.isEmptycheck(etSpec.getText().toString())) {
				outputTemp.setVisibility(View.INVISIBLE);
				outputSusceptability.setVisibility(View.INVISIBLE);
				return;
			}
			else {
				outputTemp.setVisibility(View.VISIBLE);
				outputSusceptability.setVisibility(View.VISIBLE);
				// TRef is shown as a plain integer and may be negative for the lower curve rows.
				outputTemp.setText(""+TRef);
				outputSusceptability.setText(Susceptability);
				// Both outputs take the colour of the susceptibility level just shown.
				setBackgroundColor(Susceptability);
			}
		}
		else {
			// An empty MOC hides and clears both outputs; the early return above only hides them.
			outputTemp.setVisibility(View.INVISIBLE);
			outputSusceptability.setVisibility(View.INVISIBLE);
			outputTemp.setText("");
			outputSusceptability.setText("");
		}
	}

	/**
	 * Change background color for calculated output
	 * @param output susceptibility level
	 */
	private void setBackgroundColor(String output) {
		// Both buttons get the same pair: Yellow with black text for Low, and DarkOrange, Red or
		// Green with white text for Medium, High and None; any other text leaves the previous
		// colours in place.
		if(output.equalsIgnoreCase("low")) {
			outputTemp.setBackgroundColor(ContextCompat.getColor(this, R.color.Yellow));
			outputTemp.setTextColor(Color.BLACK);
			outputSusceptability.setBackgroundColor(ContextCompat.getColor(this, R.color.Yellow));
			outputSusceptability.setTextColor(Color.BLACK);
		}
		else if(output.equalsIgnoreCase("Medium")) {
			outputTemp.setBackgroundColor(ContextCompat.getColor(this, R.color.DarkOrange));
			outputTemp.setTextColor(Color.WHITE);
			outputSusceptability.setBackgroundColor(ContextCompat.getColor(this, R.color.DarkOrange));
			outputSusceptability.setTextColor(Color.WHITE);
		}
		else if(output.equalsIgnoreCase("High")) {
			outputTemp.setBackgroundColor(ContextCompat.getColor(this, R.color.Red));
			outputTemp.setTextColor(Color.WHITE);
			outputSusceptability.setBackgroundColor(ContextCompat.getColor(this, R.color.Red));
			outputSusceptability.setTextColor(Color.WHITE);
		}
		else if(output.equalsIgnoreCase("none")) {
			outputTemp.setBackgroundColor(ContextCompat.getColor(this, R.color.Green));
			outputTemp.setTextColor(Color.WHITE);
			outputSusceptability.setBackgroundColor(ContextCompat.getColor(this, R.color.Green));
			outputSusceptability.setTextColor(Color.WHITE);
		}
	}

	/**
	 * Looks up the reference temperature for carbon steel
	 * @param mYield yield strength
	 * @param tRefPos exemption curve row
	 * @return reference temperature, 0 if the yield strength is empty
	 */
	private int validateYieldFromCorbon(String mYield, int tRefPos) {
		// tRefPos must be 0 to 3, the four rows of CurveCorbon; a yield that is not a whole number
		// throws NumberFormatException to the caller.
		int mTRefValue = 0;
		if(!util.isEmptycheck(mYield)) {
			int mYieldInt = Integer.parseInt(mYield);
			// Columns are 2000-wide bands closed at the top: 30000 or less is column 0, 30001 to
			// 32000 is column 1, and so on up to above 48000 in column 10.
			if(mYieldInt <= 30000)  
				mTRefValue = CurveCorbon[tRefPos][0];  

			else if(mYieldInt > 30000 && mYieldInt <= 32000)  
				mTRefValue = CurveCorbon[tRefPos][1];

			else if(mYieldInt > 32000 && mYieldInt <= 34000)  
				mTRefValue = CurveCorbon[tRefPos][2];

			else if(mYieldInt > 34000 && mYieldInt <= 36000)  
				mTRefValue = CurveCorbon[tRefPos][3];

			else if(mYieldInt > 36000 && mYieldInt <= 38000)  
				mTRefValue = CurveCorbon[tRefPos][4];

			else if(mYieldInt > 38000 && mYieldInt <= 40000)  
				mTRefValue = CurveCorbon[tRefPos][5];

			else if(mYieldInt > 40000 && mYieldInt <= 42000)  
				mTRefValue = CurveCorbon[tRefPos][6];

			else if(mYieldInt > 42000 && mYieldInt <= 44000)  
				mTRefValue = CurveCorbon[tRefPos][7];

			else if(mYieldInt > 44000 && mYieldInt <= 46000)  
				mTRefValue = CurveCorbon[tRefPos][8];

			else if(mYieldInt > 46000 && mYieldInt <= 48000)  
				mTRefValue = CurveCorbon[tRefPos][9];

			else if(mYieldInt > 48000)  
				mTRefValue = CurveCorbon[tRefPos][10];
		}
		return mTRefValue;
	}

	/**
	 * Looks up the reference temperature for low alloy steel
	 * @param mYield yield strength
	 * @param tRefPos exemption curve row
	 * @return reference temperature, 0 if the yield strength is empty
	 */
	private int validateYieldFromAlloy(String mYield, int tRefPos) {
		int mTRefValue = 0;
		if(!util.isEmptycheck(mYield)) {
			// Same 2000-wide bands as the other lookup, extended to 26 columns: 78000 falls in
			// column 24 and anything above it in column 25.
			int mYieldInt = Integer.parseInt(mYield);
			if(mYieldInt <= 30000)  
				mTRefValue = CurveAlloy[tRefPos][0];  

			else if(mYieldInt > 30000 && mYieldInt <= 32000)  
				mTRefValue = CurveAlloy[tRefPos][1];

			else if(mYieldInt > 32000 && mYieldInt <= 34000)  
				mTRefValue = CurveAlloy[tRefPos][2];

			else if(mYieldInt > 34000 && mYieldInt <= 36000)  
				mTRefValue = CurveAlloy[tRefPos][3];

			else if(mYieldInt > 36000 && mYieldInt <= 38000)  
				mTRefValue = CurveAlloy[tRefPos][4];

			else if(mYieldInt > 38000 && mYieldInt <= 40000)  
				mTRefValue = CurveAlloy[tRefPos][5];

			else if(mYieldInt > 40000 && mYieldInt <= 42000)  
				mTRefValue = CurveAlloy[tRefPos][6];

			else if(mYieldInt > 42000 && mYieldInt <= 44000)  
				mTRefValue = CurveAlloy[tRefPos][7];

			else if(mYieldInt > 44000 && mYieldInt <= 46000)  
				mTRefValue = CurveAlloy[tRefPos][8];

			else if(mYieldInt > 46000 && mYieldInt <= 48000)  
				mTRefValue = CurveAlloy[tRefPos][9];

			else if(mYieldInt > 48000 && mYieldInt <= 50000)  
				mTRefValue = CurveAlloy[tRefPos][10];

			else if(mYieldInt > 50000 && mYieldInt <= 52000)  
				mTRefValue = CurveAlloy[tRefPos][11];

			else if(mYieldInt > 52000 && mYieldInt <= 54000)  
				mTRefValue = CurveAlloy[tRefPos][12];

			else if(mYieldInt > 54000 && mYieldInt <= 56000)  
				mTRefValue = CurveAlloy[tRefPos][13];

			else if(mYieldInt > 56000 && mYieldInt <= 58000)  
				mTRefValue = CurveAlloy[tRefPos][14];

			else if(mYieldInt > 58000 && mYieldInt <= 60000)  
				mTRefValue = CurveAlloy[tRefPos][15];

			else if(mYieldInt > 60000 && mYieldInt <= 62000)  
				mTRefValue = CurveAlloy[tRefPos][16];

			else if(mYieldInt > 62000 && mYieldInt <= 64000)  
				mTRefValue = CurveAlloy[tRefPos][17];

			else if(mYieldInt > 64000 && mYieldInt <= 66000)  
				mTRefValue = CurveAlloy[tRefPos][18];

			else if(mYieldInt > 66000 && mYieldInt <= 68000)  
				mTRefValue = CurveAlloy[tRefPos][19];

			else if(mYieldInt > 68000 && mYieldInt <= 70000)  
				mTRefValue = CurveAlloy[tRefPos][20];

			else if(mYieldInt > 70000 && mYieldInt <= 72000)  
				mTRefValue = CurveAlloy[tRefPos][21];

			else if(mYieldInt > 72000 && mYieldInt <= 74000)  
				mTRefValue = CurveAlloy[tRefPos][22];

			else if(mYieldInt > 74000 && mYieldInt <= 76000)  
				mTRefValue = CurveAlloy[tRefPos][23];

			else if(mYieldInt > 76000 && mYieldInt <= 78000)  
				mTRefValue = CurveAlloy[tRefPos][24];

			else if(mYieldInt > 78000)  
				mTRefValue = CurveAlloy[tRefPos][25];
		}

		return mTRefValue;		
	}

	/**
	 * Looks up the susceptibility with PWHT
	 * @param Combine minimum temperature minus (TRef + FATT)
	 * @param mPWHTPos thickness row
	 * @return susceptibility level
	 */
	private String validatePWHT(int Combine, int mPWHTPos) {
		String Susceptability = "";

		// Columns are 20-wide bands closed at the bottom, from Combine 90 or more in column 0 down
		// to below -90 in column 10. For example, 12 is column 4, -10 is column 5 and -11 is
		// column 6.
		if(Combine >= 90)  
			Susceptability = PWHT[mPWHTPos][0];  
		
		else if(Combine >= 70 && Combine < 90)  
			Susceptability = PWHT[mPWHTPos][1];  
		
		else if( Combine >= 50 && Combine < 70)  
			Susceptability = PWHT[mPWHTPos][2];  
		
		else if( Combine >= 30 && Combine < 50)  
			Susceptability = PWHT[mPWHTPos][3];  
		
		else if( Combine >= 10 && Combine < 30)  
			Susceptability = PWHT[mPWHTPos][4];  
		
		else if( Combine >= -10 && Combine < 10 )  
			Susceptability = PWHT[mPWHTPos][5];  
		
		else if(Combine >= -30 && Combine < -10 )  
			Susceptability = PWHT[mPWHTPos][6];  
		
		else if(Combine >= -50 && Combine < -30 )  
			Susceptability = PWHT[mPWHTPos][7];  
		
		else if(Combine >= -70 && Combine < -50 )  
			Susceptability = PWHT[mPWHTPos][8];  
		
		else if(Combine >= -90 && Combine < -70 )  
			Susceptability = PWHT[mPWHTPos][9];  
		
		else if(Combine < -90 )  
			Susceptability = PWHT[mPWHTPos][10];  
		
		// The bands cover every int, so any row from 0 to 8 always returns one of the table's
		// levels.
		return Susceptability;
	}

	/**
	 * Looks up the susceptibility without PWHT
	 * @param Combine minimum temperature minus (TRef + FATT)
	 * @param mPWHTPos thickness row
	 * @return susceptibility level
	 */
	private String validateNOPWHT(int Combine, int mPWHTPos) {
		String Susceptability = "";

		// Same band boundaries as validatePWHT, but reading NOPWHT; for example, Combine 12 on row
		// 2 gives Low, where the PWHT table gives Medium.
		if(Combine >= 90)  
			Susceptability = NOPWHT[mPWHTPos][0];  
		
		else if(Combine >= 70 && Combine < 90)  
			Susceptability = NOPWHT[mPWHTPos][1];  
		
		else if( Combine >= 50 && Combine < 70)  
			Susceptability = NOPWHT[mPWHTPos][2];  
		
		else if( Combine >= 30 && Combine < 50)  
			Susceptability = NOPWHT[mPWHTPos][3];

		else if( Combine >= 10 && Combine < 30)  
			Susceptability = NOPWHT[mPWHTPos][4];  
		
		else if( Combine >= -10 && Combine < 10 )  
			Susceptability = NOPWHT[mPWHTPos][5];  
		
		else if(Combine >= -30 && Combine < -10 )  
			Susceptability = NOPWHT[mPWHTPos][6];  
		
		else if(Combine >= -50 && Combine < -30 )  
			Susceptability = NOPWHT[mPWHTPos][7];  
		
		else if(Combine >= -70 && Combine < -50 )  
			Susceptability = NOPWHT[mPWHTPos][8];  
		
		else if(Combine >= -90 && Combine < -70 )  
			Susceptability = NOPWHT[mPWHTPos][9];  
		
		else if(Combine < -90 )  
			Susceptability = NOPWHT[mPWHTPos][10];  
		
		return Susceptability;
	}
}
