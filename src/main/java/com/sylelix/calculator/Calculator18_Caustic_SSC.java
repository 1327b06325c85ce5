/*
 * Runs one Android calculator screen that rates caustic cracking susceptibility as High, Medium,
 * Low, None or FFS Needed from nine inputs: seven spinners plus a temperature field and a NaOH
 * field. onCreate reads the damage record and home-screen defaults from the intent. It then builds
 * the views, the graph dialog and the spinner adapters, and restores the last saved inputs, which
 * DBConfiguration keeps as Gson JSON keyed by the calculator ID. Pressing calculate runs
 * calculateOutput, which copies the widget values into shared fields and checks the temperature
 * range. Area_A or Area_B then set Caustic_SCC before the result button and graph marker are
 * updated, and saveData stores the inputs.
 */
package com.sylelix.calculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.database.SQLException;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.sylelix.domainobject.Cal18_Caustic_SCC;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class Calculator18_Caustic_SSC extends Calculator implements View.OnClickListener, UIMethods {

    ImageView img_back, img_reset, img_mainhelp, imghelp_moc, calculate;
    Button btn_Label, btn_Output;
    TextView txt_graphshow, txt_datashow;
    RelativeLayout rl_mainlayout;
    EditText etTemp, etNaoh;
    Util util;
    /**
     * Built by initGraphAlertBox; onCreate attaches its show and cancel listeners, so that method
     * must run before them.
     */
    AlertDialog customdialog = null;

    ImageView img_close_dialog, graphstaticimage;
    LayoutInflater myinflater;
    View view1;
    AlertDialog.Builder myalert = null;
    GraphView graph;
    TextView txt_title, txt_Reset, txt_581Calculator, txt_moc, txt_temp, txt_hoc, txt_crackes, txt_nacezone, txt_pwht, txt_naoh, txt_heattraced, txt_steamedout;

    TextView txt_circle_moc, txt_circle_temp, txt_circle_hoc, txt_circle_crackes, txt_circle_nacezone, txt_circle_naoh;
    TextView txt_circle_pwht, txt_circle_heattraced, txt_circle_steamedout;

    FontUtils fontUtils;
    Spinner spMoc, spHoc, spCrackes, spNacezone, spPwht, spHeattraced, spStreamedout;

    ImageView imghelp_OperatingTemp, imghelp_hoc, imghelp_crackes, imghelp_nacezone, imghelp_pwht, imghelp_naoh, imghelp_heattraced, imghelp_steamedout;
    /**
     * Six-point series on the dialog graph; createGraphIndicator replaces its data so one point
     * sits at the entered NaOH and temperature.
     */
    PointsGraphSeries<DataPoint> series2;
    /**
     * Rating text shared by calculateOutput, Area_A and Area_B; an empty string means no rule
     * matched and no result is shown.
     */
    String Caustic_SCC = "";
    DBConfiguration dbConfiguration;

    /**
     * Snapshots of the inputs taken by calculateOutput. Area_A and Area_B read mPWHT, mHeatTraced
     * and mSteamedOut from here, so they are only meaningful after that snapshot.
     */
    String mMOC, mOperatingtemp, mHOC, mCracksRemoved, mPWHT, mNaceZone, mNaoh, mHeatTraced, mSteamedOut;
    /**
     * Graph coordinates: NaOH divided by 10 and temperature divided by 20, so 30 and 160 become
     * 3.0 and 8.0.
     */
    double mainxvalue = 0, mainyvalue = 0;

    DamageLibraryResult damagelibrary;
    RelativeLayout outputs;


    /**
     * Integer forms of the temperature and NaOH text; both are reset to 0 before parsing, so an
     * empty field counts as 0.
     */
    int OperatintgTempInt = 0, NaohInt = 0;
    /**
     * Filled in prePopulateValues and searched in onCreate to preselect the home-screen material.
     */
    String[] MOCvalues;
    String home_temp;
    String selected_moc;
    String TAG = Calculator18_Caustic_SSC.class.getName();


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The help flag is written only when the open popup is the main help page; the popup is
        // closed here and onCreate reopens it from the flag after recreation.
        if (util.isPopUpVisible()
                && util.getPopupWebviewURL().equalsIgnoreCase(CalculatorHelpURL.CAL18_CAUSTIC_SSC_MAINHELP)) {
            outState.putBoolean("help_visible", util.isPopUpVisible());
            util.closePopUp();
        }

        // Records only whether a result is showing, not the rating itself, so onCreate recomputes
        // the rating from the widgets.
        if (btn_Output.getVisibility() == View.VISIBLE) {
            outState.putBoolean("output1_visible",true);
        } else {
            outState.putBoolean("output1_visible",false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        rl_mainlayout.requestFocus();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cal18_caustic_ssc);

        // Retrieving damage object
        damagelibrary = (DamageLibraryResult) this.getIntent().getExtras().getSerializable("DAMAGE");
        // Home-screen temperature, used only when no saved temperature was restored into the
        // field.
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");

        // Retriving mMOC value from home screen
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");

        // initializeUI reads damagelibrary for the title, so the intent extras must be read first.
        // initGraphAlertBox inflates view1, which initGraph searches, so it must come before
        // initGraph.
        initializeUI();
        initGraphAlertBox();
        initGraph();


        // pre filling values... from resources
        prePopulateValues();

        //retain values from database
        try {
            // Adapters from prePopulateValues must exist before retainValues sets selections. Any
            // exception that escapes retainValues, such as a NumberFormatException from an empty
            // stored index, ends the restore at that field and is only printed here.
            retainValues();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Showing the graph dialog locks the screen to portrait; cancelling it, as the close
        // button does, restores sensor-driven rotation.
        customdialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        });

        customdialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
            }
        });

        // Runs after the restore, so the home-screen temperature fills the field only when nothing
        // was restored into it.
        if (etTemp.getText().toString().equalsIgnoreCase("")) {
            Log.e(TAG, home_temp);
            etTemp.setText(home_temp);
        }

        // Position 0 counts as no material chosen, and spinner positions are one ahead of
        // MOCvalues indexes. Spaces are removed only from each array entry and the match ignores
        // case, so an entry Low Alloy would match lowalloy. A null home material matches nothing.
        if (spMoc.getSelectedItemPosition() <= 0) {
            for (int i = 0; i < MOCvalues.length; i++) {
                String temp = MOCvalues[i].replace(" ", "");
                if (temp.equalsIgnoreCase(selected_moc)) {
                    spMoc.setSelection(i + 1);
                    break;
                }
            }
        }
        // Non-null only when the activity is being recreated, for example after a rotation.
        if (savedInstanceState != null) {
            boolean isMainHelpWebviewDisplayed = savedInstanceState.getBoolean("help_visible",
                    false);
            if (isMainHelpWebviewDisplayed) {
                // Reopens the main help popup that onSaveInstanceState closed, 100 ms after it is
                // scheduled here rather than at once.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        util.showHelpDialog(img_mainhelp, spMoc, CalculatorHelpURL.CAL18_CAUSTIC_SSC_MAINHELP, true, getApplicationContext());
                    }
                }, 100);
            }

            boolean isOutput1Visible = savedInstanceState.getBoolean("output1_visible",false);
            // The rating is recomputed from the restored widget values rather than read from the
            // saved state.
            if (isOutput1Visible) {
                calculateOutput();
            }
        }
    }

    /**
     * Method to handle onclick events.
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_mainhelp:
                util.showHelpDialog(img_mainhelp, spPwht, CalculatorHelpURL.CAL18_CAUSTIC_SSC_MAINHELP, true, getApplicationContext());
                break;
            case R.id.imghelp_moc:
                util.showHelpDialog(imghelp_moc, spMoc, CalculatorHelpURL.CAL18_CAUSTIC_SSC_HELP_MOC, false, getApplicationContext());
                break;
            case R.id.imghelp_temp:
                util.showHelpDialog(imghelp_OperatingTemp, etTemp, CalculatorHelpURL.CAL18_CAUSTIC_SSC_HELP_TEMP, false, getApplicationContext());
                break;
            case R.id.calculate:
                // calculateOutput runs before saveData, so the inputs are saved even when no
                // rating results. When the temperature is out of range, the field has already been
                // cleared and an empty temperature is saved.
                calculateOutput();
                saveData();
                break;

            case R.id.imghelp_pwht:
                util.showHelpDialog(imghelp_pwht, spPwht, CalculatorHelpURL.CAL18_CAUSTIC_SSC_HELP_PWHT, false, getApplicationContext());
                break;
            case R.id.imghelp_hoc:
                util.showHelpDialog(imghelp_hoc, spHoc, CalculatorHelpURL.CAL18_CAUSTIC_SSC_HELP_HOC, false, getApplicationContext());
                break;
            case R.id.imghelp_crackes:
                util.showHelpDialog(imghelp_crackes, spCrackes, CalculatorHelpURL.CAL18_CAUSTIC_SSC_HELP_CRACKES, false, getApplicationContext());
                break;
            case R.id.imghelp_nacezone:
                util.showHelpDialog(imghelp_nacezone, spNacezone, CalculatorHelpURL.CAL18_CAUSTIC_SSC_HELP_NACEZONE, false, getApplicationContext());
                break;
            case R.id.imghelp_naoh:
                util.showHelpDialog(imghelp_naoh, etNaoh, CalculatorHelpURL.CAL18_CAUSTIC_SSC_HELP_NAOH, false, getApplicationContext());
                break;
            case R.id.imghelp_heattraced:
                util.showHelpDialog(imghelp_heattraced, spHeattraced, CalculatorHelpURL.CAL18_CAUSTIC_SSC_HELP_HEAT, false, getApplicationContext());
                break;
            case R.id.imghelp_steamedout:
                util.showHelpDialog(imghelp_steamedout, spStreamedout, CalculatorHelpURL.CAL18_CAUSTIC_SSC_HELP_STEAMEDOUT, false, getApplicationContext());
                break;
            case R.id.graphshow18:
                // The dialog is shown before its window is sized. Screens over 2100 px in either
                // dimension get a fixed height of 1800 px, and others wrap the content.
                customdialog.show();
                if (scanBigDevice() == true) {
                    customdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1800);
                } else {
                    customdialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                break;
            case R.id.img_reset:
                // Clears the widgets, then overwrites the stored inputs for this calculator ID
                // with empty strings.
                resetViews();
                resetDatabase();
                break;
            case R.id.img_close_graph18:
                // cancel rather than dismiss, so the cancel listener set in onCreate unlocks the
                // orientation.
                customdialog.cancel();
                break;
        }
    }

    /**
     * Stores a record with all nine inputs empty. On the next launch retainValues fails at its
     * first Integer.parseInt on an empty string, so no saved values are applied and the
     * home-screen temperature and material fill the screen.
     */
    private void resetDatabase() {
        Cal18_Caustic_SCC dbObject = new Cal18_Caustic_SCC("", "", "", "", "", "", "", "", "");
        try {
            Gson gson = new Gson();
            String json = gson.toJson(dbObject);
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), json);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns every spinner to position 0 and empties both text fields; only btn_Output is hidden
     * here.
     */
    private void resetViews() {

        spMoc.setSelection(0);
        spHoc.setSelection(0);
        spPwht.setSelection(0);
        spCrackes.setSelection(0);
        spNacezone.setSelection(0);
        spHeattraced.setSelection(0);
        spStreamedout.setSelection(0);
        etTemp.setText("");
        etNaoh.setText("");
        btn_Output.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initializeUI() {
        // DBConfiguration must exist before the title lookup below, and before retainValues and
        // saveData use it.
        dbConfiguration = new DBConfiguration(getApplicationContext());
        util = new Util();
        // Font configuration 
        fontUtils = FontUtils.getInstance(this);

        rl_mainlayout = (RelativeLayout) findViewById(R.id.rl_main_layout);

        spMoc = (Spinner) findViewById(R.id.sp_moc);
        spHoc = (Spinner) findViewById(R.id.sp_hoc);
        spCrackes = (Spinner) findViewById(R.id.sp_crackes);
        spNacezone = (Spinner) findViewById(R.id.sp_nacezone);
        spPwht = (Spinner) findViewById(R.id.sp_pwht);
        spHeattraced = (Spinner) findViewById(R.id.sp_heattraced);
        spStreamedout = (Spinner) findViewById(R.id.sp_steamedout);

        etTemp = (EditText) findViewById(R.id.et_temp);
        etNaoh = (EditText) findViewById(R.id.et_naoh);

        txt_datashow = (TextView) findViewById(R.id.datashow18);
        txt_graphshow = (TextView) findViewById(R.id.graphshow18);
        txt_title = (TextView) findViewById(R.id.txt_title);

        txt_Reset = (TextView) findViewById(R.id.txt_reset);
        txt_581Calculator = (TextView) findViewById(R.id.txt_581Calculator);
        txt_moc = (TextView) findViewById(R.id.txt_moc);
        txt_temp = (TextView) findViewById(R.id.txt_temp);
        txt_hoc = (TextView) findViewById(R.id.txt_hoc);
        txt_crackes = (TextView) findViewById(R.id.txt_crackes);
        txt_nacezone = (TextView) findViewById(R.id.txt_nacezone);
        txt_pwht = (TextView) findViewById(R.id.txt_pwht);
        txt_naoh = (TextView) findViewById(R.id.txt_naoh);

        txt_heattraced = (TextView) findViewById(R.id.txt_heattraced);
        txt_steamedout = (TextView) findViewById(R.id.txt_steamedout);

        txt_circle_moc = (TextView) findViewById(R.id.txt_circle_moc);
        txt_circle_temp = (TextView) findViewById(R.id.txt_circle_temp);
        txt_circle_hoc = (TextView) findViewById(R.id.txt_circle_hoc);
        txt_circle_crackes = (TextView) findViewById(R.id.txt_circle_crackes);
        txt_circle_nacezone = (TextView) findViewById(R.id.txt_circle_nacezone);
        txt_circle_pwht = (TextView) findViewById(R.id.txt_circle_pwht);
        txt_circle_naoh = (TextView) findViewById(R.id.txt_circle_naoh);
        txt_circle_heattraced = (TextView) findViewById(R.id.txt_circle_heattraced);
        txt_circle_steamedout = (TextView) findViewById(R.id.txt_circle_steamedout);


        calculate = (ImageView) findViewById(R.id.calculate);
        calculate.setOnClickListener(this);

        img_reset = (ImageView) findViewById(R.id.img_reset);
        img_back = (ImageView) findViewById(R.id.img_back);

        img_back.setOnClickListener(this);
        img_reset.setOnClickListener(this);

        txt_graphshow.setOnClickListener(this);

        btn_Label = (Button) findViewById(R.id.btn_label_cracking_susceptibility);
        btn_Output = (Button) findViewById(R.id.btn_output_cracking_susceptibility);
        img_mainhelp = (ImageView) findViewById(R.id.img_mainhelp);

        imghelp_moc = (ImageView) findViewById(R.id.imghelp_moc);
        imghelp_OperatingTemp = (ImageView) findViewById(R.id.imghelp_temp);
        imghelp_hoc = (ImageView) findViewById(R.id.imghelp_hoc);
        imghelp_crackes = (ImageView) findViewById(R.id.imghelp_crackes);
        imghelp_nacezone = (ImageView) findViewById(R.id.imghelp_nacezone);
        imghelp_pwht = (ImageView) findViewById(R.id.imghelp_pwht);
        imghelp_naoh = (ImageView) findViewById(R.id.imghelp_naoh);
        imghelp_heattraced = (ImageView) findViewById(R.id.imghelp_heattraced);
        imghelp_crackes = (ImageView) findViewById(R.id.imghelp_crackes);
        imghelp_steamedout = (ImageView) findViewById(R.id.imghelp_steamedout);

        img_mainhelp.setOnClickListener(this);
        imghelp_moc.setOnClickListener(this);
        imghelp_OperatingTemp.setOnClickListener(this);
        imghelp_hoc.setOnClickListener(this);
        imghelp_crackes.setOnClickListener(this);
        imghelp_nacezone.setOnClickListener(this);
        imghelp_pwht.setOnClickListener(this);
        imghelp_naoh.setOnClickListener(this);
        imghelp_heattraced.setOnClickListener(this);
        imghelp_crackes.setOnClickListener(this);
        imghelp_steamedout.setOnClickListener(this);


        // Shown and hidden together with btn_Output in calculateOutput.
        outputs = (RelativeLayout) findViewById(R.id.outputs18);

        // Title display
        String calTitle = dbConfiguration.getCalculatorTitle(damagelibrary
                .getCalculatorID());
        if (calTitle != null) {
            txt_title.setText(calTitle);
        }else {
            Log.e(TAG,"calculator title should be null");
        }

        setFont();
    }

    /**
     * Method to set font type.
     *
     */
    private void setFont() {

        // Style codes passed to FontUtils: 102 for the calculator caption; 103 for the title,
        // labels, links and inputs; 104 for the circle labels; and 101 for both buttons.
        fontUtils.setFont(txt_581Calculator, 102);
        fontUtils.setFont(txt_title, 103);
        fontUtils.setFont(txt_Reset,
                103);
        fontUtils.setFont(txt_moc, 103);
        fontUtils.setFont(txt_hoc, 103);
        fontUtils.setFont(txt_crackes, 103);
        fontUtils.setFont(txt_pwht, 103);
        fontUtils.setFont(txt_nacezone, 103);
        fontUtils.setFont(txt_naoh, 103);
        fontUtils.setFont(txt_temp, 103);
        fontUtils.setFont(txt_heattraced, 103);
        fontUtils.setFont(txt_steamedout, 103);
        fontUtils.setFont(txt_circle_moc, 104);
        fontUtils.setFont(txt_circle_hoc, 104);
        fontUtils.setFont(txt_circle_crackes, 104);
        fontUtils.setFont(txt_circle_pwht, 104);
        fontUtils.setFont(txt_circle_nacezone, 104);
        fontUtils.setFont(txt_circle_naoh, 104);
        fontUtils.setFont(txt_circle_temp, 104);
        fontUtils.setFont(txt_circle_heattraced, 104);
        fontUtils.setFont(txt_circle_steamedout, 104);
        fontUtils.setFont(txt_datashow,
                103);
        fontUtils.setFont(txt_graphshow,
                103);

        fontUtils.setFont(etTemp, 103);
        fontUtils.setFont(etNaoh, 103);

        fontUtils.setFont(btn_Label, 101);
        fontUtils.setFont(btn_Output, 101);
    }

    /**
     * Inflates the graph dialog layout into view1, choosing the smaller variant when
     * scanResolutions reports smallerphone, and routes its close button to onClick. initGraph and
     * the listeners in onCreate depend on view1 and customdialog set here.
     */
    public void initGraphAlertBox() {
        myinflater = getLayoutInflater();
        if (scanResolutions().equalsIgnoreCase("smallerphone")) {
            view1 = myinflater.inflate(R.layout.static_graph_alertboxx_cal18_smallerreso, null);
        } else {
            view1 = myinflater.inflate(R.layout.static_graph_alertboxx_cal18, null);
        }

        myalert = new AlertDialog.Builder(this);
        myalert.setView(view1);
        customdialog = myalert.create();
        img_close_dialog = (ImageView) view1.findViewById(R.id.img_close_graph18);
        img_close_dialog.setOnClickListener(this);
    }

    /**
     * Sets up the dialog graph with 15 fixed vertical labels (a blank, then 20 to 280 by 20), 6
     * horizontal labels (0 to 50 by 10) and no grid lines. With the divisors used in
     * calculateOutput, 280 and 50 correspond to 14 and 5, the limits past which the marker circle
     * gets radius 0.
     */
    public void initGraph() {
        graphstaticimage = (ImageView) view1.findViewById(R.id.graphstaticimage);
        graph = (GraphView) view1.findViewById(R.id.graphmain);

        StaticLabelsFormatter staticLabelsFormatter = new StaticLabelsFormatter(graph);
        staticLabelsFormatter.setVerticalLabels(new String[]{"", "20", "40", "60", "80", "100", "120", "140", "160", "180", "200", "220", "240", "260", "280"});
        staticLabelsFormatter.setHorizontalLabels(new String[]{"0", "10", "20", "30", "40", "50"});
        graph.getGridLabelRenderer().setLabelFormatter(staticLabelsFormatter);

        // Placeholder points at x 0 to 5, all on y 0, drawn at size 0 until a result exists.
        series2 = new PointsGraphSeries<DataPoint>(new DataPoint[]{
                new DataPoint(0, 0),
                new DataPoint(1, 0),
                new DataPoint(2, 0),
                new DataPoint(3, 0),
                new DataPoint(4, 0),
                new DataPoint(5, 0),

        });
        graph.addSeries(series2);

        series2.setSize(0);
        series2.setColor(getResources().getColor(R.color.Red));

        // Label text size depends on the screen class; each call rescans the display metrics.
        if (scanResolutions().equalsIgnoreCase("smallerphone")) {
            graph.getGridLabelRenderer().setTextSize(10);
        } else if (scanResolutions().equalsIgnoreCase("smallphone")) {
            graph.getGridLabelRenderer().setTextSize(11);
        } else if (scanResolutions().equalsIgnoreCase("bigphone")) {
            graph.getGridLabelRenderer().setTextSize(16);
        } else if (scanResolutions().equalsIgnoreCase("others")) {
            graph.getGridLabelRenderer().setTextSize(16);
        }

        graph.getGridLabelRenderer().setGridStyle(GridLabelRenderer.GridStyle.NONE);
    }

    /**
     * Reports a big device when either pixel dimension exceeds 2100; for example, 2160 x 3840 is
     * big and 1080 x 1920 is not.
     */
    public boolean scanBigDevice() {
        boolean isBig = false;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        if (width > 2100 || height > 2100) {
            isBig = true;
        }
        return isBig;
    }

    /**
     * Classifies the display by pixel size. Both dimensions under 1100 give smallerphone, and both
     * under 1300 give smallphone. Otherwise either dimension strictly between 1300 and 2000 gives
     * bigphone, and anything else gives others. For example, 1080 x 1920 is bigphone (height in
     * range), and 1300 x 2000 is others because both bounds are exclusive.
     */
    public String scanResolutions() {
        String resolutionType = null;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        if (width < 1100 && height < 1100) {
            resolutionType = "smallerphone";
        } else if (width < 1300 && height < 1300) {
            resolutionType = "smallphone";
        } else if ((width > 1300 && width < 2000) || (height > 1300 && height < 2000)) {
            resolutionType = "bigphone";
        } else {
            resolutionType = "others";
        }
        return resolutionType;
    }

    @Override
    public void prePopulateValues() {
        Resources res = getResources();
        // Kept in a field because onCreate searches it after the adapters are set; each spinner
        // returned by setAdapterValues replaces the field holding it.
        MOCvalues = res.getStringArray(R.array.MOCvalues);

        String[] YESORNO = res.getStringArray(R.array.YESORNO);
        String[] NACEZONE = res.getStringArray(R.array.NACEZONE);

        spMoc = util.setAdapterValues(this, spMoc, MOCvalues, "Material of Construction");
        spHoc = util.setAdapterValues(this, spHoc, YESORNO, "History of Caustic SSC");
        spCrackes = util.setAdapterValues(this, spCrackes, YESORNO, "Cracks Removed?");
        spNacezone = util.setAdapterValues(this, spNacezone, NACEZONE, "Caustic Nace Zone");
        spPwht = util.setAdapterValues(this, spPwht, YESORNO, "PWHT");
        spHeattraced = util.setAdapterValues(this, spHeattraced, YESORNO, "Heat Traced?");
        spStreamedout = util.setAdapterValues(this, spStreamedout, YESORNO, "Steamed Out?");
    }

    @Override
    public void retainValues() {
        try {

            // A null result leaves the screen at its defaults.
            JSONObject jsonData = retrieveDefaultValues(damagelibrary.getCalculatorID());
            Log.d("database json", "" + jsonData);
            if (jsonData != null) {
                Gson g = new Gson();
                Cal18_Caustic_SCC dbObject = g.fromJson(jsonData.toString(), Cal18_Caustic_SCC.class);
                if (dbObject != null) {
                    // Spinner positions were saved as strings, so each is parsed back to an index,
                    // while the two text fields are restored as text. The getters are read in the
                    // same order as the constructor arguments in saveData.
                    spMoc.setSelection(Integer.parseInt(dbObject.getmMOC()));
                    etTemp.setText(dbObject.getmOperatingtemp());
                    spHoc.setSelection(Integer.parseInt(dbObject.getmHOC()));
                    spCrackes.setSelection(Integer.parseInt(dbObject.getmCracksRemoved()));
                    spNacezone.setSelection(Integer.parseInt(dbObject.getmNaceZone()));
                    spPwht.setSelection(Integer.parseInt(dbObject.getmPWHT()));
                    etNaoh.setText(dbObject.getmNaoh());
                    spHeattraced.setSelection(Integer.parseInt(dbObject.getmHeatTraced()));
                    spStreamedout.setSelection(Integer.parseInt(dbObject.getmSteamedOut()));

                }
            }
        } catch (SQLException | NullPointerException | JSONException ex) {
            // Only SQL, null and JSON errors are logged here; a NumberFormatException from an
            // empty or non-numeric index reaches the catch in onCreate instead.
            Log.e(TAG, "" + ex);
        }

    }

    @Override
    public void saveData() {
        // Saves spinner positions, not their texts, plus the raw temperature and NaOH text. The
        // order is material, temperature, history, cracks, zone, PWHT, NaOH, heat traced, steamed
        // out, which retainValues reads back. Failures are only printed.
        Cal18_Caustic_SCC dbObject = new Cal18_Caustic_SCC(String.valueOf(spMoc.getSelectedItemPosition()),
                etTemp.getText().toString(),
                String.valueOf(spHoc.getSelectedItemPosition()),
                String.valueOf(spCrackes.getSelectedItemPosition()),
                String.valueOf(spNacezone.getSelectedItemPosition()),
                String.valueOf(spPwht.getSelectedItemPosition()),
                etNaoh.getText().toString(),
                String.valueOf(spHeattraced.getSelectedItemPosition()),
                String.valueOf(spStreamedout.getSelectedItemPosition()));
        try {
            Gson gson = new Gson();
            String json = gson.toJson(dbObject);
            dbConfiguration.updateDefaultValues(damagelibrary.getCalculatorID(), json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void calculateOutput() {


        // Clears the previous rating and hides the result first, so every early exit below leaves
        // no stale answer on screen.
        Caustic_SCC = "";
        btn_Output.setVisibility(View.INVISIBLE);


        // Spinner texts are compared case-insensitively against Yes, No and the Area labels in the
        // rules below.
        mHOC = spHoc.getSelectedItem().toString();
        mCracksRemoved = spCrackes.getSelectedItem().toString();
        mPWHT = spPwht.getSelectedItem().toString();
        mNaceZone = spNacezone.getSelectedItem().toString();
        mNaoh = etNaoh.getText().toString();
        mOperatingtemp = etTemp.getText().toString();
        mHeatTraced = spHeattraced.getSelectedItem().toString();
        mSteamedOut = spStreamedout.getSelectedItem().toString();


        // Empty fields count as 0 for the range check, the NaOH threshold and the graph marker.
        OperatintgTempInt = 0;
        NaohInt = 0;
        mainxvalue = 0;
        mainyvalue = 0;


        try {
            // Temperature 160 gives OperatintgTempInt 160 and mainyvalue 8.0. Integer.parseInt
            // rejects decimals, so a NaOH entry like 2.5 reaches the alert even though
            // Double.parseDouble would accept it.
            if (!util.isEmptycheck(mOperatingtemp)) {
                OperatintgTempInt = Integer.parseInt(mOperatingtemp);
                mainyvalue = Double.parseDouble(mOperatingtemp) / 20;
            }

            if (!util.isEmptycheck(mNaoh)) {
                NaohInt = Integer.parseInt(mNaoh);
                mainxvalue = Double.parseDouble(mNaoh) / 10;
            }
        } catch (NumberFormatException e) {
            // Text that does not parse, such as a lone "-", shows an alert and no result.
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge), getString(R.string.error_enter_valid_number));
            btn_Output.setText("");
            outputs.setVisibility(View.INVISIBLE);
            return;
        }

        // Bounds come from the damage record and are inclusive; an empty temperature counts as 0
        // and passes only if 0 lies within them.
        int minTemp = damagelibrary.getFromOperatingTemperature();
        int maxTemp = damagelibrary.getToOperatingTemperature();

        if (OperatintgTempInt >= minTemp && OperatintgTempInt <= maxTemp) {
            // History Yes with cracks Yes gives High, and history Yes with cracks No gives FFS
            // Needed. History No with cracks No defers to the zone: Area A rules for Area A, and
            // Area B rules for both Area B and Area C.
            if (mHOC.equalsIgnoreCase("yes") && mCracksRemoved.equalsIgnoreCase("yes")) {
                Caustic_SCC = "High";

            } else if (mHOC.equalsIgnoreCase("yes") && mCracksRemoved.equalsIgnoreCase("No")) {
                Caustic_SCC = "FFS Needed";
            } else if (mHOC.equalsIgnoreCase("No") && mCracksRemoved.equalsIgnoreCase("No")) {
                if (mNaceZone.equalsIgnoreCase("Area A")) {
                    Area_A();
                } else if (mNaceZone.equalsIgnoreCase("Area B")) {
                    Area_B();
                } else if (mNaceZone.equalsIgnoreCase("Area C")) {
                    Area_B();

                }
            }
            // Any case still unrated, such as history No with cracks Yes or an unmatched zone,
            // falls back to the Area A rules.
            if (util.isEmptycheck(Caustic_SCC)) {
                Area_A();
            } else if (util.isEmptycheck(Caustic_SCC)) {
                Area_B();
            }

            // If the Area A rules also leave the rating empty, for example PWHT No with both heat
            // traced and steamed out Yes, the result button stays hidden.
            if (!util.isEmptycheck(Caustic_SCC)) {
                btn_Output.setVisibility(View.VISIBLE);
                outputs.setVisibility(View.VISIBLE);
                // Example: NaOH 30 and 160 deg put the marker at (3.0, 8.0).
                createGraphIndicator(mainxvalue, mainyvalue);
                //"High Medium Low None FFS Needed"

                btn_Output = util.setBackgroundColorFroCalculatorOutput(getApplicationContext(), Caustic_SCC, btn_Output);

                btn_Output.setText(Caustic_SCC);
            }
        } else {

            // Out-of-range temperature: the alert shows the bounds, and the code then empties the
            // temperature field and hides both the result and the outputs layout.
            Util.displayAlertDialog(this, getString(R.string.trinity_bridge),
                    "Valid only between " + minTemp + " and " + maxTemp + " deg F");

            btn_Output.setText("");
            etTemp.setText("");
            btn_Output.setVisibility(View.INVISIBLE);
            outputs.setVisibility(View.INVISIBLE);

        }

    }

    /**
     * Builds six points, one per unit slot from 0 to 5. Slot i holds (i, i) unless xvalue lies in
     * [i, i+1), where it holds the marker. A marker with y of at most 7 is plotted at half height.
     * Example: x 2.5 and y 7.5 give (0,0), (1,1), (2.5,7.5), (3,3), (4,4), (5,5). An x below 0 or
     * at 6 or more matches no slot, so all six are (i, i).
     */
    public void createGraphIndicator(double xvalue, double yvalue) {
        DataPoint data[] = new DataPoint[6];

        for (int i = 0; i < 6; i++) {

            if (xvalue >= i && xvalue < i + 1) {
                // For x below 1, slot 0 keeps (0,0) and the marker takes slot 1, with i advanced
                // past it; x 0.4 and y 5 give (0,0), (0.4,2.5), then (2,2) to (5,5).
                if (xvalue < 1) {
                    data[i] = new DataPoint(i, i);
                    i = i + 1;
                    if (yvalue <= 7) {
                        data[i] = new DataPoint(xvalue, yvalue / 2);
                    } else {
                        data[i] = new DataPoint(xvalue, yvalue);
                    }
                } else {
                    if (yvalue <= 7) {
                        data[i] = new DataPoint(xvalue, yvalue / 2);
                    } else {
                        data[i] = new DataPoint(xvalue, yvalue);
                    }
                }
            } else {
                data[i] = new DataPoint(i, i);
            }


        }
        series2.resetData(data);

        // Size 13 replaces the 0 set in initGraph; the custom shape below does the actual drawing.
        series2.setSize(13);
        // Copied into a final local so the anonymous shape can read it.
        final double tempxvalue = xvalue;

        // draws a circle only for the point at the entered NaOH value
        series2.setCustomShape(new PointsGraphSeries.CustomShape() {
            @Override
            public void draw(Canvas canvas, Paint paint, float x, float y, DataPointInterface dataPoint) {

                paint.setStrokeWidth(10);
                // Only points whose x equals the marker x are drawn, and all others draw nothing.
                // Radius 0 hides the marker when it is the (0,0) point, when the unhalved y is
                // above 14 (over 280 deg) or when x is above 5 (over 50 NaOH). With an empty NaOH,
                // x is 0, so the (0,0) point is hidden but the slot-1 marker is still drawn unless
                // its y is also 0.
                if (dataPoint.getX() == tempxvalue) {
                    if ((dataPoint.getX() == 0 && dataPoint.getY() == 0) || yvalue > 14 || tempxvalue > 5) {
                        canvas.drawCircle(x, y, 0, paint);
                    } else if (scanResolutions().equalsIgnoreCase("smallerphone")) {
                        canvas.drawCircle(x + 3, y, 6, paint);
                    } else if (scanResolutions().equalsIgnoreCase("smallphone")) {
                        canvas.drawCircle(x, y, 8, paint);
                    } else {
                        canvas.drawCircle(x, y, 12, paint);
                    }
                }
            }
        });
    }

    /**
     * Area A rules, read from the fields set by calculateOutput. PWHT Yes gives None. With PWHT
     * No, NaOH below 5 gives None when neither heat traced nor steamed out, Medium when only heat
     * traced, and Low when only steamed out. NaOH of 5 or more gives None, High and Medium for the
     * same three cases. Both Yes, or PWHT text that is neither Yes nor No, leaves the rating
     * empty. Example: NaOH 3, heat traced Yes, steamed out No gives Medium.
     */
    private void Area_A() {
        if (mPWHT.equalsIgnoreCase("Yes")) {
            Caustic_SCC = "None";
        } else if (mPWHT.equalsIgnoreCase("No")) {
            if (NaohInt < 5 && mHeatTraced.equalsIgnoreCase("No") && mSteamedOut.equalsIgnoreCase("No")) {
                Caustic_SCC = "None";
            } else if (NaohInt < 5 && mHeatTraced.equalsIgnoreCase("Yes") && mSteamedOut.equalsIgnoreCase("No")) {
                Caustic_SCC = "Medium";
            } else if (NaohInt < 5 && mHeatTraced.equalsIgnoreCase("No") && mSteamedOut.equalsIgnoreCase("Yes")) {
                Caustic_SCC = "Low";
            } else if (NaohInt >= 5 && mHeatTraced.equalsIgnoreCase("No") && mSteamedOut.equalsIgnoreCase("No")) {
                Caustic_SCC = "None";
            } else if (NaohInt >= 5 && mHeatTraced.equalsIgnoreCase("Yes") && mSteamedOut.equalsIgnoreCase("No")) {
                Caustic_SCC = "High";
            } else if (NaohInt >= 5 && mHeatTraced.equalsIgnoreCase("No") && mSteamedOut.equalsIgnoreCase("Yes")) {
                Caustic_SCC = "Medium";
            }
        }
    }

    /**
     * PWHT Yes gives None. PWHT No gives Medium below 5 NaOH and High at 5 or more, whatever the
     * heat tracing and steaming. Example: NaOH 12 with PWHT No gives High. Any other PWHT text
     * leaves the rating empty.
     */
    private void Area_B() {
        if (mPWHT.equalsIgnoreCase("Yes")) {
            Caustic_SCC = "None";
        } else if (mPWHT.equalsIgnoreCase("No")) {
            if (NaohInt < 5) {
                Caustic_SCC = "Medium";
            } else if (NaohInt >= 5) {
                Caustic_SCC = "High";
            }
        }
    }

}
