/*
 * Keeps a mail folder's locally stored headers in step with the REST mail service. A call to sync
 * queues a run on a relay kept for that folder, and a subscriber on the folder's own scheduler
 * handles the runs one after another through syncFolderInternal. That method picks either an
 * initial download of the newest headers or an incremental request from the stored sync point.
 * Incremental and loadMore responses then go through handleSyncResponse, which computes and
 * persists a change set, fetches missing mails, stores the etag, downloads text bodies and may
 * notify. The instance holds state across calls: the relay map, per-folder synced-mail counts that
 * raise the trimming limit, and a retry flag that preSync resets and that lets one no-change sync
 * restart itself.
 */
package com.meltarix.portal.core.restmail.sync;

import android.annotation.SuppressLint;
import android.content.Context;

import com.jakewharton.rxrelay2.PublishRelay;
import com.meltarix.portal.account.Account;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.inboxad.InboxAdDeleter;
import com.meltarix.portal.ads.inboxad.UimInboxAdLoader;
import com.meltarix.portal.android.lib.RequestException;
import com.meltarix.portal.android.lib.commands.CommandException;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.mail.mailsync.datasource.SyncPreferences;
import com.meltarix.portal.android.mail.mailsync.exception.QueueException;
import com.meltarix.portal.android.mail.mailsync.operation.RestMessageHeaderPersister;
import com.meltarix.portal.android.mail.mailsync.response.RestMessageHeaderResponse;
import com.meltarix.portal.android.mail.mailsync.response.RestMessagesHeadersListResponse;
import com.meltarix.portal.android.mail.mailsync.sync.FolderSync;
import com.meltarix.portal.android.mail.mailsync.sync.MailSyncAccount;
import com.meltarix.portal.android.mail.mailsync.sync.SyncChangeSet;
import com.meltarix.portal.android.mail.mailsync.sync.SyncRun;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.tracking.TrackerSection;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.commands.mail.rest.FolderNotFoundResponseHelper;
import com.meltarix.portal.commands.mail.rest.SearchRequestExecutor;
import com.meltarix.portal.commands.mail.rest.TextBodyDownloader;
import com.meltarix.portal.database.orm.Mail;
import com.meltarix.portal.database.orm.MailFolder;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.featuretoggle.FeatureEnum;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.notifications.message.MessageNotificationManager;
import com.meltarix.portal.push.PushProblemTracker;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.util.CustomSchedulers;

import io.reactivex.BackpressureStrategy;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.IterableUtils;
import org.apache.commons.collections4.PredicateUtils;

import timber.log.Timber;

class BaseFolderSync implements FolderSync {

    /**
     * Number of headers fetched by an initial sync. It is also the count below which an
     * incremental sync refetches the newest page instead of asking for changes, and the most
     * missing mails downloaded in one pass.
     */
    static final int PAGE_SIZE_INITIAL = 25;
    /**
     * Number of older headers loadMore requests, unless the debug override in SyncPreferences
     * supplies another size.
     */
    static final int PAGE_SIZE = 10;
    /**
     * Lowest number of mails kept when trimming mails outside the sync interval. The debug sync
     * point replaces it, and a larger recorded count in currentNumberOfMailsMap wins.
     */
    static final int MAXIMUM_NUMBER_OF_MAILS_TO_KEEP_SYNCED = 500;
    /**
     * Passed along with the missing ids to SearchByMailIdTermBuilder when the search query is
     * built.
     */
    static final int SEARCH_LIMIT = 100;

    private final MessageNotificationManager messageNotificationManager;
    protected final FolderRepository folderRepository;
    private final MailRepository mailRepository;
    private final SyncPreferences syncPreferences;
    private final CommandFactory commandFactory;
    private final SyncChangeSetCalculator syncChangeSetCalculator;
    private final UimInboxAdLoader uimInboxAdLoader;
    private final InboxAdDeleter inboxAdDeleter;
    private final MailSyncExceptionHandler mailSyncExceptionHandler;
    private final SearchRequestExecutor searchRequestExecutor;
    private final Tracker tracker;
    private final FeatureManager featureManager;
    private final PushProblemTracker problemTracker;
    private final Preferences preferences;
    private final CrashManager crashManager;

    private final TextBodyDownloader textBodyDownloader;

    private final RestMessageHeaderPersister restMessageHeaderPersister;

