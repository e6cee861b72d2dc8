/*
 * Refreshes the unified inbox by queuing one list-and-refresh command for every available account,
 * covering that account's inbox and unknown-type folders. Offline, it clears the repository's
 * unified inbox refreshing flag and shows a no-connection toast instead. The result is true only
 * when online and at least one account is available.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.List;

public class UnifiedInboxRefresher implements MailRefresher {
    private final Context context;
    private final FolderRepository folderRepository;
    private final Preferences preferences;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;

    public UnifiedInboxRefresher(Context context,
                                 Preferences preferences,
                                 FolderRepository folderRepository,
                                 PersistentCommandEnqueuer persistentCommandEnqueuer,
                                 ConnectivityManagerWrapper connectivityManagerWrapper) {
        this.context = context.getApplicationContext();
        this.folderRepository = folderRepository;
        this.preferences = preferences;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
    }

    @Override
    public boolean refresh() {
        boolean refreshed;
        // Unlike AccountRefresher, this refresher has no offline path that queues commands for a
        // push; without a connection nothing is enqueued.
        if (hasNetworkConnection()) {
            refreshed = triggerRefreshOfAllAccounts();
        } else {
            handleNoConnection();
            refreshed = false;
        }
        return refreshed;
    }

    /**
     * Example: with two accounts, where the first has an inbox and the second has no matching
     * folder, two commands are enqueued, the second with an empty list, and the method returns
     * true.
     */
    boolean triggerRefreshOfAllAccounts() {
        boolean anyTriggered = false;

        List<Account> accounts = preferences.getAvailableAccounts();
        for (Account account : accounts) {
            List<Folder.ImapFolder> imapFolderIdList = new ArrayList<>();

            List<MailFolder> allFolders = folderRepository.getAllFoldersSortedBySortingPath(account.getUuid(), true);
            for (MailFolder mailFolder : allFolders) {
                // Unknown-type folders are gathered along with inboxes; all other types are left
                // out.
                if (mailFolder.getType() == FolderTypes.FOLDER_TYPE_INBOX
                        || mailFolder.getType() == FolderTypes.FOLDER_TYPE_UNKNOWN) {
                    imapFolderIdList.add(mailFolder.toImapFolder());
                }
            }

            // Each account gets its own command, keyed by its numeric id, while its folders were
            // looked up by its UUID.
            persistentCommandEnqueuer.listFoldersAndRefresh(account.getId(), true, imapFolderIdList);

            // The flag is set per account, not per folder, so an account with no matching folder
            // still counts as triggered.
            anyTriggered = true;
        }
        return anyTriggered;
    }

    private void handleNoConnection() {
        // The flag is cleared before the toast, so the refreshing state is reset even though no
        // command is queued.
        folderRepository.updateUnifiedInboxRefreshing(false);
            if (context != null) {
                new Handler(Looper.getMainLooper()).post(
                        () -> Toast.makeText(context,
                                context.getString(R.string.toast_no_connection),
                                Toast.LENGTH_SHORT).show()
                );
            }
    }

    boolean hasNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }
}
