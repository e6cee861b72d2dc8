package com.meltarix.portal.android.mail.draftsync.helper;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DraftSyncPreference over the provided preferences on every get().
 */
public final class DraftSyncPreference_Factory implements Factory<DraftSyncPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public DraftSyncPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DraftSyncPreference get() {
    return newInstance(preferencesProvider.get());
  }

  public static DraftSyncPreference_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new DraftSyncPreference_Factory(preferencesProvider);
  }

  public static DraftSyncPreference newInstance(SharedPreferences preferences) {
    return new DraftSyncPreference(preferences);
  }
}
