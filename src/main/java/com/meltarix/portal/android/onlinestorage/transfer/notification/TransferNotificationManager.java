/*
 * Turns transfer-queue changes and per-file progress reports into Android notifications for
 * downloads and for manual and automatic uploads. Content observers on the download and upload
 * queue URIs, together with the public progress and pause methods, push NotificationMessage values
 * into one PublishProcessor per direction. Each processor is drained on the shared single-thread
 * scheduler, so queue checks, progress and pause handling run one at a time. A queue check
 * re-counts the queue through TransferQueueHelper into a fresh NotificationData, and only a
 * changed snapshot redraws through TransferNotificationBuilder. A register call must come before
 * progress or pause reports, because a processor with no subscriber drops what is offered to it.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;

import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.Reusable;

import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;

import timber.log.Timber;

/**
 * Handles display of up-/download progress notifications.
 */
@Reusable
public class TransferNotificationManager {

    private final Context context;
    private final TransferQueueHelper transferQueueHelper;
    private final TrackerStore trackerStore;
    private final Tracker tracker;
    private final TransferNotificationBuilder transferNotificationBuilder;
    /**
     * Both queue URIs are read once at construction, and the same values are used when registering
     * the observers.
     */
    private final Uri downloadQueueUri;
    private final Uri uploadQueueUri;

    /**
     * Holds the latest snapshot per notification type. Queue checks and resets replace entries,
     * while handlePausingMessage changes only the paused flag in place.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, NotificationData> notificationDatas = new HashMap<>(3);

    /**
     * One event stream per direction. Type 1339 goes to the download stream and every other type
     * goes to the upload stream.
     */
    private final PublishProcessor<NotificationMessage> uploadNotificationEvents = PublishProcessor.create();
    private final PublishProcessor<NotificationMessage> downloadNotificationEvents = PublishProcessor.create();

    /**
     * Holds the subscriptions made by register calls, oldest first; each Hide message removes and
     * disposes the head. Entries are added on the caller's thread and removed on the scheduler
     * thread, which is why a concurrent queue is used.
     */
    private final Queue<Disposable> uploadDisposable = new ConcurrentLinkedDeque<>();
    private final Queue<Disposable> downloadDisposable = new ConcurrentLinkedDeque<>();

    public TransferNotificationManager(Context context, TransferQueueHelper transferQueueHelper,
            TrackerStore trackerStore, Tracker tracker,
            TransferNotificationBuilder transferNotificationBuilder) {
        this.context = context;
        this.transferQueueHelper = transferQueueHelper;
        this.trackerStore = trackerStore;
        this.tracker = tracker;
        this.transferNotificationBuilder = transferNotificationBuilder;
        // Seeds all three types, so lookups for them find an entry before the first queue check.
        // 1337 is the upload type checked with autoupload false, 1341 the one checked with
        // autoupload true, and 1339 the download type.
        notificationDatas.put(1337, new NotificationData());
        notificationDatas.put(1341, new NotificationData());
        notificationDatas.put(1339, new NotificationData());
        downloadQueueUri = transferQueueHelper.getDownloadQueueUri();
        uploadQueueUri = transferQueueHelper.getUploadQueueUri();
    }

    /**
     * Registers the download observer and starts a download subscription. Call it before download
     * progress reports arrive, and pair it with unregisterDownloadQueueObserver.
     */
    public void registerDownloadQueueObserver() {
        downloadDisposable.add(registerTransferQueueObserver(downloadNotificationEvents, downloadQueueUri,
                downloadQueueContentObserver));
    }

    public void registerUploadQueueObserver() {
        uploadDisposable.add(registerTransferQueueObserver(uploadNotificationEvents, uploadQueueUri, uploadQueueContentObserver));
    }

    /**
     * notifyForDescendants is true, so a change to any URI below the queue URI also triggers
     * onChange.
     */
    private Disposable registerTransferQueueObserver(PublishProcessor<NotificationMessage> notificationEvent, Uri transferQueueUri,
            ContentObserver transferQueueObserver) {
        context.getContentResolver().registerContentObserver(
                transferQueueUri, true, transferQueueObserver);
        return subscribeToNotificationEvents(notificationEvent);
    }

    private static final boolean DEBUG_LOGS = false;

    private static void log(String message, Object... args) {
    }

