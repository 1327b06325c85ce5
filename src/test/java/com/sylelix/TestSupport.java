package com.sylelix;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.sylelix.database.DBConfiguration;
import com.sylelix.domainobject.DamageLibraryResult;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the tests: the damage library row of a calculator, the screen it opens, the
 * latest alert, and a PNG of a screen under target/screens/.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Drops the app's open database handle, so that the next screen copies a fresh database. */
    public static void freshDatabase() {
        new DBConfiguration(RuntimeEnvironment.getApplication()).close();
        ReflectionHelpers.setStaticField(DBConfiguration.class, "db", null);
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

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the latest alert shown, or null. */
    public static String lastAlert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /** Writes a PNG of the activity's window to target/screens/NAME.png (needs @GraphicsMode(NATIVE)). */
    public static void png(Activity activity, String name) throws Exception {
        png(activity.getWindow().getDecorView(), name);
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
