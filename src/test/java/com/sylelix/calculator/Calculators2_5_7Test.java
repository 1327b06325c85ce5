/*
 * Drives four screens through simulated taps and typing under Robolectric: the wet H2S HIC/SOHIC
 * severity table, the SSC table with its coloured result button, the PTA SCC table chosen by
 * temperature, and the alkaline sour water rate interpolation. Each test opens a calculator
 * through openCalculator with a preset temperature and material name, then sets spinners and
 * fields and presses calculate. It compares the returned text, which is null when no result is
 * shown. Inputs persist across openings, so reopening a screen checks what the last readable
 * calculation stored. The reset icon is checked to clear both the screen and that stored state.
 */
package com.sylelix.calculator;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.Spinner;

import com.sylelix.R;
import com.sylelix.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static com.sylelix.R.id.*;
import static com.sylelix.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * Calculators 2 HIC/SOHIC-H2S, 2 SSC, 5 PTA SCC and 7 Alkaline Sour Water, driven as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators2_5_7Test {

    /**
     * Material name passed to openCalculator; the tests expect it to select position 1 of sp_moc.
     */
    private static final String CS = "CarbonSteel(CS)";
    /**
     * Short aliases for two result views: SEVERITY for the HIC/SOHIC output, CRACKING for the
     * result button of the SSC and PTA SCC screens, which colours() inspects.
     */
    private static final int SEVERITY = output_crack_susceptability, CRACKING = btn_output_cracking_susceptibility;
    /**
     * Alert text expected whenever a numeric field holds text that cannot be parsed, such as a
     * lone minus sign.
     */
    private static final String NOT_A_NUMBER = "Please enter a valid number.";

    @Before
    public void freshDatabase() {
        // Stored inputs survive between openings, so every test starts from an empty store;
        // without this, the reopen assertions would depend on the order the tests run in.
        TestSupport.freshDatabase();
    }

    /** The result button's colours, as Util sets them for its level. */
    private static void colours(Activity a, int background, int text) {
        // The cast to ColorDrawable assumes the button background is a plain colour; any other
        // drawable ends the test with a ClassCastException.
        Button b = (Button) a.findViewById(CRACKING);
        // The background is compared with the resolved resource colour, while the text colour is
        // compared as a raw ARGB int such as Color.WHITE.
        assertEquals(a.getResources().getColor(background), ((ColorDrawable) b.getBackground()).getColor());
        assertEquals(text, b.getCurrentTextColor());
    }

    @Test
    public void hicSohicH2sWorksOutTheSeverityTableAndKeepsItsInputs() throws Exception {
        // The "150" preset fills et_temp and CS selects material position 1, as the next asserts
        // show; no result is shown before the first calculate.
        Activity a = openCalculator(Calculator2_HIC_SOHIC_H2S.class, "150", CS).get();
        assertEquals("Wet H2S Damage (HIC/SOHIC) Calculator", text(a, txt_title));
        assertEquals("150", text(a, et_temp));
        assertEquals(1, pos(a, sp_moc));
        assertNull(result(a, SEVERITY));
        pick(a, sp_hoc, 2);
        pick(a, sp_pwht, 2);
        type(a, et_h2sofwater, "500");
        type(a, et_pfofwater, "8.0");
        // 500 ppm H2S at pH 8.0 gives Moderate before the sulfur, PWHT and online choices below
        // refine it.
        assertEquals("Moderate", calculate(a, SEVERITY));
        // Moderate with high sulfur steel, no PWHT: High; with PWHT: Medium; seamless with PWHT: Low
        pick(a, sp_steel_sulfer, 1);
        assertEquals("High", calculate(a, SEVERITY));
        pick(a, sp_pwht, 1);
        assertEquals("Medium", calculate(a, SEVERITY));
        pick(a, sp_steel_sulfer, 3);
        pick(a, sp_online, 2);
        assertEquals("Low", calculate(a, SEVERITY));
        png(a, "hic-sohic-h2s-result");

        // A new activity for the same calculator restores every typed value and spinner position
        // from the last calculation above.
        a = openCalculator(Calculator2_HIC_SOHIC_H2S.class, "150", CS).get();
        assertEquals("8.0", text(a, et_pfofwater));
        assertEquals("500", text(a, et_h2sofwater));
        assertEquals(2, pos(a, sp_hoc));
        assertEquals(3, pos(a, sp_steel_sulfer));
        assertEquals(2, pos(a, sp_online));
        // Reset clears the screen and the stored inputs: the reopen below with "120" shows that
        // temperature and an empty H2S field.
        click(a, img_reset);
        assertEquals("", text(a, et_pfofwater));
        a = openCalculator(Calculator2_HIC_SOHIC_H2S.class, "120", CS).get();
        assertEquals("", text(a, et_h2sofwater));
        assertEquals("120", text(a, et_temp));
        // Each listed icon is expected to open a help page under the CAL2_HIC/2_ prefix.
        helpPages(a, "CAL2_HIC/2_", img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_ph, imghelp_h2s, imghelp_cyanides,
                imghelp_pwht, imghelp_steel_sulfer, imghelp_online, imghelp_crackes, imghelp_temp);
        back(a);
    }

    @Test
    public void hicSohicH2sRules() throws Exception {
        // Opening with an empty material name still lets the severity be worked out below.
        Activity a = openCalculator(Calculator2_HIC_SOHIC_H2S.class, "150", "").get();
        // cracking history, then the bounds of pH and temperature
        type(a, et_h2sofwater, "2000");
        type(a, et_pfofwater, "4.0");
        pick(a, sp_hoc, 1);
        pick(a, sp_crackes, 1);
        assertEquals("High", calculate(a, SEVERITY));
        pick(a, sp_crackes, 2);
        assertEquals("FFS Needed", calculate(a, SEVERITY));
        type(a, et_pfofwater, "15");
        // pH 15 is out of range: no result, an alert, and the pH field emptied so the bad value is
        // not kept.
        assertNull(calculate(a, SEVERITY));
        assertEquals(" pH values should be with in 0.00 - 14.00", lastAlert());
        assertEquals("", text(a, et_pfofwater));
        // 301 is one above the 300 deg F limit; the alert is checked and the temperature field is
        // emptied in the same way.
        type(a, et_temp, "301");
        calculate(a, SEVERITY);
        assertEquals("Temperature value should be within 32 and 300 deg F", lastAlert());
        assertEquals("", text(a, et_temp));

        // slip mended: the cyanides rule was unreachable; its pH band starts above 8.3, as the others do
        type(a, et_temp, "150");
        pick(a, sp_hoc, 2);
        pick(a, sp_crackes, 0);
        pick(a, sp_cyanides, 1);
        type(a, et_h2sofwater, "5000");
        // 8.35 is just above 8.3, so with 5000 ppm the result is High when cyanides position 1 is
        // picked and Moderate with position 2.
        type(a, et_pfofwater, "8.35");
        assertEquals("High", calculate(a, SEVERITY));
        pick(a, sp_cyanides, 2);
        assertEquals("Moderate", calculate(a, SEVERITY));
        // slip mended: pH was read as a float ("8.3" > 8.3)
        type(a, et_h2sofwater, "20000");
        type(a, et_pfofwater, "8.3");
        assertEquals("Moderate", calculate(a, SEVERITY));
        // pH 5.5 lies in the 5.5-7.5 band, as 5.6 does
        type(a, et_h2sofwater, "500");
        type(a, et_pfofwater, "5.6");
        // Low at pH 5.6 and at 5.5, but Moderate at 4.0, shows that 5.5 belongs to the upper band
        // and not to the one below it.
        assertEquals("Low", calculate(a, SEVERITY));
        type(a, et_pfofwater, "4.0");
        assertEquals("Moderate", calculate(a, SEVERITY));
        type(a, et_pfofwater, "5.5");
        assertEquals("Low", calculate(a, SEVERITY));
        // pH between the band ends 7.5 and 7.6 lies in a band too (low H2S: Low)
        type(a, et_pfofwater, "4.0");
        assertEquals("Moderate", calculate(a, SEVERITY));
        type(a, et_h2sofwater, "20");
        type(a, et_pfofwater, "7.55");
        // 7.55 with 20 ppm H2S still finds a band and yields Low rather than no result.
        assertEquals("Low", calculate(a, SEVERITY));
        // text that is no number: an alert and no result
        type(a, et_h2sofwater, "-");
        assertNull(calculate(a, SEVERITY));
        assertEquals(NOT_A_NUMBER, lastAlert());
        // and it is not stored: reopening shows the inputs of the last readable calculation
        a = openCalculator(Calculator2_HIC_SOHIC_H2S.class, "150", "").get();
        // The stored H2S is 20, from the calculation at pH 7.55, not the unparsable text typed
        // after it.
        assertEquals("20", text(a, et_h2sofwater));
    }

    @Test
    public void sscWorksOutItsTableAndKeepsItsInputs() throws Exception {
        // Temperature 100 lies inside the 32 to 300 deg F range this screen accepts.
        Activity a = openCalculator(Calculator2_SSC.class, "100", CS).get();
        assertEquals("Sulfide Stress Cracking (SSC) Calculator", text(a, txt_title));
        assertEquals(1, pos(a, sp_moc));
        pick(a, sp_hoc, 2);
        pick(a, sp_pwht, 2);
        pick(a, sp_brinnellhardness, 2);
        type(a, et_h2sofwater, "2000");
        type(a, et_pfofwater, "4.0");
        assertEquals("Medium", calculate(a, CRACKING));
        // Medium shows as white text on dark orange; below, Low is black on yellow and None is
        // white on green.
        colours(a, R.color.DarkOrange, Color.WHITE);
        pick(a, sp_pwht, 1);
        assertEquals("Low", calculate(a, CRACKING));
        colours(a, R.color.Yellow, Color.BLACK);
        png(a, "ssc-result");
        // slip mended: typed "8.3" with H2S over 10000 is Moderate (PWHT, 200 to 237: None), not High (Low)
        type(a, et_h2sofwater, "20000");
        type(a, et_pfofwater, "8.3");
        assertEquals("None", calculate(a, CRACKING));
        colours(a, R.color.Green, Color.WHITE);
        // pH 5.5 lies in the 5.5-7.5 band, as 5.6 does (500 ppm, PWHT, over 237 HB)
        pick(a, sp_brinnellhardness, 3);
        type(a, et_h2sofwater, "500");
        // Three pH values run through the same inputs; each result is appended with a trailing
        // space, hence the space at the end of the expected string.
        String results = "";
        for (String p : new String[]{"5.6", "4.0", "5.5"}) {
            type(a, et_pfofwater, p);
            results += calculate(a, CRACKING) + " ";
        }
        // pH 4.0 falls in a lower band than 5.5 and 5.6, which share the None result.
        assertEquals("None Low None ", results);
        type(a, et_temp, "20");
        // 20 is below the 32 deg F floor, so no result is shown.
        assertNull(calculate(a, CRACKING));
        assertEquals("Temperature value should be within 32 and 300 deg F", lastAlert());
        type(a, et_temp, "100");
        // Recalculating with a valid temperature stores this set of inputs for the reopen; pH 5.5
        // is the last value typed in the loop.
        calculate(a, CRACKING);

        a = openCalculator(Calculator2_SSC.class, "100", CS).get();
        assertEquals("5.5", text(a, et_pfofwater));
        assertEquals(1, pos(a, sp_pwht));
        assertEquals(3, pos(a, sp_brinnellhardness));
        click(a, img_reset);
        a = openCalculator(Calculator2_SSC.class, "100", CS).get();
        // After reset nothing is stored, so the pH field is empty and hardness is back at position
        // 0.
        assertEquals("", text(a, et_pfofwater));
        assertEquals(0, pos(a, sp_brinnellhardness));
        Spinner hardness = (Spinner) a.findViewById(sp_brinnellhardness);
        // Position 0 holds a prompt entry, not a hardness band; the first band sits at position 1.
        assertEquals("Brinnell Hardness", hardness.getSelectedItem().toString());
        assertEquals("< 200", hardness.getItemAtPosition(1).toString());
        helpPages(a, "CAL2_SSC/3_", img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_ph, imghelp_h2s, imghelp_pwht,
                imghelp_brinnellhardness, imghelp_crackes, imghelp_temp);
        back(a);
    }

    @Test
    public void sscHidesAnOldResultAndRejectsTextThatIsNoNumber() throws Exception {
        Activity a = openCalculator(Calculator2_SSC.class, "100", CS).get();
        pick(a, sp_hoc, 2);
        pick(a, sp_pwht, 2);
        pick(a, sp_brinnellhardness, 3);
        type(a, et_h2sofwater, "500");
        type(a, et_pfofwater, "4.0");
        // Over 237 HB with no PWHT, 500 ppm and pH 4.0 gives High.
        assertEquals("High", calculate(a, CRACKING));
        // pH between the band ends 7.5 and 7.6 lies in a band too (low H2S: Low, over 237 HB: Medium)
        type(a, et_h2sofwater, "20");
        type(a, et_pfofwater, "7.55");
        assertEquals("Medium", calculate(a, CRACKING));
        // no hardness chosen: no result, and the old one goes
        pick(a, sp_brinnellhardness, 0);
        // With the prompt entry selected no result is produced, and the Medium shown before is
        // hidden.
        assertNull(calculate(a, CRACKING));
        pick(a, sp_brinnellhardness, 3);
        assertEquals("Medium", calculate(a, CRACKING));
        // H2S and temperature are whole numbers: other text gets an alert and no result
        type(a, et_temp, "100.5");
        // 100.5 gets the number alert rather than a range alert, since temperature must be a whole
        // number here.
        assertNull(calculate(a, CRACKING));
        assertEquals(NOT_A_NUMBER, lastAlert());
        type(a, et_temp, "100");
        type(a, et_h2sofwater, "-");
        assertNull(calculate(a, CRACKING));
        assertEquals(NOT_A_NUMBER, lastAlert());
    }

    @Test
    public void ptaSccPicksTheTableByTemperatureAndKeepsItsInputs() throws Exception {
        // slip mended: the misspelt material entry matched no Home material
        Activity a = openCalculator(Calculator5_PTA_SSC.class, "850", "AusteniticSS(HA:300seriesSS)").get();
        assertEquals(1, pos(a, sp_moc));
        pick(a, sp_hoc, 2);
        pick(a, sp_crackes, 2);
        pick(a, sp_alloytype, 4);
        pick(a, sp_heattreatment, 2);
        // 850 deg F gives High; 775 below gives Medium with the same choices.
        assertEquals("High", calculate(a, CRACKING));
        type(a, et_temp, "775");
        assertEquals("Medium", calculate(a, CRACKING));
        png(a, "pta-scc-result");
        pick(a, sp_hoc, 1);
        // At 775 deg F, sp_hoc position 1 turns the result into FFS Needed.
        assertEquals("FFS Needed", calculate(a, CRACKING));
        pick(a, sp_hoc, 2);
        type(a, et_temp, "700");
        assertNull(calculate(a, CRACKING));
        // 700 is under the 750 deg F minimum this calculator accepts.
        assertEquals("Temperature should be enter above 750 deg F", lastAlert());
        type(a, et_temp, "-");
        assertNull(calculate(a, CRACKING));
        assertEquals(NOT_A_NUMBER, lastAlert());
        type(a, et_temp, "775");
        // A valid calculation at 775 is needed so that this value, and not the rejected text, is
        // stored for the reopen.
        calculate(a, CRACKING);

        a = openCalculator(Calculator5_PTA_SSC.class, "850", "").get();
        // The stored 775 wins over the 850 passed to openCalculator.
        assertEquals("775", text(a, et_temp));
        assertEquals(2, pos(a, sp_heattreatment));
        click(a, img_reset);
        a = openCalculator(Calculator5_PTA_SSC.class, "850", "").get();
        // With nothing stored after reset, the temperature passed in, 850, shows again.
        assertEquals("850", text(a, et_temp));
        assertEquals(0, pos(a, sp_alloytype));
        helpPages(a, "CAL5_PTA_SSC/6_", img_mainhelp, imghelp_moc, imghelp_hoc, imghelp_crackes, imghelp_temp,
                imghelp_alloytype, imghelp_heattreatment);
        back(a);
    }

    @Test
    public void alkalineSourWaterInterpolatesTheRateTableAndKeepsItsInputs() throws Exception {
        Activity a = openCalculator(Calculator7_ASW.class, "150", CS).get();
        assertEquals(1, pos(a, sp_moc));
        type(a, et_NH4HS, "7");
        type(a, et_streamvelocity, "17");
        type(a, et_H2Spartialpressure, "70");
        // With NH4HS 7, velocity 17 ft/s and H2S partial pressure 70, the base rate is 18.2.
        assertEquals("18.2", calculate(a, btn_output_base_corrosion));
        // The expected adjusted rate is built as a double expression, 18.2 / 40 * 20 + 18.2, which
        // is about 27.3, and turned to text with String.valueOf, so the comparison matches digit
        // for digit whatever rounding the sum carries.
        assertEquals(String.valueOf(18.2 / 40 * 20 + 18.2), result(a, btn_output_adjust_corrosion));
        png(a, "alkaline-sour-water-result");
        // NH4HS left blank: estimated as 3 x NH3 when H2S >= 2 x NH3
        type(a, et_NH4HS, "");
        type(a, et_H2S, "4");
        type(a, et_NH3, "2");
        type(a, et_streamvelocity, "12");
        type(a, et_H2Spartialpressure, "50");
        // H2S 4 is at least 2 x NH3 2, so NH4HS is taken as 3 x 2 = 6.0 and written back into its
        // field.
        assertEquals("10.32", calculate(a, btn_output_base_corrosion));
        assertEquals("6.0", text(a, et_NH4HS));
        // For these inputs the adjusted rate equals the base rate.
        assertEquals("10.32", result(a, btn_output_adjust_corrosion));

        a = openCalculator(Calculator7_ASW.class, "150", "").get();
        assertEquals("6.0", text(a, et_NH4HS));
        assertEquals("12", text(a, et_streamvelocity));
        // The restored inputs give the same base rate again.
        assertEquals("10.32", calculate(a, btn_output_base_corrosion));
        type(a, et_NH4HS, "");
        type(a, et_NH3, "");
        // With NH4HS and NH3 both empty, neither input route is complete, so there is no result
        // and the alert below is shown.
        assertEquals(null, calculate(a, btn_output_base_corrosion));
        assertEquals(" Either H2S and NH3 need to be filled or NH4HS needs to be filled ", lastAlert());
        type(a, et_operatingtemp, "400");
        calculate(a, btn_output_base_corrosion);
        // 400 is above the 300 deg F limit.
        assertEquals("Temperature value should be within 32 and 300 deg F", lastAlert());
        type(a, et_operatingtemp, "-");
        calculate(a, btn_output_base_corrosion);
        assertEquals(NOT_A_NUMBER, lastAlert());
        click(a, img_reset);
        a = openCalculator(Calculator7_ASW.class, "150", "").get();
        // After reset and reopen the H2S field is empty again.
        assertEquals("", text(a, et_H2S));
        helpPages(a, "CAL7_ASW/8_", img_mainhelp, imghelp_moc, imghelp_temp, imghelp_h2s_concentration,
                imghelp_nh3_concentration, imghelp_nh4hs_concentration, imghelp_velocity, imghelp_h2s_partial_pressure);
        back(a);
    }
}
