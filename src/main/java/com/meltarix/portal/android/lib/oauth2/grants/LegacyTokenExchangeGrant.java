package com.meltarix.portal.android.lib.oauth2.grants;

import com.meltarix.portal.android.lib.oauth2.http.LegacyTokenExchangeRequest;

import java.io.IOException;

import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.OAuth2Client;
import org.dmfs.oauth2.client.OAuth2Grant;
import org.dmfs.oauth2.client.OAuth2Scope;

/**
 * Exchanges a login token of the old login for OAuth2 tokens.
 */
public final class LegacyTokenExchangeGrant implements OAuth2Grant {

    private final OAuth2Client client;
    private final String tokenType;
    private final String token;
    private final OAuth2Scope scope;
    private final String deviceName;

    public LegacyTokenExchangeGrant(OAuth2Client client, String tokenType, String token, OAuth2Scope scope, String deviceName) {
        this.client = client;
        this.tokenType = tokenType;
        this.token = token;
        this.scope = scope;
        this.deviceName = deviceName;
    }

    @Override
    public OAuth2AccessToken accessToken(HttpRequestExecutor executor) throws IOException, ProtocolError, ProtocolException {
        return client.accessToken(new LegacyTokenExchangeRequest(tokenType, token, scope, deviceName), executor);
    }
}
