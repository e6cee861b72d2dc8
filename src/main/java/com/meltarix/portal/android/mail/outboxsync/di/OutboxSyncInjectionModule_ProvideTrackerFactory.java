package com.meltarix.portal.android.mail.outboxsync.di;

import com.meltarix.portal.android.mail.tracking.Tracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the tracker handed to the module.
 */
public final class OutboxSyncInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final OutboxSyncInjectionModule module;

  public OutboxSyncInjectionModule_ProvideTrackerFactory(OutboxSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static OutboxSyncInjectionModule_ProvideTrackerFactory create(OutboxSyncInjectionModule module) {
    return new OutboxSyncInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(OutboxSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
