/*
 * Stand-in for the sign-in service client, written for this project: the service cannot be had
 * here. It holds no accounts and refuses every sign-in.
 */
package com.auth0.api.callback;

import com.auth0.core.Token;
import com.auth0.core.UserProfile;

public interface AuthenticationCallback {

    void onSuccess(UserProfile profile, Token token);

    void onFailure(Throwable error);
}
