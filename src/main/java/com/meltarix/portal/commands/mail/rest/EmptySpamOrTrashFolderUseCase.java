/*
 * Empties an account's spam or trash folder on the server and then brings local data in line.
 * emptySpamOrTrash looks up the account and the stored folder of the given type, maps the type to
 * a server folder name, and asks the communicator to delete all mails in that folder. Only a 204
 * reply leads, in order, to deleting the local mails, refreshing the folder and queuing a folder
 * list job. Any other path that reaches the end of the method throws CommandException.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.commands.NetworkCommandHelper;
import com.meltarix.portal.commands.mail.RefreshFolderUseCase;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicator;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import javax.inject.Inject;

import dagger.Reusable;
import retrofit2.Response;

@Reusable
public class EmptySpamOrTrashFolderUseCase {

    private final MailRepository mailRepository;
    private final FolderRepository folderRepository;
    private final Preferences preferences;
    private final MailCommunicatorProvider mailCommunicatorProvider;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final RefreshFolderUseCase refreshFolderUseCase;

    @Inject
    public EmptySpamOrTrashFolderUseCase(MailRepository mailRepository, FolderRepository folderRepository,
                                         MailCommunicatorProvider mailCommunicatorProvider, Preferences preferences,
                                         PersistentCommandEnqueuer persistentCommandEnqueuer, RefreshFolderUseCase refreshFolderUseCase) {
        this.mailRepository = mailRepository;
        this.folderRepository = folderRepository;
        this.mailCommunicatorProvider = mailCommunicatorProvider;
        this.preferences = preferences;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.refreshFolderUseCase = refreshFolderUseCase;
    }

    public void emptySpamOrTrash(long accountId, int folderType) throws CommandException {
        Account account = getAccount(accountId);
        // A null result means no stored folder of this type for the account, and leads straight to
        // the final exception.
        MailFolder mailFolder = folderRepository.getMailFolder(account.getUuid(), folderType);
        if (mailFolder != null) {
            // Stays null for any type other than spam or trash, which ends in the exception
            // without a network call.
            String folderName = null;
            // folder type 5 is spam, 3 is trash
            if (folderType == FolderTypes.FOLDER_TYPE_SPAM) {
                folderName = "SPAM";
            } else if (folderType == FolderTypes.FOLDER_TYPE_TRASH) {
                folderName = "TRASH";
            }
            try {
                if (folderName != null) {
                    MailCommunicator mailCommunicator = mailCommunicatorProvider.getMailCommunicator(account.toAccountId());
                    Response<?> response = mailCommunicator.deleteAllMailsInFolder(folderName);
                    // Only 204 counts as success; even a 200 reply falls through to the exception.
                    if (response.code() == 204) {
                        // Local mails are removed only after the server confirms, so a failed
                        // server call leaves them in place.
                        mailRepository.deleteAllMailsInFolder(mailFolder.toImapFolder());
                        refreshFolderUseCase.performRefreshFolder(account, mailFolder.toImapFolder());
                        persistentCommandEnqueuer.listFolders(account.getId(), true);
                        // Returning here is the only way to skip the exception below.
                        return;
                    }
                }
            } catch (RequestException e) {
                // If the helper returns instead of throwing, control falls through to the generic
                // CommandException.
                NetworkCommandHelper.handleRequestException(e);
            }
        }

        throw new CommandException("Could not empty Spam or Trash");
    }

    /**
     * Kept in its own protected method so a subclass can supply the account another way.
     */
    protected Account getAccount(long accountId) {
        return preferences.getAccount(accountId);
    }

}
