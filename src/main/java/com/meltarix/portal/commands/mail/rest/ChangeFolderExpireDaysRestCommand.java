/*
 * Changes a folder's expiry setting on the server and then mirrors it in the local database. The
 * constructor injects the @Inject fields and resolves the account. doCommand maps the local folder
 * to its remote id and sends a JSON body carrying the expire value. Only after a successful
 * response does it store expireDays on the local folder. A missing account or an unknown remote
 * folder makes the command return normally without doing anything. A failed response throws
 * CommandException.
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
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import timber.log.Timber;

public class ChangeFolderExpireDaysRestCommand implements CompletableCommand {

    @Inject
    FolderRepository folderRepository;

    @Inject
    MailCommunicatorProvider mailCommunicatorProvider;

    @Inject
    Preferences preferences;

    /**
     * Sent unchanged as the "expire" field; no range check is made here.
     */
    private final int expireDays;
    private final Folder.ImapFolder folder;
    /**
     * Null when Preferences has no account for the id, and doCommand then skips all work without
     * an error.
     */
    private final Account account;

    public ChangeFolderExpireDaysRestCommand(int expireDays, long accountId, long folderId) {
        // Must come before the getAccount call below, which uses the injected preferences.
        ComponentProvider.getApplicationComponent().inject(this);
        this.expireDays = expireDays;
        this.folder = new Folder.ImapFolder(folderId);
        this.account = preferences.getAccount(accountId);
    }

    @Override
    public void doCommand() throws CommandException {
        try {
            if (account != null) {
                MailCommunicator communicator = getCommunicator(account.getUuid());
                // Null means there is no known server counterpart for this folder, so nothing is
                // sent and nothing changes.
                String folderUid = folderRepository.getRemoteFolderId(folder);
                if (folderUid != null) {
                    Timber.d("Changing expire days to %s for folder %s", expireDays, folderUid);
                    retrofit2.Response<ResponseBody> response = communicator.updateFolderAttributes(folderUid,
                            RequestBody.create(MediaType.parse("application/vnd.ui.trinity.folder.update+json"), generateRequestBody()));
                    if (response.isSuccessful()) {
                        // The local value changes only after the server accepted the update, so a
                        // rejected request leaves the stored expiry as it was.
                        folderRepository.updateFolderExpireDays(folder, expireDays);
                    } else {
                        throw new CommandException("Could not change expire days");
                    }
                }
            }
        } catch (RequestException requestException) {
            NetworkCommandHelper.handleRequestException(requestException);
        }

    }

    private String generateRequestBody() {
        ObjectMapper objectMapper = new ObjectMapper();
        ObjectNode rootNode = objectMapper.createObjectNode();
        // For expireDays 30 this yields {"expire":30}.
        rootNode.put("expire", expireDays);
        return rootNode.toString();
    }

    private MailCommunicator getCommunicator(String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }

}
