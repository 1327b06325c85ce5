package com.sylelix.calculator;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.PointsGraphSeries;
import com.sylelix.R;
import com.sylelix.TestSupport;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Iterator;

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

    private static final String CS = "CarbonSteel(CS)", SS = "AusteniticSS(HA:300seriesSS)";

    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }

    private static <T extends Activity> T open(Class<T> c, String temp, String moc) throws Exception {
        T a = TestSupport.openCalculator(c, temp, moc).get();
        assertFalse(text(a, R.id.txt_title).isEmpty());
        return a;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T reopen(T old) {
        old.finish();
        T a = Robolectric.buildActivity((Class<T>) old.getClass(), old.getIntent()).setup().visible().get();
        TestSupport.idle();
        return a;
    }

    /** Picks spinner positions in the order of the ids. */
    private static void pick(Activity a, int[] ids, int... positions) {
        for (int i = 0; i < ids.length; i++) {
            ((Spinner) a.findViewById(ids[i])).setSelection(positions[i]);
        }
    }

    private static int[] pos(Activity a, int... ids) {
        int[] p = new int[ids.length];
        for (int i = 0; i < ids.length; i++) {
            p[i] = ((Spinner) a.findViewById(ids[i])).getSelectedItemPosition();
        }
        return p;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** Taps Calculate and gives the result shown in button id, or null while it is hidden. */
    private static String calculate(Activity a, int id) {
        ShadowAlertDialog.reset();
        click(a, R.id.calculate);
        Button b = (Button) a.findViewById(id);
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : null;
    }

    /** Calculate shows no result but the alert MESSAGE. */
    private static void alert(Activity a, int result, String message) {
        assertNull(calculate(a, result));
        assertEquals(message, TestSupport.lastAlert());
    }

    /** Help icon ids[i] opens the page calculators/PAGE + i + ".html", and that page is in the assets. */
    private static void helps(Activity a, Util util, String page, int... ids) throws Exception {
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            String url = "calculators/" + page + i + ".html";
            assertEquals("file:///android_asset/" + url, util.getPopupWebviewURL());
            RuntimeEnvironment.getApplication().getAssets().open(url).close();
            util.closePopUp();
        }
    }

    /** Scrolls to the result at the bottom and writes target/screens/NAME.png. */
    private static void png(Activity a, String name) throws Exception {
        ((ScrollView) a.findViewById(R.id.calculate).getParent().getParent()).scrollTo(0, 100000);
        TestSupport.png(a, name);
    }

    /** Reset clears the inputs and hides the result; back closes the screen. */
    private static void resetAndBack(Activity a, int result, int[] spinners, int... fields) {
        click(a, R.id.img_reset);
        for (int p : pos(a, spinners)) {
            assertEquals(0, p);
        }
        for (int f : fields) {
            assertEquals("", text(a, f));
        }
        assertEquals(View.INVISIBLE, a.findViewById(result).getVisibility());
        click(a, R.id.img_back);
        assertTrue(a.isFinishing());
    }

    private static final int[] SP18 = {R.id.sp_moc, R.id.sp_hoc, R.id.sp_crackes, R.id.sp_nacezone, R.id.sp_pwht, R.id.sp_heattraced, R.id.sp_steamedout};
    private static final int OUT = R.id.btn_output_cracking_susceptibility;

    @Test
    public void caustic18() throws Exception {
        Calculator18_Caustic_SSC a = open(Calculator18_Caustic_SSC.class, "150", CS);
        helps(a, a.util, "CAL18_CAUSTIC_SSC/19_", R.id.img_mainhelp, R.id.imghelp_moc, R.id.imghelp_temp, R.id.imghelp_hoc, R.id.imghelp_crackes, R.id.imghelp_nacezone, R.id.imghelp_pwht, R.id.imghelp_naoh, R.id.imghelp_heattraced, R.id.imghelp_steamedout);
        assertEquals("150", text(a, R.id.et_temp));
        assertEquals(1, pos(a, R.id.sp_moc)[0]);
        TestSupport.png(a, "cal18_open");
        // no history, Area A, no PWHT, NaOH 10 (>= 5), heat traced only: High
        pick(a, SP18, 1, 2, 2, 1, 2, 1, 2);
        type(a, R.id.et_naoh, "10");
        assertEquals("High", calculate(a, OUT));
        png(a, "cal18_result");

        // the graph dialog marks NaOH 10 / 150 deg F at (10 / 10, 150 / 20)
        click(a, R.id.graphshow18);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        GraphView graph = (GraphView) dialog.findViewById(R.id.graphmain);
        Iterator<DataPoint> points = ((PointsGraphSeries<DataPoint>) graph.getSeries().get(0)).getValues(0, 5);
        double y = -1;
        while (points.hasNext()) {
            DataPoint p = points.next();
            y = p.getX() == 1.0 ? p.getY() : y;
        }
        assertEquals(7.5, y, 0);
        TestSupport.png(dialog.getWindow().getDecorView(), "cal18_graph_dialog");
        TestSupport.png(graph, "cal18_graph");
        dialog.findViewById(R.id.img_close_graph18).performClick();
        assertFalse(dialog.isShowing());

        a = reopen(a);
        assertEquals("10", text(a, R.id.et_naoh));
        assertEquals("150", text(a, R.id.et_temp));
        assertEquals("[1, 2, 2, 1, 2, 1, 2]", Arrays.toString(pos(a, SP18)));
        resetAndBack(a, OUT, SP18, R.id.et_temp, R.id.et_naoh);
        a = reopen(a);
        // the saved inputs are cleared too: Home's temperature and material come back, NaOH stays empty
        assertEquals("[1, 0, 0, 0, 0, 0, 0] 150", Arrays.toString(pos(a, SP18)) + " " + text(a, R.id.et_temp) + text(a, R.id.et_naoh));
    }

    private static final int[] SP21 = {R.id.sp_moc, R.id.sp_hoc, R.id.sp_crackes, R.id.sp_pwht};

    @Test
    public void carbonate21() throws Exception {
        Calculator21_ACSSC a = open(Calculator21_ACSSC.class, "150", CS);
        helps(a, a.util, "CAL21_ACSCC/22_", R.id.img_mainhelp, R.id.imghelp_moc, R.id.imghelp_temp, R.id.imghelp_hoc, R.id.imghelp_crackes, R.id.imghelp_ph, R.id.imghelp_pwht, R.id.imghelp_co3_concentration);
        // no history, pH 7.8 (7.5 to 8.0), no PWHT, CO3 150 (>= 100): Medium
        pick(a, SP21, 1, 2, 2, 2);
        type(a, R.id.et_phofwater, "7.8");
        type(a, R.id.et_co3_concentration, "150");
        assertEquals("Medium", calculate(a, OUT));
        png(a, "cal21_result");
        a = reopen(a);
        assertEquals("150 7.8 150", text(a, R.id.et_temp) + " " + text(a, R.id.et_phofwater) + " " + text(a, R.id.et_co3_concentration));
        assertEquals("[1, 2, 2, 2]", Arrays.toString(pos(a, SP21)));
        resetAndBack(a, OUT, SP21, R.id.et_temp, R.id.et_phofwater, R.id.et_co3_concentration);
    }

    private static final int[] SP22 = {R.id.sp_moc, R.id.sp_hoc, R.id.sp_crackes, R.id.sp_pwht, R.id.sp_aminecomposition, R.id.sp_aminetype, R.id.sp_heattraced, R.id.sp_steamedout};

    @Test
    public void amine22() throws Exception {
        Calculator22_Amine_SSC a = open(Calculator22_Amine_SSC.class, "150", CS);
        helps(a, a.util, "CAL22_AMINE_SCC/23_", R.id.img_mainhelp, R.id.imghelp_moc, R.id.imghelp_hoc, R.id.imghelp_crackes, R.id.imghelp_pwht, R.id.imghelp_amine_composition, R.id.imghelp_amine_type, R.id.imghelp_temp, R.id.imghelp_heattraced, R.id.imghelp_steamedout);
        // no history, no PWHT, lean MEA at 150 deg F (100 to 180): Medium
        pick(a, SP22, 1, 2, 2, 2, 2, 1, 2, 2);
        assertEquals("Medium", calculate(a, OUT));
        png(a, "cal22_result");
        a = reopen(a);
        assertEquals("150", text(a, R.id.et_temp));
        assertEquals("[1, 2, 2, 2, 2, 1, 2, 2]", Arrays.toString(pos(a, SP22)));
        resetAndBack(a, OUT, SP22, R.id.et_temp);
    }

    /** Slip mended: lean DIPA, DEA and Other hung off the outer chain, so no result showed. */
    @Test
    public void amine22LeanDipaDeaOtherGiveResults() throws Exception {
        Calculator22_Amine_SSC a = open(Calculator22_Amine_SSC.class, "200", CS);
        pick(a, SP22, 1, 2, 2, 2, 2, 2, 2, 2);
        assertEquals("High", calculate(a, OUT));
        pick(a, new int[]{R.id.sp_aminetype}, 3);
        assertEquals("Medium", calculate(a, OUT));
        pick(a, new int[]{R.id.sp_aminetype}, 4);
        assertEquals("Low", calculate(a, OUT));
    }

    /** Slip mended: lean DEA below 140 deg F, heat traced and steamed out, gave no result. */
    @Test
    public void amine22DeaHeatTracedAndSteamedOutIsLow() throws Exception {
        Calculator22_Amine_SSC a = open(Calculator22_Amine_SSC.class, "120", CS);
        pick(a, SP22, 1, 2, 2, 2, 2, 3, 1, 1);
        assertEquals("Low", calculate(a, OUT));
    }

    private static final int[] SP23 = {R.id.sp_moc, R.id.sp_hoc, R.id.sp_cracks};
    private static final int OUT23 = R.id.output_crack_susceptability;

    @Test
    public void chloride23() throws Exception {
        Calculator23_Chloride_SCC a = open(Calculator23_Chloride_SCC.class, "180", SS);
        helps(a, a.util, "CAL23_CHLORIDE_SCC/24_", R.id.img_mainhelp, R.id.imghelp_moc, R.id.imghelp_hoc, R.id.imghelp_cracks, R.id.imghelp_ph, R.id.imghelp_chloride_ion, R.id.imghelp_temp);
        assertEquals(1, pos(a, R.id.sp_moc)[0]);
        // no history, pH 7 (<= 10), chloride 50 (11 to 100), 180 deg F (150 to 200): PH10[2][4]
        pick(a, SP23, 1, 2, 2);
        type(a, R.id.et_ph, "7");
        type(a, R.id.et_chloride_ion, "50");
        assertEquals("Medium", calculate(a, OUT23));
        png(a, "cal23_result");
        a = reopen(a);
        assertEquals("7 50 180", text(a, R.id.et_ph) + " " + text(a, R.id.et_chloride_ion) + " " + text(a, R.id.et_operatingtemp));
        assertEquals("[1, 2, 2]", Arrays.toString(pos(a, SP23)));
        resetAndBack(a, OUT23, SP23, R.id.et_ph, R.id.et_chloride_ion, R.id.et_operatingtemp);
    }

    /** Slip mended: a run that matched no rule still showed the previous run's result. */
    @Test
    public void chloride23ClearsEarlierResult() throws Exception {
        Calculator23_Chloride_SCC a = open(Calculator23_Chloride_SCC.class, "180", SS);
        pick(a, SP23, 1, 1, 1);
        assertEquals("High", calculate(a, OUT23));
        pick(a, SP23, 1, 2, 2);
        assertNull(calculate(a, OUT23));
    }

    /** The rules' other branches and the alerts for out-of-range inputs. */
    @Test
    public void rulesAndAlerts() throws Exception {
        DamageLibraryResult r = TestSupport.row(Calculator18_Caustic_SSC.class);
        Calculator18_Caustic_SSC c18 = open(Calculator18_Caustic_SSC.class, "150", CS);
        pick(c18, SP18, 1, 1, 2, 2, 2, 2, 2);
        assertEquals("FFS Needed", calculate(c18, OUT));
        type(c18, R.id.et_naoh, "3");
        pick(c18, SP18, 1, 2, 2, 2, 2, 2, 2);
        assertEquals("Medium", calculate(c18, OUT));
        type(c18, R.id.et_temp, String.valueOf(r.getToOperatingTemperature() + 1));
        alert(c18, OUT, "Valid only between " + r.getFromOperatingTemperature() + " and " + r.getToOperatingTemperature() + " deg F");
        assertEquals("", text(c18, R.id.et_temp));

        r = TestSupport.row(Calculator21_ACSSC.class);
        Calculator21_ACSSC c21 = open(Calculator21_ACSSC.class, "150", CS);
        pick(c21, SP21, 1, 2, 1, 2);
        assertEquals("None", calculate(c21, OUT));
        type(c21, R.id.et_phofwater, "14.5");
        alert(c21, OUT, " pH values should be with in 0.00 - 14.00");
        assertEquals("", text(c21, R.id.et_phofwater));
        type(c21, R.id.et_temp, String.valueOf(r.getFromOperatingTemperature() - 1));
        alert(c21, OUT, "Operating Temperature value should be within >" + r.getFromOperatingTemperature() + " to " + r.getToOperatingTemperature() + "F");

        r = TestSupport.row(Calculator22_Amine_SSC.class);
        Calculator22_Amine_SSC c22 = open(Calculator22_Amine_SSC.class, String.valueOf(r.getToOperatingTemperature() + 1), CS);
        alert(c22, OUT, "Temperature value should be within " + r.getFromOperatingTemperature() + " and " + r.getToOperatingTemperature() + " deg F");

        r = TestSupport.row(Calculator23_Chloride_SCC.class);
        Calculator23_Chloride_SCC c23 = open(Calculator23_Chloride_SCC.class, "250", SS);
        // pH 11 (> 10), 250 deg F (200 to 300), chloride 2000 (> 1000): PH11[4][5]
        pick(c23, SP23, 1, 2, 2);
        type(c23, R.id.et_ph, "11");
        type(c23, R.id.et_chloride_ion, "2000");
        assertEquals("Medium", calculate(c23, OUT23));
        type(c23, R.id.et_ph, "15");
        alert(c23, OUT23, " pH values should be with in 0.00 - 14.00");
        type(c23, R.id.et_operatingtemp, "19");
        alert(c23, OUT23, "Temperature value should be within 20 and " + r.getToOperatingTemperature() + " deg F");
    }
}
