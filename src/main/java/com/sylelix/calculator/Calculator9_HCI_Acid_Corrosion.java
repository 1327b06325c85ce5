/*
 * Android screen that turns material type, pH, CI concentration, temperature and an oxidants
 * choice into a base corrosion rate, shown as the text and color of btn_Output. Pressing calculate
 * stores the inputs as Gson JSON through DBConfiguration under the calculator ID, then runs
 * calculateOutput. calculateOutput fills whichever of pH or concentration is missing from the
 * other, and materials() picks one of three rate tables by the material name. Each table path
 * clamps its inputs, picks a grid cell and does a bilinear interpolation that reads the bounds and
 * indices left in fields by the methods before it, so those steps must run in that order. onCreate
 * must call initializeUI, prePopulateValues and then retainValues, because stored spinner
 * positions can only be selected once the adapters exist.
 */
package com.sylelix.calculator;

import android.content.res.Resources;
import android.database.SQLException;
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
import com.sylelix.domainobject.Cal9_HCI_Acid_Corrosion;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen class: it overrides the UIMethods steps (initializeUI, prePopulateValues, retainValues,
 * saveData, calculateOutput) and handles every click itself through onClick.
 */
public class Calculator9_HCI_Acid_Corrosion extends Calculator implements
		View.OnClickListener, UIMethods {
	
	String TAG = Calculator9_HCI_Acid_Corrosion.class.getName();

	RelativeLayout rl_mainlayout;
	DBConfiguration dbConfiguration;
	Util util;
	ImageView img_mainhelp, imghelp_mot, imghelp_oxidantspresent,calculate, img_reset, img_back,imghelp_ph, imghelp_CIConcentration,imghelp_temp;
	TextView txt_Reset, txt_title, txt_581Calculator, txt_MaterialType, txt_circle_MaterialType, txt_circle_PH, txt_circle_Temp, txt_PH,
		txt_Temp, txt_CIConcentration,txt_circle_CIConcentration,txt_OxidantsPresent, txt_circle_OxidantsPresent;
	Spinner spOxidantspresent, spMaterialtype;
	EditText etPh, etTemp, etCiConcentration;
	DamageLibraryResult damagelibrary;
	/**
	 * Raw input text, captured at the start of calculateOutput. The later steps test these strings
	 * and do not re-read the views.
	 */
	String mPh, mTemp, mCiconcentration, mMaterialtype, mOxidants, home_temp;
	/**
	 * Parsed values, reset to null on each calculation and filled by parsing or by the pH and
	 * concentration conversions. The table paths clamp the pH and concentration fields in place
	 * before interpolating.
	 */
	Double mPhdouble, mTempdouble, mCiconcentrationdouble;
	FontUtils fontUtils;
	Button btn_Label, btn_Output;
	String selected_moc;
	/**
	 * Interpolation scratch shared by all three table paths: the branch methods set
	 * YLow/YHigh/YDif, and the Calculate methods write the Formula terms and BaseCorrosion.
	 */
	double BaseCorrosion, Formula1, Formula2, Formula3, Formula4, YDif, YLow, YHigh, Formula11, Formula12, Formula21, Formula22, Formula31, Formula32, Formula41, Formula42,FormulaBase;
	/**
	 * X/Y/Z index carbonAndStainlessRates, X2/Y2/Z2 index otherAlloyRates and X3/Y3/Z3 index
	 * oxidantRates. XLow/XHigh/XDif and mTempINT (the clamped temperature) are shared by all three
	 * paths.
	 */
	int X, Y, Z, XHigh, XLow, XDif, minTemp, maxTemp, mTempINT = 0 ,X2, Y2, Z2, X3, Y3, Z3;

	/**
	 * Indexed [pH row 0-14][temperature column 0-4][material 0 carbon, 1 stainless]. PhCarbon
	 * refills it on every call.
	 */
	double[][][] carbonAndStainlessRates = new double[30][5][2];
	/**
	 * Indexed [concentration row 0-3][temperature column 0-4][alloy group 0-2]. others() refills
	 * it on every call.
	 */
	double[][][] otherAlloyRates = new double[4][5][3];
	/**
	 * Indexed [concentration row][temperature column][material and oxidant combination 0-3].
	 * oxidants() fills rows 0-3, and CalculateOxidants reads only those rows.
	 */
	double[][][] oxidantRates = new double[16][5][4];


	/**
	 * Saves two flags that onCreate reads back: whether the main help popup was open and whether a
	 * result was showing.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	
		// Only the main help popup is tracked. Field help popups are not restored after
		// recreation.
		if (util.isPopUpVisible()
				&& util.getPopupWebviewURL().equalsIgnoreCase(
						CalculatorHelpURL.CAL9_HCI_ACID_CORROSION_MAINHELP)) {
			outState.putBoolean("help_visible", util.isPopUpVisible());
			// The popup is closed while the activity goes down. onCreate reopens it 100 ms after
			// the new screen is built.
			util.closePopUp();
		}
		
		// Only visibility is saved, not the result text, so onCreate recomputes the result from
		// the restored field contents.
		outState.putBoolean("output1_visible", (btn_Output.getVisibility() == View.VISIBLE));
		
		
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		// Moves focus to the root layout so that none of the EditTexts holds focus when the screen
		// returns.
		rl_mainlayout.requestFocus();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal9_hci_acid_corrosion);
		
		// The launching Intent must carry extras with a DamageLibraryResult under "DAMAGE", or
		// this line throws before any view is set up.
		damagelibrary =(DamageLibraryResult) (this.getIntent().getExtras().getSerializable("DAMAGE"));
		home_temp = this.getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
		
		// Operating range from the damage library. XCalculate, OxidantX and OtherX reject entered
		// temperatures outside it before clamping to the 100-200 table range.
		minTemp= damagelibrary.getFromOperatingTemperature();
		maxTemp = damagelibrary.getToOperatingTemperature();
		
		// The order matters: initializeUI creates util and dbConfiguration, which the next two
		// calls use, and the adapters set up by prePopulateValues must exist before retainValues
		// selects stored positions.
		try {
			initializeUI();
			prePopulateValues();
			retainValues();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The home screen temperature is only a fallback, used when retainValues left the field
		// blank.
		if (etTemp.getText().toString().equalsIgnoreCase("")) {
			Log.e(TAG, home_temp);
			etTemp.setText(home_temp);
		}
		
		if (savedInstanceState != null) {

			boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean(
					"help_visible", false);
			if (isMainHelpWebviewDisplayed) {

				// Posted with a 100 ms delay and anchored to img_mainhelp, matching the popup that
				// onSaveInstanceState closed.
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						util.showHelpDialog(
								img_mainhelp,
								spMaterialtype,
								CalculatorHelpURL.CAL9_HCI_ACID_CORROSION_MAINHELP,
								true, getApplicationContext());
					}
				}, 100);

			}
			
			boolean isOutputVisible = savedInstanceState.getBoolean(
					"output1_visible", false);
			
			if(isOutputVisible){
				
				// Runs against the field contents just restored by retainValues and the system,
				// which rebuilds the result that was showing.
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

		// Each help icon opens util.showHelpDialog anchored to its own icon and input with its own
		// URL. Only the main help passes true as the flag.
		case R.id.img_mainhelp:
			util.showHelpDialog(img_mainhelp, spMaterialtype,
					CalculatorHelpURL.CAL9_HCI_ACID_CORROSION_MAINHELP, true,
					getApplicationContext());
			break;
		case R.id.imghelp_temp:
			util.showHelpDialog(imghelp_temp, etTemp,
					CalculatorHelpURL.CAL9_HCI_ACID_CORROSION_TEMP, false,
					getApplicationContext());
			break;
		case R.id.calculate:
			// Inputs are stored before calculating, so they persist even when the calculation
			// shows an alert. Number text that does not parse, such as a lone "-", stops the
			// calculation with an alert and the output hidden.
			saveData();
			try {
				calculateOutput();
			} catch (NumberFormatException e) {
				Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
			}
			break;
		case R.id.imghelp_ph:
			util.showHelpDialog(imghelp_ph, etPh,
					CalculatorHelpURL.CAL9_HCI_ACID_CORROSION_PH, false,
					getApplicationContext());
			break;
		case R.id.imghelp_mot:
			util.showHelpDialog(imghelp_mot, spMaterialtype,
					CalculatorHelpURL.CAL9_HCI_ACID_CORROSION_MOT, false,
					getApplicationContext());
			break;
		case R.id.imghelp_CIConcentration:
			util.showHelpDialog(imghelp_CIConcentration, etCiConcentration,
					CalculatorHelpURL.CAL9_HCI_ACID_CORROSION_CICONCENTRATIONS, false,
					getApplicationContext());
			break;
		case R.id.imghelp_oxidantspresent:
			util.showHelpDialog(imghelp_oxidantspresent, spOxidantspresent,
					CalculatorHelpURL.CAL9_HCI_ACID_CORROSION_OXIDANTS, false,
					getApplicationContext());
			break;
		case R.id.img_reset:
			// Clears the views first, then overwrites the stored record with five empty strings,
			// so the next launch restores nothing.
			resetViews();
			resetDatabase();
			break;
		}
	}

	@Override
	public void initializeUI() {
		// util and dbConfiguration are created here and used by every later step, so this method
		// must run first.
		dbConfiguration = new DBConfiguration(getApplicationContext());
		util = new Util();
		fontUtils = FontUtils.getInstance(this);
		rl_mainlayout =(RelativeLayout) findViewById(R.id.rl_main_layout);
		spMaterialtype = (Spinner) findViewById(R.id.sp_mot);
		spOxidantspresent = (Spinner) findViewById(R.id.sp_oxidantspresent);
		etPh= (EditText) findViewById(R.id.et_ph);
		etTemp = (EditText) findViewById(R.id.et_temp);
		etCiConcentration = (EditText) findViewById(R.id.et_CIConcentration);
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_Reset = (TextView) findViewById(R.id.txt_reset);
		txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
		txt_MaterialType = (TextView) findViewById(R.id.txt_mot);
		txt_PH = (TextView) findViewById(R.id.txt_ph);
		txt_CIConcentration = (TextView) findViewById(R.id.txt_CIConcentration);
		txt_Temp = (TextView) findViewById(R.id.txt_temp);
		txt_OxidantsPresent= (TextView) findViewById(R.id.txt_oxidantspresent);
		txt_circle_MaterialType = (TextView) findViewById(R.id.txt_circle_mot);
		txt_circle_PH= (TextView) findViewById(R.id.txt_circle_ph);
		txt_circle_CIConcentration= (TextView) findViewById(R.id.txt_circle_CIConcentration);
		txt_circle_Temp= (TextView) findViewById(R.id.txt_circle_temp);
		txt_circle_OxidantsPresent= (TextView) findViewById(R.id.txt_circle_oxidantspresent);
		calculate = (ImageView) findViewById(R.id.calculate);
		img_reset = (ImageView) findViewById(R.id.img_reset);
		img_back = (ImageView) findViewById(R.id.img_back);
		btn_Label= (Button) findViewById(R.id.btn_label_cracking_susceptibility);
		btn_Output= (Button) findViewById(R.id.btn_output_cracking_susceptibility);

		calculate.setOnClickListener(this);
		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);

		img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);
		imghelp_mot = (ImageView) findViewById(R.id.imghelp_mot);
		imghelp_ph = (ImageView) findViewById(R.id.imghelp_ph);
		imghelp_CIConcentration= (ImageView) findViewById(R.id.imghelp_CIConcentration);
		imghelp_temp = (ImageView) findViewById(R.id.imghelp_temp);
		imghelp_oxidantspresent = (ImageView) findViewById(R.id.imghelp_oxidantspresent);

		img_mainhelp.setOnClickListener(this);
		imghelp_mot.setOnClickListener(this);
		imghelp_ph.setOnClickListener(this);
		imghelp_CIConcentration.setOnClickListener(this);
		imghelp_temp.setOnClickListener(this);
		imghelp_oxidantspresent.setOnClickListener(this);

		// The title comes from the database by calculator ID. When there is none, the layout's own
		// text stays.
		String calTitle = dbConfiguration
				.getCalculatorTitle(damagelibrary.getCalculatorID());
		if (calTitle != null) {
			txt_title.setText(calTitle);
		} else {
			Log.e(TAG, "calculator title should be null");
		}
		
		spMaterialtype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){	
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
				// Positions 1 and 2 of the material list lock the oxidants spinner at position 0.
				// oxidants() treats position 0 as no choice and computes nothing for it.
				if (position == 1||position == 2){
					spOxidantspresent.setEnabled(false);
					spOxidantspresent.setSelection(0);
					
				}
				else{
					spOxidantspresent.setEnabled(true);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});
		
		

		setFont();
	}

	/**
	 * Applies the FontUtils codes by role: 102 for the header label, 104 for the circle labels,
	 * and 103 for titles, labels, inputs and both buttons.
	 */
	private void setFont() {
		
		fontUtils.setFont(txt_581Calculator,
				102);
		fontUtils.setFont(txt_title,
				103);
		fontUtils.setFont(txt_Reset,
				103);
		fontUtils.setFont(txt_MaterialType,
				103);
		fontUtils.setFont(txt_PH,
				103);
		fontUtils.setFont(txt_CIConcentration,
				103);
		fontUtils.setFont(txt_Temp,
				103);
		fontUtils.setFont(txt_OxidantsPresent,
				103);
		fontUtils.setFont(txt_circle_MaterialType,
				104);
		fontUtils.setFont(txt_circle_PH,
				104);
		fontUtils.setFont(txt_circle_CIConcentration,
				104);
		fontUtils.setFont(txt_circle_Temp,
				104);
		fontUtils.setFont(txt_circle_OxidantsPresent,
				104);
		fontUtils.setFont(etTemp,
				103);
		fontUtils.setFont(etPh,
				103);
		fontUtils.setFont(etCiConcentration,
				103);
		fontUtils.setFont(btn_Label,
				103);
		fontUtils.setFont(btn_Output,
				103);
		
	}

	@Override
	public void prePopulateValues() {
		Resources res = getResources();
		String[] MOT = res.getStringArray(R.array.MATERIALTYPE);
		String[] YESORNO = res.getStringArray(R.array.YESORNO);
		// util.setAdapterValues returns the spinner, and the field is reassigned to that return
		// value so later reads use it.
		spMaterialtype = util.setAdapterValues(Calculator9_HCI_Acid_Corrosion.this,
				spMaterialtype, MOT, "Material Type");
		spOxidantspresent = util.setAdapterValues(Calculator9_HCI_Acid_Corrosion.this,
				spOxidantspresent,YESORNO,"Oxidants Present");
	}

	/**
	 * Restores the last saved inputs from the stored JSON. SQL, JSON and null errors are only
	 * logged and leave the fields as they are.
	 */
	@Override
	public void retainValues() {
		try {
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary
					.getCalculatorID());
			Log.d("database json",""+ jsonObject);
			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal9_HCI_Acid_Corrosion cal9_hci = gson.fromJson(jsonObject.toString(),
						Cal9_HCI_Acid_Corrosion.class);

				if (cal9_hci != null) {					
					// saveData stores spinner positions as decimal strings, so they are parsed
					// back to ints here. Material is set before oxidants, matching the stored
					// order.
					spMaterialtype.setSelection(Integer.parseInt(cal9_hci.getmMaterialType()));
					etPh.setText(cal9_hci.getmPH());
					etCiConcentration.setText(cal9_hci.getmCIConcentration());
					etTemp.setText(cal9_hci.getmTemp());
					spOxidantspresent.setSelection(Integer.parseInt(cal9_hci.getmOxidantsPresent()));
				}
			}
		} catch (SQLException | NullPointerException | JSONException e1) {
			Log.e(TAG, "" + e1);
		}
	}

	private void resetDatabase() {
		
		// All five fields are empty strings, in the same slot order saveData uses.
		Cal9_HCI_Acid_Corrosion cal9_hci = new Cal9_HCI_Acid_Corrosion("", "", "", "","");
		try {
			Gson gson = new Gson();

			String jsonObject = gson.toJson(cal9_hci);

			dbConfiguration.updateDefaultValues(
					damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {

			e.printStackTrace();
		}
	}

	private void resetViews() {
		spMaterialtype.setSelection(0);
		spOxidantspresent.setSelection(0);
		etTemp.setText("");
		etCiConcentration.setText("");
		etPh.setText("");
		btn_Output.setVisibility(View.INVISIBLE);
	}

	@Override
	public void saveData() {
		// Arguments in order: material position, pH text, concentration text, temperature text,
		// oxidants position. This is the order retainValues reads back through the getters.
		Cal9_HCI_Acid_Corrosion cal9_hci = new Cal9_HCI_Acid_Corrosion(
				String.valueOf(spMaterialtype.getSelectedItemPosition()),etPh.getText().toString(), etCiConcentration.getText()
				.toString(), etTemp.getText().toString(), String.valueOf(spOxidantspresent.
						getSelectedItemPosition()));
		try {
			Gson gson = new Gson();

			String jsonObject = gson.toJson(cal9_hci);
			
			dbConfiguration.updateDefaultValues(
					damagelibrary.getCalculatorID(), jsonObject);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	@Override
	public void calculateOutput() {
		// Material and oxidants are compared later by the item's display text, not by position.
		mMaterialtype =spMaterialtype.getSelectedItem().toString();
		mPh= etPh.getText().toString();
		mCiconcentration = etCiConcentration.getText().toString();
		mTemp = etTemp.getText().toString();
		mOxidants = spOxidantspresent.getSelectedItem().toString();		
		mPhdouble=null;
		mCiconcentrationdouble=null;
		mTempdouble=null;
		
		// Hidden up front, so any path that stops early leaves no stale result showing: pH above
		// 14, no temperature in the alloy paths, or no oxidants choice.
		btn_Output.setVisibility(View.INVISIBLE);

		// With both pH and concentration empty, only the field is filled. mCiconcentration is
		// still empty, so none of the branches below runs on this pass, and the next calculate
		// converts from that concentration.
		if (util.isEmptycheck(mPh) && util.isEmptycheck(mCiconcentration)){

			etCiConcentration.setText("10000000");	
		}

		// The four tests use the strings captured above, which no branch changes, so at most one
		// branch runs even though branches write new text into the fields.
		if (!util.isEmptycheck(mPh) && util.isEmptycheck(mCiconcentration)){
			Log.v(TAG, "Ph not empty and CIconcentation empty");

			mPhdouble= Double.parseDouble(mPh);
			// Only the upper bound is checked here. A low or negative pH passes and is clamped to
			// 0.5 later by PhtoCl and PhCarbon.
			if (mPhdouble<=14){
				PhtoCl(mPhdouble);
			}
			else{
				Util.displayAlertDialog(Calculator9_HCI_Acid_Corrosion.this,
						getString(R.string.trinity_bridge),
						" pH values should be with in 0.00 - 14.00");
				etPh.setText("");
				}	
		}

		if (util.isEmptycheck(mPh) && !util.isEmptycheck(mCiconcentration)){
			Log.v(TAG, "Ph empty and CIconcentation not empty");
			// The user's concentration drives the conversion. CltoPh writes the derived pH back
			// into etPh and then runs materials().
			mCiconcentrationdouble= Double.parseDouble(mCiconcentration);
			CltoPh(mCiconcentrationdouble);
		}
		if (!util.isEmptycheck(mPh) && !util.isEmptycheck(mCiconcentration)){
			Log.v(TAG, "Ph Not empty and CIconcentation not empty");
			// When both are given, neither is derived from the other, and materials() uses both as
			// entered.
			mPhdouble= Double.parseDouble(mPh);
			mCiconcentrationdouble = Double.parseDouble(mCiconcentration);
			if (mPhdouble<=14){
			materials();
			}
			else{
				Util.displayAlertDialog(
						Calculator9_HCI_Acid_Corrosion.this,
						getString(R.string.trinity_bridge),
						" pH values should be with in 0.00 - 14.00");
				etPh.setText("");
			}
		}
	
	}
		
	/**
	 * Converts concentration to pH by linear interpolation inside fixed bands. In each band ClLow
	 * is the higher concentration and ClHigh the lower one, so pH rises as concentration falls.
	 */
	private void CltoPh(double Clconc){
		
		
		double PhLow = 0.0, PhHigh=0.0,ClLow = 0.0,ClHigh=0.0;

		// The cap changes only this parameter. mCiconcentrationdouble keeps the entered value,
		// which the alloy paths clamp to 5000-10000 themselves.
		if (Clconc> 12000)
		{
			Clconc= 12000;
		}
		
		if (Clconc<= 12000&& Clconc> 3600){
			PhLow = 0.5;
			PhHigh = 1;
			ClLow=12000;
			ClHigh=3600;
		}
		else if (Clconc<= 3600&& Clconc> 1200){
			PhLow = 1;
			PhHigh = 1.5;
			ClLow=3600;
			ClHigh=1200;
		}
		else if (Clconc<= 1200&& Clconc> 360){
			PhLow = 1.5;
			PhHigh = 2;
			ClLow=1200;
			ClHigh=360;
		}
		else if (Clconc<= 360&& Clconc> 120){
			PhLow = 2;
			PhHigh = 2.5;
			ClLow=360;
			ClHigh=120;
		}
		else if (Clconc<= 120&& Clconc> 36){
			PhLow = 2.5;
			PhHigh = 3;
			ClLow=120;
			ClHigh=36;
		}
		else if (Clconc<= 36&& Clconc> 16){
			PhLow = 3;
			PhHigh = 3.5;
			ClLow=36;
			ClHigh=16;
		}
		else if (Clconc<= 16&& Clconc> 6){
			PhLow = 3.5;
			PhHigh = 4;
			ClLow=16;
			ClHigh=6;
		}
		else if (Clconc<= 6&& Clconc>3){
			PhLow = 4;
			PhHigh = 4.5;
			ClLow=6;
			ClHigh=3;
		}
		else if (Clconc<= 3&& Clconc> 1 ){
			PhLow = 4.5;
			PhHigh = 5;
			ClLow=3;
			ClHigh=1;
		}
		else if (Clconc<= 1){
			PhLow = 5;
			PhHigh = 7;
			ClLow=1;
			ClHigh=0;
		}
		
		// Fraction of the way from ClLow to ClHigh. For 2400: (2400-3600)/(1200-3600) = 0.5, so pH
		// = 1 + 0.5*0.5 = 1.25.
		double ClAve=(Clconc-ClLow)/(ClHigh-ClLow);
		double Phwrite =PhLow+((PhHigh-PhLow)*ClAve);

		// The two-decimal text goes to etPh, while mPhdouble keeps the unrounded value for the
		// table lookup.
		String out = String.format("%.2f", Phwrite);
		etPh.setText(out);		
		mPhdouble = Phwrite;		
		materials();
		
			

	}
	
	/**
	 * The parameter hides the field of the same name, so clamping here changes only the local
	 * copy. The field keeps the entered pH, and PhCarbon clamps that again.
	 */
	private void PhtoCl(double mPhdouble){
		
		double PhLow = 0.0, PhHigh=0.0,ClLow = 0.0,ClHigh=0.0;
		
		if(mPhdouble < 0.5){
			mPhdouble= 0.5;
		}
		else if(mPhdouble > 7)
		{
			mPhdouble= 7;
		}
				
		if (mPhdouble< 1.0 && mPhdouble >= 0.5){
			PhLow = 0.5;
			PhHigh = 1.0;
			ClLow=12000;
			ClHigh=3600;
		}
		else if (mPhdouble< 1.5 && mPhdouble>=  1.0){
			PhLow = 1.0;
			PhHigh = 1.5;
			ClLow=3600;
			ClHigh=1200;
		}
		else if (mPhdouble< 2 && mPhdouble >= 1.5){
			PhLow = 1.5;
			PhHigh = 2.0;
			ClLow=1200;
			ClHigh=360;
		}
		else if (mPhdouble< 2.5 && mPhdouble >= 2.0){
			PhLow = 2.0;
			PhHigh = 2.5;
			ClLow=360;
			ClHigh=120;
		}
		else if (mPhdouble< 3 && mPhdouble >= 2.5){
			PhLow = 2.5;
			PhHigh = 3;
			ClLow=120;
			ClHigh=36;
		}
		else if (mPhdouble< 3.5 && mPhdouble >= 3){
			PhLow = 3.0;
			PhHigh = 3.5;
			ClLow=36;
			ClHigh=16;
		}
		else if (mPhdouble< 4 && mPhdouble >= 3.5){
			PhLow = 3.5;
			PhHigh = 4;
			ClLow=16;
			ClHigh=6;
		}
		else if (mPhdouble< 4.5&& mPhdouble >=  4){
			PhLow = 4;
			PhHigh = 4.5;
			ClLow=6;
			ClHigh=3;
		}
		else if (mPhdouble<= 5&& mPhdouble >= 4.5 ){
			PhLow = 4.5;
			PhHigh = 5;
			ClLow=3;
			ClHigh=1;
		}
		else if (mPhdouble> 5){
			PhLow = 5;
			PhHigh = 14;
			ClLow=0;
			ClHigh=0;
		}
		
		double PhAve=(mPhdouble-PhLow)/(PhHigh-PhLow);
		// pH 1.25 gives 3600 + (1200-3600)*0.5 = 2400.00.
		double Clwrite =(ClLow+((ClHigh-ClLow)*PhAve));
		
		// The rounded text goes to the field, while mCiconcentrationdouble keeps the unrounded
		// value for the alloy paths.
		String out = String.format("%.2f", Clwrite);
		etCiConcentration.setText(out);
		mCiconcentrationdouble =Clwrite;		
		materials();
	
	}
		
	/**
	 * Dispatch by selected item text, case-insensitive: Carbon Steel and 300 Series Stainless
	 * Steel use the pH-by-temperature table, Alloy B-2 and Alloy 400 use the oxidant table, and
	 * any other text uses others(). Empty text only logs.
	 */
	private void materials(){
						
		if(!util.isEmptycheck(mMaterialtype)){
			
		if (mMaterialtype.equalsIgnoreCase("Carbon Steel") || 
				mMaterialtype.equalsIgnoreCase("300 Series Stainless steel")){
			
			PhCarbon();
			
		}
		else if (mMaterialtype.equalsIgnoreCase("Alloy B-2") ||
				mMaterialtype.equalsIgnoreCase("Alloy 400")){
			
			oxidants();
			
		}
		else{
			others();
		}
		}
		
		else{
			Log.d(TAG,"Material Type" + " is Null");
		}
	}
	
	private void PhCarbon(){
		
		// Rows 0-14 are carbon steel and rows 15-29 stainless, for pH points 0.5, 0.8, 1.25, 1.75
		// … 6.25, 6.8, 7. Columns are temperatures 100, 125, 175, 200, 225. The last column and
		// the last row of each block repeat their neighbors, so a clamped maximum still finds a
		// bracketing cell.
		double [][] CSandSS =
		{
			{999,999,999,999, 999.000001},
			{900,999,999,999,999.000001},
			{400,999,999,999,999.000001},
			{200,700,999,999,999.000001},
			{100,300,400,560,560.000001},
			{60,130,200,280, 280.000001},
			{40, 70,100,140,140.000001},
			{30, 50, 90,125,125.000001},
			{20, 40, 70,100,100.000001},
			{10, 30, 50, 70,70.000001},
			{7,  20, 30, 40,40.000001},
			{4,  15, 20, 30,30.000001},
			{3,  10, 15, 20,20.000001},
			{2,   5,  7, 10,10.000001},
			{2,   5,  7, 10,10.000001},
			{900,999,999,999,999.000001},
			{500,999,999,999,999.000001},
			{300,500,700,999,999.000001},
			{150,260,400,500,500.000001},
			{80, 140,200,250,250.000001},
			{50,  70,100,120,120.000001},
			{30,  40, 50, 65,65.000001},
			{20,  25, 30, 35,35.000001},
			{10,  15, 20, 25,25.000001},
			{5,	   7, 10, 12,12.000001},
			{4,	   5,  6,  7,7.000001},
			{3,    4,  5,  6,6.000001},
			{2,    3,  4,  5,5.000001},
			{1,    2,  3,  4,4.000001},
			{1,    2,  3,  4,4.000001}	
		};

		// Folds the flat 30-row table into [row][column][material], with material block z starting
		// at row z*15.
		for (int z = 0; z <= 1; z++) {

			for (int y = 0; y <= 14; y++) {

				for (int x = 0; x <= 4; x++) {
					int YP = z * 15 + y; 
					carbonAndStainlessRates[y][x][z] = CSandSS[YP][x];

				}
			}
		}
				

		if (mMaterialtype.equalsIgnoreCase("Carbon Steel")){
			Z=0;
		}else if (mMaterialtype.equalsIgnoreCase("300 Series Stainless Steel")){
			Z=1;
		}

		// Clamps the field itself, so Calculate interpolates with the clamped pH.
		if (mPhdouble < 0.5){
			mPhdouble= 0.5;
		}
		else if(mPhdouble > 7){
			mPhdouble = 7.0;
		}
		
		// Band Y uses rows Y-1 (at YLow) and Y (at YHigh). Each band includes its lower bound, so
		// pH 1.25 falls in Y=3 with weight 1 on row 2.
		if (mPhdouble< 0.8){
			Y=1;
			YHigh=0.8;
			YLow= 0.5;
			YDif=0.3;
			XCalculate();
		}else if(mPhdouble >=0.8 && mPhdouble<1.25){
			Y=2;
			YHigh=1.25;
			YLow= 0.8;
			YDif=0.45;
			XCalculate();
		}else if(mPhdouble >= 1.25 && mPhdouble <1.75){
			Y=3;
			YHigh=1.75;
			YLow= 1.25;
			YDif=0.5;
			XCalculate();
		}else if(mPhdouble >= 1.75 && mPhdouble <2.25){
			Y=4;
			YHigh=2.25;
			YLow= 1.75;
			YDif=0.5;
			XCalculate();
		}else if(mPhdouble >= 2.25 && mPhdouble <2.75){
			Y=5;
			YHigh=2.75;
			YLow= 2.25;
			YDif=0.5;
			XCalculate();
		}else if(mPhdouble >= 2.75 && mPhdouble <3.25){
			Y=6;
			YHigh=3.25;
			YLow= 2.75;
			YDif=0.5;
			XCalculate();
		}else if(mPhdouble >= 3.25 && mPhdouble <3.75){
			Y=7;
			YHigh=3.75;
			YLow= 3.25;
			YDif=0.5;
			XCalculate();
		}else if(mPhdouble >= 3.75 && mPhdouble <4.25){
			Y=8;
			YHigh=4.25;
			YLow= 3.75;
			YDif=0.5;
			XCalculate();
		}else if(mPhdouble >= 4.25 && mPhdouble <4.75){
			Y=9;
			YHigh=4.75;
			YLow= 4.25;
			YDif=0.5;
			XCalculate();
		}else if(mPhdouble >= 4.75 && mPhdouble <5.25){
			Y=10;
			YHigh=5.25;
			YLow= 4.75;
			YDif=0.5;
			XCalculate();
		}else if(mPhdouble >= 5.25 && mPhdouble <5.75){
			Y=11;
			YHigh=5.75;
			YLow= 5.25;
			YDif=0.5;
			XCalculate();
		}else if(mPhdouble >= 5.75 && mPhdouble <6.25){
			Y=12;
			YHigh=6.25;
			YLow= 5.75;
			YDif=0.5;
			XCalculate();
		}else if(mPhdouble >= 6.25 && mPhdouble <6.8){
			Y=13;
			YHigh=6.8;
			YLow= 6.25;
			YDif=0.55;
			XCalculate();
		}else if(mPhdouble >= 6.8){
			Y=14;
			YHigh=7;
			YLow= 6.8;
			YDif=0.2;
			XCalculate();
		}

		}
	
	private void XCalculate(){
		
		try {

			// 100 is the value used when the temperature text is empty.
			mTempINT= 100;
			if(!util.isEmptycheck(mTemp)){
				// parseInt takes whole numbers only. Any other text lands in the catch below, which
				// shows an alert, and the output stays hidden.
				mTempINT = Integer.parseInt(mTemp);								
			}
			else{
				// With no temperature text, the button first shows the raw table entry at the
				// current indices, and the calculation then goes on at 100 like a typed 100.
				btn_Output.setText(""+carbonAndStainlessRates[Y][X][Z]);
				btn_Output.setVisibility(View.VISIBLE);				
			}
						
			// The check uses the entered value before clamping. With a range of 50-300, an entry
			// of 80 passes and is then computed as 100.
			if (!(mTempINT>= minTemp && mTempINT<=maxTemp)){
				
				Util.displayAlertDialog(Calculator9_HCI_Acid_Corrosion.this,
						getString(R.string.trinity_bridge),
						"Temperature value should be within "+minTemp+" and "+maxTemp+" deg F");
				btn_Output.setText("");
				etTemp.setText("");
			}
			else {
				
				if (mTempINT<100){
					mTempINT=100;
				}
				else if (mTempINT >200){
					mTempINT=200;
				}
		
				// Band X uses columns X-1 (at XLow) and X (at XHigh). At 200, X=4 with XLow 200,
				// so column 3 gets weight (225-200)/25 = 1 and the repeated column 4 gets 0.
				if (mTempINT<125){
					X=1;
					XHigh=125;
					XLow=100;
					XDif=25;				
					Calculate();
				}else if(mTempINT >= 125 && mTempINT <175){
					X=2;
					XHigh=175;
					XLow=125;
					XDif=50;
					Calculate();
				}else if(mTempINT >= 175 && mTempINT <200){
					X=3;
					XHigh=200;
					XLow=175;
					XDif=25;
					Calculate();
				}else if(mTempINT >= 200 ){
					X=4;
					XHigh=225;
					XLow=200;
					XDif=25;
					Calculate();

				}
		
			}
	
		} catch (Exception e) {
			Log.e(TAG, e.toString());
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
			btn_Output.setVisibility(View.INVISIBLE);
		}
		
		
		}
	
	/**
	 * Reads Y, X, Z, the bounds and mTempINT left by PhCarbon and XCalculate, so it is valid only
	 * when called from XCalculate. Any exception is just logged, with the output left hidden.
	 */
	private void Calculate()
	{
		try 
		{
			
		// bilinear interpolation between the four surrounding table values
		FormulaBase= XDif * YDif;
		
		Formula11= (XHigh - mTempINT);
		Formula12= (YHigh - mPhdouble);
		// Weight for the low-pH, low-temperature corner. The four weights add up to 1 inside the
		// cell.
		Formula1= (Formula11 * Formula12)/FormulaBase * carbonAndStainlessRates[Y-1][X-1][Z];
		
		Formula21= (mTempINT - XLow);
		Formula22= (YHigh - mPhdouble);
		Formula2= (Formula21 * Formula22)/FormulaBase * carbonAndStainlessRates[Y-1][X][Z];

		Formula31= (XHigh - mTempINT);
		Formula32= (mPhdouble - YLow);
		Formula3= (Formula31 * Formula32)/FormulaBase * carbonAndStainlessRates[Y][X-1][Z];
		
		Formula41= (mTempINT - XLow);
		Formula42= (mPhdouble - YLow);
		Formula4= (Formula41 * Formula42)/FormulaBase* carbonAndStainlessRates[Y][X][Z];
		
		// Carbon steel, pH 2.0 and 150 give Y=4 and X=2 with base 25. Each weight is 0.25, on 700,
		// 999, 300 and 400, which sums to 599.75.
		BaseCorrosion = Formula1 + Formula2 + Formula3 + Formula4;

		
		String basecorrosion =String.format("%.2f", BaseCorrosion);
		Log.d(TAG, "Inside Calculate Method BaseCorrosion = " + BaseCorrosion);

		if (!util.isEmptycheck(basecorrosion)){
			
			btn_Output.setVisibility(View.VISIBLE);
			// The util call returns the button, colored according to the value, and that return
			// value is stored back in btn_Output before the text is set.
			btn_Output = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), basecorrosion, btn_Output);
			btn_Output.setText(basecorrosion);
		}

		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}
	
	private void oxidants(){
		
		// Four rows per combination, for concentrations 5000, 7500, 10000 and 12500 (rows 2 and 3
		// repeat). Z3 is 0 for B-2/No, 1 for B-2/Yes, 2 for 400/No and 3 for 400/Yes. Columns are
		// the same temperatures as the carbon table.
		double [][] oxidants =
		{
			{1,    1, 2, 4, 4.0000001},
			{1,    1, 5, 20, 20.0000001},
			{2,    5, 10, 25, 25.0000001},
			{2,    5, 10, 25, 25.0000001},
			{4,    4, 8, 16,16.0000001},
			{4,    4, 20, 80,80.0000001},
			{8,    20, 40, 100,100.0000001},
			{8,    20, 40, 100,100.0000001},
			{1,   3, 30, 300,300.0000001},
			{2,    5, 80, 800,800.0000001},
			{19,    25, 150, 900,900.0000001},
			{19,    25, 150, 900,900.0000001},
			{4,    12, 120, 999,999.0000001},
			{10,    20, 320, 999,999.0000001},
			{40,    100, 600, 999,999.0000001},
			{40,    100, 600, 999,999.0000001}	
		};

		
		for (int z3 = 0; z3 <= 3; z3++) {

			for (int y3 = 0; y3 <= 3; y3++) {

				for (int x3 = 0; x3 <= 4; x3++) {
					int YP3 = z3 * 4 + y3;
					oxidantRates[y3][x3][z3] = oxidants[YP3][x3];

				}
			}
		}
		// Needs a real oxidants choice: position 0 computes nothing and the output stays hidden.
		if(!util.isEmptycheck(mOxidants) 
				&& spOxidantspresent.getSelectedItemPosition() != 0
				&& !util.isEmptycheck(mMaterialtype)){
		if (mMaterialtype.equalsIgnoreCase("Alloy B-2") 
				&& mOxidants.equalsIgnoreCase("No")){
			Z3=0;
		}else if(mMaterialtype.equalsIgnoreCase("Alloy B-2") 
				&& mOxidants.equalsIgnoreCase("Yes")){
			Z3=1;
		}else if(mMaterialtype.equalsIgnoreCase("Alloy 400") 
				&& mOxidants.equalsIgnoreCase("No")){
			Z3=2;
		}else if(mMaterialtype.equalsIgnoreCase("Alloy 400") 
				&& mOxidants.equalsIgnoreCase("Yes")){
			Z3=3;
		}
		
		// Clamps the field in place. An entered 2400 is computed as 5000 while the text box still
		// shows 2400.
		if (mCiconcentrationdouble < 5000){
			 mCiconcentrationdouble = 5000.0;
		}
		else if (mCiconcentrationdouble >10000){
			mCiconcentrationdouble= 10000.0;
		}
		
		// At the clamped 10000, Y3=3 with YLow 10000, so row 2 gets weight (12500-10000)/2500 = 1.
		if (mCiconcentrationdouble< 7500){
			Y3=1;
			YHigh=7500;
			YLow= 5000;
			YDif=2500;
			OxidantX();
		}else if (mCiconcentrationdouble >= 7500 && mCiconcentrationdouble <10000){
			Y3=2;
			YHigh=10000;
			YLow= 7500;
			YDif=2500;
			OxidantX();
		}else if (mCiconcentrationdouble >= 10000 ){
			Y3=3;
			YHigh=12500;
			YLow= 10000;
			YDif=2500;
			OxidantX();

		}
		}
		else{
			Log.d(TAG," Material Type [or] Oxidants Value is Null");
		}

	}

	/**
	 * Unlike XCalculate, an empty temperature computes nothing here. A NumberFormatException from
	 * parseInt is not caught in this method; from the calculate button, onClick turns it into an
	 * alert.
	 */
	private void OxidantX() {
				
		mTempINT=0;
		
		if(!util.isEmptycheck(mTemp)){
			mTempINT = Integer.parseInt(mTemp);	
	
		if (!(mTempINT>= minTemp && mTempINT<=maxTemp)){
			
			Util.displayAlertDialog(
					Calculator9_HCI_Acid_Corrosion.this,
					getString(R.string.trinity_bridge),
					"Temperature value should be within "+minTemp+" and "+maxTemp+" deg F");
			btn_Output.setText("");
			etTemp.setText("");
		}
		else {

			if (mTempINT<100){
				mTempINT=100;
			}
			else if (mTempINT >200){
				mTempINT=200;
			}

		if (mTempINT>=100 && mTempINT < 125){
			X3=1;
			XHigh=125;
			XLow=100;
			XDif=25;
			CalculateOxidants();
		}else if(mTempINT >= 125 && mTempINT <175){
			X3=2;
			XHigh=175;
			XLow=125;
			XDif=50;
			CalculateOxidants();
		}else if(mTempINT >= 175 && mTempINT <200){
			X3=3;
			XHigh=200;
			XLow=175;
			XDif=25;
			CalculateOxidants();
		}else if(mTempINT >= 200 ){
			X3=4;
			XHigh=225;
			XLow=200;
			XDif=25;
			CalculateOxidants();

		}

		}
		
		}
		else{
			
			Log.d(TAG,"Temperature Value is NULL");
		}
		
	}
		
		
	/**
	 * Alloy B-2, No, 6250 and 150 give Y3=1 and X3=2 with base 125000. Each weight is 0.25, on 1,
	 * 2, 1 and 5, so the result is 2.25.
	 */
	private void CalculateOxidants() {
		
		FormulaBase= XDif * YDif;
		Formula11= (XHigh - mTempINT);
		Formula12= (YHigh - mCiconcentrationdouble);
		Formula1= (Formula11 * Formula12)/FormulaBase * oxidantRates[Y3-1][X3-1][Z3];
		Formula21= (mTempINT - XLow);
		Formula22= (YHigh - mCiconcentrationdouble);
		Formula2= (Formula21 * Formula22)/FormulaBase * oxidantRates[Y3-1][X3][Z3];
		Formula31= (XHigh - mTempINT);
		Formula32= (mCiconcentrationdouble - YLow);
		Formula3= (Formula31 * Formula32)/FormulaBase * oxidantRates[Y3][X3-1][Z3];
		Formula41= (mTempINT - XLow);
		Formula42= (mCiconcentrationdouble - YLow);
		Formula4= (Formula41 * Formula42)/FormulaBase * oxidantRates[Y3][X3][Z3];
		
		BaseCorrosion = Formula1 + Formula2 + Formula3 + Formula4;

		
		String basecorrosion =String.format("%.2f", BaseCorrosion);
		Log.d(TAG, "Inside Calculate Oxidants Method BaseCorrosion = " + BaseCorrosion);

		if (!util.isEmptycheck(basecorrosion)){
			
			btn_Output.setVisibility(View.VISIBLE);
			btn_Output = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), basecorrosion, btn_Output);
			btn_Output.setText(basecorrosion);
		}
		
	}

	private void others(){
		
		// Three groups of four rows, for concentrations 5000, 7500, 10000 and 12500 with rows 2
		// and 3 repeated. Group 0 serves Alloy 825 and Alloy 20, group 1 Alloy 625 and group 2
		// Alloy C-276.
		double [][] OtherAlloys =
		{
			{1,    3, 40, 200,200.0000001},
			{2,    5, 80,400, 400.0000001},
			{10,    70, 300, 999,999.0000001},
			{10,    70, 300, 999,999.0000001},
			{1,    2, 15, 75,75.0000001},
			{1,    5, 25, 125,125.0000001},
			{2,    70,200,400, 400.0000001},
			{2,    70,200,400, 400.0000001},
			{1,   2,8,30,30.0000001},
			{1,    2,15,75,75.0000001},
			{2, 10,60,300,300.0000001},
			{2,    10,60,300,300.0000001}	
		};

		
		for (int z2 = 0; z2 <= 2; z2++) {

			for (int y2 = 0; y2 <= 3; y2++) {

				for (int x2 = 0; x2 <= 4; x2++) {
					int YP2 = z2 * 4 + y2;
					otherAlloyRates[y2][x2][z2] = OtherAlloys[YP2][x2];
				}
			}
		}
		
		if(!util.isEmptycheck(mMaterialtype)){
		
		// A name outside these four leaves Z2 at its previous value, which is 0 until it is first
		// set.
		if (mMaterialtype.equalsIgnoreCase("Alloy 825")){
			Z2=0;
		}else if(mMaterialtype.equalsIgnoreCase("Alloy 20")){
			Z2=0;
		}else if (mMaterialtype.equalsIgnoreCase("Alloy 625")){
			Z2=1;
		}else if(mMaterialtype.equalsIgnoreCase("Alloy C-276")){
			Z2=2;
		}
		
		// Same in-place clamp as the oxidant path: the concentration field is limited to
		// 5000-10000 before the band is picked.
		if (mCiconcentrationdouble < 5000){
			 mCiconcentrationdouble = 5000.0;
		}
		else if (mCiconcentrationdouble >10000){
			mCiconcentrationdouble= 10000.0;
		}
		
		if (mCiconcentrationdouble< 7500){
			Y2=1;
			YHigh=7500;
			YLow= 5000;
			YDif=2500;
			OtherX();
		}else if (mCiconcentrationdouble >= 7500 && mCiconcentrationdouble <10000){
			Y2=2;
			YHigh=10000;
			YLow= 7500;
			YDif=2500;
			OtherX();
		}else if (mCiconcentrationdouble >= 10000 ){
			Y2=3;
			YHigh=12500;
			YLow= 10000;
			YDif=2500;
			OtherX();

		}
		}
		else{
			Log.d(TAG," Material Type Value is Null");
		}
		}
		
	
/**
 * Same flow as OxidantX, setting X2 instead: out-of-range input alerts and clears, and an empty
 * temperature only logs.
 */
private void OtherX() {
			
		 mTempINT=0;
		
		if(!util.isEmptycheck(mTemp)){
			 mTempINT = Integer.parseInt(mTemp);
	
		if (!(mTempINT>= minTemp && mTempINT<=maxTemp)){
			
			Util.displayAlertDialog(
					Calculator9_HCI_Acid_Corrosion.this,
					getString(R.string.trinity_bridge),
					"Temperature value should be within "+minTemp+" and "+maxTemp+" deg F");
			btn_Output.setText("");
			etTemp.setText("");
			}
		
		else {

		if (mTempINT<100){
			mTempINT=100;
		}
		else if (mTempINT >200){
			mTempINT=200;
		}

		if (mTempINT<125){
			X2=1;
			XHigh=125;
			XLow=100;
			XDif=25;
			CalculateOther();
		}else if(mTempINT >= 125 && mTempINT <175){
			X2=2;
			XHigh=175;
			XLow=125;
			XDif=50;
			CalculateOther();
		}else if(mTempINT >= 175 && mTempINT <200){
			X2=3;
			XHigh=200;
			XLow=175;
			XDif=25;
			CalculateOther();
		}else if(mTempINT >= 200 ){
			X2=4;
			XHigh=225;
			XLow=200;
			XDif=25;
			CalculateOther();

		}

		}
	
		}

	else{
		
		Log.d(TAG,"Temperature Value is NULL");
	}
		
	}

/**
 * Alloy 625, 10000 and 200 give Y2=3 and X2=4, so all the weight falls on row 2, column 3, group
 * 1, and the result is 400.00.
 */
private void CalculateOther(){		
	
	FormulaBase= XDif * YDif;
	Formula11= (XHigh - mTempINT);
	Formula12= (YHigh - mCiconcentrationdouble);
	Formula1= (Formula11 * Formula12)/FormulaBase * otherAlloyRates[Y2-1][X2-1][Z2];
	Formula21= (mTempINT - XLow);
	Formula22= (YHigh - mCiconcentrationdouble);
	Formula2= (Formula21 * Formula22)/FormulaBase * otherAlloyRates[Y2-1][X2][Z2];
	Formula31= (XHigh - mTempINT);
	Formula32= (mCiconcentrationdouble - YLow);
	Formula3= (Formula31 * Formula32)/FormulaBase * otherAlloyRates[Y2][X2-1][Z2];
	Formula41= (mTempINT - XLow);
	Formula42= (mCiconcentrationdouble - YLow);
	Formula4= (Formula41 * Formula42)/FormulaBase * otherAlloyRates[Y2][X2][Z2];
	BaseCorrosion = Formula1 + Formula2 + Formula3 + Formula4;
	Log.d(TAG, "Inside Calculate Other Method BaseCorrosion = " + BaseCorrosion);

	String basecorrosion =String.format("%.2f", BaseCorrosion);

	if (!util.isEmptycheck(basecorrosion)){
		
		btn_Output.setVisibility(View.VISIBLE);
		btn_Output = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), basecorrosion, btn_Output);
		btn_Output.setText(basecorrosion);
	}
}
	

}
