/*
 * Android screen that turns a material choice, a whole-number temperature and the AC and AV
 * entries into one rate by table lookup and interpolation, shown on btn_output_corrosion_rate.
 * calculateOutput checks the temperature against the range carried by the DamageLibraryResult
 * extra, and materialofcons then picks a per-material chain. In each chain, band setters store
 * table indexes and band bounds in shared fields, an array builder fills the table, and a
 * Calculate method interpolates. Those fields are overwritten on every run. Inputs are saved as
 * Gson JSON under the calculator ID on each calculate and read back in retainValues on create.
 */
package com.sylelix.calculator;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sylelix.R;
import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.Cal36_Sulfuric_Acid_Corrosion;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the UIMethods calls, onCreate runs initializeUI, prePopulateValues and retainValues in that
 * order, and the calculate tap runs saveData and calculateOutput.
 */
public class Calculator36_Sulfuric_Acid_Corrosion extends Calculator implements View.OnClickListener, UIMethods {
	private ImageView img_back, img_mainhelp, imghelp_moc, imghelp_tmp,
			imghelp_ac, imghelp_av, imghelp_ox, img_calculate, img_reset;
	private TextView txt_title, tv_moc, tv_tmp, tv_ac, tv_av, tv_ox,txt_reset,txt_581Calculator;
	private TextView text_circle_moc,text_circle_tmp,text_circle_ac,text_circle_av,text_circle_ox; 
	private Spinner sp_moc, sp_ox;
	private EditText etxt_tmp, etxt_ac, etxt_av;
	private Button btn_corrosion_rate, btn_output_corrosion_rate;
	Util util;
	DBConfiguration dbConfiguration;
	/**
	 * Supplies the calculator ID, used for the title and the stored JSON, and the operating
	 * temperature bounds. onCreate reads it from the intent before initializeUI, which needs the
	 * ID.
	 */
	DamageLibraryResult damagelibrary;
	FontUtils fontUtils;
	RelativeLayout rl_mainlayout;
	/**
	 * Fallbacks from the launching screen. onCreate applies them only when retained values left
	 * the temperature field empty or the material spinner at position 0 or below.
	 */
	String home_temp,selected_moc;
	String TAG;

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Only the main help popup is recorded. It is closed here, and onCreate reopens it after a
		// delay when the flag is set.
		if (util.isPopUpVisible()
				&& util.getPopupWebviewURL().equalsIgnoreCase(
						CalculatorHelpURL.CAL36_SULFURIC_ACID_CORROSION_MAINHELP)) {

			outState.putBoolean("help_visible", util.isPopUpVisible());
			util.closePopUp();
		}

