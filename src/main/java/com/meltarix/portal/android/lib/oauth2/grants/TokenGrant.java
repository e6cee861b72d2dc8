package com.meltarix.portal.android.lib.oauth2.grants;

import com.meltarix.portal.android.lib.oauth2.http.ExtendedUserCredentialsTokenRequest;

import java.io.IOException;

import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.OAuth2Client;
import org.dmfs.oauth2.client.OAuth2Grant;
import org.dmfs.oauth2.client.OAuth2Scope;

/**
 * Password grant that also sends the device name.
 */
public final class TokenGrant implements OAuth2Grant {

    private final OAuth2Client client;
    private final String username;
    private final String password;
    private final OAuth2Scope scope;
    private final String deviceName;

    public TokenGrant(OAuth2Client client, String username, String password, OAuth2Scope scope, String deviceName) {
        this.client = client;
        this.username = username;
        this.password = password;
        this.scope = scope;
        this.deviceName = deviceName;
    }

    @Override
    public OAuth2AccessToken accessToken(HttpRequestExecutor executor) throws IOException, ProtocolError, ProtocolException {
        return client.accessToken(new ExtendedUserCredentialsTokenRequest(username, password, scope, deviceName), executor);
    }
}
