package com.sylelix.calculator;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.TestSupport;
import com.sylelix.database.DBConfiguration;
import com.sylelix.utility.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.TimeUnit;

import static com.sylelix.calculator.CalculatorHelpURL.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Calculators 31, 32, 33 and 36 driven as a user would; expected values come from their own tables. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators31_32_33_36Test {

    private ActivityController<? extends Activity> controller;

    /** DBConfiguration keeps its handle in a static field, which outlives a test method here. */
    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }

    private <T extends Activity> T open(Class<T> cls, String temp, String moc) throws Exception {
        ActivityController<T> c = TestSupport.openCalculator(cls, temp, moc);
        controller = c;
        return c.get();
    }

    private Activity reopen() {
        Activity a = Robolectric.buildActivity(controller.get().getClass(), controller.getIntent()).setup().visible().get();
        TestSupport.idle();
        return a;
    }

    private static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        TestSupport.idle();
    }

    private static int pos(Activity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItemPosition();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Texts of the views, joined with "|". */
    private static String text(Activity a, int... ids) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            b.append(i > 0 ? "|" : "").append(((TextView) a.findViewById(ids[i])).getText());
        }
        return b.toString();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** Each help icon opens its page, which is in the assets; then the PNG of the result; then back. */
    private static void helpsShotBack(Activity a, Util util, int output, String png, Object... idAndUrl) throws Exception {
        for (int i = 0; i < idAndUrl.length; i += 2) {
            click(a, (Integer) idAndUrl[i]);
            String url = (String) idAndUrl[i + 1];
            assertEquals(url, util.isPopUpVisible() ? util.getPopupWebviewURL() : null);
            a.getAssets().open(url.substring("file:///android_asset/".length())).close();
            util.closePopUp();
        }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        View v = a.findViewById(output);
        while (!(v instanceof ScrollView)) {
            v = (View) v.getParent();
        }
        v.scrollTo(0, 100000);
        TestSupport.png(a, png);
        click(a, R.id.img_back);
        assertTrue(a.isFinishing());
    }

    // 31 Brittle Fracture

    private static String brittle(Activity a, int moc, int curve, String yield, String cet, String thickness, int pwht) {
        pick(a, R.id.sp_moc, moc);
        pick(a, R.id.sp_exception_curve, curve);
        pick(a, R.id.sp_pwht, pwht);
        type(a, R.id.et_yield, yield);
        type(a, R.id.et_cet, cet);
        type(a, R.id.et_thickness, thickness);
        click(a, R.id.calculate);
        return text(a, R.id.output_temp, R.id.output_susceptability);
    }

    @Test
    public void brittleFracture() throws Exception {
        Calculator31_Brittle_Fracture a = open(Calculator31_Brittle_Fracture.class, "", "CarbonSteel(CS)");
        assertEquals("Brittle Fracture Calculator", text(a, R.id.txt_title));
        assertFalse(shown(a, R.id.output_temp) || shown(a, R.id.output_susceptability));
        type(a, R.id.et_spec, "SA-516 70");
        pick(a, R.id.sp_admin, 2);
        // CurveCorbon[0][3] = 86; 40 - 86 = -46 -> column 7; 1.2 in -> row 2; PWHT[2][7]
        assertEquals("86|Low", brittle(a, 1, 1, "35000", "40", "1.2", 1));
        helpsShotBack(a, a.util, R.id.output_temp, "cal31_brittle_fracture",
                R.id.img_mainhelp, CAL31_BRITTLE_FRACTURE_MAINHELP, R.id.imghelp_moc, CAL31_BRITTLE_FRACTURE_HELP_MOC,
                R.id.imghelp_spec, CAL31_BRITTLE_FRACTURE_HELP_SPEC, R.id.imghelp_yield, CAL31_BRITTLE_FRACTURE_HELP_YIELD,
                R.id.imghelp_admin, CAL31_BRITTLE_FRACTURE_HELP_ADMIN, R.id.imghelp_curve, CAL31_BRITTLE_FRACTURE_HELP_CURVE,
                R.id.imghelp_cet, CAL31_BRITTLE_FRACTURE_HELP_CET, R.id.imghelp_thickness, CAL31_BRITTLE_FRACTURE_HELP_THICKNESS,
                R.id.imghelp_pwht, CAL31_BRITTLE_FRACTURE_HELP_PWHT);

        Activity b = reopen();
        assertEquals("1 2 1 1", pos(b, R.id.sp_moc) + " " + pos(b, R.id.sp_admin) + " " + pos(b, R.id.sp_exception_curve) + " " + pos(b, R.id.sp_pwht));
        assertEquals("SA-516 70|35000|40|1.2", text(b, R.id.et_spec, R.id.et_yield, R.id.et_cet, R.id.et_thickness));
        click(b, R.id.img_reset);
        assertEquals(0, pos(b, R.id.sp_moc));
        assertEquals("|||", text(b, R.id.et_spec, R.id.et_yield, R.id.et_cet, R.id.et_thickness));
        assertFalse(shown(b, R.id.output_temp) || shown(b, R.id.output_susceptability));
        Activity d = reopen();
        assertEquals(0, pos(d, R.id.sp_pwht));
        assertEquals("", text(d, R.id.et_yield));
    }

    @Test
    public void brittleFractureRules() throws Exception {
        Activity a = open(Calculator31_Brittle_Fracture.class, "", "");
        // CurveAlloy[3][25] = -51; -100 + 51 = -49 -> column 7; 5 in -> row 8; NOPWHT[8][7]
        assertEquals("-51|High", brittle(a, 3, 4, "80000", "-100", "5", 2));
        assertEquals(a.getResources().getColor(R.color.Red), ((ColorDrawable) a.findViewById(R.id.output_susceptability).getBackground()).getColor());
        pick(a, R.id.sp_moc, 0);
        click(a, R.id.calculate);
        assertFalse(shown(a, R.id.output_temp) || shown(a, R.id.output_susceptability));
    }

    @Test
    public void brittleFractureYield40to46ksiUsesColumns6to8() throws Exception {
        Activity a = open(Calculator31_Brittle_Fracture.class, "", "");
        assertEquals("74|None", brittle(a, 1, 1, "41000", "200", "1.2", 1));
        assertEquals("71|None", brittle(a, 1, 1, "43000", "200", "1.2", 1));
        assertEquals("68|None", brittle(a, 1, 1, "45000", "200", "1.2", 1));
        assertEquals("88|None", brittle(a, 3, 1, "41000", "200", "1.2", 1));
    }

    @Test
    public void brittleFractureQuarterToHalfInchUsesRow1() throws Exception {
        Activity a = open(Calculator31_Brittle_Fracture.class, "", "");
        assertEquals("86|Low", brittle(a, 1, 1, "35000", "40", "0.4", 1)); // PWHT[1][7]
        assertEquals("86|None", brittle(a, 1, 1, "35000", "40", "0.25", 1)); // PWHT[0][7]
    }

    // 32 Sigma Phase

    private static String sigma(Activity a, int sp, String et) {
        pick(a, R.id.spinner_sp, sp);
        type(a, R.id.etxt_et, et);
        click(a, R.id.img_calculate);
        return text(a, R.id.btn_output_susceptability);
    }

    @Test
    public void sigmaPhase() throws Exception {
        Calculator32_Sigma_Phase a = open(Calculator32_Sigma_Phase.class, "1200", "304SeriesStainlessSteel(HA:300seriesSS)");
        assertEquals(3, pos(a, R.id.spinner_moc));
        assertEquals("1200", text(a, R.id.etxt_ot));
        assertFalse(shown(a, R.id.btn_output_susceptability));
        assertEquals("Medium", sigma(a, 3, "600"));
        helpsShotBack(a, a.util, R.id.btn_output_susceptability, "cal32_sigma_phase",
                R.id.imghelp_title, CAL32_SIGMA_PHASE_MAINHELP, R.id.imghelp_moc, CAL32_SIGMA_PHASE_HELP_MOC,
                R.id.imghelp_ot, CAL32_SIGMA_PHASE_HELP_OT, R.id.imghelp_sp, CAL32_SIGMA_PHASE_HELP_SP,
                R.id.imghelp_et, CAL32_SIGMA_PHASE_HELP_ET);

        Activity b = reopen();
        assertEquals(3, pos(b, R.id.spinner_moc));
        assertEquals(3, pos(b, R.id.spinner_sp));
        assertEquals("1200|600", text(b, R.id.etxt_ot, R.id.etxt_et));
        // Low: > 300 None; Medium: > 900 None; High: > 900 Low, <= 500 or empty High
        assertEquals("None Low None Low Low High High", sigma(b, 1, "400") + " " + sigma(b, 1, "300") + " " + sigma(b, 2, "950")
                + " " + sigma(b, 2, "900") + " " + sigma(b, 3, "1000") + " " + sigma(b, 3, "500") + " " + sigma(b, 3, ""));
        assertEquals("High", sigma(b, 1, "12.5")); // not a whole number: the last result stays
        click(b, R.id.img_reset);
        assertEquals(0, pos(b, R.id.spinner_sp));
        assertEquals("|", text(b, R.id.etxt_ot, R.id.etxt_et));
        assertFalse(shown(b, R.id.btn_output_susceptability));
    }

    @Test
    public void sigmaPhaseNothingEnteredShowsNoResult() throws Exception {
        Activity a = open(Calculator32_Sigma_Phase.class, "1200", "");
        click(a, R.id.img_reset);
        click(a, R.id.img_calculate);
        assertFalse(shown(a, R.id.btn_output_susceptability));
    }

    // 33 885 F Embrittlement

    private static String embrittle(Activity a, String temp, String ref, String min) {
        type(a, R.id.et_temp, temp);
        type(a, R.id.et_rtemp, ref);
        type(a, R.id.et_mtemp, min);
        click(a, R.id.calculate);
        return text(a, R.id.output_crack_susceptability, R.id.output_crack_value);
    }

    @Test
    public void embrittlement885() throws Exception {
        Calculator33_885_Embrittlement a = open(Calculator33_885_Embrittlement.class, "700", "DuplexSS(HA)");
        assertEquals(2, pos(a, R.id.sp_moc));
        assertEquals("700", text(a, R.id.et_temp));
        assertFalse(shown(a, R.id.output_crack_susceptability) || shown(a, R.id.output_crack_value));
        pick(a, R.id.sp_mt, 3);
        pick(a, R.id.sp_ac, 2);
        assertEquals("Low|40", embrittle(a, "700", "0", "40"));
        helpsShotBack(a, a.util, R.id.output_crack_value, "cal33_885_embrittlement",
                R.id.img_mainhelp, CAL33_885_EMBRITTLEMENT_MAINHELP, R.id.imghelp_moc, CAL33_885_EMBRITTLEMENT_MOC,
                R.id.imghelp_mt, CAL33_885_EMBRITTLEMENT_MT, R.id.imghelp_temp, CAL33_885_EMBRITTLEMENT_OTEMP,
                R.id.imghelp_ac, CAL33_885_EMBRITTLEMENT_AC, R.id.imghelp_rt, CAL33_885_EMBRITTLEMENT_RTEMP,
                R.id.imghelp_mint, CAL33_885_EMBRITTLEMENT_MTEMP);

        Activity b = reopen();
        assertEquals("2 3 2", pos(b, R.id.sp_moc) + " " + pos(b, R.id.sp_mt) + " " + pos(b, R.id.sp_ac));
        assertEquals("700|0|40", text(b, R.id.et_temp, R.id.et_rtemp, R.id.et_mtemp));
        click(b, R.id.img_reset);
        assertEquals(0, pos(b, R.id.sp_mt));
        assertEquals("||", text(b, R.id.et_temp, R.id.et_rtemp, R.id.et_mtemp));
        assertFalse(shown(b, R.id.output_crack_susceptability) || shown(b, R.id.output_crack_value));
    }

    @Test
    public void embrittlement885RangeAndBands() throws Exception {
        Activity a = open(Calculator33_885_Embrittlement.class, "700", "");
        String range = "Temperature value should be within 600 and 1000 deg F";
        embrittle(a, "599", "0", "40");
        assertEquals(range, TestSupport.lastAlert());
        assertEquals("", text(a, R.id.et_temp));
        assertFalse(shown(a, R.id.output_crack_susceptability));
        embrittle(a, "", "0", "40");
        assertEquals(range, TestSupport.lastAlert());
        assertEquals("High|-60", embrittle(a, "1000", "60", "0"));
        assertEquals("Medium|30", embrittle(a, "600", "0", "30"));
        assertEquals("None|101", embrittle(a, "600", "0", "100.6"));
    }

    // 36 Sulfuric Acid Corrosion: MOC_SAC positions 1 carbon, 2 304, 3 316, 4 Alloy 20, 5 C-276, 6 B-2

    private static String rate(Activity a, int moc, String t, String ac, String av) {
        pick(a, R.id.sp_moc, moc);
        type(a, R.id.etxt_tmp, t);
        type(a, R.id.etxt_ac, ac);
        type(a, R.id.etxt_av, av);
        click(a, R.id.img_calculate);
        return text(a, R.id.btn_output_corrosion_rate);
    }

    @Test
    public void sulfuricAcid() throws Exception {
        Calculator36_Sulfuric_Acid_Corrosion a = open(Calculator36_Sulfuric_Acid_Corrosion.class, "70", "CarbonSteel(CS)");
        assertEquals(1, pos(a, R.id.sp_moc));
        assertEquals("70", text(a, R.id.etxt_tmp));
        assertFalse(a.findViewById(R.id.sp_ox).isEnabled());
        assertFalse(shown(a, R.id.btn_output_corrosion_rate));
        // 98% block, 59.5-91 F, 2-3 ft/s corners 15, 20, 40, 60
        assertEquals("28.33", rate(a, 1, "70", "98", "2.5"));
        helpsShotBack(a, a.util, R.id.btn_output_corrosion_rate, "cal36_sulfuric_acid_corrosion",
                R.id.img_mainhelp, CAL36_SULFURIC_ACID_CORROSION_MAINHELP, R.id.imghelp_moc, CAL36_SULFURIC_ACID_CORROSION_MOC,
                R.id.imghelp_tmp, CAL36_SULFURIC_ACID_CORROSION_TEMP, R.id.imghelp_av, CAL36_SULFURIC_ACID_CORROSION_AV,
                R.id.imghelp_ox, CAL36_SULFURIC_ACID_CORROSION_OXIDANTS);

        Activity b = reopen();
        assertEquals(1, pos(b, R.id.sp_moc));
        assertEquals("70|98|2.5", text(b, R.id.etxt_tmp, R.id.etxt_ac, R.id.etxt_av));
        click(b, R.id.img_reset);
        assertEquals(0, pos(b, R.id.sp_moc));
        assertEquals("||", text(b, R.id.etxt_tmp, R.id.etxt_ac, R.id.etxt_av));
        assertFalse(shown(b, R.id.btn_output_corrosion_rate));
    }

    @Test
    public void sulfuricAcidRangeAndOxidants() throws Exception {
        Activity a = open(Calculator36_Sulfuric_Acid_Corrosion.class, "", "AlloyB-2(Ni)");
        assertEquals(6, pos(a, R.id.sp_moc));
        assertTrue(a.findViewById(R.id.sp_ox).isEnabled());
        pick(a, R.id.sp_ox, 1);
        String range = "Temperature value should be within 42 and 200 deg F";
        rate(a, 6, "", "50", "3");
        assertEquals(range, TestSupport.lastAlert());
        assertFalse(shown(a, R.id.btn_output_corrosion_rate));
        rate(a, 6, "201", "50", "3");
        assertEquals(range, TestSupport.lastAlert());
        assertEquals("", text(a, R.id.etxt_tmp));
        pick(a, R.id.sp_moc, 1);
        assertFalse(a.findViewById(R.id.sp_ox).isEnabled());
        assertEquals(0, pos(a, R.id.sp_ox));
    }

    @Test
    public void sulfuricAcidConcentrationRowsRunHighToLow() throws Exception {
        Activity a = open(Calculator36_Sulfuric_Acid_Corrosion.class, "80", "");
        // 304 below 95.25 F at 2 ft/s: the 98% row is 5, the 92.5% row 20
        assertEquals("5.00", rate(a, 2, "80", "98", "2"));
        assertEquals("20.00", rate(a, 2, "80", "92.5", "2"));
        assertEquals("19.77", rate(a, 2, "80", "95", "4"));
    }

    @Test
    public void sulfuricAcidAlloyB2TemperatureBlocks() throws Exception {
        Activity a = open(Calculator36_Sulfuric_Acid_Corrosion.class, "100", "");
        // the 75% row at 3 ft/s of the four B-2 blocks: 2, 3, 4, 5
        assertEquals("2.00 3.00 4.00 5.00", rate(a, 6, "100", "75", "3") + " " + rate(a, 6, "140", "75", "3")
                + " " + rate(a, 6, "170", "75", "3") + " " + rate(a, 6, "190", "75", "3"));
    }

    @Test
    public void sulfuricAcidBandWidths() throws Exception {
        Activity a = open(Calculator36_Sulfuric_Acid_Corrosion.class, "100", "");
        // B-2 25-32.5% and C-276 85-92.5% bands at their upper row, whose table value is 4
        assertEquals("4.00", rate(a, 6, "100", "32.5", "3"));
        assertEquals("4.00", rate(a, 5, "100", "92.5", "3"));
        // Alloy 20 at 86% lies in the 70-87% band, interpolated between its rows
        assertEquals("14.04", rate(a, 4, "120", "86", "5"));
    }

    @Test
    public void sulfuricAcid304At75PercentAndHighVelocity() throws Exception {
        Activity a = open(Calculator36_Sulfuric_Acid_Corrosion.class, "100", "");
        assertEquals("999.00", rate(a, 2, "100", "75", "7"));
    }
}
