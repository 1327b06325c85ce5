/*
 * Robolectric tests of the login form's checks, run in the order the app applies them. Each case
 * types an email and password, clicks the sign-in button, idles the looper so posted work and
 * dialogs appear, and reads the latest alert's message through TestSupport. The input checks come
 * before connectivity, and connectivity comes before the sign-in service. The last test lets
 * sign-in get past the input and connectivity checks and expects a message other than the app's
 * own alert texts. A new activity is set up before every test, so no alert or field text carries
 * over.
 */
package com.sylelix.auth0;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.sylelix.R;
import com.sylelix.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Exact alert texts for the input checks; a change to the app's wording breaks the assertions
     * below.
     */
    private static final String NO_EMAIL = "Please enter email id", NO_PASSWORD = "Please enter password",
            BAD_EMAIL = "Please enter valid email id";

    private LoginActivity login;

    @Before
    public void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Returns the text of the latest alert after the click and an idle, not necessarily one raised
     * by this click if none was shown.
     */
    private String signIn(String email, String password) {
        ((EditText) login.findViewById(R.id.login_email_field)).setText(email);
        ((EditText) login.findViewById(R.id.login_password_field)).setText(password);
        login.findViewById(R.id.login_action_button).performClick();
        TestSupport.idle();
        return TestSupport.lastAlert();
    }

    @Test
    public void alertsForMissingOrInvalidInput() {
        // A lone space counts as no email, so the check treats whitespace-only input as empty; the
        // password is not reached.
        assertEquals(NO_EMAIL, signIn(" ", "secret"));
        assertEquals(NO_PASSWORD, signIn("user@example.com", ""));
        // Text without an @ passes the empty check but fails the format check.
        assertEquals(BAD_EMAIL, signIn("user.example.com", "secret"));
    }

    @Test
    public void alertsWithoutAConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection, so valid input stops at
        // the connectivity alert.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(login.getString(R.string.error_internet_connection), signIn("user@example.com", "secret"));
    }

    /** The service refuses the sign-in: its message shows in an alert, and the screen stays on Login. */
    @Test
    public void showsTheServiceRefusalAndStaysOnLogin() {
        // Valid input with a connection gets past every local check; the alert still showing
        // afterwards carries the refusal.
        String message = signIn("user@example.com", "secret");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(message.isEmpty());
        // not one of the app's own messages: input checks, no connection, signing in, a failure it could not read
        for (String own : new String[]{NO_EMAIL, NO_PASSWORD, BAD_EMAIL, login.getString(R.string.error_internet_connection),
                login.getString(R.string.signing_in), "Error Occured.Please try Again."}) {
            assertNotEquals(own, message);
        }
        // No started activity and a login screen that is not finishing together mean the refusal
        // leaves the user on Login.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }
}
