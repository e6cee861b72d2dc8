/*
 * Builds and posts the Android notifications for file transfers: upload, download and auto upload
 * progress, plus paused, success and failure states. The package-private entry points take an int
 * type (1337 upload, 1339 download, 1341 auto upload) and switch to private per-kind methods.
 * Those methods pick a title string and an icon, then hand off to a few shared builders. Every
 * shared builder starts from a builder supplied by FileNotificationManager, attaches tap and
 * action PendingIntents, and posts through NotificationManagerProxy under a fixed id per kind. The
 * type values double as the ids of the ongoing progress notifications, so each update replaces the
 * last one of its kind.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.app.NotificationCompat;

import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.FolderManagerOpener;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationIntentHandlingService;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.NotificationManagerProxy;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.ui.DownloadQueueActivity;
import com.meltarix.portal.android.onlinestorage.transfer.ui.UploadQueueActivity;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Holds no transfer state of its own: every call rebuilds a notification from its arguments and
 * the injected collaborators.
 */
public class TransferNotificationBuilder {

    /**
     * Gates only the log helper at the bottom. While false, log calls print nothing, but the
     * Timber.d calls elsewhere still log.
     */
    private static final boolean EXTENDED_LOGGING = false;
    /**
     * Used to resolve strings and plurals and as the context for every Intent and PendingIntent
     * built here.
     */
    @Inject
    Context context;

    /**
     * Supplies the NotificationCompat.Builder that every notification in this class starts from.
     */
    @Inject
    FileNotificationManager fileNotificationManager;

    /**
     * Posts and cancels by id; every id used in this class goes through it.
     */
    @Inject
    NotificationManagerProxy notificationManagerProxy;

    /**
     * Supplies the intent opened by tapping the download success notification; it may return null,
     * in which case that notification gets no tap action.
     */
    @Inject
    FolderManagerOpener folderManagerOpener;

