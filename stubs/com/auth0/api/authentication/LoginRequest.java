/*
 * Stand-in for the sign-in service client, written for this project: the service cannot be had
 * here. It holds no accounts and refuses every sign-in.
 */
package com.auth0.api.authentication;

import android.os.Handler;
import android.os.Looper;

import com.auth0.api.APIClientException;
import com.auth0.api.callback.AuthenticationCallback;

import java.util.HashMap;
import java.util.Map;

public class LoginRequest {

    private final String email;

    LoginRequest(String email) {
        this.email = email;
    }

    /**
     * Answers on the main thread with a failure: no account can sign in here.
     */
    public void start(final AuthenticationCallback callback) {
        final Map<String, Object> error = new HashMap<String, Object>();
        error.put("error", "unavailable");
        error.put("error_description", "Sign-in is not available here: " + email + " cannot be signed in.");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(new APIClientException("Sign-in is not available", 503, error));
            }
        });
    }
}