    /**
     * The message is later dropped by the filter unless the snapshot for its type reports a single
     * item transferring.
     */
    public void progressChanged(final int type, final int progress, final String fileName) {
        log("progressChanged onChange: %s", progress);
        if (type == 1339) {
            downloadNotificationEvents.offer(new NotificationMessage.Progress(type, progress, fileName));
        } else {
            uploadNotificationEvents.offer(new NotificationMessage.Progress(type, progress, fileName));
        }
    }

    /**
     * Routes by type like progressChanged; the paused state is applied on the scheduler thread,
     * not here.
     */
    public void markNotificationAsPaused(final int type, boolean isPaused) {
        log("markNotificationAsPaused isPaused: %s", isPaused);
        if (type == 1339) {
            downloadNotificationEvents.offer(new NotificationMessage.Paused(type, isPaused));
        } else {
            uploadNotificationEvents.offer(new NotificationMessage.Paused(type, isPaused));
        }
    }

    /**
     * The filter runs after observeOn, so it reads notificationDatas on the same thread that
     * updates it. If the handler throws, the subscription ends and the error goes to CrashInfo.
     */
    private Disposable subscribeToNotificationEvents(PublishProcessor<NotificationMessage> notificationEvents) {
        return notificationEvents
                .doOnNext(message -> log("doOnNext: %s", message))
                .observeOn(Schedulers.single())
                .filter(this::isTransferringSingleItem)
                .doOnNext(message -> log("doOnNextFilter: %s", message))
                .subscribe(
                        message -> {
                            log("Subscriber Notification: %s", message);
                            // A change to the upload queue re-checks both upload kinds: manual
                            // (1337, autoupload false) and automatic (1341, autoupload true).
                            if (message instanceof NotificationMessage.CheckUploadQueue) {
                                checkUploadQueueTable(1337, false);
                                checkUploadQueueTable(1341, true);
                            } else if (message instanceof NotificationMessage.CheckDownloadQueue) {
                                checkDownloadQueueTable();
                            } else if (message instanceof NotificationMessage.HideUploadInfo) {
                                transferNotificationBuilder.hideProgressNotification(1341);
                                transferNotificationBuilder.hideProgressNotification(1337);
                                // Disposes the oldest upload subscription, which stops it from
                                // receiving further messages.
                                uploadDisposable.remove().dispose();
                            } else if (message instanceof NotificationMessage.HideDownloadInfo) {
                                transferNotificationBuilder.hideProgressNotification(1339);
                                downloadDisposable.remove().dispose();
                            } else if (message instanceof NotificationMessage.Progress) {
                                NotificationMessage.Progress progress = (NotificationMessage.Progress) message;
                                handleSingleFileProgressMessage(progress.getType(), progress.getProgress(), progress.getName());
                            } else if (message instanceof NotificationMessage.Paused) {
                                NotificationMessage.Paused paused = (NotificationMessage.Paused) message;
                                handlePausingMessage(paused.getType(), paused.isPaused());
                            } else {
                                // Unknown message types are reported as handled crashes and do not
                                // end the stream.
                                CrashInfo.submitHandledCrash(new IllegalArgumentException("Unexpected " + message));
                            }
                        },
                        CrashInfo::submitHandledCrash);
    }

    /**
     * Acts only when the paused flag actually changes, so repeated reports are ignored. Pausing
     * type 1341 only hides its progress notification, while the other types swap progress for a
     * paused notification. In either direction, a snapshot with items then goes through
     * updateNotification.
     */
    private void handlePausingMessage(int type, boolean isPaused) {
        NotificationData notificationData = notificationDatas.get(type);
        if (notificationData.isPaused() != isPaused) {
            notificationData.setPaused(isPaused);
            if (isPaused) {
                if (type == 1341) {
                    transferNotificationBuilder.hideProgressNotification(1341);
                } else {
                    transferNotificationBuilder.hideProgressNotification(type);
                    transferNotificationBuilder.showPausedNotification(type);
                }
            }
            if (notificationData.getTotalCount() > 0) {
                updateNotification(type, notificationData);
            }
        }
    }

    /**
     * Non-progress messages always pass. A progress message passes only while the snapshot for its
     * type reports isTransferringSingleItem.
     */
    private boolean isTransferringSingleItem(NotificationMessage notificationMessage) {
        return !(notificationMessage instanceof NotificationMessage.Progress)
                || notificationDatas.get(((NotificationMessage.Progress) notificationMessage).getType())
                .isTransferringSingleItem();
    }

