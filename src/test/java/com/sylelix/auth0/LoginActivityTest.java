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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void open() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private String signIn(String email, String password) {
        ((EditText) login.findViewById(R.id.login_email_field)).setText(email);
        ((EditText) login.findViewById(R.id.login_password_field)).setText(password);
        login.findViewById(R.id.login_action_button).performClick();
        TestSupport.idle();
        return TestSupport.lastAlert();
    }

    @Test
    public void alertsForMissingOrInvalidInput() {
        assertEquals("Please enter email id", signIn(" ", "secret"));
        assertEquals("Please enter password", signIn("user@example.com", ""));
        assertEquals("Please enter valid email id", signIn("user.example.com", "secret"));
    }

    @Test
    public void alertsWithoutAConnection() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(login.getString(R.string.error_internet_connection), signIn("user@example.com", "secret"));
    }

    @Test
    public void showsTheServiceRefusalAndStaysOnLogin() {
        String message = signIn("user@example.com", "secret");
        assertTrue(message, message.startsWith("Sign-in is not available here"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
