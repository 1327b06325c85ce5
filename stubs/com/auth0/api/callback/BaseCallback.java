/*
 * Stand-in for the sign-in service client, written for this project: the service cannot be had
 * here. It holds no accounts and refuses every sign-in.
 */
package com.auth0.api.callback;

public interface BaseCallback<T> {

    void onSuccess(T payload);

    void onFailure(Throwable error);
}
