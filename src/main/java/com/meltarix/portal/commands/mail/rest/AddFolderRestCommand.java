/*
 * Creates a user-defined mail folder on the server through a REST call and, on success, queues a
 * folder listing for the account. The constructor first injects the @Inject fields and then
 * resolves the account from Preferences. doCommand gets the account's MailCommunicator and maps a
 * local parent id to the parent's server uid. It then posts the JSON from generateRequestBody and
 * turns a failed response into FolderQuotaExceededException or CommandException. A
 * RequestException from the network layer is handed to NetworkCommandHelper rather than handled
 * here.
 */
package com.meltarix.portal.commands.mail.rest;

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
import com.meltarix.portal.database.repositories.FolderRepository;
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

public class AddFolderRestCommand implements CompletableCommand {

    /**
     * This response header is read only when the create request fails. Its value decides between
     * the quota error and the generic failure.
     */
    private static final String X_UI_ENHANCED_STATUS_HEADER = "X-UI-Enhanced-Status";
    private static final String QUOTA_EXCEEDED_ENHANCED_STATUS = "QUOTA_EXCEEDED";

    /**
     * Assigned in doCommand rather than in the constructor, so it stays null until the command
     * runs.
     */
    private MailCommunicator communicator;

    private String newFolderName;

    /**
     * Local id of the parent folder. FolderTypes.PARENT_FOLDER_ID_NONE means the folder is created
     * without a parent.
     */
    private long parentFolderId;

    /**
     * Resolved once in the constructor. It is null when Preferences has no account for accountId,
     * and doCommand then throws before any request.
     */
    private Account account;

    private long accountId;

    @Inject
    FolderRepository folderRepository;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    @Inject
    PersistentCommandEnqueuer persistentCommandEnqueuer;

    /**
     * Instantiates a new AddFolderRestCommand
     * @param folderName The name of remote folder.
     * @param parentFolderId The parent folder id of the remote folder.
     * @param accountId the id of account
     */
    public AddFolderRestCommand(String folderName, long accountId, long parentFolderId) {

        // Injection has to come first, because preferences is an injected field and is read at the
        // end of this constructor.
        ComponentProvider.getApplicationComponent().inject(this);

        this.newFolderName = folderName;
        this.accountId = accountId;
        this.parentFolderId = parentFolderId;
        this.account = preferences.getAccount(this.accountId);
    }

    @Override
    public void doCommand() throws CommandException {
        try {
            // With a null account there is no communicator, so the command fails cleanly before
            // any request.
            if (account != null) {
                communicator = getCommunicator(account.getUuid());
            } else {
                throw new CommandException("Add folder failed");
            }
            String folderUid = null;
            // Only a real parent needs a lookup. Its local id is turned into the server-side uid
            // that the request body refers to.
            if (parentFolderId != FolderTypes.PARENT_FOLDER_ID_NONE) {
                folderUid = folderRepository.getMailFolder(new Folder.ImapFolder(parentFolderId)).getUid();
            }

            // The vendor media type marks the payload as a folder-create request. The body itself
            // is the plain JSON string.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/vnd.ui.trinity.folder.create+json"), generateRequestBody(folderUid));
            Response<ResponseBody> response = communicator.createFolder(requestBody);

            if (response.isSuccessful()) {
                // The new folder is not written locally here. A folder listing is queued for this
                // account, so the local copy follows from the server's answer.
                persistentCommandEnqueuer.listFolders(accountId, true);
            } else {
                // A missing header gives null, which equals() rejects, so only a header value of
                // exactly QUOTA_EXCEEDED produces the quota exception. Any other failed status
                // falls through to the generic CommandException.
                if (QUOTA_EXCEEDED_ENHANCED_STATUS.equals(response.headers().get(X_UI_ENHANCED_STATUS_HEADER))) {
                    throw new FolderQuotaExceededException("Cannot add more folders");
                }
                throw new CommandException("Add folder failed");
            }
        } catch (RequestException requestException) {
            NetworkCommandHelper.handleRequestException(requestException);
        }
    }

    /**
     * Produces, for example,
     * {"folderName":"Work","folderType":"USER_DEFINED","parentFolderId":"p1"}. The parentFolderId
     * key is left out when folderUid is null, empty or only whitespace, so the folder is requested
     * at the top level.
     */
    private String generateRequestBody(String folderUid) {
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode rootNode = objectMapper.createObjectNode();
        rootNode.put("folderName", newFolderName);
        rootNode.put("folderType", "USER_DEFINED");

        if (folderUid != null && !folderUid.trim().equals("")) {
            rootNode.put("parentFolderId", folderUid);
        }
        return rootNode.toString();
    }

    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
