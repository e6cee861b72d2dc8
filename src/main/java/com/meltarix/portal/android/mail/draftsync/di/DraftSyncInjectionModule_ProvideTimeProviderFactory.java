package com.meltarix.portal.android.mail.draftsync.di;

import com.meltarix.portal.android.mail.draftsync.helper.TimeProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the clock the draft storage stamps body files with.
 */
public final class DraftSyncInjectionModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final DraftSyncInjectionModule module;

  public DraftSyncInjectionModule_ProvideTimeProviderFactory(DraftSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    return provideTimeProvider(module);
  }

  public static DraftSyncInjectionModule_ProvideTimeProviderFactory create(DraftSyncInjectionModule module) {
    return new DraftSyncInjectionModule_ProvideTimeProviderFactory(module);
  }

  public static TimeProvider provideTimeProvider(DraftSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
