/*
 * Builds AutoUploadManager instances for the dependency-injection graph from sixteen providers,
 * one per constructor parameter. The constructor and create() only store the providers. Nothing is
 * resolved until get() runs, and get() then asks every provider for a value and passes the results
 * to newInstance(), which calls the AutoUploadManager constructor. The class keeps no built
 * instance, so each get() call constructs a new manager. Whether the dependencies are shared
 * between managers depends on what the individual providers return.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import android.content.Context;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.mediaobserver.MediaObservingServiceController;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadResumingWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadManager_Factory implements Factory<AutoUploadManager> {
    /**
     * Each provider field is held unresolved and read only inside get(), so creating this factory
     * never builds any dependency; a null provider is not checked here and only fails when get()
     * dereferences it.
     */
    private final Provider<Context> contextProvider;

    private final Provider<TrackerStore> trackerStoreProvider;

    private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

    private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

    private final Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

    private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

    private final Provider<TransferQueueHelper> transferQueueHelperProvider;

    private final Provider<AutoUploadStore> autoUploadStoreProvider;

    private final Provider<CurrentTime> currentTimeProvider;

    private final Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider;

    private final Provider<AutobackupConfig> autobackupConfigProvider;

    /**
     * The provider type is the nested Enqueuer of AutoUploadResumingWorker, not the worker itself,
     * so the manager receives that Enqueuer object.
     */
    private final Provider<AutoUploadResumingWorker.Enqueuer> autoUploadResumingWorkerEnqueuerProvider;

    private final Provider<AndroidPermissions> androidPermissionsProvider;

    private final Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider;

    private final Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider;

    private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

    /**
     * The parameter order here, in create(), in get() and in newInstance() all follow the
     * AutoUploadManager constructor. Adding or removing a dependency means changing the field
     * list, this constructor, both static methods and the get() call together.
     */
    public AutoUploadManager_Factory(Provider<Context> contextProvider,
        Provider<TrackerStore> trackerStoreProvider,
        Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
        Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
        Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
        Provider<RxCommandExecutor> rxCommandExecutorProvider,
        Provider<TransferQueueHelper> transferQueueHelperProvider,
        Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CurrentTime> currentTimeProvider,
        Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider,
        Provider<AutobackupConfig> autobackupConfigProvider,
        Provider<AutoUploadResumingWorker.Enqueuer> autoUploadResumingWorkerEnqueuerProvider,
        Provider<AndroidPermissions> androidPermissionsProvider,
        Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider,
        Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
        Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
        this.contextProvider = contextProvider;
        this.trackerStoreProvider = trackerStoreProvider;
        this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
        this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
        this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
        this.rxCommandExecutorProvider = rxCommandExecutorProvider;
        this.transferQueueHelperProvider = transferQueueHelperProvider;
        this.autoUploadStoreProvider = autoUploadStoreProvider;
        this.currentTimeProvider = currentTimeProvider;
        this.mediaObservingServiceControllerProvider = mediaObservingServiceControllerProvider;
        this.autobackupConfigProvider = autobackupConfigProvider;
        this.autoUploadResumingWorkerEnqueuerProvider = autoUploadResumingWorkerEnqueuerProvider;
        this.androidPermissionsProvider = androidPermissionsProvider;
        this.singleEventStoragePermissionRevokedEventBusProvider = singleEventStoragePermissionRevokedEventBusProvider;
        this.autoUploadTrackingHelperProvider = autoUploadTrackingHelperProvider;
        this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
    }

    @Override
    public AutoUploadManager get() {
        // Java evaluates these arguments left to right, so contextProvider.get() runs first and
        // cloudAppMonProxyProvider.get() last. If any provider throws, the providers after it are
        // never asked and no manager is built. Calling get() twice constructs two separate
        // managers, even if the providers hand back the same dependency objects.
        return newInstance(contextProvider.get(), trackerStoreProvider.get(), onlineStorageAccountManagerProvider.get(), syncDatabaseHelperProvider.get(), autoBackupAdvertisingPreferencesProvider.get(), rxCommandExecutorProvider.get(), transferQueueHelperProvider.get(), autoUploadStoreProvider.get(), currentTimeProvider.get(), mediaObservingServiceControllerProvider.get(), autobackupConfigProvider.get(), autoUploadResumingWorkerEnqueuerProvider.get(), androidPermissionsProvider.get(), singleEventStoragePermissionRevokedEventBusProvider.get(), autoUploadTrackingHelperProvider.get(), cloudAppMonProxyProvider.get());
    }

    /**
     * Static counterpart of the constructor with the identical parameter list; it lets a caller
     * obtain the factory without using new, and like the constructor it resolves nothing.
     */
    public static AutoUploadManager_Factory create(Provider<Context> contextProvider,
        Provider<TrackerStore> trackerStoreProvider,
        Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
        Provider<SyncDatabaseHelper> syncDatabaseHelperProvider,
        Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
        Provider<RxCommandExecutor> rxCommandExecutorProvider,
        Provider<TransferQueueHelper> transferQueueHelperProvider,
        Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CurrentTime> currentTimeProvider,
        Provider<MediaObservingServiceController> mediaObservingServiceControllerProvider,
        Provider<AutobackupConfig> autobackupConfigProvider,
        Provider<AutoUploadResumingWorker.Enqueuer> autoUploadResumingWorkerEnqueuerProvider,
        Provider<AndroidPermissions> androidPermissionsProvider,
        Provider<SingleEventStoragePermissionRevokedEventBus> singleEventStoragePermissionRevokedEventBusProvider,
        Provider<AutoUploadTrackingHelper> autoUploadTrackingHelperProvider,
        Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
        // Arguments are passed through positionally, so their order must stay aligned with the
        // constructor's parameters above.
        return new AutoUploadManager_Factory(contextProvider, trackerStoreProvider, onlineStorageAccountManagerProvider, syncDatabaseHelperProvider, autoBackupAdvertisingPreferencesProvider, rxCommandExecutorProvider, transferQueueHelperProvider, autoUploadStoreProvider, currentTimeProvider, mediaObservingServiceControllerProvider, autobackupConfigProvider, autoUploadResumingWorkerEnqueuerProvider, androidPermissionsProvider, singleEventStoragePermissionRevokedEventBusProvider, autoUploadTrackingHelperProvider, cloudAppMonProxyProvider);
    }

    /**
     * Lets a caller that already holds concrete dependency objects build a manager directly,
     * bypassing providers entirely; get() also routes through here, so both paths use the same
     * construction call.
     */
    public static AutoUploadManager newInstance(Context context, TrackerStore trackerStore,
        OnlineStorageAccountManager onlineStorageAccountManager,
        SyncDatabaseHelper syncDatabaseHelper,
        AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences,
        RxCommandExecutor rxCommandExecutor, TransferQueueHelper transferQueueHelper,
        AutoUploadStore autoUploadStore, CurrentTime currentTime,
        MediaObservingServiceController mediaObservingServiceController,
        AutobackupConfig autobackupConfig,
        AutoUploadResumingWorker.Enqueuer autoUploadResumingWorkerEnqueuer,
        AndroidPermissions androidPermissions,
        SingleEventStoragePermissionRevokedEventBus singleEventStoragePermissionRevokedEventBus,
        AutoUploadTrackingHelper autoUploadTrackingHelper, CloudAppMonProxy cloudAppMonProxy) {
        // Positional hand-off to the manager's constructor. AutoUploadStore, CurrentTime and the
        // other parameters all have distinct types, so a swapped pair of arguments would fail to
        // type-check rather than silently miswire.
        return new AutoUploadManager(context, trackerStore, onlineStorageAccountManager, syncDatabaseHelper, autoBackupAdvertisingPreferences, rxCommandExecutor, transferQueueHelper, autoUploadStore, currentTime, mediaObservingServiceController, autobackupConfig, autoUploadResumingWorkerEnqueuer, androidPermissions, singleEventStoragePermissionRevokedEventBus, autoUploadTrackingHelper, cloudAppMonProxy);
    }
}
