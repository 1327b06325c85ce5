package com.sylelix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.sylelix.R;
import com.sylelix.auth0.LoginActivity;
import com.sylelix.utility.CustomPreferences;

/**
 * Splash page that waits a fixed delay, then opens Home or Login based on the saved login flag.
 */
public class SplashScreenActivity extends AppCompatActivity{

    private CustomPreferences sharedPreferences;
    private boolean loginStatus;
    private static final int SPLASH_TIME_OUT = 3000;
    private final Handler handler = new Handler();
    private final Runnable next = new Runnable() {

        @Override
        public void run() {
            startNewActivity();
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splashscreen_layout);

        // Getting SharedPreferences for getting login status

        sharedPreferences= new CustomPreferences(this);
        // Login status is read once here; the delayed redirect uses this value, so a change during
        // the wait is not seen.
        loginStatus = sharedPreferences.getLoginStatus();

        // Moving on to next page with some interval time

        // The posted task is cancelled in onStop, so leaving this page opens nothing; coming back
        // to it starts the delay again.
        handler.postDelayed(next, SPLASH_TIME_OUT);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        handler.postDelayed(next, SPLASH_TIME_OUT);
    }

    @Override
    protected void onStop() {
        handler.removeCallbacks(next);
        super.onStop();
    }

    /*
        It verifies the login status based on that it redirects to respective pages.
        If the user is already logged in then move to Home page else move to Login page.
     */

    private void startNewActivity() {
        Intent nextIntent = null;
        if(loginStatus){
            nextIntent = new Intent(this, SyleLixHomeActivity.class);
        }else {
            nextIntent = new Intent(this, LoginActivity.class);
        }

        startActivity(nextIntent);
        // Finishing removes the splash from the back stack, so Back from the next page does not
        // return here.
        finish();
    }
}
