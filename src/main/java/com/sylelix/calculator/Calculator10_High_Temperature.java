/*
 * An Android calculator screen rates high temperature hydrogen susceptibility from material,
 * hydrogen partial pressure, temperature, prior damage and a temperature-range choice, then plots
 * the pressure and temperature point on a graph in a dialog. onCreate builds the views, the graph
 * dialog and the spinner adapters, then reloads saved inputs as JSON from DBConfiguration for this
 * calculator's id. Pressing calculate runs calculateOutput, which sets the two output buttons and
 * moves the shared series2 point through createGraphIndicator, and then saveData writes the inputs
 * back. Reset clears both the views and the stored JSON.
 */
package com.sylelix.calculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GridLabelRenderer;
import com.jjoe64.graphview.helper.StaticLabelsFormatter;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.DataPointInterface;
import com.jjoe64.graphview.series.PointsGraphSeries;
import com.sylelix.R;
import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.Cal10_High_Temperature;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONObject;

public class Calculator10_High_Temperature extends Calculator implements View.OnClickListener,UIMethods {
	
	ScrollView mainscroll;
	Util util;
	FontUtils fontUtils;
	String Output_HIC_Crack = "";
	String TAG = Calculator10_High_Temperature.class.getName(); 
	
	Spinner spMoc,spMt,spPHDO,spReplace,spTempRng;
	EditText etTemp, etHpp;
	LayoutInflater myinflater;
	String[] MOCvalues,MTvalues,YESORNO,ReplacedArray,TempRangeArray;
	Button btn_view_crack,btn_view_damage_factor,btn_output_damage_factor,btn_output_crack;
	RelativeLayout img_back_reset,rl_mainlayout,outputs;
	TextView txt_581calculator,txt_title,txt_moc,txt_mt,txt_hpp,txt_temp,txt_phdo,txt_replace,txt_temprnge,txt_Reset,txt_circle_moc,txt_circle_mt,txt_circle_hpp,txt_circle_temp,txt_circle_phdo,txt_circle_replace,txt_circle_temprnge, txt_datashow,txt_graphshow;
	ImageView img_reset,img_back,img_mainhelp,imghelp_moc,imghelp_mt,imghelp_hpp,imghelp_temp,imghelp_phdo,imghelp_replace,imghelp_temprnge,calculate, graphstaticimage,img_close_dialog;
	DBConfiguration dbConfiguration;
	DamageLibraryResult damagelibrary;
	String home_temp;
	String selected_moc;
	
	String mMoc,mMt,mHpp,mTemp,mPhdo,mReplace,mTemprnge;
	
	final String HIGH = "High";
	final String LOW = "Low";
	final String MEDIUM="Medium";
	final String NONE="None";
	final String DF5K="5000";
	final String DF2K="2000";
	final String DF1H="100";
	final String DFZERO="0";
	final String RETEST="Retest for new Material";
	final String DAMAGEOBSERVED="Damage Observed";
	/**
	 * Last graph coordinates computed by calculateOutput: pressure divided by 1000 and
	 * (temperature minus 300) divided by 100.
	 */
	double mainxvalue;
	double mainyvalue;
	
	GraphView graph;
	AlertDialog customdialog = null;
	AlertDialog.Builder myalert = null;
	View view1;
	
	Double TempV,HppV;
	
	/**
	 * The single point series shared by initGraph, which creates it hidden, and
	 * createGraphIndicator, which replaces its data after each calculation.
	 */
	PointsGraphSeries<DataPoint> series2;