    /**
     * Lets handleSyncResponse restart syncFolderInternal once when a modified response brings
     * nothing to insert or update. It is set to false before the restart so the nested run cannot
     * restart again. As a single field it is shared by every folder this instance syncs.
     */
    private boolean retrySync = true;

    /**
     * One relay per folder id, each with its own subscriber, so runs for one folder never overlap.
     * Entries are added and removed only while holding this map's lock.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Long, PublishRelay<SyncRun>> processorMap = new HashMap<>();
    /**
     * Synced-mail count per folder, recorded after each incremental sync and after loadMore.
     * Trimming uses it so it never keeps fewer mails than the user already has loaded.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Long, Integer> currentNumberOfMailsMap = new HashMap<>();

    BaseFolderSync(
            RestMessageHeaderPersister restMessageHeaderPersister,
            MessageNotificationManager messageNotificationManager,
            FolderRepository folderRepository,
            MailRepository mailRepository,
            SyncPreferences syncPreferences,
            CommandFactory commandFactory,
            SyncChangeSetCalculator syncChangeSetCalculator,
            UimInboxAdLoader uimInboxAdLoader,
            InboxAdDeleter inboxAdDeleter,
            MailSyncExceptionHandler mailSyncExceptionHandler,
            SearchRequestExecutor searchRequestExecutor,
            Tracker tracker,
            FeatureManager featureManager,
            TextBodyDownloader textBodyDownloader,
            PushProblemTracker problemTracker,
            CrashManager crashManager,
            Preferences preferences) {
        this.restMessageHeaderPersister = restMessageHeaderPersister;
        this.messageNotificationManager = messageNotificationManager;
        this.folderRepository = folderRepository;
        this.mailRepository = mailRepository;
        this.syncPreferences = syncPreferences;
        this.commandFactory = commandFactory;
        this.syncChangeSetCalculator = syncChangeSetCalculator;
        this.uimInboxAdLoader = uimInboxAdLoader;
        this.inboxAdDeleter = inboxAdDeleter;
        this.mailSyncExceptionHandler = mailSyncExceptionHandler;
        this.searchRequestExecutor = searchRequestExecutor;
        this.tracker = tracker;
        this.featureManager = featureManager;
        this.textBodyDownloader = textBodyDownloader;
        this.problemTracker = problemTracker;
        this.crashManager = crashManager;
        this.preferences = preferences;
    }

    /**
     * Builds an instance with a new SyncPreferences made from the context and passes every other
     * collaborator through unchanged. The parameter order differs from the constructor, so keep
     * the mapping by name when editing.
     */
    public static BaseFolderSync createBaseFolderSync(Context context,
            FolderRepository folderRepository,
            MailRepository mailRepositoryProvider,
            UimInboxAdLoader uimInboxAdLoader,
            InboxAdDeleter inboxAdDeleter,
            MailSyncExceptionHandler mailSyncExceptionHandler,
            SearchRequestExecutor searchRequestExecutor,
            MessageNotificationManager messageNotificationManager,
            CommandFactory commandFactory,
            SyncChangeSetCalculator syncChangeSetCalculator,
            Tracker tracker,
            FeatureManager featureManager,
            TextBodyDownloader textBodyDownloader,
            RestMessageHeaderPersister restMessageHeaderPersister,
            PushProblemTracker problemTracker,
            CrashManager crashManager,
            Preferences preferences) {
        return new BaseFolderSync(
                restMessageHeaderPersister,
                messageNotificationManager,
                folderRepository,
                mailRepositoryProvider,
                new SyncPreferences(context),
                commandFactory,
                syncChangeSetCalculator,
                uimInboxAdLoader,
                inboxAdDeleter,
                mailSyncExceptionHandler,
                searchRequestExecutor,
                tracker,
                featureManager,
                textBodyDownloader,
                problemTracker,
                crashManager,
                preferences);
    }

    /**
     * Only re-arms the single retry for the coming sync pass; it never vetoes the sync.
     */
    @Override
    public boolean preSync(MailSyncAccount account, Folder folder) {
        retrySync = true;
        return true;
    }

