/*
 * Supplies a TrackingDatabase by handing the module's provideTrackingDatabase method a Context
 * taken from the context provider on each get() call. The static helper rejects a null result
 * before anything reaches the caller.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Tracking2InjectionModule_ProvideTrackingDatabaseFactory implements Factory<TrackingDatabase> {
  private final Tracking2InjectionModule module;

  private final Provider<Context> contextProvider;

  public Tracking2InjectionModule_ProvideTrackingDatabaseFactory(Tracking2InjectionModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrackingDatabase get() {
    // A Context is pulled from contextProvider on every call. Whether the same database comes back
    // each time is decided by the module, not by this factory.
    return provideTrackingDatabase(module, contextProvider.get());
  }

  public static Tracking2InjectionModule_ProvideTrackingDatabaseFactory create(
      Tracking2InjectionModule module, Provider<Context> contextProvider) {
    return new Tracking2InjectionModule_ProvideTrackingDatabaseFactory(module, contextProvider);
  }

  public static TrackingDatabase provideTrackingDatabase(Tracking2InjectionModule instance,
      Context context) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // get() never hands out null.
    return Preconditions.checkNotNull(instance.provideTrackingDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
