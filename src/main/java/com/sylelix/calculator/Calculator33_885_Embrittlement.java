/*
 * Rates a susceptibility level from the difference between a minimum temperature and a reference
 * temperature, after checking an operating temperature against a range from the damage-library
 * record passed in the launching intent. onCreate builds the views, fills the spinners and
 * restores the last saved inputs from the stored JSON for this calculator ID. It then falls back
 * to the home-screen temperature and material for anything still unset. Pressing calculate runs
 * calculateOutput and then saveData, which stores spinner positions and field text as Gson JSON,
 * while reset clears both the screen and the stored values. Output visibility and the main help
 * popup survive activity recreation through the instance-state bundle, and visible outputs are
 * recomputed rather than restored.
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
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylelix.R;
import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.Cal33_885_Embrittlement;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONObject;

public class Calculator33_885_Embrittlement extends Calculator implements
		View.OnClickListener, UIMethods {
	EditText etTemp, etRtemp, etMtemp;
	Spinner spMoc, spMt, spAc;
	ImageView img_mainhelp, imghelp_moc, imghelp_mt, imghelp_opt, imghelp_ac,
			imghelp_rt, imghelp_mint, img_reset, img_back;
	RelativeLayout rl_mainlayout, img_back_reset, rl_output_layout;
	Button btn_output_crack, btn_view_crack, btn_output_value, btn_view_value;
	ImageView calculate;
	/**
	 * Filled from the current selections and field text each time calculateOutput passes
	 * validation.
	 */
	String mMoc, mMt, mOpt, mAc, mMint, mRt, Output_HIC_Crack = "";
	String[] MOCvalues, MaterialType, OnLine, YESORNO;
	String 	home_temp;
	Double Optempv, Reftempv, Mintempv;
	String TAG = Calculator33_885_Embrittlement.class.getName();
	DBConfiguration dbConfiguration;
	DamageLibraryResult damagelibrary;
	ScrollView mainscroll;
	FontUtils fontUtils;
	TextView txt_581calculator, txt_title, txt_moc, txt_mt, txt_temp, txt_ac,
			txt_mtemp, txt_rtemp, txt_Reset;
	TextView txt_circle_moc, txt_circle_mt, txt_circle_temp, txt_circle_ac,
			txt_circle_rtemp, txt_circle_mtemp;
	/**
	 * Labels shown on the output button and passed to util for its colour; calculateOutput chooses
	 * among NONE, LOW, MEDIUM and HIGH.
	 */
	final String HIGH = "High", LOW = "Low", MEDIUM = "Medium", NONE = "None", 
			MODERATE = "Moderate", FFS_NEEDED="FFS Needed";

	Util util;
	String selected_moc;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The unbraced inner if runs only while a popup is showing, so help_visible is stored only
		// for the main help page, not for field help; the popup is closed here and onCreate
		// reopens it.
		if (util.isPopUpVisible())
		if(util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL33_885_EMBRITTLEMENT_MAINHELP))
		{
			outState.putBoolean("help_visible", util.isPopUpVisible());
			util.closePopUp();
		}
		// Only the visibility of the outputs is saved, not their text; onCreate calls
		// calculateOutput again to rebuild them from the restored fields.
		outState.putBoolean("output1_visible",
				btn_output_value.getVisibility() == View.VISIBLE);
		outState.putBoolean("output2_visible",
				btn_output_crack.getVisibility() == View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		rl_mainlayout.requestFocus();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal33_embrittlement);
		damagelibrary = (DamageLibraryResult) getIntent().getExtras()
				.getSerializable("DAMAGE");
		home_temp = getIntent().getExtras()
				.getString("SELECTED_HOME_TEMPERATURE");
		
		selected_moc = getIntent().getExtras()
				.getString("SELECTED_HOME_MOC");
		// Order matters: initializeUI looks up the spinners and creates util, prePopulateValues
		// gives them adapters, and retainValues can only select positions once adapters exist. An
		// exception in any step skips the steps after it.
		try {
			initializeUI();
			prePopulateValues();
			retainValues();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When no saved operating temperature was restored, the temperature passed from the home
		// screen fills the field instead.
		if(etTemp.getText().toString().equalsIgnoreCase("")){
			
			Log.e(TAG,home_temp);
			etTemp.setText(home_temp);
		}
		// Preselect the material chosen on the home screen (position 0 is the hint)
		if(spMoc.getSelectedItemPosition()<=0){
			for (int i = 0; i < MOCvalues.length; i++) {
				// Spaces are removed from the array entry before the case-insensitive match, so an
				// entry written with spaces still matches the same text written without them.
				String temp=MOCvalues[i].replace(" ", "");
				if(temp.equalsIgnoreCase(selected_moc)){
					// Array index i sits at spinner position i+1, so MOCvalues[0] is selected at
					// position 1.
					spMoc.setSelection(i+1);
					break;
				}
			}
		}	
		if (savedInstanceState != null) {
			boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean(
					"help_visible", false);
			if (isMainHelpWebviewDisplayed) {
				// The main help is reopened 100 ms later through a Handler rather than directly
				// from onCreate, anchored to img_mainhelp.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						util.showHelpDialog(img_mainhelp, spMoc,
								CalculatorHelpURL.CAL33_885_EMBRITTLEMENT_MAINHELP, true,
								getApplicationContext());
					}
				}, 100);
			}
			boolean isOutput1Visible = savedInstanceState.getBoolean(
					"output1_visible", false);
			boolean isOutput2Visible = savedInstanceState.getBoolean(
					"output2_visible", false);
			// Recomputing re-runs validateEntry, so an operating temperature that is now out of
			// range shows the alert again and leaves the outputs hidden.
			if (isOutput1Visible || isOutput2Visible)
				calculateOutput();
		}
	}

	@Override
	public void initializeUI() {
		// Creates the database helper and util that validateEntry, retainValues, saveData and the
		// help handlers all depend on.
		dbConfiguration = new DBConfiguration(getApplicationContext());
		util = new Util();
		fontUtils = FontUtils.getInstance(this);
		rl_mainlayout = (RelativeLayout) this.findViewById(R.id.rl_main_layout);
		spMoc = (Spinner) findViewById(R.id.sp_moc);
		spMt = (Spinner) findViewById(R.id.sp_mt);
		spAc = (Spinner) findViewById(R.id.sp_ac);
		etTemp = (EditText) findViewById(R.id.et_temp);
		etRtemp = (EditText) findViewById(R.id.et_rtemp);
		etMtemp = (EditText) findViewById(R.id.et_mtemp);
		calculate = (ImageView) findViewById(R.id.calculate);
		calculate.setOnClickListener(this);
		btn_view_crack = (Button) findViewById(R.id.view_crack_susceptability);
		btn_output_crack = (Button) findViewById(R.id.output_crack_susceptability);
		btn_output_value = (Button) findViewById(R.id.output_crack_value);
		btn_view_value = (Button) findViewById(R.id.view_crack_value);
		mainscroll = (ScrollView) findViewById(R.id.mainscroll);
		img_back_reset = (RelativeLayout) findViewById(R.id.mainlayout_AC);
		rl_output_layout = (RelativeLayout) findViewById(R.id.rl_output_layout);

		txt_581calculator = (TextView) findViewById(R.id.txt_581Calculator);
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_moc = (TextView) findViewById(R.id.txt_moc);
		txt_mt = (TextView) findViewById(R.id.txt_mt);
		txt_temp = (TextView) findViewById(R.id.txt_temp);
		txt_ac = (TextView) findViewById(R.id.txt_ac);
		txt_rtemp = (TextView) findViewById(R.id.txt_rt);
		txt_mtemp = (TextView) findViewById(R.id.txt_mint);
		txt_Reset = (TextView) findViewById(R.id.txt_reset);
		txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
		txt_circle_mt = (TextView) findViewById(R.id.txt_circle_mt);
		txt_circle_temp = (TextView) findViewById(R.id.txt_circle_temp);
		txt_circle_ac = (TextView) findViewById(R.id.txt_circle_ac);
		txt_circle_rtemp = (TextView) findViewById(R.id.txt_circle_rt);
		txt_circle_mtemp = (TextView) findViewById(R.id.txt_circle_mint);

		img_reset = (ImageView) findViewById(R.id.img_reset);
		img_back = (ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);
		img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
		imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
		imghelp_mt = (ImageView) findViewById(R.id.imghelp_mt);
		imghelp_opt = (ImageView) findViewById(R.id.imghelp_temp);
		imghelp_ac = (ImageView) findViewById(R.id.imghelp_ac);
		imghelp_rt = (ImageView) findViewById(R.id.imghelp_rt);
		imghelp_mint = (ImageView) findViewById(R.id.imghelp_mint);
		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_mt.setOnClickListener(this);
		imghelp_ac.setOnClickListener(this);
		imghelp_rt.setOnClickListener(this);
		imghelp_mint.setOnClickListener(this);

		// The operating-temperature help has its own listener instead of a case in onClick.
		imghelp_opt.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				util.showHelpDialog(imghelp_opt, spMoc,
						CalculatorHelpURL.CAL33_885_EMBRITTLEMENT_OTEMP, false,
						getApplicationContext());
			}
		});

		// The title is looked up by the damage library's calculator ID; a null result only logs
		// and leaves the layout's title text.
		String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary
				.getCalculatorID());
		if (calTitle != null) {
			txt_title.setText(calTitle);
		} else {
			Log.e(TAG, "calculator title should be null");
		}
		setFont();

	}

	/**
	 * Applies FontUtils style codes to every label, field and button; several buttons are given a
	 * second code further down.
	 */
	private void setFont() {
		fontUtils.setFont(txt_581calculator, 102);
		fontUtils.setFont(txt_title, 103);
		fontUtils.setFont(txt_moc, 103);
		fontUtils.setFont(txt_moc, 103);
		fontUtils.setFont(txt_mt, 103);
		fontUtils.setFont(txt_temp, 103);
		fontUtils.setFont(txt_ac, 103);
		fontUtils.setFont(txt_mtemp, 103);
		fontUtils.setFont(txt_rtemp, 103);
		fontUtils.setFont(btn_view_crack, 103);
		fontUtils.setFont(btn_output_crack, 103);
		fontUtils.setFont(btn_output_value, 103);
		fontUtils.setFont(txt_Reset, 103);
		fontUtils.setFont(txt_circle_moc, 104);
		fontUtils.setFont(txt_circle_mt, 104);
		fontUtils.setFont(txt_circle_temp, 104);
		fontUtils.setFont(txt_circle_ac, 104);
		fontUtils.setFont(txt_circle_rtemp, 104);
		fontUtils.setFont(txt_circle_mtemp, 104);
		fontUtils.setFont(etTemp, 103);
		fontUtils.setFont(etRtemp, 103);
		fontUtils.setFont(etMtemp, 103);
		fontUtils.setFont(btn_output_crack, 101);
		fontUtils.setFont(btn_output_value, 101);
		fontUtils.setFont(btn_view_crack, 101);
		fontUtils.setFont(btn_view_value, 101);
	}

	/**
	 * Checks only the operating temperature, inclusive at both ends: with a range of 0 to 100, 100
	 * passes and 100.5 fails. An empty or out-of-range value shows an alert, clears the field,
	 * refocuses it and returns false. Non-numeric text makes parseDouble throw out of this method,
	 * into the catch in calculateOutput.
	 */
	public boolean validateEntry() {
		boolean valid = false;
		int minTemp = damagelibrary.getFromOperatingTemperature();
		int maxTemp = damagelibrary.getToOperatingTemperature();
		if(util.isEmptycheck(etTemp.getText().toString())){
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "Temperature value should be within "+minTemp+" and "+maxTemp+" deg F");
			etTemp.setText("");
			etTemp.requestFocus();
		}
		else {
			Double opt = Double.parseDouble(etTemp.getText().toString());
			if (opt < minTemp || opt > maxTemp){
				Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "Temperature value should be within "+ minTemp + " and "+maxTemp+" deg F");
				etTemp.setText("");
				etTemp.requestFocus();
			}
			else valid = true;
		}
		
		return valid;
	}

	@Override
	public void prePopulateValues() {
		// Loads the string arrays; MOCvalues must be set here before onCreate's home-material
		// lookup walks it. setAdapterValues adds the hint label at position 0.
		Resources res = getResources();
		MOCvalues = res.getStringArray(R.array.MOC_885_Embrittlement);
		YESORNO = res.getStringArray(R.array.YESORNO);
		MaterialType = res.getStringArray(R.array.MT_885_Embrittlement);
		OnLine = res.getStringArray(R.array.OnLine);
		spMt = util.setAdapterValues(this, spMt, MaterialType,
				"Material Type");
		spAc = util.setAdapterValues(this, spAc, YESORNO,
				"Administrative Controls");
		spMoc = util.setAdapterValues(this, spMoc, MOCvalues,
				"Material of Construction");
	}
	
	/**
	 * Hides only the two output buttons; the view buttons keep their visibility.
	 */
	private void resetViews(){
		spMoc.setSelection(0);
		spMt.setSelection(0);
		spAc.setSelection(0);
		etTemp.setText("");
		etRtemp.setText("");
		etMtemp.setText("");
		btn_output_crack.setVisibility(View.GONE);
		btn_output_value.setVisibility(View.GONE);		
	}

	@Override
	public void retainValues() {
		try {
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary
					.getCalculatorID());
			Log.d("database json", jsonObject + "");
			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal33_885_Embrittlement cal33_885_embrittlement = gson.fromJson(
						jsonObject.toString(), Cal33_885_Embrittlement.class);
				if (cal33_885_embrittlement != null) {

					Log.d("database json","MOC - "+ Integer
							.parseInt(cal33_885_embrittlement.getmMoc()));
					// Stored positions already include the hint offset because saveData records
					// getSelectedItemPosition.
					spMoc.setSelection(Integer
							.parseInt(cal33_885_embrittlement.getmMoc()));
					spMt.setSelection(Integer.parseInt(cal33_885_embrittlement
							.getmMt()));
					spAc.setSelection(Integer.parseInt(cal33_885_embrittlement
							.getmAc()));
					etTemp.setText(cal33_885_embrittlement.getmOperatingtemp());
					
					etRtemp.setText(cal33_885_embrittlement
							.getmReferencetemp());
					etMtemp.setText(cal33_885_embrittlement
							.getmMinimumtemp());
				}
			}
		} catch (Exception mException) {
			Log.e(TAG, "INside retailVal - " + mException);
		}
	}

	@Override
	public void calculateOutput() {
		try {
			// Validation gates only the operating temperature; the reference and minimum
			// temperatures are checked only by parsing.
			if (validateEntry()) {
				mMoc = spMoc.getSelectedItem().toString();
				mMt = spMt.getSelectedItem().toString();
				mAc = spAc.getSelectedItem().toString();
				mOpt = etTemp.getText().toString();
				mRt = etRtemp.getText().toString();
				mMint = etMtemp.getText().toString();

				// An empty or non-numeric reference or minimum temperature throws here. The catch
				// below then shows an alert and hides the outputs.
				Double mRtd = Double.parseDouble(mRt);
				Double mMintd = Double.parseDouble(mMint);

				// Margin of minimum over reference temperature; for example, minimum 40 and
				// reference 0 give 40, which falls in LOW.
				Double combine = mMintd - mRtd;
				
					String data = "";
					// Susceptibility from the margin between minimum and reference temperature
					if (combine > 100) {
						data = NONE;;
					} else if (combine > 30 && combine <= 100) {
						data = LOW;
					} else if (combine > -50 && combine <= 30) {
						data = MEDIUM;
					} else if (combine <= -50) {
						data = HIGH;
					}
					btn_output_crack.setVisibility(View.VISIBLE);
					// The field is reassigned to the button util returns after colouring it for
					// the chosen label.
					btn_output_crack = util.setBackgroundColorFroCalculatorOutput(
							getApplicationContext(), data, btn_output_crack);
					btn_output_crack.setText(data);
					btn_output_value.setVisibility(View.VISIBLE);
					btn_output_value = util.setBackgroundColorFroCalculatorOutput(
							getApplicationContext(), data, btn_output_value);					
					// Math.round rounds half up, so a margin of -49.5 shows as -49 while still
					// rated MEDIUM.
					btn_output_value
					.setText(String.valueOf(Math.round(combine)));

					// Scrolls the page down to the output layout.
					Util.scrollToLast(mainscroll, rl_output_layout);

			} else {
				btn_output_crack.setVisibility(View.GONE);
				btn_output_value.setVisibility(View.GONE);
			}
			

		} catch (Exception e) {
			// Catches parse failures from validateEntry as well as from the reference and minimum
			// temperatures, so every non-numeric entry ends with the same alert and hidden
			// outputs.
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
			btn_output_crack.setVisibility(View.GONE);
			btn_output_value.setVisibility(View.GONE);
		}

	}

	@Override
	public void saveData() {
		// Spinner positions are stored as strings so retainValues can parse them back; field text
		// is stored as typed, including empty or invalid input.
		Cal33_885_Embrittlement cal33_885_embrittlement = new Cal33_885_Embrittlement(
				String.valueOf(spMoc.getSelectedItemPosition()),
				String.valueOf(spMt.getSelectedItemPosition()),
				String.valueOf(spAc.getSelectedItemPosition()),
				etRtemp.getText().toString(), etMtemp.getText().toString(),
				etTemp.getText().toString());
		try {
			Gson gson = new Gson();
			// Serialisation or database errors are printed and the previous stored values stay in
			// place.
			String jsonObject = gson.toJson(cal33_885_embrittlement);
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(),
					jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		// The main help is anchored here to img_back_reset, while onCreate's reopen anchors it to
		// spMoc.
		case R.id.img_mainhelp:
			util.showHelpDialog(img_mainhelp, img_back_reset,
					CalculatorHelpURL.CAL33_885_EMBRITTLEMENT_MAINHELP, true,
					getApplicationContext());
			break;

		case R.id.imghelp_moc:
			util.showHelpDialog(imghelp_moc, spMoc,
					CalculatorHelpURL.CAL33_885_EMBRITTLEMENT_MOC, false,
					getApplicationContext());
			break;

		case R.id.imghelp_mt:
			util.showHelpDialog(imghelp_mt, spMt,
					CalculatorHelpURL.CAL33_885_EMBRITTLEMENT_MT, false,
					getApplicationContext());
			break;

		case R.id.calculate:
			// Saving follows the calculation whether or not it passed, so the entered values are
			// remembered even when validation fails.
			calculateOutput();
			saveData();

			break;

		case R.id.imghelp_ac:
			util.showHelpDialog(imghelp_ac, spAc,
					CalculatorHelpURL.CAL33_885_EMBRITTLEMENT_AC, false,
					getApplicationContext());
			break;

		case R.id.imghelp_mint:
			util.showHelpDialog(imghelp_mint, etMtemp,
					CalculatorHelpURL.CAL33_885_EMBRITTLEMENT_MTEMP, false,
					getApplicationContext());
			break;

		case R.id.imghelp_rt:
			util.showHelpDialog(imghelp_rt, etRtemp,
					CalculatorHelpURL.CAL33_885_EMBRITTLEMENT_RTEMP, false,
					getApplicationContext());
			break;

		case R.id.img_reset:
			// Clears the screen and overwrites the stored values, so the next launch restores
			// nothing and falls back to home-screen values.
			resetViews();
			resetDatabase();
			break;

		default:
			break;
		}
	}
	
	private void resetDatabase(){
		// Six empty strings, which retainValues later fails to parse and therefore ignores.
		Cal33_885_Embrittlement cal33_885_embrittlement = new Cal33_885_Embrittlement("","","","","","");
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal33_885_embrittlement);
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}		
		
	}
}