    /**
     * Replaces any paused notification with a detailed one showing the progress value and the file
     * name.
     */
    private void handleSingleFileProgressMessage(int type, int progress, String fileName) {
        NotificationData notificationData = notificationDatas.get(type);

        if (notificationData.isTransferringSingleItem()) {
            transferNotificationBuilder.hidePausedNotification(type);
            transferNotificationBuilder.showDetailedNotification(type, progress, fileName);
        }
    }

    /**
     * Checks cases in this order: a finished queue draws the final progress, then cleans up and
     * reports counts; an idle auto upload hides 1341; otherwise the single-item or multi-item view
     * is shown. If neither view applies, nothing changes. Tracking runs after any type finishes,
     * downloads included.
     */
    private void updateNotification(int type, NotificationData notificationData) {
        if (notificationData.isNothingLeftToTransfer()) {
            transferNotificationBuilder.showProgressNotification(type, notificationData);
            notifyFinished(type, notificationData);
            maybeTrackInitialUploadFinished();
        } else {
            if (isAutoUploadIdle(type, notificationData)) {
                transferNotificationBuilder.hideProgressNotification(1341);
            } else {
                if (notificationData.isTransferringSingleItem()) {
                    transferNotificationBuilder.hidePausedNotification(type);
                    transferNotificationBuilder.showSingleItemNotification(type);
                } else if (notificationData.isTransferringMultipleItems()) {
                    transferNotificationBuilder.hidePausedNotification(type);
                    transferNotificationBuilder.showProgressNotification(type, notificationData);
                }
            }
        }
    }

    /**
     * Only the automatic upload type counts as idle, and its notification is hidden rather than
     * shown empty.
     */
    private boolean isAutoUploadIdle(int type, NotificationData notificationData) {
        return type == 1341 && notificationData.currentlyNothingToTransfer();
    }

    /**
     * resetType runs first and swaps in an empty snapshot, so the counts shown come from the
     * passed snapshot. Type 1341 gets no success notification, only a failure one. Example: type
     * 1337 with 3 successes and 1 permanent failure shows a success notification with 3 and the
     * destination, then a failure notification with 1.
     */
    private void notifyFinished(int type, NotificationData notificationData) {
        resetType(type);
        transferNotificationBuilder.hideProgressNotification(type);
        if (type != 1341) {
            if (notificationData.getSuccessfullyFinishedCount() > 0) {
                transferNotificationBuilder.showSuccessfulNotification(type, notificationData.getSuccessfullyFinishedCount(),
                        notificationData.getDestination());
            }
        }
        if (notificationData.getPermanentlyFailedCount() > 0) {
            transferNotificationBuilder.showFailedNotification(type, notificationData.getPermanentlyFailedCount());
        }
    }

    private void maybeTrackInitialUploadFinished() {
        long autoUploadEnabledTimestamp = trackerStore.getAutoUploadEnabledTimestamp();
        // Sends the duration at most once, and only when the stored timestamp is above -1.
        if (!trackerStore.isInitialAutoUploadDurationPixelSent() && autoUploadEnabledTimestamp > -1) {
            // Integer division gives whole seconds. Example: enabled 125400 ms ago gives
            // count=125.
            long duration = (System.currentTimeMillis() - autoUploadEnabledTimestamp) / 1000;
            tracker.callTracker(TrackerSection.INITIAL_UPLOAD_TIME, "count=" + duration);
            trackerStore.setInitialAutoUploadDurationPixelSent();
        }
    }

    /**
     * Deletes the finished rows for the type. An unsupported type is only logged, but it still
     * gets a fresh empty snapshot.
     */
    private void resetType(int type) {
        switch (type) {
            case 1341:
                transferQueueHelper.removeFinishedUploadItems(true);
                break;
            case 1339:
                transferQueueHelper.removeFinishedDownloadItems();
                break;
            case 1337:
                transferQueueHelper.removeFinishedUploadItems(false);
                break;
            default:
                Timber.e("Called method with not supported type: %s", type);
                break;
        }
        notificationDatas.put(type, new NotificationData());
    }

