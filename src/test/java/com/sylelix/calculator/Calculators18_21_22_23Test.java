/*
 * Robolectric UI tests of four stress-corrosion cracking calculators, driven through TestSupport
 * helpers. openCalculator launches with Home's temperature and material extras, pick and type set
 * inputs, and calculate returns the visible result text or null. reopen brings the screen back
 * from saved inputs, and png renders screenshots. Each test starts from a fresh database because
 * saved inputs persist between openings. The range-alert checks build their expected messages from
 * each calculator's DamageLibraryResult row, so they follow the stored limits rather than fixed
 * numbers.
 */
package com.sylelix.calculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.PointsGraphSeries;
import com.sylelix.TestSupport;
import com.sylelix.domainobject.DamageLibraryResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Iterator;

import static com.sylelix.R.id.*;
import static com.sylelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Calculators 18 (caustic SCC), 21 (alkaline carbonate SCC), 22 (amine SCC) and 23 (chloride SCC)
 * driven as a user would: help pages, inputs, Calculate, result, reopen, reset, back and alerts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators18_21_22_23Test {

    /**
     * Material strings as Home sends them; the assertions show each one selecting sp_moc position
     * 1 in its calculator.
     */
    private static final String CS = "CarbonSteel(CS)", SS = "AusteniticSS(HA:300seriesSS)";
    /**
     * Calculator 23 puts its result in a different view from 18, 21 and 22, so calls for it must
     * pass OUT23.
     */
    private static final int OUT = btn_output_cracking_susceptibility, OUT23 = output_crack_susceptability;
    /**
     * Spinner order for picks and positions: the i-th position argument goes to the i-th id here,
     * so reordering an array changes what every call sets.
     */
    private static final int[] SP18 = {sp_moc, sp_hoc, sp_crackes, sp_nacezone, sp_pwht, sp_heattraced, sp_steamedout};
    private static final int[] SP21 = {sp_moc, sp_hoc, sp_crackes, sp_pwht};
    private static final int[] SP22 = {sp_moc, sp_hoc, sp_crackes, sp_pwht, sp_aminecomposition, sp_aminetype, sp_heattraced, sp_steamedout};
    private static final int[] SP23 = {sp_moc, sp_hoc, sp_cracks};

    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }

    /** Picks spinner positions in the order of the ids. */
    private static void picks(Activity a, int[] ids, int... positions) {
        // positions must have at least ids.length entries or this throws
        // ArrayIndexOutOfBoundsException; extra entries are ignored.
        for (int i = 0; i < ids.length; i++) {
            pick(a, ids[i], positions[i]);
        }
    }

    private static String positions(Activity a, int[] ids) {
        int[] p = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            p[i] = pos(a, ids[i]);
        }
        // Arrays.toString gives the "[1, 2, 2]" form that the reopen assertions compare against.
        return Arrays.toString(p);
    }

    /** Calculate shows no result but the alert MESSAGE. */
    private static void alert(Activity a, int result, String message) {
        // calculate returns null when no result is visible, so this checks both that the result is
        // hidden and the alert wording.
        assertNull(calculate(a, result));
        assertEquals(message, lastAlert());
    }

    /** Reset clears the inputs and hides the result; back closes the screen. */
    private static void resetAndBack(Activity a, int result, int[] spinners, int... fields) {
        // Reset must bring every listed spinner to position 0, empty every listed field, and make
        // the result INVISIBLE rather than GONE.
        click(a, img_reset);
        for (int s : spinners) {
            assertEquals(0, pos(a, s));
        }
        for (int f : fields) {
            assertEquals("", text(a, f));
        }
        assertEquals(View.INVISIBLE, a.findViewById(result).getVisibility());
        back(a);
    }

    @Test
    public void caustic18() throws Exception {
        // Home's 150 deg F fills et_temp, and the carbon steel string selects sp_moc position 1,
        // as the assertions below confirm.
        ActivityController<?> c = openCalculator(Calculator18_Caustic_SSC.class, "150", CS);
        Activity a = c.get();
        assertFalse(text(a, txt_title).isEmpty());
        // Each help icon is clicked and its page checked against this asset prefix.
        helpPages(a, "CAL18_CAUSTIC_SSC/19_", img_mainhelp, imghelp_moc, imghelp_temp, imghelp_hoc, imghelp_crackes,
                imghelp_nacezone, imghelp_pwht, imghelp_naoh, imghelp_heattraced, imghelp_steamedout);
        assertEquals("150", text(a, et_temp));
        assertEquals(1, pos(a, sp_moc));
        png(a.getWindow().getDecorView(), "caustic-scc-start");
        // no history, Area A, no PWHT, NaOH 10 (>= 5), heat traced only: High
        picks(a, SP18, 1, 2, 2, 1, 2, 1, 2);
        type(a, et_naoh, "10");
        assertEquals("High", calculate(a, OUT));
        png(a, "caustic-scc-result");

        // the graph dialog marks NaOH 10 / 150 deg F at (10 / 10, 150 / 20)
        click(a, graphshow18);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        GraphView graph = (GraphView) dialog.findViewById(graphmain);
        // Reads the first series' points with x from 0 to 5; NaOH 10 scaled by 10 gives x 1.0, and
        // 150 deg F divided by 20 gives y 7.5.
        Iterator<DataPoint> points = ((PointsGraphSeries<DataPoint>) graph.getSeries().get(0)).getValues(0, 5);
        double y = -1;
        while (points.hasNext()) {
            DataPoint p = points.next();
            // Keeps the y of the last point at x 1.0; y stays -1 if none is there, which fails the
            // 7.5 check.
            y = p.getX() == 1.0 ? p.getY() : y;
        }
        assertEquals(7.5, y, 0);
        png(dialog.getWindow().getDecorView(), "caustic-scc-graph-dialog");
        png(graph, "caustic-scc-graph");
        // The dialog's own close icon must dismiss it; the next line checks it is no longer
        // showing.
        dialog.findViewById(img_close_graph18).performClick();
        assertFalse(dialog.isShowing());

        // Reopening restores the NaOH, temperature and every spinner from the inputs saved by the
        // calculation.
        a = reopen(c);
        assertEquals("10", text(a, et_naoh));
        assertEquals("150", text(a, et_temp));
        assertEquals("[1, 2, 2, 1, 2, 1, 2]", positions(a, SP18));
        // Reset runs before back, so the saved inputs are cleared as well as the fields on screen.
        resetAndBack(a, OUT, SP18, et_temp, et_naoh);
        a = reopen(c);
        // the saved inputs are cleared too: Home's temperature and material come back, NaOH stays empty
        assertEquals("[1, 0, 0, 0, 0, 0, 0] 150", positions(a, SP18) + " " + text(a, et_temp) + text(a, et_naoh));
    }

    @Test
    public void carbonate21() throws Exception {
        ActivityController<?> c = openCalculator(Calculator21_ACSSC.class, "150", CS);
        Activity a = c.get();
        assertFalse(text(a, txt_title).isEmpty());
        helpPages(a, "CAL21_ACSCC/22_", img_mainhelp, imghelp_moc, imghelp_temp, imghelp_hoc, imghelp_crackes, imghelp_ph,
                imghelp_pwht, imghelp_co3_concentration);
        // no history, pH 7.8 (7.5 to 8.0), no PWHT, CO3 150 (>= 100): Medium
        picks(a, SP21, 1, 2, 2, 2);
        type(a, et_phofwater, "7.8");
        type(a, et_co3_concentration, "150");
        // The result needs both typed numbers; temperature comes from Home's 150.
        assertEquals("Medium", calculate(a, OUT));
        png(a, "carbonate-scc-result");
        a = reopen(c);
        // Temperature returns with the typed pH and CO3 because all three were saved with the
        // calculation.
        assertEquals("150 7.8 150", text(a, et_temp) + " " + text(a, et_phofwater) + " " + text(a, et_co3_concentration));
        assertEquals("[1, 2, 2, 2]", positions(a, SP21));
        resetAndBack(a, OUT, SP21, et_temp, et_phofwater, et_co3_concentration);
    }

    @Test
    public void amine22() throws Exception {
        ActivityController<?> c = openCalculator(Calculator22_Amine_SSC.class, "150", CS);
        Activity a = c.get();
        assertFalse(text(a, txt_title).isEmpty());
        helpPages(a, "CAL22_AMINE_SCC/23_", img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_crackes, imghelp_pwht,
                imghelp_amine_composition, imghelp_amine_type, imghelp_temp, imghelp_heattraced, imghelp_steamedout);
        // no history, no PWHT, lean MEA at 150 deg F (100 to 180): Medium
        picks(a, SP22, 1, 2, 2, 2, 2, 1, 2, 2);
        // Amine has no number field but temperature, so spinners alone decide the result.
        assertEquals("Medium", calculate(a, OUT));
        png(a, "amine-scc-result");
        a = reopen(c);
        assertEquals("150", text(a, et_temp));
        assertEquals("[1, 2, 2, 2, 2, 1, 2, 2]", positions(a, SP22));
        resetAndBack(a, OUT, SP22, et_temp);
    }

    @Test
    public void chloride23() throws Exception {
        ActivityController<?> c = openCalculator(Calculator23_Chloride_SCC.class, "180", SS);
        Activity a = c.get();
        assertFalse(text(a, txt_title).isEmpty());
        helpPages(a, "CAL23_CHLORIDE_SCC/24_", img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_cracks, imghelp_ph,
                imghelp_chloride_ion, imghelp_temp);
        assertEquals(1, pos(a, sp_moc));
        // no history, pH 7 (<= 10), chloride 50 (11 to 100), 180 deg F (150 to 200): PH10[2][4]
        picks(a, SP23, 1, 2, 2);
        type(a, et_ph, "7");
        type(a, et_chloride_ion, "50");
        assertEquals("Medium", calculate(a, OUT23));
        png(a, "chloride-scc-result");
        a = reopen(c);
        // et_operatingtemp is this calculator's temperature field, filled with Home's 180.
        assertEquals("7 50 180", text(a, et_ph) + " " + text(a, et_chloride_ion) + " " + text(a, et_operatingtemp));
        assertEquals("[1, 2, 2]", positions(a, SP23));
        resetAndBack(a, OUT23, SP23, et_ph, et_chloride_ion, et_operatingtemp);
    }

    /** Number text that does not parse, such as a lone "-" from Home or a field, shows an alert and no result. */
    @Test
    public void unparsedNumbers() throws Exception {
        String invalid = "Please enter a valid number.";
        // Home's temperature "-" fails to parse, so the first Calculate alerts before any rule
        // runs.
        Activity a = openCalculator(Calculator21_ACSSC.class, "-", CS).get();
        alert(a, OUT, invalid);
        type(a, et_temp, "150");
        // With sp_crackes at 1 this reaches None without pH or CO3; the later "-" in CO3 still
        // alerts, so CO3 text is parsed on this branch too.
        picks(a, SP21, 1, 2, 1, 2);
        assertEquals("None", calculate(a, OUT));
        type(a, et_co3_concentration, "-");
        alert(a, OUT, invalid);

        // Amine's only number is temperature, so Home's "-" alone triggers the alert.
        alert(openCalculator(Calculator22_Amine_SSC.class, "-", CS).get(), OUT, invalid);

        a = openCalculator(Calculator23_Chloride_SCC.class, "-", SS).get();
        alert(a, OUT23, invalid);
        type(a, et_operatingtemp, "180");
        picks(a, SP23, 1, 2, 2);
        type(a, et_chloride_ion, "-");
        alert(a, OUT23, invalid);

        // A valid Home temperature isolates the NaOH field as the one that fails to parse.
        a = openCalculator(Calculator18_Caustic_SSC.class, "150", CS).get();
        type(a, et_naoh, "-");
        alert(a, OUT, invalid);
    }

    /** The rules' other branches and the alerts for out-of-range inputs. */
    @Test
    public void rulesAndAlerts() throws Exception {
        // row gives the stored temperature limits that the alert texts below are built from.
        DamageLibraryResult r = row(Calculator18_Caustic_SSC.class);
        Activity a = openCalculator(Calculator18_Caustic_SSC.class, "150", CS).get();
        // sp_hoc at 1 gives FFS Needed with NaOH still empty, so this branch does not need that
        // number.
        picks(a, SP18, 1, 1, 2, 2, 2, 2, 2);
        assertEquals("FFS Needed", calculate(a, OUT));
        // NaOH 3 is under the 5 that gave High, and with sp_nacezone at 2 the result is Medium.
        type(a, et_naoh, "3");
        picks(a, SP18, 1, 2, 2, 2, 2, 2, 2);
        assertEquals("Medium", calculate(a, OUT));
        // One degree over the stored upper limit alerts and empties et_temp, as the next lines
        // check.
        type(a, et_temp, String.valueOf(r.getToOperatingTemperature() + 1));
        alert(a, OUT, "Valid only between " + r.getFromOperatingTemperature() + " and " + r.getToOperatingTemperature() + " deg F");
        assertEquals("", text(a, et_temp));

        r = row(Calculator21_ACSSC.class);
        a = openCalculator(Calculator21_ACSSC.class, "150", CS).get();
        picks(a, SP21, 1, 2, 1, 2);
        assertEquals("None", calculate(a, OUT));
        type(a, et_phofwater, "14.5");
        // The alert text begins with a space and is matched exactly; a pH over 14 also empties the
        // field.
        alert(a, OUT, " pH values should be with in 0.00 - 14.00");
        assertEquals("", text(a, et_phofwater));
        // One degree under the stored lower limit; this message uses ">" and "F", unlike
        // calculator 18's wording.
        type(a, et_temp, String.valueOf(r.getFromOperatingTemperature() - 1));
        alert(a, OUT, "Operating Temperature value should be within >" + r.getFromOperatingTemperature() + " to " + r.getToOperatingTemperature() + "F");

        r = row(Calculator22_Amine_SSC.class);
        // Home's temperature is one over the upper limit, so Calculate alerts before anything is
        // picked.
        a = openCalculator(Calculator22_Amine_SSC.class, String.valueOf(r.getToOperatingTemperature() + 1), CS).get();
        alert(a, OUT, "Temperature value should be within " + r.getFromOperatingTemperature() + " and " + r.getToOperatingTemperature() + " deg F");
        // slip mended: lean DEA below 140 deg F, heat traced and steamed out, gave no result
        type(a, et_temp, "120");
        // At 120 deg F, sp_aminetype 3 with sp_heattraced and sp_steamedout both at 1 must give
        // Low.
        picks(a, SP22, 1, 2, 2, 2, 2, 3, 1, 1);
        assertEquals("Low", calculate(a, OUT));
        // slip mended: lean DIPA, DEA and Other hung off the outer chain, so no result showed
        type(a, et_temp, "200");
        // At 200 deg F the amine type alone moves the result: position 2 High, 3 Medium, 4 Low.
        picks(a, SP22, 1, 2, 2, 2, 2, 2, 2, 2);
        assertEquals("High", calculate(a, OUT));
        pick(a, sp_aminetype, 3);
        assertEquals("Medium", calculate(a, OUT));
        pick(a, sp_aminetype, 4);
        assertEquals("Low", calculate(a, OUT));

        r = row(Calculator23_Chloride_SCC.class);
        // Home sends 250 deg F with austenitic stainless steel, so sp_moc is set from that
        // material.
        a = openCalculator(Calculator23_Chloride_SCC.class, "250", SS).get();
        // slip mended: a run that matched no rule still showed the previous run's result
        picks(a, SP23, 1, 1, 1);
        assertEquals("High", calculate(a, OUT23));
        picks(a, SP23, 1, 2, 2);
        // The next pick matches no rule, and null shows the earlier High is hidden rather than
        // left on screen.
        assertNull(calculate(a, OUT23));
        // pH 11 (> 10), 250 deg F (200 to 300), chloride 2000 (> 1000): PH11[4][5]
        type(a, et_ph, "11");
        type(a, et_chloride_ion, "2000");
        assertEquals("Medium", calculate(a, OUT23));
        // pH 15 is over 14, so this alerts and shows no result.
        type(a, et_ph, "15");
        alert(a, OUT23, " pH values should be with in 0.00 - 14.00");
        // 19 is one under the lower bound of 20 in this message; the upper bound comes from the
        // stored row.
        type(a, et_operatingtemp, "19");
        alert(a, OUT23, "Temperature value should be within 20 and " + r.getToOperatingTemperature() + " deg F");
    }
}
