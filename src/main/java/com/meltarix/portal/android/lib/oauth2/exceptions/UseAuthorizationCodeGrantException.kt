/*
 * Login failure telling the client to use the authorization code grant, keeping the brand string.
 */
package com.meltarix.portal.android.lib.oauth2.exceptions

public class UseAuthorizationCodeGrantException(
    throwable: Throwable,
    public val eueBrand: String
) : OAuth2LoginException("Use the authorization code grant method for log in.", throwable)
