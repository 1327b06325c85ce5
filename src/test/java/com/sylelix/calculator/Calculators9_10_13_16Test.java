/*
 * Robolectric tests for calculators 9, 10, 13 and 16. calc fills any mix of spinners and text
 * fields in argument order and then taps Calculate once. vals reads a row of views back as one
 * space-joined string, so a single assertion can compare several outputs or restored inputs. Each
 * calculator has a main test, covering the result, a screenshot, help pages, Back, restored inputs
 * and Reset, and a rules test that walks branches and alerts. The HTHA test also rotates the
 * screen and checks that the graph dialog survives on the same activity instance.
 */
package com.sylelix.calculator;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.jjoe64.graphview.series.DataPoint;
import com.sylelix.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Iterator;

import static com.sylelix.R.id.*;
import static com.sylelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Calculators 9 (HCl), 10 (HTHA), 13 (sour water) and 16 (low alloy steel), driven as a user would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators9_10_13_16Test {

    /**
     * Used only by the HCl tests, where this view holds the numeric rate, for example 62.50.
     */
    private static final int RATE = btn_output_cracking_susceptibility;

    /** The database handle is static and outlives a test: start each test with no saved inputs. */
    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }

    /** Sets (view id, spinner position or field text) pairs, then taps Calculate. */
    private static void calc(Activity a, Object... input) {
        for (int i = 0; i < input.length; i += 2) {
            // The value's type picks the action: an Integer is a spinner position and anything
            // else is cast to String and typed, so field values must be strings such as "4.0", and
            // "" clears a field.
            if (input[i + 1] instanceof Integer) {
                pick(a, (Integer) input[i], (Integer) input[i + 1]);
            } else {
                type(a, (Integer) input[i], (String) input[i + 1]);
            }
        }
        // Calculate is tapped once, after all inputs are set, so states partway through the inputs
        // are never computed.
        click(a, calculate);
    }

    /** The views' texts, a spinner giving its position, joined with spaces. */
    private static String vals(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) {
            View v = a.findViewById(id);
            // A spinner gives its position and any other view must be a TextView; after the first
            // value, an empty text still gets its space, so "0  " is position 0 followed by two
            // empty fields.
            b.append(b.length() > 0 ? " " : "").append(v instanceof Spinner
                    ? String.valueOf(((Spinner) v).getSelectedItemPosition()) : ((TextView) v).getText());
        }
        return b.toString();
    }

    @Test
    public void hclCarbonSteelFromPh() throws Exception {
        Activity a = openCalculator(Calculator9_HCI_Acid_Corrosion.class, "150", "").get();
        assertFalse(shown(a, RATE));
        // With the chloride field empty, pH 4.0 gives a chloride that is written into
        // et_CIConcentration, 6.00, along with the rate 62.50.
        calc(a, sp_mot, 1, et_ph, "4.0");
        // For sp_mot 1 the oxidants spinner is disabled.
        assertFalse(a.findViewById(sp_oxidantspresent).isEnabled());
        assertEquals("6.00 62.50", vals(a, et_CIConcentration, RATE));
        assertTrue(shown(a, RATE));
        png(a, "hcl-corrosion-result");
        helpPages(a, "CAL9_HCI_ACID_CORROSION/10_", img_mainhelp, imghelp_mot, imghelp_ph, imghelp_CIConcentration,
                imghelp_temp, imghelp_oxidantspresent);
        back(a);

        // Home's 100 differs from the saved 150: the restored 150 shows that saved input takes
        // precedence, and after Reset the next open falls back to Home's 100.
        a = openCalculator(Calculator9_HCI_Acid_Corrosion.class, "100", "").get();
        assertEquals("1 4.0 150", vals(a, sp_mot, et_ph, et_temp));
        click(a, img_reset);
        assertEquals("0  ", vals(a, sp_mot, et_ph, et_temp));
        a = openCalculator(Calculator9_HCI_Acid_Corrosion.class, "100", "").get();
        assertEquals("0  100", vals(a, sp_mot, et_ph, et_temp));
    }

    @Test
    public void hclRules() throws Exception {
        Activity a = openCalculator(Calculator9_HCI_Acid_Corrosion.class, "150", "").get();
        calc(a, sp_mot, 3, sp_oxidantspresent, 2, et_CIConcentration, "6250");
        // Going the other way, chloride 6250 gives pH 0.84.
        assertEquals("0.84 2.25", vals(a, et_ph, RATE));
        // slip mended: pH to chloride gave 1000 times the chloride that gives that pH
        calc(a, sp_mot, 7, sp_oxidantspresent, 0, et_CIConcentration, "", et_ph, "1.25");
        assertEquals("2400.00 8.50", vals(a, et_CIConcentration, RATE));
        // Round trip: feeding 2400 back with pH cleared returns 1.25 and the same 8.50 rate, so
        // the two conversions agree.
        calc(a, et_ph, "", et_CIConcentration, "2400");
        assertEquals("1.25 8.50", vals(a, et_ph, RATE));

        // 300 is above 225: the field is cleared and the rate hidden.
        calc(a, et_temp, "300");
        assertEquals("Temperature value should be within 32 and 225 deg F", lastAlert());
        assertEquals("", vals(a, et_temp));
        assertFalse(shown(a, RATE));
        calc(a, et_ph, "15");
        // The expected alert text, leading space included, must match exactly.
        assertEquals(" pH values should be with in 0.00 - 14.00", lastAlert());

        // slip mended: an empty temperature reads the 100 F column (the indices of the value shown first were swapped)
        calc(a, sp_mot, 1, et_temp, "", et_CIConcentration, "", et_ph, "3.0");
        assertEquals("50.00", vals(a, RATE));
        // slip mended: below 1 ppm chloride the pH rises towards 7 as the chloride falls
        calc(a, et_temp, "100", et_ph, "", et_CIConcentration, "0.25");
        assertEquals("6.50", vals(a, et_ph));
        // slip mended: the pH band 6.25 to 6.8 is 0.55 wide: pH 6.25 at 100 F reads the table's 3
        calc(a, et_CIConcentration, "", et_ph, "6.25");
        assertEquals("3.00", vals(a, RATE));

        // an alloy with temperature text that does not parse gets an alert, not a crash
        calc(a, sp_mot, 7, et_ph, "", et_CIConcentration, "6250", et_temp, "-");
        assertEquals("Please enter a valid number.", lastAlert());
        assertFalse(shown(a, RATE));
    }

    @Test
    public void hthaCarbonSteelWithGraph() throws Exception {
        // Keeps the typed controller so that the configuration change applies to this activity and
        // its public fields can be read.
        ActivityController<Calculator10_High_Temperature> controller = openCalculator(Calculator10_High_Temperature.class, "400", "CarbonSteel(CS)");
        Calculator10_High_Temperature c = controller.get();
        assertFalse(shown(c, outputs));
        calc(c, sp_mt, 1, et_hpp, "100");
        assertTrue(shown(c, outputs));
        // The material comes from Home at position 1; High is shown while the damage factor is
        // empty.
        assertEquals("1 High ", vals(c, sp_moc, output_crack_susceptability, output_damage_factor));
        png(c, "htha-result");

        click(c, graphshow);
        // The graph button requests landscape; the test then applies the landscape qualifiers and
        // configurationChange itself.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, c.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("w640dp-h360dp-land-xhdpi");
        controller.configurationChange();
        // Identity check: the change did not recreate the activity, and the dialog is still
        // showing.
        assertTrue(controller.get() == c && c.customdialog.isShowing());
        boolean found = false;
        // Scans series2 over x from -1 to 20 for the point (0.1, 1.0); found is ORed, so any
        // single match passes.
        for (Iterator<DataPoint> it = c.series2.getValues(-1, 20); it.hasNext(); ) {
            DataPoint p = it.next();
            found |= p.getX() == 0.1 && p.getY() == 1.0;
        }
        assertTrue(found);
        png(c.customdialog.getWindow().getDecorView(), "htha-graph-dialog");
        png(c.graph, "htha-graph");
        // The close icon is in the dialog's view1, not in the activity's layout, so it is looked
        // up there.
        c.view1.findViewById(img_close_graph).performClick();
        assertFalse(c.customdialog.isShowing());
        helpPages(c, "CAL10_HIGH_TEMPERATURE/11_", img_mainhelp, imghelp_moc, imghelp_mt, imghelp_hpp, imghelp_temp,
                imghelp_phdo, imghelp_replace, imghelp_temprnge);
        back(c);

        Activity a = openCalculator(Calculator10_High_Temperature.class, "500", "").get();
        // Home's 500 is overridden by the saved 400.
        assertEquals("1 1 100 400", vals(a, sp_moc, sp_mt, et_hpp, et_temp));
        click(a, img_reset);
        assertEquals("0 0  ", vals(a, sp_moc, sp_mt, et_hpp, et_temp));
        assertFalse(shown(a, outputs));
    }

    @Test
    public void hthaRules() throws Exception {
        Activity a = openCalculator(Calculator10_High_Temperature.class, "400", "").get();
        calc(a, sp_mt, 1, et_hpp, "40");
        assertEquals("None", vals(a, output_crack_susceptability));
        // et_hpp keeps its 40 because calc changes only the views it is given.
        calc(a, sp_mt, 5, sp_temprnge, 2);
        assertEquals("Medium", vals(a, output_crack_susceptability));

        assertFalse(a.findViewById(sp_replace).isEnabled());
        // sp_replace becomes enabled only once sp_phdo is 1.
        calc(a, sp_phdo, 1, sp_replace, 3);
        assertTrue(a.findViewById(sp_replace).isEnabled());
        // vals joins the two outputs with a space: "High" and "Damage Observed with No
        // Repair/Replace".
        assertEquals("High Damage Observed with No Repair/Replace", vals(a, output_crack_susceptability, output_damage_factor));
        calc(a, sp_replace, 2);
        assertEquals("Re-evaluate for New Conditions", vals(a, output_damage_factor));
        calc(a, sp_phdo, 2);
        // sp_phdo 2 disables sp_replace, resets it to 0 and takes the class back to Medium.
        assertFalse(a.findViewById(sp_replace).isEnabled());
        assertEquals("0 Medium", vals(a, sp_replace, output_crack_susceptability));
    }

    /**
     * Order matches the restored-value strings: material, H2O, chlorides, pH, temperature, air,
     * velocity.
     */
    private static final int[] SOUR_WATER = {sp_moc, sp_h2o, sp_chlorides, et_ph, et_temp, et_air, et_velocity};

    @Test
    public void sourWaterLowCarbon() throws Exception {
        Activity a = openCalculator(Calculator13_SourWater.class, "150", "CarbonSteel(CS)").get();
        calc(a, sp_h2o, 1, sp_chlorides, 2, et_velocity, "10", et_air, "60", et_ph, "5.0");
        assertEquals("1 3.25 13.00", vals(a, sp_moc, output_base_corrosion, output_adjust_corrosion));
        png(a, "sour-water-result");
        helpPages(a, "CAL13_SOURWATER/14_", img_mainhelp, imghelp_moc, imghelp_h2o, imghelp_ph, imghelp_temp,
                imghelp_air, imghelp_chlorides, imghelp_velocity);
        back(a);

        a = openCalculator(Calculator13_SourWater.class, "200", "").get();
        // Home's 200 is overridden by the saved 150.
        assertEquals("1 1 2 5.0 150 60 10", vals(a, SOUR_WATER));
        click(a, img_reset);
        // Three spinner zeros, then four empty fields joined by spaces.
        assertEquals("0 0 0    ", vals(a, SOUR_WATER));
        assertFalse(shown(a, output_base_corrosion));
    }

    @Test
    public void sourWaterRulesAndAlert() throws Exception {
        Activity a = openCalculator(Calculator13_SourWater.class, "150", "CarbonSteel(CS)").get();
        calc(a, sp_h2o, 2, et_ph, "5.0");
        // sp_h2o 2 gives 0 for both outputs.
        assertEquals("0 0", vals(a, output_base_corrosion, output_adjust_corrosion));
        calc(a, sp_h2o, 1, et_ph, "8");
        assertEquals("Consider Alkaline Sour Water Corrosion", vals(a, output_adjust_corrosion));
        calc(a, sp_chlorides, 1, et_ph, "5.0");
        assertEquals("Consider HCL Corrosion", vals(a, output_base_corrosion));
        calc(a, sp_moc, 5);
        // Material 5 shows 2 in both outputs, whatever the pH and chlorides.
        assertEquals("2 2", vals(a, output_base_corrosion, output_adjust_corrosion));

        // 50 is below the bottom of 100-225.
        calc(a, et_temp, "50");
        assertEquals("Temperature value should be with in 100 and 225 deg F", lastAlert());
        assertFalse(shown(a, output_base_corrosion));

        // slip mended: pH exactly 7.0 without chlorides reads the last table row instead of keeping the old result
        calc(a, sp_moc, 1, et_temp, "150", sp_chlorides, 2, et_velocity, "10", et_air, "60", et_ph, "5.0");
        assertEquals("3.25 13.00", vals(a, output_base_corrosion, output_adjust_corrosion));
        calc(a, et_ph, "7.0");
        assertEquals("0.60 2.40", vals(a, output_base_corrosion, output_adjust_corrosion));

        // H2O not chosen hides the earlier result; material set back to none no longer keeps the earlier class
        calc(a, sp_h2o, 0);
        assertFalse(shown(a, output_base_corrosion) || shown(a, output_adjust_corrosion));
        calc(a, sp_h2o, 1, sp_moc, 5);
        assertEquals("2 2", vals(a, output_base_corrosion, output_adjust_corrosion));
        calc(a, sp_moc, 0);
        // pH is still 7.0, so setting the material back to none gives the same 0.60 and 2.40 as
        // carbon steel at pH 7.0 above.
        assertEquals("0.60 2.40", vals(a, output_base_corrosion, output_adjust_corrosion));
        type(a, et_velocity, "-");
        // type and calculate are used instead of calc, because calculate returns the output for
        // the null check.
        assertEquals(null, calculate(a, output_base_corrosion));
        assertEquals("Please enter a valid number.", lastAlert());
    }

    private static void lowAlloy(Activity a, String thickness, int pwht) {
        // Fills every low-alloy input; only the thickness and sp_pwht change between callers.
        calc(a, et_spec, "SA-387 Gr 22", et_yield, "35000", et_min_temp_pressure, "50", et_fatt, "20",
                et_thickness, thickness, sp_exception_curve, 2, sp_pwht, pwht);
    }

    private static final int[] LOW_ALLOY = {sp_moc, sp_exception_curve, sp_pwht, et_spec, et_yield, et_min_temp_pressure, et_fatt, et_thickness};

    @Test
    public void lowAlloyCarbonSteel() throws Exception {
        Activity a = openCalculator(Calculator16_Low_Alloy_Steel.class, "700", "CarbonSteel(CS)").get();
        lowAlloy(a, "1.25", 2);
        // Thickness 1.25 with sp_pwht 2 gives 48 and Medium; sp_pwht 1 then gives Low.
        assertEquals("1 48 Medium", vals(a, sp_moc, output_temp, output_susceptability));
        png(a, "low-alloy-steel-result");
        lowAlloy(a, "1.25", 1);
        assertEquals("Low", vals(a, output_susceptability));
        helpPages(a, "CAL16_LOW_ALLOY/17_", img_mainhelp, imghelp_moc, imghelp_spec, imghelp_yield, imghelp_admin,
                imghelp_temp_pressure, imghelp_curve, imghelp_fatt, imghelp_thickness, imghelp_pwht);
        back(a);

        a = openCalculator(Calculator16_Low_Alloy_Steel.class, "700", "").get();
        // The spec's own spaces show up inside the joined string, so "SA-387 Gr 22" spans three
        // space-separated words.
        assertEquals("1 2 1 SA-387 Gr 22 35000 50 20 1.25", vals(a, LOW_ALLOY));
        click(a, img_reset);
        // Eight views: three spinner zeros, then five empty fields.
        assertEquals("0 0 0     ", vals(a, LOW_ALLOY));
        assertFalse(shown(a, output_temp));
    }

    /** A thickness over 0.25 and up to 0.5 in is in the second row (it matched none); 2 1/4Cr reads the alloy curves. */
    @Test
    public void lowAlloyThinWall() throws Exception {
        Activity a = openCalculator(Calculator16_Low_Alloy_Steel.class, "700", "21/4Cr-1Mo(LA)").get();
        // 0.4 lies between 0.25 and 0.5; this material text lands at sp_moc position 3.
        lowAlloy(a, "0.4", 2);
        assertEquals("3 63 Low", vals(a, sp_moc, output_temp, output_susceptability));
    }

    @Test
    public void lowAlloyThinWallWithPwhtThenNoResult() throws Exception {
        Activity a = openCalculator(Calculator16_Low_Alloy_Steel.class, "700", "21/4Cr-1Mo(LA)").get();
        lowAlloy(a, "0.4", 1);
        assertEquals("Low", result(a, output_susceptability));
        // a cleared spec gives no result: the earlier one is hidden
        calc(a, et_spec, "");
        assertFalse(shown(a, output_temp) || shown(a, output_susceptability));
        // The spec is restored so that the alert comes only from the "-" in et_fatt.
        calc(a, et_spec, "SA-387 Gr 22", et_fatt, "-");
        assertEquals("Please enter a valid number.", lastAlert());
        assertFalse(shown(a, output_temp));
    }
}
