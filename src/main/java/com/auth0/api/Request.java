package com.auth0.api;

import com.auth0.api.callback.BaseCallback;

/**
 * Request whose result is delivered to the given {@link BaseCallback}.
 * @param <T> type of the expected response.
 */
public interface Request<T> {

    /**
     * Start the request.
     * @param callback to execute when the request finishes.
     */
    void start(BaseCallback<T> callback);
}
