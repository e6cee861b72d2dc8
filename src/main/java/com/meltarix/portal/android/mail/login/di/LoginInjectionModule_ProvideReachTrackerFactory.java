/*
 * Provides a ReachTracker by delegating to the login module's provideReachTracker on each get(),
 * keeping no copy of its own between calls.
 */
package com.meltarix.portal.android.mail.login.di;

import com.meltarix.portal.android.mail.tracking.ReachTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideReachTrackerFactory implements Factory<ReachTracker> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideReachTrackerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public ReachTracker get() {
    return provideReachTracker(module);
  }

  public static LoginInjectionModule_ProvideReachTrackerFactory create(
      LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideReachTrackerFactory(module);
  }

  public static ReachTracker provideReachTracker(LoginInjectionModule instance) {
    // Rejects a null tracker from the module with a NullPointerException, so consumers never
    // receive null.
    return Preconditions.checkNotNull(instance.provideReachTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
