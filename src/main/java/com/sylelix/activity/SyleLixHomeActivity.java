/*
 * Runs the home screen of a damage-library screener. Seven filter inputs (type of unit, corrosion
 * loop, material of construction, operating temperature, damage, damage type and thinning type)
 * each load a list of matching damage library ids from DBConfiguration. getCombinedData then
 * intersects the active lists into newcombinedFilteredId. That id list, joined into a
 * comma-separated string, drives the count labels and the result list. The results appear either
 * in a ListView sorted by number or alphabet, or in a drag-reorderable custom order whose
 * positions are written back to the database. The results live in a bottom panel that slides
 * between an open and a closed translation, and help pages open in popups or a full-screen
 * WebView; sort settings persist in CustomPreferences, and panel, help and spinner state survive
 * recreation through the saved-instance Bundle.
 */
package com.sylelix.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.sylelix.R;
import com.sylelix.adapter.CorrosionAdapter;
import com.sylelix.adapter.CustomStringAdapter;
import com.sylelix.adapter.DamageListAdapter;
import com.sylelix.adapter.MaterialOfConstructionAdapter;
import com.sylelix.adapter.TypeOfUnitAdapter;
import com.sylelix.customdraglist.DragItem;
import com.sylelix.customdraglist.DragListView;
import com.sylelix.customdraglist.ItemAdapter;
import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.Corrosion;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.domainobject.MaterialOfConstruction;
import com.sylelix.domainobject.TypeOfUnit;
import com.sylelix.utility.CustomPreferences;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Home screen Activity
 */
public class SyleLixHomeActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener,View.OnClickListener,AdapterView.OnItemClickListener,View.OnTouchListener {
    private static final String TAG = SyleLixHomeActivity.class.getSimpleName();
    /**
     * Prefix joined with the class name stored on a damage library in openCalculatorActivity; the
     * trailing dot separates package from class.
     */
    final String mCalculatorPackageName = "com.sylelix.calculator.";
    /**
     * Keys passed to setCircleImage to say which filter's dot turns blue; the values only need to
     * differ from one another inside that switch.
     */
    private static final int CONSTANT_TOU = 1;
    private static final int CONSTANT_CORRODIONLOOP = 2;
    private static final int CONSTANT_MATERIAL_OF_CONSTRUCTION = 3;
    private static final int CONSTANT_OPERATING_TEMPERATURE = 4;
    private static final int CONSTANT_DAMAGE = 5;
    private static final int CONSTANT_DAMAGETYPE = 6;
    private static final int CONSTANT_THINNINGTYPE = 7;
    /**
     * Positions of the bottom result panel: TOP is the open position at SLIDING_MAX_VAL, BOTTOM
     * the closed position at getAnchorYBottom(). The current one is kept in mSlidingState and
     * saved across recreation.
     */
    private static final int SLIDING_STATE_TOP = 0;
    private static final int SLIDING_STATE_BOTTOM = 1;
    /**
     * Bundle keys written in onSaveInstanceState and read back in the layout callback registered
     * in onCreate.
     */
    private static final String STATE_MAINHELP_VISIBLE = "mainhelp_visible";
    private static final String STATE_WEBVIEW_URL = "webview_url";
    private static final String STATE_SORTDIALOG_VISIBLE = "sortdialog_visible";
    private static final String STATE_SLIDING_STATE = "sliding_state";
    private static final String STATE_TOU_SELECTEDPOSITION = "tou_selected_position";
    private static final String STATE_CORROSION_SELECTEDPOSITION = "corrosion_selected_position";
    /**
     * Static translationY of the panel when open, reassigned by setSlidingMaxHeight on each layout
     * pass: 100 in portrait, 0 in landscape. slideOnClick compares the panel's translation to this
     * value exactly.
     */
    private static int SLIDING_MAX_VAL = 0;
    /**
     * Gap left under the closed panel; the 50 here is replaced by a dimension resource in
     * onCreate's layout callback before any slide position is computed.
     */
    private static int SLIDING_BOTTOM_SPACE_VAL = 50;
    /**
     * Pixel width of the sort dialog. resizeViewForTablet overwrites it for tablets and for phones
     * in landscape. Because it is static, a phone in portrait keeps whatever value was last
     * assigned in the process, starting from 700.
     */
    private static int SORT_DIALOG_WIDTH_SPACE = 700;
    private ListView lv_damage;
    private ScrollView sv_scrollview;
    private Spinner sp_typeofunit, sp_corrosion, sp_materialofconstruction, sp_damage, sp_damagetype, sp_thinning_type, sp_sort;
    /**
     * Parsed temperature. In the negative branch of validateOperatingTemperature it holds the
     * magnitude, which is negated only when passed to the query.
     */
    int operating_temperature;
    private TextView tv_typeofunit, tv_corrosion, tv_materialofconstruction, tv_operating_temperature, tv_damage, tv_damagetype, tv_thinning_type;
    private TextView tv_filter_textcount, tv_tap_message, tv_damage_count, tv_screener_title, tv_results, tv_sort_damage_libraries, tv_damage_library;
    private TextView tv_corrosion_no, tv_materialofconstruction_no, tv_operating_temperature_no, tv_damage_no, tv_damagetype_no, tv_thinning_type_no, tv_typeofunit_no;
    private ImageView iv_pdf, iv_main_help, iv_bottom_help, iv_close_bottomlayout, iv_sort_menu, iv_close_sortdialog, iv_chart_close, iv_typeofunit_help, iv_corrosion_help, iv_materialofconstruction_help, iv_operating_temperature_help, iv_damage_help, iv_damagetype_help, iv_thinning_type_help, iv_reset_help, iv_arrow_icon;
    private Button btn_reset,btn_sortreset;
    private EditText et_operating_temperature, et_searchbox;
    private RadioButton rb_sort, rb_customsort;
    private RelativeLayout rl_title, rl_typeofunit_circle, rl_corrosionloop_circle, rl_materialofconstruction_circle, rl_operating_temperature_circle, rl_damage_circle, rl_damagetype_circle, rl_thinning_type_circle, rl_headerlayout, rl_webview_main_layout, rl_bottomviewlistlayout, rl_bottomlayout,rl_sortdialog_layout;
    private LinearLayout ll_bottom_icons;
    private FrameLayout fl_draglistlayout;
    /**
     * Rows returned for the current filter ids by displayDamageData; the shown code uses only its
     * size, for the count labels.
     */
    ArrayList<DamageLibraryResult> array_filtered_display_damageresult;
    FontUtils fontUtil;
    private CustomPreferences sharedPreferences;
    private WebView wv_chart;
    /**
     * Id of the chosen type of unit, 0 for the "Select" row. It picks the corrosion list in
     * getCorrosionData and the image in openPDFFile.
     */
    int selected_typeofunit_id;
    private DBConfiguration dbHelper;
    String MAIN_HELP_LINK = "file:///android_asset/overview.html";
    String BOTTOM_SLIDER_HELP_LINK = "file:///android_asset/damagelibraryresults.html";
    private static final String TOU_HELP_LINK = "file:///android_asset/home/0_1.html";
    private static final String CORRODIONLOOP_HELP_LINK = "file:///android_asset/home/0_2.html";
    private static final String MATERIAL_OF_CONSTRUCTION_HELP_LINK = "file:///android_asset/home/0_3.html";
    private static final String OPERATING_TEMPERATURE_HELP_LINK = "file:///android_asset/home/0_4.html";
    private static final String DAMAGE_HELP_LINK = "file:///android_asset/home/0_5.html";
    private static final String DAMAGETYPE_HELP_LINK = "file:///android_asset/home/0_6.html";
    private static final String THINNINGTYPE_HELP_LINK = "file:///android_asset/home/0_7.html";
    private static final String RESET_HELP_LINK = "file:///android_asset/home/reset.html";
    /**
     * One id list per filter, filled by the matching getDamageIDFor... method, plus the full id
     * list used as the seed and newcombinedFilteredId, the intersection produced by
     * getCombinedData.
     */
    ArrayList<Integer> arrAllDamageResult_DamageList, arrTypeOfUnit_DamageList, arrCorrosion_DamageList, arrMaterialOfConstructionDamageList, arrOperatingTemperature_DamageList, arrDamage_DamageList, arrDamageType_DamageList, arrThinningType_DamageList, newcombinedFilteredId;
    CorrosionAdapter adapter_corrosion;
    private RelativeLayout rl_main_layout;
    /**
     * Device class set by resizeViewForTablet: 1 smartphone, 2 seven-inch tablet, 3 ten-inch
     * tablet. It stays 0 until the first layout pass. It selects drawables and popup sizes and is
     * passed to the detail screen.
     */
    public static int CURRENT_SELECTED_DEVICE;
    private DragListView lv_draglist;
    private ItemAdapter listItemAdapter;
    /**
     * The panel starts closed; onCreate's layout callback applies this, or the restored value,
     * without animation.
     */
    private int mSlidingState = SLIDING_STATE_BOTTOM;
    /**
     * Measured height of the panel header (rl_headerlayout), subtracted in getAnchorYBottom so the
     * header stays on screen when the panel is closed.
     */
    private int slideHeaderHight = 0;
    /**
     * Snapshot handed to each new ItemAdapter in updatedCustomDamageList. setBottomViewEnability
     * flips it while the sort dialog is open.
     */
    boolean isDragListClickable = true;
    /**
     * Label of the chosen material, "description (category)" or just the description. Spaces are
     * removed before it is passed to the next screens.
     */
    String selected_moc = "";
    private ScrollView scrollview;
    /**
     * Spinner positions restored from the Bundle; -1 means nothing to restore. onItemSelected uses
     * them to reselect the corrosion loop after the type-of-unit spinner rebuilds the corrosion
     * list.
     */
    int SAVED_CORROSION_POSITION = -1,SAVED_TYPEOFUNIT_POSITION=-1;
    DamageListAdapter adapter_damagelist;
    ArrayAdapter<CharSequence> sortadapter;
    TypeOfUnitAdapter adapter_typeofunit;
    MaterialOfConstructionAdapter adapter_materialofconstruction;
    /**
     * Every damage library row; getCombinedData only checks that it is non-empty before seeding
     * the filter.
     */
    ArrayList<DamageLibraryResult> array_damageresult;
    ArrayList<MaterialOfConstruction> arr_material_of_construction;
    ArrayList<Corrosion> arr_corrosion;
    ArrayList<TypeOfUnit> arr_typeofunit;
    ArrayList<String> arr_damage;
    ArrayList<String> arr_damage_type;
    ArrayList<String> arr_thinning_type;
    CustomStringAdapter adapter_thinningtype,adapter_damagetype,adapter_damage;