	/**
	 * Records whether the main help popup and the outputs were showing, so onCreate can reopen the
	 * help and recompute the outputs after the activity is recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the main help popup is remembered; it is closed here so it is shown again by
		// onCreate and not left attached to the old window.
		if(util.isPopUpVisible() 
				&& util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL10_HIGH_TEMPERATURE_MAINHELP)){
			outState.putBoolean("help_visible", util.isPopUpVisible());
			util.closePopUp();
		}
		outState.putBoolean("output1_visible", btn_output_crack.getVisibility() == View.VISIBLE);
		outState.putBoolean("output2_visible", btn_output_damage_factor.getVisibility() == View.VISIBLE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		rl_mainlayout.requestFocus();
	}
	
	@Override                                                  //overriding onCreate method
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal10_high_temperature);
		// The launching intent must carry the "DAMAGE" library result and the two home values;
		// getExtras() is not checked for null here.
		damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
		home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
		selected_moc  = getIntent().getExtras().getString("SELECTED_HOME_MOC");
		// Order matters: views must exist before the dialog and graph are set up, view1 must be
		// inflated before initGraph looks up the graph in it, and the adapters must be set before
		// retainValues selects saved positions.
		try {
			initializeUI();
			initGraphAlertBox();
			initGraph();
			prePopulateValues();
			retainValues();
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Position 1 of the damage-observed spinner enables Replaced; position 2 disables it and
		// moves it back to position 0, so the Replaced answer can only count when damage was
		// observed.
		spPHDO.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				if(position==1){
					spReplace.setEnabled(true);
					
				} else if(position==2) {
					spReplace.setEnabled(false);
					spReplace.setSelection(0);
				}
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {

				
			}
		});

		// The graph dialog forces portrait on screens over 2100 pixels in either dimension and
		// landscape on smaller ones; cancelling it gives orientation back to the sensor.
		customdialog.setOnShowListener(new DialogInterface.OnShowListener() {

			@Override
			public void onShow(DialogInterface dialog) {
				if (scanBigDevice()) {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

				} else {
					setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

				}
			}
		});

		customdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);

			}
		});
		// Falls back to the home screen's temperature only when no saved temperature was restored
		// by retainValues.
		if(etTemp.getText().toString().equalsIgnoreCase("")){
			Log.e(TAG, home_temp);
			etTemp.setText(home_temp);
		}
		// When no material was restored, picks the entry matching the home selection after
		// removing spaces from each array value, so an entry "A B" matches "AB" in any case. The
		// i+1 offset is needed because spinner position 0 is one ahead of the array, so array
		// index i sits at position i+1.
		if(spMoc.getSelectedItemPosition()<=0){
			for(int i=0;i<MOCvalues.length;i++){
				String temp = MOCvalues[i].replace(" ", "");
				if(temp.equalsIgnoreCase(selected_moc)){
					spMoc.setSelection(i+1);
					break;
				}
			}
		}
		// The 100 ms delay opens the help popup after the new layout exists, because
		// showHelpDialog is anchored to views.
		if(savedInstanceState != null){
			boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
			if(isMainHelpWebviewDisplayed){
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						util.showHelpDialog(img_mainhelp,spMoc, CalculatorHelpURL.CAL10_HIGH_TEMPERATURE_MAINHELP, true, getApplicationContext());
					}
				}, 100);
			}
			boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible", false);
			boolean isOutput2Visible = savedInstanceState.getBoolean("output2_visible", false);
			// Recomputes from the current field values instead of storing the output texts.
			if(isOutput1Visible || isOutput2Visible){
				calculateOutput();
			}
		}
	}

	@Override
	public void initializeUI() {
		dbConfiguration = new DBConfiguration(getApplicationContext());
		util = new Util();
		fontUtils = FontUtils.getInstance(this);
		rl_mainlayout=(RelativeLayout) findViewById(R.id.rl_main_layout);
		spMoc = (Spinner) findViewById(R.id.sp_moc);
		spMt = (Spinner) findViewById(R.id.sp_mt);
		spPHDO=(Spinner) findViewById(R.id.sp_phdo);
		spReplace=(Spinner) findViewById(R.id.sp_replace);
		// Starts disabled; only the damage-observed listener in onCreate enables it.
		spReplace.setEnabled(false);
		spTempRng=(Spinner) findViewById(R.id.sp_temprnge);
		etTemp=(EditText) findViewById(R.id.et_temp);
		etHpp=(EditText) findViewById(R.id.et_hpp);
		calculate = (ImageView) findViewById(R.id.calculate);
		calculate.setOnClickListener(this);
		btn_view_crack=(Button) findViewById(R.id.view_crack_susceptability);
		btn_view_damage_factor=(Button) findViewById(R.id.view_damage_factor);
		btn_output_damage_factor=(Button) findViewById(R.id.output_damage_factor);
		btn_output_crack=(Button) findViewById(R.id.output_crack_susceptability);
		txt_datashow=(TextView) findViewById(R.id.datashow);
		txt_graphshow=(TextView) findViewById(R.id.graphshow);
		mainscroll = (ScrollView) findViewById(R.id.mainscroll);
		img_back_reset=(RelativeLayout) findViewById(R.id.mainlayout_AC);
		txt_581calculator=(TextView) findViewById(R.id.txt_581Calculator);
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_moc=(TextView) findViewById(R.id.txt_moc);
		txt_mt=(TextView) findViewById(R.id.txt_mt);
		txt_hpp=(TextView) findViewById(R.id.txt_hpp);
		txt_temp=(TextView) findViewById(R.id.txt_temp);
		txt_phdo=(TextView) findViewById(R.id.txt_phdo);
		txt_replace=(TextView) findViewById(R.id.txt_replace);
		txt_temprnge=(TextView) findViewById(R.id.txt_temprnge);
		txt_Reset=(TextView) findViewById(R.id.txt_reset);
		txt_circle_moc=(TextView) findViewById(R.id.txt_circle_moc);
		txt_circle_mt=(TextView) findViewById(R.id.txt_circle_mt);
		txt_circle_hpp=(TextView) findViewById(R.id.txt_circle_hpp);
		txt_circle_temp=(TextView) findViewById(R.id.txt_circle_temp);
		txt_circle_phdo=(TextView) findViewById(R.id.txt_circle_phdo);
		txt_circle_replace=(TextView) findViewById(R.id.txt_circle_replace);
		txt_circle_temprnge=(TextView) findViewById(R.id.txt_circle_temprnge);
		img_reset=(ImageView) findViewById(R.id.img_reset);
		img_back=(ImageView) findViewById(R.id.img_back);
		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);
		img_mainhelp=(ImageView) findViewById(R.id.img_mainhelp);
		imghelp_moc=(ImageView) findViewById(R.id.imghelp_moc);
		imghelp_mt=(ImageView) findViewById(R.id.imghelp_mt);
		imghelp_hpp=(ImageView) findViewById(R.id.imghelp_hpp);
		imghelp_temp=(ImageView) findViewById(R.id.imghelp_temp);
		imghelp_phdo=(ImageView) findViewById(R.id.imghelp_phdo);
		imghelp_replace=(ImageView) findViewById(R.id.imghelp_replace);
		imghelp_temprnge=(ImageView) findViewById(R.id.imghelp_temprnge);
		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_mt.setOnClickListener(this);
		imghelp_hpp.setOnClickListener(this);
		imghelp_temp.setOnClickListener(this);
		imghelp_phdo.setOnClickListener(this);
		imghelp_replace.setOnClickListener(this);
		imghelp_temprnge.setOnClickListener(this);
		outputs = (RelativeLayout) findViewById(R.id.outputs);
		txt_graphshow.setOnClickListener(this);
		// The title comes from the database row for the calculator id carried by the damage
		// library result; a missing row keeps the layout's title and only logs.
		String calTitle =  dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
		if(calTitle != null){
			txt_title.setText(calTitle);
		} else {
			Log.e(TAG, "calculator title should be null");
		}
		setFont();

	}


	private void setFont() {
		fontUtils.setFont(txt_581calculator, 102);
		fontUtils.setFont(txt_title, 103);
		fontUtils.setFont(txt_moc, 103);
		fontUtils.setFont(txt_mt, 103);
		fontUtils.setFont(txt_hpp, 103);
		fontUtils.setFont(txt_temp, 103);
		fontUtils.setFont(txt_phdo, 103);
		fontUtils.setFont(txt_replace, 103);
		fontUtils.setFont(txt_temprnge, 103);
		fontUtils.setFont(txt_Reset, 103);
		fontUtils.setFont(txt_circle_moc, 104);
		fontUtils.setFont(txt_circle_mt, 104);
		fontUtils.setFont(txt_circle_hpp, 104);
		fontUtils.setFont(txt_circle_temp, 104);
		fontUtils.setFont(txt_circle_phdo, 104);
		fontUtils.setFont(txt_circle_replace, 104);
		fontUtils.setFont(txt_circle_temprnge, 104);
		fontUtils.setFont(etTemp, 103);
		fontUtils.setFont(etHpp, 103);
		fontUtils.setFont(btn_view_damage_factor, 101);
		fontUtils.setFont(btn_output_damage_factor, 101);
		fontUtils.setFont(btn_view_crack, 101);
		fontUtils.setFont(btn_output_crack, 101);
		fontUtils.setFont(txt_datashow, 103);
		fontUtils.setFont(txt_graphshow, 103);
	}

	/**
	 * Inflates the graph layout, a reduced one for the "smallerphone" class, and builds the dialog
	 * once; customdialog must exist before onCreate adds its show and cancel listeners.
	 */
	public void initGraphAlertBox() {
		myinflater = getLayoutInflater();
		if(scanResolutions().equalsIgnoreCase("smallerphone")){
			view1 = myinflater.inflate(R.layout.static_graph_alertboxx_smallerreso, null);	
		}else{
			view1 = myinflater.inflate(R.layout.static_graph_alertboxx, null);	
		}
		myalert = new AlertDialog.Builder(this);
		myalert.setView(view1);
		customdialog = myalert.create();
		img_close_dialog = (ImageView) view1.findViewById(R.id.img_close_graph);
		img_close_dialog.setOnClickListener(this);
	}

