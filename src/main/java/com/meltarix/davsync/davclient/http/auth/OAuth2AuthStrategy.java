/*
 * Builds the auth state for each request: every authState call wraps the shared credentials store,
 * the request URI and the incoming auth state in a PrematureOAuth2AuthState, so a stored OAuth2
 * token is sent first and the incoming state is kept as fallback.
 */
package com.meltarix.davsync.davclient.http.auth;

import java.net.URI;

import org.dmfs.httpessentials.HttpMethod;
import org.dmfs.httpessentials.executors.authorizing.AuthState;
import org.dmfs.httpessentials.executors.authorizing.AuthStrategy;
import org.dmfs.oauth2.client.OAuth2AccessToken;

/**
 * A {@link AuthStrategy} that adds an OAuth 2 bearer token to the request.
 *
 */
public final class OAuth2AuthStrategy implements AuthStrategy
{
    private final InvalidatingCredentialsStore<OAuth2AccessToken> credentialsStore;


    public OAuth2AuthStrategy(InvalidatingCredentialsStore<OAuth2AccessToken> credentialsStore)
    {
        this.credentialsStore = credentialsStore;
    }


    @Override
    public AuthState authState(HttpMethod method, URI uri, AuthState authState)
    {
        // The HTTP method is not used; only the URI reaches the new state, where it becomes the
        // auth scope.
        return new PrematureOAuth2AuthState(credentialsStore, uri, authState);
    }

}
