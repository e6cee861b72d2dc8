package com.meltarix.portal.android.mail.draftsync.di;

import java.io.File;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the directory of the draft bodies, inside the draft directory.
 */
public final class DraftSyncInjectionModule_ProvideBodyDirectoryFactory implements Factory<File> {
  private final DraftSyncInjectionModule module;

  private final Provider<File> draftDirectoryProvider;

  public DraftSyncInjectionModule_ProvideBodyDirectoryFactory(DraftSyncInjectionModule module, Provider<File> draftDirectoryProvider) {
    this.module = module;
    this.draftDirectoryProvider = draftDirectoryProvider;
  }

  @Override
  public File get() {
    return provideBodyDirectory(module, draftDirectoryProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideBodyDirectoryFactory create(DraftSyncInjectionModule module, Provider<File> draftDirectoryProvider) {
    return new DraftSyncInjectionModule_ProvideBodyDirectoryFactory(module, draftDirectoryProvider);
  }

  public static File provideBodyDirectory(DraftSyncInjectionModule instance, File draftDirectory) {
    return Preconditions.checkNotNull(instance.provideBodyDirectory(draftDirectory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
