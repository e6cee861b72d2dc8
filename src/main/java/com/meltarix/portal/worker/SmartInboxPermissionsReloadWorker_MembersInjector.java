/*
 * Sets the two dependency fields of a SmartInboxPermissionsReloadWorker through Dagger's
 * MembersInjector interface. The providers for the permission store and the preferences are kept
 * until injectMembers is called. At that point each provider is read once, and its value is
 * written through a static setter into the worker's field of the same name.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartInboxPermissionsReloadWorker_MembersInjector implements MembersInjector<SmartInboxPermissionsReloadWorker> {
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<Preferences> preferencesProvider;

  public SmartInboxPermissionsReloadWorker_MembersInjector(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider) {
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SmartInboxPermissionsReloadWorker> create(
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<Preferences> preferencesProvider) {
    return new SmartInboxPermissionsReloadWorker_MembersInjector(smartInboxPermissionStoreProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SmartInboxPermissionsReloadWorker instance) {
    // The permission store is written before the preferences. Both values are fetched at this
    // moment, not at construction time, so any failure in a provider appears here.
    injectSmartInboxPermissionStore(instance, smartInboxPermissionStoreProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectSmartInboxPermissionStore(SmartInboxPermissionsReloadWorker instance,
      SmartInboxPermissionStore smartInboxPermissionStore) {
    // Direct field assignment requires the worker's field to be visible within this package.
    instance.smartInboxPermissionStore = smartInboxPermissionStore;
  }

  public static void injectPreferences(SmartInboxPermissionsReloadWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }
}