    @Override
    @SuppressLint("CheckResult")
    public void sync(MailSyncAccount account, Folder folder) {
        Timber.d("Sync is triggered for folder: %s", folder);
        Long folderId = folder.getFolderId();
        // Double-checked lookup: the first get skips locking when a relay exists, and the second
        // get inside the lock stops two callers from each creating a relay for the same folder.
        PublishRelay<SyncRun> folderQueueOfWork = processorMap.get(folderId);
        if (folderQueueOfWork == null) {
            synchronized (processorMap) {
                folderQueueOfWork = processorMap.get(folderId);
                if (folderQueueOfWork == null) {
                    Timber.d("Create new PublishRelay for folder %s", folderId);
                    folderQueueOfWork = PublishRelay.create();
                    // LATEST backpressure with an observeOn buffer of 1 keeps only a bounded
                    // number of requests waiting while a run is in progress, and older waiting
                    // requests give way to newer ones. A burst of sync calls therefore does not
                    // queue a run for each call.
                    folderQueueOfWork
                            .toFlowable(BackpressureStrategy.LATEST)
                            .observeOn(CustomSchedulers.newSingleThreadExecutorScheduler(),
                                    false,
                                    1)
                            .subscribe(
                                    run -> {
                                        Timber.d("Start sync for folder %s", run);
                                        syncFolderInternal(run.getAccount(), run.getFolderId());
                                        Timber.d("Finished sync for folder %s", run);
                                    },
                                    e -> {
                                        // The account here is the one captured from the sync call
                                        // that created this relay, not necessarily the account of
                                        // the run that failed.
                                        Timber.e(e, "Error while Syncing:");
                                        // The subscription has ended, so the relay is dropped and
                                        // the next sync for this folder creates a new one.
                                        synchronized (processorMap) {
                                            processorMap.remove(folderId);
                                        }
                                        // A RequestException is replaced by its cause so that an
                                        // underlying I/O failure is recognised and left untracked.
                                        // Any other error is tracked by its class name.
                                        if (e instanceof RequestException) {
                                            e = e.getCause();
                                        }
                                        if (!(e instanceof IOException)) {
                                            trackMailSyncError(MailTrackerSections.MAILSYNC_FAILURE, e.getClass().getSimpleName(), account.getAccountId());
                                        }
                                    });
                    processorMap.put(folderId, folderQueueOfWork);
                }
            }
        }
        // Hands the run to the folder's queue and returns at once; the sync itself happens later
        // on the folder's scheduler.
        folderQueueOfWork.accept(new SyncRun(account, folderId, false));
    }

