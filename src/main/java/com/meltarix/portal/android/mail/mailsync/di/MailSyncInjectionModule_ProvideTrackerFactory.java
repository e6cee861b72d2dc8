/*
 * Supplies a Tracker from a MailSyncInjectionModule: get forwards to the static provideTracker,
 * which calls the module's provideTracker every time and throws a NullPointerException with a
 * message if the module returns null, so callers never receive a null Tracker.
 */
package com.meltarix.portal.android.mail.mailsync.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailSyncInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final MailSyncInjectionModule module;

  public MailSyncInjectionModule_ProvideTrackerFactory(MailSyncInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static MailSyncInjectionModule_ProvideTrackerFactory create(
      MailSyncInjectionModule module) {
    return new MailSyncInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(MailSyncInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
