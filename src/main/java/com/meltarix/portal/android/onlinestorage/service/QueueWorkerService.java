/*
 * Runs storage operations one at a time on the IntentService worker thread, each arriving as a
 * parcelable extra on a start intent. onHandleIntent picks which onOperation overload to call
 * based on which extra key is present, and can promote the service to the foreground while that
 * operation runs. Each overload looks up the account by the operation's account id and checks
 * connectivity when the operation needs it. It holds a partial wake lock while the request runs
 * and reports the outcome by posting either an OperationFinishedEvent or the SmartDriveException
 * on the default EventBus. The three injected collaborators are assigned in the constructor, so
 * they are set before any intent is handled.
 */
package com.meltarix.portal.android.onlinestorage.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccount;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.SmartDriveCommunicator;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.event.OperationFinishedEvent;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.ErrorType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.SmartDriveException;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractOptimisticOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.AbstractRestFSOperation;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.restfs.CompoundOperation;
import com.meltarix.portal.android.onlinestorage.notifications.FileNotificationManager;
import com.meltarix.portal.android.onlinestorage.utils.NetworkUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * This reusable component is able to perform background operations. Since it is of type {@link
 * IntentService} it will also stop after the intent has been processed. In case it should be
 * started again, it can be simply done via an {@link Intent} triggered from an {@link
 * android.app.Activity} or {@link android.app.Service} via startService.
 */
public class QueueWorkerService extends IntentService {

    /**
     * Extra key that marks an intent as a stop request; onHandleIntent only checks that the key is
     * present, not its boolean value.
     */
    private static final String KEY_STOP = "key_stop";

    @Inject
    NetworkUtils networkUtils;

    @Inject
    OnlineStorageAccountManager onlineStorageAccountManager;

    @Inject
    FileNotificationManager fileNotificationManager;

    /**
     * The name given to the superclass names the worker thread. Injection runs here rather than in
     * onCreate, so ComponentProvider must be able to return the application component by the time
     * the system instantiates the service.
     */
    public QueueWorkerService() {
        super("QueueWorkerService");
        ComponentProvider.getApplicationComponent().inject(this);
    }

