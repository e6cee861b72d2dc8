/*
 * Picks the MailRefresher that fits a refresh request from the account id, the folder and the
 * folder type. The unified inbox id yields a UnifiedInboxRefresher and the outbox type yields an
 * OutboxRefresher. A positive account id yields an AccountRefresher for an invalid folder or a
 * FolderRefresher for a valid one. Any other input gets a refresher that does nothing and reports
 * false. For push-triggered unified and single-folder refreshes it may first block the calling
 * thread for the notification delay, but only when the account holds a valid smart inbox
 * permission.
 */
package com.meltarix.portal.helper.refresh;

import android.content.Context;
import android.widget.Toast;

import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.compose.helper.TimeProvider;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.android.mail.outboxsync.OutboxSyncWorker;
import com.meltarix.portal.android.mail.types.AccountTypes;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.commands.mail.rest.MailFolderTreeRefresher;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.featuretoggle.features.NotificationDelayProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.notifications.message.MessageNotificationBuilder;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxRefresher;
import com.meltarix.portal.ui.smartinbox.PermissionData;
import com.meltarix.portal.ui.smartinbox.PermissionStatus;
import com.meltarix.portal.ui.smartinbox.PermissionType;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import timber.log.Timber;

public class MailRefresherProvider {

    Context context;
    Preferences preferences;
    FolderRepository folderRepository;
    PersistentCommandEnqueuer persistentCommandEnqueuer;
    MessageNotificationBuilder messageNotificationBuilder;
    private final ConnectivityManagerWrapper connectivityManagerWrapper;
    private VirtualFolderRepository virtualFolderRepository;
    private OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer;
    private final MailFolderTreeRefresher mailFolderTreeRefresher;
    private final NotificationDelayProvider notificationDelayProvider;
    private final SmartInboxPermissionStore smartInboxPermissionStore;
    private final TimeProvider timeProvider;
    private final CrashManager crashManager;

    public MailRefresherProvider(Context context,
                                 Preferences preferences,
                                 FolderRepository folderRepository,
                                 PersistentCommandEnqueuer persistentCommandEnqueuer,
                                 ConnectivityManagerWrapper connectivityManagerWrapper,
                                 MessageNotificationBuilder messageNotificationBuilder,
                                 VirtualFolderRepository virtualFolderRepository,
                                 OutboxSyncWorker.Enqueuer outboxSyncWorkerEnqueuer,
                                 MailFolderTreeRefresher mailFolderTreeRefresher,
                                 NotificationDelayProvider notificationDelayProvider,
                                 SmartInboxPermissionStore smartInboxPermissionStore,
                                 TimeProvider timeProvider,
                                 CrashManager crashManager) {
        this.context = context;
        this.preferences = preferences;
        this.folderRepository = folderRepository;
        this.persistentCommandEnqueuer = persistentCommandEnqueuer;
        this.connectivityManagerWrapper = connectivityManagerWrapper;
        this.messageNotificationBuilder = messageNotificationBuilder;
        this.virtualFolderRepository = virtualFolderRepository;
        this.outboxSyncWorkerEnqueuer = outboxSyncWorkerEnqueuer;
        this.mailFolderTreeRefresher = mailFolderTreeRefresher;
        this.notificationDelayProvider = notificationDelayProvider;
        this.smartInboxPermissionStore = smartInboxPermissionStore;
        this.timeProvider = timeProvider;
        this.crashManager = crashManager;
    }

    /**
     * Precondition: currentFolder must be non-null unless the request is for the unified inbox or
     * the outbox, which return before the folder is read. Example: accountId 7 with an invalid
     * folder returns an AccountRefresher with no wait, while accountId 7 with a valid folder may
     * sleep first and then returns a FolderRefresher.
     */
    public MailRefresher getRefresher(long accountId,
                                      Folder currentFolder,
                                      int folderType,
                                      boolean triggeredByPush,
                                      boolean showErrorToast) {
        Timber.d("getRefresher(accountId %s, folder %s, triggeredByPush %s)",
                accountId, currentFolder, triggeredByPush);

        // -100 stands for the unified inbox
        if (accountId == AccountTypes.UNIFIED_ACCOUNT_ID) {
            // The sleep happens inside getRefresher, before the refresher exists, so the caller
            // waits out the full delay before it gets anything back.
            delaySyncIfNeeded(triggeredByPush, accountId);
            return new UnifiedInboxRefresher(context, preferences, folderRepository,
                    persistentCommandEnqueuer, connectivityManagerWrapper);
        }

        // folder type 4 is the outbox
        if (folderType == FolderTypes.FOLDER_TYPE_OUTBOX) {
            return new OutboxRefresher(outboxSyncWorkerEnqueuer, accountId);
        }

        // This whole-account branch is the only account-specific one that skips delaySyncIfNeeded,
        // so it never waits.
        if (currentFolder.isInvalidFolder() && accountId > 0){
            return new AccountRefresher(context, folderRepository, persistentCommandEnqueuer, accountId,
                    triggeredByPush, connectivityManagerWrapper, crashManager);
        } else if(!currentFolder.isInvalidFolder() && accountId > 0){
            delaySyncIfNeeded(triggeredByPush, accountId);
            return new FolderRefresher(context, folderRepository, virtualFolderRepository,
                    persistentCommandEnqueuer, messageNotificationBuilder, accountId, currentFolder,
                    triggeredByPush, showErrorToast, connectivityManagerWrapper, mailFolderTreeRefresher, timeProvider, crashManager);
        }

        // Reached when the id is not the unified id, is zero or below, and the request is not for
        // the outbox, whatever the folder.
        Timber.e("Could not find a suitable MailRefresher, returning dummy function instead");

        // The lambda fills MailRefresher's single method and always reports that nothing was
        // queued.
        return () -> false;
    }

    private void delaySyncIfNeeded(boolean triggeredByPush, long accountId){

        try {
            // A delay of zero or less never sleeps. Thread.sleep takes milliseconds, so a delay of
            // 3000 holds the calling thread for three seconds.
            long delay = notificationDelayProvider.getNotificationDelay();
            if (triggeredByPush && delay > 0 && hasSmartInboxPermission(accountId)) {
                Thread.sleep(delay);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Timber.d("getRefresher " + e.getLocalizedMessage());
        }
    }

    private void showDelayToast(long delay){
        Toast.makeText(context, "new Email with delay " + delay, Toast.LENGTH_SHORT).show();
    }

    private boolean hasSmartInboxPermission(long accountId) {
        // An id with no account in preferences yields null, which is treated as having no
        // permission.
        Account account = preferences.getAccount(accountId);
        if (account != null) {
            PermissionData permissionData = smartInboxPermissionStore
                            .readPermission(account.getUuid(), PermissionType.SI_SMART_INBOX);
            // All three must hold: a stored record, of the smart inbox type, in VALID state. A
            // missing record or any other state means no delay.
            return permissionData != null && permissionData.getType() == PermissionType.SI_SMART_INBOX
                    && permissionData.getState() == PermissionStatus.VALID;
        }
        return false;
    }
}
