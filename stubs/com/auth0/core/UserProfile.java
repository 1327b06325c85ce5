/*
 * Stand-in for the sign-in service client, written for this project: the service cannot be had
 * here. It holds no accounts and refuses every sign-in.
 */
package com.auth0.core;

import java.util.Map;

public class UserProfile {

    private final String email;
    private final Map<String, Object> extraInfo;

    public UserProfile(String email, Map<String, Object> extraInfo) {
        this.email = email;
        this.extraInfo = extraInfo;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }

    public String getEmail() {
        return email;
    }
}
