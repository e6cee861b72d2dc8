/*
 * Refreshes an account's spam setting mode from the mail server once the stored next-check time
 * has passed, or at once when omitTimeout is set. doCommand fetches the setting, copies the mode
 * into the account if the reply succeeded, and in either case sets the next check time and saves
 * the account. A failed request is only logged and is not passed on to the caller.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.core.restmail.SpamSetting;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import retrofit2.Response;

import timber.log.Timber;

public class GetSpamSettingCommand implements CompletableCommand {

    @Inject
    Preferences preferences;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Context context;

    @Inject
    SpamSettingsConfigBlock spamSettingsConfigBlock;

    private final Account account;
    /**
     * When true, doCommand fetches even if the next-check time has not been reached.
     */
    Boolean omitTimeout;

    /**
     * Retrieves Spam setting for given account.
     */
    public GetSpamSettingCommand(long accountID, boolean omitTimeout) {
        // Must come before the next line, which reads the injected preferences field.
        ComponentProvider.getApplicationComponent().inject(this);
        this.account = preferences.getAccount(accountID);
        this.omitTimeout = omitTimeout;
    }

    @Override
    public void doCommand() throws CommandException {

        try {
            //only for non null accounts.
            if (account != null) {
                long nextcheck = account.getSpamSettingNextCheck();
                // Example: with the next check at 1000 and the current time 900, nothing happens
                // unless omitTimeout is true; at 1001 the fetch runs.
                if ((System.currentTimeMillis() > nextcheck) || omitTimeout) {
                    Response<SpamSetting> spamSettingResponse = mailCommunicatorProvider.getMailCommunicator(account.getUuid()).getSpamSetting();
                    if (spamSettingResponse.isSuccessful()) {
                        // update the account's spam setting mode
                        account.setSpamSettingMode(spamSettingResponse.body().getSpamMode());
                    }
                    //always store next check time.
                    account.setSpamSettingNextCheck(getNextCheckTime());
                    // Saving after both setters stores the mode and the new check time together; a
                    // failed reply still pushes the next attempt a full timeout into the future.
                    account.save(preferences);
                }
            }
        } catch (RequestException e) {
            Timber.e(e, "Error while getting Spam Settings");
        }
    }

    /**
     * Protected so it can be overridden; e.g. current time 1000 plus a timeout of 500 gives 1500,
     * which doCommand later compares with System.currentTimeMillis.
     */
    protected long getNextCheckTime() {
        return System.currentTimeMillis() + spamSettingsConfigBlock.getRefreshTimeout();
    }
}
