/*
 * Robolectric UI tests for the sulfidation, high temperature H2/H2S and oxidation calculators.
 * Each test opens a calculator with Home's temperature and material extras, types inputs and
 * clicks Calculate. It then checks alerts, the table cells of the chart tab, the LineChart data
 * sets of the graph tab and the help pages. Saved inputs come back when the same calculator is
 * opened again, until reset clears them. Further tests cover the landscape graph dialog,
 * unparsable numbers, a comma-decimal default locale, recreation and a graph view created twice.
 * Results are compared as displayed strings, so formatting changes break them.
 */
package com.sylelix.calculator;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.sylelix.TestSupport;
import com.sylelix.fragments.Cal11_GraphFragment;
import com.sylelix.fragments.Cal1_GraphFragment;
import com.sylelix.fragments.Cal4_ChartFragment;
import com.sylelix.fragments.Cal4_NapthaAndGasFragment;
import com.sylelix.fragments.Graph_Dialog_Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Locale;

import static com.sylelix.R.id.*;
import static com.sylelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
        // The carbon steel string selects sp_moc position 1, and Home's 600 fills et_temp.
        Calculator1_Sulfidation a = openCalculator(Calculator1_Sulfidation.class, "600", "CarbonSteel(CS)").get();
        assertEquals("Sulfidation Calculator", text(a, txt_title));
        assertEquals(1, pos(a, sp_moc));
        assertEquals("600", text(a, et_temp));
        png(a.getWindow().getDecorView(), "sulfidation-start");

        // 5 wt % is over the 4.0 limit, so Calculate alerts and empties et_wt, as the next two
        // lines check.
        type(a, et_wt, "5");
        click(a, calculate);
        assertEquals("Valid only between 0.01 and 4.0 wt %", lastAlert());
        assertEquals("", text(a, et_wt));
        type(a, et_wt, "1.0");
        // 801 is one over the 800 deg F limit; the temperature field is emptied the same way.
        type(a, et_temp, "801");
        click(a, calculate);
        assertEquals("Valid only between 450 and 800 deg F", lastAlert());
        assertEquals("", text(a, et_temp));

        type(a, et_temp, "600");
        click(a, calculate);
        assertEquals(View.VISIBLE, a.findViewById(rl_base).getVisibility());
        // Values for 1.0 wt % at 600 deg F on carbon steel, compared as the displayed strings.
        assertEquals("1.20", text(a, txt_multi));
        assertRows(a, "data", "21.64", "11.78", "6.27", "4.19", "2.86", "0.89", "0.21");
        png(a, "sulfidation-chart");

        click(a, txt_graph);
        assertEquals(7, chart(a).getData().getDataSets().size());
        // Entry 6 of the first data set, checked to within 0.001.
        assertEquals(83.59f, chart(a).getData().getDataSets().get(0).getEntries().get(6).getVal(), 0.001f);
        png(a, "sulfidation-graph");

        helpPages(a, "CAL1_SULFIDATION/1_", img_mainhelp, imghelp_moc, imghelp_wt, imghelp_temp);

        // A new material and wt % are calculated so they become the saved inputs for the next
        // opening.
        pick(a, sp_moc, 5);
        type(a, et_wt, "0.5");
        click(a, calculate);
        // Home now sends 650 and carbon steel, but the saved position 5, 0.5 and 600 win over the
        // extras.
        Activity b = openCalculator(Calculator1_Sulfidation.class, "650", "CarbonSteel(CS)").get();
        assertEquals(5, pos(b, sp_moc));
        assertEquals("0.5", text(b, et_wt));
        assertEquals("600", text(b, et_temp));

        // Reset clears the saved inputs, so the next opening takes Home's 650 and carbon steel
        // again with wt % empty.
        click(b, img_reset);
        Activity c = openCalculator(Calculator1_Sulfidation.class, "650", "CarbonSteel(CS)").get();
        assertEquals(1, pos(c, sp_moc));
        assertEquals("", text(c, et_wt));
        assertEquals("650", text(c, et_temp));
        back(c);
    }

    @Test
    public void highTemperature() throws Exception {
        // The 12Cr string selects sp_moc position 8.
        Calculator4_High_Temperature a = openCalculator(Calculator4_High_Temperature.class, "1000", "12Cr(HA:400seriesSS)").get();
        assertEquals(8, pos(a, sp_moc));
        // Home's 1000 is over 900, so the first Calculate alerts with nothing typed.
        click(a, calculate);
        assertEquals("Temperature value should be within 450 and 900 deg F", lastAlert());
        type(a, et_temp, "600");
        // 20 mole % is over 10, so the field is emptied and the result area stays hidden.
        type(a, et_mole, "20");
        click(a, calculate);
        assertEquals("valid only between 0.001 and 10 Mole %", lastAlert());
        assertEquals("", text(a, et_mole));
        assertTrue(a.findViewById(rl_base).getVisibility() != View.VISIBLE);

        type(a, et_mole, "1");
        click(a, calculate);
        // A valid calculation puts Cal4_ChartFragment into lin_container.
        assertTrue(inContainer(a) instanceof Cal4_ChartFragment);
        // The heading's internal spacing is part of the compared text.
        assertEquals("No Corrosion Limit, mpy         0.00098", text(a, txt_main_heading));
        assertRows(a, "naphtha", "10.87", "10.29", "9.85", "8.73", "8.0", "7.33", "3.15", "0.52");
        assertRows(a, "gasoil", "20.61", "19.51", "18.68", "16.56", "15.17", "13.9", "3.15", "0.52");
        png(a, "h2-h2s-corrosion-chart");

        click(a, txt_naptha);
        // The naphtha tab draws 8 lines; entry 3 of the first equals the first naphtha cell,
        // 10.87.
        assertEquals(8, chart(a).getData().getDataSets().size());
        assertEquals(10.87f, chart(a).getData().getDataSets().get(0).getEntries().get(3).getVal(), 0.001f);
        png(a, "h2-h2s-corrosion-naphtha");
        click(a, txt_gasoil);
        // Entry 3 of the gas oil graph equals the first gas oil cell, 20.61.
        assertEquals(20.61f, chart(a).getData().getDataSets().get(0).getEntries().get(3).getVal(), 0.001f);
        png(a, "h2-h2s-corrosion-gas-oil");

        helpPages(a, "CAL4_HIGH_TEMP/5_", img_mainhelp, imghelp_moc, imghelp_temp, imghelp_mole);

        // The saved position 8 wins over Home's carbon steel until reset.
        Activity b = openCalculator(Calculator4_High_Temperature.class, "700", "CarbonSteel(CS)").get();
        assertEquals(8, pos(b, sp_moc));
        assertEquals("600", text(b, et_temp));
        assertEquals("1", text(b, et_mole));
        click(b, img_reset);
        Activity c = openCalculator(Calculator4_High_Temperature.class, "700", "CarbonSteel(CS)").get();
        // After reset, carbon steel from Home gives position 1 and Home's 700 fills the
        // temperature.
        assertEquals(1, pos(c, sp_moc));
        assertEquals("700", text(c, et_temp));
        assertEquals("", text(c, et_mole));
    }

    @Test
    public void oxidation() throws Exception {
        // An empty material leaves sp_moc at 0; Calculate then shows no alert and keeps the result
        // GONE.
        Calculator11_Oxidation a = openCalculator(Calculator11_Oxidation.class, "500", "").get();
        assertEquals(0, pos(a, sp_moc));
        click(a, calculate);
        assertNull(lastAlert());
        assertEquals(View.GONE, a.findViewById(rl_base).getVisibility());
        // Position 12 with Home's 500 is under the 600 deg F minimum in the alert.
        pick(a, sp_moc, 12);
        click(a, calculate);
        assertEquals("Temperature Value should be enter above the 600 deg F", lastAlert());

        type(a, et_temp, "1000");
        click(a, calculate);
        assertRows(a, "data", "3.92", "2.72", "0.89", "0.53", "0.19", "0.12", "0.09", "0.10", "0.10", "0.10", "0.10");
        png(a, "oxidation-chart");
        click(a, txt_graph);
        assertEquals(11, chart(a).getData().getDataSets().size());
        png(a, "oxidation-graph");

        helpPages(a, "CAL11_OXIDATION/12_", img_mainhelp, imghelp_moc, imghelp_temp);

        Activity b = openCalculator(Calculator11_Oxidation.class, "700", "Alloy800(Ni)").get();
        // Position 12 matches both the saved pick and the Alloy800(Ni) extra, and after reset the
        // extra alone still gives 12.
        assertEquals(12, pos(b, sp_moc));
        assertEquals("1000", text(b, et_temp));
        click(b, img_reset);
        Activity c = openCalculator(Calculator11_Oxidation.class, "700", "Alloy800(Ni)").get();
        assertEquals(12, pos(c, sp_moc));
        // After reset the temperature comes from Home's 700 instead of the saved 1000.
        assertEquals("700", text(c, et_temp));
    }

    /** Landscape: each graph tab opens the graph dialog; closing it brings the chart tab back. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    public void landscapeGraphDialog() throws Exception {
        Calculator1_Sulfidation c1 = openCalculator(Calculator1_Sulfidation.class, "600", "").get();
        type(c1, et_wt, "1.0");
        click(c1, calculate);
        // Each call passes the tab to click, the graph fragment class expected in the dialog, and
        // its line count.
        dialogRoundTrip(c1, txt_graph, Cal1_GraphFragment.class, 7, "sulfidation-graph-dialog");

        Calculator4_High_Temperature c4 = openCalculator(Calculator4_High_Temperature.class, "600", "").get();
        type(c4, et_mole, "1");
        click(c4, calculate);
        dialogRoundTrip(c4, txt_gasoil, Cal4_NapthaAndGasFragment.class, 8, "h2-h2s-corrosion-graph-dialog");

        Calculator11_Oxidation c11 = openCalculator(Calculator11_Oxidation.class, "1000", "CarbonSteel(CS)").get();
        click(c11, calculate);
        dialogRoundTrip(c11, txt_graph, Cal11_GraphFragment.class, 11, "oxidation-graph-dialog");
    }

    /** Number text that does not parse ("." or a lone sign) alerts and shows no result. */
    @Test
    public void unreadableNumbers() throws Exception {
        Calculator1_Sulfidation c1 = openCalculator(Calculator1_Sulfidation.class, "600", "").get();
        // A lone "." cannot be parsed, so it alerts instead of calculating.
        type(c1, et_wt, ".");
        click(c1, calculate);
        assertEquals("Please enter a valid number.", lastAlert());
        assertTrue(c1.findViewById(rl_base).getVisibility() != View.VISIBLE);
        type(c1, et_wt, "1.0");
        // With wt % valid again, a lone "-" in temperature must alert the same way.
        type(c1, et_temp, "-");
        click(c1, calculate);
        assertEquals("Please enter a valid number.", lastAlert());
        assertTrue(c1.findViewById(rl_base).getVisibility() != View.VISIBLE);

        Calculator11_Oxidation c11 = openCalculator(Calculator11_Oxidation.class, "1000", "CarbonSteel(CS)").get();
        type(c11, et_temp, "-");
        click(c11, calculate);
        assertEquals("Please enter a valid number.", lastAlert());
        assertTrue(c11.findViewById(rl_base).getVisibility() != View.VISIBLE);
    }

    /** With a comma as decimal separator the results and graphs still come. */
    @Test
    public void germanLocale() throws Exception {
        Locale saved = Locale.getDefault();
        // Germany's locale uses a comma as decimal separator; the finally block restores the old
        // default so other tests keep theirs.
        Locale.setDefault(Locale.GERMANY);
        try {
            Calculator4_High_Temperature c4 = openCalculator(Calculator4_High_Temperature.class, "600", "").get();
            type(c4, et_mole, "1");
            click(c4, calculate);
            assertEquals(View.VISIBLE, c4.findViewById(rl_base).getVisibility());
            // The cell still shows a point, not a comma.
            assertEquals("10.87", text(c4, txt_1strownaphtha));

            Calculator1_Sulfidation c1 = openCalculator(Calculator1_Sulfidation.class, "600", "").get();
            type(c1, et_wt, "1.0");
            click(c1, calculate);
            click(c1, txt_graph);
            assertEquals(83.59f, chart(c1).getData().getDataSets().get(0).getEntries().get(6).getVal(), 0.001f);
        } finally {
            Locale.setDefault(saved);
        }
    }

    /** Inputs typed but not yet calculated survive a recreation (rotation). */
    @Test
    public void recreationKeepsTypedInputs() throws Exception {
        ActivityController<Calculator4_High_Temperature> c4 = openCalculator(Calculator4_High_Temperature.class, "600", "");
        type(c4.get(), et_temp, "650");
        type(c4.get(), et_mole, "2");
        // Nothing was calculated, so the typed text must survive recreate by itself; idle lets the
        // new instance settle first.
        c4.recreate();
        idle();
        assertEquals("650", text(c4.get(), et_temp));
        assertEquals("2", text(c4.get(), et_mole));

        ActivityController<Calculator1_Sulfidation> c1 = openCalculator(Calculator1_Sulfidation.class, "600", "");
        type(c1.get(), et_wt, "2");
        c1.recreate();
        idle();
        assertEquals("2", text(c1.get(), et_wt));
    }

    /** A graph whose view is created again on the same fragment shows each line once. */
    @Test
    public void graphViewRecreatedShowsLinesOnce() throws Exception {
        Calculator1_Sulfidation c1 = openCalculator(Calculator1_Sulfidation.class, "600", "").get();
        type(c1, et_wt, "1.0");
        click(c1, calculate);
        click(c1, txt_graph);
        assertEquals(7, setsAfterViewRecreated(c1));

        Calculator4_High_Temperature c4 = openCalculator(Calculator4_High_Temperature.class, "600", "").get();
        type(c4, et_mole, "1");
        click(c4, calculate);
        click(c4, txt_naptha);
        assertEquals(8, setsAfterViewRecreated(c4));

        Calculator11_Oxidation c11 = openCalculator(Calculator11_Oxidation.class, "1000", "CarbonSteel(CS)").get();
        click(c11, calculate);
        click(c11, txt_graph);
        assertEquals(11, setsAfterViewRecreated(c11));
    }

    /**
     * Detaching and attaching the same fragment with commitNow destroys and rebuilds its view on
     * one instance. A data set count equal to the first draw shows the lines were not added again.
     */
    private static int setsAfterViewRecreated(AppCompatActivity a) {
        Fragment graph = inContainer(a);
        a.getSupportFragmentManager().beginTransaction().detach(graph).commitNow();
        a.getSupportFragmentManager().beginTransaction().attach(graph).commitNow();
        return chart(a).getData().getDataSets().size();
    }

    /**
     * In landscape a graph tab hides rl_base and opens Graph_Dialog_Fragment with the given graph
     * class as its child. The chart must hold the given number of lines and be taller than 200 px.
     * Closing it and idling removes the dialog, shows rl_base again and returns a chart fragment
     * to the container.
     */
    private static void dialogRoundTrip(AppCompatActivity a, int tab, Class<?> graph, int sets, String png) throws Exception {
        click(a, tab);
        assertEquals(View.GONE, a.findViewById(rl_base).getVisibility());
        // The lookup uses the same tag as the check at 700, where null shows the dialog is gone
        // after closing.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof Graph_Dialog_Fragment);
        Fragment child = dialog.getChildFragmentManager().findFragmentById(graph_dialog_container);
        assertTrue(graph.isInstance(child));
        LineChart chart = (LineChart) child.getView().findViewById(lineChart1);
        assertEquals(sets, chart.getData().getDataSets().size());
        assertTrue(chart.getHeight() > 200);
        png(dialog.getDialog().getWindow().getDecorView(), png);

        dialog.getDialog().findViewById(img_close_graph_dialog).performClick();
        idle();
        assertNull(a.getSupportFragmentManager().findFragmentByTag(""));
        assertEquals(View.VISIBLE, a.findViewById(rl_base).getVisibility());
        assertTrue(inContainer(a).getClass().getSimpleName().endsWith("ChartFragment"));
    }

    /** Cells txt_1strow&lt;column&gt;, txt_2ndrow&lt;column&gt;, ... of the chart tab. */
    private static void assertRows(Activity a, String column, String... values) {
        for (int i = 1; i <= values.length; i++) {
            // Builds the id name from the row number: 1 gives 1st, 2 gives 2nd, 3 gives 3rd, and 4
            // or more gives "th", so row 11 of "data" is txt_11throwdata.
            String name = "txt_" + (i == 1 ? "1st" : i == 2 ? "2nd" : i == 3 ? "3rd" : i + "th") + "row" + column;
            // The id name is the assertion message, so a failure names the cell that differs.
            assertEquals(name, values[i - 1], text(a, a.getResources().getIdentifier(name, "id", a.getPackageName())));
        }
    }

    /**
     * The fragment currently in lin_container, either the chart tab or a graph tab.
     */
    private static Fragment inContainer(AppCompatActivity a) { return a.getSupportFragmentManager().findFragmentById(lin_container); }

    /**
     * Finds lineChart1 in the activity's own views; the dialog's chart is found separately inside
     * dialogRoundTrip.
     */
    private static LineChart chart(Activity a) { return (LineChart) a.findViewById(lineChart1); }
}
