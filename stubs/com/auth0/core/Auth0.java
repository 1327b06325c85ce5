/*
 * Stand-in for the sign-in service client, written for this project: the service cannot be had
 * here. It holds no accounts and refuses every sign-in.
 */
package com.auth0.core;

import com.auth0.api.authentication.AuthenticationAPIClient;

public class Auth0 {

    private final String clientId;
    private final String domain;

    public Auth0(String clientId, String domain) {
        this.clientId = clientId;
        this.domain = domain;
    }

    public AuthenticationAPIClient newAuthenticationAPIClient() {
        return new AuthenticationAPIClient(clientId, domain);
    }
}
