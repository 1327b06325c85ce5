/*
 * Shows an Android screen that rates a susceptibility level from material, cracking history, PWHT,
 * cracks-removed, Brinnell hardness and operating temperature inputs. onCreate reads the damage
 * library record and the home temperature and material from the intent. It then builds the views,
 * fills the spinners and restores the last saved inputs from the database as JSON, using the home
 * values for any that are still blank. Calculate runs calculateOutput and then saves the inputs;
 * reset clears the views and stores a blank record. calculateOutput and computeHSC_HF share the
 * fields HOC, PWHT, bhposition, pos and HSC_HF.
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
import com.sylelix.domainobject.Cal40_HSC;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator40_HSC extends Calculator implements View.OnClickListener, UIMethods {

	// Declaring necessary variables
	String TAG = Calculator40_HSC.class.getName();
	Spinner spMoc, spHoc, spPwht, spCrackes;
	ImageView img_back, img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_pwht,
			imghelp_brinnell, imghelp_cracks, calculate, imghelp_temp,
			img_reset;
	String MOCvalues[], HOC, PWHT, CracksRemoved, oPtTemp, selected_moc;
	/**
	 * Labels for the three hardness bands, used as column headers of the severity table.
	 */
	String BRINNELL_HARDNESS[] = { "< 200", "200 to 237", "> 237" };
	String brinnellhardness = "", HSC_HF = "";
	/**
	 * Row 0 is a header; rows 1 and 2 are found by the PWHT text in column 0, and columns 1 to 3
	 * match bhposition 1 to 3, so PWHT "Yes" with hardness 210 (bhposition 2) gives "Medium".
	 */
	String[][] mSeviorityTable = {
			{ "PWHT", BRINNELL_HARDNESS[0], BRINNELL_HARDNESS[1],
					BRINNELL_HARDNESS[2] },
			{ "No", "None", "Low", "High" },
			{ "Yes", "Low", "Medium", "High" } };
	TextView txt_581Calculator, txt_Moc, txt_brinnellhardness,
			txt_pwht, txt_hoc, txt_temp, txt_cracks, txt_Title, txt_Reset,
			txt_circle_moc, txt_circle_pwht, txt_circle_brinnellhardness,
			txt_circle_hoc, txt_circle_temp, txt_circle_cracks;
	Button btnCracksSuceptability, outputCracksSuceptability;
	EditText etBrinnellhardness, etOperatingTemp;
	RelativeLayout rl_mainlayout;
	DBConfiguration dbConfiguration;

	Util util;
	FontUtils fontUtils;
	/**
	 * pos holds the table row found by computeHSC_HF; bhposition holds the hardness column chosen
	 * by calculateOutput.
	 */
	int pos = 0, bhposition = 0, brinnellhardnessint = 0;
	String home_temp;

	DamageLibraryResult damagelibrary;

	/**
	 * help_visible is written only while the main help popup is open, and that popup is closed
	 * here. output1_visible lets onCreate recompute the result after the activity is recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Checking if the webview is inflated or not
		if (util.isPopUpVisible()
				&& util.getPopupWebviewURL().equalsIgnoreCase(
						CalculatorHelpURL.CAL40_HSC_MAINHELP)) {
			outState.putBoolean("help_visible", util.isPopUpVisible());
			util.closePopUp();
		}
		// Checking if the output for field number 1 is inflated or not
		outState.putBoolean("output1_visible", outputCracksSuceptability
				.getVisibility() == View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal40_hsc);

		// The launching intent must carry these extras, since getExtras() is dereferenced
		// directly.
		damagelibrary = (DamageLibraryResult) getIntent().getExtras()
				.getSerializable("DAMAGE");

		home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
		selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");

		// Initializing UI components
		initializeUI();

		// Initializing Dropdown list values
		prePopulateValues();
		
		// Blank saved positions, as written by resetDatabase, make Integer.parseInt throw
		// NumberFormatException. retainValues does not catch that, so it is caught here and
		// onCreate goes on.
		try {
			retainValues();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The home temperature is used only when no saved temperature was restored.
		if (etOperatingTemp.getText().toString().equalsIgnoreCase("")) {
			Log.e(TAG, home_temp);
			etOperatingTemp.setText(home_temp);
		}
		// Runs only when no saved material was restored. The adapter's position 0 sits before the
		// first MOCvalues entry, hence i+1. Spaces are removed from each entry before a
		// case-insensitive compare, so "A B" matches "ab".
		if(spMoc.getSelectedItemPosition() <= 0){
			for(int i =0; i< MOCvalues.length; i++){
				String temp = MOCvalues[i].replace(" ", "");
				if(temp.equalsIgnoreCase(selected_moc)){
					spMoc.setSelection(i+1);
					break;
				}
			}
		}
		
		// Reopens the main help popup after a 100 ms delay, and recomputes the result if it was
		// visible before.
		if (savedInstanceState != null) {

			boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean(
					"help_visible", false);
			if (isMainHelpWebviewDisplayed) {
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						util.showHelpDialog(img_mainhelp, spMoc,
								CalculatorHelpURL.CAL40_HSC_MAINHELP, true,
								getApplicationContext());

					}
				}, 100);
			}
			boolean isOutput1Visible = savedInstanceState.getBoolean(
					"output1_visible", false);
			if (isOutput1Visible) {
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
					CalculatorHelpURL.CAL40_HSC_MAINHELP, true,
					getApplicationContext());
			break;

		case R.id.imghelp_moc:
			util.showHelpDialog(imghelp_moc, spMoc,
					CalculatorHelpURL.CAL40_HSC_HELP_MOC, false,
					getApplicationContext());
			break;

		case R.id.imghelp_temp:
			util.showHelpDialog(etOperatingTemp, etOperatingTemp,
					CalculatorHelpURL.CAL40_HSC_HELP_TEMP, false,
					getApplicationContext());
			break;

		// saveData runs even when calculateOutput returned early on invalid input, so the typed
		// text is still stored.
		case R.id.calculate:
			calculateOutput();
			saveData();
			break;

		case R.id.imghelp_pwht:
			util.showHelpDialog(imghelp_pwht, spPwht,
					CalculatorHelpURL.CAL40_HSC_HELP_PWHT, false,
					getApplicationContext());
			break;

		case R.id.imghelp_hoc:
			util.showHelpDialog(imghelp_hoc, spHoc,
					CalculatorHelpURL.CAL40_HSC_HELP_HOC, false,
					getApplicationContext());
			break;

		case R.id.imghelp_cracks:
			util.showHelpDialog(imghelp_cracks, spCrackes,
					CalculatorHelpURL.CAL40_HSC_HELP_CRACKS, false,
					getApplicationContext());
			break;

		case R.id.imghelp_brinnellhardness:
			util.showHelpDialog(imghelp_brinnell, etBrinnellhardness,
					CalculatorHelpURL.CAL40_HSC_HELP_BRINNELL, false,
					getApplicationContext());
			break;

		// Views are cleared first, then the stored record is overwritten with blanks.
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
		// Must run before prePopulateValues and retainValues, which use util and the views.
		// damagelibrary must already be set, because the title lookup uses its calculator ID.
		dbConfiguration = new DBConfiguration(this.getApplicationContext());
		util = new Util();
		fontUtils = FontUtils.getInstance(this);
		rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);

		spMoc = (Spinner) findViewById(R.id.sp_moc);
		spHoc = (Spinner) findViewById(R.id.sp_hoc);
		spPwht = (Spinner) findViewById(R.id.sp_pwht);
		spCrackes = (Spinner) findViewById(R.id.sp_crackes);

		etBrinnellhardness = (EditText) findViewById(R.id.et_brinnellhardness);
		etOperatingTemp = (EditText) findViewById(R.id.et_operatingtemp);

		btnCracksSuceptability = (Button) findViewById(R.id.btn_output_crack_susceptability);
		outputCracksSuceptability = (Button) findViewById(R.id.output_crack_susceptability);

		txt_Title = (TextView) findViewById(R.id.txt_title);
		txt_Reset = (TextView) findViewById(R.id.txt_reset);
		txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
		txt_Moc = (TextView) findViewById(R.id.txt_moc);
		txt_hoc = (TextView) findViewById(R.id.txt_hoc);
		txt_pwht = (TextView) findViewById(R.id.txt_pwht);
		txt_brinnellhardness = (TextView) findViewById(R.id.txt_brinnellhardness);
		txt_temp = (TextView) findViewById(R.id.txt_temp);
		txt_cracks = (TextView) findViewById(R.id.txt_cracks);

		txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
		txt_circle_hoc = (TextView) findViewById(R.id.txt_circle_hoc);
		txt_circle_pwht = (TextView) findViewById(R.id.txt_circle_pwht);
		txt_circle_brinnellhardness = (TextView) findViewById(R.id.txt_circle_brinnellhardness);
		txt_circle_cracks = (TextView) findViewById(R.id.txt_circle_cracks);
		txt_circle_temp = (TextView) findViewById(R.id.txt_circle_temp);

		img_reset = (ImageView) findViewById(R.id.img_reset);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
		img_mainhelp.setOnClickListener(this);
		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);
		img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
		imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
		imghelp_hoc = (ImageView) findViewById(R.id.imghelp_hoc);
		imghelp_pwht = (ImageView) findViewById(R.id.imghelp_pwht);
		imghelp_brinnell = (ImageView) findViewById(R.id.imghelp_brinnellhardness);
		imghelp_cracks = (ImageView) findViewById(R.id.imghelp_cracks);
		imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);

		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_hoc.setOnClickListener(this);
		imghelp_pwht.setOnClickListener(this);
		imghelp_brinnell.setOnClickListener(this);
		imghelp_cracks.setOnClickListener(this);
		imghelp_temp.setOnClickListener(this);

		// The calculate view is null-checked because findViewById returns null when the layout has
		// no such id.
		calculate = (ImageView) findViewById(R.id.calculate);
		if (calculate != null) {
			calculate.setOnClickListener(this);
		}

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
		fontUtils.setFont(txt_hoc, 103);
		fontUtils.setFont(txt_pwht, 103);
		fontUtils.setFont(txt_brinnellhardness, 103);
		fontUtils.setFont(txt_cracks, 103);
		fontUtils.setFont(txt_temp, 103);
		fontUtils.setFont(txt_circle_moc, 104);
		fontUtils.setFont(txt_circle_hoc, 104);
		fontUtils.setFont(txt_circle_pwht, 104);
		fontUtils.setFont(txt_circle_brinnellhardness, 104);
		fontUtils.setFont(txt_circle_cracks, 104);
		fontUtils.setFont(txt_circle_temp, 104);
		fontUtils.setFont(etBrinnellhardness, 103);
		fontUtils.setFont(etOperatingTemp, 103);
		fontUtils.setFont(btnCracksSuceptability, 101);
		fontUtils.setFont(outputCracksSuceptability, 101);
	}

	/**
	 * MOCvalues is kept in a field so onCreate can match the home material against it.
	 */
	@Override
	public void prePopulateValues() {
		Resources res = getResources();
		// Get the values from the configuration arrays
		MOCvalues = res.getStringArray(R.array.MOCvalues);
		String[] YESORNO = res.getStringArray(R.array.YESORNO);

		spMoc = util.setAdapterValues(this, spMoc, MOCvalues,
				"Material of Construction");
		spHoc = util.setAdapterValues(this, spHoc, YESORNO, "History of Cracking");
		spPwht = util.setAdapterValues(this, spPwht, YESORNO, "PWHT");
		spCrackes = util.setAdapterValues(this, spCrackes, YESORNO, "Cracks Removed?");
	}

	@Override
	public void retainValues() {
		JSONObject jsonObject = null;
		try {
			jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
			Log.d("database json", "" + jsonObject);

			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal40_HSC cal40_hsc = gson.fromJson(jsonObject.toString(),
						Cal40_HSC.class);

				if (cal40_hsc != null) {
					spMoc.setSelection(Integer.parseInt(cal40_hsc.getmMoc()));
					spHoc.setSelection(Integer.parseInt(cal40_hsc.getmHoc()));
					spPwht.setSelection(Integer.parseInt(cal40_hsc.getmPwht()));
					etBrinnellhardness.setText(cal40_hsc.getmBrinnellHardness());
					spCrackes.setSelection(Integer.parseInt(cal40_hsc
							.getmCracksRemoved()));
					etOperatingTemp.setText(cal40_hsc.getmOperatingtemp());
				}
			}
		} catch (SQLException | NullPointerException | JSONException e) {
			Log.e(TAG, "" + e);
		}
	}
	

	@Override
	public void saveData() {
		// Spinner positions are stored, not labels, so reordering the resource arrays changes what
		// is restored.
		Cal40_HSC cal40_hsc = new Cal40_HSC(String.valueOf(spMoc
				.getSelectedItemPosition()), String.valueOf(spHoc
				.getSelectedItemPosition()), String.valueOf(spPwht
				.getSelectedItemPosition()),
				etBrinnellhardness.getText().toString(),
				String.valueOf(spCrackes.getSelectedItemPosition()),
				etOperatingTemp.getText().toString());
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal40_hsc);
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(),
					jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resetDatabase() {
		// All six fields are blank, which retainValues later fails to parse, leaving the views at
		// their defaults.
		Cal40_HSC cal40_hsc = new Cal40_HSC("", "", "", "", "", "");
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal40_hsc);
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(),
					jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Position 0 returns each spinner to the entry before the first array value.
	 */
	private void resetViews() {
		spMoc.setSelection(0);
		spHoc.setSelection(0);
		spPwht.setSelection(0);
		spCrackes.setSelection(0);
		etOperatingTemp.setText("");
		etBrinnellhardness.setText("");
		outputCracksSuceptability.setVisibility(View.INVISIBLE);
	}
	
	
	@Override
	public void calculateOutput() {
		HOC = spHoc.getSelectedItem().toString();
		PWHT = spPwht.getSelectedItem().toString();
		CracksRemoved = spCrackes.getSelectedItem().toString();
		int OperatintgTempInt = 0;
		brinnellhardnessint = 0;
		HSC_HF = "";
		oPtTemp = etOperatingTemp.getText().toString();
		brinnellhardness = etBrinnellhardness.getText().toString();
		// Checking if the value for the operating temperature is empty or not; text that is not a
		// whole number shows an alert and hides the result
		try {
			if (!util.isEmptycheck(oPtTemp)) {
				OperatintgTempInt = Integer.parseInt(oPtTemp);
			}
			if (!util.isEmptycheck(brinnellhardness)) {
				brinnellhardnessint = Integer.parseInt(brinnellhardness);
			}
		} catch (NumberFormatException e) {
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
			outputCracksSuceptability.setVisibility(View.INVISIBLE);
			outputCracksSuceptability.setText("");
			return;
		}

		// Hardness bands: 199 gives 1, both 200 and 237 give 2, and 238 gives 3.
		if (brinnellhardnessint < 200) {
			bhposition = 1;
		} else if (brinnellhardnessint >= 200 && brinnellhardnessint <= 237) {
			bhposition = 2;
		} else {
			bhposition = 3;
		}

		int minTemp = damagelibrary.getFromOperatingTemperature();
		int maxTemp = damagelibrary.getToOperatingTemperature();

		if (OperatintgTempInt >= minTemp && OperatintgTempInt <= maxTemp) {
			// With cracking history "Yes", the result comes from the cracks-removed choice alone.
			// "Yes" gives High and "No" gives FFS Needed; any other selection leaves the result
			// empty.
			if (HOC.equalsIgnoreCase("Yes") && CracksRemoved.equalsIgnoreCase("Yes")) {
				HSC_HF = "High";
			} else if (HOC.equalsIgnoreCase("Yes") && CracksRemoved.equalsIgnoreCase("NO")) {
				HSC_HF = "FFS Needed";
			}

			// With no cracking history, either PWHT answer goes through the table; any other PWHT
			// selection leaves the result empty.
			if (HOC.equalsIgnoreCase("No") && PWHT.equalsIgnoreCase("No")) {
				computeHSC_HF();
			} else if (HOC.equalsIgnoreCase("No") && PWHT.equalsIgnoreCase("Yes")) {
				computeHSC_HF();
			}
			// Here HSC/HF will be updated; with no result the output is hidden
			if (!util.isEmptycheck(HSC_HF)) {
		       // util sets the button's background from the result text before it is shown.
		       outputCracksSuceptability = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), HSC_HF, outputCracksSuceptability);
				outputCracksSuceptability.setVisibility(View.VISIBLE);
				outputCracksSuceptability.setText(HSC_HF);
			 } else {
				outputCracksSuceptability.setVisibility(View.INVISIBLE);
			 }
		} else {
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
					"Temperature value should be within " + minTemp
							+ " and " + maxTemp + " deg F");
			outputCracksSuceptability.setVisibility(View.INVISIBLE);
			outputCracksSuceptability.setText("");
			etOperatingTemp.setText("");
		}
	}
	
	// Looks up the severity by the PWHT row and the hardness column of the table
	private void computeHSC_HF() {
		if (bhposition > 0) {
			for (int i = 0; i < mSeviorityTable.length; i++) {
				String name = mSeviorityTable[i][0];

				if (name.equalsIgnoreCase(PWHT)) {
					pos = i;
					break;
				}
			}
			if (pos > 0) {
				HSC_HF = mSeviorityTable[pos][bhposition];
			}
		}
	}

}