    public TransferNotificationBuilder() {
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Shows per-file progress, with progress as a percent out of 100 and filename as the content
     * text. For example, type 1337 with 55 and a name draws a 55% bar under the upload title.
     * Unknown types are only logged.
     */
    void showDetailedNotification(int type, int progress, String filename) {
        switch (type) {
            case 1339:
                updateSingleDownloadNotification(progress, filename);
                break;
            case 1337:
                updateSingleUploadNotification(progress, filename);
                break;
            case 1341:
                updateSingleAutoUploadNotification(progress, filename);
                break;
            default:
                Timber.e("Wrong Type called");
        }
    }

    /**
     * Posts the starting indeterminate notification for a type before any counts are known. Its id
     * equals the type, so later progress updates for that type replace it in place.
     */
    void showSingleItemNotification(int type) {
        switch (type) {
            case 1339:
                showDownloadNotification();
                break;
            case 1337:
                showUploadNotification();
                break;
            case 1341:
                showAutoUploadNotification();
                break;
            default:
                Timber.e("Wrong Type called");
        }
    }


    /**
     * Cancels only the progress notification whose id equals the type. Paused, success and failure
     * notifications use other ids and stay visible.
     */
    void hideProgressNotification(int type) {
        switch (type) {
            case 1339:
                dismissDownloadNotification();
                break;
            case 1337:
                dismissUploadNotification();
                break;
            case 1341:
                dismissAutoUploadNotification();
                break;
            default:
                Timber.e("Wrong Type called");
        }
    }

    /**
     * Paused notifications live under their own ids, 1347 for download and 1346 for upload, so
     * they are cancelled separately from progress.
     */
    void hidePausedNotification(int type) {
        switch (type) {
            case 1339:
                dismissDownloadPausedNotification();
                break;
            case 1337:
                dismissUploadPausedNotification();
                break;
            case 1341:
                // no separate notification for auto upload pause
                break;
            default:
                Timber.e("Wrong Type called");
        }
    }

    /**
     * Shows batch progress from NotificationData: finished count against total count, plus a
     * plural "files left" subtext. Only auto upload also gets a pause button.
     */
    void showProgressNotification(int type, NotificationData data) {
        switch (type) {
            case 1339:
                updateDownloadNotification(data);
                break;
            case 1337:
                updateUploadNotification(data);
                break;
            case 1341:
                updateAutoUploadNotification(data);
                break;
            default:
                Timber.e("Wrong Type called");
        }
    }

    /**
     * Only download (1339) and upload (1337) have a success notification, and only the upload
     * branch uses destResourceId to choose the folder opened on tap. Any other type, including
     * 1341, is only logged.
     */
    void showSuccessfulNotification(int type, int numOfFiles, String destResourceId) {
        switch (type) {
            case 1339:
                showDownloadSuccessNotification(numOfFiles);
                break;
            case 1337:
                showUploadSuccessNotification(numOfFiles, destResourceId);
                break;
            default:
                Timber.e("Wrong Type called");
        }
    }

    /**
     * Auto upload (1341) falls through to the upload branch, so its failures share the upload
     * failure id 1345 and its retry action.
     */
    void showFailedNotification(int type, int numberOfFailedFiles) {
        switch (type) {
            case 1339:
                showDownloadFailedNotification(numberOfFailedFiles);
                break;
            case 1341:
            case 1337:
                showUploadFailedNotification(numberOfFailedFiles);
                break;
            default:
                Timber.e("Wrong Type called");
        }
    }

    /**
     * Posts a static paused notification under its own id. It does not cancel the progress
     * notification of the same type. Types other than 1339 and 1337 are only logged.
     */
    void showPausedNotification(int type) {
        switch (type) {
            case 1339:
                pauseDownloadNotification();
                break;
            case 1337:
                pauseUploadNotification();
                break;
            default:
                Timber.e("Wrong Type called");
        }
    }

    /**
     * Taps open the upload queue, because includeIntent and isUpload are both true.
     * buildStaticNotification sets no progress bar and no ongoing flag.
     */
    private void pauseUploadNotification() {
        Timber.d("pauseUploadNotification");
        String title = context.getString(R.string.cloud_notification_title_upload_paused);
        String subText = context.getResources().getString(R.string.cloud_notification_text_upload_paused);
        int icon = android.R.drawable.stat_sys_warning;

        Notification notification = buildStaticNotification(title, subText, icon, true, true).build();

        notificationManagerProxy.notify(1346, notification);
    }

    private void pauseDownloadNotification() {
        Timber.d("pauseDownloadNotification");
        String title = context.getString(R.string.cloud_notification_title_download_paused);
        String subText = context.getResources().getString(R.string.cloud_notification_text_download_paused);
        int icon = android.R.drawable.stat_sys_warning;

        // Same as the upload variant, except that isUpload is false so a tap opens the download
        // queue, and it is posted under 1347.
        Notification notification = buildStaticNotification(title, subText, icon, true, false).build();

        notificationManagerProxy.notify(1347, notification);
    }

    private void showUploadNotification() {
        Timber.d("showUploadNotification");
        String title = context.getString(R.string.cloud_notification_title_upload_in_progress);
        int icon = android.R.drawable.stat_sys_upload;

        // Posted under 1337, the same id that upload progress updates and
        // hideProgressNotification(1337) use.
        showInitialNotification(title,
                icon,
                1337,
                true);
    }

    private void updateUploadNotification(NotificationData data) {
        // data must not be null, since toString runs in this log call before anything is built.
        Timber.d("updateUploadNotification %s", data.toString());
        String title = context.getString(R.string.cloud_notification_title_upload_in_progress);
        int icon = android.R.drawable.stat_sys_upload;
        updateNotification(data,
                title,
                icon,
                1337,
                true);
    }

    private void updateSingleUploadNotification(int progress, String filename) {
        Timber.d("updateSingleUploadNotification %d, %s", progress, filename);
        String title = context.getString(R.string.cloud_notification_title_upload_in_progress);
        int icon = android.R.drawable.stat_sys_upload;
        updateSingleFileNotification(progress,
                title,
                icon,
                1337,
                true,
                filename);
    }


    /**
     * Uses the upload queue as its tap target because isUploadType is true, but keeps its own
     * title and id 1341.
     */
    private void showAutoUploadNotification() {
        Timber.d("showAutoUploadNotification");
        String title = context.getString(R.string.cloud_notification_title_autoupload_in_progress);
        int icon = android.R.drawable.stat_sys_upload;
        showInitialNotification(title,
                icon,
                1341,
                true);
    }

    private void updateAutoUploadNotification(NotificationData data) {
        Timber.d("updateAutoUploadNotification %s", data.toString());
        String title = context.getString(R.string.cloud_notification_title_autoupload_in_progress);
        int icon = android.R.drawable.stat_sys_upload;
        updateNotification(data,
                title,
                icon,
                1341,
                true);
    }

    private void updateSingleAutoUploadNotification(int progress, String filename) {
        Timber.d("updateSingleAutoUploadNotification %d, %s", progress, filename);
        String title = context.getString(R.string.cloud_notification_title_autoupload_in_progress);
        int icon = android.R.drawable.stat_sys_upload;
        updateSingleFileNotification(progress,
                title,
                icon,
                1341,
                true,
                filename);
    }

    /**
     * isUploadType false makes a tap open the download queue.
     */
    private void showDownloadNotification() {
        Timber.d("showDownloadNotification");
        String title = context.getString(R.string.cloud_notification_title_download_in_progress);
        int icon = android.R.drawable.stat_sys_download;
        showInitialNotification(title,
                icon,
                1339,
                false);
    }

    private void updateDownloadNotification(NotificationData data) {
        Timber.d("updateDownloadNotification %s", data.toString());
        String title = context.getString(R.string.cloud_notification_title_download_in_progress);
        int icon = android.R.drawable.stat_sys_download;
        updateNotification(data,
                title,
                icon,
                1339,
                false);
    }

    private void updateSingleDownloadNotification(int progress, String filename) {
        // Uses log rather than Timber.d, so this per-file call is silent while EXTENDED_LOGGING is
        // false.
        log("updateSingleDownloadNotification %d, %s", progress, filename);
        String title = context.getString(R.string.cloud_notification_title_download_in_progress);
        int icon = android.R.drawable.stat_sys_download;
        updateSingleFileNotification(progress,
                title,
                icon,
                1339,
                false,
                filename);
    }

    private void showUploadSuccessNotification(int numOfFiles, String destResourceId) {
        Timber.d("showUploadSuccessNotification %d", numOfFiles);
        String title = context.getString(R.string.cloud_notification_title_upload_finished);
        // The first numOfFiles chooses the plural form and the second fills the placeholder; for
        // example, 3 picks the form for 3 and inserts "3".
        String text = context.getResources().getQuantityString(R.plurals.cloud_notification_contenttext_xfiles_uploaded,
                numOfFiles, numOfFiles);
        int icon = android.R.drawable.stat_sys_upload_done;

        // AutoCancel makes a tap both open the target folder and remove the notification.
        Notification notification = buildStaticNotification(title, text, icon, false, false)
                .setAutoCancel(true)
                .setContentIntent(createOpenUploadedFolderPendingIntent(destResourceId))
                .build();

        notificationManagerProxy.notify(1343, notification);
    }

    private void showDownloadSuccessNotification(int numOfFiles) {
        Timber.d("showDownloadSuccessNotification %d", numOfFiles);
        String title = context.getString(R.string.cloud_notification_title_download_finished);
        // Uses the same plural lookup as the upload variant, with the downloaded-files resource.
        String text = context.getResources().getQuantityString(
                R.plurals.cloud_notification_contenttext_xfiles_downloaded,
                numOfFiles,
                numOfFiles);
        int icon = android.R.drawable.stat_sys_download_done;

        NotificationCompat.Builder builder = buildStaticNotification(title, text, icon, false, false)
                .setAutoCancel(true);

        // A null intent leaves the notification without a content intent, so tapping does nothing
        // except auto-cancel it.
        Intent folderManagerIntent = folderManagerOpener.getFolderManagerIntent();
        if (folderManagerIntent != null) {
            // Request code 1342 matches the notification id. FLAG_UPDATE_CURRENT replaces the
            // extras of any matching existing PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context,
                    1342,
                    folderManagerIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            );
            builder.setContentIntent(pendingIntent);
        }

        Notification notification = builder.build();

        notificationManagerProxy.notify(1342, notification);
    }

