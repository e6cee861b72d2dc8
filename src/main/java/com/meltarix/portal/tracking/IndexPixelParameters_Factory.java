/*
 * Assembles IndexPixelParameters from six collaborators: crash-tracking opt-out preferences,
 * smart-inbox permissions, paid-mail status, billing inventory, folders and UI variants. get()
 * resolves five of them immediately. It wraps only the SmartInboxPermissionStore provider in a
 * Lazy, so that store is created on the first read instead of at construction. create() captures
 * the providers, and newInstance() is the single place the constructor is called.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.database.repositories.FolderRepository;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndexPixelParameters_Factory implements Factory<IndexPixelParameters> {
  private final Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider;

  /**
   * Kept as a Provider rather than a resolved value because get() turns it into a Lazy instead of
   * calling it.
   */
  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  /**
   * UiVariantsGenerator needs no import because it lives in this same package.
   */
  private final Provider<UiVariantsGenerator> uiVariantsGeneratorProvider;

  public IndexPixelParameters_Factory(
      Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<UiVariantsGenerator> uiVariantsGeneratorProvider) {
    this.crashTrackingOptOutPreferencesProvider = crashTrackingOptOutPreferencesProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.uiVariantsGeneratorProvider = uiVariantsGeneratorProvider;
  }

  @Override
  public IndexPixelParameters get() {
    // DoubleCheck.lazy wraps smartInboxPermissionStoreProvider, so its first Lazy.get() queries
    // the provider and every later call returns the cached store. The other five values are taken
    // from their providers before the constructor runs, and each call makes a new Lazy.
    return newInstance(crashTrackingOptOutPreferencesProvider.get(), DoubleCheck.lazy(smartInboxPermissionStoreProvider), payMailManagerProvider.get(), billingUserInventoryProvider.get(), folderRepositoryProvider.get(), uiVariantsGeneratorProvider.get());
  }

  public static IndexPixelParameters_Factory create(
      Provider<CrashTrackingOptOutPreferences> crashTrackingOptOutPreferencesProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<UiVariantsGenerator> uiVariantsGeneratorProvider) {
    return new IndexPixelParameters_Factory(crashTrackingOptOutPreferencesProvider, smartInboxPermissionStoreProvider, payMailManagerProvider, billingUserInventoryProvider, folderRepositoryProvider, uiVariantsGeneratorProvider);
  }

  /**
   * The second parameter is a Lazy<SmartInboxPermissionStore>, so callers building parameters
   * directly must pass a Lazy, for example DoubleCheck.lazy(provider), not a resolved store.
   */
  public static IndexPixelParameters newInstance(
      CrashTrackingOptOutPreferences crashTrackingOptOutPreferences,
      Lazy<SmartInboxPermissionStore> smartInboxPermissionStore, PayMailManager payMailManager,
      BillingUserInventory billingUserInventory, FolderRepository folderRepository,
      UiVariantsGenerator uiVariantsGenerator) {
    return new IndexPixelParameters(crashTrackingOptOutPreferences, smartInboxPermissionStore, payMailManager, billingUserInventory, folderRepository, uiVariantsGenerator);
  }
}