    /**
     * Save activity state before onPause / onDestroy
     * @param outState
     */

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both flags come from current layout visibility, so whatever is on screen at save time is
        // what gets restored.
        boolean isSortDialogDisplayed = getSortDialogVisibility();
        outState.putBoolean(STATE_SORTDIALOG_VISIBLE, isSortDialogDisplayed);
        boolean isWebviewDisplayed = getWebviewVisibility();
        outState.putBoolean(STATE_MAINHELP_VISIBLE, isWebviewDisplayed);
        String webview_current_url = wv_chart.getUrl();
        outState.putString(STATE_WEBVIEW_URL, webview_current_url);
        outState.putInt(STATE_SLIDING_STATE, mSlidingState);
        // Raw spinner positions are saved because the corrosion adapter is rebuilt whenever the
        // type of unit changes, so its position must be reapplied after that rebuild.
        outState.putInt(STATE_TOU_SELECTEDPOSITION, sp_typeofunit.getSelectedItemPosition());
        outState.putInt(STATE_CORROSION_SELECTEDPOSITION,sp_corrosion.getSelectedItemPosition());
    }

    /**
     * Inflate Trinity Bridge view which has different components
     * @param savedInstanceState
     */

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The call order matters: views are looked up before the database opens, and the database
        // opens before loadData, whose loaders query it and read spinner selections.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trinity_bridge_home);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initializeUI();
        initialiseDatabaseHelper();
        // loadData fills every filter spinner before loading the full result list, because that
        // last step runs getCombinedData, which reads each spinner's selected item.
        loadData();
        setFont();
        createSortSpinnerList();
        loadSortData();
        // Builds the drag list adapter for the current filter ids whatever sort mode is stored, so
        // listItemAdapter exists before resetCustomDamageList or a drag can use it.
        getCustomSortedDamageData();

        // Heights used for panel positions are known only after layout, so all sizing waits for
        // this callback. slideHeaderHight, TOOLBAR_HEIGHT and SLIDING_BOTTOM_SPACE_VAL must be set
        // before setScrollviewHeight, which calls getAnchorYBottom().
        Util.addOnGlobalLayoutListener(rl_headerlayout, new Runnable() {
            @Override
            public void run() {
                SLIDING_BOTTOM_SPACE_VAL = (int) getResources().getDimension(R.dimen.home_sliding_bottom_space_value);
                slideHeaderHight = rl_headerlayout.getHeight();
                TOOLBAR_HEIGHT = toolbar.getHeight();
                setScrollviewHeight();
                setSlidingMaxHeight();
                // Sets CURRENT_SELECTED_DEVICE, which changeSlidingState below needs to pick the
                // arrow drawable.
                resizeViewForTablet();
                setDamageListHeight();
                // On recreation the help page, the panel state, the two spinner positions and the
                // sort dialog are restored. The positions are only stored here and are consumed
                // later by onItemSelected.
                if (savedInstanceState != null) {
                    boolean isWebviewDisplayed = savedInstanceState.getBoolean(STATE_MAINHELP_VISIBLE, false);
                    if (isWebviewDisplayed) {
                        openWebview(savedInstanceState.getString(STATE_WEBVIEW_URL));
                    }
                    mSlidingState = savedInstanceState.getInt(STATE_SLIDING_STATE);
                    SAVED_TYPEOFUNIT_POSITION=savedInstanceState.getInt(STATE_TOU_SELECTEDPOSITION);
                    SAVED_CORROSION_POSITION = savedInstanceState.getInt(STATE_CORROSION_SELECTEDPOSITION);
                    displaySortDialog(savedInstanceState.getBoolean(STATE_SORTDIALOG_VISIBLE, false));
                }
                // Runs with or without saved state and without animation, so the panel jumps
                // straight to its position; mSlidingState is BOTTOM on a fresh start.
                changeSlidingState(mSlidingState, false);
            }

        });

        // Every edit highlights the temperature dot and re-runs the temperature filter. When
        // validation clears the field, this watcher fires again with empty text, which removes the
        // temperature filter.
        et_operating_temperature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                setCircleImage(CONSTANT_OPERATING_TEMPERATURE, true);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                validateOperatingTemperature();
            }
        });

        // Every keystroke re-queries within the current filter ids; clearing the box shows the
        // filtered list again.
        et_searchbox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String searchTxt = charSequence.toString();
                getSearchDamageResult(searchTxt);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Scrolls the screener down to the title row after layout
     */
    private void mScrollPosition() {
        // Delayed by 100 ms because initializeUI runs before layout, when rl_title.getTop() would
        // not yet hold its laid-out offset; the scroll view then moves by that offset to bring the
        // title row to the top.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollview.scrollBy(0, rl_title.getTop());
            }
        }, 100);
    }

    /**
     * Looks up every view, applies the first scroll and registers this activity as click, touch
     * and selection listener. It must run before any method that touches these fields.
     */
    private void initializeUI() {
        rl_main_layout = (RelativeLayout) findViewById(R.id.rl_main_layout);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        scrollview = (ScrollView) findViewById(R.id.damage_scrollview);
        mScrollPosition();
        fontUtil = FontUtils.getInstance(this);
        sharedPreferences = new CustomPreferences(this);
        // Marks the stored login status as true on each creation of this screen.
        sharedPreferences.writeLoginStatus(true);
        tv_screener_title = (TextView) findViewById(R.id.tv_screener);
        //TOU
        rl_typeofunit_circle = (RelativeLayout) findViewById(R.id.rl_typeofunit);
        //Corossion loop
        rl_corrosionloop_circle = (RelativeLayout) findViewById(R.id.rl_corrosion);
        //Material of construction
        rl_materialofconstruction_circle = (RelativeLayout) findViewById(R.id.rl_materialofconstruction);
        //Operating temperature(F)
        rl_operating_temperature_circle = (RelativeLayout) findViewById(R.id.rl_operating_temperature);
        //Damage
        rl_damage_circle = (RelativeLayout) findViewById(R.id.rl_damage);
        // Damage type
        rl_damagetype_circle = (RelativeLayout) findViewById(R.id.rl_damagetype);
        // Thinning type
        rl_thinning_type_circle = (RelativeLayout) findViewById(R.id.rl_thinning_type);

        tv_typeofunit = (TextView) findViewById(R.id.tv_typeofunit);
        tv_corrosion = (TextView) findViewById(R.id.tv_corrosion);
        tv_materialofconstruction = (TextView) findViewById(R.id.tv_materialofconstruction);
        tv_operating_temperature = (TextView) findViewById(R.id.tv_operating_temperature);
        tv_damage = (TextView) findViewById(R.id.tv_damage);
        tv_damagetype = (TextView) findViewById(R.id.tv_damagetype);
        tv_thinning_type = (TextView) findViewById(R.id.tv_thinning_type);

        tv_typeofunit_no = (TextView) findViewById(R.id.tv_typeofunit_no);
        tv_corrosion_no = (TextView) findViewById(R.id.tv_corrosionno);
        tv_materialofconstruction_no = (TextView) findViewById(R.id.tv_materialofconstructionno);
        tv_operating_temperature_no = (TextView) findViewById(R.id.tv_operating_temperatureno);
        tv_damage_no = (TextView) findViewById(R.id.tv_damageno);
        tv_damagetype_no = (TextView) findViewById(R.id.tv_damagetypeno);
        tv_thinning_type_no = (TextView) findViewById(R.id.tv_thinning_typeno);

        iv_typeofunit_help = (ImageView) findViewById(R.id.iv_typeofunit_help);
        iv_corrosion_help = (ImageView) findViewById(R.id.iv_corossion_help);
        iv_materialofconstruction_help = (ImageView) findViewById(R.id.iv_materialofconstruction_help);
        iv_operating_temperature_help = (ImageView) findViewById(R.id.iv_operating_temperature_help);
        iv_damage_help = (ImageView) findViewById(R.id.iv_damage_help);
        iv_damagetype_help = (ImageView) findViewById(R.id.iv_damagetype_help);
        iv_thinning_type_help = (ImageView) findViewById(R.id.iv_thinning_type_help);
        iv_reset_help = (ImageView) findViewById(R.id.iv_reset_help);

        tv_sort_damage_libraries = (TextView) findViewById(R.id.tv_damagelibraries);
        tv_damage_library = (TextView) findViewById(R.id.tv_damage_library);
        tv_results = (TextView) findViewById(R.id.tv_results);

        sv_scrollview = (ScrollView) findViewById(R.id.damage_scrollview);
        sp_typeofunit = (Spinner) findViewById(R.id.sp_typeofunit);
        sp_corrosion = (Spinner) findViewById(R.id.sp_corrosion);
        sp_materialofconstruction = (Spinner) findViewById(R.id.sp_materialofconstruction);
        sp_damage = (Spinner) findViewById(R.id.sp_damage);
        sp_damagetype = (Spinner) findViewById(R.id.sp_damagetype);
        sp_thinning_type = (Spinner) findViewById(R.id.sp_thinning_type);
        sp_sort=(Spinner)findViewById(R.id.sp_sort);
        wv_chart=(WebView)findViewById(R.id.wv_content_data);

        et_operating_temperature = (EditText) findViewById(R.id.et_operating_temperature);
        et_searchbox=(EditText)findViewById(R.id.et_searchbar);

        btn_reset = (Button) findViewById(R.id.btn_reset);
        tv_damage_count = (TextView) findViewById(R.id.tv_damage_count);
        lv_damage=(ListView)findViewById(R.id.lv_damagelist);

        iv_sort_menu=(ImageView)findViewById(R.id.iv_sortmenu);
        iv_close_sortdialog=(ImageView)findViewById(R.id.iv_close);

        rb_sort=(RadioButton)findViewById(R.id.rb_sort);
        rb_customsort=(RadioButton)findViewById(R.id.rb_customsort);

        btn_sortreset=(Button)findViewById(R.id.btn_resetsort);

        iv_close_bottomlayout=(ImageView)findViewById(R.id.iv_bottomlayout_close);
        iv_arrow_icon=(ImageView)findViewById(R.id.iv_slider_arrow_icon);

        tv_filter_textcount=(TextView)findViewById(R.id.tv_filter_count);
        tv_tap_message=(TextView)findViewById(R.id.tv_message);

        iv_chart_close=(ImageView)findViewById(R.id.iv_chart_close);
        iv_pdf=(ImageView)findViewById(R.id.iv_pdf);
        iv_main_help=(ImageView)findViewById(R.id.iv_main_help);
        iv_bottom_help=(ImageView)findViewById(R.id.iv_help);

        rl_bottomviewlistlayout=(RelativeLayout)findViewById(R.id.rl_innerlayout);
        rl_sortdialog_layout=(RelativeLayout)findViewById(R.id.rl_sortdialog_layout);
        rl_bottomlayout=(RelativeLayout)findViewById(R.id.rl_bottomlayout);
        rl_headerlayout=(RelativeLayout)findViewById(R.id.rl_bottomtextlayout);
        ll_bottom_icons=(LinearLayout)findViewById(R.id.ll_icons);
        rl_webview_main_layout=(RelativeLayout)findViewById(R.id.rl_webview_main_layout);

        fl_draglistlayout=(FrameLayout)findViewById(R.id.framelayout_draglist);
        lv_draglist=(DragListView)findViewById(R.id.drag_list_view);

        // Listeners
        btn_reset.setOnClickListener(this);
        // All clicks go to onClick, which tells the views apart by reference.
        tv_damage_count.setOnClickListener(this);
        iv_sort_menu.setOnClickListener(this);
        iv_close_sortdialog.setOnClickListener(this);
        iv_close_bottomlayout.setOnClickListener(this);
        rl_headerlayout.setOnClickListener(this);
        rb_customsort.setOnClickListener(this);
        rb_sort.setOnClickListener(this);
        btn_sortreset.setOnClickListener(this);
        sp_sort.setOnItemSelectedListener(this);
        iv_chart_close.setOnClickListener(this);
        iv_pdf.setOnClickListener(this);
        iv_main_help.setOnClickListener(this);
        iv_bottom_help.setOnClickListener(this);
        iv_typeofunit_help.setOnClickListener(this);
        iv_corrosion_help.setOnClickListener(this);
        iv_materialofconstruction_help.setOnClickListener(this);
        iv_operating_temperature_help.setOnClickListener(this);
        iv_damage_help.setOnClickListener(this);
        iv_damagetype_help.setOnClickListener(this);
        iv_thinning_type_help.setOnClickListener(this);
        iv_reset_help.setOnClickListener(this);

        // Touch listeners only highlight the matching dot; onTouch returns false so the spinner or
        // field still handles the touch.
        sp_typeofunit.setOnTouchListener(this);
        sp_corrosion.setOnTouchListener(this);
        sp_materialofconstruction.setOnTouchListener(this);
        et_operating_temperature.setOnTouchListener(this);
        sp_damage.setOnTouchListener(this);
        sp_damagetype.setOnTouchListener(this);
        sp_thinning_type.setOnTouchListener(this);

        // Selections from these spinners run the per-filter queries in onItemSelected, which
        // ignores events whose view is null.
        sp_typeofunit.setOnItemSelectedListener(this);
        sp_corrosion.setOnItemSelectedListener(this);
        sp_materialofconstruction.setOnItemSelectedListener(this);
        sp_damage.setOnItemSelectedListener(this);
        sp_damagetype.setOnItemSelectedListener(this);
        sp_thinning_type.setOnItemSelectedListener(this);
    }

    /**
     * The plain ListView and the drag list share one place on screen, so showing one hides the
     * other; the drag list is shown for custom sort.
     */
    private void displayDragListVisibility(boolean isDragListVisibile){
        if(isDragListVisibile) {
            fl_draglistlayout.setVisibility(View.VISIBLE);
            lv_draglist.setVisibility(View.VISIBLE);
            lv_damage.setVisibility(View.GONE);
        }
        else{
            fl_draglistlayout.setVisibility(View.GONE);
            lv_draglist.setVisibility(View.GONE);
            lv_damage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Display help dialog in a popup window.
     *
     * @param p_root_view - help icon the popup is anchored to
     * @param p_anchor_view - field the help belongs to, used for the popup width
     * @param p_htmlContent - url of the help page
     * @param p_isfull_width - show the popup full screen
     * @param p_context
     */

    public void showHelpDialog(View p_root_view, View p_anchor_view, String p_htmlContent, Boolean p_isfull_width, Context p_context) {
        // Any exception while building or showing the popup is printed and no popup appears.
        try {
            // Initialize a popup window
            final PopupWindow popup = new PopupWindow(p_context);
            LayoutInflater layoutInflater = LayoutInflater.from(p_context);
            // Inflate help dialog xml layout, which contains the web view
            View popupView = layoutInflater.inflate(R.layout.home_help_layout, null);
            // Set to content view
            popup.setContentView(popupView);
            // The popup is focusable so it receives touches itself; the close icon wired below
            // dismisses it.
            popup.setOutsideTouchable(false);
            popup.setFocusable(true);
            popup.setTouchable(true);
            // A background drawable is set so the inflated layout draws on a transparent window.
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (p_isfull_width) {
                // Set height and width
                popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                // Show in center of the screen
                popup.showAtLocation(p_root_view, Gravity.CENTER, 0, 0);
            } else {
                int[] location_spinner = new int[2];
                p_anchor_view.getLocationOnScreen(location_spinner);
                //Create array for rootview location
                int[] location_rootview = new int[2];
                p_root_view.getLocationOnScreen(location_rootview);
                //Set height with wrap content
                popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                //calculate Width of the popup depending upon the width of Spinner and screen size.
                int WIDTH_MAX = p_anchor_view.getWidth() + 50;
                int orientation = getResources().getConfiguration().orientation;
                // 1 = smartphone
                if (CURRENT_SELECTED_DEVICE == 1) {

                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        WIDTH_MAX = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        WIDTH_MAX = p_anchor_view.getWidth() + p_anchor_view.getWidth();
                    }
                } else {

                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        WIDTH_MAX = Util.getScreenWidth(this) - Util.getScreenWidth(this) / 4;
                    } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        WIDTH_MAX = p_anchor_view.getWidth();
                    }
                }
                popup.setWidth(WIDTH_MAX);
                //Shows popup below the help icon, right aligned to it
                popup.showAtLocation(p_root_view, Gravity.NO_GRAVITY, location_rootview[0] - WIDTH_MAX + p_root_view.getWidth(), location_rootview[1] + p_root_view.getHeight());

            }
            //Get reference of webview from inflated layout
            WebView webView = (WebView) popupView.findViewById(R.id.webview_help);
            webView.setVisibility(View.VISIBLE);
            WebSettings webSettings = webView.getSettings();
            //Sets fontsize according to different device (2 = 7" tablet, 3 = 10" tablet)
            if (CURRENT_SELECTED_DEVICE == 2 || CURRENT_SELECTED_DEVICE == 3) {
                webSettings.setTextSize(WebSettings.TextSize.NORMAL);
            } else {
                webSettings.setTextSize(WebSettings.TextSize.SMALLER);
            }
            //Load url in webview
            webView.loadUrl(p_htmlContent);
            //Get reference for close icon in webview layout to close popup
            ImageView imageView = (ImageView) popupView.findViewById(R.id.img_help_close);
            // The popup reference is final so this listener can dismiss that same window.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popup.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private int TOOLBAR_HEIGHT;

    /**
     * Hides keyboard
     */
    private void hideKeyboard() {
        // Changes the window's soft input mode so the keyboard stays hidden; it does not dismiss
        // the keyboard through the input method service.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Hide key by touch on screen
     * @param event
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch anywhere, including on the edit fields, first asks Util to hide the soft
        // keyboard, then dispatches normally.
        Util.hideSoftKeyBoard(this);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Detects the device class from the screen diagonal (1 = smartphone, 2 = 7" tablet, 3 = 10" tablet)
     * and sizes the sort dialog for it
     */
    private void resizeViewForTablet() {

        // The diagonal in inches comes from pixel counts divided by the physical dpi on each axis.
        int orientation = getResources().getConfiguration().orientation;
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;
        float scaleFactor = metrics.density;

        float widthDpi = metrics.xdpi;
        float heightDpi = metrics.ydpi;
        float widthInches = widthPixels / widthDpi;
        float heightInches = heightPixels / heightDpi;
        // Example: 1200 x 1920 px at 240 dpi gives 5 x 8 in, a diagonal of about 9.43, rounded to
        // 9, so class 2. A 9.6 in screen rounds to 10 and becomes class 3, and 6.5 in rounds to 7
        // and becomes class 2.
        double diagonalInches = Math.sqrt((widthInches * widthInches) + (heightInches * heightInches));

        double roundedValInch = Math.round(diagonalInches);
        // Either the exact or the rounded diagonal reaching the limit is enough; the 10-inch test
        // comes first so large screens are not classed as 7-inch.
        if (diagonalInches >= 10.0 || roundedValInch >= 10.0) {

            CURRENT_SELECTED_DEVICE = 3;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Ten-inch tablets give the sort dialog half the screen width in both
                // orientations. Example: 1600 px gives 800 px.
                SORT_DIALOG_WIDTH_SPACE = Util.getScreenWidth(this) - Util.getScreenWidth(this) / 2;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                SORT_DIALOG_WIDTH_SPACE = Util.getScreenWidth(this) / 2;

            }
            setSortDialogWidth();
        } else if (diagonalInches >= 7.0 || roundedValInch >= 7.0) {
            CURRENT_SELECTED_DEVICE = 2;
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Seven-inch tablets in portrait give it two thirds of the screen width. Example:
                // 1200 px gives 1200 - 400 = 800 px.
                SORT_DIALOG_WIDTH_SPACE = Util.getScreenWidth(this) - Util.getScreenWidth(this) / 3;
            } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                SORT_DIALOG_WIDTH_SPACE = Util.getScreenWidth(this) / 2;

            }
            setSortDialogWidth();
        } else {
            // Phones resize the dialog only in landscape, to two thirds of the screen width; in
            // portrait its layout params are left untouched.
            CURRENT_SELECTED_DEVICE = 1;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                SORT_DIALOG_WIDTH_SPACE = Util.getScreenWidth(this) - Util.getScreenWidth(this) / 3;
                setSortDialogWidth();
            }
        }
    }

    private void setSlidingMaxHeight() {
        // Sets the open position of the panel: 100 px down in portrait, flush at 0 in landscape.
        // It must run before changeSlidingState or slideOnClick use SLIDING_MAX_VAL.
        int orientation = this.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            SLIDING_MAX_VAL = 100;
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            SLIDING_MAX_VAL = 0;
        }
    }

    /**
     * Set font for different text view, button etc
     */

    private void setFont() {
        // The temperature field's size comes from a dimension in pixels, so the COMPLEX_UNIT_PX
        // unit is needed to avoid scaling it twice.
        et_operating_temperature.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.cal_spinner_tvsize));
        // The numeric codes select a typeface inside FontUtils; each text view in a group shares
        // the same code.
        fontUtil.setFont(tv_screener_title, 102);
        fontUtil.setFont(tv_typeofunit_no, 104);
        fontUtil.setFont(tv_corrosion_no, 104);
        fontUtil.setFont(tv_materialofconstruction_no, 104);
        fontUtil.setFont(tv_operating_temperature_no, 104);
        fontUtil.setFont(tv_damage_no, 104);
        fontUtil.setFont(tv_damagetype_no, 104);
        fontUtil.setFont(tv_thinning_type_no, 104);

        fontUtil.setFont(tv_typeofunit, 101);
        fontUtil.setFont(tv_corrosion, 101);
        fontUtil.setFont(tv_materialofconstruction, 101);
        fontUtil.setFont(tv_operating_temperature, 101);
        fontUtil.setFont(tv_damage, 101);
        fontUtil.setFont(tv_damagetype, 101);
        fontUtil.setFont(tv_thinning_type, 101);
        fontUtil.setFont(btn_reset, 101);
        fontUtil.setFont(et_operating_temperature,103);
        fontUtil.setFont(tv_damage_library,103);
        fontUtil.setFont(et_searchbox,103);
        fontUtil.setFont(tv_results,102);
        fontUtil.setFont(tv_filter_textcount,105);
        fontUtil.setFont(tv_damage_count,104);
        fontUtil.setFont(tv_sort_damage_libraries,105);
        fontUtil.setFont(rb_customsort,103);
        fontUtil.setFont(rb_sort,103);
    }

    /**
     * Set height of child views of scroll view like Relative layout, Linear layout
     */

    private void setScrollviewHeight() {
        // The scroll view is as tall as the closed panel's top edge, so the filters end where the
        // closed panel begins. It depends on the heights measured in onCreate's layout callback.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) getAnchorYBottom());
        sv_scrollview.setLayoutParams(layoutParams);
    }

    /**
     * Portrait only: both result lists sit below the icon row, with a bottom margin equal to the
     * navigation bar height.
     */
    private void setDamageListHeight(){
        int orientation=getResources().getConfiguration().orientation;
        if(orientation==Configuration.ORIENTATION_PORTRAIT) {
            int navigationheight=Util.getNavBarHeight(this);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RelativeLayout rl_iconlayout=(RelativeLayout)findViewById(R.id.rl_iconlayout);
            params1.addRule(RelativeLayout.BELOW,rl_iconlayout.getId());
            if(navigationheight==0){

                // With no navigation bar the margin is 0, so 120 px of bottom padding keeps the
                // last rows clear of the screen edge.
                lv_damage.setPadding(0,0,0,120);
            }
            params1.setMargins(10,0,10,navigationheight);
            lv_damage.setLayoutParams(params1);
            // One LayoutParams object is given to both the ListView and the drag list frame, so
            // they occupy the same area.
            fl_draglistlayout.setLayoutParams(params1);
        }
    }

    private void setSortDialogWidth(){
        // Width comes from SORT_DIALOG_WIDTH_SPACE; the dialog is right-aligned in its parent with
        // 10 px margins and 5 px padding.
        ViewGroup.LayoutParams layoutParams = new RelativeLayout.LayoutParams(SORT_DIALOG_WIDTH_SPACE, RelativeLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams params1=(RelativeLayout.LayoutParams)layoutParams;
        params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params1.setMargins(10,10,10,10);
        rl_sortdialog_layout.setPadding(5,5,5,5);
        rl_sortdialog_layout.setLayoutParams(params1);
    }

    /**
     * validate Operating temperature
     */

    private void validateOperatingTemperature() {
        // The temperature id list is cleared first, so an empty, partial or rejected entry leaves
        // it empty and getCombinedData treats the temperature filter as off.
        arrOperatingTemperature_DamageList.clear();
        if (!(et_operating_temperature.getText().toString().equalsIgnoreCase(""))) {
            String temp_value = et_operating_temperature.getText().toString();
            // Negative input is split off so the magnitude can be range-checked. Example: "-40"
            // gives 40, which is at most 100, so the query runs for -40. "-150" gives 150, which
            // triggers the alert.
            if (temp_value.startsWith("-")) {
                String negative_value = temp_value.substring(1, temp_value.length()).toString();
                // A lone "-" has nothing after the sign, so nothing is parsed and the results are
                // not recombined until more is typed.
                if (!(negative_value.equalsIgnoreCase(""))) {
                    operating_temperature = Integer.parseInt(temp_value.substring(1, temp_value.length()));
                    if (operating_temperature > 100) {
                        Util.displayAlertDialog(this, getString(R.string.mtech), getString(R.string.error_enter_valid_temperature));
                        // Clearing the field re-enters the text watcher with empty text, which
                        // reaches the getCombinedData branch and removes the temperature filter.
                        et_operating_temperature.setText("");
                    } else {
                        getDamageIDForSelectedOperatingTemperature(-operating_temperature);
                    }
                }
            } else {
                operating_temperature = Integer.parseInt(et_operating_temperature.getText().toString());
                // Accepted range is -100 to 2125. Example: "2200" shows the alert and clears the
                // field, while "300" runs the query.
                if ((operating_temperature >= -100) && (operating_temperature <= 2125)) {
                    getDamageIDForSelectedOperatingTemperature(operating_temperature);
                } else {
                    Util.displayAlertDialog(this, getString(R.string.mtech), getString(R.string.error_enter_valid_temperature));
                    et_operating_temperature.setText("");
                }
            }
        } else {
            // An empty field means no temperature filter; the other active filters are simply
            // recombined.
            getCombinedData();
        }
    }

    /**
     * load data of all spinners
     */

    private void loadData(){
        // All id lists are created before any loader runs, because each loader clears or fills its
        // list and getCombinedData reads them all.
        arrTypeOfUnit_DamageList = new ArrayList<Integer>();
        arrCorrosion_DamageList = new ArrayList<Integer>();
        arrMaterialOfConstructionDamageList = new ArrayList<Integer>();
        arrOperatingTemperature_DamageList = new ArrayList<Integer>();
        arrDamage_DamageList = new ArrayList<Integer>();
        arrDamageType_DamageList = new ArrayList<Integer>();
        arrThinningType_DamageList = new ArrayList<Integer>();

        arrAllDamageResult_DamageList = new ArrayList<Integer>();

        // The type-of-unit spinner is filled first because getCorrosionData reads its selected
        // item to choose which corrosion loops to list.
        generateTypeOfUnitData();
        getCorrosionData();
        getMaterialOfConstructionData();
        getDamageData();
        getThinningTypeDataFromDatabase();
        getDamageTypeData();
        // Runs last so the first combination sees every spinner populated.
        loadAllDamageLibraryResultData();

    }

    /**
     * Load all data from DB
     */
    private void loadAllDamageLibraryResultData(){
        try {
            array_damageresult = new ArrayList<DamageLibraryResult>();
            array_damageresult.clear();
            arrAllDamageResult_DamageList.clear();
            // The full id list becomes the seed that every filter narrows; the full rows serve
            // only as a non-empty check.
            arrAllDamageResult_DamageList.addAll(dbHelper.getAllDamageLibraryIDS());
            array_damageresult.addAll(dbHelper.getAllDamageLibraryData());
            getCombinedData();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void getSearchDamageResult(String searchTxt){
        // Search looks only within the ids the filters currently allow and sets the count from the
        // matches. It then re-renders them in the stored sort mode.
        if(!searchTxt.equalsIgnoreCase("")) {
            try {
                // Passing false re-applies the drag rule; with search text present, dragging ends
                // up disabled.
                setDragEnableProperty(false);
                String damageIds=getDamageIdsFromFilteredArrayList();
                ArrayList<DamageLibraryResult> array_searchdamageresult= new ArrayList<DamageLibraryResult>();
                array_searchdamageresult.clear();
                array_searchdamageresult.addAll(dbHelper.getSearchResult(searchTxt,damageIds));
                setDamageCount(array_searchdamageresult.size());
                int sortCat=sharedPreferences.getSortSetting(Util.SORT_CATEGORY);
                // Category 1 re-sorts the matches by the stored method, with an unset method (-1)
                // treated as by number. Category 2 shows them in the custom order. Any other value
                // leaves both lists as they were.
                switch (sortCat){
                    case 1:
                        int sortMethod=sharedPreferences.getSortSetting(Util.SORT_METHOD);
                        if(sortMethod==-1){
                            sortMethod=0;
                        }
                        String selectedsort="";
                        switch (sortMethod){
                            case 0:
                                selectedsort=getString(R.string.list_by_number);
                                break;
                            case 1:
                                selectedsort=getString(R.string.list_by_alphabetical);
                                break;
                        }
                        getSortedDamageData(selectedsort,getDamageIdsForSearchArrayList(array_searchdamageresult));
                        break;
                    case 2:
                        updatedCustomDamageList(dbHelper.getCustomSortedBySortNumberDamageData(getDamageIdsForSearchArrayList(array_searchdamageresult)));
                        break;
                }

            }  catch (NullPointerException e) {
                e.printStackTrace();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        else{
            // An empty box redisplays the filtered ids, which also resets the count and reloads
            // the current sort mode.
            setDragEnableProperty(false);
            displayDamageData(getDamageIdsFromFilteredArrayList());
        }
    }

    private String getDamageIdsForSearchArrayList(ArrayList<DamageLibraryResult> damageResults){
        // Joins the ids of the given rows with commas and no spaces. Example: rows with ids 3, 7
        // and 12 give "3,7,12"; an empty list gives "".
        String selectedDamageIds="";
        for(int i=0;i<damageResults.size();i++){
            DamageLibraryResult damageData=damageResults.get(i);
            int curdamageId=damageData.getDamageLibraryID();
            if (selectedDamageIds.equalsIgnoreCase(""))
                selectedDamageIds = "" + curdamageId;
            else
                selectedDamageIds = selectedDamageIds + "," + curdamageId;
        }
        return selectedDamageIds;
    }

    /**
     * Get  Damage type data
     */

    private void getDamageTypeData() {
        try {
            arr_damage_type = new ArrayList<String>();
            arr_damage_type.clear();
            // "Select" at index 0 is the no-filter row; getCombinedData skips this filter while
            // that text is selected.
            arr_damage_type.add("Select");
            arr_damage_type.addAll(dbHelper.getAllDamageTypeData());
            updateDamageTypeSpinner();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Initailzed damage type spinner
     */

    private void updateDamageTypeSpinner() {
        try {
            // The adapter receives the list, a hint string and the spinner it serves; a fresh
            // adapter replaces the previous one on each call.
            adapter_damagetype = new CustomStringAdapter(this, android.R.layout.simple_spinner_item,
                    arr_damage_type, getString(R.string.hint_damage_type),sp_damagetype);
            // Set the ArrayAdapter (ad) data on the
            // Spinner which binds data to spinner
            sp_damagetype.setAdapter(adapter_damagetype);
            adapter_damagetype.notifyDataSetChanged();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    /**
     * Get thinning type data from database
     */

    private void getThinningTypeDataFromDatabase() {
        arr_thinning_type = new ArrayList<String>();
        arr_thinning_type.clear();
        // "Select" at index 0 means no thinning filter, matched by text in getCombinedData.
        arr_thinning_type.add("Select");
        arr_thinning_type.addAll(dbHelper.getAllThinningTypeData());
        updateThinningTypeSpinner();

    }

    /**
     * Initialized thinning type spinner
     */

    private void updateThinningTypeSpinner() {
        adapter_thinningtype = new CustomStringAdapter(this, android.R.layout.simple_spinner_item,
                arr_thinning_type, getString(R.string.hint_thinning_type),sp_thinning_type);
        // Set the ArrayAdapter (ad) data on the
        // Spinner which binds data to spinner
        sp_thinning_type.setAdapter(adapter_thinningtype);
        adapter_thinningtype.notifyDataSetChanged();
    }

    /**
     * Get damage data from database and initialize it to damage spinner
     */

    private void getDamageData() {
        arr_damage = new ArrayList<String>();
        arr_damage.clear();
        // "Select" at index 0 means no damage filter, matched by text in getCombinedData.
        arr_damage.add("Select");
        arr_damage.addAll(dbHelper.getAllDamageData());
        updateDamageSpinner();

    }

    /**
     * Initialized damage spinner with damage data
     */

    private void updateDamageSpinner() {

        adapter_damage = new CustomStringAdapter(this, android.R.layout.simple_spinner_item,
                arr_damage, getString(R.string.hint_damage),sp_damage);
        // Set the ArrayAdapter (ad) data on the
        // Spinner which binds data to spinner
        sp_damage.setAdapter(adapter_damage);
        adapter_damage.notifyDataSetChanged();
    }

    /**
     * Get Material of construction data from database
     */
    private void getMaterialOfConstructionData(){
        try {
            arr_material_of_construction = new ArrayList<MaterialOfConstruction>();
            arr_material_of_construction.clear();
            // The placeholder has id 0, which getCombinedData uses to skip the material filter.
            MaterialOfConstruction material = new MaterialOfConstruction(0, "Select", "");
            arr_material_of_construction.add(material);
            arr_material_of_construction.addAll(dbHelper.getAllMaterialOfConstructionData());
            updateMaterialOfConstructionSpinner();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Initailized material of construction
     */

    private void updateMaterialOfConstructionSpinner() {
        adapter_materialofconstruction = new MaterialOfConstructionAdapter(this, android.R.layout.simple_spinner_item, arr_material_of_construction,
                getString(R.string.hint_material_of_construction),sp_materialofconstruction);
// Set the ArrayAdapter (ad) data on the
// Spinner which binds data to spinner
        sp_materialofconstruction.setAdapter(adapter_materialofconstruction);
        adapter_materialofconstruction.notifyDataSetChanged();
    }

    /**
     * Load corrosion loop data in corrosion spinner
     */

    private void getCorrosionData() {
        try {
            arr_corrosion = new ArrayList<Corrosion>();
            arr_corrosion.clear();
            // The corrosion filter ids are cleared along with the list, because rebuilding the
            // spinner drops the previous loop selection.
            arrCorrosion_DamageList.clear();
            Corrosion corrosiondata = new Corrosion(0, "Select", "", 0, "");
            arr_corrosion.add(corrosiondata);
            // Needs the type-of-unit adapter already set. At start-up its selection is the
            // "Select" row (id 0), so every corrosion loop is listed.
            TypeOfUnit type = (TypeOfUnit) sp_typeofunit.getSelectedItem();
            if (type.getTypeid() != 0) {
                // Uses selected_typeofunit_id, which onItemSelected stores just before calling
                // this method, so it matches the id of the spinner's selection.
                arr_corrosion.addAll(dbHelper.getAllCorrosionForSelectedTOU(selected_typeofunit_id));
            } else {
                arr_corrosion.addAll(dbHelper.getAllCorrosionData());
            }
            // The adapter is built after the list is final, and the flag says whether a specific
            // type of unit is chosen.
            updateCorrosionSpinner(type.getTypeid());
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Initialize corrosion spinner
     *
     * @param typeid
     */

    private void updateCorrosionSpinner(int typeid) {
        // A non-zero type id passes true to CorrosionAdapter, and the "Select" row passes false.
        if (typeid != 0) {
            adapter_corrosion = new CorrosionAdapter(this, android.R.layout.simple_spinner_item, arr_corrosion,
                    true,getString(R.string.hint_corrosion),sp_corrosion);
        } else {
            adapter_corrosion = new CorrosionAdapter(this, android.R.layout.simple_spinner_item, arr_corrosion,
                    false,getString(R.string.hint_corrosion),sp_corrosion);
        }
        sp_corrosion.setAdapter(adapter_corrosion);
        adapter_corrosion.notifyDataSetChanged();
    }


    /**
     * Get Type of unit data from database
     */

    private void generateTypeOfUnitData() {
        try {
            arr_typeofunit = new ArrayList<TypeOfUnit>();
            arr_typeofunit.clear();
            // The placeholder has id 0, which means no type of unit in getCombinedData,
            // getCorrosionData and openPDFFile.
            TypeOfUnit type = new TypeOfUnit(0, "Select");
            arr_typeofunit.add(type);
            arr_typeofunit.addAll(dbHelper.getAllTypeOfUnitData());
            updateTOUSpinner();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialized type of unit spinner
     */

    private void updateTOUSpinner() {
        adapter_typeofunit = new TypeOfUnitAdapter(this, android.R.layout.simple_spinner_item, arr_typeofunit,
                getString(R.string.hint_type_of_unit),sp_typeofunit);
// Set the ArrayAdapter (ad) data on the
// Spinner which binds data to spinner
        sp_typeofunit.setAdapter(adapter_typeofunit);
        adapter_typeofunit.notifyDataSetChanged();

    }

    /**
     * Initialized Database connection
     */

    private void initialiseDatabaseHelper() {
        // Opens the one database connection that every query in this screen goes through; it must
        // happen before loadData.
        dbHelper = new DBConfiguration(this);
        dbHelper.openDatabase();
    }

    /**
     * Set dots to show its active or inactive status
     *
     * @param selected_type
     * @param isSelected
     */

    private void setCircleImage(int selected_type, boolean isSelected) {
        // 3 = 10" tablet
        if (CURRENT_SELECTED_DEVICE == 3) {
            //TOU
            rl_typeofunit_circle.setBackgroundResource(R.drawable.img_circle_white_tab10);
            //Corossion loop
            rl_corrosionloop_circle.setBackgroundResource(R.drawable.img_circle_white_tab10);
            //Material of construction
            rl_materialofconstruction_circle.setBackgroundResource(R.drawable.img_circle_white_tab10);
            //Operating temperature(F)
            rl_operating_temperature_circle.setBackgroundResource(R.drawable.img_circle_white_tab10);
            //Damage
            rl_damage_circle.setBackgroundResource(R.drawable.img_circle_white_tab10);
            // Damage type
            rl_damagetype_circle.setBackgroundResource(R.drawable.img_circle_white_tab10);
            // Thinning type
            rl_thinning_type_circle.setBackgroundResource(R.drawable.img_circle_white_tab10);
        } else {
            //TOU
            rl_typeofunit_circle.setBackgroundResource(R.drawable.img_circle_white);
            //Corossion loop
            rl_corrosionloop_circle.setBackgroundResource(R.drawable.img_circle_white);
            //Material of construction
            rl_materialofconstruction_circle.setBackgroundResource(R.drawable.img_circle_white);
            //Operating temperature(F)
            rl_operating_temperature_circle.setBackgroundResource(R.drawable.img_circle_white);
            //Damage
            rl_damage_circle.setBackgroundResource(R.drawable.img_circle_white);
            // Damage type
            rl_damagetype_circle.setBackgroundResource(R.drawable.img_circle_white);
            // Thinning type
            rl_thinning_type_circle.setBackgroundResource(R.drawable.img_circle_white);
        }
        // All seven dots were reset to white above, so at most one is blue afterwards; with
        // isSelected false the call only clears them. Device class 3 uses the _tab10 drawables.
        if (isSelected) {
            switch (selected_type) {
                case CONSTANT_TOU:
                    if (CURRENT_SELECTED_DEVICE == 3) {
                        rl_typeofunit_circle.setBackgroundResource(R.drawable.img_circle_blue_tab10);
                    } else {
                        rl_typeofunit_circle.setBackgroundResource(R.drawable.img_circle_blue);
                    }
                    break;
                case CONSTANT_CORRODIONLOOP:
                    if (CURRENT_SELECTED_DEVICE == 3) {
                        rl_corrosionloop_circle.setBackgroundResource(R.drawable.img_circle_blue_tab10);
                    } else {
                        rl_corrosionloop_circle.setBackgroundResource(R.drawable.img_circle_blue);
                    }
                    break;
                case CONSTANT_MATERIAL_OF_CONSTRUCTION:
                    if (CURRENT_SELECTED_DEVICE == 3) {
                        rl_materialofconstruction_circle.setBackgroundResource(R.drawable.img_circle_blue_tab10);
                    } else {
                        rl_materialofconstruction_circle.setBackgroundResource(R.drawable.img_circle_blue);
                    }
                    break;
                case CONSTANT_OPERATING_TEMPERATURE:
                    if (CURRENT_SELECTED_DEVICE == 3) {
                        rl_operating_temperature_circle.setBackgroundResource(R.drawable.img_circle_blue_tab10);
                    } else {
                        rl_operating_temperature_circle.setBackgroundResource(R.drawable.img_circle_blue);
                    }
                    break;
                case CONSTANT_DAMAGE:
                    if (CURRENT_SELECTED_DEVICE == 3) {
                        rl_damage_circle.setBackgroundResource(R.drawable.img_circle_blue_tab10);
                    } else {
                        rl_damage_circle.setBackgroundResource(R.drawable.img_circle_blue);
                    }
                    break;
                case CONSTANT_DAMAGETYPE:
                    if (CURRENT_SELECTED_DEVICE == 3) {
                        rl_damagetype_circle.setBackgroundResource(R.drawable.img_circle_blue_tab10);
                    } else {
                        rl_damagetype_circle.setBackgroundResource(R.drawable.img_circle_blue);
                    }
                    break;
                case CONSTANT_THINNINGTYPE:
                    if (CURRENT_SELECTED_DEVICE == 3) {
                        rl_thinning_type_circle.setBackgroundResource(R.drawable.img_circle_blue_tab10);
                    } else {
                        rl_thinning_type_circle.setBackgroundResource(R.drawable.img_circle_blue);
                    }
                    break;
            }
        }
    }

    /**
     * Implementation of on touch listener
     *
     * @param view
     * @param event
     * @return
     */

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof EditText)) {
        }
        // Touching a spinner or the temperature field marks its dot as the active one.
        switch (view.getId()) {
            case R.id.sp_typeofunit:
                setCircleImage(CONSTANT_TOU, true);
                break;
            case R.id.sp_corrosion:
                setCircleImage(CONSTANT_CORRODIONLOOP, true);
                break;
            case R.id.sp_materialofconstruction:
                setCircleImage(CONSTANT_MATERIAL_OF_CONSTRUCTION, true);
                break;
            case R.id.et_operating_temperature:
                setCircleImage(CONSTANT_OPERATING_TEMPERATURE, true);
                break;
            case R.id.sp_damage:
                setCircleImage(CONSTANT_DAMAGE, true);
                break;
            case R.id.sp_damagetype:
                setCircleImage(CONSTANT_DAMAGETYPE, true);
                break;
            case R.id.sp_thinning_type:
                setCircleImage(CONSTANT_THINNINGTYPE, true);
                break;
        }
        // Returning false leaves the touch unconsumed, so the spinner still opens its list and the
        // field still gets focus.
        return false;
    }

    /** Implementation of on item selected listener
     * @param adapterView
     * @param view
     * @param i
     * @param l */

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Events with a null view are ignored; every other selection re-runs the matching filter
        // query, which recombines the results.
        if (view != null) {
            if (adapterView != null) {
                switch (adapterView.getId()) {
                    case R.id.sp_typeofunit:
                        TypeOfUnit selectedType=adapter_typeofunit.getItem(i);
                        selected_typeofunit_id = selectedType.getTypeid();
                        // When the type of unit differs from the saved position, the saved
                        // corrosion position no longer fits the new list and is dropped. It is
                        // only reapplied when the same type is selected again, as after
                        // recreation.
                        if(sp_typeofunit.getSelectedItemPosition()!=SAVED_TYPEOFUNIT_POSITION){
                            SAVED_CORROSION_POSITION=-1;
                        }
                        // The corrosion list is rebuilt for the new type before the type filter
                        // runs, so the corrosion selection returns to "Select".
                        getCorrosionData();
                        getDamageIDForSelectedTOU(selected_typeofunit_id);
                        if(SAVED_CORROSION_POSITION!=-1){
                            sp_corrosion.setSelection(SAVED_CORROSION_POSITION);
                        }
                        break;
                    case R.id.sp_corrosion:
                        Corrosion selectedCorrosion=adapter_corrosion.getItem(i);
                        getDamageIDForSelectedCorrosion(selectedCorrosion.getCorrosionID());
                        break;
                    case R.id.sp_materialofconstruction:
                        MaterialOfConstruction selectedMaterialOfConstruction=adapter_materialofconstruction.getItem(i);
                        // Example: description "A" with category "B" gives "A (B)", which reaches
                        // the detail screen as "A(B)". A null or empty category gives just "A".
                        if (selectedMaterialOfConstruction.getAlloyCategory() != null && !selectedMaterialOfConstruction.getAlloyCategory().equalsIgnoreCase(""))
                            selected_moc = selectedMaterialOfConstruction.getAlloyDescription() + " (" + selectedMaterialOfConstruction.getAlloyCategory() + ")";
                        else
                            selected_moc = selectedMaterialOfConstruction.getAlloyDescription();

                        getDamageIDForSelectedMOC(selectedMaterialOfConstruction.getMaterialID());
                        break;
                    case R.id.sp_damage:
                        String selectedDamage=adapter_damage.getItem(i);
                        getDamageIDForSelectedDamage(selectedDamage);
                        break;
                    case R.id.sp_damagetype:
                        String selectedDamageType=adapter_damagetype.getItem(i);
                        // The thinning-type spinner is usable only for these two damage types;
                        // setHomeViewEnability applies the same test when the panel closes.
                        if(selectedDamageType.equalsIgnoreCase("All Thinning")||selectedDamageType.equalsIgnoreCase("General or Local Thinning")){
                            setThinningTypeSpinnerEnability(true);
                        }
                        else{
                            setThinningTypeSpinnerEnability(false);
                        }
                        getDamageIDForSelectedDamageType(selectedDamageType);
                        break;
                    case R.id.sp_thinning_type:
                        String selectedThinningType=adapter_thinningtype.getItem(i);
                        getDamageIDForSelectedThinningType(selectedThinningType);
                        break;
                    case R.id.sp_sort:
                        // The chosen label re-sorts the current filter ids and is then stored as
                        // method 0 or 1.
                        String selectedsort=sortadapter.getItem(i).toString();
                        getSortedDamageData(selectedsort,getDamageIdsFromFilteredArrayList());
                        saveSortMethodInPreference(selectedsort);
                        break;

                }
            }
        }
    }

    /**
     * Set thinning type spinner enability
     * @param isSpinnerEnable
     */
    private void setThinningTypeSpinnerEnability(boolean isSpinnerEnable){
         sp_thinning_type.setEnabled(isSpinnerEnable);
    }

    /**
     * Implementation of on click listener
     * @param v - View
     */

    @Override
    public void onClick(View v) {
        if (v == btn_reset) {
            // Each spinner goes back to its "Select" row and the temperature is cleared, then the
            // remaining lists are recombined.
            sp_typeofunit.setSelection(0);
            sp_corrosion.setSelection(0);
            sp_materialofconstruction.setSelection(0);
            et_operating_temperature.setText("");
            sp_damage.setSelection(0);
            sp_damagetype.setSelection(0);
            sp_thinning_type.setSelection(0);
            getCombinedData();
        }else if(v==iv_sort_menu){
            // Any search text is cleared before the sort dialog opens; the search watcher then
            // shows the full filtered list again.
            if(!et_searchbox.getText().toString().equalsIgnoreCase("")){
                et_searchbox.setText("");
            }
            displaySortDialog(true);
        }else if(v==iv_close_sortdialog){
            displaySortDialog(false);
        }else if(v==rb_customsort){
            displaySortSpinner(false);
            displayResetSortButton(true);
            displayDragListVisibility(true);
            getCustomSortedDamageData();
            saveSortData(Util.SORT_CATEGORY,2);
        }
        else if(v==rb_sort){
            // Plain sort shows the spinner, stores category 1 and then re-sorts with the stored
            // method.
            displaySortSpinner(true);
            displayResetSortButton(false);
            displayDragListVisibility(false);
            saveSortData(Util.SORT_CATEGORY,1);
            loadSortSpinnerData();
        }
        else if(v==tv_damage_count){
            // Tapping the count refreshes the result list in the stored mode, then opens or closes
            // the panel.
            loadSortData();
            slideOnClick();
        }
        else if(v==iv_chart_close){
            setWebviewVisibility(false);
        }else if(v==iv_pdf){
            openPDFFile(selected_typeofunit_id);
        }
        else if(v==iv_main_help){

            openWebview(MAIN_HELP_LINK);
        }else if(v==iv_bottom_help){

            openWebview(BOTTOM_SLIDER_HELP_LINK);
        }
        else if(v==iv_close_bottomlayout){
            slideOnClick();
        }
        else if(v==iv_typeofunit_help){
            // Each help icon anchors its popup and takes the popup width from the field it
            // explains.
            showHelpDialog(iv_typeofunit_help, sp_typeofunit, TOU_HELP_LINK, false, getApplicationContext());
        }
        else if(v==iv_corrosion_help){
            showHelpDialog(iv_corrosion_help, sp_corrosion, CORRODIONLOOP_HELP_LINK, false, getApplicationContext());
        }
        else if(v==iv_materialofconstruction_help){
            showHelpDialog(iv_materialofconstruction_help, sp_materialofconstruction, MATERIAL_OF_CONSTRUCTION_HELP_LINK, false, getApplicationContext());
        }
        else if(v==iv_operating_temperature_help){
            showHelpDialog(iv_operating_temperature_help, et_operating_temperature, OPERATING_TEMPERATURE_HELP_LINK, false, getApplicationContext());
        }
        else if(v==iv_damage_help){
            showHelpDialog(iv_damage_help, sp_damage, DAMAGE_HELP_LINK, false, getApplicationContext());
        }
        else if(v==iv_damagetype_help){
            showHelpDialog(iv_damagetype_help, sp_damagetype, DAMAGETYPE_HELP_LINK, false, getApplicationContext());
        }
        else if(v==iv_thinning_type_help){
            showHelpDialog(iv_thinning_type_help, sp_thinning_type, THINNINGTYPE_HELP_LINK, false, getApplicationContext());
        }
        else if(v==iv_reset_help){
            // The reset help reuses the thinning-type spinner for its width.
            showHelpDialog(iv_reset_help, sp_thinning_type, RESET_HELP_LINK, false, getApplicationContext());
        }
        else if(v==btn_sortreset){
            resetCustomDamageList();
        }
    }

    private void saveSortMethodInPreference(String selectedSort){
        // Maps the label to method 0 (by number) or 1 (alphabetical); any other text stores
        // nothing.
        if(selectedSort.equalsIgnoreCase(getResources().getString(R.string.list_by_number))){
            sharedPreferences.writeData(Util.SORT_METHOD,0);
        }
        else if(selectedSort.equalsIgnoreCase(getResources().getString(R.string.list_by_alphabetical))){
            sharedPreferences.writeData(Util.SORT_METHOD,1);
        }
    }

    private void getSortedDamageData(String selectedsort,String damageIds)
    {
        try{
            ArrayList<DamageLibraryResult> array_searchdamageresult= new ArrayList<DamageLibraryResult>();
            array_searchdamageresult.clear();
            // A label matching neither string leaves the empty list, so an empty result list is
            // shown. The ids argument limits which rows the database returns.
            if(selectedsort.equalsIgnoreCase(getResources().getString(R.string.list_by_number))){
                array_searchdamageresult = dbHelper.getSortedByNumberDamageData(damageIds);
            }
            else if(selectedsort.equalsIgnoreCase(getResources().getString(R.string.list_by_alphabetical))){
                array_searchdamageresult = dbHelper.getSortedByAlphabeticalDamageData(damageIds);
            }
            updatedDamageList(array_searchdamageresult);
        }  catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    private void resetCustomDamageList(){
        try {
            // The current drag list items are passed to resetDamageSortPosition, and the custom
            // order is then reloaded for the current filter ids.
            String damageIds=getDamageIdsFromFilteredArrayList();
            ArrayList<DamageLibraryResult> reset_damageresultarray= new ArrayList<DamageLibraryResult>();
            reset_damageresultarray.clear();
            reset_damageresultarray.addAll(listItemAdapter.getItemList());
            dbHelper.resetDamageSortPosition(reset_damageresultarray);
            reset_damageresultarray = dbHelper.getCustomSortedBySortNumberDamageData(damageIds);
            updatedCustomDamageList(reset_damageresultarray);

        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void setDragEnableProperty(boolean isSortDialogOpened){
        // dragging is only allowed on the complete, unsearched list of 71 damage libraries
        if(tv_damage_count.getText().toString().equalsIgnoreCase("71")&&et_searchbox.getText().toString().equalsIgnoreCase("")){
            // Even on the full list, an open sort dialog is needed for dragging; displaySortDialog
            // passes true when it opens and false when it closes.
            if(isSortDialogOpened){
                lv_draglist.setDragEnabled(false);
            }else
                lv_draglist.setDragEnabled(true);
        }else{
            lv_draglist.setDragEnabled(false);
        }
    }

    private void getCustomSortedDamageData(){
        try {
            // Loads the current filter ids in stored custom order and rebuilds the drag list from
            // them.
            String damageIds=getDamageIdsFromFilteredArrayList();
            ArrayList<DamageLibraryResult> customsorted_damageresultarray= new ArrayList<DamageLibraryResult>();
            customsorted_damageresultarray.clear();
            customsorted_damageresultarray = dbHelper.getCustomSortedBySortNumberDamageData(damageIds);
            updatedCustomDamageList(customsorted_damageresultarray);
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void updatedCustomDamageList(ArrayList<DamageLibraryResult> customsorted_damageresultarray){
        // A new layout manager and adapter are made on every call. The adapter takes the current
        // isDragListClickable value.
        lv_draglist.setLayoutManager(new LinearLayoutManager(this));
        lv_draglist.getRecyclerView().setVerticalScrollBarEnabled(true);
        listItemAdapter = new ItemAdapter(this, customsorted_damageresultarray, R.layout.damage_list_item_layout, R.id.rl_listrow, true,isDragListClickable);
        lv_draglist.setAdapter(listItemAdapter, true);
        lv_draglist.setCanDragHorizontally(false);
        // The list changed (filters, search, reset), so the drag rule is applied to it again.
        setDragEnableProperty(getSortDialogVisibility());
        lv_draglist.setDragListListener(new DragListView.DragListListenerAdapter() {
            @Override
            public void onItemDragStarted(int position) {
                super.onItemDragStarted(position);
            }

            @Override
            public void onItemDragEnded(int fromPosition, int toPosition) {
                super.onItemDragEnded(fromPosition, toPosition);
                // After a drop the highlight is cleared, and the whole list in its new order is
                // written back as sort positions.
                listItemAdapter.setSelectedPosition(-1);
                updateSortPositionInDatabase(listItemAdapter.getItemList());
            }
        });
        // Supplies the floating view shown while a row is dragged; see MyDragItem.
        lv_draglist.setCustomDragItem(new MyDragItem(this, R.layout.damage_list_item_layout));
        listItemAdapter.notifyDataSetChanged();
    }

    private void updateSortPositionInDatabase(ArrayList<DamageLibraryResult> itemList) {
        // Persists the order, then redraws the list from the adapter's current items.
        dbHelper.updateDamageSortPosition(itemList);
        listItemAdapter.notifyDataSetChanged();
    }

    /**
     * Not used
     * @param adapterView
     */

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }


    /**
     * Get damage id for selected type of unit
     *
     * @param TOU
     */

    private void getDamageIDForSelectedTOU(int TOU) {
        try {
            // Id 0 ("Select") still runs a query, but getCombinedData skips the type filter for id
            // 0.
            arrTypeOfUnit_DamageList.clear();
            arrTypeOfUnit_DamageList.addAll(dbHelper.getDamageIdsFromTOU(TOU));
            getCombinedData();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Get damage id for selected corrosion
     *
     * @param CorrosionId
     */

    private void getDamageIDForSelectedCorrosion(int CorrosionId) {
        try {
            arrCorrosion_DamageList.clear();
            // Ids come back as one comma-separated string. Example: "4,9,15" gives [4, 9, 15]; ""
            // leaves the list empty, which turns the corrosion filter off.
            String receivedIDs = dbHelper.getDamageIdsFromCorrosion(CorrosionId);
            if (!receivedIDs.equals("")) {
                String delimiter = ",";
                List<String> corDamageList = Arrays.asList(receivedIDs.split(delimiter));
                for (int i = 0; i < corDamageList.size(); i++) {
                    arrCorrosion_DamageList.add(Integer.parseInt(corDamageList.get(i)));
                }
            }

            getCombinedData();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get damage id for selected material of construction(MOC)
     *
     * @param materialId
     */

    private void getDamageIDForSelectedMOC(int materialId) {
        try {
            // The material ids replace the previous set before recombining; id 0 is skipped in
            // getCombinedData.
            arrMaterialOfConstructionDamageList.clear();
            arrMaterialOfConstructionDamageList.addAll(dbHelper.getDamageIdsForMaterialOfConstruction(materialId));
            getCombinedData();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get damage id for selected operating temperature
     *
     * @param operating_temperature
     */

    private void getDamageIDForSelectedOperatingTemperature(int operating_temperature) {
        try {
            // The temperature passed in already carries its sign.
            arrOperatingTemperature_DamageList.clear();
            arrOperatingTemperature_DamageList.addAll(dbHelper.getDamageIdsForOperatingTemperature(operating_temperature));
            getCombinedData();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get Damage id for selected damage
     *
     * @param selectedDamage
     */

    private void getDamageIDForSelectedDamage(String selectedDamage) {
        try {
            // The spinner text itself is the query key; "Select" is skipped later in
            // getCombinedData.
            arrDamage_DamageList.clear();
            arrDamage_DamageList.addAll(dbHelper.getDamageIdsForSelectedDamage(selectedDamage));
            getCombinedData();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get Damage id for setected damage type
     *
     * @param selectedDamageType
     */

    private void getDamageIDForSelectedDamageType(String selectedDamageType) {
        try {
            // The spinner text is the query key.
            arrDamageType_DamageList.clear();
            arrDamageType_DamageList.addAll(dbHelper.getDamageIdsForSelectedDamageType(selectedDamageType));
            getCombinedData();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Get Damage id for selected thinning type
     *
     * @param selectedThinningType
     */

    private void getDamageIDForSelectedThinningType(String selectedThinningType) {
        try {
            // The spinner text is the query key.
            arrThinningType_DamageList.clear();
            arrThinningType_DamageList.addAll(dbHelper.getDamageIdsForSelectedThinningType(selectedThinningType));
            getCombinedData();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Retains all damage id in filter (according to Spinner on top)
     */

    private void getCombinedData() {
        // Builds the filtered id list by applying each active filter in turn: all libraries, type
        // of unit, corrosion loop, temperature, material, damage, damage type, then thinning type.
        // A filter is skipped when its id list is empty or its spinner shows the "Select" row (id
        // 0 or the text "Select"). After the seed, each filter intersects the running list
        // through retainAll, so once it is empty it stays empty. Example: all = [1..71], type of
        // unit = [2,5,9], corrosion = [5,9,40] gives [5,9].
        newcombinedFilteredId = new ArrayList<Integer>();
        newcombinedFilteredId.clear();

        // The seed needs both the full rows and the full ids. If either failed to load, the seed
        // stays empty and every later retainAll keeps it empty, so no results show.
        if (array_damageresult != null && array_damageresult.size() > 0 && arrAllDamageResult_DamageList != null && arrAllDamageResult_DamageList.size() > 0) {
            if (newcombinedFilteredId.size() > 0) {
                newcombinedFilteredId.retainAll(arrAllDamageResult_DamageList);
            } else {
                newcombinedFilteredId.addAll(arrAllDamageResult_DamageList);
            }
        }

        if (arr_typeofunit != null && arrTypeOfUnit_DamageList != null && sp_typeofunit != null && !(sp_typeofunit.getSelectedItem().toString().equalsIgnoreCase("")) && arrTypeOfUnit_DamageList.size() > 0) {
            TypeOfUnit type = (TypeOfUnit) sp_typeofunit.getSelectedItem();
            if (type.getTypeid() != 0) {
                newcombinedFilteredId.retainAll(arrTypeOfUnit_DamageList);
            }
        }

        if (arr_corrosion != null && arrCorrosion_DamageList != null && sp_corrosion != null && !(sp_corrosion.getSelectedItem().toString().equalsIgnoreCase("")) && arrCorrosion_DamageList.size() > 0) {
            Corrosion corrosiondata = (Corrosion) sp_corrosion.getSelectedItem();
            if (corrosiondata.getCorrosionID() != 0) {
                newcombinedFilteredId.retainAll(arrCorrosion_DamageList);
            }
        }

        // The temperature filter counts as active based on the field text, since it has no
        // "Select" row.
        if (!(et_operating_temperature.getText().toString().equalsIgnoreCase("")) && arrOperatingTemperature_DamageList != null && arrOperatingTemperature_DamageList.size() > 0) {
            newcombinedFilteredId.retainAll(arrOperatingTemperature_DamageList);
        }

        if (arr_material_of_construction != null && arrMaterialOfConstructionDamageList != null && sp_materialofconstruction != null && !(sp_materialofconstruction.getSelectedItem().toString().equalsIgnoreCase("")) && arrMaterialOfConstructionDamageList.size() > 0) {
            MaterialOfConstruction materialdata = (MaterialOfConstruction) sp_materialofconstruction.getSelectedItem();
            if (materialdata.getMaterialID() != 0) {
                newcombinedFilteredId.retainAll(arrMaterialOfConstructionDamageList);
            }
        }

        if (arr_damage != null && arrDamage_DamageList != null && sp_damage != null && !(sp_damage.getSelectedItem().toString().equalsIgnoreCase("")) && arrDamage_DamageList.size() > 0) {
            String damage = sp_damage.getSelectedItem().toString();
            if (!damage.equalsIgnoreCase("Select")) {
                newcombinedFilteredId.retainAll(arrDamage_DamageList);
            }
        }

        if (arr_damage_type != null && arrDamageType_DamageList != null && sp_damagetype != null && !(sp_damagetype.getSelectedItem().toString().equalsIgnoreCase("")) && arrDamageType_DamageList.size() > 0) {
            String damagetype = sp_damagetype.getSelectedItem().toString();
            if (!damagetype.equalsIgnoreCase("Select")) {
                newcombinedFilteredId.retainAll(arrDamageType_DamageList);
            }
        }

        if (arr_thinning_type != null && arrThinningType_DamageList != null && sp_thinning_type != null && !(sp_thinning_type.getSelectedItem().toString().equalsIgnoreCase("")) && arrThinningType_DamageList.size() > 0) {
            String thinningtype = sp_thinning_type.getSelectedItem().toString();
            if (!thinningtype.equalsIgnoreCase("Select")) {
                newcombinedFilteredId.retainAll(arrThinningType_DamageList);
            }
        }
        // The final ids go on as a comma string to fetch rows and refresh the count and list.
        displayDamageData(getDamageIdsFromFilteredArrayList());
    }


    /**
     * Example: 12 sets "12" on the count and "12 of 71" on the filter label. The exact count text
     * is what setDragEnableProperty compares.
     */
    private void setDamageCount(int count) {
        tv_damage_count.setText(""+count);
        tv_filter_textcount.setText(count+" of 71");
    }

    private String getDamageIdsFromFilteredArrayList() {
        // Joins the filtered ids with commas in intersection order. An empty result gives "",
        // which is passed on to the database as it is.
        String selectedDamageIds = "";

        for (int i = 0; i < newcombinedFilteredId.size(); i++) {
            int curdamageId = newcombinedFilteredId.get(i);
            if (selectedDamageIds.equalsIgnoreCase(""))
                selectedDamageIds = "" + curdamageId;
            else
                selectedDamageIds = selectedDamageIds + "," + curdamageId;
        }
        return selectedDamageIds;
    }


    /**
     * Loads the damage libraries for the given comma separated ids
     */

    private void displayDamageData(String damageIds) {

        // The count reflects the rows the database actually returns. loadSortData then re-renders
        // those ids in the stored sort mode; this method does not draw the rows itself.
        try {
            array_filtered_display_damageresult=new ArrayList<>();
            array_filtered_display_damageresult.clear();
            array_filtered_display_damageresult.addAll(dbHelper.getDamageLibraryForSelectedDamageIds(damageIds));
            setDamageCount(array_filtered_display_damageresult.size());
            loadSortData();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    private void updatedDamageList(ArrayList<DamageLibraryResult> damagelist_array){
        // A new adapter is set on each call, and the item click listener is attached again.
        adapter_damagelist = new DamageListAdapter(this, damagelist_array);
        lv_damage.setAdapter(adapter_damagelist);
        adapter_damagelist.notifyDataSetChanged();
        lv_damage.setOnItemClickListener(this);
    }

    private void loadSortData(){
        // An unset category (-1) makes initialiseSortPreference store the defaults. The switch
        // still uses the value read before that, so the defaults take effect from the next call.
        int sortCat=sharedPreferences.getSortSetting(Util.SORT_CATEGORY);
        if(sortCat==-1){
            initialiseSortPreference();
        }
        // 1 = sort by number or alphabetical, 2 = custom sort
        switch (sortCat){
            case 1:
                setRadioSortButtonSelected(true);
                loadSortSpinnerData();
                break;
            case 2:
                setRadioSortButtonSelected(false);
                break;
        }
    }

    private void initialiseSortPreference() {
        // First run stores category 1 and, if unset, method "by number" (0).
        int sortCat=sharedPreferences.getSortSetting(Util.SORT_CATEGORY);
        if(sortCat==-1){
            saveSortData(Util.SORT_CATEGORY,1);
            int sortMethod=sharedPreferences.getSortSetting(Util.SORT_METHOD);
            if(sortMethod==-1){
                saveSortMethodInPreference(getResources().getString(R.string.list_by_number));
            }
        }
    }

    private void loadSortSpinnerData(){
        // The stored method doubles as the sort spinner position, so sort_array must list "by
        // number" at 0 and "alphabetical" at 1.
        int sortMethod=sharedPreferences.getSortSetting(Util.SORT_METHOD);
        if(sortMethod==-1){
            sortMethod=0;
        }
        String selectedsort="";
        switch (sortMethod){
            case 0:
                selectedsort=getString(R.string.list_by_number);
                break;
            case 1:
                selectedsort=getString(R.string.list_by_alphabetical);
                break;
        }
        getSortedDamageData(selectedsort,getDamageIdsFromFilteredArrayList());
        // Setting the spinner can report a selection to onItemSelected, which sorts and stores the
        // method again.
        sp_sort.setSelection(sortMethod);
        sortadapter.notifyDataSetChanged();
    }

    private void setRadioSortButtonSelected(boolean isSortButtonSelected){
        // Category 1 recreates the sort adapter before loadSortSpinnerData uses it; category 2
        // shows the drag list and reloads the custom order.
        if(isSortButtonSelected){
            rb_sort.setChecked(true);
            displaySortSpinner(true);
            displayResetSortButton(false);
            displayDragListVisibility(false);
            createSortSpinnerList();
            saveSortData(Util.SORT_CATEGORY,1);
        }
        else{
            rb_customsort.setChecked(true);
            displaySortSpinner(false);
            displayResetSortButton(true);
            displayDragListVisibility(true);
            getCustomSortedDamageData();
            saveSortData(Util.SORT_CATEGORY,2);
        }
    }


    /**
     * Writes an integer setting under the given key; used for both the category and the method.
     */
    private void saveSortData(String Key,int sortCategory){
        sharedPreferences.writeData(Key,sortCategory);
    }

    private void createSortSpinnerList(){
        // Spinner choices come from the sort_array resource in its stored order.
        sortadapter = ArrayAdapter.createFromResource(this,
                R.array.sort_array, android.R.layout.simple_spinner_item);
        // Specify the layout to use when the list of choices appears
        sortadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        sp_sort.setAdapter(sortadapter);
    }

    /**
     * The reset-order button is shown only in custom sort mode.
     */
    private void displayResetSortButton(boolean displayResetButton){
        if(displayResetButton){
            btn_sortreset.setVisibility(View.VISIBLE);
        }
        else{
            btn_sortreset.setVisibility(View.GONE);
        }
    }


    /**
     * The sort spinner is shown only in number or alphabetical mode.
     */
    private void displaySortSpinner(boolean displaySpinner){
        if(displaySpinner){
            sp_sort.setVisibility(View.VISIBLE);
        }
        else{
            sp_sort.setVisibility(View.GONE);
        }
    }

    private void displaySortDialog(boolean showDialog){
        // While the dialog is open the panel's controls are disabled, and dragging becomes
        // possible on the full unsearched list.
        if(showDialog){
            rl_sortdialog_layout.setVisibility(View.VISIBLE);
            setBottomViewEnability(false);
            setDragEnableProperty(true);
        }
        else{
            rl_sortdialog_layout.setVisibility(View.GONE);
            setBottomViewEnability(true);
            setDragEnableProperty(false);
        }
    }

    private boolean getSortDialogVisibility(){
        // Visibility of the dialog layout is the only record of whether it is open.
        boolean isVisible=false;
        if(rl_sortdialog_layout.getVisibility()==View.VISIBLE){
            isVisible=true;
        }
        return isVisible;
    }

    private void setBottomViewEnability(boolean enableBottomView){
        // Enables or disables the panel's controls. It updates the current drag adapter and the
        // flag that later adapters receive.
        if(enableBottomView){
            tv_damage_count.setEnabled(true);
            iv_sort_menu.setEnabled(true);
            lv_damage.setEnabled(true);
            isDragListClickable=true;
            if(listItemAdapter!=null){
                listItemAdapter.setIsClickEnabled(true);
            }

            iv_close_bottomlayout.setEnabled(true);
            iv_bottom_help.setEnabled(true);
        }
        else{
            tv_damage_count.setEnabled(false);
            iv_sort_menu.setEnabled(false);
            lv_damage.setEnabled(false);
            if(listItemAdapter!=null){
                listItemAdapter.setIsClickEnabled(false);
            }
            isDragListClickable=false;
            iv_close_bottomlayout.setEnabled(false);
            iv_bottom_help.setEnabled(false);
        }
    }

    private void changeSlidingState(int slidingState, boolean animated) {
        // Stores the state first so a later save records it, then computes the target translation.
        mSlidingState = slidingState;

        float translationY = 0;

        switch (slidingState) {
            // Open: the panel moves to SLIDING_MAX_VAL, shows the down arrow and bottom icons,
            // hides the tap message and disables the filters behind it.
            case SLIDING_STATE_TOP:
                translationY = SLIDING_MAX_VAL;
                setArrowImageBackground(false);
                tv_tap_message.setVisibility(View.GONE);
                setHomeViewEnability(false);
                setBottomIconVisibility(true);
                break;

            // Closed: the panel moves to getAnchorYBottom(), shows the up arrow and tap message,
            // hides the icons and enables the filters again.
            case SLIDING_STATE_BOTTOM:
                setArrowImageBackground(true);
                tv_tap_message.setVisibility(View.VISIBLE);
                translationY = getAnchorYBottom();
                setHomeViewEnability(true);
                setBottomIconVisibility(false);
                break;
        }

        if (animated) {
            slideWithAnimation(translationY);
        } else {
            slideTo(translationY);
        }
    }

    private void setArrowImageBackground(boolean showUpImage){
        // The up arrow shows while the panel is closed and the down arrow while it is open; class
        // 3 uses the _tab10 images.
        if(showUpImage){
            if (CURRENT_SELECTED_DEVICE == 3) {
                iv_arrow_icon.setImageResource(R.drawable.img_up_arrow_tab10);
            } else {
                iv_arrow_icon.setImageResource(R.drawable.img_up_arrow);
            }
        }else{
            if (CURRENT_SELECTED_DEVICE == 3) {
                iv_arrow_icon.setImageResource(R.drawable.img_down_arrow_tab10);
            } else {
                iv_arrow_icon.setImageResource(R.drawable.img_down_arrow);
            }
        }
    }

    private void setHomeViewEnability(boolean homeViewVisible){
        if(homeViewVisible){
            sp_typeofunit.setEnabled(true);
            sp_corrosion.setEnabled(true);
            sp_damage.setEnabled(true);
            sp_damagetype.setEnabled(true);
            sp_materialofconstruction.setEnabled(true);
            // The thinning spinner is re-enabled only when the selected damage type allows it,
            // matching the rule in onItemSelected.
            String damageType = sp_damagetype.getSelectedItem().toString();
            setThinningTypeSpinnerEnability(damageType.equalsIgnoreCase("All Thinning") || damageType.equalsIgnoreCase("General or Local Thinning"));
            et_operating_temperature.setEnabled(true);
            iv_main_help.setEnabled(true);
            iv_typeofunit_help.setEnabled(true);
            iv_corrosion_help.setEnabled(true);
            iv_materialofconstruction_help.setEnabled(true);
            iv_damage_help.setEnabled(true);
            iv_damagetype_help.setEnabled(true);
            iv_thinning_type_help.setEnabled(true);
            iv_operating_temperature_help.setEnabled(true);
        }
        else{
            sp_typeofunit.setEnabled(false);
            sp_corrosion.setEnabled(false);
            sp_damage.setEnabled(false);
            sp_damagetype.setEnabled(false);
            sp_materialofconstruction.setEnabled(false);
            sp_thinning_type.setEnabled(false);
            et_operating_temperature.setEnabled(false);
            iv_main_help.setEnabled(false);
            iv_typeofunit_help.setEnabled(false);
            iv_corrosion_help.setEnabled(false);
            iv_materialofconstruction_help.setEnabled(false);
            iv_damage_help.setEnabled(false);
            iv_damagetype_help.setEnabled(false);
            iv_thinning_type_help.setEnabled(false);
            iv_operating_temperature_help.setEnabled(false);
        }
    }

    /**
     * The bottom icon row is shown only while the panel is open.
     */
    private void setBottomIconVisibility(boolean bottomViewVisible){
        if(bottomViewVisible){
            ll_bottom_icons.setVisibility(View.VISIBLE);
        }
        else{
            ll_bottom_icons.setVisibility(View.GONE);
        }
    }



    private void slideWithAnimation(float toY) {
        // Animates over 200 ms from the current translation to the target, moving the panel on
        // each frame; nothing runs if it is already there.
        float layoutTranslationY = ViewHelper.getTranslationY(rl_bottomlayout);
        if (layoutTranslationY != toY) {
            final ValueAnimator animator = ValueAnimator.ofFloat(layoutTranslationY, toY).setDuration(200);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    slideTo((Float) animation.getAnimatedValue());
                }
            });
            animator.start();
        }
    }

    private float getAnchorYBottom() {
        //If device running on higher version than kitkat below calculation should be done
        if (Util.isLollipopAndAbove()) {
            return (float) Util.getScreenHeight(this) - slideHeaderHight - TOOLBAR_HEIGHT-Util.getStatusBarHeightInPixels(this) - SLIDING_BOTTOM_SPACE_VAL;
        }
        return (float) Util.getScreenHeight(this) - slideHeaderHight - TOOLBAR_HEIGHT - SLIDING_BOTTOM_SPACE_VAL;
    }

    private void slideTo(float translationY) {
        // Only the translation changes, so the panel's layout position stays the same.
        ViewHelper.setTranslationY(rl_bottomlayout, translationY);
    }


    private void slideOnClick() {
        // Exact float comparisons: a tap while the panel sits between the two positions, as during
        // an animation, matches neither and is ignored.
        float translationY = ViewHelper.getTranslationY(rl_bottomlayout);
        if (translationY == getAnchorYBottom()) {
            changeSlidingState(SLIDING_STATE_TOP, true);
        } else if (translationY == SLIDING_MAX_VAL) {
            changeSlidingState(SLIDING_STATE_BOTTOM, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws the drag list on return, as positions may have been stored while away.
        if (listItemAdapter != null){
            listItemAdapter.notifyDataSetChanged();
        }
        // Focus moves to the main layout so no input field takes it on resume.
        rl_main_layout.requestFocus();
    }

    /**
     * Implementation of item click
     * @param adapterView - Adapterview
     * @param view - Instance of view object
     * @param i - position of list item that have selected
     * @param l - row id
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped row is highlighted before the detail screen opens.
        DamageLibraryResult selected_damage_data=(DamageLibraryResult)adapter_damagelist.getItem(i);
        adapter_damagelist.setSelectedPosition(i);
        adapter_damagelist.notifyDataSetChanged();

        openActivity(selected_damage_data);

    }

    /**
     * Open detail screen which has its own screener
     * @param selected_damage_data - Selected damage data object which has passed in parcelable
     */
    public void openActivity(DamageLibraryResult selected_damage_data) {
        // The detail screen gets the row, the raw temperature text, the material label without
        // spaces and the device class.
        Intent intent = new Intent(this, DamageDetailActivity.class);
        intent.putExtra("DAMAGE", selected_damage_data);
        intent.putExtra("SELECTED_HOME_TEMPERATURE", et_operating_temperature.getText().toString());
        intent.putExtra("SELECTED_HOME_MOC", selected_moc.replace(" ", ""));
        intent.putExtra("SELECTED_DEVICE", CURRENT_SELECTED_DEVICE);
        startActivity(intent);
    }

    /**
     * Open calculator in screener
     * @param selected_damage_data
     */
    public void openCalculatorActivity(DamageLibraryResult selected_damage_data) {
        String calculator_class_name = mCalculatorPackageName + selected_damage_data.getCalculatorClassName();
        try {
            // The class name is the calculator package prefix plus the name stored for the
            // library, trimmed. Example: "Foo" resolves to com.sylelix.calculator.Foo. If no
            // such class exists, the exception is printed and nothing opens.
            Class<?> aClass = Class.forName(calculator_class_name.trim());
            Intent i = new Intent(this, aClass);
            // Passes the same extras as openActivity except the device class.
            i.putExtra("DAMAGE", selected_damage_data);
            i.putExtra("SELECTED_HOME_TEMPERATURE",et_operating_temperature.getText().toString());
            i.putExtra("SELECTED_HOME_MOC",selected_moc.replace(" ",""));
            startActivity(i);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Open tou details against tou id in web view
     * @param tou_id - primary key of selected type of unit
     */
    public void openPDFFile(int tou_id){
        if(tou_id!=0)
        {
            String PDF_URL = "file:///android_asset/" + tou_id + "_TOU.jpg";
            openWebview(PDF_URL);
        }
    }

    /**
     * Open detailed chart screen in web view
     * @param selected_damage_data
     */

    public void openChart(DamageLibraryResult selected_damage_data) {
        int damage_primarykey = selected_damage_data.getDamageLibraryID();
        String CHART_URL = "file:///android_asset/" + damage_primarykey + "_Tables.html";
        openWebview(CHART_URL);
    }
    private void openWebview(String chart_url){
        // The WebView layout is shown first. The zoom and wide-viewport settings are then applied
        // on every call, after loadUrl.
        setWebviewVisibility(true);
        wv_chart.loadUrl(chart_url);
        wv_chart.getSettings().setBuiltInZoomControls(true);
        wv_chart.getSettings().setLoadWithOverviewMode(true);
        wv_chart.getSettings().setUseWideViewPort(true);
    }

    /**
     * Set visibility of webview layout and set rest of layout to GONE
     * @param showWebview -
     */

    private void setWebviewVisibility(boolean showWebview){
        // While the WebView shows, the filter scroll view and the result panel are GONE; closing
        // it brings both back.
        if(showWebview){
            rl_webview_main_layout.setVisibility(View.VISIBLE);
            scrollview.setVisibility(View.GONE);
            rl_bottomlayout.setVisibility(View.GONE);
        }
        else{
            rl_webview_main_layout.setVisibility(View.GONE);
            scrollview.setVisibility(View.VISIBLE);
            rl_bottomlayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns current visibility of webview
     * @return - True if webview visible else false
     */
    private boolean getWebviewVisibility(){
        // Read by onSaveInstanceState to decide whether to reopen the help page.
        boolean isVisible=false;
        if(rl_webview_main_layout.getVisibility()==View.VISIBLE){
            isVisible=true;
        }
        return isVisible;
    }
    /**
     * Floating row drawn under the finger while a drag is in progress.
     */
    private static class MyDragItem extends DragItem {
        public MyDragItem(Context context, int layoutId) {
            super(context, layoutId);
        }
        @Override
        public void onBindDragView(View clickedView, View dragView) {
            // Copies the dragged row's text onto the floating view and paints the list item
            // background behind it.
            CharSequence text = ((TextView) clickedView.findViewById(R.id.tv_spinner_text)).getText();
            ((TextView) dragView.findViewById(R.id.tv_spinner_text)).setText(text);
            dragView.setBackgroundColor(dragView.getResources().getColor(R.color.list_item_background));
        }
    }

}
