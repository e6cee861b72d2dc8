package com.meltarix.portal.android.mail.draftsync.helper;

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.file.FileWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DraftSizeCalculator from the providers on every get().
 */
public final class DraftSizeCalculator_Factory implements Factory<DraftSizeCalculator> {
  private final Provider<FileWrapper> fileWrapperProvider;

  private final Provider<DraftSyncModuleAdapter> moduleAdapterProvider;

  public DraftSizeCalculator_Factory(Provider<FileWrapper> fileWrapperProvider, Provider<DraftSyncModuleAdapter> moduleAdapterProvider) {
    this.fileWrapperProvider = fileWrapperProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
  }

  @Override
  public DraftSizeCalculator get() {
    return newInstance(fileWrapperProvider.get(), moduleAdapterProvider.get());
  }

  public static DraftSizeCalculator_Factory create(Provider<FileWrapper> fileWrapperProvider, Provider<DraftSyncModuleAdapter> moduleAdapterProvider) {
    return new DraftSizeCalculator_Factory(fileWrapperProvider, moduleAdapterProvider);
  }

  public static DraftSizeCalculator newInstance(FileWrapper fileWrapper, DraftSyncModuleAdapter moduleAdapter) {
    return new DraftSizeCalculator(fileWrapper, moduleAdapter);
  }
}
