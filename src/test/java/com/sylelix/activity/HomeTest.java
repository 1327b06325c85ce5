/*
 * Robolectric tests of the Home screen against the bundled damage library, whose full list counts
 * 71 entries. Expected counts come from SQL run directly on the app's database through count, so
 * each on-screen filter is checked against a separate query. The tests cover the filter spinners,
 * the temperature field and reset; search and both sort orders; the custom drag order, how it is
 * kept and reset; and the help, overview, chart, calculator and detail buttons. The helpers that
 * act on the screen advance the main looper afterwards, so listeners and posted work have run
 * before each check.
 */
package com.sylelix.activity;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.TestSupport;
import com.sylelix.customdraglist.DragListView;
import com.sylelix.customdraglist.ItemAdapter;
import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.Corrosion;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.domainobject.MaterialOfConstruction;
import com.sylelix.domainobject.TypeOfUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static com.sylelix.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The Home screen, started directly (tests begin behind the login). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeTest {
    /**
     * Prefix for counting library rows; callers append the WHERE condition.
     */
    private static final String ALL = "SELECT COUNT(*) FROM DamageLibraryResult WHERE ";
    private static final String ASSET = "file:///android_asset/";
    /**
     * Follows a temperature literal: a row matches when the temperature is inside its range, or
     * when either bound is 0. Because AND binds tighter than OR, callers combining it with other
     * terms wrap it in parentheses, as in "(650" + TEMP + ")".
     */
    private static final String TEMP = " BETWEEN FromOperatingTemperature AND ToOperatingTemperature OR FromOperatingTemperature = 0 OR ToOperatingTemperature = 0";

    /**
     * The activity under test; each call to open() replaces it with a new instance.
     */
    private SyleLixHomeActivity a;

    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }

    private void open() {
        a = Robolectric.buildActivity(SyleLixHomeActivity.class).setup().visible().get();
        // One second of fake time lets delayed startup work finish before the first check.
        idle(1000);
    }

    private void idle(int ms) {
        // Advances the fake clock by ms and runs every task that comes due.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private int count(String sql, String... args) {
        // longForQuery returns the first column of the first row, with args bound in order to the
        // ? placeholders.
        return (int) DatabaseUtils.longForQuery(new DBConfiguration(RuntimeEnvironment.getApplication()).openDatabase(), sql, args);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void shows(int n) {
        // The count label reads "N of 71", N being the entries left after filtering.
        assertEquals(n + " of 71", text(tv_filter_count));
    }

    private Spinner sp(int id) {
        return (Spinner) a.findViewById(id);
    }

    private Object select(int id, int position) {
        sp(id).setSelection(position);
        idle(100);
        // Returns the selected item, so ids are read from the same object the screen's listener
        // got.
        return sp(id).getSelectedItem();
    }

    private void pick(int id, String text) {
        int i = 0;
        while (!sp(id).getItemAtPosition(i).toString().equals(text)) i++;
        select(id, i);
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        idle(100);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        idle(1000);
    }

    private boolean shown(int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private Intent started() {
        return shadowOf(a).getNextStartedActivity();
    }

    private static int damage(Intent intent) {
        return ((DamageLibraryResult) intent.getSerializableExtra("DAMAGE")).getDamageLibraryID();
    }

    private boolean blueDot(int id) {
        // A field marked active has its background created from img_circle_blue.
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId() == R.drawable.img_circle_blue;
    }

    @Test
    public void filtersAloneAndCombinedThenReset() {
        open();
        shows(71);
        int[] spinners = {sp_typeofunit, sp_corrosion, sp_materialofconstruction, sp_damage, sp_damagetype, sp_thinning_type};
        // Every filter spinner starts on position 0, the "Select" prompt, and has at least two
        // real options.
        for (int id : spinners) assertTrue(sp(id).getCount() > 2 && sp(id).getSelectedItemPosition() == 0);
        assertEquals("Select", ((TypeOfUnit) sp(sp_typeofunit).getItemAtPosition(0)).getUnitname());
        // The corrosion spinner holds the prompt plus one entry per Corrosion row.
        int loops = 1 + count("SELECT COUNT(*) FROM Corrosion");
        assertEquals(loops, sp(sp_corrosion).getCount());

        // A touch down alone marks the unit field active, before any item is chosen.
        sp(sp_typeofunit).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(blueDot(rl_typeofunit));
        int unit = ((TypeOfUnit) select(sp_typeofunit, 3)).getTypeid();
        // Choosing a unit leaves the distinct library ids linked to that TypeID.
        shows(count("SELECT COUNT(DISTINCT DamageLibraryID) FROM DamageTOU WHERE TypeID = ?", "" + unit));
        // The unit also narrows the corrosion list to that unit's loops.
        assertEquals(1 + count("SELECT COUNT(*) FROM Corrosion WHERE TypeID = ?", "" + unit), sp(sp_corrosion).getCount());
        type(et_operating_temperature, "650");
        assertTrue(blueDot(rl_operating_temperature));
        // Typing a temperature moves the active mark from the unit field to the temperature field.
        assertFalse(blueDot(rl_typeofunit));
        pick(sp_damage, "External");
        // The filters intersect: unit, temperature and damage all apply, and External also matches
        // rows marked Both.
        shows(count(ALL + "DamageLibraryID IN (SELECT DamageLibraryID FROM DamageTOU WHERE TypeID = ?) AND (650" + TEMP
                + ") AND Damage IN ('External', 'Both')", "" + unit));

        click(btn_reset);
        shows(71);
        assertEquals("", text(et_operating_temperature));
        for (int id : spinners) assertEquals(0, sp(id).getSelectedItemPosition());
        // Reset also restores the full corrosion list that the unit had narrowed.
        assertEquals(loops, sp(sp_corrosion).getCount());

        // A loop keeps its library ids as comma-separated text, so the expected count is the
        // number of pieces, e.g. "3,7,12" gives 3.
        shows(((Corrosion) select(sp_corrosion, 2)).getDamageLibraryID().split(",").length);
        click(btn_reset);
        int material = ((MaterialOfConstruction) select(sp_materialofconstruction, 1)).getMaterialID();
        shows(count("SELECT COUNT(DISTINCT DamageLibraryID) FROM DamageMaterial WHERE MaterialID = ?", "" + material));
        click(btn_reset);
        pick(sp_damage, "Internal");
        shows(count(ALL + "Damage IN ('Internal', 'Both')"));
        click(btn_reset);

        // a filter after an empty result adds nothing back: loop 33 at 1000 F, then carbon steel
        int loop = 0;
        while (((Corrosion) sp(sp_corrosion).getItemAtPosition(loop)).getCorrosionID() != 33) loop++;
        select(sp_corrosion, loop);
        type(et_operating_temperature, "1000");
        shows(0);
        // Carbon steel is selected, yet the count stays 0, because filters only narrow the current
        // result.
        assertEquals(1, ((MaterialOfConstruction) select(sp_materialofconstruction, 1)).getMaterialID());
        shows(0);
        click(btn_reset);

        // damage type: only the thinning types open the thinning filter
        pick(sp_damagetype, "Embrittlement");
        // A damage type outside thinning leaves the thinning filter disabled.
        assertFalse(sp(sp_thinning_type).isEnabled());
        shows(count(ALL + "DamageTypeID IN (SELECT DamageTypeID FROM DamageType WHERE DamageType = 'Embrittlement')"));
        pick(sp_damagetype, "All Thinning");
        assertTrue(sp(sp_thinning_type).isEnabled());
        // Matches types whose primary or secondary damage type is All Thinning.
        String thinning = "DamageTypeID IN (SELECT DamageTypeID FROM DamageType WHERE 'All Thinning' IN (DamageType, SecondaryDamageType))";
        shows(count(ALL + thinning));
        pick(sp_thinning_type, "General");
        // General also matches rows whose thinning type is Local/General.
        shows(count(ALL + thinning + " AND ThinningType IN ('General', 'Local/General')"));
        click(btn_reset);
        shows(71);

        // temperature: -100..2125 is accepted, anything else gives the alert and clears the field
        type(et_operating_temperature, "-40");
        shows(count(ALL + "-40" + TEMP));
        assertEquals(null, TestSupport.lastAlert());
        for (String bad : new String[]{"2200", "-150"}) {
            type(et_operating_temperature, bad);
            // Each out-of-range value raises the alert, empties the field and brings back all 71
            // entries.
            assertEquals(a.getString(R.string.error_enter_valid_temperature), TestSupport.lastAlert());
            assertEquals("", text(et_operating_temperature));
            shows(71);
        }
    }

    private List<DamageLibraryResult> listed() {
        ListView lv = (ListView) a.findViewById(lv_damagelist);
        List<DamageLibraryResult> out = new ArrayList<DamageLibraryResult>();
        // Reads the adapter's items instead of the row views, so rows scrolled off screen count
        // too.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) out.add((DamageLibraryResult) lv.getAdapter().getItem(i));
        return out;
    }

    @Test
    public void searchAndBothSortOrders() throws Exception {
        open();
        // no sort saved yet: the list is by number
        List<DamageLibraryResult> first = listed();
        for (int i = 1; i < 71; i++) assertTrue(first.get(i - 1).getRefNo() <= first.get(i).getRefNo());
        assertEquals(0, sp(sp_sort).getSelectedItemPosition());
        // Tapping the count opens the results view, and the filters are disabled while it shows.
        click(tv_damage_count);
        assertTrue(shown(ll_icons));
        assertFalse(sp(sp_typeofunit).isEnabled());
        // Search matches inside DamageMechanismList; the loop below compares in lower case.
        type(et_searchbar, "cracking");
        List<DamageLibraryResult> hits = listed();
        assertEquals(count(ALL + "DamageMechanismList LIKE '%cracking%'"), hits.size());
        shows(hits.size());
        for (DamageLibraryResult r : hits) assertTrue(r.getDamageMechanismList().toLowerCase().contains("cracking"));

        click(iv_sortmenu);
        // Opening the sort menu clears the search and brings back all 71 entries.
        assertEquals("", text(et_searchbar));
        assertTrue(shown(rl_sortdialog_layout));
        assertEquals(71, listed().size());
        TestSupport.png(a, "home-sort-dialog");
        pick(sp_sort, a.getString(R.string.list_by_alphabetical));
        List<DamageLibraryResult> l = listed();
        // Alphabetical order is checked with String.compareTo, which is case-sensitive.
        for (int i = 1; i < 71; i++) assertTrue(l.get(i - 1).getDamageMechanismName().compareTo(l.get(i).getDamageMechanismName()) <= 0);
        pick(sp_sort, a.getString(R.string.list_by_number));
        l = listed();
        for (int i = 1; i < 71; i++) assertTrue(l.get(i - 1).getRefNo() <= l.get(i).getRefNo());
        click(iv_close);
        click(iv_bottomlayout_close);
        assertFalse(shown(ll_icons));
        assertTrue(sp(sp_typeofunit).isEnabled());
    }

    private RecyclerView rows() {
        return ((DragListView) a.findViewById(drag_list_view)).getRecyclerView();
    }

    private int id(int position) {
        // The ItemAdapter's list holds the rows in their current custom order.
        return ((ItemAdapter) rows().getAdapter()).getItemList().get(position).getDamageLibraryID();
    }

    /** Holds row `from` of the custom list, moves it down onto row `to` by touch and lets go. */
    private void drag(int from, int to) {
        RecyclerView rv = rows();
        View row = rv.getLayoutManager().findViewByPosition(from);
        // The finger holds a third of the way across the row's middle and ends 4 pixels above the
        // bottom of the target row, so the drop lands on that row.
        float x = row.getWidth() / 3f, y = row.getTop() + row.getHeight() / 2f, end = rv.getLayoutManager().findViewByPosition(to).getBottom() - 4;
        long t = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A full second between touch down and the first move makes the touch a hold rather than a
        // tap, which starts the drag.
        idle(1000);
        for (int i = 1; i <= 20; i++) {
            // Twenty moves 40 ms apart; step 10, for example, is at y + (end - y) / 2, halfway.
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000 + 20 * i, MotionEvent.ACTION_MOVE, x, y + (end - y) * i / 20, 0));
            idle(40);
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, end, 0));
        idle(1000);
    }

    private void customOrder() {
        click(tv_damage_count);
        click(iv_sortmenu);
        click(rb_customsort);
        // The reset-sort button appears only once custom sort is chosen.
        assertTrue(shown(btn_resetsort));
        click(iv_close);
    }

    private int unchanged() {
        // Counts rows whose saved position equals their original one; 71 means the custom order is
        // untouched.
        return count(ALL + "SortPosition = OriginalPosition");
    }

    @Test
    public void customOrderDragIsKeptAndReset() throws Exception {
        open();
        customOrder();
        assertTrue(shown(framelayout_draglist));
        int moved = id(0), second = id(1);
        drag(0, 2);
        TestSupport.png(a, "home-custom-dragged");
        assertEquals(moved, id(2));
        String pos = "SELECT SortPosition FROM DamageLibraryResult WHERE DamageLibraryID = ?";
        // Row 0 dropped on row 2 saves SortPosition 2 for the moved row and 0 for the row that
        // moved up.
        assertEquals(2, count(pos, "" + moved));
        assertEquals(0, count(pos, "" + second));

        // A new Home screen reads the saved order back from the database.
        open();
        assertTrue(shown(framelayout_draglist));
        assertEquals(second, id(0));
        assertEquals(moved, id(2));
        click(tv_damage_count);
        click(iv_sortmenu);
        click(btn_resetsort);
        assertEquals(moved, id(0));
        // Reset puts the moved row back first, and all 71 positions are original again.
        assertEquals(71, unchanged());

        // a row tap in the custom list opens the detail screen
        click(iv_close);
        // A tap on a custom-list row opens the detail screen for that row's id.
        rows().getLayoutManager().findViewByPosition(1).performClick();
        Intent detail = started();
        assertEquals(DamageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(id(1), damage(detail));
    }

    /** Slip mended: a drag on a filtered list was allowed and rewrote the custom order of the whole library. */
    @Test
    public void dragIsOnlyForTheWholeList() {
        open();
        customOrder();
        click(iv_bottomlayout_close);
        select(sp_typeofunit, 3);
        click(tv_damage_count);
        int first = id(0);
        // A unit filter leaves fewer than 71 rows; dragging then changes neither the list nor the
        // saved positions.
        assertTrue(rows().getAdapter().getItemCount() < 71);
        drag(0, 2);
        assertEquals(first, id(0));
        assertEquals(71, unchanged());
    }

    private String overlayUrl() {
        // Checks that the overlay is shown, reads its URL, closes it and checks that it is hidden.
        assertTrue(shown(rl_webview_main_layout));
        String url = shadowOf((WebView) a.findViewById(wv_content_data)).getLastLoadedUrl();
        click(iv_chart_close);
        assertFalse(shown(rl_webview_main_layout));
        return url;
    }

    /** The overlay shows the page, and the page is in the assets. */
    private void page(String url) throws Exception {
        assertEquals(url, overlayUrl());
        // Strips the asset prefix to get the path under assets.
        a.getAssets().open(url.substring(ASSET.length())).close();
    }

    @Test
    public void buttonsOpenPagesPicturesDetailAndCalculator() throws Exception {
        open();
        int[] helps = {iv_typeofunit_help, iv_corossion_help, iv_materialofconstruction_help, iv_operating_temperature_help,
                iv_damage_help, iv_damagetype_help, iv_thinning_type_help, iv_reset_help};
        for (int i = 0; i < helps.length; i++) {
            click(helps[i]);
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // The first seven icons open home/0_1 to 0_7, e.g. i = 2 gives home/0_3.html, and the
            // reset icon opens home/reset.html.
            String url = "home/" + (i < 7 ? "0_" + (i + 1) : "reset") + ".html";
            assertEquals(ASSET + url, shadowOf((WebView) popup.getContentView().findViewById(webview_help)).getLastLoadedUrl());
            a.getAssets().open(url).close();
            popup.getContentView().findViewById(img_help_close).performClick();
            assertFalse(popup.isShowing());
        }
        click(iv_main_help);
        page(ASSET + "overview.html");
        click(iv_pdf);
        // Without a unit chosen, the PDF button opens no overlay.
        assertFalse(shown(rl_webview_main_layout));
        int unit = ((TypeOfUnit) select(sp_typeofunit, 2)).getTypeid();
        click(iv_pdf);
        // With a unit chosen, it shows that unit's image, named by type id, e.g. 5_TOU.jpg for id
        // 5.
        page(ASSET + unit + "_TOU.jpg");
        click(btn_reset);
        MaterialOfConstruction steel = (MaterialOfConstruction) select(sp_materialofconstruction, 1);
        assertEquals("Carbon Steel", steel.getAlloyDescription());
        type(et_operating_temperature, "600");

        click(tv_damage_count);
        click(iv_help);
        page(ASSET + "damagelibraryresults.html");
        ListView lv = (ListView) a.findViewById(lv_damagelist);
        DamageLibraryResult first = listed().get(0);
        assertEquals("True", first.getShowChart());
        lv.getChildAt(0).findViewById(iv_charticon).performClick();
        // The chart page is named by the row's library id plus _Tables.html.
        assertEquals(ASSET + first.getDamageLibraryID() + "_Tables.html", overlayUrl());
        TestSupport.png(a, "home-results");
        lv.getChildAt(0).findViewById(iv_calculator).performClick();
        Intent calc = started();
        // The calculator class comes from the row's CalculatorClassName in the
        // com.sylelix.calculator package.
        assertEquals("com.sylelix.calculator." + first.getCalculatorClassName(), calc.getComponent().getClassName());
        assertEquals(first.getDamageLibraryID(), damage(calc));
        // the calculator opened from Home takes Home's material and temperature
        android.app.Activity calculator = Robolectric.buildActivity(com.sylelix.calculator.Calculator1_Sulfidation.class, calc).setup().get();
        assertEquals("Sulfidation Calculator", ((TextView) calculator.findViewById(txt_title)).getText().toString());
        // Position 1 is the carbon steel chosen on Home, and the 600 typed there fills the
        // temperature.
        assertEquals(1, ((Spinner) calculator.findViewById(sp_moc)).getSelectedItemPosition());
        assertEquals("600", ((EditText) calculator.findViewById(et_temp)).getText().toString());
        // A plain item click opens the detail screen with SELECTED_DEVICE 1.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        Intent detail = started();
        assertEquals(DamageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(listed().get(1).getDamageLibraryID(), damage(detail));
        assertEquals(1, detail.getIntExtra("SELECTED_DEVICE", 0));
    }
}
