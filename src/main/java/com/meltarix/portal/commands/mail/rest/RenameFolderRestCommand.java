/*
 * Renames a mail folder on the server and mirrors the new name and path in the local folder table.
 * The constructor injects dependencies and immediately looks up the account in Preferences by id,
 * so injection must come first. doCommand fetches the folder row and sends a JSON body with the
 * new name to the folder-update endpoint, addressed by the folder's uid. The stored path is
 * rewritten only when that response is successful.
 */
package com.meltarix.portal.commands.mail.rest;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.commands.CompletableCommand;
import com.meltarix.portal.android.mail.account.data.AccountUnavailableException;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import timber.log.Timber;

public class RenameFolderRestCommand implements CompletableCommand{

    MailCommunicatorProvider mailCommunicatorProvider;

    Preferences preferences;

    FolderRepository folderRepository;

    private final Account account;
    private final String newFolderName;
    private final long folderId;

    public RenameFolderRestCommand(final String newFolderName, final long accountId, final long folderId) {

        ComponentProvider.getApplicationComponent().inject(this);

        this.newFolderName = newFolderName;
        this.folderId = folderId;
        account = preferences.getAccount(accountId);
    }

    @Override
    public void doCommand() throws CommandException {
        try{
            // A missing account or a missing folder row makes the command return without a request
            // or an exception.
            if(account != null) {

                final MailCommunicator communicator = getCommunicator(account.getUuid());

                final MailFolder folder = folderRepository.getMailFolder(new Folder.ImapFolder(folderId));

                if (folder != null) {
                    final String previousName = folder.getPath();
                    final String folderUid = folder.getUid();
                    Timber.d("renaming " + previousName + " to " + newFolderName);
                    final RequestBody body = RequestBody.create(
                            MediaType.parse("application/vnd.ui.trinity.folder.update+json"),
                            generateRequestBody());
                    // The local path is updated only after the server accepts the rename, and it
                    // is derived from the path read before the call.
                    if(communicator.updateFolderAttributes(folderUid, body).isSuccessful()){
                        updatePathInDatabase(previousName);
                    } else {
                        throw new CommandException("Could not rename folder");
                    }
                }
            }
        }catch (final RequestException se){
            NetworkCommandHelper.handleRequestException(se);
        }
    }

    private String generateRequestBody() {
        final JsonNodeFactory factory = new ObjectMapper().
                getNodeFactory();
        final ObjectNode rootNode = factory.objectNode();
        rootNode.put("folderName", newFolderName);
        return rootNode.toString();
    }

    private void updatePathInDatabase(final String path) {
        // Keeps the parent part of the old path up to and including the last slash. For INBOX/Old
        // renamed to New, the slash is at index 5, giving INBOX/ and then INBOX/New. With no slash
        // (-1), a slash at index 0, or a null path, the prefix is empty and the path becomes just
        // the new name.
        final int endIndex = path != null ? path.lastIndexOf("/") : 0;
        String newPath = endIndex > 0 ? path.substring(0, endIndex + 1) : "";
        newPath = newPath + newFolderName;

        folderRepository.updateFolderNameAndPath(new Folder.ImapFolder(folderId), newFolderName, newPath);
    }

    private MailCommunicator getCommunicator(final String accountUuid) throws AccountUnavailableException {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid);
    }
}
