/*
 * Runs queued transfer items one after another on a thread-pool thread, checking charging,
 * roaming, network and auto-upload conditions before each item runs, then marking it finished,
 * paused, failed or cancelled. execute posts a WorkerRunnable whose loop pulls items from
 * collectNextItem until it returns null, the callback reports an interrupt, or a pause, unmet
 * condition or retried error ends the run with a break. When an item has to wait, rescheduleItem
 * enqueues an upload or download worker with network and charging constraints so the work resumes
 * later. Subclasses supply the context, item source, notification hooks and rescheduling network
 * type, and the per-account backoff comes from the account's communicator.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.telephony.TelephonyManager;

import androidx.work.NetworkType;

import com.meltarix.portal.android.lib.moduleintegrator.host.model.GenericBreadcrumb;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.LinearBackoff;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.SmartDriveNotifications;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.transfer.events.QuotaLimitReachedEvent;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.ThreadPoolExecutor;

import javax.net.ssl.SSLException;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status.CANCELLED;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status.FINISHED;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status.PAUSED;
import static com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.Status.PROCESSING;

@SuppressWarnings("checkstyle:MagicNumber")
public abstract class TransfererBase {

    /**
     * A return of 1 makes rescheduled work require an unmetered network and any other value only a
     * connection; this transferer-wide value is used, not the item's requiredConnectionType().
     */
    public abstract int requiredConnectionTypeForRescheduling();

    public abstract Context getApplicationContext();

    public abstract String getNotificationTitle();

    public abstract String getNotificationText();

    public abstract int getForegroundNotificationId();

    private static final int MIN_SCHEDULING_DELAY = 1; // 1ms
    /**
     * Upper bound on the per-item error counter checked in handleSmartDriveException.
     */
    private static final int MAX_RETRIES_COUNT = 20;

    NetworkUtils networkUtils;
    OnlineStorageAccountManager onlineStorageAccountManager;
    FileNotificationManager channelManager;
    AutoUploadManager autoUploadManager;
    AutoUploadUiState autoUploadUiState;
    /**
     * Handed to every item's execute call; it is set only through setNotifications, so items run
     * before that call receive null.
     */
    private SmartDriveNotifications notifications;

    public TransfererBase(
            NetworkUtils networkUtils,
            OnlineStorageAccountManager onlineStorageAccountManager,
            FileNotificationManager channelManager,
            AutoUploadManager autoUploadManager,
            AutoUploadUiState autoUploadUiState) {
        this.networkUtils = networkUtils;
        this.onlineStorageAccountManager = onlineStorageAccountManager;
        this.channelManager = channelManager;
        this.autoUploadManager = autoUploadManager;
        this.autoUploadUiState = autoUploadUiState;
    }

    void setNotifications(SmartDriveNotifications notifications) {
        this.notifications = notifications;
    }

    /**
     * returns true if we should retry an item, false otherwise
     */
    private boolean handleSmartDriveException(TransferItem item, SmartDriveException exception) {
        Timber.w(exception, "handleSmartDriveException called");
        ErrorType errorType = exception.getType();
        // Starts true, so network, too-many-requests, paused, recoverable-HTTP and bad-credential
        // errors leave it true; only the cancel branch and the unrecoverable branch clear it.
        boolean shouldRetry = true;
        // A connection failure reschedules the item with its notification paused, then refines the
        // recorded type: if the item's required network is absent, required type 1 gives
        // WAITING_FOR_WIFI and other types the general connection error.
        if (exception.getType() == ErrorType.GENERAL_NETWORK_CONNECTION_ERROR) {
            rescheduleItem(item);
            errorType = determineHttpConnectionErrorReason(item, exception.getType());
        } else if (exception.getType() == ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS) {
            // The account's hard backoff becomes the worker's initial delay; this overload does
            // not pause the notification, and an unknown account gives the DISABLED backoff.
            rescheduleItem(item, getBackoff(item.getAccountId()).getHardBackoff());
        } else if (exception.getType() == ErrorType.TRANSFER_CANCELED_BY_USER) {
            updateStatus(item, CANCELLED);
            shouldRetry = false;
        } else if (exception.getType() == ErrorType.TRANSFER_PAUSED_BY_USER) {
            updateStatus(item, PAUSED);
        } else if (!exception.getType().isRecoverableHttpException() && exception.getType() != ErrorType.GENERAL_BAD_CREDENTIALS) {
            EventBus.getDefault().post(exception);
            if (exception.getType() == ErrorType.QUOTA_EXCEEDED_CONTENT_SIZE) {
                handleQuotaExceededException(item);
            } else {
                if (isExceptionInteresting(exception)) {
                    CrashInfo.submitHandledCrash(exception, "handleSmartDriveException(). Unrecoverable Exception. ErrorType: " + exception.getType());
                }
                Timber.e(exception, "handleSmartDriveException called");
            }
            shouldRetry = false;
        }
        // Failure bookkeeping applies only while the item reports resumed; for example, after 20
        // counted failures a 21st gives a counter of 21 > 20, so it resets and UNKNOWN replaces
        // the recorded error, unless that failure was too-many-requests.
        if (item.isResumed()) {
            item.incrementErrorCounter();
            item.setStatusFailed(errorType);
            if (item.getErrorCounter() > MAX_RETRIES_COUNT && exception.getType() != ErrorType.NETWORK_RESPONSE_TOO_MANY_REQUESTS) {
                item.resetErrorCounter();
                item.setStatusFailed(ErrorType.UNKNOWN);
                CrashInfo.addBreadcrumb(new GenericBreadcrumb("handleSmartDriveException(). Exceeded max retries count.", "transfer", Collections.singletonMap("exception", exception.toString())));
                Timber.e(exception, "Reached maximum number of retries per file.");
            }
        }
        return shouldRetry;
    }

    /**
     * Returns false, so no crash report is sent, when the cause is a FileNotFoundException or
     * SSLException, when an IOException cause comes with bad credentials or inconsistent data, or
     * when the type is not enough disk space.
     */
    private boolean isExceptionInteresting(SmartDriveException exception) {
        return !(exception.getCause() instanceof FileNotFoundException) &&
                !(exception.getCause() instanceof IOException && ErrorType.GENERAL_BAD_CREDENTIALS == exception.getType()) &&
                !(exception.getCause() instanceof SSLException) &&
                !(exception.getCause() instanceof IOException && ErrorType.GENERAL_DATA_INCONSISTENT == exception.getType()) &&
                exception.getType() != ErrorType.GENERAL_NOT_ENOUGH_DISK_SPACE;
    }

    /**
     * A sticky post lets subscribers registered later still receive the event; getAccount can
     * throw SmartDriveException, which is only logged.
     */
    private void handleQuotaExceededException(TransferItem item) {
        try {
            if (item.getAccount().getModuleAccountCapabilities().upsellEnabled()) {
                EventBus.getDefault().postSticky(new QuotaLimitReachedEvent(item.getAccount()));
            }
        } catch (SmartDriveException e) {
            Timber.e(e,
                    "Was trying to post a QuotaLimitReachedEvent but there was no account. Strange...");
        }
    }

    private ErrorType determineHttpConnectionErrorReason(TransferItem item, ErrorType originalErrorType) {
        if (!hasRequiredNetwork(item)) {
            if (item.requiredConnectionType() == 1) {
                originalErrorType = ErrorType.TRANSFER_CONDITIONS_MISMATCH_WAITING_FOR_WIFI;
            } else {
                originalErrorType = ErrorType.GENERAL_NETWORK_CONNECTION_ERROR;
            }
        }
        return originalErrorType;
    }

    /**
     * Checks in fixed priority, so an unplugged item that needs charging reports CHARGING_REQUIRED
     * even if it is also roaming without permission; the wifi-wait type needs both the required
     * connection and any wifi to be missing, otherwise the general connection error is returned.
     */
    ErrorType determineErrorType(TransferItem item) {
        boolean isRoaming = !item.isAllowedOnRoaming() && isRoaming();
        boolean missingChargingConditions = item.isChargingRequired() && !isCharging();
        boolean missingNetwork = !hasRequiredNetwork(item) && !networkUtils.hasActiveWifiConnection();
        if (missingChargingConditions) {
            return ErrorType.TRANSFER_CONDITIONS_MISMATCH_CHARGING_REQUIRED;
        } else if (isRoaming) {
            return ErrorType.GENERAL_ROAMING_NOT_ALLOWED;
        } else if (missingNetwork) {
            return ErrorType.TRANSFER_CONDITIONS_MISMATCH_WAITING_FOR_WIFI;
        } else {
            return ErrorType.GENERAL_NETWORK_CONNECTION_ERROR;
        }
    }

    /**
     * The breadcrumb is added first and updateItemState runs only after setStatus, so the item
     * acts on the new status.
     */
    private void updateStatus(TransferItem item, Status status) {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("TransferService.updateStatus(" + status + ")", "transfer"));
        item.setStatus(status);
        item.updateItemState();
    }

    /**
     * Blocks the worker thread for the account's recalculated soft backoff; an interrupt during
     * the sleep sets the thread's interrupt flag again, so later blocking calls on this thread
     * still see it.
     */
    private void waitForTrafficControlIfNeeded(AccountId accountId) {
        long millis = getBackoff(accountId).recalculateSoftBackoff();
        if (millis > 0) {
            try {
                CrashInfo.addBreadcrumb(new GenericBreadcrumb("TransferService.waitForTrafficControlIfNeeded() " + millis, "transfer"));
                Timber.i("Traffic control waiting: " + millis + " milliseconds");
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                Timber.w(e, "Ignoring interrupted exception");
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Looks the account up on every call; an unknown account yields LinearBackoff.DISABLED rather
     * than null, so callers use the result directly.
     */
    private LinearBackoff getBackoff(AccountId accountId) {
        OnlineStorageAccount account = onlineStorageAccountManager.getAccount(accountId);
        if (account != null) {
            return account.getSmartDriveCommunicator().getBackoff();
        }
        return LinearBackoff.DISABLED;
    }

    /**
     * Pauses the item's notification, then enqueues with the 1 ms minimum delay.
     */
    private void rescheduleItem(TransferItem item) {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("TransferService.rescheduleItem()", "transfer"));
        pauseNotification(item);
        rescheduleItem(item, MIN_SCHEDULING_DELAY);
    }

    /**
     * Picks the worker by the item's tag and enqueues it with the network type and the item's
     * charging requirement; only CLOUD_UPLOAD and CLOUD_DOWNLOAD are handled, any other tag throws
     * IllegalArgumentException.
     */
    private void rescheduleItem(TransferItem item, long delay) {
        NetworkType networkPolicy = requiredConnectionTypeForRescheduling() == 1 ? NetworkType.UNMETERED : NetworkType.CONNECTED;
        switch (item.getWorkerTag()) {
            case "CLOUD_UPLOAD":
                new UploadWorker.RestrictedEnqueuer(getApplicationContext())
                        .enqueue(networkPolicy, item.isChargingRequired(), delay);
                break;
            case "CLOUD_DOWNLOAD":
                new DownloadWorker.RestrictedEnqueuer(getApplicationContext())
                        .enqueue(networkPolicy, item.isChargingRequired(), delay);
                break;
            default:
                throw new IllegalArgumentException("Provided worker tag does not seem to be one of Item Transfer Service starting worker.");
        }
    }

    protected abstract TransferItem collectNextItem();

    protected abstract void resumeNotification(TransferItem item);

    protected abstract void pauseNotification(TransferItem item);

    /**
     * Each call posts a separate WorkerRunnable, and every such loop draws from the same
     * collectNextItem source.
     */
    protected void execute(ThreadPoolExecutor threadPool, TransfererCallback callback) {
        CrashInfo.addBreadcrumb(new GenericBreadcrumb("TransferService.onStartCommand()", "transfer"));
        threadPool.execute(new WorkerRunnable(callback));
    }

    /**
     * isInterrupted is polled before each item; onCompleted is called once the loop exits, when
     * run returns normally.
     */
    interface TransfererCallback {
        boolean isInterrupted();

        void onCompleted();
    }

    private class WorkerRunnable implements Runnable {
        private final TransfererCallback callback;

        WorkerRunnable(TransfererCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {

            CrashInfo.addBreadcrumb(
                    new GenericBreadcrumb("TransferService Worker runnable started in thread " +
                            Thread.currentThread().getName(), "transfer",
                            Collections.singletonMap("isLoopInterrupted", String.valueOf(callback.isInterrupted()))));

            // The first item is marked PROCESSING and the auto-upload UI refreshed before the
            // loop; later items are marked at the loop's end without a refresh.
            TransferItem item = collectNextItem();
            if (item != null) {
                updateStatus(item, PROCESSING);
                autoUploadUiState.update();
            }

            String itemStatus = item != null ? item.getStatus().name() : "null";
            CrashInfo.addBreadcrumb(new GenericBreadcrumb("TransferService.run() item status: " + itemStatus, "transfer"));
            while (item != null && !callback.isInterrupted()) {
                try {
                    // Items that are not resumed are not executed but still pass through the
                    // traffic-control wait and the finally block.
                    if (item.isResumed()) {
                        Timber.d("Processing item " + item.getClass().getSimpleName() + " in thread " + Thread.currentThread().getName());
                        // FINISHED is set only after execute returns; a SmartDriveException from
                        // execute skips it and goes to handleSmartDriveException.
                        if (transferConditionsFulfilled(item)) {
                            resumeNotification(item);
                            item.execute(getApplicationContext(), notifications);
                            updateStatus(item, FINISHED);
                        } else if (shouldPauseTransfer(item)) {
                            updateStatus(item, PAUSED);
                            break;
                        } else {
                            item.setStatusFailed(determineErrorType(item));
                            TransfererBase.this.rescheduleItem(item);
                            break;
                        }
                    }
                    // Runs after every executed or skipped item, spacing requests per account.
                    waitForTrafficControlIfNeeded(item.getAccountId());
                } catch (SmartDriveException e) {
                    CrashInfo.addBreadcrumb(new GenericBreadcrumb("WorkerRunnable.run() failed.", "transfer", Collections.singletonMap("exception", e.toString())));
                    // a retried item has been rescheduled, so this run stops here
                    if (handleSmartDriveException(item, e)) {
                        break;
                    }
                } catch (Exception e) {
                    Timber.e(e, "item could not be processed due to Exception. flushing");
                    ErrorType errorType = ErrorType.UNKNOWN;
                    CrashInfo.addBreadcrumb(new GenericBreadcrumb("WorkerRunnable.run() failed.", "transfer", Collections.singletonMap("exceptionType", errorType.toString())));
                    CrashInfo.submitHandledCrash(e, "WorkerRunnable.run() failed with Exception. ErrorType: UNKNOWN");
                    item.setStatusFailed(errorType);
                } finally {
                    // Runs on every pass, including passes left through break, so each item's
                    // cancelling observer is released when its turn ends.
                    item.unregisterCancellingObserver(getApplicationContext());
                }
                item = collectNextItem();
                if (item != null) {
                    updateStatus(item, PROCESSING);
                }
            }
            autoUploadUiState.update();
            callback.onCompleted();
        }
    }

    boolean hasRequiredNetwork(TransferItem currentProcessedItem) {
        return networkUtils.hasActiveConnectionOfType(currentProcessedItem.requiredConnectionType());
    }

    boolean transferConditionsFulfilled(TransferItem currentProcessedItem) {

        // Roaming is satisfied when the item allows it, when wifi is active, or when the device is
        // not roaming.
        boolean fulfillChargingCondition = !currentProcessedItem.isChargingRequired() || isCharging();
        boolean fulfillRoamingCondition = currentProcessedItem.isAllowedOnRoaming() || networkUtils.hasActiveWifiConnection() || !isRoaming();

        boolean transferConditionsFulfilled = fulfillChargingCondition && fulfillRoamingCondition;

        // shouldPauseTransfer makes this false for paused automatic transfers; the run loop checks
        // it again to tell a pause from other unmet conditions.
        return transferConditionsFulfilled && hasRequiredNetwork(currentProcessedItem) && !shouldPauseTransfer(currentProcessedItem);
    }

    boolean isCharging() {
        boolean isCharging = false;
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without subscribing; a null intent, or a missing plug extra read as -1, counts as
        // not charging.
        Intent intent = getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            int chargePlug = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
            boolean usbCharging = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
            boolean acCharging = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
            isCharging = usbCharging || acCharging || chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;
        }
        return isCharging;
    }

    boolean isRoaming() {
        TelephonyManager telephonyManager =
                ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE));
        // Reports roaming of the mobile network even while wifi is in use;
        // transferConditionsFulfilled accounts for wifi separately.
        return telephonyManager.isNetworkRoaming();
    }

    /**
     * Only automatic transfers pause, and only while the auto-upload manager reports it is not
     * resumed.
     */
    private boolean shouldPauseTransfer(TransferItem item) {
        return item.isAutomaticTransfer() && !autoUploadManager.isAutoUploadResumed();
    }
}
