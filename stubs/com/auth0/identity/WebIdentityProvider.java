/*
 * Stand-in for the sign-in service client, written for this project: the service cannot be had
 * here. It holds no accounts and refuses every sign-in.
 */
package com.auth0.identity;

import android.app.Activity;
import android.content.Intent;

public class WebIdentityProvider implements IdentityProvider {

    @Override
    public boolean authorize(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