    private void showUploadFailedNotification(int numOfFailedFiles) {
        Timber.d("showUploadFailedNotification %d", numOfFailedFiles);
        String title = context.getString(R.string.cloud_notification_title_upload_failed);
        String text = context.getResources().getQuantityString(
                R.plurals.cloud_notification_contenttext_xfiles_failed,
                numOfFailedFiles,
                numOfFailedFiles);
        // Uses id 1345 for both manual and auto upload failures, and that id also becomes the
        // retry request code.
        showErrorNotification(title, text, 1345, true);
    }

    private void showDownloadFailedNotification(int numOfFailedFiles) {
        Timber.d("showDownloadFailedNotification %d", numOfFailedFiles);
        String title = context.getString(R.string.cloud_notification_title_download_failed);
        String text = context.getResources().getQuantityString(
                R.plurals.cloud_notification_contenttext_xfiles_failed,
                numOfFailedFiles,
                numOfFailedFiles);
        // Uses id 1344, and its retry intent carries 1344.
        showErrorNotification(title, text, 1344, false);
    }

    /**
     * Shared starting notification: setProgress(100, 0, true) draws an indeterminate bar, so max
     * and current are ignored. Ongoing stops the user from swiping it away, and autoCancel false
     * keeps it after a tap.
     */
    private void showInitialNotification(String title, int iconDrawable, int typeId, boolean isUploadType) {
        NotificationCompat.Builder notificationBuilder = fileNotificationManager.getFileNotificationBuilder();
        notificationBuilder.setSmallIcon(iconDrawable);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setProgress(100, 0, true);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentIntent(getPendingTransferActivityIntent(isUploadType));
        Notification notification = notificationBuilder.build();
        log("showInitialNotification()");
        notificationManagerProxy.notify(typeId, notification);
    }

