/*
 * Deletes one mail folder on the server, then removes it from the local database and queues a
 * folder-list refresh. The constructor injects dependencies first because it reads the injected
 * preferences to resolve the account. doCommand does one of two things. It can move the folder
 * under the account's trash folder by updating its parent URI, or it can delete the folder
 * outright. The choice depends on account.isWEBDE() and on whether FolderHelper treats the parent
 * as a trash folder. The local delete happens only after a successful response, and a
 * RequestException goes to NetworkCommandHelper.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.helper.FolderHelper;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class DeleteFolderRestCommand implements CompletableCommand {

    @Inject
    FolderRepository folderRepository;
    @Inject
    Context context;
    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;
    @Inject
    Preferences preferences;
    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;

    /**
     * Resolved once in the constructor and may be null when preferences holds no account for the
     * id; doCommand then sends no request.
     */
    final Account account;
    final long folderId;
    final long accountId;

    /**
     * Assigned only in doCommand, and only when the account exists; otherwise it stays null.
     */
    private MailCommunicator communicator;

    public DeleteFolderRestCommand(long accountId, long mailFolderId) {
        // Injection has to come first, since the account lookup below reads the injected
        // preferences field.
        ComponentProvider.getApplicationComponent().inject(this);
        this.accountId = accountId;
        this.folderId = mailFolderId;
        account = preferences.getAccount(accountId);
    }

    @Override
    public void doCommand() throws CommandException {
        try {
            // Starts false so that a missing account falls through to the direct-delete branch.
            boolean shouldUpdate = false;
            if (account != null) {
                communicator = getCommunicator(account.getUuid());
                // True only when the account exists and isWEBDE() returns false.
                shouldUpdate = !account.isWEBDE();
            }

            // If the folder is not in the local database, nothing is sent and the command returns
            // normally.
            MailFolder mailFolder = folderRepository.getMailFolder(new Folder.ImapFolder(folderId));
            if (mailFolder != null) {
                long parentFolderId = mailFolder.getParentFolderId();
                String folderUid = mailFolder.getUid();
                Response<ResponseBody> response = null;
                // For example, an account whose isWEBDE() is false and whose folder sits outside
                // trash takes the move-to-trash update. A folder already under trash is deleted
                // directly.
                if (shouldUpdate && !FolderHelper.isTrashFolder(new Folder.ImapFolder(parentFolderId))) {
                    MailFolder trashMailFolder = folderRepository.getMailFolder(account.getUuid(), FolderTypes.FOLDER_TYPE_TRASH);
                    // Without a stored trash folder, response stays null and the check below
                    // throws.
                    if (trashMailFolder != null) {
                        final String trashUrl = trashMailFolder.getUid();
                        MediaType mediaType = MediaType.parse("application/vnd.ui.trinity.folder.update+json");
                        RequestBody requestBody = RequestBody.create(mediaType, generateRequestBody(trashUrl));
                        response = communicator.updateFolderAttributes(folderUid, requestBody);
                    }
                } else {
                    // This branch is also reached when account is null; communicator is then unset,
                    // no request is sent and the check below fails the command.
                    response = communicator != null ? communicator.deleteFolder(folderUid) : null;
                }

                // A null response covers both a missing trash folder and a missing communicator.
                if (response == null || !response.isSuccessful()) {
                    throw new CommandException("Delete folder failed");
                }

                // The local row is removed only after the server succeeds, and listFolders then
                // resynchronises the folder tree for the account.
                folderRepository.deleteFolder(new Folder.ImapFolder(folderId));
                persistentCommandEnqueuer.listFolders(accountId, true);
            }
        } catch (RequestException e) {
            // The exception is not rethrown here, and local state is left untouched.
            NetworkCommandHelper.handleRequestException(e);
        }
    }

    /**
     * For a trash uid of "abc" this returns {"parentFolderURI":"/Folder/abc"}, which reparents the
     * folder under trash.
     */
    private String generateRequestBody(String trashUrl) {
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode root = objectMapper.createObjectNode();
        root.put("parentFolderURI", String.format("/Folder/%s", trashUrl));
        return root.toString();
    }

    /**
     * Looks up the communicator by account UUID through the injected provider.
     */
    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
