package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;
import java.io.File;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the private directory all draft files live under.
 */
public final class DraftSyncInjectionModule_ProvideDraftDirectoryFactory implements Factory<File> {
  private final DraftSyncInjectionModule module;

  private final Provider<Context> contextProvider;

  public DraftSyncInjectionModule_ProvideDraftDirectoryFactory(DraftSyncInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    return provideDraftDirectory(module, contextProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideDraftDirectoryFactory create(DraftSyncInjectionModule module, Provider<Context> contextProvider) {
    return new DraftSyncInjectionModule_ProvideDraftDirectoryFactory(module, contextProvider);
  }

  public static File provideDraftDirectory(DraftSyncInjectionModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDraftDirectory(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
