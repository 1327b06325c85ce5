package com.sylelix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.DamageLibraryResult;
import com.sylelix.utility.Util;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: the damage library row of a calculator, the screen it opens, what a
 * user does on a screen and reads from it, the latest alert, and a PNG of a screen under
 * target/screens/.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Closes the app's database handle, so that the next screen opens it again on a fresh copy. */
    public static void freshDatabase() {
        new DBConfiguration(RuntimeEnvironment.getApplication()).close();
    }

    /** The bundled database's row whose calculator is the given class. */
    public static DamageLibraryResult row(Class<?> calculator) throws Exception {
        DBConfiguration db = new DBConfiguration(RuntimeEnvironment.getApplication());
        db.openDatabase();
        for (DamageLibraryResult r : db.getAllDamageLibraryData()) {
            if (calculator.getSimpleName().equals(r.getCalculatorClassName())) {
                return r;
            }
        }
        throw new AssertionError("no row for " + calculator.getSimpleName());
    }

    /** Opens the calculator with the extras that the Home screen sends. */
    public static <T extends Activity> ActivityController<T> openCalculator(Class<T> calculator, String homeTemperature, String homeMoc) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), calculator);
        intent.putExtra("DAMAGE", row(calculator));
        intent.putExtra("SELECTED_HOME_TEMPERATURE", homeTemperature);
        intent.putExtra("SELECTED_HOME_MOC", homeMoc);
        ActivityController<T> controller = Robolectric.buildActivity(calculator, intent).setup().visible();
        idle();
        return controller;
    }

    /** A new screen of the same class from the same intent, as when the user opens it again. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T reopen(ActivityController<T> c) {
        T a = Robolectric.buildActivity((Class<T>) c.get().getClass(), c.getIntent()).setup().visible().get();
        idle();
        return a;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the spinner's position and lets its listener run. */
    public static void pick(Activity a, int id, int position) {
        ((Spinner) a.findViewById(id)).setSelection(position);
        idle();
    }

    public static int pos(Activity a, int id) {
        return ((Spinner) a.findViewById(id)).getSelectedItemPosition();
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /** Whether the user sees the view: it and its parents are visible. */
    public static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    /** The text of the result view, or null while it is not shown. */
    public static String result(Activity a, int id) {
        return shown(a, id) ? text(a, id) : null;
    }

    /** Taps Calculate and gives the result shown in view id, or null; lastAlert() then tells this tap's alert only. */
    public static String calculate(Activity a, int id) {
        ShadowAlertDialog.reset();
        click(a, R.id.calculate);
        return result(a, id);
    }

    /** Back closes the screen. */
    public static void back(Activity a) {
        click(a, R.id.img_back);
        assertTrue(a.isFinishing());
    }

    /**
     * Help icon icons[i] opens the page calculators/PAGE + i + ".html", which is in the assets (0
     * stands for a number that no icon opens), and the screen shows no other help icon.
     */
    public static void helpPages(Activity a, String page, int... icons) throws Exception {
        Util util = ReflectionHelpers.getField(a, "util");
        int listed = 0;
        for (int i = 0; i < icons.length; i++) {
            if (icons[i] != 0) {
                click(a, icons[i]);
                assertTrue(util.isPopUpVisible());
                String url = "calculators/" + page + i + ".html";
                assertEquals("file:///android_asset/" + url, util.getPopupWebviewURL());
                a.getAssets().open(url).close();
                util.closePopUp();
                listed++;
            }
        }
        int onScreen = 0;
        for (View v : a.findViewById(R.id.rl_main_layout).getTouchables()) {
            String name = v.getId() > 0 ? a.getResources().getResourceEntryName(v.getId()) : "";
            onScreen += name.startsWith("imghelp_") || name.equals("img_mainhelp") ? 1 : 0;
        }
        assertEquals(listed, onScreen);
    }

    /** The message of the latest alert shown, or null. */
    public static String lastAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Writes a PNG of the activity's window to target/screens/NAME.png (needs @GraphicsMode(NATIVE)),
     * a calculator scrolled down to its result first, as the user scrolls.
     */
    public static void png(Activity a, String name) throws Exception {
        View v = a.findViewById(R.id.calculate) != null ? a.findViewById(R.id.calculate) : a.findViewById(R.id.img_calculate);
        while (v != null && !(v instanceof ScrollView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v != null) {
            v.scrollTo(0, ((ScrollView) v).getChildAt(0).getHeight());
        }
        png(a.getWindow().getDecorView(), name);
    }

    public static void png(View view, String name) throws Exception {
        idle();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
