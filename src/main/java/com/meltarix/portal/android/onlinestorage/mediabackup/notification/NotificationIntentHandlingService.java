/*
 * Handles the intents behind notification buttons and swipes: add a found folder to backup,
 * dismiss, retry transfers, pause auto-upload, and dismiss the auto-backup advertisement. The
 * notification classes build their service intents from the static action getters here.
 * onHandleIntent compares each incoming action against those same getters, so both sides must keep
 * using them. As an IntentService, it handles queued intents one at a time off the main thread.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup.notification;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import javax.inject.Inject;

public class NotificationIntentHandlingService extends IntentService {

    public NotificationIntentHandlingService() {
        super(NotificationIntentHandlingService.class.getSimpleName());
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Bare action suffixes; the getters below prefix them with the package name to form the real
     * action strings.
     */
    private static final String PENDING_INTENT_ACTION_ADD_FOLDER = "PENDING_INTENT_ACTION_ADD_FOLDER";
    private static final String PENDING_INTENT_ACTION_DISMISS_NOTIFICATION = "PENDING_INTENT_ACTION_DISMISS_NOTIFICATION";
    private static final String PENDING_INTENT_ACTION_RETRY_TRANSFER_NOTIFICATION = "PENDING_INTENT_ACTION_RETRY_TRANSFER_NOTIFICATION";
    private static final String PENDING_INTENT_ACTION_PAUSE_TRANSFER_NOTIFICATION = "PENDING_INTENT_ACTION_PAUSE_TRANSFER_NOTIFICATION";
    private static final String PENDING_INTENT_ACTION_ADVERTISING_AUTOBACKUP_DISMISS_NOTIFICATION = "PENDING_INTENT_ACTION_ADVERTISING_AUTOBACKUP_DISMISS_NOTIFICATION";

    /**
     * Both extras are read with a default of 0, so an intent that lacks them cancels notification
     * 0 or enables bucket 0.
     */
    public static final String PENDING_INTENT_EXTRA_BUCKET_ID = "PENDING_INTENT_EXTRA_BUCKET_ID";
    public static final String PENDING_INTENT_EXTRA_NOTIFICATION_ID = "PENDING_INTENT_EXTRA_NOTIFICATION_ID";

    @Inject
    BackupNotificationManager backupNotificationManager;
    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;
    @Inject
    TransferQueueHelper transferQueueHelper;
    @Inject
    Tracker tracker;
    @Inject
    AutoUploadManager autoUploadManager;
    @Inject
    FolderManagerOpener folderManagerOpener;
    @Inject
    BackupFolderHelperTools backupFolderHelperTools;

    /**
     * A null intent, or an action matching no getter, is ignored. Only the pause branch ignores
     * the intent's extras.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String action = intent.getAction();
            if (getPendingIntentActionAddFolder(this).equals(action)) {
                handleAddFolderAction(intent);
            } else if (getPendingIntentActionDismissNotification(this).equals(action)) {
                handleDismissAction(intent);
            } else if (getPendingIntentActionRetryTransferNotification(this).equals(action)) {
                handleRetryTransferNotification(intent);
            } else if (getPendingIntentActionAdvertisingDismissNotification(this).equals(action)) {
                handleDismissAdvertisingAutobackupAction(intent);
            } else if (getPendingIntentActionPauseTransferNotification(this).equals(action)) {
                autoUploadManager.pauseAutoUploadForOneDay();
            }
        }
    }

    /**
     * The campaign literal must equal TRACKER_CAMPAIGN_ID in AutoBackupAdvertisingNotification, so
     * that view and dismiss events fall under one campaign.
     */
    private void handleDismissAdvertisingAutobackupAction(Intent intent) {
        cancelNotification(intent);
        tracker.callTracker(
                TrackerSection.AUTO_UPLOAD_ADVERTISING_DISMISS,
                "campaign=PhotoUploadNotification");
    }

    /**
     * The queue is cleared of error and finished entries before transfers restart; the
     * notification is cancelled last.
     */
    private void handleRetryTransferNotification(Intent intent) {
        transferQueueHelper.clearErrorsAndFinishedInQueue();
        transferQueueHelper.startTransfers();
        cancelNotification(intent);
    }

    private void handleDismissAction(Intent intent) {
        cancelNotification(intent);
    }

    /**
     * Enables the bucket before the auto-upload start-or-stop call so that call sees the new
     * folder, then removes the notification. When BackupFolderNotification builds the intent, both
     * extras hold the same value.
     */
    private void handleAddFolderAction(Intent intent) {
        int bucketID = intent.getIntExtra(PENDING_INTENT_EXTRA_BUCKET_ID, 0);
        int notificationId = intent.getIntExtra(PENDING_INTENT_EXTRA_NOTIFICATION_ID, 0);
        backupFolderHelperTools.enableBackUpFolder(bucketID);
        autoUploadManager.startOrStopAutoUpload(false);
        backupNotificationManager.cancelNotification(notificationId);
    }

    /**
     * Shared by the dismiss, retry and advertising paths. It cancels, through
     * BackupNotificationManager, whatever id the intent carries, including the advertisement's
     * NOTIFICATION_ID.
     */
    private void cancelNotification(Intent intent) {
        int notificationId = intent.getIntExtra(PENDING_INTENT_EXTRA_NOTIFICATION_ID, 0);
        backupNotificationManager.cancelNotification(notificationId);
    }

    /**
     * For a package name p this returns p.PENDING_INTENT_ACTION_ADD_FOLDER; the other four getters
     * follow the same pattern.
     */
    public static String getPendingIntentActionAddFolder(Context context) {
        return context.getPackageName() + "." + PENDING_INTENT_ACTION_ADD_FOLDER;
    }

    public static String getPendingIntentActionDismissNotification(Context context) {
        return context.getPackageName() + "." + PENDING_INTENT_ACTION_DISMISS_NOTIFICATION;
    }

    public static String getPendingIntentActionRetryTransferNotification(Context context) {
        return context.getPackageName() + "." + PENDING_INTENT_ACTION_RETRY_TRANSFER_NOTIFICATION;
    }

    public static String getPendingIntentActionPauseTransferNotification(Context context) {
        return context.getPackageName() + "." + PENDING_INTENT_ACTION_PAUSE_TRANSFER_NOTIFICATION;
    }

    public static String getPendingIntentActionAdvertisingDismissNotification(Context context) {
        return context.getPackageName() + "." + PENDING_INTENT_ACTION_ADVERTISING_AUTOBACKUP_DISMISS_NOTIFICATION;
    }
}
