package com.sylelix.calculator;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jjoe64.graphview.series.DataPoint;
import com.sylelix.R;
import com.sylelix.TestSupport;
import com.sylelix.utility.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Calculators 9 (HCl), 10 (HTHA), 13 (sour water) and 16 (low alloy steel), driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators9_10_13_16Test {

    private static final int RATE = R.id.btn_output_cracking_susceptibility;
    private ActivityController<? extends Activity> controller;
    private Activity a;

    /** The database handle is static and outlives a test: start each test with no saved inputs. */
    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }

    private <T extends Activity> T open(Class<T> calculator, String homeTemp, String homeMoc) throws Exception {
        ActivityController<T> opened = TestSupport.openCalculator(calculator, homeTemp, homeMoc);
        controller = opened;
        a = opened.get();
        return opened.get();
    }

    private void tap(int view) {
        a.findViewById(view).performClick();
        TestSupport.idle();
    }

    /** Sets (view id, spinner position or field text) pairs, then taps Calculate. */
    private void calc(Object... input) {
        for (int i = 0; i < input.length; i += 2) {
            View v = a.findViewById((Integer) input[i]);
            if (v instanceof Spinner) {
                ((Spinner) v).setSelection((Integer) input[i + 1]);
                TestSupport.idle();
            } else {
                ((EditText) v).setText((String) input[i + 1]);
            }
        }
        tap(R.id.calculate);
    }

    private String vals(int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            View v = a.findViewById(id);
            b.append(b.length() > 0 ? " " : "").append(v instanceof Spinner
                    ? String.valueOf(((Spinner) v).getSelectedItemPosition()) : ((TextView) v).getText());
        }
        return b.toString();
    }

    private boolean shown(int view) {
        return a.findViewById(view).isShown();
    }

    private void png(String name) throws Exception {
        View v = a.findViewById(R.id.calculate);
        while (!(v instanceof ScrollView)) {
            v = (View) v.getParent();
        }
        v.scrollTo(0, ((ScrollView) v).getChildAt(0).getHeight());
        TestSupport.png(a, name);
    }

    /** Each of the screen's help icons opens its own page, found in the assets; back closes the screen. */
    private void helpPagesAndBack(Util util, int pages) throws Exception {
        Set<String> urls = new HashSet<String>();
        for (View v : a.findViewById(R.id.rl_main_layout).getTouchables()) {
            String name = v.getId() > 0 ? a.getResources().getResourceEntryName(v.getId()) : "";
            if (name.startsWith("imghelp_") || name.equals("img_mainhelp")) {
                tap(v.getId());
                assertTrue(util.isPopUpVisible());
                urls.add(util.getPopupWebviewURL());
                a.getAssets().open(util.getPopupWebviewURL().replace("file:///android_asset/", "")).close();
                util.closePopUp();
            }
        }
        assertEquals(pages, urls.size());
        tap(R.id.img_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void hclCarbonSteelFromPh() throws Exception {
        Calculator9_HCI_Acid_Corrosion c = open(Calculator9_HCI_Acid_Corrosion.class, "150", "");
        assertFalse(shown(RATE));
        calc(R.id.sp_mot, 1, R.id.et_ph, "4.0");
        assertFalse(a.findViewById(R.id.sp_oxidantspresent).isEnabled());
        assertEquals("6.00 62.50", vals(R.id.et_CIConcentration, RATE));
        assertTrue(shown(RATE));
        png("cal9_hcl_result");
        helpPagesAndBack(c.util, 6);

        open(Calculator9_HCI_Acid_Corrosion.class, "100", "");
        assertEquals("1 4.0 150", vals(R.id.sp_mot, R.id.et_ph, R.id.et_temp));
        tap(R.id.img_reset);
        assertEquals("0  ", vals(R.id.sp_mot, R.id.et_ph, R.id.et_temp));
        open(Calculator9_HCI_Acid_Corrosion.class, "100", "");
        assertEquals("0  100", vals(R.id.sp_mot, R.id.et_ph, R.id.et_temp));
    }

    @Test
    public void hclAlloyAndAlerts() throws Exception {
        open(Calculator9_HCI_Acid_Corrosion.class, "150", "");
        calc(R.id.sp_mot, 3, R.id.sp_oxidantspresent, 2, R.id.et_CIConcentration, "6250");
        assertEquals("0.84 2.25", vals(R.id.et_ph, RATE));

        calc(R.id.et_temp, "300");
        assertEquals("Temperature value should be within 32 and 225 deg F", TestSupport.lastAlert());
        assertEquals("", vals(R.id.et_temp));
        assertFalse(shown(RATE));
        calc(R.id.et_ph, "15");
        assertEquals(" pH values should be with in 0.00 - 14.00", TestSupport.lastAlert());
    }

    /** pH to chloride gave 1000 times the chloride that gives that pH. */
    @Test
    public void hclPhAndChlorideMapBothWays() throws Exception {
        open(Calculator9_HCI_Acid_Corrosion.class, "150", "");
        calc(R.id.sp_mot, 7, R.id.et_ph, "1.25");
        assertEquals("2400.00 8.50", vals(R.id.et_CIConcentration, RATE));
        calc(R.id.et_ph, "", R.id.et_CIConcentration, "2400");
        assertEquals("1.25 8.50", vals(R.id.et_ph, RATE));
    }

    /** Below 1 ppm chloride the pH rises towards 7 as the chloride falls. */
    @Test
    public void hclLowestChlorideBand() throws Exception {
        open(Calculator9_HCI_Acid_Corrosion.class, "100", "");
        calc(R.id.sp_mot, 1, R.id.et_CIConcentration, "0.25");
        assertEquals("6.50", vals(R.id.et_ph));
    }

    /** The pH band 6.25 to 6.8 is 0.55 wide: pH 6.25 at 100 F reads the table's 3. */
    @Test
    public void hclPhBandFrom625() throws Exception {
        open(Calculator9_HCI_Acid_Corrosion.class, "100", "");
        calc(R.id.sp_mot, 1, R.id.et_ph, "6.25");
        assertEquals("3.00", vals(RATE));
    }

    /** An empty temperature reads the 100 F column (the indices of the value shown first were swapped). */
    @Test
    public void hclEmptyTemperature() throws Exception {
        open(Calculator9_HCI_Acid_Corrosion.class, "", "");
        calc(R.id.sp_mot, 1, R.id.et_ph, "3.0");
        assertEquals("50.00", vals(RATE));
    }

    @Test
    public void hthaCarbonSteelWithGraph() throws Exception {
        Calculator10_High_Temperature c = open(Calculator10_High_Temperature.class, "400", "CarbonSteel(CS)");
        assertFalse(shown(R.id.outputs));
        calc(R.id.sp_mt, 1, R.id.et_hpp, "100");
        assertTrue(shown(R.id.outputs));
        assertEquals("1 High ", vals(R.id.sp_moc, R.id.output_crack_susceptability, R.id.output_damage_factor));
        png("cal10_htha_result");

        tap(R.id.graphshow);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land-xhdpi");
        controller.configurationChange();
        assertTrue(controller.get() == c && c.customdialog.isShowing());
        boolean found = false;
        for (Iterator<DataPoint> it = c.series2.getValues(-1, 20); it.hasNext(); ) {
            DataPoint p = it.next();
            found |= p.getX() == 0.1 && p.getY() == 1.0;
        }
        assertTrue(found);
        TestSupport.png(c.customdialog.getWindow().getDecorView(), "cal10_htha_graph_dialog");
        TestSupport.png(c.graph, "cal10_htha_graph_alone");
        c.view1.findViewById(R.id.img_close_graph).performClick();
        assertFalse(c.customdialog.isShowing());
        helpPagesAndBack(c.util, 8);

        open(Calculator10_High_Temperature.class, "500", "");
        assertEquals("1 1 100 400", vals(R.id.sp_moc, R.id.sp_mt, R.id.et_hpp, R.id.et_temp));
        tap(R.id.img_reset);
        assertEquals("0 0  ", vals(R.id.sp_moc, R.id.sp_mt, R.id.et_hpp, R.id.et_temp));
        assertFalse(shown(R.id.outputs));
    }

    @Test
    public void hthaRules() throws Exception {
        open(Calculator10_High_Temperature.class, "400", "");
        calc(R.id.sp_mt, 1, R.id.et_hpp, "40");
        assertEquals("None", vals(R.id.output_crack_susceptability));
        calc(R.id.sp_mt, 5, R.id.sp_temprnge, 2);
        assertEquals("Medium", vals(R.id.output_crack_susceptability));

        assertFalse(a.findViewById(R.id.sp_replace).isEnabled());
        calc(R.id.sp_phdo, 1, R.id.sp_replace, 3);
        assertTrue(a.findViewById(R.id.sp_replace).isEnabled());
        assertEquals("High Damage Observed with No Repair/Replace", vals(R.id.output_crack_susceptability, R.id.output_damage_factor));
        calc(R.id.sp_replace, 2);
        assertEquals("Re-evaluate for New Conditions", vals(R.id.output_damage_factor));
        calc(R.id.sp_phdo, 2);
        assertFalse(a.findViewById(R.id.sp_replace).isEnabled());
        assertEquals("0 Medium", vals(R.id.sp_replace, R.id.output_crack_susceptability));
    }

    @Test
    public void sourWaterLowCarbon() throws Exception {
        Calculator13_SourWater c = open(Calculator13_SourWater.class, "150", "CarbonSteel(CS)");
        calc(R.id.sp_h2o, 1, R.id.sp_chlorides, 2, R.id.et_velocity, "10", R.id.et_air, "60", R.id.et_ph, "5.0");
        assertEquals("1 3.25 13.00", vals(R.id.sp_moc, R.id.output_base_corrosion, R.id.output_adjust_corrosion));
        png("cal13_sourwater_result");
        helpPagesAndBack(c.util, 8);

        open(Calculator13_SourWater.class, "200", "");
        int[] inputs = {R.id.sp_moc, R.id.sp_h2o, R.id.sp_chlorides, R.id.et_ph, R.id.et_temp, R.id.et_air, R.id.et_velocity};
        assertEquals("1 1 2 5.0 150 60 10", vals(inputs));
        tap(R.id.img_reset);
        assertEquals("0 0 0    ", vals(inputs));
        assertFalse(shown(R.id.output_base_corrosion));
    }

    /** pH exactly 7.0 without chlorides reads the last table row instead of keeping the old result. */
    @Test
    public void sourWaterPhSeven() throws Exception {
        open(Calculator13_SourWater.class, "150", "CarbonSteel(CS)");
        calc(R.id.sp_h2o, 1, R.id.sp_chlorides, 2, R.id.et_velocity, "10", R.id.et_air, "60", R.id.et_ph, "5.0");
        calc(R.id.et_ph, "7.0");
        assertEquals("0.60 2.40", vals(R.id.output_base_corrosion, R.id.output_adjust_corrosion));
    }

    @Test
    public void sourWaterRulesAndAlert() throws Exception {
        open(Calculator13_SourWater.class, "150", "CarbonSteel(CS)");
        calc(R.id.sp_h2o, 2, R.id.et_ph, "5.0");
        assertEquals("0 0", vals(R.id.output_base_corrosion, R.id.output_adjust_corrosion));
        calc(R.id.sp_h2o, 1, R.id.et_ph, "8");
        assertEquals("Consider Alkaline Sour Water Corrosion", vals(R.id.output_adjust_corrosion));
        calc(R.id.sp_chlorides, 1, R.id.et_ph, "5.0");
        assertEquals("Consider HCL Corrosion", vals(R.id.output_base_corrosion));
        calc(R.id.sp_moc, 5);
        assertEquals("2 2", vals(R.id.output_base_corrosion, R.id.output_adjust_corrosion));

        calc(R.id.et_temp, "50");
        assertEquals("Temperature value should be with in 100 and 225 deg F", TestSupport.lastAlert());
        assertFalse(shown(R.id.output_base_corrosion));
    }

    private void lowAlloy(String thickness, int pwht) {
        calc(R.id.et_spec, "SA-387 Gr 22", R.id.et_yield, "35000", R.id.et_min_temp_pressure, "50", R.id.et_fatt, "20",
                R.id.et_thickness, thickness, R.id.sp_exception_curve, 2, R.id.sp_pwht, pwht);
    }

    @Test
    public void lowAlloyCarbonSteel() throws Exception {
        Calculator16_Low_Alloy_Steel c = open(Calculator16_Low_Alloy_Steel.class, "700", "CarbonSteel(CS)");
        lowAlloy("1.25", 2);
        assertEquals("1 48 Medium", vals(R.id.sp_moc, R.id.output_temp, R.id.output_susceptability));
        png("cal16_lowalloy_result");
        lowAlloy("1.25", 1);
        assertEquals("Low", vals(R.id.output_susceptability));
        helpPagesAndBack(c.util, 10);

        open(Calculator16_Low_Alloy_Steel.class, "700", "");
        int[] inputs = {R.id.sp_moc, R.id.sp_exception_curve, R.id.sp_pwht, R.id.et_spec, R.id.et_yield,
                R.id.et_min_temp_pressure, R.id.et_fatt, R.id.et_thickness};
        assertEquals("1 2 1 SA-387 Gr 22 35000 50 20 1.25", vals(inputs));
        tap(R.id.img_reset);
        assertEquals("0 0 0     ", vals(inputs));
        assertFalse(shown(R.id.output_temp));
    }

    /** A thickness over 0.25 and up to 0.5 in is in the second row (it matched none); 2 1/4Cr reads the alloy curves. */
    @Test
    public void lowAlloyThinWall() throws Exception {
        open(Calculator16_Low_Alloy_Steel.class, "700", "21/4Cr-1Mo(LA)");
        lowAlloy("0.4", 2);
        assertEquals("3 63 Low", vals(R.id.sp_moc, R.id.output_temp, R.id.output_susceptability));
    }
}
