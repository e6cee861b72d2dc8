/*
 * Moves a list of messages, identified by their remote uids, to a folder on the mail server
 * through a REST call. The constructor injects the repositories and the communicator provider,
 * then rejects an empty or null uid list or an invalid folder id. doCommand looks up the target
 * folder in the local database and posts the uids with the folder's server path. It maps the HTTP
 * outcome to a CommandResult or a QueueException, and uids the server reports as missing are
 * removed from the local mail store.
 */
package com.meltarix.portal.commands.mail.rest;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.Command;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.mail.mailsync.exception.QueueException;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.network.requests.MoveMailsBody;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Response;

import timber.log.Timber;

public class MoveMessagesRestCommand implements Command<CommandResult> {

    /**
     * Value of the X-UI-Enhanced-Status header that tells a missing target folder apart from other
     * 404 responses.
     */
    private static final String FOLDER_NOT_FOUND_ENHANCED_ERROR = "FLD_NOT_FOUND";

    FolderRepository folderRepository;

    MailRepository mailRepository;

    MailCommunicatorProvider mailCommunicatorProvider;

    private final String accountUuid;
    private final long folderId;
    private final List<String> messageUids;

    public MoveMessagesRestCommand(final String accountUuid
        , final long foldId
        , final List<String> messageUids) throws CommandException {

        // Fills folderRepository, mailRepository and mailCommunicatorProvider, which doCommand
        // needs.
        ComponentProvider.getApplicationComponent().inject(this);

        if (messageUids == null || messageUids.isEmpty()) {
            throw new QueueException("mailIds cannot be empty or null", true);
        }

        if(foldId == FolderTypes.FOLDER_ID_INVALID) {
            throw new QueueException("Invalid folderid, cannot execute command", true);
        }

        this.accountUuid = accountUuid;
        this.folderId = foldId;
        this.messageUids = messageUids;
    }

    @Override
    public CommandResult doCommand() throws CommandException {

        // folderId is the local id of the destination folder; the request needs the folder's uid,
        // so the row must be loaded first.
        MailFolder currentFolder = folderRepository.getMailFolder(new Folder.ImapFolder(folderId));

        if(currentFolder == null) {
            throw new QueueException("Unable to find folder in the DB", true);
        }

        try {
            Timber.d("Move messages: %s", messageUids);

            final MailCommunicator communicator = getCommunicator(accountUuid);
            final String[] messageUidsArray = messageUids.toArray(new String[0]);
            // For a folder uid of 42 this gives the path /Folder/42.
            final String path = "/Folder/" + currentFolder.getUid();
            final MoveMailsBody body = new MoveMailsBody(path, messageUidsArray);
            final Response<ResponseBody> response = communicator.moveMessages(body);
            final ResponseBody responseBody = response.body();

            // A 200 without a body is not treated as success and falls through to the generic
            // failure below.
            if(response.code() == 200 && responseBody != null) {

                // uids the server reported as not found (404) no longer exist remotely
                final List<String> notFoundMails =
                    new MailBatchResponseHandler().handleResponseBody(responseBody).get(404);

                if(notFoundMails == null || notFoundMails.isEmpty()) {
                    return CommandResult.SUCCESS;
                }

                // Only the not-found uids are deleted locally; the rest of the batch moved, hence
                // PARTIAL_SUCCESS.
                mailRepository.deleteMailsByRemoteUids(notFoundMails);
                return CommandResult.PARTIAL_SUCCESS;

            }

            // Only a 404 carrying FLD_NOT_FOUND gets the FolderNotFoundException cause with the
            // folder's name; any other 404 reaches the generic exception with code 404.
            if(response.code() == 404){
                final String enhancedStatusHeader = response.headers().get("X-UI-Enhanced-Status");
                if(FOLDER_NOT_FOUND_ENHANCED_ERROR.equals(enhancedStatusHeader)){
                    throw new QueueException("Could not move message, because: " + enhancedStatusHeader, true,
                        new FolderNotFoundException(currentFolder.getName()));
                }
            }

            throw new QueueException("Could not move messages: " + response.code(), true);

        } catch (final RequestException exception) {
            NetworkCommandHelper.handleRequestException(exception);
        } catch (final JsonParseException | JsonMappingException exception) {
            throw new QueueException(exception.getMessage(), true, exception);
        } catch (final IOException exception) {
            throw new QueueException(exception.getMessage(), true, exception);
        }

        // Reached only when the RequestException handler returns without throwing.
        return CommandResult.SUCCESS;
    }

    private MailCommunicator getCommunicator(final String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
