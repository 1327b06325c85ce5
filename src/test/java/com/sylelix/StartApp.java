/*
 * Robolectric test that finds the app's launcher activity through the package manager, starts it,
 * and then follows the activities that each screen starts on its own, up to three screens. Each
 * screen is drawn to a numbered PNG. The main looper is then advanced three seconds, so delayed
 * work posted by the screen can run. When no activity was started, the walk stops.
 */
package com.sylelix;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its host does: the launcher activity, then each screen that the app's own
 * code opens, with a PNG of each under target/screens/. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // Only the first launcher match is used; with no match, get(0) throws.
        Class<? extends Activity> cls = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, main).setup().visible().get();
        int n = 1;
        // n numbers the files and caps the walk, so at most files 1, 2 and 3 are written.
        while (activity != null && n < 4) {
            snapshot(activity, n++);
            // idleFor moves the fake clock forward, so posts delayed by up to three seconds run
            // now.
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            // getNextStartedActivity hands back and consumes the recorded intent; null means the
            // screen started nothing.
            Intent next = shadowOf(activity).getNextStartedActivity();
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible().get();
        }
    }

    private static void snapshot(Activity activity, int n) throws Exception {
        // Pending layout and posted work finish before drawing, so the PNG matches what the user
        // would see.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        // With the qualifiers w360dp-h640dp at xhdpi (2 pixels per dp), the decor view is 720 by
        // 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // The number prefix keeps the files in the order the screens opened, e.g.
        // 2-SomeActivity.png.
        File file = new File(dir, n + "-" + activity.getClass().getSimpleName() + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen: " + file);
    }
}
