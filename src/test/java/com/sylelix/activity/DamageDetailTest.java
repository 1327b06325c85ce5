/*
 * Robolectric tests of the damage detail screen, each starting from a database handle that has
 * just been closed. One test walks a single row's screen through its ten collapsible sections, the
 * link overlay, expand-all, the inspection, monitoring, help and photo pages, a recreate that must
 * keep state, and the calculate and back buttons, saving PNGs along the way. The other builds the
 * screen for every library row. It checks the buttons against the row's flags and checks that each
 * page the screen can load exists in the assets. build sends the extras Home sends, and url both
 * reads a WebView's last URL and proves the asset exists.
 */
package com.sylelix.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.TestSupport;
import com.sylelix.adapter.DamageExpandableListAdapter;
import com.sylelix.calculator.Calculator1_Sulfidation;
import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.DamageLibraryResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DamageDetailTest {

    @Before
    public void freshDatabase() {
        // Runs before each test, so state an earlier test wrote is not carried over through an
        // open handle.
        TestSupport.freshDatabase();
    }

    /** The screen built with the extras Home's openActivity sends. */
    private static ActivityController<DamageDetailActivity> build(DamageLibraryResult row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DamageDetailActivity.class);
        intent.putExtra("DAMAGE", row);
        intent.putExtra("SELECTED_HOME_TEMPERATURE", "600");
        intent.putExtra("SELECTED_HOME_MOC", "CarbonSteel(CS)");
        // SELECTED_DEVICE 1 matches the value HomeTest sees Home send to this screen.
        intent.putExtra("SELECTED_DEVICE", 1);
        // The controller is returned unstarted, so callers choose between the full setup() and
        // create() alone.
        return Robolectric.buildActivity(DamageDetailActivity.class, intent);
    }

    private static String url(DamageDetailActivity a, int webViewId) throws Exception {
        // If the WebView loaded nothing, url is null and the replace call below throws, failing
        // the test.
        String url = shadowOf((WebView) a.findViewById(webViewId)).getLastLoadedUrl();
        // open throws IOException when no asset has that path; close only releases the stream.
        a.getAssets().open(url.replace("file:///android_asset/", "")).close(); // the page exists
        return url;
    }

    private static boolean shown(DamageDetailActivity a, int id) {
        // Checks only the view's own visibility flag, unlike TestSupport.shown, which also needs
        // every parent visible.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void tapSection(ExpandableListView list, int section) {
        // A group's row in the list shifts when earlier groups are expanded. For example, with
        // group 0 open and showing one child, group 2 sits at flat position 3, so the index is
        // converted.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(section));
        // getChildAt counts only rows on screen, so the first visible position is subtracted. The
        // group index is passed as the item id.
        list.performItemClick(list.getChildAt(flat - list.getFirstVisiblePosition()), flat, section);
        TestSupport.idle();
    }

    @Test
    public void sectionsExpandAllAndPages() throws Exception {
        ActivityController<DamageDetailActivity> c = build(TestSupport.row(Calculator1_Sulfidation.class)).setup().visible();
        TestSupport.idle();
        DamageDetailActivity a = c.get();
        ExpandableListView list = (ExpandableListView) a.findViewById(R.id.expandable_list);
        DamageExpandableListAdapter adapter = (DamageExpandableListAdapter) list.getExpandableListAdapter();
        assertEquals("1 Sulfidation", ((TextView) a.findViewById(R.id.txt_damage_name)).getText().toString());
        // Ten sections, with the first and last titles fixing their numbering and order.
        assertEquals(10, adapter.getGroupCount());
        assertEquals("1. 1 Description of Damage", adapter.getGroup(0));
        assertEquals("1. 10 Tables and Figures", adapter.getGroup(9));
        assertFalse(shown(a, R.id.rl_webview_main_layout) || shown(a, R.id.rl_webview_home_main_layout) || shown(a, R.id.rl_expandall_webview_main_layout));
        TestSupport.png(a, "detail-sections");

        // Opening section 9 after section 0 collapses section 0, so only one section stays open,
        // and the adapter records 9 as selected.
        tapSection(list, 0);
        tapSection(list, 9);
        assertFalse(list.isGroupExpanded(0));
        assertTrue(list.isGroupExpanded(9));
        assertEquals(9, adapter.getSelectedPosition());
        TestSupport.png(a, "detail-section-open");
        // Child 0 of group 9 is found through its flat position, and the row holds that section's
        // WebView.
        WebView section = (WebView) list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(9, 0))
                - list.getFirstVisiblePosition()).findViewById(R.id.wv_section);
        assertEquals("file:///android_asset/1_Tables.html", shadowOf(section).getLastLoadedUrl());
        // a link inside the section opens in the home overlay; closing it also closes the section
        assertTrue(shadowOf(section).getWebViewClient().shouldOverrideUrlLoading(section, "file:///android_asset/table_corrosion_rate.html"));
        assertTrue(shown(a, R.id.rl_webview_home_main_layout));
        assertEquals("file:///android_asset/table_corrosion_rate.html", url(a, R.id.wv_home));
        a.findViewById(R.id.iv_home_close).performClick();
        assertFalse(shown(a, R.id.rl_webview_home_main_layout));
        // Closing the overlay also collapsed the section the link came from.
        assertFalse(list.isGroupExpanded(9));

        TextView label = (TextView) a.findViewById(R.id.txt_expandall);
        // The same icon toggles the expand-all page, and its label flips between Collapse All and
        // Expand All.
        a.findViewById(R.id.iv_expandall).performClick();
        assertTrue(shown(a, R.id.rl_expandall_webview_main_layout));
        assertEquals("Collapse All", label.getText().toString());
        assertEquals("file:///android_asset/1_damagelibraryresult.html", url(a, R.id.wv_expandall_data));
        TestSupport.png(a, "detail-expand-all");
        a.findViewById(R.id.iv_expandall).performClick();
        assertFalse(shown(a, R.id.rl_expandall_webview_main_layout));
        assertEquals("Expand All", label.getText().toString());

        a.findViewById(R.id.btn_inspection).performClick();
        assertEquals("file:///android_asset/1_Inspection.html", url(a, R.id.wv_content_data));
        // Inspection and monitoring share one WebView, so the last tap decides the page shown.
        a.findViewById(R.id.btn_monitoring).performClick();
        assertEquals("file:///android_asset/1_Monitoring.html", url(a, R.id.wv_content_data));
        assertTrue(shown(a, R.id.rl_webview_main_layout));
        TestSupport.png(a, "detail-monitoring");
        a.findViewById(R.id.iv_close).performClick();
        assertFalse(shown(a, R.id.rl_webview_main_layout));
        // The main help and the photo button both load into the home overlay's WebView.
        a.findViewById(R.id.iv_mainhelp).performClick();
        assertEquals("file:///android_asset/damagelibrary.html", url(a, R.id.wv_home));
        a.findViewById(R.id.btn_photo).performClick();
        assertEquals("file:///android_asset/1_Photo.html", url(a, R.id.wv_home));

        // rotation keeps the open section and the overlay
        tapSection(list, 2);
        // recreate destroys and rebuilds the activity from saved state, so the new instance must
        // be read again from the controller.
        c.recreate();
        a = c.get();
        assertTrue(((ExpandableListView) a.findViewById(R.id.expandable_list)).isGroupExpanded(2));
        assertEquals("file:///android_asset/1_Photo.html", url(a, R.id.wv_home));

        // Calculate forwards the row, temperature and material received from Home. Sulfidation's
        // row has library id 1.
        a.findViewById(R.id.iv_calculate).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(Calculator1_Sulfidation.class.getName(), next.getComponent().getClassName());
        assertEquals(1, ((DamageLibraryResult) next.getSerializableExtra("DAMAGE")).getDamageLibraryID());
        assertEquals("600", next.getStringExtra("SELECTED_HOME_TEMPERATURE"));
        assertEquals("CarbonSteel(CS)", next.getStringExtra("SELECTED_HOME_MOC"));
        a.findViewById(R.id.img_back).performClick();
        assertTrue(a.isFinishing());
    }

    /** Every row: its buttons follow its flags, and every page the screen can open is bundled. */
    @Test
    public void everyRowHasItsPages() throws Exception {
        DBConfiguration db = new DBConfiguration(RuntimeEnvironment.getApplication());
        db.openDatabase();
        for (DamageLibraryResult row : db.getAllDamageLibraryData()) {
            // create() alone builds the views, and the visibility flags and adapter are read
            // without resuming the screen.
            ActivityController<DamageDetailActivity> c = build(row).create();
            DamageDetailActivity a = c.get();
            // The flags are stored as text, and a button shows only when its flag equals "True"
            // ignoring case.
            assertEquals(row.getCalculator().equalsIgnoreCase("True"), shown(a, R.id.rl_calculate_layout));
            assertEquals(row.getPhoto().equalsIgnoreCase("True"), shown(a, R.id.btn_photo));
            assertEquals(row.getInspection().equalsIgnoreCase("True"), shown(a, R.id.btn_inspection));
            ExpandableListView list = (ExpandableListView) a.findViewById(R.id.expandable_list);
            // Every row has ten sections, and child 0 of each is an asset URL.
            for (int g = 0; g < 10; g++) {
                String page = (String) list.getExpandableListAdapter().getChild(g, 0);
                a.getAssets().open(page.replace("file:///android_asset/", "")).close();
            }
            a.findViewById(R.id.iv_expandall).performClick();
            // Expand-all and monitoring are checked for every row; inspection and photo are
            // checked only when their buttons are shown.
            url(a, R.id.wv_expandall_data);
            a.findViewById(R.id.btn_monitoring).performClick();
            url(a, R.id.wv_content_data);
            if (shown(a, R.id.btn_inspection)) {
                a.findViewById(R.id.btn_inspection).performClick();
                url(a, R.id.wv_content_data);
            }
            if (shown(a, R.id.btn_photo)) {
                a.findViewById(R.id.btn_photo).performClick();
                url(a, R.id.wv_home);
            }
            // Each screen is destroyed before the next row's screen is built.
            c.destroy();
        }
    }
}
