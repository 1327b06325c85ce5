/*
 * Robolectric tests that seed Home with a temperature and material through openCalculator, then
 * drive each screen with pick, type and calculate and check the shown result, the alerts and the
 * inputs restored on reopening. The static database is wiped before every test, so each
 * restored-input check sees only what that test saved. alertHelpResetBack holds the checks shared
 * by all four screens. The other tests trace single rule branches and unreadable input. picks and
 * texts read flat id/value varargs two at a time, so a call with an odd count fails with an
 * ArrayIndexOutOfBoundsException.
 */
package com.sylelix.calculator;

import android.app.Activity;
import android.view.View;

import com.sylelix.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.sylelix.R.id.*;
import static com.sylelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Calculators 40 HIC/SOHIC-HF, 40 HSC, 45 amine corrosion and 58 soil corrosion, driven as a user
 * would. Spinner position 0 is the prompt; YESORNO is Yes at 1, No at 2.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators40_45_58Test {

    /**
     * Material text handed to openCalculator as Home's material; every screen here then opens with
     * sp_moc at position 1, the first entry after the prompt.
     */
    private static final String CS = "CarbonSteel(CS)";

    /** The database handle is static, so saved inputs would pass from one test to the next. */
    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }

    /** Sets spinners (id, position, id, position, ...). */
    private static void picks(Activity a, int... idPos) {
        // idPos[i] is a view id and idPos[i + 1] its position, so picks(a, sp_hoc, 2, sp_pwht, 1)
        // sets sp_hoc to 2 and then sp_pwht to 1, in argument order.
        for (int i = 0; i < idPos.length; i += 2) {
            pick(a, idPos[i], idPos[i + 1]);
        }
    }

    /** Checks texts (id, text, id, text, ...). */
    private static void texts(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            // The id slot is cast to Integer, so anything else there throws ClassCastException;
            // expected values are written as strings such as "210", because an int would not equal
            // the field's text.
            assertEquals(idText[i + 1], text(a, (Integer) idText[i]));
        }
    }

    /** Number text that does not parse gives the alert and no result. */
    private static void unreadable(Activity a, int field, String text, int out) {
        type(a, field, text);
        // The tests read a null from calculate as no result being shown; lastAlert is read after
        // this tap so it holds the alert that the tap raised.
        assertNull(calculate(a, out));
        assertEquals("Please enter a valid number.", lastAlert());
    }

    /**
     * Opened with an out-of-range Home temperature, Calculate gives the alert, clears the field and
     * shows no result; then the help pages; Reset clears the material, the temperature and the
     * result; opened again the screen shows Home's material and temperature; back closes it.
     */
    private static void alertHelpResetBack(Class<? extends Activity> cls, String homeTemp, int temp, int out, String range,
                                           String page, int... icons) throws Exception {
        // Keeps the controller rather than only the activity, so the same screen can be opened
        // again later through reopen(c).
        ActivityController<?> c = openCalculator(cls, homeTemp, CS);
        Activity a = c.get();
        // The return value is ignored because the out-of-range Home temperature must give the
        // alert checked next, not a result.
        calculate(a, out);
        assertEquals("Temperature value should be within " + range + " deg F", lastAlert());
        // The rejected temperature is cleared from the field rather than kept.
        assertEquals("", text(a, temp));
        assertEquals(View.INVISIBLE, a.findViewById(out).getVisibility());
        helpPages(a, page, icons);

        // Position 2 differs from Home's material at 1, so the position 1 seen after Reset and
        // reopen can only come from Home, not from this pick.
        pick(a, sp_moc, 2);
        // 200 lies inside both ranges these tests pass, 32-300 and 100-350, so this tap does not
        // raise the range alert.
        type(a, temp, "200");
        calculate(a, out);
        click(a, img_reset);
        assertEquals(0, pos(a, sp_moc));
        assertEquals("", text(a, temp));
        assertEquals(View.INVISIBLE, a.findViewById(out).getVisibility());
        // After Reset the reopened screen shows Home's material and temperature, not the cleared
        // fields and not the material picked before Reset.
        Activity b = reopen(c);
        assertEquals(1, pos(b, sp_moc));
        assertEquals(homeTemp, text(b, temp));
        back(b);
    }

    @Test
    public void hicSohicHf() throws Exception {
        // Home temperature 301 is one above the top of 32-300, so the first tap alerts.
        alertHelpResetBack(Calculator40_HIC_SOHIC_HF.class, "301", et_operatingtemp, output_crack_susceptability, "32 and 300",
                "CAL40_HIC_SOHIC_HF/41_", img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_pwht, imghelp_steel_sulfur,
                imghelp_cracks, imghelp_temp);
        // A fresh open at 150, inside the range; its position 1 material and 150 are checked
        // before any input is changed.
        ActivityController<?> c = openCalculator(Calculator40_HIC_SOHIC_HF.class, "150", CS);
        Activity a = c.get();
        assertEquals(1, pos(a, sp_moc));
        assertEquals("150", text(a, et_operatingtemp));
        // These three picks, with Home's material and 150 F, give Medium.
        picks(a, sp_hoc, 2, sp_pwht, 1, sp_steelsulfurcontent, 2);
        assertEquals("Medium", calculate(a, output_crack_susceptability));
        png(a, "hic-sohic-hf-result");
        // Reopening after the result checks that spinner positions are stored as well as text
        // fields.
        a = reopen(c);
        assertEquals(2, pos(a, sp_hoc));
        assertEquals(1, pos(a, sp_pwht));
        assertEquals(2, pos(a, sp_steelsulfurcontent));
    }

    @Test
    public void hsc() throws Exception {
        // 31 is one below 32, the bottom of the range.
        alertHelpResetBack(Calculator40_HSC.class, "31", et_operatingtemp, output_crack_susceptability, "32 and 300",
                "CAL40_HSC/42_", img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_pwht, imghelp_brinnellhardness,
                imghelp_cracks, imghelp_temp);
        ActivityController<?> c = openCalculator(Calculator40_HSC.class, "120", CS);
        Activity a = c.get();
        picks(a, sp_hoc, 2, sp_pwht, 1);
        // Hardness 210 is above the 200 line that the cleared-hardness test below relies on.
        type(a, et_brinnellhardness, "210");
        assertEquals("Medium", calculate(a, output_crack_susceptability));
        png(a, "hsc-result");
        a = reopen(c);
        assertEquals(2, pos(a, sp_hoc));
        assertEquals(1, pos(a, sp_pwht));
        // Both fields come back, the typed hardness and the 120 that came from Home.
        texts(a, et_brinnellhardness, "210", et_operatingtemp, "120");
    }

    @Test
    public void amineCorrosion() throws Exception {
        // 99.5 is just under 100, so a fractional value below the 100-350 range also alerts.
        alertHelpResetBack(Calculator45_Amine_Corrosion.class, "99.5", et_temp, output_final_corrosion, "100 and 350",
                "CAL45_AMINE_CORROSION/47_", img_mainhelp, imghelp_moc, imghelp_amine_type, imghelp_amine, imghelp_temp,
                imghelp_velocity, imghelp_hsas, imghelp_acid_gas);
        ActivityController<?> c = openCalculator(Calculator45_Amine_Corrosion.class, "210", CS);
        Activity a = c.get();
        assertEquals(1, pos(a, sp_moc));
        pick(a, sp_amine_type, 1);
        type(a, et_amine, "22");
        type(a, et_velocity, "3");
        type(a, et_hsas, "3.5");
        type(a, et_acid_gas, "0.05");
        // Calculate is tapped through click here, and both rates are then read as text.
        click(a, calculate);
        // case 1, 210 F and HSAS 3.5: corners 2, 6, 5, 15 at a quarter each; MEA 22 wt% gives 1.5
        texts(a, output_base_corrosion, "7.0", output_final_corrosion, "10.5");
        png(a, "amine-corrosion-result");
        a = reopen(c);
        assertEquals(1, pos(a, sp_amine_type));
        // All five amine inputs come back on reopen, including Home's 210 temperature.
        texts(a, et_amine, "22", et_temp, "210", et_velocity, "3", et_hsas, "3.5", et_acid_gas, "0.05");
    }

    private static void soil(Activity a, int soilType, int moisture) {
        // Every soil spinner is set, so callers vary the rates only through soil type and moisture
        // and override other spinners afterwards with picks.
        picks(a, sp_soiltype, soilType, sp_chemical, 1, sp_particlesize, 1, sp_moisturelevel, moisture, sp_cathodic, 2,
                sp_coating, 1, sp_equipmentage, 1, sp_ratedtemp, 2, sp_coatingmaintenance, 1);
        type(a, et_soilresist, "800");
    }

    @Test
    public void soilCorrosion() throws Exception {
        // 400 is above 300; for this screen the hidden output checked is
        // btn_output_adjust_corrosion.
        alertHelpResetBack(Calculator58_Soil_Corrosion.class, "400", et_temp, btn_output_adjust_corrosion, "32 and 300",
                "CAL58_SOIL_CORROSION/62_", img_mainhelp, imghelp_moc, imghelp_soiltype, imghelp_chemical,
                imghelp_particlesize, imghelp_moisturelevel, imghelp_soilresist, imghelp_temp, imghelp_cathodic,
                imghelp_coating, imghelp_equipmentage, imghelp_ratedtemp, imghelp_coatingmaintenance);
        ActivityController<?> c = openCalculator(Calculator58_Soil_Corrosion.class, "150", CS);
        Activity a = c.get();
        soil(a, 2, 1);
        click(a, calculate);
        // 5 x (1.1 x 1.1) x 1.25 x 1 x 2 = 15.125
        texts(a, btn_output_base_corrosion, "5", btn_output_adjust_corrosion, "15");
        png(a, "soil-corrosion-result");
        a = reopen(c);
        int[] ids = {sp_moc, sp_soiltype, sp_chemical, sp_particlesize, sp_moisturelevel, sp_cathodic, sp_coating,
                sp_equipmentage, sp_ratedtemp, sp_coatingmaintenance};
        // want[i] is the expected position of ids[i]: material 1 from Home, the rest as set by
        // soil(a, 2, 1).
        int[] want = {1, 2, 1, 1, 1, 2, 1, 1, 2, 1};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(want[i], pos(a, ids[i]));
        }
        texts(a, et_soilresist, "800", et_temp, "150");
    }

    @Test
    public void ruleBranches() throws Exception {
        // The controllers are not kept, since nothing in this test is reopened.
        Activity hic = openCalculator(Calculator40_HIC_SOHIC_HF.class, "150", CS).get();
        picks(hic, sp_hoc, 1, sp_crackes, 1);
        assertEquals("High", calculate(hic, output_crack_susceptability));
        // Only sp_crackes changes, from 1 to 2, and the result moves from High to FFS Needed.
        pick(hic, sp_crackes, 2);
        assertEquals("FFS Needed", calculate(hic, output_crack_susceptability));

        Activity hsc = openCalculator(Calculator40_HSC.class, "150", CS).get();
        picks(hsc, sp_hoc, 2, sp_pwht, 2);
        type(hsc, et_brinnellhardness, "150");
        // Hardness 150 with sp_pwht 2 gives None.
        assertEquals("None", calculate(hsc, output_crack_susceptability));

        // austenitic SS: acid gas 0.3 lies halfway from 1 to 2
        Activity amine = openCalculator(Calculator45_Amine_Corrosion.class, "200", CS).get();
        pick(amine, sp_moc, 5);
        type(amine, et_acid_gas, "0.3");
        click(amine, calculate);
        // Base and final are both 1.5, so the final rate applies no change to the base here.
        texts(amine, output_base_corrosion, "1.5", output_final_corrosion, "1.5");
        // slip mended: DEA, acid gas 0.25, velocity 10 is case 11; its HSAS-3 row read 5, 0 at 240 and 260 F
        picks(amine, sp_moc, 1, sp_amine_type, 2);
        // 250 F lies midway between the 240 and 260 F columns named above.
        type(amine, et_temp, "250");
        type(amine, et_amine, "10");
        type(amine, et_velocity, "10");
        type(amine, et_hsas, "3");
        type(amine, et_acid_gas, "0.25");
        click(amine, calculate);
        texts(amine, output_base_corrosion, "65.0");
        // slip mended: MDEA, acid gas 0.15, velocity 3 is case 18; its HSAS-5 row read 10 at 240 F
        pick(amine, sp_amine_type, 3);
        type(amine, et_temp, "240");
        type(amine, et_amine, "40");
        type(amine, et_velocity, "3");
        type(amine, et_hsas, "5");
        type(amine, et_acid_gas, "0.15");
        click(amine, calculate);
        texts(amine, output_final_corrosion, "40.0");

        // coating [7] starts at 2, all Yes: 2 x 1.2 x 3 x 1.5; resistivity 20000 gives 0.6, CP [0] 10
        Activity soil = openCalculator(Calculator58_Soil_Corrosion.class, "100", CS).get();
        soil(soil, 1, 1);
        // Position 8 is index [7] in the comment above, because position 0 is the prompt; cathodic
        // and rated temperature move to position 1.
        picks(soil, sp_cathodic, 1, sp_coating, 8, sp_ratedtemp, 1);
        type(soil, et_soilresist, "20000");
        click(soil, calculate);
        // Multiplying through gives 1 x 2 x 1.2 x 3 x 1.5 x 0.6 x 10 = 64.8, which shows as 65.
        texts(soil, btn_output_base_corrosion, "1", btn_output_adjust_corrosion, "65");
        // slip mended: a severe soil input (clay) gives base 10 even when another input is moderate
        type(soil, et_temp, "150");
        soil(soil, 3, 2);
        click(soil, calculate);
        texts(soil, btn_output_base_corrosion, "10", btn_output_adjust_corrosion, "30");
    }

    @Test
    public void hicSohicHfNoSulfurHidesTheOldResultAndDashAlerts() throws Exception {
        Activity a = openCalculator(Calculator40_HIC_SOHIC_HF.class, "150", CS).get();
        picks(a, sp_hoc, 2, sp_pwht, 1, sp_steelsulfurcontent, 2);
        // A result is computed first, so the null that follows shows that the old result is
        // hidden, not just never shown.
        calculate(a, output_crack_susceptability);
        pick(a, sp_steelsulfurcontent, 0);
        assertNull(calculate(a, output_crack_susceptability));
        // A lone "-" cannot be parsed as a number.
        unreadable(a, et_operatingtemp, "-", output_crack_susceptability);
    }

    @Test
    public void hscClearedHardnessAndNoHistoryGiveNoOldResult() throws Exception {
        Activity a = openCalculator(Calculator40_HSC.class, "120", CS).get();
        picks(a, sp_hoc, 2, sp_pwht, 1);
        type(a, et_brinnellhardness, "210");
        calculate(a, output_crack_susceptability);
        // a cleared hardness counts as 0, below 200
        type(a, et_brinnellhardness, "");
        assertEquals("Low", calculate(a, output_crack_susceptability));
        // Position 0 is the prompt, so there is no result and the earlier Low is hidden.
        pick(a, sp_hoc, 0);
        assertNull(calculate(a, output_crack_susceptability));
    }

    @Test
    public void amineNoMaterialHidesTheRatesAndDotAlerts() throws Exception {
        Activity a = openCalculator(Calculator45_Amine_Corrosion.class, "210", CS).get();
        pick(a, sp_amine_type, 1);
        calculate(a, output_final_corrosion);
        pick(a, sp_moc, 0);
        assertNull(calculate(a, output_final_corrosion));
        // The base rate is hidden as well as the final one.
        assertNull(result(a, output_base_corrosion));
        pick(a, sp_moc, 1);
        // The material is put back first so that the alert comes from the unreadable velocity
        // alone.
        unreadable(a, et_velocity, ".", output_final_corrosion);
        assertNull(result(a, output_base_corrosion));
    }
}
