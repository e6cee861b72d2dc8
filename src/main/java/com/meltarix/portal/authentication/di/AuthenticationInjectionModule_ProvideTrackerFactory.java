/*
 * Supplies the Tracker by calling the module's provideTracker() on each get(), with the static
 * provideTracker doing the actual call and the null check.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthenticationInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final AuthenticationInjectionModule module;

  public AuthenticationInjectionModule_ProvideTrackerFactory(
      AuthenticationInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static AuthenticationInjectionModule_ProvideTrackerFactory create(
      AuthenticationInjectionModule module) {
    return new AuthenticationInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(AuthenticationInjectionModule instance) {
    // A null Tracker from the module makes checkNotNull throw NullPointerException carrying this
    // message, so callers never receive null.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
