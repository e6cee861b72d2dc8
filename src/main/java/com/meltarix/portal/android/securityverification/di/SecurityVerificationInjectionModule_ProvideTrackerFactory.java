/*
 * Wraps the module's tracker method in a Factory whose result the component caches and shares with
 * the view model factory and the notification manager.
 */
package com.meltarix.portal.android.securityverification.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecurityVerificationInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final SecurityVerificationInjectionModule module;

  public SecurityVerificationInjectionModule_ProvideTrackerFactory(
      SecurityVerificationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static SecurityVerificationInjectionModule_ProvideTrackerFactory create(
      SecurityVerificationInjectionModule module) {
    return new SecurityVerificationInjectionModule_ProvideTrackerFactory(module);
  }

  /**
   * Asks the module again on every call and stores nothing. A null tracker causes a
   * NullPointerException rather than a null return.
   */
  public static Tracker provideTracker(SecurityVerificationInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
