/*
 * Bridges the sign-in library's callback to the EventBus: success posts an AuthenticationEvent
 * carrying the profile and token, and failure posts an ErrorEvent with no title. Subscribers on
 * the bus decide what the screen does with either event.
 */
package com.sylelix.auth0;

import com.auth0.api.APIClientException;
import com.auth0.api.authentication.AuthenticationAPIClient;
import com.auth0.api.callback.AuthenticationCallback;
import com.auth0.core.Token;
import com.auth0.core.UserProfile;

import org.greenrobot.eventbus.EventBus;

/**
 * Hands the result of an identity provider's sign-in on to the event bus as an
 * AuthenticationEvent or an ErrorEvent.
 */
public class EventBusIdentityProviderCallback implements AuthenticationCallback {

    private final EventBus bus;
    private final AuthenticationAPIClient client;

    public EventBusIdentityProviderCallback(EventBus bus, AuthenticationAPIClient client) {
        this.bus = bus;
        this.client = client;
    }

    @Override
    public void onSuccess(UserProfile profile, Token token) {
        bus.post(new AuthenticationEvent(profile, token));
    }

    @Override
    public void onFailure(Throwable error) {
        // The throwable's own message is the default. When the API client got an error body back,
        // its error_description entry replaces it.
        String message = error.getMessage();
        if (error instanceof APIClientException && ((APIClientException) error).getResponseError() != null) {
            message = String.valueOf(((APIClientException) error).getResponseError().get("error_description"));
        }
        bus.post(new ErrorEvent(null, message));
    }
}
