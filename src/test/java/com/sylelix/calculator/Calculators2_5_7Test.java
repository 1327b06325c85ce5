package com.sylelix.calculator;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylelix.TestSupport;
import com.sylelix.utility.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import static com.sylelix.R.id.*;
import static com.sylelix.calculator.CalculatorHelpURL.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Calculators 2 HIC/SOHIC-H2S, 2 SSC, 5 PTA SCC and 7 Alkaline Sour Water, driven as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators2_5_7Test {

    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }


    private Activity a;

    private <T extends Activity> T open(Class<T> cls, String temp, String moc) throws Exception {
        T activity = TestSupport.openCalculator(cls, temp, moc).get();
        a = activity;
        return activity;
    }

    private void type(int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void pick(int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
    }

    private int pos(int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItemPosition();
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        TestSupport.idle();
    }

    /** A PNG of the screen scrolled down to its result, as the user scrolls. */
    private void png(String name) throws Exception {
        ScrollView scroll = (ScrollView) a.findViewById(cal9a_scroll);
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        TestSupport.png(a, name);
    }

    /** The result button's colours, as Util sets them for its level. */
    private static void colours(Activity a, int background, int text) {
        Button b = (Button) a.findViewById(btn_output_cracking_susceptibility);
        assertEquals(a.getResources().getColor(background), ((android.graphics.drawable.ColorDrawable) b.getBackground()).getColor());
        assertEquals(text, b.getCurrentTextColor());
    }

    private String result(int id) {
        Button b = (Button) a.findViewById(id);
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "<hidden>";
    }

    /** Each help icon opens its page, and the page is in the assets; back closes the screen. */
    private void helpsAndBack(Util util, Object... idAndUrl) {
        for (int i = 0; i < idAndUrl.length; i += 2) {
            click((Integer) idAndUrl[i]);
            String url = (String) idAndUrl[i + 1];
            assertEquals(url, util.getPopupWebviewURL());
            assertTrue(url, new File("src/main/assets/" + url.substring("file:///android_asset/".length())).isFile());
            util.closePopUp();
        }
        click(img_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void hicSohicH2sWorksOutTheSeverityTableAndKeepsItsInputs() throws Exception {
        Calculator2_HIC_SOHIC_H2S c = open(Calculator2_HIC_SOHIC_H2S.class, "150", "CarbonSteel(CS)");
        assertEquals("Wet H2S Damage (HIC/SOHIC) Calculator", text(txt_title));
        assertEquals("150", text(et_temp));
        assertEquals(1, pos(sp_moc));
        assertEquals("<hidden>", result(output_crack_susceptability));
        pick(sp_hoc, 2);
        pick(sp_pwht, 2);
        type(et_h2sofwater, "500");
        type(et_pfofwater, "8.0");
        click(calculate);
        assertEquals("Moderate", result(output_crack_susceptability));
        // Moderate with high sulfur steel, no PWHT: High; with PWHT: Medium; seamless with PWHT: Low
        pick(sp_steel_sulfer, 1);
        click(calculate);
        assertEquals("High", result(output_crack_susceptability));
        pick(sp_pwht, 1);
        click(calculate);
        assertEquals("Medium", result(output_crack_susceptability));
        pick(sp_steel_sulfer, 3);
        pick(sp_online, 2);
        click(calculate);
        assertEquals("Low", result(output_crack_susceptability));
        png("cal9a_hic");

        open(Calculator2_HIC_SOHIC_H2S.class, "150", "CarbonSteel(CS)");
        assertEquals("8.0", text(et_pfofwater));
        assertEquals("500", text(et_h2sofwater));
        assertEquals(2, pos(sp_hoc));
        assertEquals(3, pos(sp_steel_sulfer));
        assertEquals(2, pos(sp_online));
        click(img_reset);
        assertEquals("", text(et_pfofwater));
        c = open(Calculator2_HIC_SOHIC_H2S.class, "120", "CarbonSteel(CS)");
        assertEquals("", text(et_h2sofwater));
        assertEquals("120", text(et_temp));
        helpsAndBack(c.util, img_mainhelp, CAL2_HIC_MAINHELP,
                imghelp_moc, CAL2_HIC_HELP_MOC, imghelp_hoc, CAL2_HIC_HELP_HOC,
                imghelp_ph, CAL2_HIC_HELP_PH, imghelp_h2s, CAL2_HIC_HELP_H2S,
                imghelp_cyanides, CAL2_HIC_HELP_CYANID, imghelp_pwht, CAL2_HIC_HELP_PWHT,
                imghelp_steel_sulfer, CAL2_HIC_HELP_STEEL, imghelp_online, CAL2_HIC_HELP_ONLINE,
                imghelp_crackes, CAL2_HIC_HELP_CRACKS, imghelp_temp, CAL2_HIC_HELP_TEMP);
    }

    @Test
    public void hicSohicH2sCrackingHistoryAndBounds() throws Exception {
        open(Calculator2_HIC_SOHIC_H2S.class, "150", "");
        type(et_h2sofwater, "2000");
        type(et_pfofwater, "4.0");
        pick(sp_hoc, 1);
        pick(sp_crackes, 1);
        click(calculate);
        assertEquals("High", result(output_crack_susceptability));
        pick(sp_crackes, 2);
        click(calculate);
        assertEquals("FFS Needed", result(output_crack_susceptability));
        type(et_pfofwater, "15");
        click(calculate);
        assertEquals(" pH values should be with in 0.00 - 14.00", TestSupport.lastAlert());
        assertEquals("", text(et_pfofwater));
        assertEquals("<hidden>", result(output_crack_susceptability));
        type(et_temp, "301");
        click(calculate);
        assertEquals("Temperature value should be within 32 and 300 deg F", TestSupport.lastAlert());
        assertEquals("", text(et_temp));
    }

    /** Slips mended: the cyanides rule was unreachable; pH was read as a float ("8.3" > 8.3). */
    @Test
    public void hicSohicH2sCyanidesAndTypedPhBoundary() throws Exception {
        open(Calculator2_HIC_SOHIC_H2S.class, "150", "");
        pick(sp_hoc, 2);
        pick(sp_cyanides, 1);
        type(et_h2sofwater, "5000");
        type(et_pfofwater, "8.5");
        click(calculate);
        assertEquals("High", result(output_crack_susceptability));
        pick(sp_cyanides, 2);
        click(calculate);
        assertEquals("Moderate", result(output_crack_susceptability));
        type(et_h2sofwater, "20000");
        type(et_pfofwater, "8.3");
        click(calculate);
        assertEquals("Moderate", result(output_crack_susceptability));
        // pH 5.5 lies in the 5.5-7.5 band, as 5.6 does
        type(et_h2sofwater, "500");
        type(et_pfofwater, "5.6");
        click(calculate);
        assertEquals("Low", result(output_crack_susceptability));
        type(et_pfofwater, "4.0");
        click(calculate);
        assertEquals("Moderate", result(output_crack_susceptability));
        type(et_pfofwater, "5.5");
        click(calculate);
        assertEquals("Low", result(output_crack_susceptability));
    }

    @Test
    public void sscWorksOutItsTableAndKeepsItsInputs() throws Exception {
        Calculator2_SSC c = open(Calculator2_SSC.class, "100", "CarbonSteel(CS)");
        assertEquals("Sulfide Stress Cracking (SSC) Calculator", text(txt_title));
        assertEquals(1, pos(sp_moc));
        pick(sp_hoc, 2);
        pick(sp_pwht, 2);
        pick(sp_brinnellhardness, 2);
        type(et_h2sofwater, "2000");
        type(et_pfofwater, "4.0");
        click(calculate);
        assertEquals("Medium", result(btn_output_cracking_susceptibility));
        colours(c, com.sylelix.R.color.DarkOrange, android.graphics.Color.WHITE);
        pick(sp_pwht, 1);
        click(calculate);
        assertEquals("Low", result(btn_output_cracking_susceptibility));
        colours(c, com.sylelix.R.color.Yellow, android.graphics.Color.BLACK);
        png("cal9a_ssc");
        // slip mended: typed "8.3" with H2S over 10000 is Moderate (PWHT, 200 to 237: None), not High (Low)
        type(et_h2sofwater, "20000");
        type(et_pfofwater, "8.3");
        click(calculate);
        assertEquals("None", result(btn_output_cracking_susceptibility));
        colours(c, com.sylelix.R.color.Green, android.graphics.Color.WHITE);
        // pH 5.5 lies in the 5.5-7.5 band, as 5.6 does (500 ppm, PWHT, over 237 HB)
        pick(sp_brinnellhardness, 3);
        type(et_h2sofwater, "500");
        String shown = "";
        for (String p : new String[]{"5.6", "4.0", "5.5"}) {
            type(et_pfofwater, p);
            click(calculate);
            shown += result(btn_output_cracking_susceptibility) + " ";
        }
        assertEquals("None Low None ", shown);
        type(et_temp, "20");
        click(calculate);
        assertEquals("Temperature value should be within 32 and 300 deg F", TestSupport.lastAlert());
        assertEquals("<hidden>", result(btn_output_cracking_susceptibility));
        type(et_temp, "100");
        click(calculate);

        open(Calculator2_SSC.class, "100", "CarbonSteel(CS)");
        assertEquals("5.5", text(et_pfofwater));
        assertEquals(1, pos(sp_pwht));
        assertEquals(3, pos(sp_brinnellhardness));
        click(img_reset);
        c = open(Calculator2_SSC.class, "100", "CarbonSteel(CS)");
        assertEquals("", text(et_pfofwater));
        assertEquals(0, pos(sp_brinnellhardness));
        assertEquals("Brinnell Hardness", ((Spinner) c.findViewById(sp_brinnellhardness)).getSelectedItem().toString());
        assertEquals("< 200", ((Spinner) c.findViewById(sp_brinnellhardness)).getItemAtPosition(1).toString());
        helpsAndBack(c.util, img_mainhelp, CAL3_SSC_MAINHELP,
                imghelp_moc, CAL3_SSC_HELP_MOC, imghelp_hoc, CAL3_SSC_HELP_HOC,
                imghelp_ph, CAL3_SSC_HELP_PH, imghelp_h2s, CAL3_SSC_HELP_H2S,
                imghelp_pwht, CAL3_SSC_HELP_PWHT, imghelp_brinnellhardness, CAL3_SSC_HELP_BRINNELL,
                imghelp_crackes, CAL3_SSC_HELP_CRACKS, imghelp_temp, CAL3_SSC_HELP_TEMP);
    }

    @Test
    public void ptaSccPicksTheTableByTemperatureAndKeepsItsInputs() throws Exception {
        // slip mended: the misspelt material entry matched no Home material
        Calculator5_PTA_SSC c = open(Calculator5_PTA_SSC.class, "850", "AusteniticSS(HA:300seriesSS)");
        assertEquals(1, pos(sp_moc));
        pick(sp_hoc, 2);
        pick(sp_crackes, 2);
        pick(sp_alloytype, 4);
        pick(sp_heattreatment, 2);
        click(calculate);
        assertEquals("High", result(btn_output_cracking_susceptibility));
        type(et_temp, "775");
        click(calculate);
        assertEquals("Medium", result(btn_output_cracking_susceptibility));
        png("cal9a_pta");
        pick(sp_hoc, 1);
        click(calculate);
        assertEquals("FFS Needed", result(btn_output_cracking_susceptibility));
        pick(sp_hoc, 2);
        type(et_temp, "700");
        click(calculate);
        assertEquals("Temperature should be enter above 750 deg F", TestSupport.lastAlert());
        assertEquals("<hidden>", result(btn_output_cracking_susceptibility));
        type(et_temp, "775");
        click(calculate);

        open(Calculator5_PTA_SSC.class, "850", "");
        assertEquals("775", text(et_temp));
        assertEquals(2, pos(sp_heattreatment));
        click(img_reset);
        c = open(Calculator5_PTA_SSC.class, "850", "");
        assertEquals("850", text(et_temp));
        assertEquals(0, pos(sp_alloytype));
        helpsAndBack(c.util, img_mainhelp, CAL5_PTA_SSC_MAINHELP,
                imghelp_moc, CAL5_PTA_SSC_HELP_MOC, imghelp_hoc, CAL5_PTA_SSC_HELP_HOC,
                imghelp_crackes, CAL5_PTA_SSC_HELP_CRACKS, imghelp_temp, CAL5_PTA_SSC_HELP_TEMP,
                imghelp_alloytype, CAL5_PTA_SSC_HELP_ALLOYTYPE,
                imghelp_heattreatment, CAL5_PTA_SSC_HELP_HEAT);
    }

    @Test
    public void alkalineSourWaterInterpolatesTheRateTableAndKeepsItsInputs() throws Exception {
        Calculator7_ASW c = open(Calculator7_ASW.class, "150", "CarbonSteel(CS)");
        assertEquals(1, pos(sp_moc));
        type(et_NH4HS, "7");
        type(et_streamvelocity, "17");
        type(et_H2Spartialpressure, "70");
        click(calculate);
        assertEquals("18.2", result(btn_output_base_corrosion));
        assertEquals(String.valueOf(18.2 / 40 * 20 + 18.2), result(btn_output_adjust_corrosion));
        TestSupport.png(a, "cal9a_asw");
        // NH4HS left blank: estimated as 3 x H2S when H2S >= 2 x NH3
        type(et_NH4HS, "");
        type(et_H2S, "2");
        type(et_NH3, "0.5");
        type(et_streamvelocity, "12");
        type(et_H2Spartialpressure, "50");
        click(calculate);
        assertEquals("6.0", text(et_NH4HS));
        assertEquals("10.32", result(btn_output_base_corrosion));
        assertEquals("10.32", result(btn_output_adjust_corrosion));

        open(Calculator7_ASW.class, "150", "");
        assertEquals("6.0", text(et_NH4HS));
        assertEquals("12", text(et_streamvelocity));
        type(et_NH4HS, "");
        type(et_NH3, "");
        click(calculate);
        assertEquals(" Either H2S and NH3 need to be filled or NH4HS needs to be filled ", TestSupport.lastAlert());
        type(et_operatingtemp, "400");
        click(calculate);
        assertEquals("Temperature value should be within 32 and 300 deg F", TestSupport.lastAlert());
        click(img_reset);
        c = open(Calculator7_ASW.class, "150", "");
        assertEquals("", text(et_H2S));
        helpsAndBack(c.util, img_mainhelp, CAL7_ASW_MAINHELP,
                imghelp_moc, CAL7_ASW_HELP_MOC, imghelp_temp, CAL7_ASW_HELP_TEMP,
                imghelp_h2s_concentration, CAL7_ASW_HELP_H2S,
                imghelp_nh3_concentration, CAL7_ASW_HELP_NH3,
                imghelp_nh4hs_concentration, CAL7_ASW_HELP_NH4HS,
                imghelp_velocity, CAL7_ASW_HELP_VELOCITY,
                imghelp_h2s_partial_pressure, CAL7_ASW_HELP_PRESSURE);
    }
}
