/*
 * Signs a user in with email and password through an Auth0 authentication client and opens the
 * home screen only when the account's email is verified and its subscription or trial has not run
 * out. onCreate finds the views, restores the remembered email and checkbox from the
 * "LoginCredentials" preferences, and builds the client plus an EventBus handed to an
 * identity-provider callback. A tap on the login image checks connectivity, validates the fields
 * into mStatus, shows a progress dialog and starts the login call. Its callbacks, the EventBus
 * handlers and onResume share the progress field and each may dismiss it.
 */
package com.sylelix.auth0;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.auth0.api.APIClientException;
import com.auth0.api.authentication.AuthenticationAPIClient;
import com.auth0.api.callback.AuthenticationCallback;
import com.auth0.core.Auth0;
import com.auth0.core.Token;
import com.auth0.core.UserProfile;
import com.auth0.facebook.FacebookIdentityProvider;
import com.auth0.identity.IdentityProvider;
import com.auth0.identity.WebIdentityProvider;
import com.sylelix.R;
import com.sylelix.activity.SyleLixHomeActivity;
import com.sylelix.utility.FontUtils;
import com.sylelix.utility.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends AppCompatActivity {

    private static final String TAG = LoginActivity.class.getName();
    /**
     * Built once in onCreate from the client id and domain strings; used both for direct login and
     * by the event-bus callback.
     */
    private AuthenticationAPIClient client;
    /**
     * Stays null until the first validated login tap, so code that dismisses it outside the login
     * path may run before it exists.
     */
    private ProgressDialog progress;
    private IdentityProvider identity;
    private WebIdentityProvider webProvider;
    private FacebookIdentityProvider facebook;
    private EventBus eventBus;
    Util util;
    String email;
    String password;
    String title, message;
    /**
     * Result of the last mvalidation call; the click handler reads it right after validating, so
     * validation must run first.
     */
    boolean mStatus = false;
    boolean mEmail_verified;
    boolean mTrialActivated;
    String mSubscriptionExpiresAt;
    String mTrialExpiresAt;
    TextView txt_loginHeader, txt_loginFooter;
    EditText et_emailField;
    EditText et_passwordField;
    CheckBox chk_RememberMe;
    FontUtils fontUtils;
    SharedPreferences.Editor editor;
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        util = new Util();
        fontUtils = FontUtils.getInstance(LoginActivity.this);
        txt_loginHeader = (TextView) findViewById(R.id.login_box_title);
        txt_loginFooter = (TextView) findViewById(R.id.txt_bottomheading);
        et_emailField = (EditText) findViewById(R.id.login_email_field);
        et_passwordField = (EditText) findViewById(R.id.login_password_field);
        chk_RememberMe = (CheckBox) findViewById(R.id.chk_remember_me);
        final ImageView loginButton = (ImageView) findViewById(R.id.login_action_button);
        sharedpreferences = LoginActivity.this.getSharedPreferences("LoginCredentials", Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        // The Auth0 instance is only needed to create the client; later code works through the
        // client alone.
        final Auth0 auth0 = new Auth0(getString(R.string.auth0_client_id), getString(R.string.auth0_domain_name));

        client = auth0.newAuthenticationAPIClient();
        eventBus = new EventBus();
        // The callback object is not stored here; it keeps its link to the bus and client through
        // its own constructor arguments.
        new EventBusIdentityProviderCallback(eventBus, client);

        setFont();
        // Runs after the views are found, because it writes straight into the email field,
        // password field and checkbox.
        mLoadLoginData();

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkConnection()) {

                    // The text is copied into fields because mvalidation and mSaveLoginData read
                    // email and password from them rather than taking parameters.
                    email = et_emailField.getText().toString();
                    password = et_passwordField.getText().toString();
                    mvalidation();
                    if (mStatus) {

                        progress = ProgressDialog.show(LoginActivity.this, null, null, true);
                        progress.setMessage(getString(R.string.signing_in));

                        client.login(email, password)
                                .start(new AuthenticationCallback() {
                                    @Override
                                    public void onSuccess(UserProfile userProfile, Token token) {
                                        // Zero stands for "not present": each time stays 0 when
                                        // its timestamp is missing, and the branch below relies on
                                        // that.
                                        long mCurrentTime=0, mCurrentSubsTime=0, mTrialExpireTime=0;
                                        if(userProfile!=null) {
                                            mEmail_verified = (boolean) userProfile.getExtraInfo().get("email_verified");
                                            // sdf1 has no zone pattern and is used only to re-read
                                            // strings that sdf produced.
                                            // SimpleDateFormat.parse(String) stops at the end of
                                            // its pattern and ignores the trailing offset, so the
                                            // UTC wall-clock fields are read in the default zone.
                                            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
                                            // sdf writes and reads timestamps with their zone
                                            // offset and is fixed to UTC. The current time and
                                            // both expiry times pass through the same
                                            // sdf-then-sdf1 round trip, so the shift cancels out
                                            // when they are compared.
                                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
                                            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                                            HashMap<String, Object> map = new HashMap<String, Object>();
                                            map = (HashMap<String, Object>) userProfile.getExtraInfo().get("user_metadata");
                                            mSubscriptionExpiresAt = (String) map.get("subscriptionExpiresAt");
                                            mTrialActivated = (boolean) map.get("trialActivated");
                                            mTrialExpiresAt = (String) map.get("trialExpiresAt");

                                            try {

                                                String currentDateandTime = sdf.format(new Date());
                                                if (currentDateandTime != null) {
                                                    mCurrentTime = sdf1.parse(currentDateandTime).getTime();
                                                }

                                                if (mSubscriptionExpiresAt != null) {
                                                    Date SubscriptionExpires = sdf.parse(mSubscriptionExpiresAt);
                                                    String currentDateandTime1 = sdf.format(SubscriptionExpires);
                                                    mCurrentSubsTime = sdf1.parse(currentDateandTime1).getTime();
                                                }

                                                if (mTrialExpiresAt != null) {
                                                    Date TrialExpires = sdf.parse(mTrialExpiresAt);
                                                    String TrialExpiresUTCvalue = sdf.format(TrialExpires);
                                                    mTrialExpireTime = sdf1.parse(TrialExpiresUTCvalue).getTime();
                                                }

                                                // Worked cases. Subscription time later than now:
                                                // save and go home. Subscription time 0 with no
                                                // trial: 0 is below now but equals 0, and the trial
                                                // test fails, so save and go home. Subscription time
                                                // 0, trial activated, trial time below now: "trial
                                                // period expired". Any non-zero subscription time
                                                // below now: "subscription period expired".
                                                if (mEmail_verified == true) {
                                                    if (mCurrentSubsTime < mCurrentTime) {
                                                        if (mCurrentSubsTime != 0) {
                                                            Util.displayAlertDialog(LoginActivity.this, getString(R.string.mtech), "Your subscription period expired");
                                                            progress.dismiss();
                                                        } else if (mTrialActivated == true && mTrialExpireTime < mCurrentTime) {
                                                            Util.displayAlertDialog(LoginActivity.this, getString(R.string.mtech), "Your trial period expired");
                                                            progress.dismiss();
                                                        } else {

                                                            mSaveLoginData();
                                                            mHomeActivity();
                                                        }
                                                    } else {
                                                        mSaveLoginData();
                                                        mHomeActivity();
                                                    }
                                                } else {
                                                    progress.dismiss();
                                                    Util.displayAlertDialog(LoginActivity.this, getString(R.string.mtech), "Email not yet verified");
                                                }
                                            } catch (ParseException e) {
                                                progress.dismiss();
                                                e.printStackTrace();
                                            }
                                        }
                                        else {
                                            progress.dismiss();
                                            Util.displayAlertDialog(LoginActivity.this, getString(R.string.mtech), "Error occured during authentication please try later");
                                        }
                                    }

                                    @Override
                                    public void onFailure(Throwable throwable) {

                                        try {
                                            // A throwable of another type fails this cast, and a
                                            // missing "error_description" entry fails the toString
                                            // call. Both land in the catch below, which shows the
                                            // generic message instead.
                                            APIClientException apiClientException = (APIClientException) throwable;
                                            final Map<String, Object> errorMap = apiClientException.getResponseError();

                                            // title and message are stored in fields because
                                            // showDialog reads them from there, so they must be
                                            // set before it is called.
                                            title = getResources().getString(R.string.mtech);
                                            message = errorMap.get("error_description").toString();
                                            if (progress != null && progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                            showDialog();
                                        }
                                        catch (Exception e){
                                            // The dialog is dismissed only while the activity is
                                            // not finishing.
                                            if (!isFinishing() && progress != null && progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                            e.printStackTrace();
                                            Util.displayAlertDialog(LoginActivity.this, getString(R.string.mtech), "Error Occured.Please try Again.");
                                        }
                                    }

                                });

                    }

                }
            }
        });
    }

    private void setFont() {
        fontUtils.setFont(txt_loginHeader, 103);
        fontUtils.setFont(txt_loginFooter, 105);
        fontUtils.setFont(et_emailField, 105);
        fontUtils.setFont(et_passwordField, 105);
        fontUtils.setFont(chk_RememberMe, 103);
    }

    /**
     * Shows whatever title and message were last stored in the fields; only onFailure sets them.
     */
    public void showDialog() {
        Util.displayAlertDialog(LoginActivity.this, title, message);

    }

    /**
     * The password is always stored as null, so only the email is remembered. Unchecking the box
     * clears the stored email. commit writes synchronously before the home screen is started.
     */
    private void mSaveLoginData() {

        if (chk_RememberMe.isChecked()) {
            editor.putBoolean("isChecked", chk_RememberMe.isChecked());
            editor.putString("email", email);
            editor.putString("password", null);

        } else {
            editor.putBoolean("isChecked", chk_RememberMe.isChecked());
            editor.putString("email", null);
            editor.putString("password", null);
        }
        editor.commit();
    }

    /**
     * Reads the same preferences file that mSaveLoginData writes. On first launch the defaults
     * apply: the checkbox is unchecked and both fields get null.
     */
    private void mLoadLoginData() { 
        SharedPreferences sharedPref = LoginActivity.this.getSharedPreferences("LoginCredentials", Context.MODE_PRIVATE);
        boolean misCheckboxSelected = sharedPref.getBoolean("isChecked", false);
        String mEmailID = sharedPref.getString("email", null);
        String mPassword = sharedPref.getString("password", null);
        et_emailField.setText(mEmailID);
        et_passwordField.setText(mPassword);
        chk_RememberMe.setChecked(misCheckboxSelected);
        
    }

    /**
     * Only one problem is reported per tap. An empty email is checked before an empty password,
     * and the format check runs only when both are filled in. For example, an empty email with an
     * empty password shows only "Please enter email id".
     */
    private void mvalidation() {
        if (util.isEmptycheck(email) || util.isEmptycheck(password)) {
            mStatus = false;
            if (util.isEmptycheck(email)) {
                Util.displayAlertDialog(this, getString(R.string.mtech), "Please enter email id");
            } else if (util.isEmptycheck(password)) {
                Util.displayAlertDialog(this, getString(R.string.mtech), "Please enter password");
            }
        } else {
            mStatus = isValidEmail(email);
            if (!mStatus) {
                Util.displayAlertDialog(this, getString(R.string.mtech), "Please enter valid email id");
            }


        }

    }

    /**
     * TextUtils.isEmpty handles null and "", so the pattern matcher is only reached with real
     * text.
     */
    public static final boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches();

    }

    /**
     * CLEAR_TOP together with finish() keeps this login screen from staying in the back stack
     * under the home screen.
     */
    private void mHomeActivity() {
        Intent i = new Intent(LoginActivity.this, SyleLixHomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(i);
        finish();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration is paired with onStop, so posted events reach the @Subscribe handlers only
        // while the activity is started.
        eventBus.register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        eventBus.unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears a progress dialog that is still showing when the activity comes back to the
        // foreground.
        if (progress != null) {
            progress.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // identity is never assigned in the shown code, so both this resume path and
        // onActivityResult do nothing while it stays null.
        if (identity != null) {
            // Resume the authentication flow after a browser-based login
            identity.authorize(this, 500, Activity.RESULT_OK, intent);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (identity != null) {
            // Resume the authentication flow with the returned result
            identity.authorize(this, requestCode, resultCode, data);
        }
    }

    /**
     * Dismisses progress without a null check, so it assumes a login attempt already created the
     * dialog.
     */
    @Subscribe
    public void onEvent(ErrorEvent event) {
        progress.dismiss();
        event.showDialog(this);
    }
    //EventBus section

    @Subscribe
    public void onEvent(AuthenticationEvent event) {
        UserProfile profile = event.getProfile();
        progress.dismiss();
        new AlertDialog.Builder(this)
                .setCancelable(true)
                .setTitle("Logged in with Auth0")
                .setMessage("Login with user email " + profile.getEmail())
                .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                }).show();
    }







    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on every touch anywhere on screen, then passes the event on unchanged
        // so normal touch handling still runs.
        Util.hideSoftKeyBoard(LoginActivity.this);
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns false and shows the no-internet alert when Util reports no connection; the click
     * handler then skips reading the fields and making any request.
     */
    private boolean checkConnection() {
        boolean flag=true;
        if (!Util.isConnected(this)) {
            Util.displayAlertDialog(this, null, getString(R.string.error_internet_connection));
            flag = false;
        }
        return flag;
    }
}
