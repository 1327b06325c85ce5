/*
 * Stand-in for the sign-in service client, written for this project: the service cannot be had
 * here. It holds no accounts and refuses every sign-in.
 */
package com.auth0.facebook;

import android.app.Activity;
import android.content.Intent;

import com.auth0.identity.IdentityProvider;

public class FacebookIdentityProvider implements IdentityProvider {

    @Override
    public boolean authorize(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
