/*
 * Runs an Android screen that collects material, cracking history, water pH, H2S content, PWHT,
 * Brinnell hardness, crack removal and operating temperature, and shows a cracking susceptibility
 * level on an output button. onCreate reads the damage record, home temperature and material from
 * the launching intent, builds views and spinner adapters, then restores the last saved inputs
 * from the database. The home temperature and material fill in only where nothing was restored.
 * Calculate runs calculateOutput then saveData, which stores the inputs as JSON under the
 * calculator ID; reset clears the views and stores a record of empty strings. Output visibility
 * and the main help popup survive recreation through the instance state bundle.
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
import com.sylelix.domainobject.Cal2_SSC;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator2_SSC extends Calculator implements View.OnClickListener, UIMethods{

	TextView txt_title,txt_Reset,txt_581Calculator;
	TextView txt_moc,txt_hoc,txt_pfofwater,txt_h2sofwater,txt_pwht,txt_brinnellhardness,txt_crackes,txt_temp;
	TextView txt_circle_moc,txt_circle_hoc,txt_circle_pfofwater,txt_circle_h2sofwater,txt_circle_pwht,txt_circle_brinnellhardness,txt_circle_crackes,txt_circle_temp;
	Spinner spMoc,spHoc,spPwht,spBrinnell_Hardness,spCrackes;
	EditText etPhOfWater,etH2sOfWater,etTemp;
	ImageView calculate,img_back,img_reset;
	ImageView img_mainhelp,imghelp_moc,imghelp_hoc,imghelp_ph,imghelp_h2s,imghelp_pwht,imghelp_brinnell,imghelp_crackes,imghelp_temp;
	Button btn_Label,btn_Output;
	RelativeLayout rl_mainlayout;
	DBConfiguration dbConfiguration;
	DamageLibraryResult damagelibrary;
	String TAG = Calculator2_SSC.class.getName();
	Util util;
	FontUtils fontUtils;
	String[] MOCvalues;
	String home_temp,selected_moc;
	
	/**
	 * Severity matrix used when there is no cracking history and PWHT is No. Row 0 is a header and
	 * column 0 holds the row labels, so the lookup finds the row by label and uses the Brinnell
	 * hardness spinner position (1 to 3) directly as the column. Example: Moderate with position 2
	 * gives "Medium".
	 */
	String[][] mSeviorityTableNoPWHT= {
			  {"Environmental Severity","< 200","200 to 237","> 237"},
			  {"High","Low","Medium","High"},
			  {"Moderate","Low","Medium","High"},
			  {"Low","Low","Low","Medium"}
			};
	
	/**
	 * Same layout as the table above, used when PWHT is Yes, with lower results. Example: High
	 * with position 3 gives "Medium", while Low in any column gives "None".
	 */
	String[][] mSeviorityTablePWHT= {
			  {"Environmental Severity","< 200","200 to 237","> 237"},
			  {"High","None","Low","Medium"},
			  {"Moderate","None","None","Low"},
			  {"Low","None","None","None"}
			};
	
	/**
	 * Environmental severity values are matched case-insensitively against column 0 of the two
	 * tables. HIGH and FFS_NEEDED are also assigned directly as results when there is a cracking
	 * history.
	 */
	final String HIGH = "High";
	final String LOW = "Low";
	final String MODERATE = "Moderate";
	final String FFS_NEEDED = "FFS Needed";
	
	/**
	 * Only the main help popup is recorded, and only when the open popup shows that URL. It is
	 * then closed so onCreate can show it again. For the output, only a visibility flag is saved,
	 * not its text; onCreate recomputes the result from the restored inputs.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (util.isPopUpVisible()&&util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL3_SSC_MAINHELP)){
			outState.putBoolean("help_visible", util.isPopUpVisible());
			util.closePopUp();
		}
		outState.putBoolean("output1_visible", btn_Output.getVisibility()==View.VISIBLE);
	}
	@Override
	protected void onResume() {
		super.onResume();
		rl_mainlayout.requestFocus();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal2_ssc);
		// damagelibrary supplies the calculator ID used for the title and for saved values, and
		// the temperature bounds used by calculateOutput.
		damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
		home_temp =  getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
		selected_moc =  getIntent().getExtras().getString("SELECTED_HOME_MOC");
		// The order matters. initializeUI creates util and dbConfiguration, and prePopulateValues
		// needs util to attach the spinner adapters. The adapters must exist before retainValues
		// sets spinner positions.
		initializeUI();
		prePopulateValues();
		// After a reset, the stored fields are empty strings, so Integer.parseInt in retainValues
		// throws NumberFormatException. That exception is not among the ones retainValues catches,
		// so it lands here and the remaining fields keep their defaults.
		try {
			retainValues();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// The home temperature is used only when no saved temperature was restored.
		if(etTemp.getText().toString().equalsIgnoreCase("")){
			Log.e(TAG, home_temp);
			etTemp.setText(home_temp);
		}
		
		// Position 0 or below means no material was restored. Spaces are stripped from each list
		// entry before a case-insensitive comparison, so an entry "A B" matches "AB". The match
		// selects index plus one, because spinner positions run one ahead of MOCvalues. If
		// selected_moc is null, equalsIgnoreCase returns false and nothing is selected.
		if(spMoc.getSelectedItemPosition()<=0){
			for (int i = 0; i < MOCvalues.length; i++) {
				String moc_item = MOCvalues[i];
				moc_item = moc_item.replace(" ", "");
				if (moc_item.equalsIgnoreCase(selected_moc)) {
					spMoc.setSelection(i+1);
					break;
				}
			}
		}
		if(savedInstanceState!=null){
			boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
			if(isMainHelpWebviewDisplayed){
				// The help dialog is posted to run 100 ms later instead of being shown directly
				// during onCreate.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					public void run() {
						util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL3_SSC_MAINHELP, true, getApplicationContext());
					}
				}, 100);
			}
			// The result is recalculated from the inputs, so invalid inputs can raise the same
			// alerts as pressing calculate.
			boolean isOutputVisible = savedInstanceState.getBoolean("output1_visible", false);
			if (isOutputVisible) {
				calculateOutput();
			}
		}
	}
	/**
	 * Looks up every view and wires the calculate, back, reset and help icons to onClick; the two
	 * buttons get no listener. The title comes from the database by calculator ID and keeps its
	 * layout text when the lookup returns null.
	 */
	@Override
	public void initializeUI() {
		dbConfiguration = new DBConfiguration(getApplicationContext());
		util = new Util();
		fontUtils = FontUtils.getInstance(this);
		rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
		spMoc =(Spinner) findViewById(R.id.sp_moc);
		spHoc =(Spinner) findViewById(R.id.sp_hoc);
		spPwht =(Spinner) findViewById(R.id.sp_pwht);
		spBrinnell_Hardness =(Spinner) findViewById(R.id.sp_brinnellhardness);
		spCrackes =(Spinner) findViewById(R.id.sp_crackes);
		etPhOfWater = (EditText) findViewById(R.id.et_pfofwater);
		etH2sOfWater = (EditText) findViewById(R.id.et_h2sofwater);
		etTemp = (EditText) findViewById(R.id.et_temp);
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_Reset = (TextView) findViewById(R.id.txt_reset);
		txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
		txt_moc = (TextView) findViewById(R.id.txt_moc);
		txt_hoc = (TextView) findViewById(R.id.txt_hoc);
		txt_pfofwater = (TextView) findViewById(R.id.txt_pfofwater);
		txt_h2sofwater = (TextView) findViewById(R.id.txt_h2sofwater);
		txt_pwht = (TextView) findViewById(R.id.txt_pwht);
		txt_brinnellhardness = (TextView) findViewById(R.id.txt_brinnell_hardness);
		txt_crackes = (TextView) findViewById(R.id.txt_crackes);
		txt_temp = (TextView) findViewById(R.id.txt_temp);
		
		txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
		txt_circle_hoc = (TextView) findViewById(R.id.txt_circle_hoc);
		txt_circle_pfofwater = (TextView) findViewById(R.id.txt_circle_ph);
		txt_circle_h2sofwater = (TextView) findViewById(R.id.txt_circle_h2s);
		txt_circle_pwht = (TextView) findViewById(R.id.txt_circle_pwht);
		txt_circle_brinnellhardness = (TextView) findViewById(R.id.txt_circle_brinnellhardness);
		txt_circle_crackes = (TextView) findViewById(R.id.txt_circle_crackes);
		txt_circle_temp = (TextView) findViewById(R.id.txt_circle_temp);
		
		calculate = (ImageView) findViewById(R.id.calculate);
		calculate.setOnClickListener(this);
		
		img_reset = (ImageView) findViewById(R.id.img_reset);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);
		
		btn_Label = (Button) findViewById(R.id.btn_label_cracking_susceptibility);
		btn_Output = (Button) findViewById(R.id.btn_output_cracking_susceptibility);
		
		img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
		imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
		imghelp_hoc = (ImageView) findViewById(R.id.imghelp_hoc);
		imghelp_ph = (ImageView) findViewById(R.id.imghelp_ph);
		imghelp_h2s = (ImageView) findViewById(R.id.imghelp_h2s);
		imghelp_pwht = (ImageView) findViewById(R.id.imghelp_pwht);
		imghelp_brinnell = (ImageView) findViewById(R.id.imghelp_brinnellhardness);
		imghelp_crackes = (ImageView) findViewById(R.id.imghelp_crackes);
		imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);
		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_hoc.setOnClickListener(this);
		imghelp_ph.setOnClickListener(this);
		imghelp_h2s.setOnClickListener(this);
		imghelp_pwht.setOnClickListener(this);
		imghelp_brinnell.setOnClickListener(this);
		imghelp_crackes.setOnClickListener(this);
		imghelp_temp.setOnClickListener(this);
		
		String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
		if (calTitle != null) {
			txt_title.setText(calTitle);

		} else {
			Log.e(TAG, "calculator title should be null");
		}
		
		setFont();
	}
	/**
	 * Assigns a style code to each group of views: header, labels and inputs, circle markers, and
	 * the two buttons.
	 */
	private void setFont(){
		fontUtils.setFont(txt_581Calculator, 102);
		fontUtils.setFont(txt_title, 103);
		fontUtils.setFont(txt_Reset, 103);
		fontUtils.setFont(txt_moc, 103);
		fontUtils.setFont(txt_hoc, 103);
		fontUtils.setFont(txt_pfofwater, 103);
		fontUtils.setFont(txt_h2sofwater, 103);
		fontUtils.setFont(txt_pwht, 103);
		fontUtils.setFont(txt_brinnellhardness, 103);
		fontUtils.setFont(txt_crackes, 103);
		fontUtils.setFont(txt_temp, 103);
		fontUtils.setFont(txt_circle_moc, 104);
		fontUtils.setFont(txt_circle_hoc, 104);
		fontUtils.setFont(txt_circle_pfofwater, 104);
		fontUtils.setFont(txt_circle_h2sofwater, 104);
		fontUtils.setFont(txt_circle_pwht, 104);
		fontUtils.setFont(txt_circle_brinnellhardness, 104);
		fontUtils.setFont(txt_circle_crackes, 104);
		fontUtils.setFont(txt_circle_temp, 104);
		fontUtils.setFont(etPhOfWater, 103);
		fontUtils.setFont(etH2sOfWater, 103);
		fontUtils.setFont(etTemp, 103);
		fontUtils.setFont(btn_Label, 101);
		fontUtils.setFont(btn_Output, 101);
		
	}
	/**
	 * Each setAdapterValues call returns the spinner, which replaces the field; its last argument
	 * is the prompt text. Three spinners share YESORNO, so the "Yes" and "No" strings compared in
	 * calculateOutput must match that array's entries.
	 */
	@Override
	public void prePopulateValues() {
		Resources res = getResources();
		MOCvalues = res.getStringArray(R.array.MOCvalues);
		String YESORNO[] = res.getStringArray(R.array.YESORNO);
		String BRINNELL_HARDNESS[] = res.getStringArray(R.array.BRINNELL_HARDNESS);
		
		spMoc = util.setAdapterValues(this, spMoc, MOCvalues, "Material of Construction");
		spHoc = util.setAdapterValues(this, spHoc, YESORNO, "History of Cracking");
		spPwht = util.setAdapterValues(this, spPwht, YESORNO, "PWHT");
		spCrackes = util.setAdapterValues(this, spCrackes, YESORNO, "Cracks Removed?");
		spBrinnell_Hardness = util.setAdapterValues(this, spBrinnell_Hardness, BRINNELL_HARDNESS, "Brinnell Hardness");
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.img_back:
				finish();
				break;
				
			case R.id.img_mainhelp:
				util.showHelpDialog(img_mainhelp, spPwht, CalculatorHelpURL.CAL3_SSC_MAINHELP, true, getApplicationContext());
				break;
				
			case R.id.imghelp_moc:
				util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL3_SSC_HELP_MOC, false, getApplicationContext());
				break;
				
			case R.id.imghelp_temp:
				util.showHelpDialog(imghelp_temp, etTemp, CalculatorHelpURL.CAL3_SSC_HELP_TEMP, false, getApplicationContext());
				break;
				
			// saveData runs even when calculateOutput stops early on invalid input, so the entered
			// text is still stored.
			case R.id.calculate:
				calculateOutput();
				saveData();
				break;
				
			case R.id.imghelp_ph:
				util.showHelpDialog(imghelp_ph, etPhOfWater, CalculatorHelpURL.CAL3_SSC_HELP_PH, false, getApplicationContext());
				break;
				
			case R.id.imghelp_pwht:
				util.showHelpDialog(imghelp_pwht, spPwht, CalculatorHelpURL.CAL3_SSC_HELP_PWHT, false, getApplicationContext());
				break;
				
			case R.id.imghelp_hoc:
				util.showHelpDialog(imghelp_hoc, spHoc, CalculatorHelpURL.CAL3_SSC_HELP_HOC, false, getApplicationContext());
				break;
				
			case R.id.imghelp_crackes:
				util.showHelpDialog(imghelp_crackes, spCrackes, CalculatorHelpURL.CAL3_SSC_HELP_CRACKS, true, getApplicationContext());
				break;
				
			case R.id.imghelp_h2s:
				util.showHelpDialog(imghelp_h2s, etH2sOfWater, CalculatorHelpURL.CAL3_SSC_HELP_H2S, false, getApplicationContext());
				break;
				
			case R.id.imghelp_brinnellhardness:
				util.showHelpDialog(imghelp_brinnell, spBrinnell_Hardness, CalculatorHelpURL.CAL3_SSC_HELP_BRINNELL, false, getApplicationContext());
				break;
				
			case R.id.img_reset:
				// Clears both the screen and the stored record, so the next onCreate restores
				// nothing and falls back to the home temperature and material.
				resetViews();
				resetDatabase();
												
				break;
		}
	}
	
	private void resetDatabase(){
		// The eight empty fields follow the same constructor order as saveData.
		Cal2_SSC cal2_ssc = new Cal2_SSC("", "", "", "", "", "", "", "");
		try {
			Gson gson = new Gson();
			String cal2_ssc_json = gson.toJson(cal2_ssc);
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(),cal2_ssc_json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Position 0 on each spinner is the unselected state checked elsewhere. The temperature field
	 * is left empty; the home temperature is only filled in again on the next onCreate.
	 */
	private void resetViews() {
		spMoc.setSelection(0);
		spHoc.setSelection(0);
		spPwht.setSelection(0);
		spCrackes.setSelection(0);
		spBrinnell_Hardness.setSelection(0);
		etPhOfWater.setText("");
		etH2sOfWater.setText("");
		etTemp.setText("");
		btn_Output.setVisibility(View.INVISIBLE);
		
	}
	/**
	 * Spinner positions are stored as numeric strings and parsed back with Integer.parseInt, and
	 * text fields are restored verbatim. A missing record leaves jsonObject null, so nothing
	 * changes.
	 */
	@Override
	public void retainValues() {
		try {
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
			Log.d("database json", jsonObject + "");
			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal2_SSC cal2_ssc = gson.fromJson(jsonObject.toString(),
						Cal2_SSC.class);
				if (cal2_ssc != null) {
					spMoc.setSelection(Integer.parseInt(cal2_ssc.getmMoc()));
					spHoc.setSelection(Integer.parseInt(cal2_ssc.getmHoc()));
					etPhOfWater.setText(cal2_ssc.getmPHOfWater());
					etH2sOfWater.setText(cal2_ssc.getmH2SContentOfWater());
					spPwht.setSelection(Integer.parseInt(cal2_ssc.getmPwht()));
					spBrinnell_Hardness.setSelection(Integer.parseInt(cal2_ssc.getmBrinnellHardness()));
					spCrackes.setSelection(Integer.parseInt(cal2_ssc.getmCracksRemoved()));
					etTemp.setText(cal2_ssc.getmOperatingtemp());
				}
			}
		} catch (SQLException | NullPointerException | JSONException e) {
			Log.e(TAG, "" + e);
		}
	}
	
	
	@Override
	public void calculateOutput() {
		String mHOC,mPHOfWater,mH2SContentOfWater,mPWHT,mCracksRemoved,mOperatingtemp;
		String SSC_Env_Sev = "";
		String SSC_Severe = "";
		int H2SContentOfWaterInt = 0;
		int OperatintgTempInt = 0;
		double PHOfWaterFloat = 0.0;
		
		// Empty numeric fields are left at 0. For example, an empty temperature is checked as 0
		// against the bounds, and an empty H2S field falls into the band of 50 or less.
		mHOC = spHoc.getSelectedItem().toString();
		mPHOfWater = etPhOfWater.getText().toString();
		mH2SContentOfWater = etH2sOfWater.getText().toString();
		mPWHT = spPwht.getSelectedItem().toString();
		mCracksRemoved = spCrackes.getSelectedItem().toString();
		mOperatingtemp = etTemp.getText().toString();
		try {
			if (!util.isEmptycheck(mPHOfWater)) {
				PHOfWaterFloat = Double.parseDouble(mPHOfWater);
			}
			if (!util.isEmptycheck(mH2SContentOfWater)) {
				// H2S and temperature must be whole numbers; text such as "-" or 12.5 gets the
				// alert below and no result.
				H2SContentOfWaterInt = Integer.parseInt(mH2SContentOfWater);
			}
			if (!util.isEmptycheck(mOperatingtemp)) {
				OperatintgTempInt = Integer.parseInt(mOperatingtemp);
			}
		} catch (NumberFormatException e) {
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
			btn_Output.setText("");
			btn_Output.setVisibility(View.INVISIBLE);
			return;
		}

		// Both bounds are inclusive: a temperature equal to maxTemp passes, and maxTemp + 1 raises
		// the alert below.
		int minTemp = damagelibrary.getFromOperatingTemperature();
		int maxTemp = damagelibrary.getToOperatingTemperature();

		if (OperatintgTempInt >= minTemp
				&& OperatintgTempInt <= maxTemp) {
			// A pH above 14 goes to the alert branch at the end, which clears the pH field.
			if (PHOfWaterFloat <= 14) {
				// A cracking history overrides the tables. Yes with cracks removed gives High, and
				// Yes with cracks not removed gives FFS Needed. Neither table branch below runs
				// for Yes, so this result stands.
				if (mHOC.equalsIgnoreCase("Yes")
						&& mCracksRemoved.equalsIgnoreCase("Yes")) {
					SSC_Severe = HIGH;
				} else if (mHOC.equalsIgnoreCase("Yes")
						&& mCracksRemoved.equalsIgnoreCase("NO")) {
					SSC_Severe = FFS_NEEDED;
				} else if (H2SContentOfWaterInt <= 50) {
					if ((PHOfWaterFloat < 5.5)
							|| (PHOfWaterFloat >= 5.5 && PHOfWaterFloat <= 7.5)
							|| (PHOfWaterFloat > 7.5 && PHOfWaterFloat <= 8.3)
							|| (PHOfWaterFloat > 8.3 && PHOfWaterFloat <= 9.0)
							|| (PHOfWaterFloat > 9.0 && PHOfWaterFloat <= 14.0)) {
						SSC_Env_Sev = LOW;
					}
				} else if (H2SContentOfWaterInt > 50
						&& H2SContentOfWaterInt <= 1000) {
					// For H2S from 51 to 1000, pH 5.5 to 7.5 gives Low and any other pH up to 14
					// gives Moderate.
					if ((PHOfWaterFloat < 5.5)
							|| (PHOfWaterFloat > 7.5 && PHOfWaterFloat <= 8.3)
							|| (PHOfWaterFloat > 8.3 && PHOfWaterFloat <= 9.0)
							|| (PHOfWaterFloat > 9.0 && PHOfWaterFloat <= 14.0)) {
						SSC_Env_Sev = MODERATE;

					} else if (PHOfWaterFloat >= 5.5 && PHOfWaterFloat <= 7.5){
						SSC_Env_Sev = LOW;
					}
				} else if (H2SContentOfWaterInt > 1000 && H2SContentOfWaterInt <= 10000) {
					if ((PHOfWaterFloat < 5.5)
							|| (PHOfWaterFloat > 9.0 && PHOfWaterFloat <= 14)) {
						SSC_Env_Sev = HIGH;

					} else if (PHOfWaterFloat > 7.5
							&& PHOfWaterFloat <= 9.0) {
						SSC_Env_Sev = MODERATE;
					}else if(PHOfWaterFloat >= 5.5 && PHOfWaterFloat <= 7.5){
						SSC_Env_Sev = LOW;
					}
					
				} else if (H2SContentOfWaterInt > 10000) {
					// Above 10000, pH below 5.5 or above 8.3 gives High, and 5.5 to 8.3 gives
					// Moderate.
					if ((PHOfWaterFloat < 5.5)
							|| (PHOfWaterFloat > 8.3 && PHOfWaterFloat <= 9.0)
							|| (PHOfWaterFloat > 9.0 && PHOfWaterFloat <= 14)) {
						SSC_Env_Sev = HIGH;
					} else if ((PHOfWaterFloat >= 5.5 && PHOfWaterFloat <= 7.5)
									|| (PHOfWaterFloat > 7.5 && PHOfWaterFloat <= 8.3)) {
						SSC_Env_Sev = MODERATE;
					}
				}
				
				// Example: no cracking history, PWHT No, H2S 2000 and pH 4.0 give High, which is
				// row 1. Brinnell position 2 then gives "Medium"; with PWHT Yes the other table
				// gives "Low". If history or PWHT is neither Yes nor No, no table is used and the
				// output stays hidden.
				if ((mHOC.equalsIgnoreCase("No"))
						&& mPWHT.equalsIgnoreCase("No")) {

					// The position check keeps column 0, which holds the row labels, from being
					// returned as a result. With no hardness selected, the output is hidden.
					if(spBrinnell_Hardness.getSelectedItemPosition()>0){
					int pos = 0;
					for (int i = 0; i < mSeviorityTableNoPWHT.length; i++) {
						String str_value = mSeviorityTableNoPWHT[i][0].toString();
						if (str_value.equalsIgnoreCase(SSC_Env_Sev)) {
							pos = i;
							break;
						}
					}
					// pos stays 0, the header row, when no label matches, and in that case no
					// result is set.
					if(pos > 0)
						SSC_Severe = mSeviorityTableNoPWHT[pos][spBrinnell_Hardness.getSelectedItemPosition()];
					}
				} else if ((mHOC.equalsIgnoreCase("No"))
						&& mPWHT.equalsIgnoreCase("Yes")) {

					if(spBrinnell_Hardness.getSelectedItemPosition()>0){
					int pos = 0;
					for (int i = 0; i < mSeviorityTablePWHT.length; i++) {
						String str_value = mSeviorityTablePWHT[i][0].toString();
						if (str_value.equalsIgnoreCase(SSC_Env_Sev)) {
							pos = i;
							break;
						}
					}
					if(pos > 0)
						SSC_Severe = mSeviorityTablePWHT[pos][spBrinnell_Hardness.getSelectedItemPosition()];
					}
				}
				// When no result is produced, the output button is hidden, so no earlier result
				// stays on show.
				if(!util.isEmptycheck(SSC_Severe)){
					btn_Output.setVisibility(View.VISIBLE);
					// The helper picks the background colour from the result text and returns the
					// button, which replaces the field.
					btn_Output = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), SSC_Severe, btn_Output);
					btn_Output.setText(SSC_Severe);
				} else {
					btn_Output.setVisibility(View.INVISIBLE);
				}
			} else {
				Util.displayAlertDialog(this, getString(R.string.trinity_bridge)," pH values should be with in 0.00 - 14.00");
				btn_Output.setText("");
				etPhOfWater.setText("");
				btn_Output.setVisibility(View.INVISIBLE);
			}

		} else {
			// The message is built from the record's bounds, and the temperature field is cleared
			// so the value must be re-entered.
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge),"Temperature value should be within " + minTemp + " and " + maxTemp + " deg F");
			btn_Output.setText("");
			etTemp.setText("");
			btn_Output.setVisibility(View.INVISIBLE);
		}
		
	}
	/**
	 * Spinners are saved as position strings and fields as raw text. The argument order must match
	 * what retainValues reads back through the getters. A failure to store is only printed, so the
	 * user is not told.
	 */
	@Override
	public void saveData() {
		Cal2_SSC cal2_ssc = new Cal2_SSC(String.valueOf(spMoc.getSelectedItemPosition()), String.valueOf(spHoc.getSelectedItemPosition()), 
				etPhOfWater.getText().toString(), etH2sOfWater.getText().toString(), String.valueOf(spPwht.getSelectedItemPosition()),
				String.valueOf(spBrinnell_Hardness.getSelectedItemPosition()),String.valueOf(spCrackes.getSelectedItemPosition()),etTemp.getText().toString());
		try {
			Gson gson = new Gson();
			String cal2_ssc_json = gson.toJson(cal2_ssc);
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(),cal2_ssc_json);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
