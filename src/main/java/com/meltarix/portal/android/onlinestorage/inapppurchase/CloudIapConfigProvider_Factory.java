/*
 * Builds CloudIapConfigProvider instances for Dagger through its Factory contract. The four
 * Provider handles are captured once at construction. Each get() pulls one value from every
 * provider and hands them to newInstance, which calls the constructor. create is the static way to
 * wrap the providers, while newInstance builds one directly from values a caller already holds.
 */
package com.meltarix.portal.android.onlinestorage.inapppurchase;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CloudIapConfigProvider_Factory implements Factory<CloudIapConfigProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs.
   */
  public CloudIapConfigProvider_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public CloudIapConfigProvider get() {
    // Nothing is cached here, so every call constructs a new CloudIapConfigProvider. Any reuse of
    // one instance has to come from whatever holds this factory.
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), appSettingsPreferencesProvider.get());
  }

  /**
   * Equivalent to calling the constructor. No argument is checked, so a null provider only fails
   * later, when get() dereferences it.
   */
  public static CloudIapConfigProvider_Factory create(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new CloudIapConfigProvider_Factory(contextProvider, onlineStorageAccountManagerProvider, packageInformationProvider, appSettingsPreferencesProvider);
  }

  /**
   * Takes already-resolved values in the same order as the constructor of CloudIapConfigProvider,
   * so adding a dependency there means changing this signature, get() and the fields together.
   */
  public static CloudIapConfigProvider newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager, PackageInformation packageInformation,
      AppSettingsPreferences appSettingsPreferences) {
    return new CloudIapConfigProvider(context, onlineStorageAccountManager, packageInformation, appSettingsPreferences);
  }
}