    private void updateNotification(NotificationData data,
                                    String title,
                                    int iconDrawable,
                                    int typeId,
                                    boolean isUploadType) {
        NotificationCompat.Builder notificationBuilder = fileNotificationManager.getFileNotificationBuilder();
        notificationBuilder.setSmallIcon(iconDrawable);
        notificationBuilder.setContentTitle(title);

        // itemsLeft is read from data as given, not computed here from total minus finished.
        int itemsLeft = data.getItemsLeft();
        String quantityString = context.getResources().getQuantityString(
                R.plurals.cloud_notification_contenttext_xfiles_left,
                itemsLeft, itemsLeft);
        notificationBuilder.setSubText(quantityString);

        // The bar is finished against total. For example, total 10 and finished 4 fill the bar to
        // 4/10. The max comes from data, not from 100.
        notificationBuilder.setProgress(data.getTotalCount(), data.getSuccessfullyFinishedCount(), false);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentIntent(getPendingTransferActivityIntent(isUploadType));

        // Only auto upload gets a pause action. Its PendingIntent uses 1341 as both the request
        // code and the extra.
        if (1341 == typeId) {
            notificationBuilder.addAction(R.drawable.cloud_ic_notification_pause,
                    context.getString(R.string.cloud_action_autoupload_pause),
                    createPausePendingIntent(typeId));
        }

        Notification notification = notificationBuilder.build();
        log("updateNotification()");

        notificationManagerProxy.notify(typeId, notification);
    }

