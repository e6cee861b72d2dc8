/*
 * Sends a disposition notification for one stored mail and, once the server accepts it, clears the
 * mail's local notification status. The constructor injects the mail provider client and the
 * communicator provider from the application component before storing the mail id and account.
 * doCommand resolves a communicator for the account's UUID, reads the mail's body URI from the
 * provider, strips it down to a UID and submits it, and it closes the cursor on every path. The
 * cursor and communicator lookups are protected so that subclasses can replace them.
 */
package com.meltarix.portal.commands.mail.rest;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.lib.cursorutil.BetterCursor;
import com.meltarix.portal.android.lib.util.Io;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class SendDispositionNotificationRestCommand implements CompletableCommand {

    private final long mailId;
    private final Account account;

    @Inject
    MailProviderClient mailProviderClient;
    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    public SendDispositionNotificationRestCommand(final Account account, final long requestMailId) {
        ComponentProvider.getApplicationComponent().inject(this);
        this.mailId = requestMailId;
        this.account = account;
    }

    @Override
    public void doCommand() throws CommandException {
        Timber.d("Start SendDispositionNotificationRestCommand");
        BetterCursor cursor = null;

        try {
            // The communicator is resolved before the database is queried, so an account lookup
            // failure ends the command before any cursor is opened.
            MailCommunicator communicator = getCommunicator(account.getUuid());

            cursor = getMailCursor();
            // A null cursor, a missing row or an empty URI ends the command without any request
            // and without error, leaving the status unchanged.
            if (cursor != null && cursor.moveToFirst()) {

                String mailUri = cursor.getString("mailBodyURI");

                if (!TextUtils.isEmpty(mailUri)) {

                    Response<ResponseBody> response = communicator.submitDispositionNotification(extractMailUid(mailUri));
                    // A 409 counts as sent as well as a 200, so a repeated submission still clears
                    // the local status; any other code throws a CommandException.
                    boolean successfullySent = response.code() == 200 || response.code() == 409;
                    if (successfullySent) {
                        mailProviderClient.resetDispositionNotificationStatus(mailId);
                    } else {
                        throw new CommandException("Could not sent notification");
                    }
                }
            }
        } catch (RequestException e) {
            // Network failures go to the shared helper instead of propagating unchanged, and the
            // status is not reset on this path.
            NetworkCommandHelper.handleRequestException(e);
        } finally {
            Io.closeQuietly(cursor);
        }
    }

    protected BetterCursor getMailCursor() {
        Cursor mailCursor = mailProviderClient.getMail(mailId, new String[]{
                "account_id",
                "mailBodyURI",
        });
        return mailCursor != null ? new BetterCursor(mailCursor) : null;
    }

    /**
     * Strips the relative and path segments from a body URI, and each replace removes every
     * occurrence. Example: ../Mail/abc/Body becomes Mail/abc/Body, then Mail/abc, then abc.
     */
    private String extractMailUid(final String uri) {
        String value = uri.replace("../", "").replace("/Body", "");
        return value.replace("Mail/", "");
    }

    @NonNull
    @Override
    public String toString() {
        return "SendDispositionNotificationRestCommand for " + mailId;
    }

    protected MailCommunicator getCommunicator(final String uuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(uuid);
    }
}
