/*
 * Builds AutoUploadModuleFeature from three providers: the manager, the store and a CurrentTime
 * source. get() resolves all three providers and then constructs a new feature object on every
 * call, and the factory itself keeps no instance.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoUploadModuleFeature_Factory implements Factory<AutoUploadModuleFeature> {
    private final Provider<AutoUploadManager> autoUploadManagerProvider;

    private final Provider<AutoUploadStore> autoUploadStoreProvider;

    private final Provider<CurrentTime> currentTimeProvider;

    public AutoUploadModuleFeature_Factory(Provider<AutoUploadManager> autoUploadManagerProvider,
        Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CurrentTime> currentTimeProvider) {
        this.autoUploadManagerProvider = autoUploadManagerProvider;
        this.autoUploadStoreProvider = autoUploadStoreProvider;
        this.currentTimeProvider = currentTimeProvider;
    }

    @Override
    public AutoUploadModuleFeature get() {
        // Providers are queried in argument order: manager, store, time. Resolving the manager
        // provider may in turn build a whole AutoUploadManager through its own factory, which
        // happens before the store is requested.
        return newInstance(autoUploadManagerProvider.get(), autoUploadStoreProvider.get(), currentTimeProvider.get());
    }

    public static AutoUploadModuleFeature_Factory create(
        Provider<AutoUploadManager> autoUploadManagerProvider,
        Provider<AutoUploadStore> autoUploadStoreProvider, Provider<CurrentTime> currentTimeProvider) {
        return new AutoUploadModuleFeature_Factory(autoUploadManagerProvider, autoUploadStoreProvider, currentTimeProvider);
    }

    /**
     * Direct construction path used by get() and by any caller that already holds the three
     * dependencies.
     */
    public static AutoUploadModuleFeature newInstance(AutoUploadManager autoUploadManager,
        AutoUploadStore autoUploadStore, CurrentTime currentTime) {
        return new AutoUploadModuleFeature(autoUploadManager, autoUploadStore, currentTime);
    }
}