    /**
     * Like updateNotification, but the bar is a percent out of 100 and the filename replaces the
     * files-left subtext. progress is passed on without clamping.
     */
    private void updateSingleFileNotification(int progress,
                                              String title,
                                              int iconDrawable,
                                              int typeId,
                                              boolean isUploadType,
                                              String filename) {
        NotificationCompat.Builder notificationBuilder = fileNotificationManager.getFileNotificationBuilder();
        notificationBuilder.setSmallIcon(iconDrawable);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(filename);
        notificationBuilder.setProgress(100, progress, false);
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.setOngoing(true);
        notificationBuilder.setContentIntent(getPendingTransferActivityIntent(isUploadType));

        if (1341 == typeId) {
            notificationBuilder.addAction(R.drawable.cloud_ic_notification_pause,
                    context.getString(R.string.cloud_action_autoupload_pause),
                    createPausePendingIntent(typeId));
        }

        Notification notification = notificationBuilder.build();
        log("updateSingleFileNotification()");

        notificationManagerProxy.notify(typeId, notification);
    }

    /**
     * Returns the builder unbuilt, so callers can add autoCancel or a content intent before build.
     * isUpload matters only when includeIntent is true.
     */
    private NotificationCompat.Builder buildStaticNotification(String title,
                                                               String text,
                                                               int iconDrawable,
                                                               boolean includeIntent,
                                                               boolean isUpload) {
        NotificationCompat.Builder notificationBuilder = fileNotificationManager.getFileNotificationBuilder();
        notificationBuilder.setSmallIcon(iconDrawable);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        notificationBuilder.setAutoCancel(false);
        if (includeIntent) {
            notificationBuilder.setContentIntent(getPendingTransferActivityIntent(isUpload));
        }
        return notificationBuilder;
    }


    /**
     * Failure notifications use the app's own icon instead of a system transfer icon. They get a
     * tap target and a retry button, and their id is also the retry request code.
     */
    private void showErrorNotification(String title,
                                       String text,
                                       int typeId,
                                       boolean isUploadType) {
        NotificationCompat.Builder notificationBuilder = fileNotificationManager.getFileNotificationBuilder();
        notificationBuilder.setSmallIcon(R.drawable.cloud_ic_notification_icon);
        notificationBuilder.setContentTitle(title);
        notificationBuilder.setContentText(text);
        notificationBuilder.setContentIntent(getPendingTransferActivityIntent(isUploadType));
        notificationBuilder.setAutoCancel(false);
        notificationBuilder.addAction(R.drawable.cloud_ic_navigation_refresh,
                context.getString(R.string.cloud_notification_action_retry),
                createRetryPendingIntent(typeId));
        Notification notification = notificationBuilder.build();
        log("showErrorNotification()");

        notificationManagerProxy.notify(typeId, notification);
    }

