/*
 * Builds FileImportHelper objects for dependency injection from a CurrentTime provider and a
 * FilePropertiesResolver provider. Each get() asks both providers and passes the results to
 * newInstance, which calls the constructor. The resolver is itself produced by
 * FileImportHelper_FilePropertiesResolver_Factory, which also takes a CurrentTime.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileImportHelper_Factory implements Factory<FileImportHelper> {
    private final Provider<CurrentTime> currentTimeProvider;

    /**
     * Supplies the nested FilePropertiesResolver type. Whether its CurrentTime is the same object
     * as the one passed here depends on how the CurrentTime provider is scoped.
     */
    private final Provider<FileImportHelper.FilePropertiesResolver> filePropertiesResolverProvider;

    public FileImportHelper_Factory(Provider<CurrentTime> currentTimeProvider,
            Provider<FileImportHelper.FilePropertiesResolver> filePropertiesResolverProvider) {
        this.currentTimeProvider = currentTimeProvider;
        this.filePropertiesResolverProvider = filePropertiesResolverProvider;
    }

    @Override
    public FileImportHelper get() {
        // Both dependencies are fetched anew each call, giving a new FileImportHelper every time.
        return newInstance(currentTimeProvider.get(), filePropertiesResolverProvider.get());
    }

    public static FileImportHelper_Factory create(Provider<CurrentTime> currentTimeProvider,
            Provider<FileImportHelper.FilePropertiesResolver> filePropertiesResolverProvider) {
        return new FileImportHelper_Factory(currentTimeProvider, filePropertiesResolverProvider);
    }

    public static FileImportHelper newInstance(CurrentTime currentTime,
            FileImportHelper.FilePropertiesResolver filePropertiesResolver) {
        return new FileImportHelper(currentTime, filePropertiesResolver);
    }
}
