/*
 * Supplies OAuth2 access tokens that the Android AccountManager holds for one account, and lets
 * callers discard a token the server rejected. credentials returns a token object built from the
 * account and the configured scope, whatever auth scope is asked for. invalidate passes that
 * token's access token string back to the AccountManager, which removes it from its cache so a
 * later lookup does not hand out the same token.
 */
package com.meltarix.davsync.davclient.http.auth;

import android.accounts.Account;
import android.accounts.AccountManager;

import com.meltarix.davsync.syncservice.setup.AuthorityConfig;
import com.meltarix.davsync.syncservice.utils.AuthTokenOAuth2AccessToken;

import org.dmfs.httpessentials.exceptions.ProtocolException;
import org.dmfs.httpessentials.executors.authorizing.AuthScope;
import org.dmfs.jems.optional.Optional;
import org.dmfs.jems.optional.elementary.Present;
import org.dmfs.oauth2.client.OAuth2AccessToken;
import org.dmfs.oauth2.client.scope.StringScope;

/**
 * A credentials store for OAuth2 Access Tokens that retrieves them from a {@link AccountManager}
 */
public final class OAuth2CredentialsStore implements InvalidatingCredentialsStore<OAuth2AccessToken>
{
    private final AccountManager accountManager;
    private final Account account;
    private final AuthorityConfig authorityConfig;


    public OAuth2CredentialsStore(AccountManager accountManager, Account account, AuthorityConfig authorityConfig)
    {
        this.accountManager = accountManager;
        this.account = account;
        this.authorityConfig = authorityConfig;
    }


    @Override
    public Optional<OAuth2AccessToken> credentials(AuthScope authScope)
    {
        // The AuthScope argument is not consulted and the Optional is always present, so callers
        // cannot tell from it alone whether a usable token exists.
        return new Present<OAuth2AccessToken>(
                new AuthTokenOAuth2AccessToken(accountManager, account, new StringScope(authorityConfig.scope())));
    }


    @Override
    public void invalidate(OAuth2AccessToken credentials)
    {
        try
        {
            // The AccountManager needs the account type together with the token string to
            // invalidate it.
            accountManager.invalidateAuthToken(account.type, credentials.accessToken().toString());
        }
        catch (ProtocolException e)
        {
            // The overriding method declares no checked exceptions, so the ProtocolException from
            // reading the token is rethrown unchecked.
            throw new RuntimeException("Unable to retrieve token to invalidate", e);
        }
    }
}