    /**
     * Sends the pause action to NotificationIntentHandlingService with the notification id as an
     * extra. The id is also the request code, so each id keeps its own PendingIntent.
     */
    private PendingIntent createPausePendingIntent(int notificationId) {
        Intent intent = new Intent(context, NotificationIntentHandlingService.class);

        // The next lines make sure, that the PendingIntents are only identical to each
        // single other pending intent of this kind (in this app) for this very NotificationId.
        // Otherwise the extras would never get updated.
        Uri data = Uri.withAppendedPath(Uri.EMPTY, String.valueOf(notificationId));
        intent.setData(data);

        intent.setAction(NotificationIntentHandlingService
                .getPendingIntentActionPauseTransferNotification(context));
        // FLAG_UPDATE_CURRENT rewrites this extra on the matching PendingIntent each time; the
        // per-id data above keeps ids from sharing one.
        intent.putExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", notificationId);
        return PendingIntent.getService(context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Same shape as the pause intent, differing only in the action. A retry and a pause for the
     * same id therefore never match each other.
     */
    private PendingIntent createRetryPendingIntent(int notificationId) {
        Intent intent = new Intent(context, NotificationIntentHandlingService.class);

        // The next lines make sure, that the PendingIntents are only identical to each
        // single other pending intent of this kind (in this app) for this very NotificationId.
        // Otherwise the extras would never get updated.
        Uri data = Uri.withAppendedPath(Uri.EMPTY, String.valueOf(notificationId));
        intent.setData(data);

        intent.setAction(NotificationIntentHandlingService
                .getPendingIntentActionRetryTransferNotification(context));
        intent.putExtra("PENDING_INTENT_EXTRA_NOTIFICATION_ID", notificationId);
        return PendingIntent.getService(context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Builds the tap target for progress, paused and failure notifications: the upload or download
     * queue screen. Both queues are started with true as the second argument.
     */
    private PendingIntent getPendingTransferActivityIntent(boolean isUpload) {
        Intent intent;
        if (isUpload) {
            intent = UploadQueueActivity.Companion.newInstance(context, true);
        } else {
            intent = DownloadQueueActivity.Companion.newInstance(context, true);
        }

        // Keeps the upload and download pending intents apart, as both use request code 0.
        Uri data = Uri.withAppendedPath(Uri.EMPTY, String.valueOf(isUpload));
        intent.setData(data);

        // FLAG_UPDATE_CURRENT means each call refreshes the extras of the one shared PendingIntent
        // per direction.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
                | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Builds the tap target for the upload success notification, opening the destination folder in
     * ResourceBrowserActivity.
     */
    private PendingIntent createOpenUploadedFolderPendingIntent(String destResourceId) {
        Intent openFolder;
        // With no destination id, it falls back to the root alias from SmartDriveCommunicator,
        // labelled with the "all data" string.
        if (destResourceId != null) {
            openFolder = ResourceBrowserActivity.getActivityIntent(context,
                    destResourceId, "");

        } else {
            openFolder = ResourceBrowserActivity.getActivityIntent(
                    context,
                    SmartDriveCommunicator.getAliases().getRoot(),
                    context.getString(R.string.cloud_drawer_all_data));
        }
        // Request code 1343 matches the notification id, and FLAG_UPDATE_CURRENT refreshes the
        // extras of any matching earlier PendingIntent.
        return PendingIntent.getActivity(context,
                1343,
                openFolder,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Cancels by id. Callers pass type values, which equal the progress notification ids.
     */
    private void dismissAllOfType(int type) {
        notificationManagerProxy.cancel(type);
    }

    private void dismissDownloadNotification() {
        Timber.d("dismissDownloadNotification");
        notificationManagerProxy.cancel(1339);
    }

    private void dismissUploadNotification() {
        Timber.d("dismissUploadNotification");
        notificationManagerProxy.cancel(1337);
    }

    private void dismissAutoUploadNotification() {
        Timber.d("dismissAutoUploadNotification");
        notificationManagerProxy.cancel(1341);
    }

    private void dismissDownloadPausedNotification() {
        Timber.d("dismissDownloadPausedNotification");
        notificationManagerProxy.cancel(1347);
    }

    private void dismissUploadPausedNotification() {
        Timber.d("dismissUploadPausedNotification");
        notificationManagerProxy.cancel(1346);
    }

    /**
     * Cancels the three progress ids and the two paused ids. Success (1342, 1343) and failure
     * (1344, 1345) notifications are left in place.
     */
    public void dismissAllNotifications() {
        dismissAllOfType(1341);
        dismissAllOfType(1339);
        dismissAllOfType(1337);
        dismissUploadPausedNotification();
        dismissDownloadPausedNotification();
    }

    /**
     * Forwards the format and varargs to Timber.d only while EXTENDED_LOGGING is true.
     */
    private static void log(String format, Object... args) {
        if (EXTENDED_LOGGING) {
            Timber.d(format, args);
        }
    }
}
