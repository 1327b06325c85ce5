/*
 * Robolectric tests for calculators 46 and 47. Each opens a screen with a Home temperature and
 * material, sets spinners, taps Calculate, and checks the rate or susceptibility text, the
 * output's background colour and the range and number alerts. The database is cleared only before
 * each test, so a screen later opened with empty Home values shows what the same test saved. One
 * test switches the default locale to German around a calculation and checks that the output still
 * uses a decimal point.
 */
package com.sylelix.calculator;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;

import com.sylelix.R;
import com.sylelix.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.Locale;

import static com.sylelix.R.id.*;
import static com.sylelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Calculators 46 (corrosion and cracking under insulation) and 47 (atmospheric corrosion and cracking). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators46_47Test {

    @Before
    public void freshDatabase() {
        // Without this, inputs saved by an earlier test would fill the screens that these tests
        // open with empty Home values.
        TestSupport.freshDatabase();
    }

    private static int background(Activity a, int viewId) {
        // The background is cast to ColorDrawable, so any other drawable type throws
        // ClassCastException, and a view with no background throws NullPointerException.
        return ((ColorDrawable) a.findViewById(viewId).getBackground()).getColor();
    }

    @Test
    public void corrosionUnderInsulationRatesAndSavedInputs() throws Exception {
        // With an empty Home temperature, the 30 typed next is the only temperature the screen
        // has.
        Activity cui = openCalculator(Calculator46_Corrosion_CUI.class, "", "CarbonSteel(CS)").get();
        assertEquals(1, pos(cui, sp_moc));
        type(cui, et_temp, "30");
        pick(cui, sp_driver, 1);
        pick(cui, sp_coating, 1);
        pick(cui, sp_equipment_design, 1);
        pick(cui, sp_soilwater, 2);
        pick(cui, sp_complexity, 3);
        pick(cui, sp_insulation_type, 2);
        pick(cui, sp_insulation_condition, 1);
        // Final 6.84 over a base of 2.92; the final output gets the Red background.
        assertEquals("6.84", calculate(cui, output_final_corrosion));
        assertEquals("2.92", text(cui, output_base_corrosion));
        assertEquals(ContextCompat.getColor(cui, R.color.Red), background(cui, output_final_corrosion));
        png(cui, "cui-corrosion-result");
        helpPages(cui, "CAL46_CORROSION_CUI/48_", img_mainhelp, imghelp_moc, imghelp_temp, imghelp_driver, imghelp_coating,
                imghelp_equipment_design, imghelp_soilwater, imghelp_complexity, imghelp_insulation_type,
                imghelp_insulation_condition);

        // Opened with empty Home values, so the 30 and the spinner positions below can only come
        // from the saved inputs.
        Activity again = openCalculator(Calculator46_Corrosion_CUI.class, "", "").get();
        assertEquals("30", text(again, et_temp));
        assertEquals(3, pos(again, sp_complexity));
        assertEquals(2, pos(again, sp_insulation_type));

        // Only the coating changes, to position 2, which gives None on a Green background.
        pick(again, sp_coating, 2);
        assertEquals("None", calculate(again, output_final_corrosion));
        assertEquals(ContextCompat.getColor(again, R.color.Green), background(again, output_final_corrosion));

        // 5 is below the bottom of 10-350.
        type(again, et_temp, "5");
        calculate(again, output_final_corrosion);
        assertEquals("Temperature value should be within 10 and 350 deg F", lastAlert());
    }

    @Test
    public void atmosphericCorrosionRatesAndSavedInputs() throws Exception {
        // The material is left empty and never checked; driver 4 with coating and design at 1
        // gives base 10.00 and final 20.00.
        Activity atm = openCalculator(Calculator47_Atmospheric_Corrosion.class, "60", "").get();
        pick(atm, sp_driver, 4);
        pick(atm, sp_coating, 1);
        pick(atm, sp_equipment_design, 1);
        assertEquals("20.00", calculate(atm, output_final_corrosion));
        assertEquals("10.00", text(atm, output_base_corrosion));
        png(atm, "atmospheric-corrosion-result");

        Activity again = openCalculator(Calculator47_Atmospheric_Corrosion.class, "", "").get();
        assertEquals("60", text(again, et_temp));
        assertEquals(4, pos(again, sp_driver));
    }

    @Test
    public void externalChlorideCrackingUnderInsulationAndBare() throws Exception {
        // AusteniticSS(HA) lands at material position 1 on this screen, as CarbonSteel(CS) does on
        // the corrosion screen.
        Activity cui = openCalculator(Calculator46_Cracking_CUI.class, "250", "AusteniticSS(HA)").get();
        assertEquals(1, pos(cui, sp_moc));
        pick(cui, sp_hoc, 2);
        pick(cui, sp_crackes, 2);
        pick(cui, sp_driver, 2);
        assertEquals("Low", calculate(cui, btn_output_cracking_susceptibility));
        png(cui, "cui-cracking-result");
        // With sp_crackes still 2, sp_hoc 1 turns Low into FFS Needed; sp_crackes 1 then gives
        // High.
        pick(cui, sp_hoc, 1);
        assertEquals("FFS Needed", calculate(cui, btn_output_cracking_susceptibility));
        pick(cui, sp_crackes, 1);
        assertEquals("High", calculate(cui, btn_output_cracking_susceptibility));
        // 400 is above 350.
        type(cui, et_temp, "400");
        calculate(cui, btn_output_cracking_susceptibility);
        assertEquals("Temperature value should be within 10 and 350 deg F", lastAlert());

        Activity bare = openCalculator(Calculator47_Atmospheric_Cracking.class, "150", "").get();
        pick(bare, sp_hoc, 2);
        pick(bare, sp_crackes, 2);
        pick(bare, sp_driver, 4);
        assertEquals("High", calculate(bare, btn_output_cracking_susceptibility));
        png(bare, "atmospheric-cracking-result");
        Activity again = openCalculator(Calculator47_Atmospheric_Cracking.class, "", "").get();
        assertEquals("150", text(again, et_temp));
        assertEquals(4, pos(again, sp_driver));
        // Reset clears the saved driver too: the next open, with empty Home values, shows position
        // 0.
        click(again, img_reset);
        assertEquals("", text(again, et_temp));
        assertEquals(0, pos(again, sp_driver));
        Activity cleared = openCalculator(Calculator47_Atmospheric_Cracking.class, "", "").get();
        assertEquals(0, pos(cleared, sp_driver));
    }

    @Test
    public void crackingWithNoDriverHidesTheOldResult() throws Exception {
        Activity cui = openCalculator(Calculator46_Cracking_CUI.class, "250", "AusteniticSS(HA)").get();
        pick(cui, sp_hoc, 2);
        pick(cui, sp_crackes, 2);
        pick(cui, sp_driver, 2);
        calculate(cui, btn_output_cracking_susceptibility);
        // Setting the driver back to 0 after a result makes calculate give null, so the earlier
        // text is hidden.
        pick(cui, sp_driver, 0);
        assertNull(calculate(cui, btn_output_cracking_susceptibility));

        Activity bare = openCalculator(Calculator47_Atmospheric_Cracking.class, "150", "").get();
        pick(bare, sp_hoc, 2);
        pick(bare, sp_crackes, 2);
        pick(bare, sp_driver, 4);
        calculate(bare, btn_output_cracking_susceptibility);
        pick(bare, sp_driver, 0);
        assertNull(calculate(bare, btn_output_cracking_susceptibility));
    }

    @Test
    public void atmosphericCorrosionUnderACommaLocaleAndADashTemperature() throws Exception {
        Activity atm = openCalculator(Calculator47_Atmospheric_Corrosion.class, "60", "").get();
        pick(atm, sp_driver, 4);
        pick(atm, sp_coating, 1);
        pick(atm, sp_equipment_design, 1);
        Locale locale = Locale.getDefault();
        // The old default is restored in finally, so a failed assertion cannot leave German
        // formatting for later tests; under Locale.GERMANY a default-locale String.format would
        // print a comma, and the expected 20.00 keeps a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("20.00", calculate(atm, output_final_corrosion));
        } finally {
            Locale.setDefault(locale);
        }
        // "-" cannot be parsed: both rates are hidden and the number alert is raised.
        type(atm, et_temp, "-");
        assertNull(calculate(atm, output_final_corrosion));
        assertNull(result(atm, output_base_corrosion));
        assertEquals("Please enter a valid number.", lastAlert());
    }
}
