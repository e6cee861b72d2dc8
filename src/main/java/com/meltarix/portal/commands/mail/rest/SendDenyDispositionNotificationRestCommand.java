/*
 * Asks the mail server to deny the disposition notification for one mail, then resets that mail's
 * stored disposition status. The server-side mail uid is cut out of the mail body URI. The local
 * reset happens only when the response code counts as handled.
 */
package com.meltarix.portal.commands.mail.rest;

import android.text.TextUtils;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class SendDenyDispositionNotificationRestCommand implements CompletableCommand {

    MailCommunicatorProvider mailCommunicatorProvider;
    private final String mailBodyUri;

    private final Account account;

    private final long mailId;

    MailProviderClient mailProviderClient;

    public SendDenyDispositionNotificationRestCommand(final Account account
            , final long mailId, final String mailBodyUri) {

        // Injection fills mailCommunicatorProvider and mailProviderClient, which doCommand uses.
        ComponentProvider.getApplicationComponent().inject(this);


        this.mailId = mailId;
        this.account = account;
        this.mailBodyUri = mailBodyUri;
    }

    @Override
    public void doCommand() throws CommandException {
        Timber.d("Start SendDenyDispositionNotificationRestCommand");

        try {
            final MailCommunicator communicator = getCommunicator(account.getUuid());

            // With a null or empty body URI nothing is sent and the command completes without
            // error.
            if(!TextUtils.isEmpty(mailBodyUri)){
                // The submit call receives the bare uid, not the URI.
                final String mailUid = extractMailUid(mailBodyUri);
                final Response<ResponseBody> submitDenyDispositionNotificationResponse =
                    communicator.submitDenyDispositionNotification(mailUid);

                if(isNotificationSend(submitDenyDispositionNotificationResponse)) {
                    Timber.d("Notification sent, response " + submitDenyDispositionNotificationResponse.message());
                    // Only the local status is reset here, keyed by the local mailId rather than
                    // the uid.
                    mailProviderClient.resetDispositionNotificationStatus(mailId);
                }else {
                    throw new CommandException("Could not sent notification");
                }

            }
        } catch (final RequestException se) {
            NetworkCommandHelper.handleRequestException(se);
        }
    }

    // 204 means sent, 409 means a notification was already handled
    protected boolean isNotificationSend(Response<ResponseBody> submitDenyDispositionNotificationResponse) {
        return submitDenyDispositionNotificationResponse.code() == 204
                || submitDenyDispositionNotificationResponse.code() == 409;
    }

    /**
     * Removes every ../, then every /Body, then every Mail/. For example, ../Mail/abc123/Body
     * becomes Mail/abc123/Body, then Mail/abc123, then abc123. Because every occurrence is
     * removed, a uid that contains one of these strings is altered too.
     */
    private String extractMailUid(final String mailUriRaw){
        return mailUriRaw.replace("../", "")
                .replace("/Body", "")
                .replace("Mail/", "");
    }

    @Override
    public String toString() {
        return "SendDenyDispositionNotificationRestCommand for " + mailId;
    }

    /**
     * Protected, like isNotificationSend, so a subclass can supply its own communicator or its own
     * rule for success.
     */
    protected MailCommunicator getCommunicator(final String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
