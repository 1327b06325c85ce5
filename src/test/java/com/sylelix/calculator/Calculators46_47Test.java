package com.sylelix.calculator;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.sylelix.R;
import com.sylelix.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Calculators46_47Test {

    @Before
    public void freshDatabase() {
        TestSupport.freshDatabase();
    }


    private static void choose(Activity a, int spinnerId, int position) {
        ((Spinner) a.findViewById(spinnerId)).setSelection(position);
    }

    private static int chosen(Activity a, int spinnerId) {
        return ((Spinner) a.findViewById(spinnerId)).getSelectedItemPosition();
    }

    private static void type(Activity a, int fieldId, String text) {
        ((EditText) a.findViewById(fieldId)).setText(text);
    }

    private static String calculate(Activity a, int outputId) {
        a.findViewById(R.id.calculate).performClick();
        TestSupport.idle();
        return ((Button) a.findViewById(outputId)).getText().toString();
    }

    private static void shot(Activity a, String name) throws Exception {
        a.findViewById(R.id.scroll_inputs).scrollTo(0, 10000);
        TestSupport.png(a, name);
    }

    private static int background(Activity a, int viewId) {
        return ((ColorDrawable) a.findViewById(viewId).getBackground()).getColor();
    }

    @Test
    public void corrosionUnderInsulationRatesAndSavedInputs() throws Exception {
        Calculator46_Corrosion_CUI cui = TestSupport.openCalculator(Calculator46_Corrosion_CUI.class, "", "CarbonSteel(CS)").get();
        assertEquals(1, chosen(cui, R.id.sp_moc));
        type(cui, R.id.et_temp, "30");
        choose(cui, R.id.sp_driver, 1);
        choose(cui, R.id.sp_coating, 1);
        choose(cui, R.id.sp_equipment_design, 1);
        choose(cui, R.id.sp_soilwater, 2);
        choose(cui, R.id.sp_complexity, 3);
        choose(cui, R.id.sp_insulation_type, 2);
        choose(cui, R.id.sp_insulation_condition, 1);
        assertEquals("6.84", calculate(cui, R.id.output_final_corrosion));
        assertEquals("2.92", ((Button) cui.findViewById(R.id.output_base_corrosion)).getText().toString());
        assertEquals(ContextCompat.getColor(cui, R.color.Red), background(cui, R.id.output_final_corrosion));
        shot(cui, "cal46_corrosion_cui");

        cui.findViewById(R.id.imghelp_driver).performClick();
        assertEquals(CalculatorHelpURL.CAL46_CORROSION_CUI_HELP_DRIVER, cui.util.getPopupWebviewURL());
        cui.util.closePopUp();

        Calculator46_Corrosion_CUI again = TestSupport.openCalculator(Calculator46_Corrosion_CUI.class, "", "").get();
        assertEquals("30", ((EditText) again.findViewById(R.id.et_temp)).getText().toString());
        assertEquals(3, chosen(again, R.id.sp_complexity));
        assertEquals(2, chosen(again, R.id.sp_insulation_type));

        choose(again, R.id.sp_coating, 2);
        assertEquals("None", calculate(again, R.id.output_final_corrosion));
        assertEquals(ContextCompat.getColor(again, R.color.Green), background(again, R.id.output_final_corrosion));

        type(again, R.id.et_temp, "5");
        calculate(again, R.id.output_final_corrosion);
        assertEquals("Temperature value should be within 10 and 350 deg F", TestSupport.lastAlert());
    }

    @Test
    public void atmosphericCorrosionRatesAndSavedInputs() throws Exception {
        Calculator47_Atmospheric_Corrosion atm = TestSupport.openCalculator(Calculator47_Atmospheric_Corrosion.class, "60", "").get();
        choose(atm, R.id.sp_driver, 4);
        choose(atm, R.id.sp_coating, 1);
        choose(atm, R.id.sp_equipment_design, 1);
        assertEquals("20.00", calculate(atm, R.id.output_final_corrosion));
        assertEquals("10.00", ((Button) atm.findViewById(R.id.output_base_corrosion)).getText().toString());
        shot(atm, "cal47_atmospheric_corrosion");

        Calculator47_Atmospheric_Corrosion again = TestSupport.openCalculator(Calculator47_Atmospheric_Corrosion.class, "", "").get();
        assertEquals("60", ((EditText) again.findViewById(R.id.et_temp)).getText().toString());
        assertEquals(4, chosen(again, R.id.sp_driver));
    }

    @Test
    public void externalChlorideCrackingUnderInsulationAndBare() throws Exception {
        Calculator46_Cracking_CUI cui = TestSupport.openCalculator(Calculator46_Cracking_CUI.class, "250", "AusteniticSS(HA)").get();
        assertEquals(1, chosen(cui, R.id.sp_moc));
        choose(cui, R.id.sp_hoc, 2);
        choose(cui, R.id.sp_crackes, 2);
        choose(cui, R.id.sp_driver, 2);
        assertEquals("Low", calculate(cui, R.id.btn_output_cracking_susceptibility));
        shot(cui, "cal46_cracking_cui");
        choose(cui, R.id.sp_hoc, 1);
        assertEquals("FFS Needed", calculate(cui, R.id.btn_output_cracking_susceptibility));
        choose(cui, R.id.sp_crackes, 1);
        assertEquals("High", calculate(cui, R.id.btn_output_cracking_susceptibility));
        type(cui, R.id.et_temp, "400");
        calculate(cui, R.id.btn_output_cracking_susceptibility);
        assertEquals("Temperature value should be within 10 and 350 deg F", TestSupport.lastAlert());

        Calculator47_Atmospheric_Cracking bare = TestSupport.openCalculator(Calculator47_Atmospheric_Cracking.class, "150", "").get();
        choose(bare, R.id.sp_hoc, 2);
        choose(bare, R.id.sp_crackes, 2);
        choose(bare, R.id.sp_driver, 4);
        assertEquals("High", calculate(bare, R.id.btn_output_cracking_susceptibility));
        shot(bare, "cal47_atmospheric_cracking");
        Calculator47_Atmospheric_Cracking again = TestSupport.openCalculator(Calculator47_Atmospheric_Cracking.class, "", "").get();
        assertEquals("150", ((EditText) again.findViewById(R.id.et_temp)).getText().toString());
        assertEquals(4, chosen(again, R.id.sp_driver));
        again.findViewById(R.id.img_reset).performClick();
        assertEquals("", ((EditText) again.findViewById(R.id.et_temp)).getText().toString());
        assertEquals(0, chosen(again, R.id.sp_driver));
        Calculator47_Atmospheric_Cracking cleared = TestSupport.openCalculator(Calculator47_Atmospheric_Cracking.class, "", "").get();
        assertEquals(0, chosen(cleared, R.id.sp_driver));
    }
}
