/*
 * Refreshes the sync-enabled folders of one account, taking one of three paths by connectivity and
 * by whether a push started the refresh. Online, it hands all sync-enabled folders to the command
 * enqueuer in a single list-and-refresh command. Offline after a push, it enqueues one refresh
 * command per folder and schedules the retry worker so the queued work can run later. Offline
 * otherwise, it only shows a no-connection toast. The result is true only when online and the
 * account has at least one sync-enabled folder.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.worker.RetryOperationsWorker;

import de.web.mobile.android.mail.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class AccountRefresher implements MailRefresher {
    private final Context context;
    private final FolderRepository folderRepository;
    private final long accountId;
    private final boolean triggeredByPush;
    private final PersistentCommandEnqueuer persistentCommandEnqueuer;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private final CrashManager crashManager;

    public AccountRefresher(Context context, FolderRepository folderRepository,
                            PersistentCommandEnqueuer persistentCommandEnqueuer,
                            long accountId,
                            boolean triggeredByPush,
                            ConnectivityManagerWrapper connectivityManagerWrapper,
                            CrashManager crashManager) {
        // The application context is kept so that a refresher built from an Activity does not hold
        // that Activity; it serves both the retry worker and the toast.
        this.context = context.getApplicationContext();
        this.folderRepository = folderRepository;
        this.accountId = accountId;
        this.triggeredByPush = triggeredByPush;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.crashManager = crashManager;
    }

    @Override
    public boolean refresh() {
        boolean refreshed;
        // Each condition asks the connectivity wrapper again, so connectivity is read twice when
        // the first test fails. Example: offline with triggeredByPush false fails both tests and
        // ends in handleNoConnection.
        if (!hasNetworkConnection() && triggeredByPush) {
            Timber.d("No network, but triggered by push; queue refresh for later and trigger RetryOperationsJob");
            List<MailFolder> syncedFolders = folderRepository.getSyncEnabledFolderList(accountId);
            for (MailFolder mailFolder : syncedFolders) {
                MailSyncAccount account = new MailSyncAccount(accountId, mailFolder.getAccountUuid());
                // Each folder is checked against an account built from its own account UUID before
                // its refresh command is queued.
                FolderNotFoundResponseHelper.verifyFolderMatchesAccount(crashManager, account, mailFolder, false);
                persistentCommandEnqueuer.refreshFolder(accountId, mailFolder.toImapFolder());
            }
            // The retry worker is enqueued once, after all per-folder commands are queued.
            scheduleRetry();
            refreshed = false;
        } else if (hasNetworkConnection()) {
            refreshed = refreshSyncedFolders();
        } else {
            handleNoConnection();
            refreshed = false;
        }
        return refreshed;
    }

    private boolean refreshSyncedFolders() {
        List<Folder.ImapFolder> imapFolderList = new ArrayList<>();
        boolean anySyncedFolders = false;
        List<MailFolder> syncedFolders = folderRepository.getSyncEnabledFolderList(accountId);
        for (MailFolder mailFolder : syncedFolders) {
            // The flag turns true on the first folder, so any non-empty list makes the method
            // report true.
            imapFolderList.add(mailFolder.toImapFolder());
            anySyncedFolders = true;
        }

        // The command is enqueued even when the list is empty; with no sync-enabled folders it
        // still goes out while the method returns false.
        persistentCommandEnqueuer.listFoldersAndRefresh(accountId, true, imapFolderList);
        return anySyncedFolders;
    }

    void scheduleRetry() {
        new RetryOperationsWorker.Enqueuer(context).enqueue();
    }

    boolean hasNetworkConnection() {
        return connectivityManagerWrapper.isConnectedToInternet();
    }

    private void handleNoConnection() {
        // Posting to the main looper lets refresh run on any thread, since a Toast must be shown
        // from a thread with a Looper.
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(context,
                        context.getString(R.string.toast_no_connection),
                        Toast.LENGTH_SHORT).show()
        );
    }

}
