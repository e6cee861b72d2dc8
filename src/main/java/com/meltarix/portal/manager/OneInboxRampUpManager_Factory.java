/*
 * Creates OneInboxRampUpManager with two dependencies handled differently: the SharedPreferences
 * arrive lazily, while the SmartInboxPermissionStore is resolved immediately.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxRampUpManager_Factory implements Factory<OneInboxRampUpManager> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  public OneInboxRampUpManager_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    this.preferencesProvider = preferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
  }

  @Override
  public OneInboxRampUpManager get() {
    // With DoubleCheck.lazy the preferences provider is not touched until the manager first reads
    // the preferences, and later reads return that same object; the permission store, by contrast,
    // is fetched right away on every get().
    return newInstance(DoubleCheck.lazy(preferencesProvider), smartInboxPermissionStoreProvider.get());
  }

  public static OneInboxRampUpManager_Factory create(Provider<SharedPreferences> preferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider) {
    return new OneInboxRampUpManager_Factory(preferencesProvider, smartInboxPermissionStoreProvider);
  }

  public static OneInboxRampUpManager newInstance(Lazy<SharedPreferences> preferences,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    return new OneInboxRampUpManager(preferences, smartInboxPermissionStore);
  }
}
