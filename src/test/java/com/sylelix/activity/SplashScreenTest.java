/*
 * Robolectric tests of the splash screen's delayed hand-off. They check that it starts nothing
 * before 2900 ms and has started the next screen and is finishing by 3100 ms. The next screen is
 * Login until the stored login status is true, and then it is Home. Nothing is started after back
 * is pressed, or while the splash is stopped. The main looper's clock is moved by hand with
 * idleFor, so each delay is simulated instantly rather than waited out.
 */
package com.sylelix.activity;

import android.content.Intent;
import android.os.Looper;

import com.sylelix.auth0.LoginActivity;
import com.sylelix.utility.CustomPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Builds a fresh splash on each call, so preferences written between calls decide its target.
     * The launch must fall between 2900 and 3100 ms: peek at 2900 finds nothing, and 200 ms later
     * the activity is finishing. getNextStartedActivity removes the intent it returns, unlike
     * peek.
     */
    private Intent nextAfterSplash() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void opensLoginOnAFreshInstallAndHomeOnceHomeWasReached() {
        assertEquals(LoginActivity.class.getName(), nextAfterSplash().getComponent().getClassName());

        // With the login status written as true, a second, freshly built splash routes to
        // SyleLixHomeActivity instead of Login.
        new CustomPreferences(RuntimeEnvironment.getApplication()).writeLoginStatus(true);
        assertEquals(SyleLixHomeActivity.class.getName(), nextAfterSplash().getComponent().getClassName());
    }

    @Test
    public void backDuringTheDelayOpensNothing() {
        ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        c.get().onBackPressed();
        // The splash is fully torn down after back, so the 3000 ms idle runs past the delay with
        // no live screen.
        c.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(c.get()).peekNextStartedActivity());
    }

    @Test
    public void leavingDuringTheDelayWaitsUntilTheSplashIsBack() {
        ActivityController<SplashScreenActivity> c = Robolectric.buildActivity(SplashScreenActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(1000, TimeUnit.MILLISECONDS);
        // Stopped at 1000 ms, then 3000 ms more passes the original 3000 ms mark; an empty peek
        // shows the pending start waits.
        c.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(3000, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(c.get()).peekNextStartedActivity());
        // Once restarted, another 3000 ms is enough for the start to happen, and it still goes to
        // Login because no login status was written.
        c.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(3000, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class.getName(), shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
