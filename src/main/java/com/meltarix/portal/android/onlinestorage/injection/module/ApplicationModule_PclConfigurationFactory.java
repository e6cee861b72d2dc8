/*
 * Supplies the PCL configuration to the graph through ApplicationModule.pclConfiguration. The
 * factory holds the module plus one provider per dependency. Each get() pulls a Context, account
 * manager, package information, developer preferences and app settings preferences and passes them
 * to the static pclConfiguration, which forwards to the module and rejects a null result. That
 * static method also lets a caller build the configuration from values it already holds, without
 * providers.
 */
package com.meltarix.portal.android.onlinestorage.injection.module;

import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_PclConfigurationFactory implements Factory<CocosPCLConfiguration> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public ApplicationModule_PclConfigurationFactory(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  /**
   * Providers are queried on each call, so no dependency is resolved until the configuration is
   * actually requested.
   */
  @Override
  public CocosPCLConfiguration get() {
    return pclConfiguration(module, contextProvider.get(), onlineStorageAccountManagerProvider.get(), packageInformationProvider.get(), developerPreferencesProvider.get(), appSettingsPreferencesProvider.get());
  }

  /**
   * Static equivalent of the constructor; nothing is pulled from the providers at this point.
   */
  public static ApplicationModule_PclConfigurationFactory create(ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new ApplicationModule_PclConfigurationFactory(module, contextProvider, onlineStorageAccountManagerProvider, packageInformationProvider, developerPreferencesProvider, appSettingsPreferencesProvider);
  }

  public static CocosPCLConfiguration pclConfiguration(ApplicationModule instance, Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      PackageInformation packageInformation, DeveloperPreferences developerPreferences,
      AppSettingsPreferences appSettingsPreferences) {
    // The value is the PclSetup that ApplicationModule builds; a null from the module makes
    // checkNotNull throw a NullPointerException with this message instead of passing null on.
    return Preconditions.checkNotNull(instance.pclConfiguration(context, onlineStorageAccountManager, packageInformation, developerPreferences, appSettingsPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
