/*
 * Fetches user data for one account through that account's MailCommunicator and returns the
 * response body. The account is looked up by id in the constructor, right after injection.
 * doCommand throws CommandException on every path that does not return a body.
 */
package com.meltarix.portal.commands;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.responses.UserDataResponse;

import javax.inject.Inject;

import retrofit2.Response;

public class DownloadUserDataCommand implements Command<UserDataResponse> {

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    private final Account account;

    public DownloadUserDataCommand(final long accountId) {
        ComponentProvider.getApplicationComponent().inject(this);
        // Can be null for an unknown id; doCommand then skips the request and throws.
        account = preferences.getAccount(accountId);
    }

    @Override
    public UserDataResponse doCommand() throws CommandException {
        try {
            if (account != null) {
                Response<UserDataResponse> response = getCommunicator(account.getUuid()).getUserData();
                // A null response or a non-successful HTTP status falls through to the generic
                // CommandException below.
                if (response != null && response.isSuccessful()) {
                    return response.body();
                }
            }
        } catch (RequestException e) {
            // If the helper returns instead of throwing, control still reaches the generic throw
            // below.
            NetworkCommandHelper.handleRequestException(e);
        }
        throw new CommandException("Failed to download UserData");
    }


    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
