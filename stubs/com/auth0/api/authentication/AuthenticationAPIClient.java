/*
 * Stand-in for the sign-in service client, written for this project: the service cannot be had
 * here. It holds no accounts and refuses every sign-in.
 */
package com.auth0.api.authentication;

public class AuthenticationAPIClient {

    private final String clientId;
    private final String domain;

    public AuthenticationAPIClient(String clientId, String domain) {
        this.clientId = clientId;
        this.domain = domain;
    }

    public LoginRequest login(String email, String password) {
        return new LoginRequest(email);
    }
}
