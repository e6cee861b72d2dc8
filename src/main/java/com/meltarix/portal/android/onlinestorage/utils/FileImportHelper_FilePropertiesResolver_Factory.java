/*
 * Builds FileImportHelper.FilePropertiesResolver objects for dependency injection: each get() asks
 * the held providers for a Context and a CurrentTime and passes both to newInstance. The resolver
 * is then consumed by FileImportHelper_Factory as the second constructor argument of
 * FileImportHelper.
 */
package com.meltarix.portal.android.onlinestorage.utils;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileImportHelper_FilePropertiesResolver_Factory
        implements Factory<FileImportHelper.FilePropertiesResolver> {
    private final Provider<Context> contextProvider;

    private final Provider<CurrentTime> currentTimeProvider;

    public FileImportHelper_FilePropertiesResolver_Factory(Provider<Context> contextProvider,
            Provider<CurrentTime> currentTimeProvider) {
        this.contextProvider = contextProvider;
        this.currentTimeProvider = currentTimeProvider;
    }

    @Override
    public FileImportHelper.FilePropertiesResolver get() {
        return newInstance(contextProvider.get(), currentTimeProvider.get());
    }

    public static FileImportHelper_FilePropertiesResolver_Factory create(
            Provider<Context> contextProvider, Provider<CurrentTime> currentTimeProvider) {
        return new FileImportHelper_FilePropertiesResolver_Factory(contextProvider, currentTimeProvider);
    }

    public static FileImportHelper.FilePropertiesResolver newInstance(Context context, CurrentTime currentTime) {
        // Builds the nested resolver directly; the Context comes first, then the CurrentTime,
        // matching its constructor.
        return new FileImportHelper.FilePropertiesResolver(context, currentTime);
    }
}
