/*
 * Shows one damage entry passed in the launching Intent: its name, a ten-section expandable list
 * and three overlay web views (home, content and expand-all). Each section has one child, a local
 * asset HTML URL built from the entry's ID. onCreate reads the extras, binds views, derives the
 * asset URLs, sets button visibility from string flags and builds the list data before it attaches
 * the adapter; prepareListData copies the URL statics that generateURL has just filled, so that
 * order matters. Clicks go through onClick, which loads an overlay, starts a calculator activity
 * found by reflection, or closes. The open section and each overlay's visibility and URL are saved
 * in onSaveInstanceState and replayed at the end of onCreate.
 */
package com.sylelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.adapter.DamageExpandableListAdapter;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DamageDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Bundle keys for saved state; each overlay's visibility flag is always stored, but its URL
     * only while that overlay is visible.
     */
    private static final String STATE_OPENED_GROUP_POSITION = "state_opened_group_position";
    private static final String STATE_MAIN_HOME_WEBVIEW_VISIBLE = "main_home_webview_visible";
    private static final String STATE_HOME_WEBVIEW_URL = "home_webview_url";
    private static final String STATE_EXPANDALL_WEBVIEW_VISIBLE = "expandall_webview_visible";
    private static final String STATE_EXPANDALL_WEBVIEW_URL = "expandall_webview_url";
    private static final String STATE_CONTENT_WEBVIEW_VISIBLE = "content_webview_visible";
    private static final String STATE_CONTENT_WEBVIEW_URL = "content_webview_url";

    private RelativeLayout rl_webview_home_layout;
    private RelativeLayout rl_webview_main_layout;
    private RelativeLayout rl_calculate_layout;
    private RelativeLayout rl_expandall_webview_main_layout;
    private TextView tv_damage_library_title;
    private TextView tv_damage_name;
    private TextView tv_expand_all;
    private TextView tv_calculate;
    private Button btn_monitoring;
    private Button btn_inspection;
    private Button btn_photo;
    private ImageView iv_back_arrow;
    private WebView wv_webview, wv_webview_home, wv_webview_expandall;
    private ImageView iv_close;
    private ImageView iv_expandall;
    /**
     * These asset URLs are static, so every instance shares them, and generateURL overwrites them
     * with the ID of the most recently created activity.
     */
    public static String DESCRIPTION_OF_DAMAGE_URL = "";
    public static String KEY_VARIABLE_URL = "";
    public static String MATERIAL_OF_CONSTRUCTION_SUSCEPTIBILITY_URL = "";
    public static String SUSCEPTIBLE_REFINING_PROCESS_UNITS_URL = "";
    public static String DAMAGE_TYPE_AND_APPEARANCE_URL = "";
    public static String CORROSION_MITIGATION_URL = "";
    public static String COROSSION_RATE_DETERMINATION_URL = "";
    public static String OTHER_MECHANISMS_FOR_CONSIDERATION_URL = "";
    public static String REFERENCES_URL = "";
    public static String TABLES_AND_FIGURES_URL = "";
    public static String MONITORING_URL = "";
    public static String INSPECTION_URL = "";
    private ImageView iv_calculate;
    public static String PHOTO_URL = "";
    public static String EXPAND_ALL_URL = "";
    /**
     * Fixed help page, shown in the home overlay when the help icon is clicked.
     */
    public static String MAIN_HELP = "file:///android_asset/damagelibrary.html";
    private ImageView img_mainhelp;
    private ImageView iv_home_close;
    /**
     * Joined with the entry's calculator class name in openCalculatorActivity; the trailing dot
     * makes the result a fully qualified class name.
     */
    final String mCalculatorPackageName = "com.sylelix.calculator.";
    /**
     * Device value taken from the Intent and passed on to the list adapter and to the web view
     * setup helper.
     */
    private int CURRENT_SELECTED_DEVICE;
    /**
     * -1 means no group is open; the group expand and collapse listeners keep this in step with
     * the adapter's selected position.
     */
    private int openedGroupPosition = -1;
    private DamageExpandableListAdapter listAdapter;
    private ExpandableListView expListView;
    private List<String> listDataHeader;
    private HashMap<String, List<String>> listDataChild;
    private DamageLibraryResult damagelibrary;
    private int damage_primarykey = 0;
    private boolean isExpandAllDataDisplayed = false;
    private FontUtils fontUtil;
    /**
     * These flags are filled by populateData and compared case-insensitively with "True" in the
     * visibility setters.
     */
    private String isPhoto = "";
    private String isInspection = "";
    private String isCalculator = "";
    private String isChart = "";
    String home_temp;
    String selected_moc;

    /**
     * The group position is written only when one is selected, so on restore the default of -1
     * stands for "none open".
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (listAdapter.getSelectedPosition() != -1) {
            outState.putInt(STATE_OPENED_GROUP_POSITION, listAdapter.getSelectedPosition());
        }
        // Home and content visibility are read from their layouts, but expand-all visibility is
        // read from the label text that setExpandAllWebviewVisibility sets.
        outState.putBoolean(STATE_MAIN_HOME_WEBVIEW_VISIBLE, getHomeWebviewVisibility());
        if (getHomeWebviewVisibility())
            outState.putString(STATE_HOME_WEBVIEW_URL, wv_webview_home.getUrl());
        outState.putBoolean(STATE_EXPANDALL_WEBVIEW_VISIBLE, getExpandAllWebviewVisibility());
        if (getExpandAllWebviewVisibility())
            outState.putString(STATE_EXPANDALL_WEBVIEW_URL, wv_webview_expandall.getUrl());
        outState.putBoolean(STATE_CONTENT_WEBVIEW_VISIBLE, getContentWebviewVisibility());
        if (getContentWebviewVisibility())
            outState.putString(STATE_CONTENT_WEBVIEW_URL, wv_webview.getUrl());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_damagedetail_layout);
        // The launching Intent must carry a DamageLibraryResult under "DAMAGE"; the temperature
        // and MOC strings are only held here to pass on to the calculator.
        damagelibrary = (DamageLibraryResult) getIntent().getExtras().getSerializable("DAMAGE");
        home_temp = getIntent().getExtras().getString("SELECTED_HOME_TEMPERATURE");
        selected_moc = getIntent().getExtras().getString("SELECTED_HOME_MOC");
        damage_primarykey = damagelibrary.getDamageLibraryID();
        CURRENT_SELECTED_DEVICE = getIntent().getExtras().getInt("SELECTED_DEVICE");
        // Views must be bound first, because every later step uses these fields; populateData must
        // come before setButtonVisibilities and prepareListData, which read the flags and URLs it
        // sets.
        initializeUI();
        setFont();
        setClickListeneres();
        populateData();
        setButtonVisibilities();
        prepareListData();
        // The adapter is built only after prepareListData, because it takes the header list and
        // child map that method creates.
        listAdapter = new DamageExpandableListAdapter(this, damagelibrary, listDataHeader, listDataChild, CURRENT_SELECTED_DEVICE);
        expListView.setAdapter(listAdapter);

        if (savedInstanceState != null) {
            openedGroupPosition = savedInstanceState.getInt(STATE_OPENED_GROUP_POSITION, -1);

            if (openedGroupPosition != -1) {
                // expandGroup fires the group expand listener, which also sets previousGroup, so
                // the one-open-group rule keeps working after a restore.
                listAdapter.setSelectedPosition(openedGroupPosition);
                expListView.expandGroup(openedGroupPosition);
            }
            boolean isHomeWebviewDisplayed = savedInstanceState.getBoolean(STATE_MAIN_HOME_WEBVIEW_VISIBLE, false);
            if (isHomeWebviewDisplayed) {
                // The home overlay is reopened by reloading the saved URL rather than restoring
                // the web view's own history.
                loadinHomeWebviewData(savedInstanceState.getString(STATE_HOME_WEBVIEW_URL));
            }
            boolean isExpandAllWebviewDisplayed = savedInstanceState.getBoolean(STATE_EXPANDALL_WEBVIEW_VISIBLE, false);
            if (isExpandAllWebviewDisplayed) {
                // loadExpandAllData toggles on the layout's current visibility, so this call opens
                // the overlay only while that layout is not yet visible.
                loadExpandAllData(savedInstanceState.getString(STATE_EXPANDALL_WEBVIEW_URL));
            }

            boolean isContentWebviewDisplayed = savedInstanceState.getBoolean(STATE_CONTENT_WEBVIEW_VISIBLE, false);
            if (isContentWebviewDisplayed) {
                // The content overlay is restored last; its setWebviewVisibility(true) sets an
                // open expand-all layout to INVISIBLE, which matches how the two were layered
                // before.
                loadWebviewData(savedInstanceState.getString(STATE_CONTENT_WEBVIEW_URL));
            }

        }
    }

    /**
     * Must run after populateData; each flag must then hold a non-null string, since
     * equalsIgnoreCase is called on it.
     */
    private void setButtonVisibilities() {
        setPhotoButtonVisibility();
        setInspectionButtonVisibility();
        setCalculatorButtonVisibility();
    }

    private void generateURL() {
        DESCRIPTION_OF_DAMAGE_URL = "file:///android_asset/" + damage_primarykey + "_DescriptionofDamage.html";
        KEY_VARIABLE_URL = "file:///android_asset/" + damage_primarykey + "_KeyVariables.html";
        MATERIAL_OF_CONSTRUCTION_SUSCEPTIBILITY_URL = "file:///android_asset/" + damage_primarykey + "_MaterialofConstructionSusceptibility.html";
        SUSCEPTIBLE_REFINING_PROCESS_UNITS_URL = "file:///android_asset/" + damage_primarykey + "_SusceptibleRefiningProcessUnits.html";
        DAMAGE_TYPE_AND_APPEARANCE_URL = "file:///android_asset/" + damage_primarykey + "_DamageTypeandAppearance.html";
        CORROSION_MITIGATION_URL = "file:///android_asset/" + damage_primarykey + "_CorrosionMitigation.html";
        COROSSION_RATE_DETERMINATION_URL = "file:///android_asset/" + damage_primarykey + "_CorrosionRateDetermination.html";
        OTHER_MECHANISMS_FOR_CONSIDERATION_URL = "file:///android_asset/" + damage_primarykey + "_OtherMechanismsforConsideration.html";
        REFERENCES_URL = "file:///android_asset/" + damage_primarykey + "_References.html";
        TABLES_AND_FIGURES_URL = "file:///android_asset/" + damage_primarykey + "_Tables.html";
        MONITORING_URL = "file:///android_asset/" + damage_primarykey + "_Monitoring.html";
        INSPECTION_URL = "file:///android_asset/" + damage_primarykey + "_Inspection.html";
        PHOTO_URL = "file:///android_asset/" + damage_primarykey + "_Photo.html";
        EXPAND_ALL_URL = "file:///android_asset/" + damage_primarykey + "_damagelibraryresult.html";
    }

    private void populateData() {
        generateURL();
        // URLs are generated first so they are in place before prepareListData copies them into
        // the child lists.
        tv_damage_name.setText(damagelibrary.getDamageMechanismList());
        isPhoto = damagelibrary.getPhoto();
        isCalculator = damagelibrary.getCalculator();
        isInspection = damagelibrary.getInspection();
        isChart = damagelibrary.getShowChart();
    }

    private void setPhotoButtonVisibility() {
        // Only "True", in any letter case, shows the button; any other value, including an empty
        // string, uses GONE so the button takes no layout space.
        if (isPhoto.equalsIgnoreCase("True")) {
            btn_photo.setVisibility(View.VISIBLE);
        } else {
            btn_photo.setVisibility(View.GONE);
        }
    }

    private void setInspectionButtonVisibility() {
        if (isInspection.equalsIgnoreCase("True")) {
            btn_inspection.setVisibility(View.VISIBLE);
        } else {
            btn_inspection.setVisibility(View.GONE);
        }
    }

    private void setCalculatorButtonVisibility() {
        // Shows or hides the whole calculate layout rather than just the icon inside it.
        if (isCalculator.equalsIgnoreCase("True")) {
            rl_calculate_layout.setVisibility(View.VISIBLE);
        } else {
            rl_calculate_layout.setVisibility(View.GONE);
        }
    }

    private void initializeUI() {
        // FontUtils is fetched here as well, so setFont depends on this method having run.
        fontUtil = FontUtils.getInstance(this);
        rl_webview_main_layout = (RelativeLayout) findViewById(R.id.rl_webview_main_layout);
        rl_webview_home_layout = (RelativeLayout) findViewById(R.id.rl_webview_home_main_layout);
        rl_calculate_layout = (RelativeLayout) findViewById(R.id.rl_calculate_layout);
        rl_expandall_webview_main_layout = (RelativeLayout) findViewById(R.id.rl_expandall_webview_main_layout);
        tv_damage_library_title = (TextView) findViewById(R.id.txt_titlename);
        tv_damage_name = (TextView) findViewById(R.id.txt_damage_name);
        tv_expand_all = (TextView) findViewById(R.id.txt_expandall);
        tv_calculate = (TextView) findViewById(R.id.txt_calculate);

        btn_monitoring = (Button) findViewById(R.id.btn_monitoring);
        btn_inspection = (Button) findViewById(R.id.btn_inspection);
        btn_photo = (Button) findViewById(R.id.btn_photo);
        iv_back_arrow = (ImageView) findViewById(R.id.img_back);
        wv_webview = (WebView) findViewById(R.id.wv_content_data);
        wv_webview_home = (WebView) findViewById(R.id.wv_home);
        wv_webview_expandall = (WebView) findViewById(R.id.wv_expandall_data);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_home_close = (ImageView) findViewById(R.id.iv_home_close);
        img_mainhelp = (ImageView) findViewById(R.id.iv_mainhelp);
        iv_expandall = (ImageView) findViewById(R.id.iv_expandall);
        iv_calculate = (ImageView) findViewById(R.id.iv_calculate);
        expListView = (ExpandableListView) findViewById(R.id.expandable_list);
    }

    private void setFont() {
        // The numeric codes are passed to FontUtils unchanged.
        fontUtil.setFont(tv_damage_library_title, 102);
        fontUtil.setFont(tv_damage_name, 101);
        fontUtil.setFont(tv_expand_all, 103);
        fontUtil.setFont(tv_calculate, 103);
    }

    private void setClickListeneres() {
        // Every listener is this activity, and onClick tells the sources apart by view ID.
        btn_monitoring.setOnClickListener(this);
        btn_inspection.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        iv_expandall.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        iv_home_close.setOnClickListener(this);
        img_mainhelp.setOnClickListener(this);
        iv_calculate.setOnClickListener(this);
        iv_back_arrow.setOnClickListener(this);
    }

    /*
*
* Preparing the list data
*/
    private void prepareListData() {
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Headers are the reference number, ". ", the section number and a localized title; a
        // reference number of 5 gives "5. 1 " followed by the description title.
        listDataHeader.add(damagelibrary.getRefNo() + ". 1 " + getString(R.string.desciption_of_damage));
        listDataHeader.add(damagelibrary.getRefNo() + ". 2 " + getString(R.string.key_variables));
        listDataHeader.add(damagelibrary.getRefNo() + ". 3 " + getString(R.string.material_of_construction_susceptibility));
        listDataHeader.add(damagelibrary.getRefNo() + ". 4 " + getString(R.string.susceptible_refining_process_units));
        listDataHeader.add(damagelibrary.getRefNo() + ". 5 " + getString(R.string.damage_type_and_appearance));
        listDataHeader.add(damagelibrary.getRefNo() + ". 6 " + getString(R.string.corrosion_mitigation));
        listDataHeader.add(damagelibrary.getRefNo() + ". 7 " + getString(R.string.corrosion_rate_determination));
        listDataHeader.add(damagelibrary.getRefNo() + ". 8 " + getString(R.string.other_mechanisms_for_consideration));
        listDataHeader.add(damagelibrary.getRefNo() + ". 9 " + getString(R.string.references));
        listDataHeader.add(damagelibrary.getRefNo() + ". 10 " + getString(R.string.tables_and_figures));

        // Adding child data

        List<String> DESCRIPTION_OF_DAMAGE_CHILD_LIST = new ArrayList<String>();
        // Each section gets a one-element child list holding its asset URL, so the adapter sees
        // exactly one child per group.
        DESCRIPTION_OF_DAMAGE_CHILD_LIST.add(DESCRIPTION_OF_DAMAGE_URL);

        List<String> KEY_VARIABLE_CHILD_LIST = new ArrayList<String>();
        KEY_VARIABLE_CHILD_LIST.add(KEY_VARIABLE_URL);

        List<String> MATERIAL_OF_CONSTRUCTION_SUSCEPTIBILITY_CHILD_LIST = new ArrayList<String>();
        MATERIAL_OF_CONSTRUCTION_SUSCEPTIBILITY_CHILD_LIST.add(MATERIAL_OF_CONSTRUCTION_SUSCEPTIBILITY_URL);

        List<String> SUSCEPTIBLE_REFINING_PROCESS_UNITS_CHILD_LIST = new ArrayList<String>();
        SUSCEPTIBLE_REFINING_PROCESS_UNITS_CHILD_LIST.add(SUSCEPTIBLE_REFINING_PROCESS_UNITS_URL);

        List<String> DAMAGE_TYPE_AND_APPEARANCE_CHILD_LIST = new ArrayList<String>();
        DAMAGE_TYPE_AND_APPEARANCE_CHILD_LIST.add(DAMAGE_TYPE_AND_APPEARANCE_URL);

        List<String> CORROSION_MITIGATION_CHILD_LIST = new ArrayList<String>();
        CORROSION_MITIGATION_CHILD_LIST.add(CORROSION_MITIGATION_URL);

        List<String> COROSSION_RATE_DETERMINATION_CHILD_LIST = new ArrayList<String>();
        COROSSION_RATE_DETERMINATION_CHILD_LIST.add(COROSSION_RATE_DETERMINATION_URL);

        List<String> OTHER_MECHANISMS_FOR_CONSIDERATION_CHILD_LIST = new ArrayList<String>();
        OTHER_MECHANISMS_FOR_CONSIDERATION_CHILD_LIST.add(OTHER_MECHANISMS_FOR_CONSIDERATION_URL);

        List<String> REFERENCES_CHILD_LIST = new ArrayList<String>();
        REFERENCES_CHILD_LIST.add(REFERENCES_URL);

        List<String> TABLES_AND_FIGURES_CHILD_LIST = new ArrayList<String>();
        TABLES_AND_FIGURES_CHILD_LIST.add(TABLES_AND_FIGURES_URL);


        // The map is keyed by header text; the headers cannot clash because each one carries a
        // different section number, so no entry overwrites another.
        listDataChild.put(listDataHeader.get(0), DESCRIPTION_OF_DAMAGE_CHILD_LIST); // Header, Child data
        listDataChild.put(listDataHeader.get(1), KEY_VARIABLE_CHILD_LIST);
        listDataChild.put(listDataHeader.get(2), MATERIAL_OF_CONSTRUCTION_SUSCEPTIBILITY_CHILD_LIST);
        listDataChild.put(listDataHeader.get(3), SUSCEPTIBLE_REFINING_PROCESS_UNITS_CHILD_LIST);
        listDataChild.put(listDataHeader.get(4), DAMAGE_TYPE_AND_APPEARANCE_CHILD_LIST);
        listDataChild.put(listDataHeader.get(5), CORROSION_MITIGATION_CHILD_LIST);
        listDataChild.put(listDataHeader.get(6), COROSSION_RATE_DETERMINATION_CHILD_LIST);
        listDataChild.put(listDataHeader.get(7), OTHER_MECHANISMS_FOR_CONSIDERATION_CHILD_LIST);
        listDataChild.put(listDataHeader.get(8), REFERENCES_CHILD_LIST);
        listDataChild.put(listDataHeader.get(9), TABLES_AND_FIGURES_CHILD_LIST);

        // Listview on child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition, long id) {
                // Returning false means the listener does not consume the click, so the default
                // child-click handling still runs.
                return false;
            }
        });

        // Keeps only one group expanded at a time
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            // Held inside the listener and separate from openedGroupPosition; the collapse
            // listener never resets it, so it can point at a group that is already collapsed.
            int previousGroup = -1;

            @Override
            public void onGroupExpand(int groupPosition) {
                // With group 2 open, expanding group 5 collapses group 2 first; that fires
                // onGroupCollapse, which clears the selection to -1, and the next lines then set
                // previousGroup, openedGroupPosition and the selection to 5.
                if (previousGroup != -1 && groupPosition != previousGroup) {
                    expListView.collapseGroup(previousGroup);
                }
                previousGroup = groupPosition;
                openedGroupPosition = groupPosition;
                listAdapter.setSelectedPosition(openedGroupPosition);
            }
        });

        expListView.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(int groupPosition) {
                // The selection is cleared only when the tracked group itself collapses, so
                // collapsing some other group leaves the highlight alone.
                if (openedGroupPosition == groupPosition) {
                    listAdapter.setSelectedPosition(-1);
                    openedGroupPosition = -1;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Help and photo load into the home overlay, monitoring and inspection load into the
        // content overlay, and the expand-all icon toggles its overlay.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_mainhelp:
                loadinHomeWebviewData(MAIN_HELP);
                break;
            case R.id.iv_expandall:
                loadExpandAllData(EXPAND_ALL_URL);
                break;
            case R.id.iv_calculate:
                openCalculatorActivity(damagelibrary);
                break;
            case R.id.iv_close:
                setWebviewVisibility(false);
                break;
            case R.id.btn_monitoring:
                loadWebviewData(MONITORING_URL);
                break;
            case R.id.btn_inspection:
                loadWebviewData(INSPECTION_URL);
                break;
            case R.id.btn_photo:
                loadinHomeWebviewData(PHOTO_URL);
                break;
            case R.id.iv_home_close:
                setHomeWebviewVisibility(false);
                break;
        }
    }

    /***
     * Open Calculation activity from here
     *
     * @param selected_damage_data
     */
    @SuppressWarnings("rawtypes")
    public void openCalculatorActivity(DamageLibraryResult selected_damage_data) {
        // The class name is trimmed before lookup; any lookup or start failure is caught and
        // printed, so the click has no visible effect.
        String className = mCalculatorPackageName + selected_damage_data.getCalculatorClassName();
        try {
            Class clas = Class.forName(className.trim());
            Intent i = new Intent(this, clas);
            // Passes on the same three extras this activity received, so the calculator gets the
            // entry and the home selections.
            i.putExtra("DAMAGE", selected_damage_data);
            i.putExtra("SELECTED_HOME_TEMPERATURE", home_temp);
            i.putExtra("SELECTED_HOME_MOC", selected_moc);
            startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method for set main home webview visible.
     */
    private void setHomeWebviewVisibility(boolean showWebview) {
        // Hiding the home overlay also collapses the group stored in openedGroupPosition.
        if (showWebview) {
            rl_webview_home_layout.setVisibility(View.VISIBLE);
        } else {
            expListView.collapseGroup(openedGroupPosition);
            rl_webview_home_layout.setVisibility(View.GONE);
        }

    }

    private void loadinHomeWebviewData(String url) {
        setHomeWebviewVisibility(true);
        // Zoom, overview mode and wide viewport are set again on every load, before loadUrl.
        wv_webview_home.getSettings().setBuiltInZoomControls(true);
        wv_webview_home.getSettings().setLoadWithOverviewMode(true);
        wv_webview_home.getSettings().setUseWideViewPort(true);
        wv_webview_home.loadUrl(url);

    }

    private boolean getHomeWebviewVisibility() {
        return rl_webview_home_layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Open table file for path of resource
     *
     * @param url_link
     */
    public void openTableFile(String url_link) {
        // An empty link is ignored, leaving the home overlay in whatever state it is already in.
        if (!url_link.equalsIgnoreCase("")) {
            loadinHomeWebviewData(url_link);
        }

    }

    /**
     * Method for showing or hiding the content webview.
     */
    private void setWebviewVisibility(boolean showWebview) {

        // INVISIBLE keeps the expand-all layout's space while content is shown over it; closing
        // the content overlay makes expand-all visible again only if the flag says it was open.
        if (showWebview) {
            rl_webview_main_layout.setVisibility(View.VISIBLE);
            if (isExpandAllDataDisplayed)
                rl_expandall_webview_main_layout.setVisibility(View.INVISIBLE);
        } else {
            rl_webview_main_layout.setVisibility(View.GONE);
            if (isExpandAllDataDisplayed)
                rl_expandall_webview_main_layout.setVisibility(View.VISIBLE);
        }
    }

    private boolean getContentWebviewVisibility() {
        return rl_webview_main_layout.getVisibility() == View.VISIBLE;
    }

    /**
     * Function call for webview Content data
     *
     * @param url
     */
    private void loadWebviewData(String url) {
        setWebviewVisibility(true);
        // The helper's return value is assigned back to the field, so any view it returns is the
        // one that then loads the URL.
        wv_webview = Util.setWebViewSmallerAutoWrapSetting(wv_webview, CURRENT_SELECTED_DEVICE);
        wv_webview.loadUrl(url);
    }

    /**
     * Function call for expand all
     *
     * @param expandAllUrl
     */
    private void loadExpandAllData(String expandAllUrl) {
        // Acts as a toggle: a visible overlay is closed and its URL is ignored, otherwise the
        // overlay is opened and the URL is loaded.
        if (rl_expandall_webview_main_layout.getVisibility() == View.VISIBLE) {
            setExpandAllWebviewVisibility(false);
        } else {
            setExpandAllWebviewVisibility(true);
            wv_webview_expandall = Util.setWebViewSmallerAutoWrapSetting(wv_webview_expandall, CURRENT_SELECTED_DEVICE);
            wv_webview_expandall.loadUrl(expandAllUrl);
        }
    }

    private boolean getExpandAllWebviewVisibility() {
        // The state is read from the label rather than the layout, so it stays right only while
        // the label is changed through setExpandAllWebviewVisibility.
        return (tv_expand_all.getText().toString().equalsIgnoreCase(getString(R.string.collapse_all)));
    }

    /**
     * Set visibility of expand all webview.
     *
     * @param showExpandAllWebview
     */
    private void setExpandAllWebviewVisibility(boolean showExpandAllWebview) {
        // The flag is set first, so setWebviewVisibility(false) below sees it and makes the
        // expand-all layout visible along with hiding the content overlay.
        isExpandAllDataDisplayed = showExpandAllWebview;
        if (showExpandAllWebview) {
            setWebviewVisibility(false);
            tv_expand_all.setText(getString(R.string.collapse_all));
            rl_expandall_webview_main_layout.setVisibility(View.VISIBLE);
        } else {
            // Closing expand-all does not change the content overlay; the flag is already false,
            // so later content toggles leave this layout hidden.
            tv_expand_all.setText(getString(R.string.expand_all));
            rl_expandall_webview_main_layout.setVisibility(View.GONE);
        }

    }
}
