/*
 * Creates the TrackAndTraceDatabase through the module from a Context supplied by a provider. It
 * is the root of the DAO factories, which all take a database provider built on it.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import android.content.Context;

import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory implements Factory<TrackAndTraceDatabase> {
  private final TrackAndTraceInjectionModule module;

  private final Provider<Context> contextProvider;

  public TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory(
      TrackAndTraceInjectionModule moduleParam, Provider<Context> contextProviderParam) {
    this.module = moduleParam;
    this.contextProvider = contextProviderParam;
  }

  @Override
  public TrackAndTraceDatabase get() {
    // The context is resolved on every call, and the module is asked for a database each time. The
    // component's DoubleCheck wrapper ensures this runs once, so every DAO shares one database.
    return provideTrackAndTraceDatabase(module, contextProvider.get());
  }

  public static TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory create(
      TrackAndTraceInjectionModule moduleParam, Provider<Context> contextProviderParam) {
    return new TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory(moduleParam, contextProviderParam);
  }

  /**
   * Static form given a resolved context. A null database from the module throws
   * NullPointerException with this message.
   */
  public static TrackAndTraceDatabase provideTrackAndTraceDatabase(TrackAndTraceInjectionModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideTrackAndTraceDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
