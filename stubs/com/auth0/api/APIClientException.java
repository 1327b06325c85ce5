/*
 * Stand-in for the sign-in service client, written for this project: the service cannot be had
 * here. It holds no accounts and refuses every sign-in.
 */
package com.auth0.api;

import java.util.Map;

public class APIClientException extends RuntimeException {

    private final Map<String, Object> responseError;

    public APIClientException(String message, int statusCode, Map<String, Object> responseError) {
        super(message);
        this.responseError = responseError;
    }

    public Map<String, Object> getResponseError() {
        return responseError;
    }
}