    protected void syncFolderInternal(MailSyncAccount account, long folderId) {
        MailFolder mailFolder = folderRepository.getMailFolder(new Folder.ImapFolder(folderId));
        boolean hasError = false;
        Exception syncException = null;

        // The folder no longer exists locally, so no request is made. The same state value is
        // recorded as for a run that ended without error.
        if (mailFolder == null) {
            folderRepository.updateBaseFolderSyncState(new Folder.ImapFolder(folderId), true);
            return;
        }
        try {
            // Checked before any request; if it throws, the catch below handles it like any other
            // sync failure.
            FolderNotFoundResponseHelper.verifyFolderMatchesAccount(crashManager, account, mailFolder, true);

            Long syncPoint = findSyncPoint(account, folderId);
            Timber.d("Sync found the sync point: %s for folderId %s name %s", syncPoint, String.valueOf(folderId), mailFolder.getName());

            // Goes to the initial path when the folder has no etag or no sync point could be
            // found, for example on the first run for a new folder.
            if (isInitialSync(mailFolder, syncPoint)) {
                RestMessagesHeadersListResponse restMessagesHeadersListResponse = commandFactory
                        .getDownloadMessagesSyncCommand(account.getAccountUuid(), mailFolder.getUid(), PAGE_SIZE_INITIAL)
                        .doCommand();
                handleInitialSyncResponse(account, mailFolder, restMessagesHeadersListResponse);
            } else {
                // Before the incremental request, mails outside the sync interval are trimmed down
                // to the limit. Virtual folders that held removed mails get their etags reset so
                // they are fetched again. The sync point is read again afterwards because trimming
                // can move it.
                List<Folder.VirtualFolder> list = mailRepository.removeRemovableMessagesOutsideOfSyncInterval(
                        account.getAccountUuid(), mailFolder.toImapFolder(), getMaximumNumberOfMailsToKeepInSync(mailFolder.getId()));
                folderRepository.resetVirtualFoldersEtags(list);
                int numberOfSyncedMails = mailRepository.getNumberOfSyncedMails(account.getAccountUuid(),
                        new Folder.ImapFolder(folderId));
                RestMessagesHeadersListResponse response;
                Long syncPointAfter = findSyncPoint(account, folderId);

                // Example: with 12 synced mails (below 25) the newest 25 headers are refetched
                // with the etag. With 40 mails, only changes after syncPointAfter are requested.
                if (numberOfSyncedMails < PAGE_SIZE_INITIAL) {
                    response = commandFactory
                            .getSimpleDownloadMessagesSyncCommand(account.getAccountUuid(), mailFolder.getUid(),
                                    PAGE_SIZE_INITIAL, mailFolder.getEtag())
                            .doCommand();
                } else {
                    response = commandFactory
                            .getDownloadMessagesAfterWithRevisionSyncCommand(account.getAccountUuid(), mailFolder.getUid(),
                                    syncPointAfter, mailFolder.getEtag()).doCommand();
                }
                handleSyncResponse(account, mailFolder, response, syncPointAfter, true);
                // Counted after the response is persisted; the next trim keeps at least this many
                // mails.
                numberOfSyncedMails =
                        mailRepository.getNumberOfSyncedMails(account.getAccountUuid(), new Folder.ImapFolder(folderId));
                currentNumberOfMailsMap.put(folderId, numberOfSyncedMails);
            }
            // Reached only when every step above succeeded.
            problemTracker.folderRefreshed(mailFolder.getUid());
        } catch (Exception e) {
            hasError = true;
            syncException = e;
            mailSyncExceptionHandler.handleFolderSyncException(account.getAccountUuid(), e, mailFolder.getPath(), "Folder sync failed");
        } finally {
            // Runs on success and on failure alike. When nothing failed, syncException is null and
            // the tracking call does nothing.
            folderRepository.updateBaseFolderSyncState(new Folder.ImapFolder(folderId), !hasError);
            unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_INTERNAL_FAILURE, syncException, account.getAccountId());
        }
    }

    /**
     * Uses the newest sync point among visible mails and falls back to hidden mails. Returns null
     * only when both lookups give nothing, which makes isInitialSync choose the initial path.
     */
    private Long findSyncPoint(MailSyncAccount account, long folderId) {
        Long syncPointDate =
                mailRepository.getSyncPointDateMillis(account.getAccountUuid(), new Folder.ImapFolder(folderId));
        if (syncPointDate == null) {
            syncPointDate = mailRepository
                    .getSyncPointDateMillisIncludingHiddenMails(account.getAccountUuid(), new Folder.ImapFolder(folderId));
        }

        return syncPointDate;
    }

    private static boolean isInitialSync(MailFolder mailFolder, Long syncPointDate) {
        return StringUtils.isEmpty(mailFolder.getEtag()) || syncPointDate == null;
    }

    @Override
    public void loadMore(MailSyncAccount account, Folder folder) {
        Exception syncException = null;
        // Only an ImapFolder is accepted; any other Folder type fails here, before the try block.
        Folder.ImapFolder uimFolder = (Folder.ImapFolder) folder;
        MailFolder mailFolder = folderRepository.getMailFolder(uimFolder);
        // Unlike findSyncPoint, this has no fallback to hidden mails, so a null value is passed to
        // the request as is.
        Long syncPointDate = mailRepository.getSyncPointDateMillis(account.getAccountUuid(), uimFolder);

        try {
            FolderNotFoundResponseHelper.verifyFolderMatchesAccount(crashManager, account, mailFolder, true);
            RestMessagesHeadersListResponse restMessagesHeadersListResponse = commandFactory
                    .getDownloadMessagesBeforeSyncCommand(account.getAccountUuid(), mailFolder.getUid(), getPageSize(),
                            syncPointDate)
                    .doCommand();
            // Passes false so that loading older mails never replaces the folder's stored etag.
            handleSyncResponse(account, mailFolder, restMessagesHeadersListResponse, syncPointDate, false);
            int numberOfSyncedMails = mailRepository.getNumberOfSyncedMails(account.getAccountUuid(),
                    uimFolder);
            currentNumberOfMailsMap.put(uimFolder.getFolderId(), numberOfSyncedMails);
        } catch (Exception e) {
            syncException = e;
            mailSyncExceptionHandler
                    .handleFolderSyncException(account.getAccountUuid(), e, mailFolder.getPath(), "Load more mails failed");
        } finally {
            // Always records false, whether the page loaded or not, unlike syncFolderInternal
            // which records the outcome.
            folderRepository.updateBaseFolderSyncState(uimFolder, false);
            unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_LOAD_MORE_FAILURE, syncException, account.getAccountId());
        }
    }

    private void handleSyncResponse(MailSyncAccount account,
            MailFolder mailFolder,
            RestMessagesHeadersListResponse restMessagesHeadersListResponse,
            Long syncPointDateMillis,
            boolean updateFolderEtags) throws CommandException {
        // A null response skips everything, including the body download and the notification.
        if (restMessagesHeadersListResponse == null) {
            return;
        }
        Account accountData = preferences.getAccount(account.getAccountUuid());
        // When the response is not modified, no change set is computed, but expired inbox ads are
        // still deleted and text bodies still downloaded.
        boolean hasNewData = restMessagesHeadersListResponse.isModified();
        inboxAdDeleter.deleteExpiredInboxAdsBlocking(accountData, mailFolder.toImapFolder());

        if (hasNewData) {
            // Ids the server lists after the sync point; detectMissingMails later compares them
            // with the local uids.
            Set<String> missingKeys = commandFactory
                    .getGetMessagesAfterIdsSyncCommand(account.getAccountUuid(), mailFolder.getUid(),
                            syncPointDateMillis, null).doCommand();

            // The change set is computed against the folder's old etag, which is replaced only at
            // the end of this block.
            SyncChangeSet changeSet = syncChangeSetCalculator
                    .calculateChangeSetForFolder(account, mailFolder.toImapFolder(), mailFolder.getEtag(),
                            restMessagesHeadersListResponse, missingKeys);

            uimInboxAdLoader.retrieveInboxAdsForAllFolders(accountData);
            restMessageHeaderPersister.updateFolder(account.getAccountId(), account.getAccountUuid(),
                    mailFolder.toImapFolder(),
                    changeSet.getMessagesToDelete(),
                    changeSet.getMessagesToUpdate(),
                    changeSet.getMessagesToInsert());
            Timber.d("Subsequent sync results: toInsert: " + changeSet.getMessagesToInsert().size() +
                    " toUpdate: " + changeSet.getMessagesToUpdate().size() +
                    " toDelete: " + changeSet.getMessagesToDelete().size());

            // The restart runs the whole folder sync again on this thread, including its own
            // finally block. Afterwards this call still goes on to handle missing mails and store
            // the etag from its own response.
            if (shouldRetrySync(mailFolder, changeSet)) {
                Timber.d("Sync request returned no mails, but the count is not 0, restart initial sync");
                retrySync = false;
                syncFolderInternal(account, mailFolder.getId());
            }
            List<String> missingMailIds = detectMissingMails(account, mailFolder, missingKeys);
            handleMissingMails(account, mailFolder, missingMailIds);
            if (updateFolderEtags) {
                folderRepository
                    .updateFolderEtag(mailFolder.toImapFolder(), restMessagesHeadersListResponse.getEtag());
            }
        }

        downloadMessagesTextBody(account.getAccountUuid(), account.getAccountId(), mailFolder.getId());
        maybeShowNotification(accountData, hasNewData);
    }

    /**
     * Example: remote ids a, b, c, d and local uids c, x. The first local uid c sits at index 2,
     * so a and b are skipped, and c, d minus c, x leaves d. When the first local uid is missing or
     * comes first, the whole remote set is compared. The skip depends on the set's iteration
     * order. If either side is empty, an empty list is returned.
     */
    protected List<String> detectMissingMails(MailSyncAccount account, MailFolder mailFolder, Set<String> missingMailIds) {
        List<String> localUids = mailRepository.getRemoteMailUids(mailFolder.toImapFolder(), account.getAccountId());
        Collection<String> missingMails = Collections.emptyList();
        if (!localUids.isEmpty() && !missingMailIds.isEmpty()) {
            // ignore remote ids listed before the first locally known uid
            int firstCommonEntry = IterableUtils.indexOf(missingMailIds, PredicateUtils.equalPredicate(localUids.iterator().next()));
            if (firstCommonEntry > 0) {
                Iterable<String> reducedMailIds = IterableUtils.skippingIterable(missingMailIds, firstCommonEntry);
                missingMails = CollectionUtils.subtract(reducedMailIds, localUids);
            } else {
                missingMails = CollectionUtils.subtract(missingMailIds, localUids);
            }
        }
        return new ArrayList<>(missingMails);
    }

    /**
     * Example: with 30 missing ids, only the first 25 are downloaded now. The stored mails are
     * then updated relative to the 25th mail's internal date with synced state false, and the
     * virtual folders containing the matching mails get their etags reset. If that 25th mail is
     * not found locally after the download, the update is skipped.
     */
    protected void handleMissingMails(MailSyncAccount account, MailFolder mailFolder, List<String> missingMailIds) {
        Timber.w("There are %s missing mails in the list of %s.", missingMailIds.size(), mailFolder.getName());
        if (missingMailIds.size() > PAGE_SIZE_INITIAL) {
            List<String> firstPage = missingMailIds.subList(0, PAGE_SIZE_INITIAL);
            downloadMissingMails(account, mailFolder, firstPage);

            String lastMailId = firstPage.get(firstPage.size() - 1);
            Mail lastMail = mailRepository.getMail(mailFolder.toImapFolder(), lastMailId);
            if (lastMail != null) {
                mailRepository
                        .updateMailsSyncedState(mailFolder.toImapFolder(), lastMail.getInternalDate(), false);
                List<Long> mailIds = mailRepository
                        .getMailsBySyncedState(mailFolder.toImapFolder(), lastMail.getInternalDate(), false);
                List<Folder.VirtualFolder> virtualFolders = folderRepository.getVirtualFolderIds(mailIds);
                folderRepository.resetVirtualFoldersEtags(virtualFolders);
            }
        } else if (!missingMailIds.isEmpty()) {
            downloadMissingMails(account, mailFolder, missingMailIds);
        }
    }

    /**
     * Search results are keyed by a string. Only entries whose key ends the folder uid are
     * inserted into this folder; the rest are ignored.
     */
    protected void downloadMissingMails(MailSyncAccount account, MailFolder mailFolder, Collection<String> mailIds) {
        Map<String, List<RestMessageHeaderResponse>> responseMap = null;
        try {
            responseMap = searchRequestExecutor
                .searchForMessages(account.getAccountUuid(),
                        SearchByMailIdTermBuilder.generateCompositeMailQueryRepresentation(mailIds,
                                SEARCH_LIMIT));
            for (Map.Entry<String, List<RestMessageHeaderResponse>> entry : responseMap.entrySet()) {
                if (mailFolder.getUid().endsWith(entry.getKey())) {
                    Timber.e("Adding mails to folder");
                    restMessageHeaderPersister.insertMailsToFolder(account.getAccountId(), account.getAccountUuid(),
                            mailFolder.toImapFolder(), entry.getValue());
                    // Set after each inserted batch, so several matching keys set it several
                    // times.
                    folderRepository.updateBaseFolderSyncState(mailFolder.toImapFolder(), false);
                }
            }
        } catch (CommandException e) {
            Timber.e(e, "Search for missing mails failed");
            unwrapAndTrackSyncException(MailTrackerSections.MAILSYNC_DOWNLOAD_MISSING_MAILS_FAILURE, e, account.getAccountId());
        }
    }

    /**
     * Mails that only need deleting do not count as a change here, so a modified response that
     * only deletes mails can still trigger the one retry.
     */
    private boolean shouldRetrySync(MailFolder mailFolder, SyncChangeSet changeSet) {
        return !mailFolder.isEmpty() &&
            changeSet.getMessagesToInsert().isEmpty() &&
            changeSet.getMessagesToUpdate().isEmpty() &&
            retrySync;
    }

    private void downloadMessagesTextBody(String accountUuid, long accountId, long folderId) {
        try {
            textBodyDownloader.download(accountUuid, accountId, new Folder.ImapFolder(folderId));
        } catch (QueueException e) {
            Timber.e(e, "Error while downloading body previews");
        }
    }

    private void maybeShowNotification(Account account, boolean hasNewData) {
        if (hasNewData) {
            // Asks the manager only when the response brought new data.
            if (messageNotificationManager.isNotificationUpdateNecessary(account)) {
                messageNotificationManager.showNotificationAboutNewMailsIfEnabled(account);
            }
        }
    }

    /**
     * When the response has mails, they are inserted, and the folder's total count and etag are
     * stored, then bodies downloaded and a notification considered. Otherwise every local mail in
     * the folder is deleted and the count is set to 0. Either way the etag is stored, so the next
     * run takes the incremental path if a sync point exists. This account lookup uses the account
     * id, while handleSyncResponse looks it up by uuid.
     */
    private void handleInitialSyncResponse(MailSyncAccount account, MailFolder mailFolder,
            RestMessagesHeadersListResponse restMessagesHeadersListResponse) {
        final long folderId = mailFolder.getId();

        if (restMessagesHeadersListResponse == null) {
            return;
        }

        // Reads the mail list before the null check below has guarded against an empty response.
        Timber.d("Initial sync loaded " + restMessagesHeadersListResponse.getMails().size() + " mails.");

        if (restMessagesHeadersListResponse.hasMails()) {
            restMessageHeaderPersister.insertMailsToFolder(
                    account.getAccountId(),
                    account.getAccountUuid(),
                    mailFolder.toImapFolder(),
                    restMessagesHeadersListResponse.getMails());
            folderRepository
                    .updateFolderData(mailFolder.toImapFolder(), restMessagesHeadersListResponse.getTotalCount(),
                            restMessagesHeadersListResponse.getEtag());
            downloadMessagesTextBody(account.getAccountUuid(), account.getAccountId(), folderId);
            maybeShowNotification(preferences.getAccount(account.getAccountId()), true);
        } else {
            mailRepository.deleteAllMailsInFolder(mailFolder.toImapFolder());
            folderRepository.updateFolderData(mailFolder.toImapFolder(), 0, restMessagesHeadersListResponse.getEtag());
        }
    }

    private int getPageSize() {
        // The debug page size is used only while the debug override is enabled.
        if (syncPreferences.isDebugOverrideEnabled()) {
            return syncPreferences.getDebugPageSize();
        }
        return PAGE_SIZE;
    }

    /**
     * Example: with the limit at 500 and 620 mails recorded for the folder, 620 are kept. With no
     * recorded count the result is max(500, 0) = 500. A debug sync point replaces 500, and a
     * negative debug value becomes 0 when no count is recorded.
     */
    private int getMaximumNumberOfMailsToKeepInSync(long folderId) {
        int maximumNumberOfMailsToKeepInSync = MAXIMUM_NUMBER_OF_MAILS_TO_KEEP_SYNCED;
        if (syncPreferences.isDebugOverrideEnabled()) {
            maximumNumberOfMailsToKeepInSync = syncPreferences.getDebugSyncPoint();
        }
        Integer currentNumberOfMails = currentNumberOfMailsMap.get(folderId);
        if (currentNumberOfMails != null) {
            return Math.max(maximumNumberOfMailsToKeepInSync, currentNumberOfMails);
        }
        return Math.max(maximumNumberOfMailsToKeepInSync, 0);
    }

    /**
     * Example: a CommandException wrapping a RequestException that wraps an IOException unwraps
     * twice to the IOException and is not tracked. A null throwable is ignored, and so is a
     * RequestException without a cause.
     */
    private void unwrapAndTrackSyncException(TrackerSection boundary, Throwable relevantThrowable, long accountId) {
        if (relevantThrowable instanceof CommandException && relevantThrowable.getCause() != null) {
            relevantThrowable = relevantThrowable.getCause();
        }
        if (relevantThrowable instanceof RequestException) {
            relevantThrowable = relevantThrowable.getCause();
        }

        if (relevantThrowable != null && !(relevantThrowable instanceof IOException)) {
            // For a ResponseCodeException the message is appended to the class name, so different
            // response codes are tracked separately.
            String errorCode = relevantThrowable instanceof ResponseCodeException
                    ? relevantThrowable.getClass().getSimpleName() + "_" + relevantThrowable.getMessage()
                    :  relevantThrowable.getClass().getSimpleName();
            trackMailSyncError(boundary, errorCode, accountId);
        }
    }

    private void trackMailSyncError(TrackerSection trackerSection, String errorCode, long accountId) {
        // Errors reach the tracker only while this feature toggle is on; otherwise they are only
        // logged locally.
        if (featureManager.isFeatureEnabled(FeatureEnum.MAIL_SYNC_ERROR_TRACKING)) {
            tracker.callTracker(accountId, trackerSection, "errtype=" + errorCode);
        } else {
            Timber.w(errorCode, "Unreported mail sync error at %s", trackerSection);
        }
    }

}
