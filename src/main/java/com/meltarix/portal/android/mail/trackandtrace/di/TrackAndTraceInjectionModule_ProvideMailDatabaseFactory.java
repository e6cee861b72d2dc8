/*
 * Adapts the module's provideMailDatabase to the Factory interface. It needs no other dependency
 * and calls the module on each get().
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import com.meltarix.portal.android.database.room.MailDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackAndTraceInjectionModule_ProvideMailDatabaseFactory implements Factory<MailDatabase> {
  private final TrackAndTraceInjectionModule module;

  public TrackAndTraceInjectionModule_ProvideMailDatabaseFactory(TrackAndTraceInjectionModule moduleParam) {
    this.module = moduleParam;
  }

  @Override
  public MailDatabase get() {
    // The component uses this factory without a caching wrapper. Every get() through it therefore
    // reaches the module's provideMailDatabase.
    return provideMailDatabase(module);
  }

  public static TrackAndTraceInjectionModule_ProvideMailDatabaseFactory create(
      TrackAndTraceInjectionModule moduleParam) {
    return new TrackAndTraceInjectionModule_ProvideMailDatabaseFactory(moduleParam);
  }

  public static MailDatabase provideMailDatabase(TrackAndTraceInjectionModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideMailDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
