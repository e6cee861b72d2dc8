package com.meltarix.portal.android.lib.authenticator;

import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.OAuth2Scope;
import org.dmfs.rfc5545.DateTime;

/**
 * A stored refresh token and its scope, handed to a token refresh grant. It holds no access token.
 */
public final class RefreshOAuth2AccessToken implements OAuth2AccessToken {

    private final String refreshToken;
    private final OAuth2Scope scope;

    public RefreshOAuth2AccessToken(String refreshToken, OAuth2Scope scope) {
        this.refreshToken = refreshToken;
        this.scope = scope;
    }

    @Override
    public CharSequence accessToken() throws ProtocolException {
        throw new ProtocolException("A refresh token holds no access token");
    }

    @Override
    public CharSequence tokenType() throws ProtocolException {
        throw new ProtocolException("A refresh token has no token type");
    }

    @Override
    public boolean hasRefreshToken() {
        return true;
    }

    @Override
    public CharSequence refreshToken() {
        return refreshToken;
    }

    @Override
    public DateTime expirationDate() throws ProtocolException {
        throw new ProtocolException("A refresh token has no expiration date");
    }

    @Override
    public OAuth2Scope scope() {
        return scope;
    }

    @Override
    public Optional<CharSequence> extraParameter(String parameterName) {
        return new Absent<>();
    }
}
