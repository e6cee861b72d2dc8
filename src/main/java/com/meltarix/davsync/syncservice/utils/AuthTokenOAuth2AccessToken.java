package com.meltarix.davsync.syncservice.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import java.io.IOException;
import java.util.NoSuchElementException;

import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Absent;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.OAuth2Scope;
import org.dmfs.rfc5545.DateTime;

/**
 * An OAuth2AccessToken implementation that obtains its access token from the {@link AccountManager}.
 */
public class AuthTokenOAuth2AccessToken implements OAuth2AccessToken
{
    private final AccountManager accountManager;
    private final Account account;
    private final OAuth2Scope scope;
    private String cachedAccessToken;


    /**
     * Creates a new AuthTokenOAuth2AccessToken for the given account and scope.
     *
     * @param accountManager
     *            An {@link AccountManager} to get the auth token from.
     * @param account
     *            The account to get the auth token for.
     * @param scope
     *            An {@link OAuth2Scope}.
     */
    public AuthTokenOAuth2AccessToken(AccountManager accountManager, Account account, OAuth2Scope scope)
    {
        this.accountManager = accountManager;
        this.account = account;
        this.scope = scope;
    }


    /**
     * Fetches the token once and caches it for the life of this object; a token that expires is
     * never fetched again by this instance.
     */
    @Override
    public String accessToken() throws ProtocolException
    {
        if (cachedAccessToken == null) {
            try {
                String token;
                // A null token is retried up to 3 more times, so at most 4 calls;
                // notifyAuthFailure true lets the authenticator show a notification if user input
                // is needed.
                int retries = 3;
                do {
                    token = accountManager.blockingGetAuthToken(account, scope.toString(), true);
                } while (token == null && retries-- > 0);
                cachedAccessToken = token;
                if (cachedAccessToken == null) {
                    // Thrown as IOException only so the catch below turns it into a
                    // ProtocolException like the other failures.
                    throw new IOException("Authenticator did not return an access token.");
                }
            }
            catch (OperationCanceledException | IOException | AuthenticatorException e) {
                throw new ProtocolException("can't read authtoken", e);
            }
        }

        return cachedAccessToken;
    }


    @Override
    public String refreshToken()
    {
        throw new NoSuchElementException("This OAuth2AccessToken doesn't have a refresh token");
    }


    @Override
    public DateTime expirationDate()
    {
        // return the current date /time
        return DateTime.now();
    }


    @Override
    public OAuth2Scope scope()
    {
        return scope;
    }


    @Override
    public CharSequence tokenType()
    {
        // The AccountManager hands out bearer tokens.
        return "Bearer";
    }

    @Override
    public Optional<CharSequence> extraParameter(String parameterName)
    {
        // An auth token from the AccountManager carries no extra token response parameters.
        return Absent.absent();
    }

    @Override
    public boolean hasRefreshToken()
    {
        return false;
    }
}
