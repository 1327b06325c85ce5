package com.sylelix.calculator;

import android.database.SQLException;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import com.sylelix.database.DBConfiguration;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator extends AppCompatActivity {
	//saved state keys for Fragments
	protected final static String STATE_BUNDLE = "bundle";
	protected final static String STATE_FRAGMENT_VISIBLE = "fragment_visible";
	protected final static String STATE_OUTPUT1_VISIBLE = "output1_visible";
	protected final static String STATE_OUTPUT2_VISIBLE = "output2_visible";
	protected final static String STATE_CHART_VISIBLE = "chart_visible";
	protected final static String STATE_MAINHELP_VISIBLE = "help_visible";

	//graph values
	protected final static String STATE_GRAPH_BUNDLE = "graphbundle";
	protected final static String STATE_GRAPH_GAS = "GAS";
	protected final static String STATE_GRAPH_NAPTHA = "NAPTHA";

	/**
	 * Fetches the default values stored in the database for the given calculator
	 *
	 * @param calculatorId id of the calculator
	 * @return the stored calculator values
	 * @throws SQLException
	 */
	protected JSONObject retrieveDefaultValues(int calculatorId) throws JSONException, SQLException, NullPointerException {
		// Built from the application context, so the database helper does not hold on to this
		// activity.
		DBConfiguration config = new DBConfiguration(getApplicationContext());
		return config.retainCalculatorValues(calculatorId);
	}

	/**
	 * Used to hide keyboard on tapping anywhere on the screen
	 *
	 * @param ev Touch Event on Screen
	 * @return TRUE/FALSE
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Runs on every touch, including taps on input fields, before the event reaches any view,
		// so the keyboard closes first.
		Util.hideSoftKeyBoard(this);
		// Passing the event on keeps normal touch handling; returning without it would stop every
		// view in this screen from receiving touches.
		return super.dispatchTouchEvent(ev);
	}
}
