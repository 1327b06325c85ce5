/*
 * Runs a screen that grades cracking susceptibility in H2S-bearing water from spinner and text
 * inputs, and keeps the last inputs for each calculator in a database. onCreate reads the
 * damage-library record and home defaults from the intent, builds the views, fills the spinners
 * and restores saved inputs. It then fills an empty temperature and an unselected material from
 * the home values. A calculate click runs calculateOutput, which grades the water chemistry and
 * may refine that grade through a severity table, then saves spinner positions and field text as
 * JSON. Reset clears both the views and the stored JSON.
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
import com.sylelix.domainobject.Cal2_HIC_SOHIC_H2S;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONObject;

/**
 * Implements the UIMethods hooks initializeUI, prePopulateValues, retainValues, calculateOutput
 * and saveData, all of which are called from within this class.
 */
public class Calculator2_HIC_SOHIC_H2S extends Calculator implements View.OnClickListener,UIMethods
{
	TextView txt_title,txt_581Calculator,txt_moc,txt_hoc,
	txt_pfofwater,txt_h2sofwater,txt_cyanides,txt_pwht,txt_steel_sulfer,
	txt_online,txt_crackes,txt_temp,txt_Reset ,txt_circle_moc,
	txt_circle_hoc,txt_circle_pfofwater,txt_circle_h2sofwater,txt_circle_cyanides,
	txt_circle_pwht,txt_circle_steel_sulfer,txt_circle_online,txt_circle_crackes,txt_circle_temp;
	
	ImageView img_reset,calculate,img_mainhelp,imghelp_moc,imghelp_hoc,imghelp_ph,imghelp_h2s,imghelp_cyanides
				,imghelp_pwht,imghelp_steel_sulfer,imghelp_crackes,imghelp_temp,imghelp_online;
	
	/**
	 * Holds the grade shown on the output button. calculateOutput empties it at the start of each
	 * run, so an empty value means no grade was reached.
	 */
	String Output_HIC_Crack = "";
	// Set when a number field holds text that does not parse; the calculate click then saves nothing.
	boolean unreadableInput;
	
	FontUtils fontUtils;
	
	ImageView img_back;
	Button btn_view_crack,btn_output_crack;
	
	Spinner spMoc,spHoc,spCyanides,spPwht,spSteelSulfer,spCrackes,spOnline;
	EditText etPhOfWater,etH2sOfWater,etTemp;
	/**
	 * Raw selections and text last read by calculateOutput. mEnvironmentSeviority keeps the
	 * water-chemistry grade before any severity-table refinement.
	 */
	String mMoc,mHoc,mPHOfWater,mH2SContentOfWater,mCyanidesPresent,mPwht,mSteelSulfurContent,mCracksRemoved,mOnLineMonitoring,mOperatingtemp,mEnvironmentSeviority;

	/**
	 * Filled from string resources in prePopulateValues. onCreate also scans MOCvalues to
	 * preselect the home material, so prePopulateValues must run first.
	 */
	String [] MOCvalues,YESORNO,STEELSULFUR,OnLine;
	
	RelativeLayout rl_mainlayout;
	DBConfiguration dbConfiguration;
	Util util;
	DamageLibraryResult damagelibrary;
	String TAG = Calculator2_HIC_SOHIC_H2S.class.getName();
	/**
	 * Home temperature and material passed in the intent, used only when no saved value fills the
	 * temperature field or the material spinner.
	 */
	String home_temp, selected_moc;
	
