/*
 * Supplies the attachment directory by passing the draft directory, fetched from its provider on
 * each get, to the module's provideAttachmentDirectory. Nothing is cached, so every get asks both
 * again.
 */
package com.meltarix.portal.android.mail.draftsync.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class DraftSyncInjectionModule_ProvideAttachmentDirectoryFactory implements Factory<File> {
  private final DraftSyncInjectionModule module;

  private final Provider<File> draftDirectoryProvider;

  public DraftSyncInjectionModule_ProvideAttachmentDirectoryFactory(
      DraftSyncInjectionModule module, Provider<File> draftDirectoryProvider) {
    this.module = module;
    this.draftDirectoryProvider = draftDirectoryProvider;
  }

  @Override
  public File get() {
    return provideAttachmentDirectory(module, draftDirectoryProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideAttachmentDirectoryFactory create(
      DraftSyncInjectionModule module, Provider<File> draftDirectoryProvider) {
    return new DraftSyncInjectionModule_ProvideAttachmentDirectoryFactory(module, draftDirectoryProvider);
  }

  public static File provideAttachmentDirectory(DraftSyncInjectionModule instance, File draftDirectory) {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message,
    // so callers never receive a null directory.
    return Preconditions.checkNotNull(instance.provideAttachmentDirectory(draftDirectory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
