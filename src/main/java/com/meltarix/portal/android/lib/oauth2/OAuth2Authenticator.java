/*
 * Runs the OAuth2 token flows for login and refresh. Each method builds one grant from a client
 * taken from the factory and runs it with the same HttpRequestExecutor, which sends the request
 * through the injected OkHttpClient. The flows are legacy token exchange, username and password,
 * authorization code with PKCE, and refresh token. The class also builds the authorization URL
 * that starts the code flow. Every token method blocks on the network call and reports a server
 * rejection as ProtocolError; loginWithUsernamePassword turns those into more specific exceptions.
 */
package com.meltarix.portal.android.lib.oauth2;

import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.meltarix.portal.android.lib.authenticator.RefreshOAuth2AccessToken;
import com.meltarix.portal.android.lib.authenticator.oauth2client.OAuth2ClientFactory;
import com.meltarix.portal.android.lib.oauth2.exceptions.ExceptionMapper;
import com.meltarix.portal.android.lib.oauth2.exceptions.OAuth2LoginException;
import com.meltarix.portal.android.lib.oauth2.grants.AuthCodeGrant;
import com.meltarix.portal.android.lib.oauth2.grants.LegacyTokenExchangeGrant;
import com.meltarix.portal.android.lib.oauth2.grants.TokenGrant;

import java.io.IOException;
import java.net.URI;

import okhttp3.OkHttpClient;

import org.dmfs.httpessentials.client.HttpRequestExecutor;
import org.dmfs.httpessentials.exceptions.ProtocolError;
import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.okhttp.PlainOkHttpExecutor;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.grants.TokenRefreshGrant;
import org.dmfs.oauth2.client.scope.EmptyScope;
import org.dmfs.oauth2.client.scope.StringScope;

public class OAuth2Authenticator {

    private final OAuth2ClientFactory clientFactory;
    /**
     * One mapper per instance, used only to translate failures of the password login.
     */
    private final ExceptionMapper exceptionMapper = new ExceptionMapper();
    private final HttpRequestExecutor executor;

    public OAuth2Authenticator(final OAuth2ClientFactory clientFactory, final OkHttpClient httpClient) {
        this.clientFactory = clientFactory;
        // The supplier lambda returns the same client on every call, so every grant shares that
        // client's configuration and connection pool.
        this.executor = new PlainOkHttpExecutor(() -> httpClient);
    }

    public OAuth2AccessToken loginWithLegacyToken(final String legacyToken) throws ProtocolException, ProtocolError, IOException {
        // The token type is fixed to "mobile" and no scope is requested. The device name is the
        // manufacturer and the model joined by a space, so a manufacturer "Acme" with model "X1"
        // gives "Acme X1".
        return new LegacyTokenExchangeGrant(clientFactory.legacyTokenOAuth2Client(), "mobile", legacyToken, EmptyScope.INSTANCE,
                String.format("%s %s", Build.MANUFACTURER, Build.MODEL))
                .accessToken(executor);
    }

    @Deprecated
    public OAuth2AccessToken login(final String username, final String password) throws ProtocolException, ProtocolError, IOException {
        // Delegates with an empty scope string. This is the same call loginWithUsernamePassword
        // makes, but here errors are not mapped.
        return login(username, password, "");
    }

    public OAuth2AccessToken loginWithUsernamePassword(final String username, final String password, final String fallbackEmailAddress)
            throws IOException, ProtocolException, OAuth2LoginException, ProtocolError {

        try {
            return login(username, password, "");
        } catch (ProtocolError e) {
            // For known errors the mapper throws a more specific exception. If it returns instead,
            // the original ProtocolError is rethrown, so a failed login never returns normally.
            exceptionMapper.throwSpecificException(e, fallbackEmailAddress);
            throw e;
        }
    }

    public OAuth2AccessToken loginWithAuthorizationCode(final String authCode, @NonNull final URI redirectUri,
                                                        final String codeVerifier, final String scope) throws ProtocolException, ProtocolError, IOException {
        // redirectUri must match the one sent through createAuthorizationUrl, and codeVerifier
        // must be the value whose S256 hash went there as code_challenge. The client id also goes
        // into the request body.
        return new AuthCodeGrant(clientFactory.oAuth2Client(), authCode, redirectUri.toASCIIString(), new StringScope(scope), codeVerifier,
                clientFactory.getClientCredentials().clientId()).accessToken(executor);
    }

    public Uri createAuthorizationUrl(String redirectUri, String state, String codeChallenge) {
        // Passes an empty login hint, so the URL still carries a login_hint parameter with an
        // empty value.
        return createAuthorizationUrl(redirectUri, state, codeChallenge, "");

    }

    public Uri createAuthorizationUrl(String redirectUri, String state, String codeChallenge, String loginHint) {
        return Uri.parse(clientFactory.authorizationEndpoint()).buildUpon()
                .appendQueryParameter("client_id", clientFactory.getClientCredentials().clientId())
                .appendQueryParameter("redirect_uri", redirectUri)
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("state", state)
                .appendQueryParameter("code_challenge", codeChallenge)
                .appendQueryParameter("login_hint", loginHint)
                .appendQueryParameter("code_challenge_method", "S256")
                .build();
    }

    public OAuth2AccessToken login(final String username, final String password, String scope) throws ProtocolException, ProtocolError, IOException {
        return new TokenGrant(clientFactory.oAuth2Client(), username, password, new StringScope(scope), String.format("%s %s", Build.MANUFACTURER, Build.MODEL))
                .accessToken(executor);
    }

    /**
     * Exchanges a stored refresh token for a new access token. The scope string is wrapped in
     * StringScope just as in login.
     */
    public OAuth2AccessToken getAccessToken(final String refreshToken, String scope) throws ProtocolException, IOException, ProtocolError {
        return new TokenRefreshGrant(
                clientFactory.oAuth2Client(), new RefreshOAuth2AccessToken(refreshToken, new StringScope(scope))
        ).accessToken(executor);
    }
}
