/*
 * Contract for building an identity provider's authentication URI from application settings and
 * parameters.
 */
package com.auth0.identity;

import android.net.Uri;

import com.auth0.core.Application;

import java.util.Map;

public interface IdentityProviderRequest {

    Uri getAuthenticationUri(Application application, Map<String, Object> parameters);
    String getServiceName();
}
