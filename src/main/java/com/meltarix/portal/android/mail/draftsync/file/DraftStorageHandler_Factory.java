package com.meltarix.portal.android.mail.draftsync.file;

import com.meltarix.portal.android.mail.draftsync.helper.TimeProvider;
import java.io.File;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DraftStorageHandler from the providers on every get().
 */
public final class DraftStorageHandler_Factory implements Factory<DraftStorageHandler> {
  private final Provider<FileWrapper> fileWrapperProvider;

  private final Provider<TimeProvider> timeProviderProvider;

  private final Provider<File> bodyDirectoryProvider;

  public DraftStorageHandler_Factory(Provider<FileWrapper> fileWrapperProvider, Provider<TimeProvider> timeProviderProvider, Provider<File> bodyDirectoryProvider) {
    this.fileWrapperProvider = fileWrapperProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.bodyDirectoryProvider = bodyDirectoryProvider;
  }

  @Override
  public DraftStorageHandler get() {
    return newInstance(fileWrapperProvider.get(), timeProviderProvider.get(), bodyDirectoryProvider.get());
  }

  public static DraftStorageHandler_Factory create(Provider<FileWrapper> fileWrapperProvider, Provider<TimeProvider> timeProviderProvider, Provider<File> bodyDirectoryProvider) {
    return new DraftStorageHandler_Factory(fileWrapperProvider, timeProviderProvider, bodyDirectoryProvider);
  }

  public static DraftStorageHandler newInstance(FileWrapper fileWrapper, TimeProvider timeProvider, File bodyDirectory) {
    return new DraftStorageHandler(fileWrapper, timeProvider, bodyDirectory);
  }
}