	/**
	 * These labels are compared case-insensitively with the first cell of the severity-table rows,
	 * so they must match that table's text.
	 */
	final String HIGH = "High", LOW = "Low", MODERATE = "Moderate", FFS_NEEDED = "FFS Needed";
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only the main help popup is recorded and closed here, and onCreate reopens it after
		// recreation. This method neither records nor closes other popups.
		if(util.isPopUpVisible()){
			if(util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL2_HIC_MAINHELP)){
			outState.putBoolean("help_visible", util.isPopUpVisible());
			util.closePopUp();
			}
		}
		// Only the output's visibility is stored, and onCreate recomputes the grade from the
		// inputs rather than restoring its text.
		outState.putBoolean("output1_visible", (this.btn_output_crack.getVisibility() == View.VISIBLE)?true:false);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Moves focus to the root layout, so that no input field holds focus when the screen comes
		// back.
		rl_mainlayout.requestFocus();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cal2_hic_sohic_h2s);
		// getExtras() is dereferenced without a check, so the starting intent must carry these
		// extras. DAMAGE supplies the calculator ID and the temperature limits used later.
		damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
		home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
		selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");
		// Order matters: views must exist before adapters are set, and adapters must exist before
		// retainValues selects saved positions. Any exception is printed, and onCreate continues
		// with whatever was already set up.
		try 
		{
			initializeUI();
			prePopulateValues();
			retainValues();//display values entered previously
		} catch (Exception e) {
			e.printStackTrace();
		} 
		// The home temperature is used only when the field is still empty after the saved values
		// were applied.
		if(etTemp.getText().toString().equalsIgnoreCase(""))
		{
			Log.e(TAG, home_temp);
			etTemp.setText(home_temp);
		}
		
		// default moc
		if(spMoc.getSelectedItemPosition() <= 0){
			for(int i=0;i<MOCvalues.length;i++)
			{
				String temp = MOCvalues[i].replace(" ", "");
				if(temp.equalsIgnoreCase(selected_moc))
				{
					spMoc.setSelection(i+1);
					break;
				}		
			}
		}
		if(savedInstanceState != null){
			boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible", false);
			if(isMainHelpWebviewDisplayed){
				Handler handler = new Handler();
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL2_HIC_MAINHELP,true,getApplicationContext());
					}
				},100);
	        
			}
			boolean isOutputVisible = savedInstanceState.getBoolean("output1_visible", false);
			if(isOutputVisible == true){
				// Recomputes from the field values present at this point, which came from the
				// stored JSON and the home defaults, and shows the output button again.
				calculateOutput();
			}
			
		}
	}
	
	/**
	 * Binds the views and click listeners and sets the title. It reads damagelibrary, so onCreate
	 * must set that field first; util, created here, is used by every later method.
	 */
	@Override
	public void initializeUI() 
	{
		dbConfiguration = new DBConfiguration(getApplicationContext());
		util = new Util();
		fontUtils = FontUtils.getInstance(this);
		rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);
		
		spMoc = (Spinner) findViewById(R.id.sp_moc);
		spHoc = (Spinner) findViewById(R.id.sp_hoc);
		spCyanides = (Spinner) findViewById(R.id.sp_cyanides);
		spPwht = (Spinner) findViewById(R.id.sp_pwht);
		spSteelSulfer = (Spinner) findViewById(R.id.sp_steel_sulfer);
		
		spOnline = (Spinner) findViewById(R.id.sp_online);
		spCrackes = (Spinner) findViewById(R.id.sp_crackes);
		
		etPhOfWater = (EditText) findViewById(R.id.et_pfofwater);
		etH2sOfWater = (EditText) findViewById(R.id.et_h2sofwater);
		etTemp = (EditText) findViewById(R.id.et_temp);			
		
		calculate = (ImageView) findViewById(R.id.calculate);
		calculate.setOnClickListener(this);
		
		btn_view_crack = (Button) findViewById(R.id.view_crack_susceptability);
		btn_output_crack = (Button) findViewById(R.id.output_crack_susceptability);
		
		txt_title = (TextView) findViewById(R.id.txt_title);
		txt_Reset = (TextView) findViewById(R.id.txt_reset);
		
		txt_581Calculator = (TextView)findViewById(R.id.txt_581Calculator);
		txt_moc = (TextView)findViewById(R.id.txt_moc);		
		txt_hoc = (TextView)findViewById(R.id.txt_hoc);		
		txt_pfofwater = (TextView)findViewById(R.id.txt_pfofwater);
		txt_h2sofwater = (TextView)findViewById(R.id.txt_h2sofwater);
		txt_cyanides = (TextView)findViewById(R.id.txt_cyanides);
		txt_pwht = (TextView)findViewById(R.id.txt_pwht);
		txt_steel_sulfer = (TextView)findViewById(R.id.txt_steel_sulfer);
		txt_online = (TextView)findViewById(R.id.txt_online);
		txt_crackes = (TextView)findViewById(R.id.txt_crackes);
		txt_temp = (TextView)findViewById(R.id.txt_temp);
		txt_Reset = (TextView)findViewById(R.id.txt_reset);
		
		txt_circle_moc = (TextView)findViewById(R.id.txt_circle_moc);		
		txt_circle_hoc = (TextView)findViewById(R.id.txt_circle_hoc);		
		txt_circle_pfofwater = (TextView)findViewById(R.id.txt_circle_ph);
		txt_circle_h2sofwater = (TextView)findViewById(R.id.txt_circle_h2s);
		txt_circle_cyanides = (TextView)findViewById(R.id.txt_circle_cyanides);
		txt_circle_pwht = (TextView)findViewById(R.id.txt_circle_pwht);
		txt_circle_steel_sulfer = (TextView)findViewById(R.id.txt_circle_steel_sulfer);
		txt_circle_online = (TextView)findViewById(R.id.txt_circle_online);
		txt_circle_crackes = (TextView)findViewById(R.id.txt_circle_crackes);
		txt_circle_temp = (TextView)findViewById(R.id.txt_circle_temp);
		
		img_reset = (ImageView)findViewById(R.id.img_reset);
		img_back = (ImageView)findViewById(R.id.img_back);	
		img_back.setOnClickListener(this);
		img_reset.setOnClickListener(this);
		img_mainhelp = (ImageView)findViewById(R.id.img_mainhelp);
		imghelp_moc = (ImageView)findViewById(R.id.imghelp_moc);
		imghelp_hoc = (ImageView)findViewById(R.id.imghelp_hoc);		
		imghelp_ph = (ImageView)findViewById(R.id.imghelp_ph);
		imghelp_h2s = (ImageView)findViewById(R.id.imghelp_h2s);
		imghelp_cyanides = (ImageView)findViewById(R.id.imghelp_cyanides);
		imghelp_pwht = (ImageView)findViewById(R.id.imghelp_pwht);
		imghelp_steel_sulfer = (ImageView)findViewById(R.id.imghelp_steel_sulfer);
		imghelp_online = (ImageView)findViewById(R.id.imghelp_online);
		imghelp_crackes = (ImageView)findViewById(R.id.imghelp_crackes);
		imghelp_temp = (ImageView)findViewById(R.id.imghelp_temp);
		
		img_mainhelp.setOnClickListener(this);
		imghelp_moc.setOnClickListener(this);
		imghelp_hoc.setOnClickListener(this);
		imghelp_ph.setOnClickListener(this);
		imghelp_h2s.setOnClickListener(this);
		imghelp_cyanides.setOnClickListener(this);
		imghelp_pwht.setOnClickListener(this);
		imghelp_steel_sulfer.setOnClickListener(this);
		imghelp_online.setOnClickListener(this);
		imghelp_crackes.setOnClickListener(this);
		imghelp_temp.setOnClickListener(this);
		
		// The title is looked up in the database by calculator ID. When none is found, the
		// layout's title stays and only a log entry is written.
		String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary.getCalculatorID());
		if(calTitle!=null){
			txt_title.setText(calTitle);}
		else{
			Log.e(TAG, "calculator title should be null");
		}
		
		setFont();

	}
	
	/**
	 * The font codes are passed straight to FontUtils. Each of the two buttons is set twice, and
	 * its final call uses 101.
	 */
	private void setFont(){
		
		fontUtils.setFont(txt_581Calculator,102);
		fontUtils.setFont(txt_title,103);
		fontUtils.setFont(txt_moc,103);		
		fontUtils.setFont(txt_hoc,103);		
		fontUtils.setFont(txt_pfofwater,103);
		fontUtils.setFont(txt_h2sofwater,103);
		fontUtils.setFont(txt_cyanides,103);
		fontUtils.setFont(txt_pwht,103);
		fontUtils.setFont(txt_steel_sulfer,103);
		fontUtils.setFont(txt_online,103);
		fontUtils.setFont(txt_crackes,103);
		fontUtils.setFont(txt_temp,103);
		fontUtils.setFont(btn_view_crack,103);
		fontUtils.setFont(btn_output_crack,103);
		fontUtils.setFont(txt_Reset,103);
		fontUtils.setFont(txt_circle_moc,104);
		fontUtils.setFont(txt_circle_hoc,104);
		fontUtils.setFont(txt_circle_pfofwater,104);
		fontUtils.setFont(txt_circle_h2sofwater,104);
		fontUtils.setFont(txt_circle_cyanides,104);
		fontUtils.setFont(txt_circle_pwht,104);
		fontUtils.setFont(txt_circle_steel_sulfer,104);
		fontUtils.setFont(txt_circle_online,104);
		fontUtils.setFont(txt_circle_crackes,104);
		fontUtils.setFont(txt_circle_temp,104);
		fontUtils.setFont(etPhOfWater,103);
		fontUtils.setFont(etH2sOfWater,103);
		fontUtils.setFont(etTemp,103);
		fontUtils.setFont(btn_output_crack,101);
		fontUtils.setFont(btn_view_crack,101);
	}
	/**
	 * Loads the option arrays and gives each spinner an adapter with a prompt label. The returned
	 * spinner replaces the field, and the saved or default positions refer to this adapter's
	 * order.
	 */
	@Override
	public void prePopulateValues() 
	{
		Resources res = getResources();
		
		MOCvalues = res.getStringArray(R.array.MOCvalues);
		YESORNO = res.getStringArray(R.array.YESORNO);
		STEELSULFUR = res.getStringArray(R.array.STEELSULFUR);
		OnLine = res.getStringArray(R.array.Cal2_OnLine);
		
		spMoc 			= util.setAdapterValues(this,spMoc,MOCvalues,"Material of Construction");
		spHoc 			= util.setAdapterValues(this,spHoc,YESORNO,"History of Cracking");
		spCyanides		 = util.setAdapterValues(this,spCyanides,YESORNO,"Cyanides Present?");
		spPwht 			= util.setAdapterValues(this,spPwht,YESORNO,"PWHT");
		spCrackes 		= util.setAdapterValues(this,spCrackes,YESORNO,"Cracks Removed?");
		spSteelSulfer 	= util.setAdapterValues(this,spSteelSulfer,STEELSULFUR,"Steel Sulfur Content");
		spOnline 		= util.setAdapterValues(this,spOnline,OnLine,"On-Line Monitoring");
	}
	
	/**
	 * Returns every input to its first position or to empty text and hides the output. It leaves
	 * the stored JSON alone; resetDatabase clears that.
	 */
	private void resetViews(){
		spMoc.setSelection(0);
		spHoc.setSelection(0);
		spCyanides.setSelection(0);
		spPwht.setSelection(0);
		spCrackes.setSelection(0);
		spSteelSulfer.setSelection(0);
		spOnline.setSelection(0);
		etPhOfWater.setText("");
		etH2sOfWater.setText("");
		etTemp.setText("");
		btn_output_crack.setVisibility(View.INVISIBLE);
	}
	/**
	 * Reads this calculator's stored JSON through the inherited retrieveDefaultValues and applies
	 * it. Spinner fields hold positions as numeric strings, and text fields hold raw text. Any
	 * failure is only logged.
	 */
	@Override
	public void retainValues()
	{
	
			try 
			{
				JSONObject jsonObject = this.retrieveDefaultValues(damagelibrary.getCalculatorID());
				
				Log.d("database json",""+jsonObject);
				if(jsonObject != null){
					Gson gson = new Gson();
					Cal2_HIC_SOHIC_H2S cal2_hic_sohic_h2S =gson.fromJson(jsonObject.toString(), Cal2_HIC_SOHIC_H2S.class);
					if(cal2_hic_sohic_h2S != null){
						// This log line parses the stored material position before any spinner is
						// set. After a reset every stored value is an empty string, parseInt
						// throws here, and nothing is restored.
						Log.d("database json","MOC - "+Integer.parseInt(cal2_hic_sohic_h2S.getmMoc()));
						// Selections are applied in this order, and a parse error at any one of
						// them leaves that spinner and all later fields unchanged.
						spMoc.setSelection(Integer.parseInt(cal2_hic_sohic_h2S.getmMoc()));
						spHoc.setSelection(Integer.parseInt(cal2_hic_sohic_h2S.getmHoc()));
						spCyanides.setSelection(Integer.parseInt(cal2_hic_sohic_h2S.getmCyanidesPresent()));
						spCrackes.setSelection(Integer.parseInt(cal2_hic_sohic_h2S.getmCracksRemoved()));
						spOnline.setSelection(Integer.parseInt(cal2_hic_sohic_h2S.getmOnLineMonitoring()));
						spPwht.setSelection(Integer.parseInt(cal2_hic_sohic_h2S.getmPwht()));
						spSteelSulfer.setSelection(Integer.parseInt(cal2_hic_sohic_h2S.getmSteelSulfurContent()));
						// The text fields are set only after all seven spinner positions have
						// parsed.
						etPhOfWater.setText(cal2_hic_sohic_h2S.getmPHOfWater());
						etH2sOfWater.setText(cal2_hic_sohic_h2S.getmH2SContentOfWater());
						etTemp.setText(cal2_hic_sohic_h2S.getmOperatingtemp());
					}
				}
			} catch (Exception mException) 
			{
				Log.e(TAG,"INside retailVal - "+mException);
			}
		}

	/**
	 * Grades in two steps. Cracking history and water chemistry give High, Moderate, Low or FFS
	 * Needed; when history of cracking is No, a severity-table cell chosen by PWHT and steel
	 * sulfur may replace that grade. Range errors raise an alert and clear the field, and parse
	 * errors set unreadableInput.
	 */
	@Override
	public void calculateOutput()
	{
		double PHOfWaterFloat = 0;
		int H2SContentOfWaterInt = 0,OperatintgTempInt = 0;
		Output_HIC_Crack = "";
		// Cleared on each run, so the click handler sees only this run's parse result.
		unreadableInput = false;
		
		try 
		{
			mMoc 					= spMoc.getSelectedItem().toString();
			mHoc 					= spHoc.getSelectedItem().toString();
			mPHOfWater 				= etPhOfWater.getText().toString();
			mH2SContentOfWater 		= etH2sOfWater.getText().toString();
			mCyanidesPresent 		= spCyanides.getSelectedItem().toString();
			mPwht 					= spPwht.getSelectedItem().toString();
			mSteelSulfurContent 	= spSteelSulfer.getSelectedItem().toString();
			mOnLineMonitoring		= spOnline.getSelectedItem().toString();
			mCracksRemoved 			= spCrackes.getSelectedItem().toString();
			mOperatingtemp			= etTemp.getText().toString();
			
			// pH of Water
			if(!util.isEmptycheck(mPHOfWater))
			{
				PHOfWaterFloat	= Double.parseDouble(mPHOfWater);
			}
			// H2S and temperature must be whole numbers: text such as 150.5 makes Integer.parseInt
			// throw, and the catch block below reports it.
			if(!util.isEmptycheck(mH2SContentOfWater))
			{
			// H2S content of water
			H2SContentOfWaterInt  = Integer.parseInt(mH2SContentOfWater);			
			}
			if(!util.isEmptycheck(mOperatingtemp))
			{
			// Operating temperature
				OperatintgTempInt = Integer.parseInt(mOperatingtemp);
			}
			
			int minTemp = damagelibrary.getFromOperatingTemperature();
			int maxTemp = damagelibrary.getToOperatingTemperature();
			
			// Both limits are inclusive and come from the damage-library record passed in the
			// intent.
			if(OperatintgTempInt >= minTemp && OperatintgTempInt <= maxTemp)
			{
				// Inside [0-14]
				if(PHOfWaterFloat <= 14)
				{
//					HIC/SOHIC Susceptibility
					if((mHoc.equalsIgnoreCase("Yes"))&&(mCracksRemoved.equalsIgnoreCase("Yes")))
					{
						Output_HIC_Crack = HIGH;
					}
					else if((mHoc.equalsIgnoreCase("Yes"))&&(mCracksRemoved.equalsIgnoreCase("NO")))
					{
//						Cracking history with cracks not removed is to be considered FFS Needed.
						Output_HIC_Crack = FFS_NEEDED;
					}
					else if(mCyanidesPresent.equalsIgnoreCase("Yes") && (H2SContentOfWaterInt>=1000 && H2SContentOfWaterInt<=10000) && (PHOfWaterFloat > 8.3 && PHOfWaterFloat <= 9.0))
					{
						Output_HIC_Crack = HIGH;
					}
					else if(H2SContentOfWaterInt <= 50)
					{
						// Together these ranges cover every pH up to 14, so at 50 or less the
						// grade is always Low once this point is reached.
						if((PHOfWaterFloat < 5.5)||
						   (PHOfWaterFloat >= 5.5  && PHOfWaterFloat <= 7.5) || 
						   (PHOfWaterFloat > 7.5 && PHOfWaterFloat <= 8.3) || 
						   (PHOfWaterFloat > 8.3 && PHOfWaterFloat <= 9.0) || 
						   (PHOfWaterFloat >  9.0 && PHOfWaterFloat <= 14))
						{
							Output_HIC_Crack = LOW;
						}							
					}
					else if((H2SContentOfWaterInt > 50) && (H2SContentOfWaterInt <= 1000))
					{
						// Outside pH 5.5–7.5 the grade is Moderate; for example, H2S 200 gives Low
						// at pH 6 and Moderate at pH 8.
						if((PHOfWaterFloat < 5.5) || (PHOfWaterFloat > 7.5  && PHOfWaterFloat <= 8.3) || 
							   (PHOfWaterFloat > 8.3 && PHOfWaterFloat <= 9.0) || 
							   (PHOfWaterFloat > 9.0 && PHOfWaterFloat <= 14))
						{
							Output_HIC_Crack = MODERATE;
						}
						else if((PHOfWaterFloat >= 5.5) && (PHOfWaterFloat <= 7.5))
						{
							Output_HIC_Crack = LOW;
						}							
					}
					else if((H2SContentOfWaterInt > 1000) && (H2SContentOfWaterInt <= 10000))
					{
						// pH 5.5–7.5 gives Low, above 7.5 to 9 gives Moderate, and below 5.5 or
						// above 9 gives High; for example, H2S 5000 at pH 9.5 gives High.
						if((PHOfWaterFloat < 5.5) || 
							   (PHOfWaterFloat > 9 && PHOfWaterFloat <= 14))
						{
							Output_HIC_Crack = HIGH;
						}
						else if((PHOfWaterFloat > 7.5) && (PHOfWaterFloat <= 9.0))
						{
							Output_HIC_Crack = MODERATE;
						}
						else if((PHOfWaterFloat >= 5.5) && (PHOfWaterFloat <= 7.5))
						{
							Output_HIC_Crack = LOW;
						}							
					}
					else if(H2SContentOfWaterInt > 10000)
					{
						// Only pH 5.5 to 8.3 gives Moderate here; every other pH up to 14 gives
						// High.
						if((PHOfWaterFloat < 5.5) ||
							   (PHOfWaterFloat > 8.3 && PHOfWaterFloat <= 9.0) || 
							   (PHOfWaterFloat > 9.0 && PHOfWaterFloat <= 14))
						{
							Output_HIC_Crack = HIGH;
						}
						else if((PHOfWaterFloat >= 5.5 && PHOfWaterFloat <= 7.5) || 
							   (PHOfWaterFloat > 7.5 && PHOfWaterFloat <= 8.3))
						{
							Output_HIC_Crack = MODERATE;
						}						
					}
					// Keeps the chemistry grade as the table key before Output_HIC_Crack may be
					// overwritten by a table cell.
					mEnvironmentSeviority = Output_HIC_Crack;
					
					int pos = 0;
					String[][] mSeviorityTableNoPWHT  = util.getmSeviorityTableNoPWHT();
					String[][] mSeviorityTablePWHT    = util.getmSeviorityTablePWHT();
					
					// The tables apply only when history of cracking is No, which rules out FFS
					// Needed. With Yes, or with either answer left at its prompt, the chemistry
					// grade is shown as it is.
					if(mHoc.equalsIgnoreCase("No") && mPwht.equalsIgnoreCase("No"))
					{
						// Position 0 of the sulfur spinner means no choice, and the grade then
						// stays unrefined.
						if(spSteelSulfer.getSelectedItemPosition()>0)
						{
							// The row index whose first cell names the grade becomes the column
							// index, read in the row given by the sulfur position. A grade found
							// in row 2 with sulfur position 1 reads cell [1][2]; a grade found in
							// row 0, or not found, leaves pos at 0 and the grade unchanged.
							for(int i=0;i<mSeviorityTableNoPWHT.length;i++)
							{
								String name = mSeviorityTableNoPWHT[i][0].toString();
								if (name.equalsIgnoreCase(mEnvironmentSeviority))
								{
									pos = i;
									break;
								}
							}
							if(pos>0)
							{
								Output_HIC_Crack = mSeviorityTableNoPWHT[spSteelSulfer.getSelectedItemPosition()][pos];
							}	
						}
					}
					else if(mHoc.equalsIgnoreCase("No") && mPwht.equalsIgnoreCase("Yes"))
					{
						if(spSteelSulfer.getSelectedItemPosition() > 0)
						{
							// Same lookup as above, using the PWHT table.
							for(int i=0;i<mSeviorityTablePWHT.length;i++)
							{
								String name = mSeviorityTablePWHT[i][0].toString();
								if (name.equalsIgnoreCase(mEnvironmentSeviority))
								{
									pos = i;
									break;
								}
							}
							if(pos>0)
							{
								Output_HIC_Crack = mSeviorityTablePWHT[spSteelSulfer.getSelectedItemPosition()][pos];
							}
						}
						Log.d("Cracking Suspectibility",""+Output_HIC_Crack);
					}
					// util picks the button colour from the grade text, and the returned button
					// replaces the field. If no grade was set, the button keeps its previous
					// state.
					if(!util.isEmptycheck(Output_HIC_Crack))
					{
						btn_output_crack.setVisibility(View.VISIBLE);
						btn_output_crack = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(),Output_HIC_Crack,btn_output_crack);
						btn_output_crack.setText(Output_HIC_Crack);
					}
				}
				else
				{
					// Leaves unreadableInput false, so the click handler still saves after this
					// field is emptied.
					Util.displayAlertDialog(this,getString(R.string.trinity_bridge)," pH values should be with in 0.00 - 14.00");
					btn_output_crack.setText("");
					etPhOfWater.setText("");
					btn_output_crack.setVisibility(View.INVISIBLE);
				}
			}
			else
			{
				// The message shows the same inclusive bounds tested above.
				Util.displayAlertDialog(this,getString(R.string.trinity_bridge),"Temperature value should be within "+minTemp+" and "+maxTemp+" deg F");
				btn_output_crack.setText("");
				etTemp.setText("");
				btn_output_crack.setVisibility(View.INVISIBLE);
			}
			
		} catch (Exception e) 
		{
			e.printStackTrace();
			unreadableInput = true;
			Util.displayAlertDialog(this,getString(R.string.trinity_bridge),getString(R.string.error_enter_valid_number));
			btn_output_crack.setText("");
			btn_output_crack.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Stores spinner positions rather than their text, together with the raw field text, as JSON
	 * under this calculator's ID; retainValues reads the same shape back. Storage errors are only
	 * printed.
	 */
	@Override
	public void saveData() {
		Cal2_HIC_SOHIC_H2S clHIC_SOHIC_H2S = new Cal2_HIC_SOHIC_H2S(String.valueOf(spMoc.getSelectedItemPosition()),
																		String.valueOf(spHoc.getSelectedItemPosition()),
																		String.valueOf(etPhOfWater.getText().toString()),
																		String.valueOf(etH2sOfWater.getText().toString()),
																		String.valueOf(spCyanides.getSelectedItemPosition()),
																		String.valueOf(spPwht.getSelectedItemPosition()), 
																		String.valueOf(spSteelSulfer.getSelectedItemPosition()),
																		String.valueOf(spOnline.getSelectedItemPosition()),
																		String.valueOf(spCrackes.getSelectedItemPosition()),
																		String.valueOf(etTemp.getText().toString()));
		
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(clHIC_SOHIC_H2S);
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) 
	{
		// Only the views given this listener in initializeUI reach here. btn_view_crack has no
		// listener, so no case handles it.
		switch(v.getId())
		{
			case R.id.img_back:
				finish();
				break;
				
			case R.id.img_mainhelp:
				// Here the main help is anchored with spPwht, while onCreate reopens it with
				// spMoc.
				util.showHelpDialog(img_mainhelp,spPwht, CalculatorHelpURL.CAL2_HIC_MAINHELP,true,getApplicationContext());
				break;
			
			case R.id.imghelp_moc:
				util.showHelpDialog(imghelp_moc, spMoc,CalculatorHelpURL.CAL2_HIC_HELP_MOC,false,getApplicationContext());
				break;
		
			case R.id.imghelp_temp:
				util.showHelpDialog(imghelp_temp, etTemp,CalculatorHelpURL.CAL2_HIC_HELP_TEMP,false,getApplicationContext());
				break;
		
			// Calculation runs before saving. A rejected temperature or pH has already been
			// cleared from its field, so it is not persisted; text that does not parse is not saved.
			case R.id.calculate:
				calculateOutput();
				if(!unreadableInput)
				{
					saveData();
				}
				break;
		
			
			// pH of water help section
			case R.id.imghelp_ph:
				util.showHelpDialog(imghelp_ph, etPhOfWater,CalculatorHelpURL.CAL2_HIC_HELP_PH,false,getApplicationContext());
				break;
		
			case R.id.imghelp_pwht:
				util.showHelpDialog(imghelp_pwht, spPwht,CalculatorHelpURL.CAL2_HIC_HELP_PWHT,false,getApplicationContext());
				break;
		
			case R.id.imghelp_hoc:
				util.showHelpDialog(imghelp_hoc, spHoc,CalculatorHelpURL.CAL2_HIC_HELP_HOC,false,getApplicationContext());
				break;
		
			case R.id.imghelp_crackes:
				util.showHelpDialog(imghelp_crackes, spCrackes,CalculatorHelpURL.CAL2_HIC_HELP_CRACKS,true,getApplicationContext());
				break;
			case R.id.imghelp_h2s:
				util.showHelpDialog(imghelp_h2s, etH2sOfWater,CalculatorHelpURL.CAL2_HIC_HELP_H2S,false,getApplicationContext());
				break;
			case R.id.imghelp_cyanides:
				util.showHelpDialog(imghelp_cyanides, spCyanides,CalculatorHelpURL.CAL2_HIC_HELP_CYANID,false,getApplicationContext());
				break;
			case R.id.imghelp_steel_sulfer:
				util.showHelpDialog(imghelp_steel_sulfer, spSteelSulfer,CalculatorHelpURL.CAL2_HIC_HELP_STEEL,false,getApplicationContext());
				break;
			case R.id.imghelp_online:
				util.showHelpDialog(imghelp_online, spOnline,CalculatorHelpURL.CAL2_HIC_HELP_ONLINE,false,getApplicationContext());
				break;
			case R.id.img_reset:
				// Clears the views first, then overwrites the stored JSON with empty strings. The
				// next retainValues therefore restores nothing, and onCreate falls back to the
				// home temperature and material.
				resetViews();
				resetDatabase();
				break;
			
		};
	}
	
	/**
	 * Writes a record whose ten fields are all empty strings instead of removing the row, and
	 * those empty strings fail Integer.parseInt in retainValues.
	 */
	private void resetDatabase(){
		Cal2_HIC_SOHIC_H2S clHIC_SOHIC_H2S = new Cal2_HIC_SOHIC_H2S("","","","","","","","","","");
		
		try {
			Gson gson = new Gson();
			String jsonObject = gson.toJson(clHIC_SOHIC_H2S);
			dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), jsonObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
