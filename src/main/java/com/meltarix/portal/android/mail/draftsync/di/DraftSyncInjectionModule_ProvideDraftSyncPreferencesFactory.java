package com.meltarix.portal.android.mail.draftsync.di;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the preferences the draft sync keeps its ETags in.
 */
public final class DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory implements Factory<SharedPreferences> {
  private final DraftSyncInjectionModule module;

  private final Provider<Context> contextProvider;

  public DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory(DraftSyncInjectionModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDraftSyncPreferences(module, contextProvider.get());
  }

  public static DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory create(DraftSyncInjectionModule module, Provider<Context> contextProvider) {
    return new DraftSyncInjectionModule_ProvideDraftSyncPreferencesFactory(module, contextProvider);
  }

  public static SharedPreferences provideDraftSyncPreferences(DraftSyncInjectionModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideDraftSyncPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