    /**
     * Builds a fresh snapshot for one upload kind, carrying over the paused flag because only
     * pause messages set it. Example: a queue of 5 with 2 finished, 1 permanently failed and 0
     * temporarily failed gives NotificationData(parentId, 5, 2, 1, 0, paused).
     */
    private void checkUploadQueueTable(int type, boolean autoupload) {
        final NotificationData notificationData = notificationDatas.get(type);

        int uploadQueueSize = transferQueueHelper.getNumberOfUploadItems(autoupload);
        String destination = null;
        int nrPermanentlyFailed = 0;
        int nrSuccess = 0;
        int nrTemporarilyFailed = 0;

        // With an empty queue the other queries are skipped, leaving the counts at 0 and the
        // destination null.
        if (uploadQueueSize != 0) {
            nrPermanentlyFailed = transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(autoupload);
            nrSuccess = transferQueueHelper.getNumberOfFinishedUploadItems(autoupload);
            nrTemporarilyFailed = transferQueueHelper.getNumberOfTemporarilyFailedUploadItems(autoupload);
            destination = transferQueueHelper.getLastUploadedItemParentId(autoupload);
        }
        NotificationData newNotificationData = new NotificationData(destination,
                uploadQueueSize,
                nrSuccess,
                nrPermanentlyFailed,
                nrTemporarilyFailed,
                notificationData.isPaused());
        // Redraws only when the snapshot differs by equals, so repeated callbacks with unchanged
        // counts do nothing.
        if (!newNotificationData.equals(notificationData)) {
            notificationDatas.put(type, newNotificationData);
            updateNotification(type, newNotificationData);
        }
    }

    /**
     * Mirrors checkUploadQueueTable for the single download type, with no destination and no
     * temporarily failed count.
     */
    private void checkDownloadQueueTable() {

        final NotificationData notificationData = notificationDatas.get(1339);

        int downloadQueueSize = transferQueueHelper.getNumberOfDownloadItems();
        int nrPermanentlyFailed = (downloadQueueSize == 0) ? 0 : transferQueueHelper.getNumberOfPermanentlyFailedDownloadItems();
        int nrSuccess = (downloadQueueSize == 0) ? 0 : transferQueueHelper.getNumberOfFinishedDownloadItems();

        NotificationData newNotificationData = new NotificationData(
                null, // No destination for downloads
                downloadQueueSize,
                nrSuccess,
                nrPermanentlyFailed,
                0, // no temporarily failed items
                notificationData.isPaused());
        if (!newNotificationData.equals(notificationData)) {
            notificationDatas.put(1339, newNotificationData);
            updateNotification(1339, newNotificationData);
        }
    }

    /**
     * onChange only enqueues a check carrying the changed URI string; the counting happens later
     * on the scheduler thread.
     */
    StringUriContentObserver uploadQueueContentObserver = new StringUriContentObserver(null) {
        @Override
        public void onChange(String uri) {
            log("onChange: %s", uri);
            uploadNotificationEvents.offer(new NotificationMessage.CheckUploadQueue(uri));
        }
    };

    StringUriContentObserver downloadQueueContentObserver = new StringUriContentObserver(null) {
        @Override
        public void onChange(String uri) {
            log("onChange: %s", uri);
            downloadNotificationEvents.offer(new NotificationMessage.CheckDownloadQueue(uri));
        }
    };

    /**
     * Stops queue callbacks first, then enqueues HideDownloadInfo; the subscriber hides the
     * notification and disposes a subscription. A false result from offer, seen when a subscriber
     * has no outstanding demand, is reported instead of thrown.
     */
    public void unregisterDownloadQueueObserver() {
        context.getContentResolver().unregisterContentObserver(downloadQueueContentObserver);
        if (!downloadNotificationEvents.offer(NotificationMessage.HideDownloadInfo.INSTANCE)) {
            CrashInfo.submitHandledCrash(new RuntimeException("downloadNotificationEvents.offer(HideDownloadInfo) has failed"));
        }
    }

    /**
     * Same as the download case, but the subscriber hides both upload notifications, 1341 and
     * 1337.
     */
    public void unregisterUploadQueueObserver() {
        context.getContentResolver().unregisterContentObserver(uploadQueueContentObserver);
        if (!uploadNotificationEvents.offer(NotificationMessage.HideUploadInfo.INSTANCE)) {
            CrashInfo.submitHandledCrash(new RuntimeException("uploadNotificationEvents.offer(HideUploadInfo) has failed"));
        }
    }
}
