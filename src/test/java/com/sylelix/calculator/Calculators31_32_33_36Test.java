/*
 * Exercises four more calculators through taps and typing under Robolectric: brittle fracture
 * temperature and susceptibility, sigma phase susceptibility, 885 F embrittlement, and sulfuric
 * acid corrosion rates. Each calculator has a helper that sets its spinners and fields, clicks its
 * calculate control and returns the shown text, with several outputs joined by "|" through texts.
 * The main test of each calculator keeps its ActivityController, so reopen can bring the screen
 * back and show what the last calculation stored before reset is checked. Rule tests feed boundary
 * values, empty fields and unparsable text, then check the alert and that any earlier result is
 * hidden.
 */
package com.sylelix.calculator;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.sylelix.R;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Calculators 31, 32, 33 and 36 driven as a user would; expected values come from their own tables. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators31_32_33_36Test {

    /** DBConfiguration keeps its handle in a static field, which outlives a test method here. */
    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }

    /** Texts of the views, joined with "|". */
    private static String texts(Activity a, int... ids) {
        // Empty views still add their separator, so four empty fields read "|||".
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            b.append(i > 0 ? "|" : "").append(text(a, ids[i]));
        }
        return b.toString();
    }

    // 31 Brittle Fracture

    private static String brittle(Activity a, int moc, int curve, String yield, String cet, String thickness, int pwht) {
        // All spinners are set and all fields typed before the click, so each call replaces every
        // input of the previous call.
        pick(a, sp_moc, moc);
        pick(a, sp_exception_curve, curve);
        pick(a, sp_pwht, pwht);
        type(a, et_yield, yield);
        type(a, et_cet, cet);
        type(a, et_thickness, thickness);
        click(a, calculate);
        // Returns the texts whether or not the views are shown; callers use shown() to check
        // visibility.
        return texts(a, output_temp, output_susceptability);
    }

    @Test
    public void brittleFracture() throws Exception {
        // Empty temperature preset; the material name selects sp_moc position 1.
        ActivityController<?> c = openCalculator(Calculator31_Brittle_Fracture.class, "", "CarbonSteel(CS)");
        Activity a = c.get();
        assertEquals("Brittle Fracture Calculator", text(a, txt_title));
        assertFalse(shown(a, output_temp) || shown(a, output_susceptability));
        type(a, et_spec, "SA-516 70");
        // The spec text and admin choice are stored with the rest, as the reopen checks.
        pick(a, sp_admin, 2);
        // CurveCorbon[0][3] = 86; 40 - 86 = -46 -> column 7; 1.2 in -> row 2; PWHT[2][7]
        assertEquals("86|Low", brittle(a, 1, 1, "35000", "40", "1.2", 1));
        helpPages(a, "CAL31_BRITTLE_FRACTURE/32_", img_mainhelp, imghelp_moc, imghelp_spec, imghelp_yield, imghelp_admin,
                imghelp_curve, imghelp_cet, imghelp_thickness, imghelp_pwht);
        png(a, "brittle-fracture-result");
        back(a);

        // The reopened screen restores each spinner position and field from the last calculation.
        Activity b = reopen(c);
        assertEquals("1 2 1 1", pos(b, sp_moc) + " " + pos(b, sp_admin) + " " + pos(b, sp_exception_curve) + " " + pos(b, sp_pwht));
        assertEquals("SA-516 70|35000|40|1.2", texts(b, et_spec, et_yield, et_cet, et_thickness));
        click(b, img_reset);
        // Reset acts on the open screen: spinners back to 0, fields empty, outputs hidden; a
        // second reopen confirms that the stored copy is cleared as well.
        assertEquals(0, pos(b, sp_moc));
        assertEquals("|||", texts(b, et_spec, et_yield, et_cet, et_thickness));
        assertFalse(shown(b, output_temp) || shown(b, output_susceptability));
        Activity d = reopen(c);
        assertEquals(0, pos(d, sp_pwht));
        assertEquals("", text(d, et_yield));
    }

    @Test
    public void brittleFractureRules() throws Exception {
        Activity a = openCalculator(Calculator31_Brittle_Fracture.class, "", "").get();
        // CurveAlloy[3][25] = -51; -100 + 51 = -49 -> column 7; 5 in -> row 8; NOPWHT[8][7]
        assertEquals("-51|High", brittle(a, 3, 4, "80000", "-100", "5", 2));
        // A High result paints the susceptibility view red.
        assertEquals(a.getResources().getColor(R.color.Red), ((ColorDrawable) a.findViewById(output_susceptability).getBackground()).getColor());
        pick(a, sp_moc, 0);
        // With no material chosen, the click hides both outputs.
        click(a, calculate);
        assertFalse(shown(a, output_temp) || shown(a, output_susceptability));
        // slip mended: a yield of 40 to 46 ksi reads columns 6 to 8 of the curves
        assertEquals("74|None", brittle(a, 1, 1, "41000", "200", "1.2", 1));
        assertEquals("71|None", brittle(a, 1, 1, "43000", "200", "1.2", 1));
        assertEquals("68|None", brittle(a, 1, 1, "45000", "200", "1.2", 1));
        // Material position 3 at 41 ksi reads its own curve and gives 88 instead of 74.
        assertEquals("88|None", brittle(a, 3, 1, "41000", "200", "1.2", 1));
        // slip mended: a thickness over 1/4 and up to 1/2 in reads row 1
        assertEquals("86|Low", brittle(a, 1, 1, "35000", "40", "0.4", 1)); // PWHT[1][7]
        // 0.25 in is not over 1/4 in, so it stays in row 0 and the result drops to None.
        assertEquals("86|None", brittle(a, 1, 1, "35000", "40", "0.25", 1)); // PWHT[0][7]
        brittle(a, 1, 1, "35000", "40", "", 1); // no thickness: the last result goes
        assertFalse(shown(a, output_temp) || shown(a, output_susceptability));
        // number text that does not parse: an alert and no result
        brittle(a, 1, 1, "35000", "-", "1.2", 1);
        assertEquals("Please enter a valid number.", lastAlert());
        assertFalse(shown(a, output_temp) || shown(a, output_susceptability));
    }

    // 32 Sigma Phase

    private static String sigma(Activity a, int sp, String et) {
        // The material spinner is left as it is; only the sigma spinner and the etxt_et field
        // change with each call.
        pick(a, spinner_sp, sp);
        type(a, etxt_et, et);
        click(a, img_calculate);
        // Returns the button text even when the button is hidden.
        return text(a, btn_output_susceptability);
    }

    @Test
    public void sigmaPhase() throws Exception {
        ActivityController<?> c = openCalculator(Calculator32_Sigma_Phase.class, "1200", "304SeriesStainlessSteel(HA:300seriesSS)");
        Activity a = c.get();
        // The 304 material name selects spinner_moc position 3, and the 1200 preset fills etxt_ot.
        assertEquals(3, pos(a, spinner_moc));
        assertEquals("1200", text(a, etxt_ot));
        assertFalse(shown(a, btn_output_susceptability));
        assertEquals("Medium", sigma(a, 3, "600"));
        helpPages(a, "CAL32_SIGMA_PHASE/33_", imghelp_title, imghelp_moc, imghelp_ot, imghelp_sp, imghelp_et);
        png(a, "sigma-phase-result");
        back(a);

        Activity b = reopen(c);
        assertEquals(3, pos(b, spinner_moc));
        assertEquals(3, pos(b, spinner_sp));
        assertEquals("1200|600", texts(b, etxt_ot, etxt_et));
        // Low: > 300 None; Medium: > 900 None; High: > 900 Low, <= 500 or empty High
        assertEquals("None Low None Low Low High High", sigma(b, 1, "400") + " " + sigma(b, 1, "300") + " " + sigma(b, 2, "950")
                + " " + sigma(b, 2, "900") + " " + sigma(b, 3, "1000") + " " + sigma(b, 3, "500") + " " + sigma(b, 3, ""));
        sigma(b, 1, "-"); // not a number: an alert, and the last result goes
        assertEquals("Please enter a valid number.", lastAlert());
        // The result button is hidden after the rejected input.
        assertFalse(shown(b, btn_output_susceptability));
        click(b, img_reset);
        // Reset puts the sigma spinner back to 0 and empties both fields.
        assertEquals(0, pos(b, spinner_sp));
        assertEquals("|", texts(b, etxt_ot, etxt_et));
        assertFalse(shown(b, btn_output_susceptability));
        // nothing entered: Calculate shows no result
        click(b, img_calculate);
        // With nothing entered, the click leaves the button hidden rather than showing a default.
        assertFalse(shown(b, btn_output_susceptability));
    }

    // 33 885 F Embrittlement

    private static String embrittle(Activity a, String temp, String ref, String min) {
        // Types the operating, reference and minimum temperatures, clicks calculate, and returns
        // susceptibility and value joined by "|".
        type(a, et_temp, temp);
        type(a, et_rtemp, ref);
        type(a, et_mtemp, min);
        click(a, calculate);
        return texts(a, output_crack_susceptability, output_crack_value);
    }

    @Test
    public void embrittlement885() throws Exception {
        ActivityController<?> c = openCalculator(Calculator33_885_Embrittlement.class, "700", "DuplexSS(HA)");
        Activity a = c.get();
        // DuplexSS(HA) selects sp_moc position 2.
        assertEquals(2, pos(a, sp_moc));
        assertEquals("700", text(a, et_temp));
        assertFalse(shown(a, output_crack_susceptability) || shown(a, output_crack_value));
        pick(a, sp_mt, 3);
        pick(a, sp_ac, 2);
        // The value shown is the minimum less the reference temperature: 40 - 0 = 40, which falls
        // in the Low band.
        assertEquals("Low|40", embrittle(a, "700", "0", "40"));
        helpPages(a, "CAL33_885_EMBRITTLEMENT/34_", img_mainhelp, imghelp_moc, imghelp_mt, imghelp_temp, imghelp_ac,
                imghelp_rt, imghelp_mint);
        png(a, "885-embrittlement-result");
        back(a);

        Activity b = reopen(c);
        assertEquals("2 3 2", pos(b, sp_moc) + " " + pos(b, sp_mt) + " " + pos(b, sp_ac));
        assertEquals("700|0|40", texts(b, et_temp, et_rtemp, et_mtemp));
        click(b, img_reset);
        assertEquals(0, pos(b, sp_mt));
        assertEquals("||", texts(b, et_temp, et_rtemp, et_mtemp));
        assertFalse(shown(b, output_crack_susceptability) || shown(b, output_crack_value));
    }

    @Test
    public void embrittlement885RangeAndBands() throws Exception {
        Activity a = openCalculator(Calculator33_885_Embrittlement.class, "700", "").get();
        String range = "Temperature value should be within 600 and 1000 deg F";
        // 599 is one below the 600 deg F floor: an alert, an emptied field and no result.
        embrittle(a, "599", "0", "40");
        assertEquals(range, lastAlert());
        assertEquals("", text(a, et_temp));
        assertFalse(shown(a, output_crack_susceptability));
        // An empty operating temperature gets the range alert, not the number alert.
        embrittle(a, "", "0", "40");
        assertEquals(range, lastAlert());
        // 0 - 60 = -60 gives High; 30 - 0 = 30 gives Medium; 100.6 - 0 is shown rounded to 101 and
        // gives None.
        assertEquals("High|-60", embrittle(a, "1000", "60", "0"));
        assertEquals("Medium|30", embrittle(a, "600", "0", "30"));
        assertEquals("None|101", embrittle(a, "600", "0", "100.6"));
        embrittle(a, "1001", "0", "40"); // out of range: the last result goes
        assertFalse(shown(a, output_crack_susceptability) || shown(a, output_crack_value));
        // an empty or unreadable reference or minimum temperature: an alert, and the last result goes
        embrittle(a, "600", "", "40");
        assertEquals("Please enter a valid number.", lastAlert());
        assertFalse(shown(a, output_crack_susceptability) || shown(a, output_crack_value));
    }

    // 36 Sulfuric Acid Corrosion: MOC_SAC positions 1 carbon, 2 304, 3 316, 4 Alloy 20, 5 C-276, 6 B-2

    private static String rate(Activity a, int moc, String t, String ac, String av) {
        // Each call picks the material before typing, so tests can switch material from one call
        // to the next.
        pick(a, sp_moc, moc);
        type(a, etxt_tmp, t);
        type(a, etxt_ac, ac);
        type(a, etxt_av, av);
        click(a, img_calculate);
        return text(a, btn_output_corrosion_rate);
    }

    @Test
    public void sulfuricAcid() throws Exception {
        ActivityController<?> c = openCalculator(Calculator36_Sulfuric_Acid_Corrosion.class, "70", "CarbonSteel(CS)");
        Activity a = c.get();
        // CarbonSteel(CS) is position 1, and sp_ox starts disabled for it.
        assertEquals(1, pos(a, sp_moc));
        assertEquals("70", text(a, etxt_tmp));
        assertFalse(a.findViewById(sp_ox).isEnabled());
        assertFalse(shown(a, btn_output_corrosion_rate));
        // 98% block, 59.5-91 F, 2-3 ft/s corners 15, 20, 40, 60
        assertEquals("28.33", rate(a, 1, "70", "98", "2.5"));
        // no icon opens page 3: the concentration's help icon is hidden
        helpPages(a, "CAL36_SAC/37_", img_mainhelp, imghelp_moc, imghelp_tmp, 0, imghelp_av, imghelp_ox);
        png(a, "sulfuric-acid-corrosion-result");
        back(a);

        Activity b = reopen(c);
        assertEquals(1, pos(b, sp_moc));
        // The reopened screen restores material, temperature, concentration and velocity.
        assertEquals("70|98|2.5", texts(b, etxt_tmp, etxt_ac, etxt_av));
        click(b, img_reset);
        assertEquals(0, pos(b, sp_moc));
        assertEquals("||", texts(b, etxt_tmp, etxt_ac, etxt_av));
        assertFalse(shown(b, btn_output_corrosion_rate));
    }

    @Test
    public void sulfuricAcidRules() throws Exception {
        Activity a = openCalculator(Calculator36_Sulfuric_Acid_Corrosion.class, "", "AlloyB-2(Ni)").get();
        assertEquals(6, pos(a, sp_moc));
        // AlloyB-2(Ni) is position 6, for which sp_ox is enabled.
        assertTrue(a.findViewById(sp_ox).isEnabled());
        pick(a, sp_ox, 1);
        String range = "Temperature value should be within 42 and 200 deg F";
        // An empty temperature gets the range alert, as 201 does below; 201 is also cleared from
        // the field.
        rate(a, 6, "", "50", "3");
        assertEquals(range, lastAlert());
        assertFalse(shown(a, btn_output_corrosion_rate));
        rate(a, 6, "201", "50", "3");
        assertEquals(range, lastAlert());
        assertEquals("", text(a, etxt_tmp));
        pick(a, sp_moc, 1);
        // Switching to carbon steel disables sp_ox and puts it back to 0.
        assertFalse(a.findViewById(sp_ox).isEnabled());
        assertEquals(0, pos(a, sp_ox));

        // slip mended: the concentration rows run high to low; 304 below 95.25 F at 2 ft/s: the 98% row is 5, the 92.5% row 20
        assertEquals("5.00", rate(a, 2, "80", "98", "2"));
        assertEquals("20.00", rate(a, 2, "80", "92.5", "2"));
        // At 95% and 4 ft/s the rate lies between the 98% and 92.5% rows, so it is interpolated to
        // 19.77.
        assertEquals("19.77", rate(a, 2, "80", "95", "4"));
        // the 75% row at 3 ft/s of the four B-2 temperature blocks: 2, 3, 4, 5
        assertEquals("2.00 3.00 4.00 5.00", rate(a, 6, "100", "75", "3") + " " + rate(a, 6, "140", "75", "3")
                + " " + rate(a, 6, "170", "75", "3") + " " + rate(a, 6, "190", "75", "3"));
        // band widths: B-2 25-32.5% and C-276 85-92.5% bands at their upper row, whose table value is 4
        assertEquals("4.00", rate(a, 6, "100", "32.5", "3"));
        assertEquals("4.00", rate(a, 5, "100", "92.5", "3"));
        // Alloy 20 at 86% lies in the 70-87% band, interpolated between its rows
        assertEquals("14.04", rate(a, 4, "120", "86", "5"));
        // 304 at 75% and a high velocity
        assertEquals("999.00", rate(a, 2, "100", "75", "7"));
        rate(a, 2, "201", "75", "7"); // out of range: the last rate goes
        assertFalse(shown(a, btn_output_corrosion_rate));
        // number text that does not parse: an alert, and the last rate goes
        rate(a, 2, "-", "75", "7");
        assertEquals("Please enter a valid number.", lastAlert());
        assertFalse(shown(a, btn_output_corrosion_rate));
    }
}
