package com.sylelix.auth0;

import com.auth0.core.Token;
import com.auth0.core.UserProfile;

/**
 * Posted on the login event bus when the sign-in succeeds.
 */
public class AuthenticationEvent {

    private final UserProfile profile;
    private final Token token;

    public AuthenticationEvent(UserProfile profile, Token token) {
        this.profile = profile;
        this.token = token;
    }

    public UserProfile getProfile() {
        return profile;
    }
}
