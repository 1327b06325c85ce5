package com.sylelix.calculator;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylelix.R;
import com.sylelix.TestSupport;
import com.sylelix.utility.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Calculators 40 HIC/SOHIC-HF, 40 HSC, 45 amine corrosion and 58 soil corrosion, driven as a user
 * would. Spinner position 0 is the prompt; YESORNO is Yes at 1, No at 2.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators40_45_58Test {

    /** The database handle is static, so saved inputs would pass from one test to the next. */
    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }

    private static <T extends Activity> T open(Class<T> c, String temp) throws Exception {
        return TestSupport.openCalculator(c, temp, "CarbonSteel(CS)").get();
    }

    /** A new activity from the same intent, as when the user opens the calculator again. */
    private static <T extends Activity> T reopen(T a) {
        @SuppressWarnings("unchecked")
        Class<T> c = (Class<T>) a.getClass();
        T b = Robolectric.buildActivity(c, a.getIntent()).setup().visible().get();
        TestSupport.idle();
        return b;
    }

    /** Sets spinners (id, position, id, position, ...). */
    private static void pick(Activity a, int... idPos) {
        for (int i = 0; i < idPos.length; i += 2) {
            ((Spinner) a.findViewById(idPos[i])).setSelection(idPos[i + 1]);
        }
    }

    private static int pos(Activity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItemPosition();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Checks texts (id, text, id, text, ...). */
    private static void texts(Activity a, Object... idText) {
        for (int i = 0; i < idText.length; i += 2) {
            assertEquals(idText[i + 1], text(a, (Integer) idText[i]));
        }
    }

    private static void calculate(Activity a) {
        a.findViewById(R.id.calculate).performClick();
        TestSupport.idle();
    }

    private static void png(Activity a, String name) throws Exception {
        ScrollView sv = (ScrollView) a.findViewById(R.id.calculate).getParent().getParent();
        sv.scrollTo(0, sv.getChildAt(0).getHeight());
        TestSupport.png(a, name);
    }

    @Test
    public void hicSohicHf() throws Exception {
        Calculator40_HIC_SOHIC_HF a = open(Calculator40_HIC_SOHIC_HF.class, "150");
        assertEquals(1, pos(a, R.id.sp_moc));
        assertEquals("150", text(a, R.id.et_operatingtemp));
        pick(a, R.id.sp_hoc, 2, R.id.sp_pwht, 1, R.id.sp_steelsulfurcontent, 2);
        calculate(a);
        assertEquals(View.VISIBLE, a.findViewById(R.id.output_crack_susceptability).getVisibility());
        assertEquals("Medium", text(a, R.id.output_crack_susceptability));
        png(a, "cal11a-40-hic-sohic-hf");
        a = reopen(a);
        assertEquals(2, pos(a, R.id.sp_hoc));
        assertEquals(1, pos(a, R.id.sp_pwht));
        assertEquals(2, pos(a, R.id.sp_steelsulfurcontent));
    }

    @Test
    public void hsc() throws Exception {
        Calculator40_HSC a = open(Calculator40_HSC.class, "120");
        pick(a, R.id.sp_hoc, 2, R.id.sp_pwht, 1);
        type(a, R.id.et_brinnellhardness, "210");
        calculate(a);
        assertEquals("Medium", text(a, R.id.output_crack_susceptability));
        png(a, "cal11a-40-hsc");
        a = reopen(a);
        assertEquals(2, pos(a, R.id.sp_hoc));
        assertEquals(1, pos(a, R.id.sp_pwht));
        texts(a, R.id.et_brinnellhardness, "210", R.id.et_operatingtemp, "120");
    }

    @Test
    public void amineCorrosion() throws Exception {
        Calculator45_Amine_Corrosion a = open(Calculator45_Amine_Corrosion.class, "210");
        assertEquals(1, pos(a, R.id.sp_moc));
        pick(a, R.id.sp_amine_type, 1);
        type(a, R.id.et_amine, "22");
        type(a, R.id.et_velocity, "3");
        type(a, R.id.et_hsas, "3.5");
        type(a, R.id.et_acid_gas, "0.05");
        calculate(a);
        // case 1, 210 F and HSAS 3.5: corners 2, 6, 5, 15 at a quarter each; MEA 22 wt% gives 1.5
        texts(a, R.id.output_base_corrosion, "7.0", R.id.output_final_corrosion, "10.5");
        png(a, "cal11a-45-amine-corrosion");
        a = reopen(a);
        assertEquals(1, pos(a, R.id.sp_amine_type));
        texts(a, R.id.et_amine, "22", R.id.et_temp, "210", R.id.et_velocity, "3", R.id.et_hsas, "3.5", R.id.et_acid_gas, "0.05");
    }

    /** DEA, acid gas 0.25, velocity 10 is case 11; its HSAS-3 row read 5, 0 at 240 and 260 F. */
    @Test
    public void amineCase11Row() throws Exception {
        Calculator45_Amine_Corrosion a = open(Calculator45_Amine_Corrosion.class, "250");
        pick(a, R.id.sp_amine_type, 2);
        type(a, R.id.et_amine, "10");
        type(a, R.id.et_velocity, "10");
        type(a, R.id.et_hsas, "3");
        type(a, R.id.et_acid_gas, "0.25");
        calculate(a);
        assertEquals("65.0", text(a, R.id.output_base_corrosion));
    }

    /** MDEA, acid gas 0.15, velocity 3 is case 18; its HSAS-5 row read 10 at 240 F. */
    @Test
    public void amineCase18Row() throws Exception {
        Calculator45_Amine_Corrosion a = open(Calculator45_Amine_Corrosion.class, "240");
        pick(a, R.id.sp_amine_type, 3);
        type(a, R.id.et_amine, "40");
        type(a, R.id.et_velocity, "3");
        type(a, R.id.et_hsas, "5");
        type(a, R.id.et_acid_gas, "0.15");
        calculate(a);
        assertEquals("40.0", text(a, R.id.output_final_corrosion));
    }

    private static void soil(Activity a, int soilType, int moisture) {
        pick(a, R.id.sp_soiltype, soilType, R.id.sp_chemical, 1, R.id.sp_particlesize, 1,
                R.id.sp_moisturelevel, moisture, R.id.sp_cathodic, 2, R.id.sp_coating, 1,
                R.id.sp_equipmentage, 1, R.id.sp_ratedtemp, 2, R.id.sp_coatingmaintenance, 1);
        type(a, R.id.et_soilresist, "800");
    }

    @Test
    public void soilCorrosion() throws Exception {
        Calculator58_Soil_Corrosion a = open(Calculator58_Soil_Corrosion.class, "150");
        soil(a, 2, 1);
        calculate(a);
        // 5 x (1.1 x 1.1) x 1.25 x 1 x 2 = 15.125
        texts(a, R.id.btn_output_base_corrosion, "5", R.id.btn_output_adjust_corrosion, "15");
        png(a, "cal11a-58-soil-corrosion");
        a = reopen(a);
        int[] ids = {R.id.sp_moc, R.id.sp_soiltype, R.id.sp_chemical, R.id.sp_particlesize, R.id.sp_moisturelevel,
                R.id.sp_cathodic, R.id.sp_coating, R.id.sp_equipmentage, R.id.sp_ratedtemp, R.id.sp_coatingmaintenance};
        int[] want = {1, 2, 1, 1, 1, 2, 1, 1, 2, 1};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(want[i], pos(a, ids[i]));
        }
        texts(a, R.id.et_soilresist, "800", R.id.et_temp, "150");
    }

    /** A severe soil input (clay) gives base 10 even when another input is moderate. */
    @Test
    public void soilSevereInputWins() throws Exception {
        Calculator58_Soil_Corrosion a = open(Calculator58_Soil_Corrosion.class, "150");
        soil(a, 3, 2);
        calculate(a);
        texts(a, R.id.btn_output_base_corrosion, "10", R.id.btn_output_adjust_corrosion, "30");
    }

    @Test
    public void ruleBranches() throws Exception {
        Calculator40_HIC_SOHIC_HF hic = open(Calculator40_HIC_SOHIC_HF.class, "150");
        pick(hic, R.id.sp_hoc, 1, R.id.sp_crackes, 1);
        calculate(hic);
        assertEquals("High", text(hic, R.id.output_crack_susceptability));
        pick(hic, R.id.sp_crackes, 2);
        calculate(hic);
        assertEquals("FFS Needed", text(hic, R.id.output_crack_susceptability));

        Calculator40_HSC hsc = open(Calculator40_HSC.class, "150");
        pick(hsc, R.id.sp_hoc, 2, R.id.sp_pwht, 2);
        type(hsc, R.id.et_brinnellhardness, "150");
        calculate(hsc);
        assertEquals("None", text(hsc, R.id.output_crack_susceptability));

        // austenitic SS: acid gas 0.3 lies halfway from 1 to 2
        Calculator45_Amine_Corrosion amine = open(Calculator45_Amine_Corrosion.class, "200");
        pick(amine, R.id.sp_moc, 5);
        type(amine, R.id.et_acid_gas, "0.3");
        calculate(amine);
        texts(amine, R.id.output_base_corrosion, "1.5", R.id.output_final_corrosion, "1.5");

        // coating [7] starts at 2, all Yes: 2 x 1.2 x 3 x 1.5; resistivity 20000 gives 0.6, CP [0] 10
        Calculator58_Soil_Corrosion soil = open(Calculator58_Soil_Corrosion.class, "100");
        soil(soil, 1, 1);
        pick(soil, R.id.sp_cathodic, 1, R.id.sp_coating, 8, R.id.sp_ratedtemp, 1);
        type(soil, R.id.et_soilresist, "20000");
        calculate(soil);
        texts(soil, R.id.btn_output_base_corrosion, "1", R.id.btn_output_adjust_corrosion, "65");
    }

    /** Out-of-range temperature alert, help pages, Reset and back, on each of the four. */
    private static void helpIcons(View v, List<View> icons) {
        String name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId());
        if (name.startsWith("imghelp_") || name.equals("img_mainhelp")) {
            icons.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            helpIcons(((ViewGroup) v).getChildAt(i), icons);
        }
    }

    @Test
    public void alertsHelpResetBack() throws Exception {
        Object[][] cases = {
                {Calculator40_HIC_SOHIC_HF.class, "301", R.id.et_operatingtemp, R.id.output_crack_susceptability, "32 and 300"},
                {Calculator40_HSC.class, "31", R.id.et_operatingtemp, R.id.output_crack_susceptability, "32 and 300"},
                {Calculator45_Amine_Corrosion.class, "99.5", R.id.et_temp, R.id.output_final_corrosion, "100 and 350"},
                {Calculator58_Soil_Corrosion.class, "400", R.id.et_temp, R.id.btn_output_adjust_corrosion, "32 and 300"}};
        for (Object[] c : cases) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) c[0], (String) c[1]);
            int temp = (Integer) c[2], out = (Integer) c[3];
            calculate(a);
            assertEquals("Temperature value should be within " + c[4] + " deg F", TestSupport.lastAlert());
            assertEquals("", text(a, temp));
            assertEquals(View.INVISIBLE, a.findViewById(out).getVisibility());

            // every help icon opens its own page, and the page is there
            List<View> icons = new ArrayList<View>();
            helpIcons(a.findViewById(R.id.rl_main_layout), icons);
            Set<String> pages = new HashSet<String>();
            for (View icon : icons) {
                icon.performClick();
                String url = ((Util) a.getClass().getDeclaredField("util").get(a)).getPopupWebviewURL();
                pages.add(url);
                a.getAssets().open(url.substring("file:///android_asset/".length())).close();
            }
            assertEquals(icons.size(), pages.size());

            pick(a, R.id.sp_moc, 2);
            type(a, temp, "200");
            calculate(a);
            a.findViewById(R.id.img_reset).performClick();
            assertEquals(0, pos(a, R.id.sp_moc));
            assertEquals("", text(a, temp));
            assertEquals(View.INVISIBLE, a.findViewById(out).getVisibility());
            Activity b = reopen(a);
            assertEquals(1, pos(b, R.id.sp_moc));
            assertEquals(c[1], text(b, temp));
            b.findViewById(R.id.img_back).performClick();
            assertTrue(b.isFinishing());
        }
    }
}
