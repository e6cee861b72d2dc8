/*
 * Fetches a news access token for the account that NewsAccountFilter picks, by asking that
 * account's mail communicator. A failure is logged at debug level and never thrown. Callers
 * therefore get an empty string and must treat an empty result as no token.
 */
package com.meltarix.portal.news.model;

import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.LoginException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.news.preferences.NewsAccountFilter;

import java.io.IOException;

import timber.log.Timber;

public class NewsAccessTokenProvider {

    private final NewsAccountFilter newsAccountFilter;
    private final MailCommunicatorProvider mailCommunicatorProvider;

    public NewsAccessTokenProvider(NewsAccountFilter newsAccountFilter, MailCommunicatorProvider mailCommunicatorProvider) {
        this.newsAccountFilter = newsAccountFilter;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
    }


    /**
     * Returns an empty string in two cases: when no account shares the app brand (the filter
     * yields null), or when the token request fails.
     */
    String requestAccessToken() {
        Account account = newsAccountFilter.getBestMatchingAccount();
        if (account != null) {
            try {
                // The account is turned into an id to look up its communicator, so the request
                // runs under that account's login.
                return mailCommunicatorProvider.getMailCommunicator(account.toAccountId()).getNewsAccessToken();
            }  catch (LoginException | RequestException | AuthenticatorException | OperationCanceledException | IOException e) {
                // Login, request, authenticator, cancellation and I/O failures are only logged.
                // Control then falls through to the empty-string return.
                Timber.d(e, "Could not get an access token.");
            } catch (AccountUnavailableException accountUnavailableException) {
                Timber.d(accountUnavailableException, "No valid account found. This should never happen because we checked before for valid accounts");
            }
        }

        // This return is also reached when getBestMatchingAccount returned null and no request was
        // made.
        return ""; //something went wrong
    }

}