	public void initGraph(){
		graphstaticimage=(ImageView) view1.findViewById(R.id.graphstaticimage);
		graph = (GraphView) view1.findViewById(R.id.graphmain);
		StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
		// Labels are fixed text spaced one unit apart: vertical unit y reads 300 + 100·y and
		// horizontal unit x reads 1000·x, matching the scaling in calculateOutput, so pressure
		// 5000 and temperature 800 land at (5, 5) under labels "5000" and "800".
		staticLabelsFormatter.setVerticalLabels(new String[] {"300","400","500","600","700","800","900","1000","1100","1200","1300","1400","1500","1600","1700","1800","1900","2000","2100","2200"});
		staticLabelsFormatter.setHorizontalLabels(new String[] {"0","1000","2000","3000","4000","5000","6000","7000","8000","9000","10000","11000","12000","13000"});				
		graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

		// Placeholder points kept invisible by setSize(0) until createGraphIndicator replaces them
		// and enlarges the series.
		series2 = new PointsGraphSeries<DataPoint>(new DataPoint[] {
				new DataPoint(0,0),
				new DataPoint(1,3),				
				new DataPoint(2,6),
				new DataPoint(3,2),
				new DataPoint(4,5),
				new DataPoint(5,3),	
				new DataPoint(6,3),
				new DataPoint(7,6),
				new DataPoint(8,2),
				new DataPoint(9,5),
				new DataPoint(10,3),	
				new DataPoint(11,3),
				new DataPoint(12,6),
				new DataPoint(13,2)});
		graph.addSeries(series2);
		series2.setSize(0);
		series2.setColor( getResources().getColor(R.color.Red));
		// Every string scanResolutions can return is handled, so graph label size is always set: 8
		// or 10 for the two small classes, 16 otherwise.
		if (scanResolutions().equalsIgnoreCase("smallerphone")) {
			graph.getGridLabelRenderer().setTextSize(8f);

		} else if (scanResolutions().equalsIgnoreCase("smallphone")) {
			graph.getGridLabelRenderer().setTextSize(10f);

		} else if (scanResolutions().equalsIgnoreCase("bigphone")) {
			graph.getGridLabelRenderer().setTextSize(16f);

		} else if (scanResolutions().equalsIgnoreCase("others")) {
			graph.getGridLabelRenderer().setTextSize(16f);

		}
		graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.NONE);
	}

	/**
	 * Returns true when either pixel dimension exceeds 2100, so a 1440 × 2560 display counts as
	 * big while 1080 × 1920 does not.
	 */
	public boolean scanBigDevice() {

		boolean height = false, width = false;

		DisplayMetrics dp = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dp);

		int disheight = dp.heightPixels;
		int dwidth = dp.widthPixels;

		if (dwidth > 2100) {

			width = true;
		} else {
			width = false;

		}
		if (disheight > 2100) {

			height = true;
		} else {
			height = false;

		}

		if (width || height) {

			return true;
		} else {

			return false;
		}

	}

	/**
	 * Checks are made in order: both sides under 1100 is "smallerphone", both under 1300 is
	 * "smallphone", either side strictly between 1300 and 2000 is "bigphone", else "others". For
	 * 720 × 1280 the second test gives "smallphone"; for 1080 × 1920 the height gives "bigphone";
	 * a side equal to 1300 or 2000 can fall through to "others". The initial "null" is always
	 * overwritten.
	 */
	public String scanResolutions() {
		DisplayMetrics dp = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dp);

		int dwidth1 = dp.widthPixels;
		int dheight1 = dp.heightPixels;

		String device = "null";

		if (dwidth1 < 1100 && dheight1 < 1100) {
			// Here we check for smaller phones
			device = "smallerphone";
		} else if (dwidth1 < 1300 && dheight1 < 1300) {

			device = "smallphone";

		} else if ((dwidth1 > 1300 && dwidth1 < 2000)
				|| (dheight1 > 1300 && dheight1 < 2000)) {

			device = "bigphone";

		} else {
			device = "others";

		}
		return device;

	}

	/**
	 * Reads the operating temperature range but returns true in every case, so calculateOutput
	 * always takes its calculation branch.
	 */
	public boolean validateEntry(){
		damagelibrary.getFromOperatingTemperature();
		damagelibrary.getToOperatingTemperature();
		return true;
	}
	@Override
	public void prePopulateValues() {
		Resources res = getResources();
		MOCvalues = res.getStringArray(R.array.MOC_High_Temperature_Hydrogen);
		MTvalues = res.getStringArray(R.array.MT_High_Temperature_Hydrogen);
		YESORNO = res.getStringArray(R.array.YESORNO);
		ReplacedArray = res.getStringArray(R.array.Replace_High_Temperature_Hydrogen);
		TempRangeArray = res.getStringArray(R.array.Temprange_High_Temperature_Hydrogen);
		// Each adapter gets its prompt text; the reassigned spinners are the ones later read by
		// calculateOutput and saveData.
		spPHDO  =  util.setAdapterValues(this,spPHDO,YESORNO,"Previous HTHA Damage Observed?");
		spReplace = util.setAdapterValues(this,spReplace,ReplacedArray,"Replaced?");
		spTempRng = util.setAdapterValues(this,spTempRng,TempRangeArray,"Temperature Range from Nelson-Curve");
		spMoc =  util.setAdapterValues(this,spMoc,MOCvalues,"Material of Construction");
		spMt =  util.setAdapterValues(this,spMt,MTvalues,"Material Type");

	}

	/**
	 * Clears only the screen; resetDatabase clears the stored copy.
	 */
	private void resetViews(){
		spMoc.setSelection(0);
		spMt.setSelection(0);
		spReplace.setSelection(0);
		spTempRng.setSelection(0);
		spPHDO.setSelection(0);
		etTemp.setText("");
		etHpp.setText("");
		outputs.setVisibility(View.INVISIBLE);
		btn_output_crack.setVisibility(View.INVISIBLE);
		btn_output_damage_factor.setVisibility(View.INVISIBLE);
	}
	@Override
	public void retainValues() {
		try {
			JSONObject jsonObject = retrieveDefaultValues(damagelibrary.getCalculatorID());
			Log.d("database json", ""+jsonObject);
			if (jsonObject != null) {
				Gson gson = new Gson();
				Cal10_High_Temperature cal10_high_temperature = gson.fromJson(jsonObject.toString(), Cal10_High_Temperature.class);
				if (cal10_high_temperature != null) {
					Log.d("database json", "MOC - "+Integer.parseInt(cal10_high_temperature.getmMoc()));
					spMoc.setSelection(Integer.parseInt(cal10_high_temperature.getmMoc()));
					spMt.setSelection(Integer.parseInt(cal10_high_temperature.getmMt()));
					spPHDO.setSelection(Integer.parseInt(cal10_high_temperature.getmPHDO()));
					spReplace.setSelection(Integer.parseInt(cal10_high_temperature.getmReplace()));
					spTempRng.setSelection(Integer.parseInt(cal10_high_temperature.getmTemprnge()));
					etTemp.setText(cal10_high_temperature.getmTemp());
					etHpp.setText(cal10_high_temperature.getmHpp());
				}
			}
		} catch (Exception mException) {
			Log.e(TAG, "INside retailVal - " +mException);
		}
	}


	@Override
	public void calculateOutput() {
		String suscept = "None";
		String comment = "";

		damagelibrary.getFromOperatingTemperature();
		damagelibrary.getToOperatingTemperature();
		
		mMoc = spMoc.getSelectedItem().toString();
		mMt = spMt.getSelectedItem().toString();
		mHpp = etHpp.getText().toString();
		mTemp = etTemp.getText().toString();
		mPhdo = spPHDO.getSelectedItem().toString();
		mReplace = spReplace.getSelectedItem().toString();
		mTemprnge = spTempRng.getSelectedItem().toString();
		try {
			if(validateEntry()){	
				// An empty or non-numeric Hpp or temperature throws here. The catch below shows an
				// alert and hides the outputs.
				Double mHppval=Double.parseDouble(mHpp);
				Double mTempval=Double.parseDouble(mTemp);

				// Calculation for x and y axis
				double xvalue = (mHppval-0.0)/1000.0;
				// Example: pressure 2500 and temperature 650 give x = 2.5 and y = 3.5, which sits
				// between the 2000/3000 and 600/700 labels.
				double yvalue = (mTempval-300.0)/100.0;
				mainxvalue = xvalue;
				mainyvalue = yvalue;
				
				// Damage history takes precedence over material rules, but only when a real
				// Replaced option is chosen; position 0 falls through to the material checks.
				if(mPhdo.equalsIgnoreCase("Yes") && spReplace.getSelectedItemPosition() > 0){
					if(mReplace.equalsIgnoreCase("Yes, replaced with the same material")){
						suscept = "High";
						comment = "Damage Observed & Repaired/Replaced";
					} else if(mReplace.equalsIgnoreCase("Yes, replaced with a different material")){
						suscept = "Re-evaluate for New Conditions";
						comment = "Re-evaluate for New Conditions";
					} else if(mReplace.equalsIgnoreCase("Not Replaced")){
						suscept = "High";
						comment = "Damage Observed with No Repair/Replace";
					}
				}else{
					// Carbon steel and carbon-1/2 Mo are High only when both pressure is at least
					// 50 and temperature at least 350; pressure 60 at 400 gives High, pressure 40
					// at 400 gives None.
					if(mMt.equalsIgnoreCase("Carbon Steel (CS:CS)") || mMt.equalsIgnoreCase("Carbon-1/2 Mo (CS:C-1/2% Mo)")){
						if(mHppval>=50 && mTempval>=350){
							suscept = "High";
						} else if(mHppval<50 || mTempval<350){
							suscept = "None";
						} 
					} else if(mMt.equalsIgnoreCase("Low Chromium (LC: 1% Cr- 1/2% Mo)")
							|| mMt.equalsIgnoreCase("Low Chromium (LC: 1 1/4% Cr - 1/2% Mo)")
							|| mMt.equalsIgnoreCase("Low Chromium (LC: 2 1/4% Cr - 1% Mo)")
							|| mMt.equalsIgnoreCase("Low Chromium (LC: 2 1/4% Cr - 1% Mo-V)")
							|| mMt.equalsIgnoreCase("Low Chromium (LC: 3% Cr - 1% Mo)")){
						if(mTemprnge.equalsIgnoreCase("Above the Curve")){
							suscept = "High";
						} else if(mTemprnge.equalsIgnoreCase("<= 50F below Curve")){
							suscept = "Medium";
						} else if(mTemprnge.equalsIgnoreCase("Between 50 and 100F below Curve")){
							suscept = "Low";
						} else if(mTemprnge.equalsIgnoreCase(">= 100F below Curve")){
							suscept = "None";
						}
					}
				}

				// "Re-evaluate for New Conditions" has no colour of its own, so both buttons get
				// the High colour while the text still shows the re-evaluate wording.
				if(suscept.equalsIgnoreCase("Re-evaluate for New Conditions")){
					btn_output_crack = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), "High", btn_output_crack);
					btn_output_damage_factor = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), "High", btn_output_damage_factor);
				} else {
					btn_output_crack = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), suscept, btn_output_crack);
					btn_output_damage_factor = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), suscept, btn_output_damage_factor);
				}
				btn_output_crack.setVisibility(View.VISIBLE);
				btn_output_crack.setText(suscept);
				
				btn_output_damage_factor.setVisibility(View.VISIBLE);
				btn_output_damage_factor.setText(comment);
								
				createGraphIndicator(xvalue,yvalue);

				outputs.setVisibility(View.VISIBLE);
				Util.scrollToLast(mainscroll, outputs);
			}else{
				outputs.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
			outputs.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Builds 14 points at x = 0 to 13, y = x, except x = 13 which sits at y = 5, and puts the
	 * computed point in the slot whose range [i, i+1) contains xvalue, keeping x ascending as
	 * GraphView series expect. An xvalue below 0 or at least 14 replaces no slot, so nothing is
	 * drawn.
	 */
	public void createGraphIndicator(double xvalue,double yvalue){
		
		DataPoint[] newdata = new DataPoint[14];
		for (int i = 0; i<14; i++)  {
			if (xvalue >= i  && xvalue < i+1){
				// For xvalue below 1, slot 0 keeps (0, 0) and the computed point goes into slot 1;
				// the extra i++ skips slot 1's normal point. With x = 0.4 the data starts (0,0),
				// (0.4, y), (2,2).
				if (xvalue < 1.0){
					newdata[i]= new DataPoint(i,i);
					i++;
					newdata[i] = new DataPoint(xvalue,yvalue);
				}else{
					newdata[i] = new DataPoint(xvalue,yvalue);
				}
			}else{
				if (i > 12){
					newdata[i] = new DataPoint(i,i-8);
				}else{
					newdata[i] = new DataPoint(i,i);
				}
			}
			
			
		}
		series2.resetData(newdata);
		// The custom shape below decides what is visible; only the point whose x equals the
		// computed x is drawn.
		series2.setSize(13);

		// Captured in a final local so the drawing callback compares against this calculation's x.
		final double tempxvalue = xvalue;
		
		series2.setCustomShape(new PointsGraphSeries.CustomShape() {


			@Override
			public void draw(Canvas canvas, Paint paint, float x, float y,
					DataPointInterface dataPoint) {
				paint.setStrokeWidth(10);
				
				if (dataPoint.getX() == tempxvalue){
					// A computed point at the origin is drawn with radius 0, and the fixed (0, 0)
					// point, which shares x = 0, also lands here when xvalue is 0.
					if (dataPoint.getX() == 0.0 && dataPoint.getY() == 0.0) {
						canvas.drawCircle(x, y, 0, paint);

					}else if (dataPoint.getX() <= 0.14) {
						if (scanResolutions().equalsIgnoreCase("smallerphone")) {
							canvas.drawCircle(x+2, y, 5, paint);
						} else if (scanResolutions().equalsIgnoreCase("smallphone")) {
							canvas.drawCircle(x+3, y, 8, paint);
						} else{
							canvas.drawCircle(x+14, y, 12, paint);
						}
					} else if (dataPoint.getY()<=0.5) {//Offset points lying close to the x axis

						if (scanResolutions().equalsIgnoreCase("smallerphone")) {
							canvas.drawCircle(x, y+2, 5, paint);
						} else if (scanResolutions().equalsIgnoreCase("smallphone")) {
							canvas.drawCircle(x, y+3, 8, paint);
						}  else{
							canvas.drawCircle(x, y+5, 12, paint);
						}
					} else {
						if (scanResolutions().equalsIgnoreCase("smallerphone")) {
							canvas.drawCircle(x, y, 5, paint);
						} else if (scanResolutions().equalsIgnoreCase("smallphone")) {
							canvas.drawCircle(x, y, 8, paint);
						} else{
							canvas.drawCircle(x, y, 12, paint);
						}
					}
				}
			}
		});
		
	}



	@Override
	public void saveData() {
		Cal10_High_Temperature cal10_high_temperature = new Cal10_High_Temperature(
				String.valueOf(spMoc.getSelectedItemPosition()),
				String.valueOf(spMt.getSelectedItemPosition()),
				etHpp.getText().toString(),
				etTemp.getText().toString(),
				String.valueOf(spPHDO.getSelectedItemPosition()),
				String.valueOf(spReplace.getSelectedItemPosition()),
				String.valueOf(spTempRng.getSelectedItemPosition())
				);
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal10_high_temperature);
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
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
		case R.id.img_mainhelp:
			util.showHelpDialog(img_mainhelp, img_back_reset, CalculatorHelpURL.CAL10_HIGH_TEMPERATURE_MAINHELP, true, getApplicationContext());
			break;
		case R.id.imghelp_moc:
			util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL10_HIGH_TEMPERATURE_MOC, false, getApplicationContext());
			break;
		case R.id.imghelp_mt:
			util.showHelpDialog(imghelp_mt, spMt, CalculatorHelpURL.CAL10_HIGH_TEMPERATURE_MT, false, getApplicationContext());
			break;
		case R.id.imghelp_hpp:
			util.showHelpDialog(imghelp_hpp, etHpp, CalculatorHelpURL.CAL10_HIGH_TEMPERATURE_HPP, false, getApplicationContext());
			break;
		case R.id.imghelp_temp:
			util.showHelpDialog(imghelp_temp, etTemp, CalculatorHelpURL.CAL10_HIGH_TEMPERATURE_TEMP, false, getApplicationContext());
			break;
		case R.id.imghelp_phdo:
			util.showHelpDialog(imghelp_phdo, spPHDO, CalculatorHelpURL.CAL10_HIGH_TEMPERATURE_PHDO, false, getApplicationContext());
			break;
		case R.id.imghelp_replace:
			util.showHelpDialog(imghelp_replace, spReplace, CalculatorHelpURL.CAL10_HIGH_TEMPERATURE_REPLACE, false, getApplicationContext());
			break;
		case R.id.imghelp_temprnge:
			util.showHelpDialog(imghelp_temprnge, spTempRng, CalculatorHelpURL.CAL10_HIGH_TEMPERATURE_TEMPRNGE, false, getApplicationContext());
			break;
		// saveData runs even when calculateOutput fails to parse, so the entered text is stored as
		// typed.
		case R.id.calculate:
			calculateOutput();
			saveData();
			break;
		case R.id.graphshow:
			customdialog.show();
			// Big screens get a fixed 1500 pixel dialog height; others wrap the graph content.
			// setLayout is called after show so the dialog window exists.
			if (scanBigDevice()) {
				customdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1500);
			} else {
				customdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			}
			break;
		case R.id.img_reset:
			resetViews();
			resetDatabase();
			break;
		case R.id.img_close_graph:
			// cancel rather than dismiss, so the cancel listener returns orientation to the
			// sensor.
			customdialog.cancel();
			break;
		}
		
	}

	/**
	 * Writes the same JSON layout as saveData with every field empty, which retainValues later
	 * fails to parse and therefore leaves the screen at its defaults.
	 */
	private void resetDatabase() {
		Cal10_High_Temperature cal10_high_temperature = new Cal10_High_Temperature(
				"",
				"",
				"",
				"",
				"",
				"",
				""
				);
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(cal10_high_temperature);
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
