/*
 * Makes Tracking2InjectionModule.provideTimeProvider available as a Factory. get() passes the held
 * module to the static helper, which calls it and rejects null.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Tracking2InjectionModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  private final Tracking2InjectionModule module;

  public Tracking2InjectionModule_ProvideTimeProviderFactory(Tracking2InjectionModule module) {
    this.module = module;
  }

  @Override
  public TimeProvider get() {
    return provideTimeProvider(module);
  }

  public static Tracking2InjectionModule_ProvideTimeProviderFactory create(
      Tracking2InjectionModule module) {
    return new Tracking2InjectionModule_ProvideTimeProviderFactory(module);
  }

  /**
   * Calls the module every time; the component wraps this factory in DoubleCheck so that one
   * TimeProvider is shared. Null throws NullPointerException with the message.
   */
  public static TimeProvider provideTimeProvider(Tracking2InjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideTimeProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
