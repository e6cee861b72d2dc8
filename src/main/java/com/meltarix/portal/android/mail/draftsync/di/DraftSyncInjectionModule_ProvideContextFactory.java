package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context handed to the module.
 */
public final class DraftSyncInjectionModule_ProvideContextFactory implements Factory<Context> {
  private final DraftSyncInjectionModule module;

  public DraftSyncInjectionModule_ProvideContextFactory(DraftSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static DraftSyncInjectionModule_ProvideContextFactory create(DraftSyncInjectionModule module) {
    return new DraftSyncInjectionModule_ProvideContextFactory(module);
  }

  public static Context provideContext(DraftSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
