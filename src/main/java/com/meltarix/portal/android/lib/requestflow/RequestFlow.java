/*
 * Runs an authenticated request that gets at most one re-authorised retry. execute makes sure a
 * session exists, records the session version, fetches a token for the subclass's scope and calls
 * doRequest. A 401 or 403 response invalidates that token, regenerates the session only if no
 * other thread has already done so, and then runs the call one more time. Subclasses supply the
 * request, the status code, the scope and the readiness check.
 */
package com.meltarix.portal.android.lib.requestflow;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;

import java.io.IOException;
import java.net.HttpURLConnection;

abstract class RequestFlow<T> {

    private final LoginSession loginSession;

    private final AccessTokenProvider accessTokenProvider;

    RequestFlow(LoginSession loginSession, AccessTokenProvider accessTokenProvider) {
        this.loginSession = loginSession;
        this.accessTokenProvider = accessTokenProvider;
    }

    /**
     * Executes the request using the provided OAuth scope, AccessToken and retry if needed.
     *
     * @return the request response of type T
     * @throws RequestException     if anything was not there.
     */
    public T execute() throws RequestException {
        try {
            return doExecute();

        } catch (RequestException re) {
            throw re;

        } catch (Exception e) {
            // Every other exception is wrapped, so callers only ever have to handle
            // RequestException.
            throw new RequestException(e);
        }
    }

    private T doExecute() throws Exception {
        ensureValidSession();

        assertRequestReady();

        // remember session version to check later if we have to regenerate the first request
        int version = loginSession.getVersion();

        T response = executeCall();

        // A null response also counts as unauthorised and therefore also triggers the retry.
        if (!isAuthorized(response)) {
            invalidateToken();

            // There is only one retry; its response is returned whatever its status.
            response = doRetry(version);
        }

        return response;
    }

    private T doRetry(int version) throws Exception {
        synchronized (loginSession.getLock()) {
            // For example, two threads get a 401 on version 3; the first to take the lock sees 3
            // and regenerates the session; if that moves it to 4, the second sees 4 and reuses the
            // new session instead of replacing it again.
            if (loginSession.getVersion() == version) {
                // if we have the old session, regenerate one
                loginSession.requestMobileContext();
            }
        }

        assertRequestReady();

        return executeCall();
    }

    private void ensureValidSession() throws LoginException, RequestException {
        // check if we need a new session
        if (!loginSession.isMobileContextAvailable()) {

            // generate and set one
            synchronized (loginSession.getLock()) {
                // Checked again under the lock so threads that waited do not each request another
                // session.
                if (!loginSession.isMobileContextAvailable()) {
                    loginSession.requestMobileContext();
                }
            }
        }
    }

    private void assertRequestReady() throws RequestException {
        if (!isRequestReady()) {
            throw new RequestException(
                    "Request is not ready, maybe the Retrofitinterface was not initialized yet");
        }
    }

    private T executeCall() throws Exception {
        String accessToken;
        try {
            accessToken = getAccessToken();

        } catch (AuthenticatorException | OperationCanceledException | IllegalAccessException exception) {
            // Lets the session abort and settle its state before the error is rethrown and wrapped
            // by execute.
            loginSession.handleTokenInvalidException(exception);
            throw exception;
        }

        return doRequest(accessToken);
    }

    abstract T doRequest(String accessToken) throws RequestException, IOException;

    private boolean isAuthorized(T response) {
        boolean isAuthorized = false;

        if (response != null) {
            int statusCode = getStatusCode(response);
            // Only 401 and 403 count as auth failures; other errors such as 500 go back to the
            // caller unchanged.
            isAuthorized = statusCode != HttpURLConnection.HTTP_FORBIDDEN &&
                    statusCode != HttpURLConnection.HTTP_UNAUTHORIZED;
        }

        return isAuthorized;
    }

    abstract int getStatusCode(T response);

    private void invalidateToken() {

        // Without a token provider nothing is invalidated, and getAccessToken hands doRequest a
        // null token.
        if (accessTokenProvider != null) {
            accessTokenProvider.invalidateTokenOfScope(getOAuthScope());
        }
    }

    private String getAccessToken() throws Exception {
        String token = null;

        if (accessTokenProvider != null) {
            token = accessTokenProvider.provideAccessToken(getOAuthScope());
        }

        return token;
    }

    /**
     * @return the OAuth token scope
     */
    public abstract String getOAuthScope();

    public abstract boolean isRequestReady();
}
