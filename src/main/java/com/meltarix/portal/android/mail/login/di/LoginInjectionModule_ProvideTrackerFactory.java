/*
 * Provides a Tracker by calling the login module's provideTracker each time get() runs, holding
 * only the module reference.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideTrackerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public Tracker get() {
    return provideTracker(module);
  }

  public static LoginInjectionModule_ProvideTrackerFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideTrackerFactory(module);
  }

  public static Tracker provideTracker(LoginInjectionModule instance) {
    // Null from the module is not allowed and surfaces as a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