    /**
     * Handles a single RestFS operation. If no account matches its id, the operation is dropped
     * and no event is posted. Optimistic operations go through the communicator's optimistic path
     * and all others through performOperation; in both cases a success event is posted only when
     * no SmartDriveException escapes.
     */
    protected void onOperation(final AbstractRestFSOperation operation) {
        final OnlineStorageAccount account = onlineStorageAccountManager.getAccount(operation.getAccountId());
        if (account != null) {
            final SmartDriveCommunicator smartDriveCommunicator = account.getRestFsClient().getSmartDriveCommunicator();
            final PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            // A new partial wake lock is created on every call, which keeps the CPU running while
            // the request executes even if the screen turns off.
            final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "onlinestorage:" + QueueWorkerService.class.getSimpleName() + "Lock");

            // If the operation needs the network and there is none, nothing is attempted and a
            // connection error is posted instead, so subscribers receive the same exception type
            // as for a failed request.
            if (operation.requiresNetwork() && !networkUtils.hasActiveNetworkConnection()) {
                EventBus.getDefault().post(new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR));
            } else {
                try {
                    // The 10-minute timeout (600000 ms) lets the system release the lock by itself
                    // if the request runs longer. That is why the finally block checks isHeld
                    // before releasing, because releasing an expired wake lock throws.
                    wakeLock.acquire(TimeUnit.MINUTES.toMillis(10));
                    if (operation instanceof AbstractOptimisticOperation) {
                        smartDriveCommunicator.performOptimisticOperationRequest((AbstractOptimisticOperation) operation);
                    } else {
                        smartDriveCommunicator.performOperation(operation);
                    }
                    EventBus.getDefault().post(OperationFinishedEvent.createSuccess(operation));
                } catch (SmartDriveException e) {
                    // Only SmartDriveException is caught; any other runtime exception propagates
                    // out of onHandleIntent after the finally block has released the lock.
                    Timber.w(e, "Could not perform operation %s", operation);
                    EventBus.getDefault().post(e);
                } finally {
                    if(wakeLock.isHeld()){
                        wakeLock.release();
                    }
                }
            }
        }
    }

    /**
     * Follows the same flow as the single-operation overload, except that the compound operation
     * drives the communicator itself through performRequest and there is no optimistic branch.
     */
    protected void onOperation(final CompoundOperation operation) {
        final OnlineStorageAccount account = onlineStorageAccountManager.getAccount(operation.getAccountId());
        if (account != null) {
            final SmartDriveCommunicator smartDriveCommunicator = account.getRestFsClient().getSmartDriveCommunicator();
            final PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService(Context.POWER_SERVICE);
            final PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "onlinestorage:" + QueueWorkerService.class.getSimpleName() + "Lock");

            if (operation.requiresNetwork() && !networkUtils.hasActiveNetworkConnection()) {
                EventBus.getDefault().post(new SmartDriveException(ErrorType.GENERAL_NETWORK_CONNECTION_ERROR));
            } else {
                try {
                    wakeLock.acquire(TimeUnit.MINUTES.toMillis(10));
                    operation.performRequest(smartDriveCommunicator);
                    EventBus.getDefault().post(OperationFinishedEvent.createSuccess(operation));
                } catch (SmartDriveException e) {
                    Timber.w(e, "Could not perform operation %s", operation);
                    EventBus.getDefault().post(e);
                } finally {
                    if (wakeLock.isHeld()) {
                        wakeLock.release();
                    }
                }
            }
        }
    }

    /**
     * Triggered intent which either performs a specific operation or gets stopped according to the
     * associated extras. KEY_RESTFS_OPERATION must correspond to a specific parcelable
     * {@link AbstractRestFSOperation}.
     *
     * @param intent intent which contains a further instruction for this service like possible
     *               parcelable operations or if the service should stop or not
     */
    @Override
    protected void onHandleIntent(final Intent intent) {
        // IntentService may hand over a null intent when the service is restarted, so it is logged
        // and skipped.
        if (intent == null) {
            Timber.e("handled intent is NULL");
            return;
        }
        // When IS_BACKGROUND is set, the service posts a notification under id 2339 and becomes a
        // foreground service before running the operation.
        if (intent.getBooleanExtra("IS_BACKGROUND", false)) {
            startForeground(2339, fileNotificationManager.buildBackgroundInfoNotification(getString(R.string.cloud_queue_worker_service_notification_title), getString(R.string.cloud_queue_worker_service_notification_text)));
        }

        // The extras are checked in this order and only one branch runs per intent, so the RestFS
        // extra wins if both operation extras are present.
        if (intent.hasExtra("com.meltarix.portal.android.onlinestorage.KEY_RESTFS_OPERATION")) {
            onOperation((AbstractRestFSOperation) intent.getParcelableExtra("com.meltarix.portal.android.onlinestorage.KEY_RESTFS_OPERATION"));
        } else if (intent.hasExtra("com.meltarix.portal.android.onlinestorage.KEY_COMPOUND_OPERATION")) {
            onOperation((CompoundOperation) intent.getParcelableExtra("com.meltarix.portal.android.onlinestorage.KEY_COMPOUND_OPERATION"));
        } else if (intent.hasExtra(KEY_STOP)) {
            // stopSelf without a start id stops the service even if further intents are still
            // queued.
            stopSelf();
        }

        // Runs on every handled intent, including those that never called startForeground; passing
        // true also removes the notification posted above.
        stopForeground(true);
    }

    /**
     * Static helper that lets callers stop the worker with only a Context; it calls
     * Context.stopService with an intent that carries the KEY_STOP extra.
     */
    public static void stopService(final Context context) {
        final Intent stopIntent = new Intent(context, QueueWorkerService.class);
        stopIntent.putExtra(KEY_STOP, true);
        context.stopService(stopIntent);
    }

    /**
     * Both lifecycle hooks only add verbose logging around the base IntentService behaviour, which
     * starts and quits the worker thread.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Timber.v("called onCreate");
    }

    @Override
    public void onDestroy() {
        Timber.v("called onDestroy");
        super.onDestroy();
    }
}
