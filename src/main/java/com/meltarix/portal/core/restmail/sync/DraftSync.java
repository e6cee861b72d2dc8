/*
 * Syncs the drafts folder of a REST mail account. preSync refreshes the mail quota, rebuilds
 * upload operations for drafts that never reached the server, and starts the draft operation
 * queue, so local drafts are sent before sync pulls the server's drafts down. sync downloads the
 * drafts, records success or failure in the folder's sync state, and then clears the folder's
 * refreshing flag. loadMore reruns sync, and each of these steps leaves a crash breadcrumb in the
 * draftsync category.
 */
package com.meltarix.portal.core.restmail.sync;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import com.meltarix.portal.android.mail.draftsync.operationqueue.DraftOperationEnqueuer;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.MailQuotaRepo;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb;

import timber.log.Timber;

class DraftSync extends BaseFolderSync {
    private final DraftOperationEnqueuer draftOperationEnqueuer;
    private final DraftRepo draftRepo;
    private final CrashManager crashManager;
    private final MailQuotaRepo mailQuotaRepo;

    DraftSync(
            RestMessageHeaderPersister restMessageHeaderPersister,
            MessageNotificationManager messageNotificationManager,
            SyncPreferences mailSyncDebugPrefs,
            CommandFactory commandFactory,
            MailRepository mailRepository,
            FolderRepository folderRepository,
            Tracker trackerHelper,
            SyncChangeSetCalculator calculator,
            UimInboxAdLoader uimInboxAdLoader,
            InboxAdDeleter inboxAdDeleter,
            MailSyncExceptionHandler mailSyncExceptionHandler,
            DraftOperationEnqueuer draftOperationEnqueuer,
            SearchRequestExecutor searchRequestExecutor, FeatureManager featureManager,
            DraftRepo draftRepo, CrashManager crashManager, MailQuotaRepo mailQuotaRepo,
            TextBodyDownloader textBodyDownloader,
            PushProblemTracker problemTracker,
            Preferences preferences
    ) {
        // Arguments reach the base class by position, in an order different from this
        // constructor's own list. draftOperationEnqueuer, draftRepo and mailQuotaRepo stay in this
        // class only, while crashManager is kept both here and in the base class.
        super(restMessageHeaderPersister, messageNotificationManager, folderRepository,
                mailRepository, mailSyncDebugPrefs, commandFactory, calculator,
                uimInboxAdLoader, inboxAdDeleter, mailSyncExceptionHandler, searchRequestExecutor,
                trackerHelper, featureManager, textBodyDownloader, problemTracker, crashManager, preferences);

        this.draftOperationEnqueuer = draftOperationEnqueuer;
        this.draftRepo = draftRepo;
        this.crashManager = crashManager;
        this.mailQuotaRepo = mailQuotaRepo;
    }

    static DraftSync createDraftSync(Context applicationContext,
                                     MailRepository mailRepository,
                                     FolderRepository folderRepository,
                                     Tracker trackerHelper,
                                     SyncChangeSetCalculator syncChangeSetCalculator,
                                     UimInboxAdLoader uimInboxAdLoader,
                                     InboxAdDeleter inboxAdDeleter,
                                     MailSyncExceptionHandler mailSyncExceptionHandler,
                                     DraftOperationEnqueuer draftOperationEnqueuer,
                                     SearchRequestExecutor searchRequestExecutor,
                                     FeatureManager featureManager,
                                     DraftRepo draftRepo,
                                     CrashManager crashManager,
                                     MessageNotificationManager messageNotificationManager,
                                     MailQuotaRepo mailQuotaRepo,
                                     CommandFactory commandFactory,
                                     TextBodyDownloader textBodyDownloader,
                                     RestMessageHeaderPersister restMessageHeaderPersister,
                                     PushProblemTracker problemTracker,
                                     Preferences preferences) {
        // The sync preferences are the one dependency this method builds itself, from the
        // application context, and a new object is made on each call.
        final SyncPreferences mailSyncDebugPrefs = new SyncPreferences(applicationContext);

        return new DraftSync(restMessageHeaderPersister, messageNotificationManager,
                mailSyncDebugPrefs, commandFactory, mailRepository, folderRepository, trackerHelper,
                syncChangeSetCalculator, uimInboxAdLoader, inboxAdDeleter, mailSyncExceptionHandler,
                draftOperationEnqueuer, searchRequestExecutor, featureManager,
                draftRepo, crashManager, mailQuotaRepo, textBodyDownloader, problemTracker, preferences);
    }


    /**
     * Returns true whenever it returns normally. Neither the quota refresh nor the draft steps are
     * caught here, so an exception from either one reaches the caller.
     */
    @Override
    public boolean preSync(MailSyncAccount account, Folder folder) {
        Timber.v("uploading local drafts of REST account to draft sync!");

        // The quota comes first, so if the refresh throws, the draft upload steps are skipped for
        // this run.
        updateQuota(account);
        draftSyncPreSync(account);

        return true;
    }

    /**
     * Upload operations for previously unsynced drafts are recreated before the queue is
     * triggered, so they already exist when it starts.
     */
    private void draftSyncPreSync(MailSyncAccount account) {
        crashManager.addBreadcrumb(new GenericBreadcrumb("draftSyncPreSync", "draftsync"));
        draftRepo.recreateDraftUploadOperationsForPreviouslyUnsyncedDrafts(account.getAccountId());

        draftOperationEnqueuer.triggerDraftOperations();
    }

    @Override
    public void sync(MailSyncAccount account, Folder folder) {
        // The folder must be an ImapFolder. Any other Folder fails this cast before the try, so
        // neither the sync state nor the refreshing flag is touched.
        Folder.ImapFolder imapFolder = (Folder.ImapFolder) folder;

        // Any Exception from the download, or from marking the folder synced, is logged and turned
        // into a not-synced state instead of escaping sync.
        try {
            crashManager.addBreadcrumb(new GenericBreadcrumb("sync", "draftsync"));
            draftRepo.downloadDrafts(account.getAccountId());
            folderRepository.updateFolderSyncState(imapFolder,true);
        } catch (Exception e) {
            Timber.e(e, "Error while synchronizing drafts the new way for account %s", account);

            folderRepository.updateFolderSyncState(imapFolder,false);
        }

        // This line runs after both the success path and the caught-failure path, so the folder
        // stops showing as refreshing either way.
        folderRepository.updateFolderIsRefreshing(imapFolder,false);
    }

    /**
     * There is no paging here. A loadMore call reruns the full draft download and leaves two
     * breadcrumbs, loadMore and then sync.
     */
    @Override
    public void loadMore(MailSyncAccount account, Folder folder) {
        crashManager.addBreadcrumb(new GenericBreadcrumb("loadMore", "draftsync"));

        sync(account, folder);
    }

    private void updateQuota(MailSyncAccount account) {
        mailQuotaRepo.refresh(account.getAccountId());
    }
}
