package com.meltarix.portal.android.lib.oauth2.grants;

import com.meltarix.portal.android.lib.oauth2.http.ExtendedAuthCodeTokenRequest;

import java.io.IOException;

import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.OAuth2Client;
import org.dmfs.oauth2.client.OAuth2Grant;
import org.dmfs.oauth2.client.OAuth2Scope;

/**
 * Exchanges an authorization code (with its PKCE verifier) for tokens.
 */
public final class AuthCodeGrant implements OAuth2Grant {

    private final OAuth2Client client;
    private final String authCode;
    private final String redirectUri;
    private final OAuth2Scope scope;
    private final String codeVerifier;
    private final String clientId;

    public AuthCodeGrant(OAuth2Client client, String authCode, String redirectUri, OAuth2Scope scope,
                         String codeVerifier, String clientId) {
        this.client = client;
        this.authCode = authCode;
        this.redirectUri = redirectUri;
        this.scope = scope;
        this.codeVerifier = codeVerifier;
        this.clientId = clientId;
    }

    @Override
    public OAuth2AccessToken accessToken(HttpRequestExecutor executor) throws IOException, ProtocolError, ProtocolException {
        return client.accessToken(new ExtendedAuthCodeTokenRequest(authCode, redirectUri, scope, codeVerifier, clientId), executor);
    }
}
