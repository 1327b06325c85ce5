package com.sylelix.auth0;

import android.app.Activity;

import com.sylelix.utility.Util;

/**
 * Posted on the login event bus when the sign-in fails.
 */
public class ErrorEvent {

    private final String title;
    private final String message;

    public ErrorEvent(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public void showDialog(Activity activity) {
        Util.displayAlertDialog(activity, title, message);
    }
}