		// Only the visibility is kept, so onCreate recomputes the rate from the restored fields
		// rather than restoring the shown text.
		outState.putBoolean("output1_visible", btn_output_corrosion_rate
				.getVisibility() == View.VISIBLE);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Asks the root layout for focus each time the screen returns.
		rl_mainlayout.requestFocus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal36_sulfuric_acid_corrosion);

		// getExtras() is dereferenced directly, so the launching intent must carry an extras
		// bundle.
		damagelibrary = (DamageLibraryResult) getIntent().getExtras()
				.getSerializable("DAMAGE");
		
		home_temp = getIntent().getExtras().getString(
				"SELECTED_HOME_TEMPERATURE");
		
		selected_moc = getIntent().getExtras().getString(
                "SELECTED_HOME_MOC");

		// The order matters. initializeUI creates util and dbConfiguration and finds the views,
		// prePopulateValues attaches the spinner adapters, and retainValues then selects saved
		// positions in them. Any exception skips the rest of the block, is printed, and onCreate
		// carries on with whatever was set.
		try {
			initializeUI();
			prePopulateValues();
			retainValues();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Uses the home temperature only when no saved temperature was restored.
		if (etxt_tmp.getText().toString().equalsIgnoreCase("")) {
			Log.e(TAG, home_temp);
			etxt_tmp.setText(home_temp);

		}
		
		// Position 0 or below counts as no material chosen, so the home material is matched only
		// when retainValues selected nothing.
		if (sp_moc.getSelectedItemPosition()<=0) {
        	for (int i=0;i<MOCvalues.length;i++)
        	{
        		// Spaces are removed from each spinner entry before the case-insensitive compare,
        		// while selected_moc is cut at its first "(" and otherwise kept as is. For
        		// example, "CarbonSteel(X)" becomes "CarbonSteel" and matches an entry "Carbon
        		// Steel". After the first cut, no "(" is left, so later passes leave selected_moc
        		// alone.
        		String temp = MOCvalues[i].replace(" ", "");
        		if (selected_moc.contains("(")) {
        			int sindex = selected_moc.indexOf("(");
        			selected_moc = selected_moc.substring(0, sindex);
        		}
        		if (temp.equalsIgnoreCase(selected_moc)) {
        			// Spinner position i+1 is selected for MOCvalues[i], the same one-place offset
        			// the position-0 test above relies on.
        			sp_moc.setSelection(i+1);
        			break;
        		}
        	}
        }
		
		if (savedInstanceState != null) {
			boolean isMainHelpWebviewDisplayed = savedInstanceState
					.getBoolean("help_visible", false);

			if (isMainHelpWebviewDisplayed) {
				// The main help is reopened 100 ms later rather than at once, anchored to
				// img_mainhelp and sp_moc, whereas a tap anchors it to txt_title.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						util.showHelpDialog(
								img_mainhelp,
								sp_moc,
								CalculatorHelpURL.CAL36_SULFURIC_ACID_CORROSION_MAINHELP,
								true, getApplicationContext());
					}
				}, 100);
			}

			boolean isOutput1Visible = savedInstanceState.getBoolean(
					"output1_visible", false);

			// Re-runs the calculation on the restored field values, so invalid or cleared fields
			// raise the same alerts a tap would.
			if (isOutput1Visible)
				calculateOutput();
		}
	}

	/**
	 * Filled from string resources in prePopulateValues. MOCvalues is also searched by the
	 * home-material fallback in onCreate, which runs afterwards.
	 */
	String MOCvalues[], YESORNO[];
	
	public Calculator36_Sulfuric_Acid_Corrosion() {
		TAG=Calculator36_Sulfuric_Acid_Corrosion.class.getName();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;

		case R.id.img_mainhelp:
			util.showHelpDialog(img_mainhelp, txt_title,
					CalculatorHelpURL.CAL36_SULFURIC_ACID_CORROSION_MAINHELP,
					true, getApplicationContext());
			break;

		case R.id.imghelp_moc:

			util.showHelpDialog(imghelp_moc, sp_moc,
					CalculatorHelpURL.CAL36_SULFURIC_ACID_CORROSION_MOC, false,
					getApplicationContext());
			break;

		case R.id.img_calculate:
			// saveData runs first, so the inputs are stored even when calculateOutput then shows
			// an alert or clears the temperature.
			saveData();
			calculateOutput();
			break;

		case R.id.imghelp_tmp:
			util.showHelpDialog(imghelp_tmp, etxt_tmp,
					CalculatorHelpURL.CAL36_SULFURIC_ACID_CORROSION_TEMP,
					false, getApplicationContext());
			break;

		case R.id.imghelp_av:
			util.showHelpDialog(imghelp_av, etxt_av,
					CalculatorHelpURL.CAL36_SULFURIC_ACID_CORROSION_AV, false,
					getApplicationContext());
			break;

		case R.id.imghelp_ox:
			util.showHelpDialog(imghelp_ox, sp_ox,
					CalculatorHelpURL.CAL36_SULFURIC_ACID_CORROSION_OXIDANTS,
					false, getApplicationContext());
			break;

		case R.id.img_reset:
			// Clears the screen and overwrites the stored record with empty strings. On the next
			// create, retainValues therefore restores nothing and the home values fill in.
			resetViews();
			resetDatabase();
			break;

		// imghelp_ac is given this listener in initializeUI but has no case here, so its clicks
		// end in default.
		default:
			break;
		}
	}

	@Override
	public void initializeUI() {
		// util and dbConfiguration are created here, so nothing may use them before initializeUI
		// runs.
		dbConfiguration = new DBConfiguration(getApplicationContext());
		util = new Util();
		fontUtils=FontUtils.getInstance(this);
		
		rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
		sp_moc = (Spinner) findViewById(R.id.sp_moc);
		sp_ox = (Spinner) findViewById(R.id.sp_ox);
		etxt_tmp = (EditText) findViewById(R.id.etxt_tmp);
		etxt_ac = (EditText) findViewById(R.id.etxt_ac);
		etxt_av = (EditText) findViewById(R.id.etxt_av);

		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_reset=(TextView)findViewById(R.id.txt_reset);
		txt_581Calculator=(TextView)findViewById(R.id.txt_581Calculator);
		tv_moc = (TextView) findViewById(R.id.tv_moc);
		tv_tmp = (TextView) findViewById(R.id.tv_tmp);
		tv_ac = (TextView) findViewById(R.id.tv_ac);
		tv_av = (TextView) findViewById(R.id.tv_av);
		tv_ox = (TextView) findViewById(R.id.tv_ox);
		
		text_circle_moc=(TextView)findViewById(R.id.text_circle_moc);
		text_circle_tmp=(TextView)findViewById(R.id.text_circle_tmp);
		text_circle_ac=(TextView)findViewById(R.id.text_circle_ac);
		text_circle_av=(TextView)findViewById(R.id.text_circle_av);
		text_circle_ox=(TextView)findViewById(R.id.text_circle_ox);
		
		img_calculate = (ImageView) findViewById(R.id.img_calculate);
		img_reset = (ImageView) findViewById(R.id.img_reset);
		img_back = (ImageView) findViewById(R.id.img_back);

		btn_corrosion_rate = (Button) findViewById(R.id.btn_corrosion_rate);
		btn_output_corrosion_rate = (Button) findViewById(R.id.btn_output_corrosion_rate);

		img_calculate.setOnClickListener(this);
		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);

		img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
		imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
		imghelp_tmp = (ImageView) findViewById(R.id.imghelp_tmp);
		imghelp_ac = (ImageView) findViewById(R.id.imghelp_ac);
		// The AC help icon is hidden, and it is the only help icon without a popup case in
		// onClick.
		imghelp_ac.setVisibility(View.INVISIBLE);
		imghelp_av = (ImageView) findViewById(R.id.imghelp_av);
		imghelp_ox = (ImageView) findViewById(R.id.imghelp_ox);

		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_tmp.setOnClickListener(this);
		imghelp_ac.setOnClickListener(this);
		imghelp_av.setOnClickListener(this);
		imghelp_ox.setOnClickListener(this);

		// The title comes from the database by calculator ID. When none is found, the layout's own
		// title text stays.
		String calTitle = dbConfiguration
				.getCalculatorTitle(damagelibrary.getCalculatorID());
		if (calTitle != null)
			txt_title.setText(calTitle);
		else
			Log.e(TAG, "calculator title should be null");
		setFont();
	}

	/**
	 * The numeric codes group the views. Titles, labels and inputs share one code, the circle
	 * badges another, both buttons a third, and txt_581Calculator has its own.
	 */
	private void setFont() {
		fontUtils.setFont(txt_581Calculator, 102);
		fontUtils.setFont(txt_title, 103);
		fontUtils.setFont(txt_reset, 103);
		fontUtils.setFont(tv_moc, 103);
		fontUtils.setFont(tv_tmp, 103);
		fontUtils.setFont(tv_ac, 103);
		fontUtils.setFont(tv_av, 103);
		fontUtils.setFont(tv_ox, 103);
		
		fontUtils.setFont(text_circle_moc, 104);
		fontUtils.setFont(text_circle_tmp, 104);
		fontUtils.setFont(text_circle_ac, 104);
		fontUtils.setFont(text_circle_av, 104);
		fontUtils.setFont(text_circle_ox, 104);
		
		fontUtils.setFont(etxt_tmp, 103);
		fontUtils.setFont(etxt_ac, 103);
		fontUtils.setFont(etxt_av, 103);
		
		fontUtils.setFont(btn_corrosion_rate, 101);
		fontUtils.setFont(btn_output_corrosion_rate, 101);
	}

	@Override
	public void prePopulateValues() {
		Resources res = getResources();
		MOCvalues = res.getStringArray(R.array.MOC_SAC);
		YESORNO = res.getStringArray(R.array.YESORNO);

		// setAdapterValues returns the spinner, which replaces the field. The text argument is
		// passed along with the values.
		sp_moc = util.setAdapterValues(this, sp_moc, MOCvalues, "Material of Construction");
		sp_ox = util.setAdapterValues(this, sp_ox, YESORNO, "Oxidants");
		sp_moc.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView,
					int position, long id) {
				// Position 6 is the only material position that enables the oxidants spinner. Any
				// other selection resets it to position 0 and disables it.
				if (position == 6) {
					sp_ox.setEnabled(true);
					sp_ox.setClickable(true);
				} else {
					sp_ox.setSelection(0);
					sp_ox.setEnabled(false);
					sp_ox.setClickable(false);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
	}

	@Override
	public void retainValues() {
		try {
			// retrieveDefaultValues gives the stored JSON for this calculator ID, which Gson maps
			// onto Cal36_Sulfuric_Acid_Corrosion.
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary
					.getCalculatorID());
			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal36_Sulfuric_Acid_Corrosion cal36_sulfuric_acid_corrosion = gson
						.fromJson(jsonObject.toString(),
								Cal36_Sulfuric_Acid_Corrosion.class);
				if (cal36_sulfuric_acid_corrosion != null) {
					// Spinner positions are stored as text. Text that is not a whole number, such
					// as the empty strings resetDatabase writes, makes Integer.parseInt throw
					// NumberFormatException. This catch does not take it, so it reaches onCreate's
					// catch and the later fields stay unfilled.
					sp_moc.setSelection(Integer
							.parseInt(cal36_sulfuric_acid_corrosion.getmMoc()));
					etxt_tmp.setText(cal36_sulfuric_acid_corrosion.getmTemp());
					etxt_ac.setText(cal36_sulfuric_acid_corrosion.getmAC());
					etxt_av.setText(cal36_sulfuric_acid_corrosion.getmAV());
					sp_ox.setSelection(Integer
							.parseInt(cal36_sulfuric_acid_corrosion.getmOX()));
				}
			}
		} catch (NullPointerException | JSONException e) {
		}
	}

	private void resetDatabase() {
		// Five empty strings, one per stored field, in the same shape saveData writes. Failures
		// are printed, not shown.
		Cal36_Sulfuric_Acid_Corrosion cal36_sulfuric_acid_corrosion = new Cal36_Sulfuric_Acid_Corrosion(
				"", "", "", "", "");
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal36_sulfuric_acid_corrosion);
			dbConfiguration.updateDefaultValues(
					damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void resetViews() {
		// Both spinners return to position 0, which onCreate treats as no choice. Only the
		// output's visibility changes; its text and colour stay.
		sp_moc.setSelection(0);
		sp_ox.setSelection(0);
		etxt_tmp.setText("");
		etxt_ac.setText("");
		etxt_av.setText("");
		btn_output_corrosion_rate.setVisibility(View.INVISIBLE);
	}

	@Override
	public void saveData() {
		// Spinners are stored as position numbers, not labels, so saved records depend on the
		// order of the string arrays. Text fields are stored exactly as typed.
		Cal36_Sulfuric_Acid_Corrosion cal36_sac = new Cal36_Sulfuric_Acid_Corrosion(
				String.valueOf(sp_moc.getSelectedItemPosition()),
				etxt_tmp.getText().toString(), etxt_ac.getText().toString(),
				etxt_av.getText().toString(), String.valueOf(sp_ox.getSelectedItemPosition()));
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal36_sac);
			dbConfiguration.updateDefaultValues(
					damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * minTemp and maxTemp are reloaded from damagelibrary on each calculation. mTMPINT holds the
	 * parsed temperature that every chain reads.
	 */
	int minTemp,maxTemp,mTMPINT;
	@Override
	public void calculateOutput() {
		// All five inputs are copied into fields first, because the chain methods read these
		// fields rather than the views.
		mTMP = etxt_tmp.getText().toString();
		mAC = etxt_ac.getText().toString();
		mAV = etxt_av.getText().toString();
		// The shown label is kept, and materialofcons compares it as text against fixed material
		// names.
		mMOC=sp_moc.getSelectedItem().toString();
		mOX=sp_ox.getSelectedItem().toString();
		// The last rate is hidden first; only a computed rate shows it again.
		btn_output_corrosion_rate.setVisibility(View.INVISIBLE);
		
		minTemp = damagelibrary.getFromOperatingTemperature();
		maxTemp = damagelibrary.getToOperatingTemperature();
		
		// An empty temperature only shows the range alert; nothing else changes.
		if (util.isEmptycheck(mTMP)) {
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
					"Temperature value should be within " + minTemp + " and "
							+ maxTemp + " deg F");
		} else {
			try {
				// Integer.parseInt accepts only whole numbers, so text such as "-" throws
				// NumberFormatException here, as does such concentration or velocity text in
				// materialofcons; the catch below then shows an alert and hides the rate.
				mTMPINT = Integer.parseInt(mTMP);

				// Both ends are inclusive. With minTemp 50 and maxTemp 300, 300 passes and 301 is
				// rejected.
				if (mTMPINT < minTemp || mTMPINT > maxTemp) {
					Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
							"Temperature value should be within " + minTemp + " and "
									+ maxTemp + " deg F");
					// The rejected temperature is cleared from the field only. The record saveData
					// wrote just before still holds it.
					etxt_tmp.setText("");
					return;
				}
				else {
					// Reached only with a whole-number temperature inside the range, which the
					// chains' own range tests repeat.
					materialofcons();
				}
			} catch (NumberFormatException e) {
				Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
						getString(R.string.error_enter_valid_number));
				btn_output_corrosion_rate.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Raw text of temperature, AC and AV, and the labels of both spinners. calculateOutput sets
	 * them and the chains read them.
	 */
	String mTMP,mAC,mAV,mMOC,mOX;
	/**
	 * Dispatch matches the spinner label exactly, ignoring case. A label not listed here shows no
	 * rate, and an empty label only logs.
	 */
	public void materialofcons(){
		if(!util.isEmptycheck(mMOC)){
			if(mMOC.equalsIgnoreCase("Carbon Steel")){
				Carbon();
			}
			else if(mMOC.equalsIgnoreCase("304 Series Stainless Steel") || mMOC.equalsIgnoreCase("316 Series Stainless Steel")){
				Stainless();
			}
			else if(mMOC.equalsIgnoreCase("Alloy B-2")){
				B2();
			}
			else if(mMOC.equalsIgnoreCase("Alloy 20")){
				Alloy20();
			}
			else if(mMOC.equalsIgnoreCase("Alloy C-276")){
				C276();
			}
		}else{
			Log.d(TAG,"Material Type is Null");
		}
	}
	
	/**
	 * Sets z, the carbon-steel concentration layer from 1 to 11, then goes on to temp(). Bands
	 * include their lower bound and exclude the upper, from 99 and above (z=1) down to below 64.5
	 * (z=11). For example, 95 falls in [94.75, 97) and gives z=3. z only picks a layer, so
	 * concentration is not interpolated. A NaN value satisfies no comparison and ends the chain
	 * with no output.
	 */
	public void ACsetvalue(double AC){
		if(AC>=99){
			z=1;
			temp();
		}
		else if((AC>=97) && (AC<99)){
			z=2;
			temp();
		}
		else if((AC>=94.75) && (AC<97)){
			z=3;
			temp();
		}
		else if((AC>=92.25) && (AC<94.75)){
			z=4;
			temp();
		}
		else if((AC>=89) && (AC<92.25)){
			z=5;
			temp();
		}
		else if((AC>=85) && (AC<89)){
			z=6;
			temp();
		}
		else if((AC>=80.5) && (AC<85)){
			z=7;
			temp();
		}
		else if((AC>=75.25) && (AC<80.5)){
			z=8;
			temp();
		}
		else if((AC>=69.75) && (AC<75.25)){
			z=9;
			temp();
		}
		else if((AC>=64.5) && (AC<69.75)){
			z=10;
			temp();
		}
		else if(AC<64.5){
			z=11;
			temp();
		}
	}
	
	/**
	 * Sets x and the AV bounds for the carbon-steel column pair, then builds the table. An empty
	 * AV takes the first band, like any value below 1. For example, 5 falls in [4.5, 6.5), so x=5,
	 * XLow=4.5, XHigh=6.5 and XDif=2. The last band, 12 and above, uses 12 to 13 as its bounds.
	 */
	public void AVsetvalue(){
        double AV;
        if(util.isEmptycheck(mAV)) {
            x=1;
            XHigh=1;
            XLow=0;
            XDif=1;
            carbonarray();
        }
        else {
            AV = Double.parseDouble(mAV);

            if (AV < 1) {
                x = 1;
                XHigh = 1;
                XLow = 0;
                XDif = 1;
                carbonarray();
            } else if (AV < 2 && AV >= 1) {
                x = 2;
                XHigh = 2;
                XLow = 1;
                XDif = 1;
                carbonarray();
            } else if (AV < 3 && AV >= 2) {
                x = 3;
                XHigh = 3;
                XLow = 2;
                XDif = 1;
                carbonarray();
            } else if (AV < 4.5 && AV >= 3) {
                x = 4;
                XHigh = 4.5;
                XLow = 3;
                XDif = 1.5;
                carbonarray();
            } else if (AV < 6.5 && AV >= 4.5) {
                x = 5;
                XHigh = 6.5;
                XLow = 4.5;
                XDif = 2;
                carbonarray();
            } else if (AV < 8.5 && AV >= 6.5) {
                x = 6;
                XHigh = 8.5;
                XLow = 6.5;
                XDif = 2;
                carbonarray();
            } else if (AV < 11.5 && AV >= 8.5) {
                x = 7;
                XHigh = 11.5;
                XLow = 8.5;
                XDif = 3;
                carbonarray();
            } else if (AV < 12 && AV >= 11.5) {
                x = 8;
                XHigh = 12;
                XLow = 11.5;
                XDif = 0.5;
                carbonarray();
            } else if (AV >= 12) {
                x = 9;
                XHigh = 13;
                XLow = 12;
                XDif = 1;
                carbonarray();
            }
        }
	}
	
	/**
	 * Sets y and YLow, YHigh and YDif for the carbon-steel temperature rows, then goes on to
	 * AVsetvalue. Because mTMPINT is an int, 59 lands in band 1 (42 to 59.5) and 60 in band 2
	 * (59.5 to 91). Temperatures of 122.5 and up take band 4, with bounds 122.5 to 140.
	 */
	public void temp(){
		// calculateOutput returns before materialofcons for any temperature outside minTemp to
		// maxTemp, and nothing on the way changes these fields. On that path this test passes and
		// the alert is not reached, and the same holds for the other materials' tests.
		if(mTMPINT>=minTemp && mTMPINT<=maxTemp){
			if(mTMPINT<59.5){
				y=1;
				YHigh=59.5;
				YLow=42;
				YDif=17.5;
				AVsetvalue();
			}
			else if((mTMPINT<91) && (mTMPINT>=59.5)){
				y=2;
				YHigh=91;
				YLow=59.5;
				YDif=31.5;
				AVsetvalue();
			}
			else if((mTMPINT<122.5) && (mTMPINT>=91)){
				y=3;
				YHigh=122.5;
				YLow=91;
				YDif=31.5;
				AVsetvalue();
			}
			else if(mTMPINT>=122.5){
				y=4;
				YHigh=140;
				YLow=122.5;
				YDif=17.5;
				AVsetvalue();
			}
		}else{
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
					"Temperature value should be with in " + minTemp + " and "
							+ maxTemp + " deg F");
		}
	}
	
	/**
	 * Table indexes, 1-based when set: x, y and z for carbon steel, x2, y2 and z2 for the other
	 * materials. Each Calculate method decrements them in place, so a Calculate call is valid only
	 * right after its own setters ran.
	 */
	int x,y,z,x2,y2,z2;
	/**
	 * XLow, XHigh and XDif bound the AV band. YLow, YHigh and YDif bound the second axis, which is
	 * temperature for carbon steel and AC for the other materials. The Formula fields hold the
	 * four weighted corner terms of the last interpolation.
	 */
	double BaseCorrosion,XLow,YLow,XHigh,YHigh,FormulaBase;
	double Formula1,Formula11,Formula12;
	double Formula2,Formula21,Formula22;
	double Formula3,Formula31,Formula32;
	double Formula4,Formula41,Formula42;
	double XDif,YDif,mACdouble,mAVdouble;
	/**
	 * Carbon-steel table indexed as [temperature row][AV column][concentration layer]: 5 rows, 10
	 * columns, 11 layers.
	 */
	double carbonValues[][][]= new double[5][10][11];

	// Bilinear interpolation between the four surrounding table points
	public void CarbonCalculate(){
		// Makes the indexes 0-based. The corners used are rows y and y+1 and columns x and x+1 in
		// layer z, so the top bands reach row 4 and column 9.
		x--;y--;z--;
		if(!util.isEmptycheck(mAV)){
			mAVdouble=Double.parseDouble(mAV);
		}else{
			mAVdouble=0;
		}
		
		// Each corner's weight is the area of the opposite sub-rectangle over FormulaBase, so the
		// weights add up to 1 when AV and the temperature lie inside their bands. Example: AC 95,
		// temperature 100 and AV 5 give layer 2, rows 2 and 3, columns 4 and 5, and FormulaBase 2
		// × 31.5 = 63. Weights 33.75, 11.25, 13.5 and 4.5 over 63 on corners 500, 650, 999 and 999
		// give 42169.5 / 63 ≈ 669.36.
		FormulaBase=XDif*YDif;
		
		Formula11=XHigh-mAVdouble;
		Formula12=YHigh-mTMPINT;
		Formula1=(Formula11*Formula12/FormulaBase)*carbonValues[y][x][z];
		
		Formula21=mAVdouble-XLow;
		Formula22=YHigh-mTMPINT;
		Formula2=(Formula21*Formula22/FormulaBase)*carbonValues[y][x+1][z];
		
		Formula31=XHigh-mAVdouble;
		Formula32=mTMPINT-YLow;
		Formula3=(Formula31*Formula32/FormulaBase)*carbonValues[y+1][x][z];
		
		Formula41=mAVdouble-XLow;
		Formula42=mTMPINT-YLow;
		Formula4=(Formula41*Formula42/FormulaBase)*carbonValues[y+1][x+1][z];

		BaseCorrosion=(Formula1+Formula2+Formula3+Formula4);
		// String.format uses the default locale, so the decimal separator may be a comma. That
		// text is what the colour helper receives and what is shown.
		String basecorrosion=String.format("%.2f", BaseCorrosion);
		
		if(!util.isEmptycheck(basecorrosion)){
			btn_output_corrosion_rate.setVisibility(View.VISIBLE);
			// The helper returns the button, which replaces the field.
			btn_output_corrosion_rate=util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), basecorrosion, btn_output_corrosion_rate);
			btn_output_corrosion_rate.setText(basecorrosion);
		}
	}
	/**
	 * An empty AC skips ACsetvalue and takes layer 11, the same layer as any AC below 64.5.
	 */
	public void Carbon(){
		if(!util.isEmptycheck(mAC)){
			mACdouble=Double.parseDouble(mAC);
			ACsetvalue(mACdouble);
		}else{
			z=11;
			temp();
		}
	}
	/**
	 * Rebuilds carbonValues each time the carbon chain runs, from 55 rows that each hold one
	 * temperature row's 10 AV columns.
	 */
	public void carbonarray(){
		double carbondatas[][]={{5,7,9,12,45,60,75,95,120,120.0000001},{12,14,17,20,65,85,110,140,170,170.0000001},{50,55,60,70,270,360,450,580,720,720.0000001},{100,150,200,300,999,999,999,999,999,999.0000001},{100,150,200,300,999,999,999,999,999,999.0000001},
				{4,6,8,10,35,45,60,75,90,90.0000001},{5,10,15,20,80,110,140,180,220,220.0000001},{15,25,40,60,290,390,490,640,780,780.0000001},{40,80,120,250,999,999,999,999,999,999.0000001},{40,80,120,250,999,999,999,999,999,999.0000001},
				{8,10,12,15,60,80,110,130,160,160.0000001},{15,20,25,40,170,220,270,350,430,430.0000001},{25,40,60,100,500,650,820,999,999,999.0000001},{50,100,200,500,999,999,999,999,999,999.0000001},{50,100,200,500,999,999,999,999,999,999.0000001},
				{10,15,20,25,120,160,200,260,330,330.0000001},{20,25,40,70,340,450,570,740,910,910.0000001},{30,40,75,130,640,850,999,999,999,999.0000001},{60,120,250,600,999,999,999,999,999,999.0000001},{60,120,250,600,999,999,999,999,999,999.0000001},
				{15,25,45,70,320,430,540,710,870,870.0000001},{25,40,80,120,700,940,999,999,999,999.0000001},{35,60,100,200,940,999,999,999,999,999.0000001},{70,150,300,800,999,999,999,999,999,999.0000001},{70,150,300,800,999,999,999,999,999,999.0000001},
				{20,30,50,80,380,500,630,810,999,999.0000001},{30,160,300,420,690,920,999,999,999,999.0000001},{45,450,850,999,999,999,999,999,999,999.0000001},{80,999,999,999,999,999,999,999,999,999.0000001},{80,999,999,999,999,999,999,999,999,999.0000001},
				{20,25,35,45,210,280,350,460,570,570.0000001},{30,50,100,150,680,910,999,999,999,999.0000001},{40,100,200,400,999,999,999,999,999,999.0000001},{80,200,400,999,999,999,999,999,999,999.0000001},{80,200,400,999,999,999,999,999,999,999.0000001},
				{15,20,20,25,110,150,190,250,300,300.0000001},{20,40,70,120,570,760,950,999,999,999.0000001},{30,60,120,250,999,999,999,999,999,999.0000001},{60,120,300,900,999,999,999,999,999,999.0000001},{60,120,300,900,999,999,999,999,999,999.0000001},
				{10,15,20,25,130,170,220,280,350,350.0000001},{15,30,50,100,490,650,810,999,999,999.0000001},{25,50,100,200,980,999,999,999,999,999.0000001},{50,100,250,800,999,999,999,999,999,999.0000001},{50,100,250,800,999,999,999,999,999,999.0000001},
				{20,30,40,60,280,370,460,600,740,740.0000001},{30,50,100,170,830,999,999,999,999,999.0000001},{50,100,180,300,999,999,999,999,999,999.0000001},{100,200,400,999,999,999,999,999,999,999.0000001},{100,200,400,999,999,999,999,999,999,999.0000001},
				{75,85,100,120,570,760,950,999,999,999.0000001},{120,170,250,400,999,999,999,999,999,999.0000001},{200,300,600,900,999,999,999,999,999,999.0000001},{500,750,999,999,999,999,999,999,999,999.0000001},{500,750,999,999,999,999,999,999,999,999.0000001}};
		int yp;
		// Each block of 5 rows in the data holds one acid concentration level
		for(int z=0;z<11;z++){
			for(int y=0;y<5;y++){
				for(int x=0;x<10;x++){
					// For example, layer 2, row 3 comes from row 13.
					yp=z*5+y;
					carbonValues[y][x][z]=carbondatas[yp][x];
				}
			}
		}
		CarbonCalculate();
	}
	
	/**
	 * Shared by the four non-carbon chains, taking 0 for an empty AC or AV.
	 */
	public void getACAV(){
		if(!util.isEmptycheck(mAC)){
			mACdouble=Double.parseDouble(mAC);
		}else{
			mACdouble=0;
		}
		
		if(!util.isEmptycheck(mAV)){
			mAVdouble=Double.parseDouble(mAV);
		}else{
			mAVdouble=0;
		}
	}
	
	/**
	 * Layer z2 depends on both material and temperature: 1 to 3 for 304 and 4 to 6 for 316, split
	 * at 95.25 and 122.5. Because mTMPINT is an int, 95 counts as below 95.25 and 96 as above.
	 */
	public void Stainless(){
		getACAV();
		
		if(mTMPINT>=minTemp && mTMPINT<=maxTemp){
			if((mTMPINT<95.25) && mMOC.equalsIgnoreCase("304 Series Stainless Steel")){
				z2=1;
				AC1setvalue(mACdouble);
			}else if((mTMPINT>=95.25) && (mTMPINT<(122.5)) && mMOC.equalsIgnoreCase("304 Series Stainless Steel")){
				z2=2;
				AC1setvalue(mACdouble);
			}else if((mTMPINT>=(122.5)) && mMOC.equalsIgnoreCase("304 Series Stainless Steel")){
				z2=3;
				AC1setvalue(mACdouble);
			}else if((mTMPINT<95.25) && mMOC.equalsIgnoreCase("316 Series Stainless Steel")){
				z2=4;
				AC1setvalue(mACdouble);
			}else if((mTMPINT>=95.25) && (mTMPINT<(122.5)) && mMOC.equalsIgnoreCase("316 Series Stainless Steel")){
				z2=5;
				AC1setvalue(mACdouble);
			}else if((mTMPINT>=(122.5)) && mMOC.equalsIgnoreCase("316 Series Stainless Steel")){
				z2=6;
				AC1setvalue(mACdouble);
			}
		}else{
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
					"Temperature value should be with in " + minTemp + " and "
							+ maxTemp + " deg F");
		}
	}
	
	/**
	 * Sets y2 and the AC bounds, with band 1 the highest concentration. Bands exclude their lower
	 * bound and include the upper, so 92.5 gives y2=2 and 92.6 gives y2=1. Anything at or below
	 * 3.5 takes band 11, with bounds 2 to 3.5.
	 */
	public void AC1setvalue(double AC1){
		if(AC1>92.5){
			y2=1;
			YHigh=98;
			YLow=92.5;
			YDif=5.5;
			AV1setvalue(mAVdouble);
		}else if((AC1>87) && (AC1<=92.5)){
			y2=2;
			YHigh=92.5;
			YLow=87;
			YDif=5.5;
			AV1setvalue(mAVdouble);
		}else if((AC1>82) && (AC1<=87)){
			y2=3;
			YHigh=87;
			YLow=82;
			YDif=5;
			AV1setvalue(mAVdouble);
		}else if((AC1>75) && (AC1<=82)){
			y2=4;
			YHigh=82;
			YLow=75;
			YDif=7;
			AV1setvalue(mAVdouble);
		}else if((AC1>65) && (AC1<=75)){
			y2=5;
			YHigh=75;
			YLow=65;
			YDif=10;
			AV1setvalue(mAVdouble);
		}else if((AC1>50) && (AC1<=65)){
			y2=6;
			YHigh=65;
			YLow=50;
			YDif=15;
			AV1setvalue(mAVdouble);
		}else if((AC1>30) && (AC1<=50)){
			y2=7;
			YHigh=50;
			YLow=30;
			YDif=20;
			AV1setvalue(mAVdouble);
		}else if((AC1>15) && (AC1<=30)){
			y2=8;
			YHigh=30;
			YLow=15;
			YDif=15;
			AV1setvalue(mAVdouble);
		}else if((AC1>8) && (AC1<=15)){
			y2=9;
			YHigh=15;
			YLow=8;
			YDif=7;
			AV1setvalue(mAVdouble);
		}else if((AC1>3.5) && (AC1<=8)){
			y2=10;
			YHigh=8;
			YLow=3.5;
			YDif=4.5;
			AV1setvalue(mAVdouble);
		}else if(AC1<=3.5){
			y2=11;
			YHigh=3.5;
			YLow=2;
			YDif=1.5;
			AV1setvalue(mAVdouble);
		}
	}
	
	/**
	 * Below 6 uses 2 to 6, 6 up to 7 uses 6 to 7, and 7 and above uses 7 to 11. A value below 2
	 * still takes the first band.
	 */
	public void AV1setvalue(double AV1){
		if(AV1<6){
			x2=1;
			XHigh=6;
			XLow=2;
			XDif=4;
			Stainlessarray();
		}else if((AV1<7) && (AV1>=6)){
			x2=2;
			XHigh=7;
			XLow=6;
			XDif=1;
			Stainlessarray();
		}else if(AV1>=7){
			x2=3;
			XHigh=11;
			XLow=7;
			XDif=4;
			Stainlessarray();
		}
	}
	
	/**
	 * Stainless table indexed as [AC row][AV column][material and temperature layer], with rows
	 * running from high to low concentration.
	 */
	double stainlessValues[][][]= new double[13][4][6];
	public void Stainlessarray(){
		double stainlessdatas[][]={{5,10,15,15.000001},{20,40,60,60.000001},{40,80,120,120.000001},{100,200,300,300.000001},{500,999,999,999.000001},
				{999,999,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},{400,800,999,999.000001},{200,400,600,600.000001},
				{50,100,150,150.000001},{20,40,60,60.000001},{20,40,60,60.000001},{20,40,60,60.000001},{40,80,120,120.000001},
				{80,160,240,240.000001},{500,999,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},
				{999,999,999,999.000001},{999,999,999,999.000001},{800,999,999,999.000001},{200,400,600,600.000001},{70,140,210,210.000001},
				{70,140,210,210.000001},{200,400,600,600.000001},{500,999,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},
				{999,999,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},
				{999,999,999,999.000001},{500,999,999,999.000001},{200,400,600,600.000001},{200,400,600,600.000001},{5,10,15,15.000001},
				{10,20,30,30.000001},{20,40,60,60.000001},{50,100,150,150.000001},{300,600,900,900.000001},
				{600,999,999,999.000001},{900,999,999,999.000001},{200,400,600,600.000001},{30,60,90,90.000001},{10,20,30,30.000001},
				{5,10,15,15.000001},{5,10,15,15.000001},{5,10,15,15.000001},{15,30,45,45.000001},{30,60,90,90.000001},
				{50,100,150,150.000001},{400,800,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},
				{999,999,999,999.000001},{60,120,180,180.000001},{30,60,90,90.000001},{20,40,60,60.000001},{5,10,15,15.000001},
				{5,10,15,15.000001},{100,200,300,300.000001},{400,800,999,999.000001},{800,999,999,999.000001},{999,999,999,999.000001},
				{999,999,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},{999,999,999,999.000001},{200,400,600,600.000001},
				{80,160,240,240.000001},{40,80,120,120.000001},{10,20,30,30.000001},{10,20,30,30.000001}};
		int yp;
		for(int z2=0;z2<6;z2++){
			for(int y2=0;y2<13;y2++){
				for(int x2=0;x2<4;x2++){
					// Row z2*13+y2 fills row y2 of layer z2, so the 78 rows form six blocks of 13.
					yp=z2*13+y2;
					stainlessValues[y2][x2][z2]=stainlessdatas[yp][x2];
				}
			}
		}
		CalculateStainless();
	}
	
	public void CalculateStainless(){
		// Because rows run from high to low AC, row y2 sits at YHigh and row y2+1 at YLow. That is
		// why row y2 is weighted by mACdouble−YLow, the reverse of the temperature axis in
		// CarbonCalculate. Example: 304 at 100 with AC 90 and AV 3 gives layer 1, rows 1 and 2,
		// columns 0 and 1, and FormulaBase 4 × 5.5 = 22. Corners 40, 80, 80 and 160 weighted 9, 3,
		// 7.5 and 2.5 over 22 give 1600 / 22 ≈ 72.73.
		x2--;y2--;z2--;
		FormulaBase=XDif*YDif;
		
		Formula11=XHigh-mAVdouble;
		Formula12=mACdouble-YLow;
		Formula1=(Formula11*Formula12/FormulaBase)*stainlessValues[y2][x2][z2];
		
		Formula21=mAVdouble-XLow;
		Formula22=mACdouble-YLow;
		Formula2=(Formula21*Formula22/FormulaBase)*stainlessValues[y2][x2+1][z2];
		
		Formula31=XHigh-mAVdouble;
		Formula32=YHigh-mACdouble;
		Formula3=(Formula31*Formula32/FormulaBase)*stainlessValues[y2+1][x2][z2];
		
		Formula41=mAVdouble-XLow;
		Formula42=YHigh-mACdouble;
		Formula4=(Formula41*Formula42/FormulaBase)*stainlessValues[y2+1][x2+1][z2];

		BaseCorrosion=(Formula1+Formula2+Formula3+Formula4);
		String basecorrosion=String.format("%.2f", BaseCorrosion);
		
		if(!util.isEmptycheck(basecorrosion)){
			btn_output_corrosion_rate.setVisibility(View.VISIBLE);
			btn_output_corrosion_rate=util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), basecorrosion, btn_output_corrosion_rate);
			btn_output_corrosion_rate.setText(basecorrosion);
		}
	}
		
	/**
	 * Layers 1 to 4 split the temperature at 131.25, 159 and 175.
	 */
	public void B2(){
		getACAV();
		
		if(mTMPINT>=minTemp && mTMPINT<=maxTemp){
			if(mTMPINT<(131.25)){
				z2=1;
				AC2setvalue(mACdouble);
			}else if((mTMPINT>=(131.25)) && mTMPINT<(159)){
				z2=2;
				AC2setvalue(mACdouble);
			}else if((mTMPINT>=(159)) && mTMPINT<(175)){
				z2=3;
				AC2setvalue(mACdouble);
			}else if(mTMPINT>=(175)){
				z2=4;
				AC2setvalue(mACdouble);
			}
		}else{
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
					"Temperature value should be with in " + minTemp + " and "
							+ maxTemp + " deg F");
		}
	}
	
	/**
	 * Four AC bands, highest first: above 45 uses 45 to 75, then 32.5 to 45 and 25 to 32.5, and 25
	 * or below uses 0 to 25. Upper bounds are inclusive, so exactly 45 gives y2=2.
	 */
	public void AC2setvalue(double AC2){
		if(AC2>45){
			y2=1;
			YHigh=75;
			YLow=45;
			YDif=30;
			AV2setvalue(mAVdouble);
		}else if((AC2>32.5) && (AC2<=45)){
			y2=2;
			YHigh=45;
			YLow=32.5;
			YDif=12.5;
			AV2setvalue(mAVdouble);
		}else if((AC2>25) && (AC2<=32.5)){
			y2=3;
			YHigh=32.5;
			YLow=25;
			YDif=7.5;
			AV2setvalue(mAVdouble);
		}else if(AC2<=25){
			y2=4;
			YHigh=25;
			YLow=0;
			YDif=25;
			AV2setvalue(mAVdouble);
		}
	}
	
	/**
	 * The AV bands are 3 to 8.5, 8.5 to 10 and 10 to 15.5. A value below 3 still takes the first
	 * band.
	 */
	public void AV2setvalue(double AV2){
		if(AV2<8.5){
			x2=1;
			XHigh=8.5;
			XLow=3;
			XDif=5.5;
			AlloyB2array();
		}else if((AV2>=8.5) && (AV2<10)){
			x2=2;
			XHigh=10;
			XLow=8.5;
			XDif=1.5;
			AlloyB2array();
		}else if(AV2>=10){
			x2=3;
			XHigh=15.5;
			XLow=10;
			XDif=5.5;
			AlloyB2array();
		}
	}
	
	/**
	 * Alloy B-2 table indexed as [AC row][AV column][temperature layer], with 5 rows per layer for
	 * the corner rows of the four AC bands.
	 */
	double alloyB2Values[][][]= new double[5][4][4];
	public void AlloyB2array(){
		double alloyB2datas[][]={{2,4,6,6.000001},{3,6,9,9.000001},{4,8,12,12.000001},{5,10,15,15.000001},{5,10,15,15.000001},{3,6,9,9.000001},
				{4,8,12,12.000001},{5,10,15,15.000001},{10,20,30,30.000001},{10,20,30,30.000001},{4,8,12,12.000001},{4,8,12,12.000001},
				{5,10,15,15.000001},{10,20,30,30.000001},{10,20,30,30.000001},{5,10,15,15.000001},{5,10,15,15.000001},{5,10,15,15.000001},
				{10,20,30,30.000001},{10,20,30,30.000001}};
		int yp;
		for(int z2=0;z2<4;z2++){
			for(int y2=0;y2<5;y2++){
				for(int x2=0;x2<4;x2++){
					// Row z2*5+y2, so the 20 rows form four blocks of 5.
					yp=z2*5+y2;
					alloyB2Values[y2][x2][z2]=alloyB2datas[yp][x2];
				}
			}
		}
		CalculatealloyB2();
	}
	
	public void CalculatealloyB2(){
		// Same corner weighting as CalculateStainless: AC rows run from high to low, so row y2
		// takes the weight mACdouble−YLow.
		x2--;y2--;z2--;
		FormulaBase=XDif*YDif;
		
		Formula11=XHigh-mAVdouble;
		Formula12=mACdouble-YLow;
		Formula1=(Formula11*Formula12/FormulaBase)*alloyB2Values[y2][x2][z2];
		
		Formula21=mAVdouble-XLow;
		Formula22=mACdouble-YLow;
		Formula2=(Formula21*Formula22/FormulaBase)*alloyB2Values[y2][x2+1][z2];
		
		Formula31=XHigh-mAVdouble;
		Formula32=YHigh-mACdouble;
		Formula3=(Formula31*Formula32/FormulaBase)*alloyB2Values[y2+1][x2][z2];
		
		Formula41=mAVdouble-XLow;
		Formula42=YHigh-mACdouble;
		Formula4=(Formula41*Formula42/FormulaBase)*alloyB2Values[y2+1][x2+1][z2];

		BaseCorrosion=(Formula1+Formula2+Formula3+Formula4);
		String basecorrosion=String.format("%.2f", BaseCorrosion);
		
		if(!util.isEmptycheck(basecorrosion)){
			btn_output_corrosion_rate.setVisibility(View.VISIBLE);
			btn_output_corrosion_rate=util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), basecorrosion, btn_output_corrosion_rate);
			btn_output_corrosion_rate.setText(basecorrosion);
		}
	}
	
	/**
	 * Layers 1 to 4 split the temperature at 112.5, 144.5 and 179.5.
	 */
	public void Alloy20(){
		getACAV();
		
		if(mTMPINT>=minTemp && mTMPINT<=maxTemp){
			if(mTMPINT<112.5){
				z2=1;
				AC3setvalue(mACdouble);
			}else if((mTMPINT<144.5) && (mTMPINT>=112.5)){
				z2=2;
				AC3setvalue(mACdouble);
			}else if((mTMPINT<179.5) && (mTMPINT>=144.5)){
				z2=3;
				AC3setvalue(mACdouble);
			}else if(mTMPINT>=179.5){
				z2=4;
				AC3setvalue(mACdouble);
			}
		}else{
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
					"Temperature value should be with in " + minTemp + " and "
							+ maxTemp + " deg F");
		}
	}
	/**
	 * Eleven AC bands, highest first, each excluding its lower bound, and 5 or below takes 0 to 5.
	 * For example, 60 falls in (55, 70] and gives y2=4 with YDif 15.
	 */
	public void AC3setvalue(double AC3){
		if(AC3>92.5){
			y2=1;
			YHigh=98;
			YLow=92.5;
			YDif=5.5;
			AV3setvalue(mAVdouble);
		}else if((AC3>87) && (AC3<=92.5)){
			y2=2;
			YHigh=92.5;
			YLow=87;
			YDif=5.5;
			AV3setvalue(mAVdouble);
		}else if((AC3>70) && (AC3<=87)){
			y2=3;
			YHigh=87;
			YLow=70;
			YDif=17;
			AV3setvalue(mAVdouble);
		}else if((AC3>55) && (AC3<=70)){
			y2=4;
			YHigh=70;
			YLow=55;
			YDif=15;
			AV3setvalue(mAVdouble);
		}else if((AC3>45) && (AC3<=55)){
			y2=5;
			YHigh=55;
			YLow=45;
			YDif=10;
			AV3setvalue(mAVdouble);
		}else if((AC3>35) && (AC3<=45)){
			y2=6;
			YHigh=45;
			YLow=35;
			YDif=10;
			AV3setvalue(mAVdouble);
		}else if((AC3>25) && (AC3<=35)){
			y2=7;
			YHigh=35;
			YLow=25;
			YDif=10;
			AV3setvalue(mAVdouble);
		}else if((AC3>15) && (AC3<=25)){
			y2=8;
			YHigh=25;
			YLow=15;
			YDif=10;
			AV3setvalue(mAVdouble);
		}else if((AC3>8) && (AC3<=15)){
			y2=9;
			YHigh=15;
			YLow=8;
			YDif=7;
			AV3setvalue(mAVdouble);
		}else if((AC3>5) && (AC3<=8)){
			y2=10;
			YHigh=8;
			YLow=5;
			YDif=3;
			AV3setvalue(mAVdouble);
		}else if(AC3<=5){
			y2=11;
			YHigh=5;
			YLow=0;
			YDif=5;
			AV3setvalue(mAVdouble);
		}
	}
	
	/**
	 * Same AV bands as AV2setvalue, feeding the Alloy 20 table.
	 */
	public void AV3setvalue(double AV3){
		if(AV3<8.5){
			x2=1;
			XHigh=8.5;
			XLow=3;
			XDif=5.5;
			Alloy20array();
		}else if((AV3>=8.5) && (AV3<10)){
			x2=2;
			XHigh=10;
			XLow=8.5;
			XDif=1.5;
			Alloy20array();
		}else if(AV3>=10){
			x2=3;
			XHigh=15.5;
			XLow=10;
			XDif=5.5;
			Alloy20array();
		}
	}
	
	/**
	 * Alloy 20 table indexed as [AC row][AV column][temperature layer], with 12 rows per layer for
	 * the 11 AC bands.
	 */
	double alloy20Values[][][]= new double[12][4][4];
	public void Alloy20array(){
		double alloy20datas[][]={{2,4,6,6.000001},{3,6,9,9.000001},{3,6,9,9.000001},{3,6,9,9.000001},{3,6,9,9.000001},
				{3,6,9,9.000001},{3,6,9,9.000001},{2,4,6,6.000001},{2,4,6,6.000001},{2,4,6,6.000001},
				{2,4,6,6.000001},{2,4,6,6.000001},{5,10,15,15.000001},{10,20,30,30.000001},{10,20,30,30.000001},
				{15,30,45,45.000001},{10,20,30,30.000001},{10,20,30,30.000001},{10,20,30,30.000001},{5,10,15,15.000001},
				{5,10,15,15.000001},{3,6,9,9.000001},{3,6,9,9.000001},{3,6,9,9.000001},{15,30,45,45.000001},
				{25,50,75,75.000001},{30,60,90,90.000001},{50,100,150,150.000001},{30,60,90,90.000001},{30,60,90,90.000001},{25,50,75,75.000001},
				{20,40,60,60.000001},{20,40,60,60.000001},{5,10,15,15.000001},{3,6,9,9.000001},{3,6,9,9.000001},
				{40,80,120,120.000001},{50,100,150,150.000001},{60,120,180,180.000001},{100,200,300,300.000001},{60,120,180,180.000001},{50,100,150,150.000001},
				{40,80,120,120.000001},{40,80,120,120.000001},{35,70,105,105.000001},{25,50,75,75.000001},{20,40,60,60.000001},{20,40,60,60.000001}};
		int yp;
		for(int z2=0;z2<4;z2++){
			for(int y2=0;y2<12;y2++){
				for(int x2=0;x2<4;x2++){
					// Row z2*12+y2, so the 48 rows form four blocks of 12.
					yp=z2*12+y2;
					alloy20Values[y2][x2][z2]=alloy20datas[yp][x2];
				}
			}
		}
		CalculateAlloy20();
	}
	
	public void CalculateAlloy20(){
		// Same weighting as CalculateStainless, with the indexes made 0-based in place.
		x2--;y2--;z2--;
		FormulaBase=XDif*YDif;
		
		Formula11=XHigh-mAVdouble;
		Formula12=mACdouble-YLow;
		Formula1=(Formula11*Formula12/FormulaBase)*alloy20Values[y2][x2][z2];
		
		Formula21=mAVdouble-XLow;
		Formula22=mACdouble-YLow;
		Formula2=(Formula21*Formula22/FormulaBase)*alloy20Values[y2][x2+1][z2];
		
		Formula31=XHigh-mAVdouble;
		Formula32=YHigh-mACdouble;
		Formula3=(Formula31*Formula32/FormulaBase)*alloy20Values[y2+1][x2][z2];
		
		Formula41=mAVdouble-XLow;
		Formula42=YHigh-mACdouble;
		Formula4=(Formula41*Formula42/FormulaBase)*alloy20Values[y2+1][x2+1][z2];

		BaseCorrosion=(Formula1+Formula2+Formula3+Formula4);
		String basecorrosion=String.format("%.2f", BaseCorrosion);
		
		if(!util.isEmptycheck(basecorrosion)){
			btn_output_corrosion_rate.setVisibility(View.VISIBLE);
			btn_output_corrosion_rate=util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), basecorrosion, btn_output_corrosion_rate);
			btn_output_corrosion_rate.setText(basecorrosion);
		}
	}
	/**
	 * Layers 1 to 4 split the temperature at 131.25, 150 and 175.
	 */
	public void C276(){
		getACAV();
		
		if(mTMPINT>=minTemp && mTMPINT<=maxTemp){
			if(mTMPINT<(131.25)){
				z2=1;
				AC4setvalue(mACdouble);
			}else if((mTMPINT<(150)) && (mTMPINT>=(131.25))){
				z2=2;
				AC4setvalue(mACdouble);
			}else if((mTMPINT<(175)) && (mTMPINT>=(150))){
				z2=3;
				AC4setvalue(mACdouble);
			}else if(mTMPINT>=(175)){
				z2=4;
				AC4setvalue(mACdouble);
			}
		}else{
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
					"Temperature value should be with in " + minTemp + " and "
							+ maxTemp + " deg F");
		}
	}
	
	/**
	 * Eight AC bands, highest first, each excluding its lower bound. For example, 30 gives y2=5
	 * with bounds 20 to 55, the widest band at 35.
	 */
	public void AC4setvalue(double AC4){
		if(AC4>92.5){
			y2=1;
			YHigh=98;
			YLow=92.5;
			YDif=5.5;
			AV4setvalue(mAVdouble);
		}else if((AC4>85) && (AC4<=92.5)){
			y2=2;
			YHigh=92.5;
			YLow=85;
			YDif=7.5;
			AV4setvalue(mAVdouble);
		}else if((AC4>75) && (AC4<=85)){
			y2=3;
			YHigh=85;
			YLow=75;
			YDif=10;
			AV4setvalue(mAVdouble);
		}else if((AC4>55) && (AC4<=75)){
			y2=4;
			YHigh=75;
			YLow=55;
			YDif=20;
			AV4setvalue(mAVdouble);
		}else if((AC4>20) && (AC4<=55)){
			y2=5;
			YHigh=55;
			YLow=20;
			YDif=35;
			AV4setvalue(mAVdouble);
		}else if((AC4>8) && (AC4<=20)){
			y2=6;
			YHigh=20;
			YLow=8;
			YDif=12;
			AV4setvalue(mAVdouble);
		}else if((AC4>5) && (AC4<=8)){
			y2=7;
			YHigh=8;
			YLow=5;
			YDif=3;
			AV4setvalue(mAVdouble);
		}else if(AC4<=5){
			y2=8;
			YHigh=5;
			YLow=0;
			YDif=5;
			AV4setvalue(mAVdouble);
		}
	}
	
	/**
	 * Same AV bands as AV2setvalue, feeding the Alloy C-276 table.
	 */
	public void AV4setvalue(double AV4){
		if(AV4<8.5){
			x2=1;
			XHigh=8.5;
			XLow=3;
			XDif=5.5;
			AlloyC276array();
		}else if((AV4>=8.5) && (AV4<10)){
			x2=2;
			XHigh=10;
			XLow=8.5;
			XDif=1.5;
			AlloyC276array();
		}else if(AV4>=10){
			x2=3;
			XHigh=15.5;
			XLow=10;
			XDif=5.5;
			AlloyC276array();
		}
	}
	
	/**
	 * Alloy C-276 table indexed as [AC row][AV column][temperature layer], with 9 rows per layer
	 * for the 8 AC bands.
	 */
	double alloyC276Values[][][]= new double[9][4][4];
	public void AlloyC276array(){
		double alloyC276datas[][]={{3,6,9,9.000001},{4,8,12,12.000001},{5,10,15,15.000001},{5,10,15,15.000001},{5,10,15,15.000001},
				{4,8,12,12.000001},{4,8,12,12.000001},{3,6,9,9.000001},{3,6,9,9.000001},{4,8,12,12.000001},
				{5,10,15,15.000001},{10,20,30,30.000001},{10,20,30,30.000001},{10,20,30,30.000001},{5,10,15,15.000001},
				{5,10,15,15.000001},{4,8,12,12.000001},{4,8,12,12.000001},{5,10,15,15.000001},{20,40,60,60.000001},
				{20,40,60,60.000001},{20,40,60,60.000001},{15,30,45,45.000001},{15,30,45,45.000001},{10,20,30,30.000001},
				{5,10,15,15.000001},{5,10,15,15.000001},{20,40,60,60.000001},{50,100,150,150.000001},{60,120,180,180.000001},
				{50,100,150,150.000001},{40,80,120,120.000001},{40,80,120,120.000001},{30,60,90,90.000001},{15,30,45,45.000001},{15,30,45,45.000001}};
		int yp;
		for(int z2=0;z2<4;z2++){
			for(int y2=0;y2<9;y2++){
				for(int x2=0;x2<4;x2++){
					// Row z2*9+y2, so the 36 rows form four blocks of 9.
					yp=z2*9+y2;
					alloyC276Values[y2][x2][z2]=alloyC276datas[yp][x2];
				}
			}
		}
		CalculateAlloyC276();
	}
	
	public void CalculateAlloyC276(){
		// Same corner weighting as CalculateStainless, where row y2 is the higher-AC row.
		x2--;y2--;z2--;
		FormulaBase=XDif*YDif;
		
		Formula11=XHigh-mAVdouble;
		Formula12=mACdouble-YLow;
		Formula1=(Formula11*Formula12/FormulaBase)*alloyC276Values[y2][x2][z2];
		
		Formula21=mAVdouble-XLow;
		Formula22=mACdouble-YLow;
		Formula2=(Formula21*Formula22/FormulaBase)*alloyC276Values[y2][x2+1][z2];
		
		Formula31=XHigh-mAVdouble;
		Formula32=YHigh-mACdouble;
		Formula3=(Formula31*Formula32/FormulaBase)*alloyC276Values[y2+1][x2][z2];
		
		Formula41=mAVdouble-XLow;
		Formula42=YHigh-mACdouble;
		Formula4=(Formula41*Formula42/FormulaBase)*alloyC276Values[y2+1][x2+1][z2];

		BaseCorrosion=(Formula1+Formula2+Formula3+Formula4);
		// As in the other Calculate methods, the rate is formatted in the default locale before it
		// is coloured and shown.
		String basecorrosion=String.format("%.2f", BaseCorrosion);
		
		if(!util.isEmptycheck(basecorrosion)){
			btn_output_corrosion_rate.setVisibility(View.VISIBLE);
			btn_output_corrosion_rate=util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), basecorrosion, btn_output_corrosion_rate);
			btn_output_corrosion_rate.setText(basecorrosion);
		}
	}
}
