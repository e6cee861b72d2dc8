/*
 * Builds AutoUploadUiState from the auto-upload store and manager, the transfer queue helper, the
 * account manager and container events. The constructor or create() captures the five providers.
 * get() resolves them in declaration order and passes them to newInstance(), so each call yields a
 * separate UI state object. Resolving the manager provider may construct a full AutoUploadManager
 * with its own sixteen dependencies before the remaining providers are asked.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadUiState_Factory implements Factory<AutoUploadUiState> {
    private final Provider<AutoUploadStore> autoUploadStoreProvider;

    private final Provider<AutoUploadManager> autoUploadManagerProvider;

    private final Provider<TransferQueueHelper> transferQueueHelperProvider;

    /**
     * Field and parameter are called accountManagerProvider while the type is
     * OnlineStorageAccountManager; the name differs from the type but the binding is by type.
     */
    private final Provider<OnlineStorageAccountManager> accountManagerProvider;

    private final Provider<ContainerEvents> containerEventsProvider;

    public AutoUploadUiState_Factory(Provider<AutoUploadStore> autoUploadStoreProvider,
        Provider<AutoUploadManager> autoUploadManagerProvider,
        Provider<TransferQueueHelper> transferQueueHelperProvider,
        Provider<OnlineStorageAccountManager> accountManagerProvider,
        Provider<ContainerEvents> containerEventsProvider) {
        this.autoUploadStoreProvider = autoUploadStoreProvider;
        this.autoUploadManagerProvider = autoUploadManagerProvider;
        this.transferQueueHelperProvider = transferQueueHelperProvider;
        this.accountManagerProvider = accountManagerProvider;
        this.containerEventsProvider = containerEventsProvider;
    }

    @Override
    public AutoUploadUiState get() {
        // Order of resolution: store, manager, transfer queue helper, account manager, container
        // events. If any get() throws, no AutoUploadUiState is created and later providers are not
        // called.
        return newInstance(autoUploadStoreProvider.get(), autoUploadManagerProvider.get(), transferQueueHelperProvider.get(), accountManagerProvider.get(), containerEventsProvider.get());
    }

    public static AutoUploadUiState_Factory create(Provider<AutoUploadStore> autoUploadStoreProvider,
        Provider<AutoUploadManager> autoUploadManagerProvider,
        Provider<TransferQueueHelper> transferQueueHelperProvider,
        Provider<OnlineStorageAccountManager> accountManagerProvider,
        Provider<ContainerEvents> containerEventsProvider) {
        return new AutoUploadUiState_Factory(autoUploadStoreProvider, autoUploadManagerProvider, transferQueueHelperProvider, accountManagerProvider, containerEventsProvider);
    }

    /**
     * Shared by get() and by callers with concrete dependencies; argument order mirrors the
     * AutoUploadUiState constructor.
     */
    public static AutoUploadUiState newInstance(AutoUploadStore autoUploadStore,
        AutoUploadManager autoUploadManager, TransferQueueHelper transferQueueHelper,
        OnlineStorageAccountManager accountManager, ContainerEvents containerEvents) {
        return new AutoUploadUiState(autoUploadStore, autoUploadManager, transferQueueHelper, accountManager, containerEvents);
    }
}
