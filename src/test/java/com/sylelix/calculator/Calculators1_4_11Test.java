package com.sylelix.calculator;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.sylelix.R;
import com.sylelix.TestSupport;
import com.sylelix.database.DBConfiguration;
import com.sylelix.fragments.Cal11_GraphFragment;
import com.sylelix.fragments.Cal1_GraphFragment;
import com.sylelix.fragments.Cal4_ChartFragment;
import com.sylelix.fragments.Cal4_NapthaAndGasFragment;
import com.sylelix.fragments.Graph_Dialog_Fragment;
import com.sylelix.utility.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Calculators 1 (sulfidation), 4 (high temperature H2/H2S) and 11 (oxidation), driven as a user
 * would from the extras Home sends; PNGs of the results go to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators1_4_11Test {

    /** DBConfiguration keeps one static handle, so saved inputs would carry over from other tests. */
    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }

    @Test
    public void sulfidation() throws Exception {
        Calculator1_Sulfidation a = TestSupport.openCalculator(Calculator1_Sulfidation.class, "600", "CarbonSteel(CS)").get();
        assertEquals("Sulfidation Calculator", text(a, R.id.txt_title));
        assertEquals(1, spinner(a, R.id.sp_moc).getSelectedItemPosition());
        assertEquals("600", text(a, R.id.et_temp));
        TestSupport.png(a, "g1-cal1-start");

        type(a, R.id.et_wt, "5");
        click(a, R.id.calculate);
        assertEquals("Valid only between 0.01 and 4.0 wt %", TestSupport.lastAlert());
        assertEquals("", text(a, R.id.et_wt));
        type(a, R.id.et_wt, "1.0");
        type(a, R.id.et_temp, "801");
        click(a, R.id.calculate);
        assertEquals("Valid only between 450 and 800 deg F", TestSupport.lastAlert());
        assertEquals("", text(a, R.id.et_temp));

        type(a, R.id.et_temp, "600");
        click(a, R.id.calculate);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_base).getVisibility());
        assertEquals("1.20", text(a, R.id.txt_multi));
        assertRows(a, "data", "21.64", "11.78", "6.27", "4.19", "2.86", "0.89", "0.21");
        TestSupport.png(a, "g1-cal1-chart");

        click(a, R.id.txt_graph);
        assertEquals(7, chart(a).getData().getDataSets().size());
        assertEquals(83.59f, chart(a).getData().getDataSets().get(0).getEntries().get(6).getVal(), 0.001f);
        TestSupport.png(a, "g1-cal1-graph");

        assertHelp(a, a.util, "CAL1_SULFIDATION/1_", R.id.img_mainhelp, R.id.imghelp_moc, R.id.imghelp_wt, R.id.imghelp_temp);

        spinner(a, R.id.sp_moc).setSelection(5);
        type(a, R.id.et_wt, "0.5");
        click(a, R.id.calculate);
        Activity b = TestSupport.openCalculator(Calculator1_Sulfidation.class, "650", "CarbonSteel(CS)").get();
        assertEquals(5, spinner(b, R.id.sp_moc).getSelectedItemPosition());
        assertEquals("0.5", text(b, R.id.et_wt));
        assertEquals("600", text(b, R.id.et_temp));

        click(b, R.id.img_reset);
        Activity c = TestSupport.openCalculator(Calculator1_Sulfidation.class, "650", "CarbonSteel(CS)").get();
        assertEquals(1, spinner(c, R.id.sp_moc).getSelectedItemPosition());
        assertEquals("", text(c, R.id.et_wt));
        assertEquals("650", text(c, R.id.et_temp));
        click(c, R.id.img_back);
        assertTrue(c.isFinishing());
    }

    @Test
    public void highTemperature() throws Exception {
        Calculator4_High_Temperature a = TestSupport.openCalculator(Calculator4_High_Temperature.class, "1000", "12Cr(HA:400seriesSS)").get();
        assertEquals(8, spinner(a, R.id.sp_moc).getSelectedItemPosition());
        click(a, R.id.calculate);
        assertEquals("Temperature value should be within 450 and 900 deg F", TestSupport.lastAlert());
        type(a, R.id.et_temp, "600");
        type(a, R.id.et_mole, "20");
        click(a, R.id.calculate);
        assertEquals("valid only between 0.001 and 10 Mole %", TestSupport.lastAlert());
        assertEquals("", text(a, R.id.et_mole));
        assertTrue(a.findViewById(R.id.rl_base).getVisibility() != View.VISIBLE);

        type(a, R.id.et_mole, "1");
        click(a, R.id.calculate);
        assertTrue(inContainer(a) instanceof Cal4_ChartFragment);
        assertEquals("No Corrosion Limit, mpy         0.00098", text(a, R.id.txt_main_heading));
        assertRows(a, "naphtha", "10.87", "10.29", "9.85", "8.73", "8.0", "7.33", "3.15", "0.52");
        assertRows(a, "gasoil", "20.61", "19.51", "18.68", "16.56", "15.17", "13.9", "3.15", "0.52");
        TestSupport.png(a, "g1-cal4-chart");

        click(a, R.id.txt_naptha);
        assertEquals(8, chart(a).getData().getDataSets().size());
        assertEquals(10.87f, chart(a).getData().getDataSets().get(0).getEntries().get(3).getVal(), 0.001f);
        TestSupport.png(a, "g1-cal4-naphtha");
        click(a, R.id.txt_gasoil);
        assertEquals(20.61f, chart(a).getData().getDataSets().get(0).getEntries().get(3).getVal(), 0.001f);
        TestSupport.png(a, "g1-cal4-gasoil");

        assertHelp(a, a.util, "CAL4_HIGH_TEMP/5_", R.id.img_mainhelp, R.id.imghelp_moc, R.id.imghelp_temp, R.id.imghelp_mole);

        Activity b = TestSupport.openCalculator(Calculator4_High_Temperature.class, "700", "CarbonSteel(CS)").get();
        assertEquals(8, spinner(b, R.id.sp_moc).getSelectedItemPosition());
        assertEquals("600", text(b, R.id.et_temp));
        assertEquals("1", text(b, R.id.et_mole));
        click(b, R.id.img_reset);
        Activity c = TestSupport.openCalculator(Calculator4_High_Temperature.class, "700", "CarbonSteel(CS)").get();
        assertEquals(1, spinner(c, R.id.sp_moc).getSelectedItemPosition());
        assertEquals("700", text(c, R.id.et_temp));
        assertEquals("", text(c, R.id.et_mole));
    }

    @Test
    public void oxidation() throws Exception {
        Calculator11_Oxidation a = TestSupport.openCalculator(Calculator11_Oxidation.class, "500", "").get();
        assertEquals(0, spinner(a, R.id.sp_moc).getSelectedItemPosition());
        click(a, R.id.calculate);
        assertNull(TestSupport.lastAlert());
        assertEquals(View.GONE, a.findViewById(R.id.rl_base).getVisibility());
        spinner(a, R.id.sp_moc).setSelection(12);
        click(a, R.id.calculate);
        assertEquals("Temperature Value should be enter above the 600 deg F", TestSupport.lastAlert());

        type(a, R.id.et_temp, "1000");
        click(a, R.id.calculate);
        assertRows(a, "data", "3.92", "2.72", "0.89", "0.53", "0.19", "0.12", "0.09", "0.10", "0.10", "0.10", "0.10");
        TestSupport.png(a, "g1-cal11-chart");
        click(a, R.id.txt_graph);
        assertEquals(11, chart(a).getData().getDataSets().size());
        TestSupport.png(a, "g1-cal11-graph");

        assertHelp(a, a.util, "CAL11_OXIDATION/12_", R.id.img_mainhelp, R.id.imghelp_moc, R.id.imghelp_temp);

        Activity b = TestSupport.openCalculator(Calculator11_Oxidation.class, "700", "Alloy800(Ni)").get();
        assertEquals(12, spinner(b, R.id.sp_moc).getSelectedItemPosition());
        assertEquals("1000", text(b, R.id.et_temp));
        click(b, R.id.img_reset);
        Activity c = TestSupport.openCalculator(Calculator11_Oxidation.class, "700", "Alloy800(Ni)").get();
        assertEquals(12, spinner(c, R.id.sp_moc).getSelectedItemPosition());
        assertEquals("700", text(c, R.id.et_temp));
    }

    /** Landscape: each graph tab opens the graph dialog; closing it brings the chart tab back. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void landscapeGraphDialog() throws Exception {
        Calculator1_Sulfidation c1 = TestSupport.openCalculator(Calculator1_Sulfidation.class, "600", "").get();
        type(c1, R.id.et_wt, "1.0");
        click(c1, R.id.calculate);
        dialogRoundTrip(c1, R.id.txt_graph, Cal1_GraphFragment.class, 7, "g1-cal1-dialog");

        Calculator4_High_Temperature c4 = TestSupport.openCalculator(Calculator4_High_Temperature.class, "600", "").get();
        type(c4, R.id.et_mole, "1");
        click(c4, R.id.calculate);
        dialogRoundTrip(c4, R.id.txt_gasoil, Cal4_NapthaAndGasFragment.class, 8, "g1-cal4-dialog");

        Calculator11_Oxidation c11 = TestSupport.openCalculator(Calculator11_Oxidation.class, "1000", "CarbonSteel(CS)").get();
        click(c11, R.id.calculate);
        dialogRoundTrip(c11, R.id.txt_graph, Cal11_GraphFragment.class, 11, "g1-cal11-dialog");
    }

    private static void dialogRoundTrip(AppCompatActivity a, int tab, Class<?> graph, int sets, String png) throws Exception {
        click(a, tab);
        assertEquals(View.GONE, a.findViewById(R.id.rl_base).getVisibility());
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof Graph_Dialog_Fragment);
        Fragment child = dialog.getChildFragmentManager().findFragmentById(R.id.graph_dialog_container);
        assertTrue(graph.isInstance(child));
        LineChart chart = (LineChart) child.getView().findViewById(R.id.lineChart1);
        assertEquals(sets, chart.getData().getDataSets().size());
        assertTrue(chart.getHeight() > 200);
        TestSupport.png(dialog.getDialog().getWindow().getDecorView(), png);

        dialog.getDialog().findViewById(R.id.img_close_graph_dialog).performClick();
        idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag(""));
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_base).getVisibility());
        assertTrue(inContainer(a).getClass().getSimpleName().endsWith("ChartFragment"));
    }

    /** Help icon i opens calculators/&lt;page&gt;i.html, and that page is in the assets. */
    private static void assertHelp(Activity a, Util util, String page, int... icons) throws Exception {
        for (int i = 0; i < icons.length; i++) {
            click(a, icons[i]);
            assertTrue(util.isPopUpVisible());
            assertEquals("file:///android_asset/calculators/" + page + i + ".html", util.getPopupWebviewURL());
            a.getAssets().open("calculators/" + page + i + ".html").close();
            util.closePopUp();
        }
    }

    /** Cells txt_1strow&lt;column&gt;, txt_2ndrow&lt;column&gt;, ... of the chart tab. */
    private static void assertRows(Activity a, String column, String... values) {
        for (int i = 1; i <= values.length; i++) {
            String name = "txt_" + (i == 1 ? "1st" : i == 2 ? "2nd" : i == 3 ? "3rd" : i + "th") + "row" + column;
            assertEquals(name, values[i - 1], text(a, a.getResources().getIdentifier(name, "id", a.getPackageName())));
        }
    }

    private static Fragment inContainer(AppCompatActivity a) { return a.getSupportFragmentManager().findFragmentById(R.id.lin_container); }

    private static LineChart chart(Activity a) { return (LineChart) a.findViewById(R.id.lineChart1); }

    private static Spinner spinner(Activity a, int id) { return (Spinner) a.findViewById(id); }

    private static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    private static void type(Activity a, int id, String s) { ((EditText) a.findViewById(id)).setText(s); }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
    }
}
