/*
 * Provides an Android screen that estimates sour water corrosion from the material, water
 * presence, pH, temperature, air, chlorides and velocity inputs. onCreate reads the intent extras.
 * It then binds the views, fills the spinners, restores the saved inputs and falls back to the
 * home temperature and material. A calculate click runs calculateOutput and then saveData.
 * calculateOutput picks a pH band itself, lets calculateXValues pick a temperature band, and has
 * doFormulas interpolate baseRates through the shared band fields. Inputs are stored as JSON per
 * calculator ID, and reset overwrites them with empty strings.
 */
package com.sylelix.calculator;

import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Color;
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
import com.sylelix.domainobject.Cal13_Sour_Water;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator13_SourWater extends Calculator implements View.OnClickListener,
		UIMethods {

	String TAG = Calculator13_SourWater.class.getName();
	private EditText etAir, etPH, etTemp, etVelocity;
	private Button tvBaseCorrosion,tvAdjustCorrosion;
	private Spinner spMoc, spH2O, spClorides;
	private RelativeLayout rl_mainlayout;
	private ImageView img_mainhelp, imghelp_moc, imghelp_h2o, imghelp_ph,
			imghelp_temp, imghelp_air, imghelp_chlorides,  imghelp_velocity,img_back,img_reset,calculate;
	/**
	 * Filled from resources in prePopulateValues; the material list is also read by the material
	 * match in onCreate.
	 */
	private String[] MOC_SOURWATER, YESORNO;
	
	private  DBConfiguration dbConfiguration;
	private FontUtils fontUtils;
	private TextView txt_Title,
			 txt_581Calculator, txt_Moc, txt_H2O, txt_PH, txt_Temp, txt_Air, txt_Chlorides, 
			 txt_Velocity,txt_Circle_Moc,txt_Circle_H2O,txt_Circle_PH,txt_Circle_Temp,txt_Circle_Air,
			 txt_Circle_Chlorides,txt_Circle_Velocity,txt_Reset;
	private Button btn_BaseCorrosion,btn_AdjustCorrosion;
	
	/**
	 * Comes from the "DAMAGE" intent extra and supplies the calculator ID for title and storage
	 * lookups and the allowed temperature range, so it must be set before initializeUI runs.
	 */
	private DamageLibraryResult damagelibrary;
	String home_temp,selected_moc;
	Util util;
	
	/**
	 * Rows follow the pH band (Y - 1) and columns the temperature band (X - 1); doFormulas also
	 * reads the next row and column, so the 6 × 5 size keeps row + 1 ≤ 5 and column + 1 ≤ 4 in
	 * range for the highest bands.
	 */
	double baseRates[][] = { { 1, 3, 5, 7, 7.000001 },
		    			  { 0.7, 2, 3, 4, 4.000001 },
    			  		  { 0.4, 1.5, 2, 3, 3.000001 },
	    				  { 0.3, 1, 1.5, 2, 2.000001 },
		    			  { 0.2, 0.5, 0.7, 1, 1.000001 },
		    			  { 0.2, 0.5, 0.7, 1, 1.000001 } };
	     
	    /**
	     * Band index, upper and lower edge, and width for pH (Y) and temperature (X), written by
	     * calculateOutput and calculateXValues and read by doFormulas; they are not cleared
	     * between calls, but each is set before doFormulas reads it.
	     */
	    double Y = 0.0,YHigh=0.0,YLow=0.0,YDif=0.0;
	    double X = 0.0,XHigh=0.0,XLow=0.0,XDif=0.0;
	    /**
	     * Result texts shown on the two output buttons; they are either a number formatted to two
	     * decimals or one of the advice messages below.
	     */
	    String BCor = "",ACor = "";
	    
	    
	    /**
	     * Compared case-insensitively with the selected spinner text, so they must match the
	     * YESORNO resource entries.
	     */
	    final String YES = "Yes";
	    final String NO = "No";
	    final String CONSIDER_HCL = "Consider HCL Corrosion";
	    final String CONSIDER_ALKALINE = "Consider Alkaline Sour Water Corrosion";
	    
	    String mMOC = "";
	    /**
	     * Parsed from the fields on each calculation: temperature, air and velocity through
	     * Integer.parseInt, so a decimal such as "150.5" shows the invalid-number alert; pH
	     * through Float.parseFloat.
	     */
	    int OperatintgTempInt = 0,mOxidantsValue=0;
	    float pHValue = 0;
	    double mVelocityValue = 0;
	    
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the main help popup is remembered; it is closed here and reopened by onCreate after
		// the new instance is built.
		if(util.isPopUpVisible() && 
				util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL13_SOURWATER_MAINHELP)){
			outState.putBoolean("help_visible", util.isPopUpVisible());
			util.closePopUp();
		}
		
		
		// Only the visibility of the outputs is saved, not their text; onCreate reruns
		// calculateOutput on the restored fields to rebuild them.
		outState.putBoolean("output1_visible", tvBaseCorrosion.getVisibility() == View.VISIBLE);
		outState.putBoolean("output2_visible", tvAdjustCorrosion.getVisibility() == View.VISIBLE);
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		rl_mainlayout.requestFocus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.cal13_sourwater);
		// getExtras() must be non-null and carry "DAMAGE", since initializeUI calls
		// getCalculatorID on it.
		damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
		home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
		selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");
		// The spinners must have adapters (prePopulateValues) before retainValues sets their
		// positions.
		initializeUI();
		prePopulateValues();
		// After a reset, every stored field is an empty string, so the first Integer.parseInt in
		// retainValues throws NumberFormatException; that is outside its own catch list, is caught
		// here, and leaves the screen blank so the fallbacks below apply.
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
		// A position of 0 or less counts as no material chosen; the home material is matched
		// against each entry with its spaces removed, ignoring case, so an entry such as "Carbon
		// Steel" matches "carbonsteel".
		if(spMoc.getSelectedItemPosition()<=0){
			for(int i=0;i<MOC_SOURWATER.length;i++){
				String temp = MOC_SOURWATER[i].replace(" ", "");
				if(temp.equalsIgnoreCase(selected_moc)){
					// Spinner positions run one ahead of the resource array indexes, so array
					// entry i is selected at position i + 1.
					spMoc.setSelection((i+1));
					break;
				}
				
			}
		}
		if (savedInstanceState != null) {
			boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
			if(isMainHelpWebviewDisplayed){
				// The help popup is reopened 100 ms later instead of immediately, after the views
				// of the new instance are in place.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						util.showHelpDialog(img_mainhelp, spMoc,
								CalculatorHelpURL.CAL13_SOURWATER_MAINHELP,
								true,getApplicationContext());					
					}
		            
		        }, 100);
			}
			boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
			boolean isOutput2Visible = savedInstanceState.getBoolean("output2_visible", false);
			// Rerunning the calculation rebuilds the results from the restored inputs, including
			// any alert it raises.
			if(isOutput1Visible || isOutput2Visible){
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
					CalculatorHelpURL.CAL13_SOURWATER_MAINHELP,
					true,getApplicationContext());
			break;
		case R.id.imghelp_moc:
			util.showHelpDialog(imghelp_moc, spMoc,
					CalculatorHelpURL.CAL13_SOURWATER_HELP_MOC,
					false,getApplicationContext());
			break;
		case R.id.imghelp_temp:
			util.showHelpDialog(imghelp_temp, etTemp,
					CalculatorHelpURL.CAL13_SOURWATER_HELP_TEMP,
					false,getApplicationContext());
			break;
		// saveData runs even when calculateOutput stops on an alert; after an out-of-range
		// temperature, the cleared temperature is saved as empty.
		case R.id.calculate :
			calculateOutput();
			saveData();
			break;
		case R.id.imghelp_h2o:
			util.showHelpDialog(imghelp_h2o, spH2O,
					CalculatorHelpURL.CAL13_SOURWATER_HELP_H2O,
					false,getApplicationContext());
			break;
		case R.id.imghelp_ph:
			util.showHelpDialog(imghelp_ph, etPH,
					CalculatorHelpURL.CAL13_SOURWATER_HELP_PH,
					false,getApplicationContext());
			break;
		case R.id.imghelp_air:
			util.showHelpDialog(imghelp_air, etAir,
					CalculatorHelpURL.CAL13_SOURWATER_HELP_AIR,
					false,getApplicationContext());
			break;
		case R.id.imghelp_chlorides:
			util.showHelpDialog(imghelp_chlorides, spClorides,
					CalculatorHelpURL.CAL13_SOURWATER_HELP_CHLORIDES,
					false,getApplicationContext());
			break;
		case R.id.imghelp_velocity:
			util.showHelpDialog(imghelp_velocity, etVelocity,
					CalculatorHelpURL.CAL13_SOURWATER_HELP_VELOCITY,
					false,getApplicationContext());
			break;			
		// Clears the fields and hides the outputs, then overwrites the stored JSON with empty
		// strings, so the next onCreate restores nothing.
		case R.id.img_reset:
			resetViews();
			resetDatabase();
			break;
		}
	}

	@Override
	public void initializeUI() {
		
		// util and dbConfiguration are created here; prePopulateValues and the title lookup below
		// both depend on them.
		dbConfiguration = new DBConfiguration(getApplicationContext());
		util = new Util();
		fontUtils = FontUtils.getInstance(this);
		rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
		spMoc = (Spinner) findViewById(R.id.sp_moc);
		spH2O = (Spinner) findViewById(R.id.sp_h2o);
		spClorides = (Spinner) findViewById(R.id.sp_chlorides);	
		etPH = (EditText) findViewById(R.id.et_ph);
		etTemp = (EditText) findViewById(R.id.et_temp);
		etAir = (EditText) findViewById(R.id.et_air);
		etVelocity = (EditText) findViewById(R.id.et_velocity);
		tvBaseCorrosion = (Button) findViewById(R.id.output_base_corrosion);
		tvAdjustCorrosion = (Button) findViewById(R.id.output_adjust_corrosion);
		btn_BaseCorrosion = (Button) findViewById(R.id.btn_output_base_corrosion);
		btn_AdjustCorrosion = (Button) findViewById(R.id.btn_output_adjust_corrosion);
		//font Utils
		txt_Title = (TextView) findViewById(R.id.txt_title);
		txt_Reset = (TextView) findViewById(R.id.txt_reset);
		txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
		txt_Moc = (TextView) findViewById(R.id.txt_moc);
		txt_H2O = (TextView) findViewById(R.id.txt_h2o);
		txt_PH = (TextView) findViewById(R.id.txt_ph);
		txt_Temp = (TextView) findViewById(R.id.txt_temp);
		txt_Air = (TextView) findViewById(R.id.txt_air);
		txt_Chlorides = (TextView) findViewById(R.id.txt_chlorides);
		txt_Velocity = (TextView) findViewById(R.id.txt_velocity);
		//font Utils
		txt_Circle_Moc = (TextView) findViewById(R.id.txt_circle_moc);
		txt_Circle_H2O = (TextView) findViewById(R.id.txt_circle_h2o);
		txt_Circle_PH = (TextView) findViewById(R.id.txt_circle_ph);
		txt_Circle_Temp = (TextView) findViewById(R.id.txt_circle_temp);
		txt_Circle_Air = (TextView) findViewById(R.id.txt_circle_air);
		txt_Circle_Chlorides = (TextView) findViewById(R.id.txt_circle_chlorides);
		txt_Circle_Velocity = (TextView) findViewById(R.id.txt_circle_velocity);
	
		

		img_reset = (ImageView) findViewById(R.id.img_reset);
		img_back = (ImageView) findViewById(R.id.img_back);
		
		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);
		
		img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
		imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
		imghelp_h2o = (ImageView) findViewById(R.id.imghelp_h2o);
		imghelp_ph = (ImageView) findViewById(R.id.imghelp_ph);
		imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);
		imghelp_air = (ImageView) findViewById(R.id.imghelp_air);
		imghelp_chlorides = (ImageView) findViewById(R.id.imghelp_chlorides);
		imghelp_velocity = (ImageView) findViewById(R.id.imghelp_velocity);
		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_h2o.setOnClickListener(this);
		imghelp_ph.setOnClickListener(this);
		imghelp_temp.setOnClickListener(this);
		imghelp_air.setOnClickListener(this);
		imghelp_chlorides.setOnClickListener(this);
		imghelp_velocity.setOnClickListener(this);
		
		calculate = (ImageView)findViewById(R.id.calculate);
		// The listener is attached only when the layout contains a calculate view.
		if(calculate !=null){
		calculate.setOnClickListener(this);
		}	
		// A null title leaves the layout's default text and only logs.
		String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
		if(calTitle!=null){
			txt_Title.setText(calTitle);
		}else{
			Log.e(TAG, "calculator title should be null");
		}
		setFont();
	}
	
	
	 private void setFont(){
		 
		 // Each group of views shares one FontUtils code: headers, labels and inputs, circle
		 // labels, and output buttons.
		 fontUtils.setFont(txt_581Calculator, 102);
		 fontUtils.setFont(txt_Title, 103);
		 fontUtils.setFont(txt_Reset, 103);
		 fontUtils.setFont(txt_Moc, 103);
		 fontUtils.setFont(txt_H2O, 103);
		 fontUtils.setFont(txt_PH, 103);
		 fontUtils.setFont(txt_Temp, 103);
		 fontUtils.setFont(txt_Air, 103);
		 fontUtils.setFont(txt_Chlorides, 103);
		 fontUtils.setFont(txt_Velocity, 103);
		 fontUtils.setFont(txt_Circle_Moc, 104);
		 fontUtils.setFont(txt_Circle_H2O, 104);
		 fontUtils.setFont(txt_Circle_PH, 104);
		 fontUtils.setFont(txt_Circle_Temp, 104);
		 fontUtils.setFont(txt_Circle_Air, 104);
		 fontUtils.setFont(txt_Circle_Chlorides, 104);
		 fontUtils.setFont(txt_Circle_Velocity, 104);
		 
		 fontUtils.setFont(etPH, 103);
		 fontUtils.setFont(etTemp, 103);
		 fontUtils.setFont(etAir, 103);
		 fontUtils.setFont(etVelocity, 103);
		 
		 fontUtils.setFont(tvBaseCorrosion, 101);
		 fontUtils.setFont(tvAdjustCorrosion, 101);
		 fontUtils.setFont(btn_BaseCorrosion, 101);
		 fontUtils.setFont(btn_AdjustCorrosion, 101);
		 
	 }
	@Override
	public void prePopulateValues() {
		Resources res = getResources();
		MOC_SOURWATER = res.getStringArray(R.array.MOC_SOURWATER);
		YESORNO = res.getStringArray(R.array.YESORNO);
		// setAdapterValues returns the spinner, and the field is reassigned to that result.
		spMoc = util.setAdapterValues(this,spMoc, MOC_SOURWATER, "Material of Construction");
		spH2O = util.setAdapterValues(this,spH2O, YESORNO, "H2O Present");
		spClorides = util.setAdapterValues(this,spClorides, YESORNO, "Chlorides");
	}

	@Override
	public void retainValues() {
		try {
			// A null result means nothing is stored, and the current fields are left unchanged.
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary
					.getCalculatorID());
			Log.d("database json", ""+jsonObject);
			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal13_Sour_Water cal13_sour_water = gson.fromJson(
						jsonObject.toString(), Cal13_Sour_Water.class);
				if (cal13_sour_water != null) {
					// Spinner positions are stored as strings (see saveData) and parsed back here;
					// the text fields are restored as they were typed.
					spMoc.setSelection(Integer.parseInt(cal13_sour_water
							.getmMoc()));
					spH2O.setSelection(Integer.parseInt(cal13_sour_water
							.getmH2O()));
					spClorides.setSelection(Integer
							.parseInt(cal13_sour_water.getmClorides()));
					etVelocity.setText(cal13_sour_water.getmVelocity());
					etAir.setText(cal13_sour_water.getmAir());
					etPH.setText(cal13_sour_water.getmPH());
					etTemp.setText(cal13_sour_water.getmTemp());
				}
			}

		} catch (SQLException | NullPointerException | JSONException e) {
			Log.e(TAG, "" + e);
		}

	}

	@Override
	public void saveData() {
		
		// Constructor order is material, H2O and chlorides positions, then pH, air, velocity and
		// temperature text; retainValues reads them back by getter.
		Cal13_Sour_Water cal13_sourwater = new Cal13_Sour_Water(
				String.valueOf(spMoc.getSelectedItemPosition()),
				String.valueOf(spH2O.getSelectedItemPosition()),
				String.valueOf(spClorides.getSelectedItemPosition()),
				etPH.getText().toString(),
				etAir.getText().toString(),
				etVelocity.getText().toString(),
				etTemp.getText().toString());
		try {
			Gson gson = new Gson();
			  String jsonObject = gson.toJson(cal13_sourwater);
			  dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
			} catch (Exception e) {
		    e.printStackTrace();
		}
	}
	private void resetDatabase(){
		// Same seven slots as saveData, all empty, so later restores find no usable spinner
		// positions.
		Cal13_Sour_Water cal13_sourwater = new Cal13_Sour_Water(
				"",
				"",
				"",
				"",
				"",
				"",
				"");
		try {
			Gson gson = new Gson();
			  String jsonObject = gson.toJson(cal13_sourwater);
			  dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
		    e.printStackTrace();
		}
	}

	/* reset views */
	private void resetViews(){
		// Position 0 is the no-choice entry, so calculateOutput gives no result until an H2O
		// choice is made again.
		spMoc.setSelection(0);
		spH2O.setSelection(0);
		spClorides.setSelection(0);
		etVelocity.setText("");
		etAir.setText("");
		etPH.setText("");
		etTemp.setText("");
		tvBaseCorrosion.setVisibility(View.INVISIBLE);
		tvAdjustCorrosion.setVisibility(View.INVISIBLE);
		
		
	}
	
	@Override
	public void calculateOutput() {
		 
		String Mat = spMoc.getSelectedItem().toString();
		String H2O = spH2O.getSelectedItem().toString();     
		String pH = etPH.getText().toString();           
		String Temp = etTemp.getText().toString();        
		String Oxidants = etAir.getText().toString();            
		String Chlorides = spClorides.getSelectedItem().toString();         
		String Vel = etVelocity.getText().toString();         
		// Parsed values, the material class and the results are reset on each call, so an empty
		// field counts as 0 and inputs that give no result show none. Number text that does not
		// parse, such as a lone "-", shows an alert and stops the calculation.
		OperatintgTempInt = 0;
		pHValue = 0;    
		mOxidantsValue=0;
		mVelocityValue=0;
		mMOC = "";
		BCor = "";
		ACor = "";
		tvAdjustCorrosion.setVisibility(View.INVISIBLE);
		tvBaseCorrosion.setVisibility(View.INVISIBLE);
		// Reloaded locally and shadows the field, so the material match below does not depend on
		// prePopulateValues having run.
		String[] MOC_SOURWATER = getResources().getStringArray(
				R.array.MOC_SOURWATER );
		
		
		
		try {
			// An empty field keeps the 0 set above, so a blank temperature is then checked against
			// the range as 0.
			if (!util.isEmptycheck(Temp)) {
				OperatintgTempInt = Integer.parseInt(Temp);
			}
			if (!util.isEmptycheck(pH)) {
				pHValue = Float.parseFloat(pH);
			}
			if (!util.isEmptycheck(Vel)) {
				mVelocityValue = Integer.parseInt(Vel);
			}
			if (!util.isEmptycheck(Oxidants)) {
				mOxidantsValue = Integer.parseInt(Oxidants);
			}
		} catch (NumberFormatException e) {
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
			return;
		}

		// Both limits are inclusive; with a range of 100 to 300, a temperature of 300 is accepted
		// and 301 shows the alert.
		int minTemp = damagelibrary.getFromOperatingTemperature();
		int maxTemp = damagelibrary.getToOperatingTemperature();
		
		if (OperatintgTempInt >= minTemp
				&& OperatintgTempInt <= maxTemp) {
			
			// The first four materials map to Low Carbon and the next five to Other. With no
			// material chosen mMOC stays empty and the Low Carbon rows apply, as on a fresh screen.
			if (Mat.equalsIgnoreCase(MOC_SOURWATER[0])
					|| Mat.equalsIgnoreCase(MOC_SOURWATER[1])
					|| Mat.equalsIgnoreCase(MOC_SOURWATER[2])
					|| Mat.equalsIgnoreCase(MOC_SOURWATER[3])) {
				mMOC = "Low Carbon";
			}
			else if (Mat.equalsIgnoreCase(MOC_SOURWATER[4])
					|| Mat.equalsIgnoreCase(MOC_SOURWATER[5])
					|| Mat.equalsIgnoreCase(MOC_SOURWATER[6])
					|| Mat.equalsIgnoreCase(MOC_SOURWATER[7])
					|| Mat.equalsIgnoreCase(MOC_SOURWATER[8])) {
				mMOC = "Other";
			}
			
		
		// Branch order matters: an Other material gives 2 before pH or chlorides are checked, and
		// chlorides plus pH 4.5–7.0 gives the HCL advice before any band is interpolated.
		if (H2O.equalsIgnoreCase(YES)) {
			if(mMOC.equalsIgnoreCase("Other")){
				BCor = "2" ;
				ACor = "2" ;
			}
			else if (Chlorides.equalsIgnoreCase(YES) && pHValue >= 4.5 && pHValue <= 7.0) 
			{
				BCor = CONSIDER_HCL ;
				ACor = CONSIDER_HCL ;
			}
			else if(pHValue < 4.5) 
			{
				BCor = CONSIDER_HCL ;
				ACor = CONSIDER_HCL ;
			}
			else if(pHValue > 7.0) 
			{
				BCor = CONSIDER_ALKALINE ;
				ACor = CONSIDER_ALKALINE ;
			}
			else if(pHValue >= 4.5 && pHValue < 5.25) 
			{
				Y = 1;   YHigh = 5.25;   YLow = 4.75;   YDif = 0.5;
				calculateXValues();
					doFormulas();
			}
			else if(pHValue >= 5.25 && pHValue < 5.75) 
			{
				Y = 2;   YHigh = 5.75;   YLow = 5.25;   YDif = 0.5;
				calculateXValues();
					doFormulas();
			}
			else if(pHValue >= 5.75 && pHValue < 6.25) 
			{
				Y = 3;   YHigh = 6.25;   YLow = 5.75;   YDif = 0.5;
				calculateXValues();
					doFormulas();
			}
			else if(pHValue >= 6.25 && pHValue < 6.75) 
			{
				Y = 4;   YHigh = 6.75;   YLow = 6.25;   YDif = 0.5;
				calculateXValues();
					doFormulas();
			}
			else if(pHValue >= 6.75 && pHValue <= 7.0) 
			{
				// The last band is closed at 7.0 and is only 0.25 wide, so YDif changes the
				// divisor in doFormulas.
				Y = 5;   YHigh = 7.0;   YLow = 6.75;   YDif = 0.25;
				calculateXValues();
					doFormulas();
			}
			
		}
		
		else if(H2O.equalsIgnoreCase(NO)) 
		{
			BCor = "0" ;
			ACor = "0" ;
		}
			
		// BCor and ACor are cleared per call. When no branch assigns them (H2O not chosen), the
		// outputs stay hidden.
		if(!util.isEmptycheck(ACor) && !util.isEmptycheck(BCor))
		{
			tvAdjustCorrosion.setVisibility(View.VISIBLE);
			tvBaseCorrosion.setVisibility(View.VISIBLE);
			tvBaseCorrosion.setText(BCor);
			tvAdjustCorrosion.setText(ACor);
			tvAdjustCorrosion.setBackgroundColor(Color.RED);
			tvBaseCorrosion.setBackgroundColor(Color.RED);
		}
	}
		else{
			// An out-of-range temperature shows the allowed range, hides both outputs and clears
			// the temperature field.
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge), "Temperature value should be with in " + minTemp + " and " + maxTemp+" deg F");
			tvBaseCorrosion.setText("");
			tvAdjustCorrosion.setText("");
			tvAdjustCorrosion.setVisibility(View.INVISIBLE);
			tvBaseCorrosion.setVisibility(View.INVISIBLE);
			etTemp.setText("");
		}
	}

	private void calculateXValues() 
	{
	
		// Temperatures below 125 all use the first band, whose lower edge is 100.
		if(OperatintgTempInt<125) 
		{
			X = 1;
			XHigh = 125;
			XLow = 100;
			XDif = 25;
		}
		else if(OperatintgTempInt >= 125 && OperatintgTempInt < 175) 
		{
			X = 2;
			XHigh = 175;
			XLow = 125;
			XDif = 50;
		}
		else if(OperatintgTempInt >= 175 && OperatintgTempInt < 200) 
		{
			X = 3;
			XHigh = 200;
			XLow = 175;
			XDif = 25;
		}
		else if(OperatintgTempInt >= 200) 
		{
			X = 4;
			XHigh = 225;
			XLow = 200;
			XDif = 25;
		}
		
	}
	
	/**
	 * Bilinear interpolation in baseRates over the pH band (rows) and the temperature band (columns),
	 * then scaled by the velocity and oxidant factors. Example: pH 5.0 at 150 deg F uses rows 0–1
	 * and columns 1–2. The base is 50 × 0.5 = 25 and each weight is 0.25, so the result is 0.25 ×
	 * (3 + 5 + 2 + 3) = 3.25.
	 */
	private void doFormulas() 
	{
		double mFormula1, mFormula2, mFormula3, mFormula4;
		double mFormulaBase;
		double BCorValue, ACorValue;
		double Fv = 0, Fo = 0;

		// Consider Chlorides is NO
		int row = (int)Y - 1;
		int column = (int)X - 1;
		// The cell area divides each weight, so the four weights sum to 1 for inputs inside both
		// bands.
		mFormulaBase = XDif *YDif;
		mFormula1 = ((XHigh - OperatintgTempInt) * (YHigh - pHValue))
				/ mFormulaBase * baseRates[row][column];
		mFormula2 = ((OperatintgTempInt - XLow) * (YHigh - pHValue))
				/ mFormulaBase * baseRates[row][column + 1];
		mFormula3 = ((XHigh - OperatintgTempInt) * (pHValue - YLow))
				/ mFormulaBase * baseRates[row + 1][column];
		mFormula4 = ((OperatintgTempInt - XLow) * (pHValue - YLow))
				/ mFormulaBase * baseRates[row + 1][column + 1];

		// Formatted with two decimals and shown as the base result.
		BCorValue = mFormula1 + mFormula2 + mFormula3 + mFormula4;
		BCor = ""+ String.format("%.2f",BCorValue);
		
		
	     // Velocity factor: 1 below 6, a linear ramp from 1 at 6 to 4.5 at 20, and 5 above 20; for
	     // example, a velocity of 10 gives 0.25 × 10 − 0.5 = 2.0.
	     if(mVelocityValue < 6) 
		 {	 	Fv = 1;	 }
	     else if(mVelocityValue <= 20 && mVelocityValue >= 6) 
		 {
			 Fv = 0.25 * mVelocityValue - 0.5;
		 }
		 else if(mVelocityValue > 20) { Fv = 5;	 }

		 // Air factor: up to 50 gives 1 and anything above gives 2, so 50 → 1 and 51 → 2.
		 if(mOxidantsValue <= 50)	 { Fo = 1;	 }
		 else if(mOxidantsValue > 50) { Fo = 2;	 }

		 // Continuing the 3.25 example with a velocity of 10 (Fv 2) and air of 60 (Fo 2), the
		 // adjusted result is 3.25 × 2 × 2 = 13.00.
		 ACorValue = BCorValue * Fo * Fv;
		 ACor = ""+ String.format("%.2f",ACorValue);
	}

}
