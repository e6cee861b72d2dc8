/*
 * Fetches the header list of one mail folder for an account through the REST mail communicator,
 * using an ETag for conditional requests. The constructor injects its dependencies and builds the
 * folder path once. doCommand then sends the request and handles the reply in three ways: a
 * successful reply becomes its body tagged with the response ETag, a 304 reply becomes an empty
 * response marked unmodified, and every reply goes to the folder-not-found helper. Request
 * failures go to NetworkCommandHelper, and if control comes back from it the command returns null.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.trackingcrashes.CrashManager;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Response;

public class DownloadMessagesHeadersCommand implements Command<RestMessagesHeadersListResponse> {
    private final String accountUuid;
    private final String messagesUri;
    private final Integer numberOfMessages;
    private final List<String> conditions;

    /**
     * Passed unchanged to getMessagesHeaders; together with the 304 branch in doCommand it lets a
     * caller skip reloading headers that have not changed.
     */
    private final String eTag;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    FolderRepository folderRepository;

    @Inject
    CrashManager crashManager;



    public DownloadMessagesHeadersCommand(String accountUuid,
            String folderUid, Integer numberOfMessages, List<String> conditions, String eTag) {
        // Fills the @Inject fields that doCommand uses; without this call they would stay null.
        ComponentProvider.getApplicationComponent().inject(this);
        this.eTag = eTag;
        this.accountUuid = accountUuid;
        // Stored as a relative path, e.g. folderUid "42" gives "Folder/42/Mail"; the same string
        // is later handed to the folder-not-found helper.
        this.messagesUri = constructMailsFolderUri(folderUid);
        this.numberOfMessages = numberOfMessages;
        this.conditions = conditions;
    }

    /**
     * Creates the folder uri for mails folder.
     */
    private String constructMailsFolderUri(String folderUri){
        return "Folder/" + folderUri + "/Mail";
    }

    @Override
    public RestMessagesHeadersListResponse doCommand() throws CommandException {
        // Stays null when the status is neither successful nor 304, e.g. a 404 or 500 reply, so
        // callers must cope with a null result.
        RestMessagesHeadersListResponse value = null;
        try {
            Response<RestMessagesHeadersListResponse> messagesUids = getCommunicator(accountUuid).getMessagesHeaders(messagesUri, numberOfMessages, conditions, eTag);

            if (messagesUids.isSuccessful()) {
                value = messagesUids.body();
                // The tag comes from this reply's headers so it can be sent back on the next call;
                // if the header is absent the stored tag is null.
                value.setEtag(messagesUids.headers().get("ETag"));
            }
            // Checked on its own because Retrofit's isSuccessful only accepts 2xx codes, so 304
            // never reaches the branch above; the new object only carries the unmodified flag.
            if (messagesUids.code() == 304) {
                value = new RestMessagesHeadersListResponse();
                value.setModified(false);
            }
            // Runs for every status, leaving it to the helper to decide from the response whether
            // the folder no longer exists.
            FolderNotFoundResponseHelper.maybeHandleFolderNotFoundResponse(folderRepository, crashManager, messagesUids, accountUuid, messagesUri);
        } catch (RequestException e) {
            NetworkCommandHelper.handleRequestException(e);
        }
        return value;
    }


    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
