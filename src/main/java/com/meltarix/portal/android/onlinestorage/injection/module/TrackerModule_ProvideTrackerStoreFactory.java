/*
 * Supplies TrackerStore objects built from SharedPreferences: each get() takes preferences from
 * the stored provider and hands them to TrackerModule.provideTrackerStore. The result passes a
 * null check before it is returned. No result is kept, so repeated get() calls return whatever the
 * module produces each time.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.SharedPreferences;

import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerModule_ProvideTrackerStoreFactory implements Factory<TrackerStore> {
  private final TrackerModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public TrackerModule_ProvideTrackerStoreFactory(TrackerModule module,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrackerStore get() {
    // Preferences come from the provider on each call rather than once at construction.
    return provideTrackerStore(module, preferencesProvider.get());
  }

  public static TrackerModule_ProvideTrackerStoreFactory create(TrackerModule module,
      Provider<SharedPreferences> preferencesProvider) {
    return new TrackerModule_ProvideTrackerStoreFactory(module, preferencesProvider);
  }

  public static TrackerStore provideTrackerStore(TrackerModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideTrackerStore(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
