package com.meltarix.portal.commands.mail.rest.push;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.push.FirebasePushPreferences;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Ends the push registration of one account's device endpoint. Returns true only when the server
 * answers 204 No Content, as for the registration.
 */
public class UnRegisterPushCommand implements Command<Boolean> {

    private final Account account;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    protected FirebasePushPreferences pushPreferences;

    public UnRegisterPushCommand(final Account account) {
        ComponentProvider.getApplicationComponent().inject(this);

        this.account = account;
        this.pushPreferences = new FirebasePushPreferences();
    }

    @Override
    public Boolean doCommand() throws CommandException {
        String registrationToken = pushPreferences.getPushToken();
        if (account == null || StringUtils.isEmpty(registrationToken)) {
            Timber.e("No account or no Firebase token to unregister push for");
            return false;
        }
        try {
            return mailCommunicatorProvider.getMailCommunicator(account.getUuid())
                    .unregisterPush("urn:fcm:" + registrationToken).code() == HttpURLConnection.HTTP_NO_CONTENT;
        } catch (RequestException | AccountUnavailableException e) {
            Timber.e(e, "Could not unregister push: %s", account.getEmail());
            return false;
        }
    }
}
