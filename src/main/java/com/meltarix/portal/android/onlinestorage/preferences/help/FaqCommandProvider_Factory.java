/*
 * Creates FaqCommandProvider instances for Dagger from seven providers. create stores the
 * providers; get resolves each one and forwards the values to newInstance, which calls the
 * FaqCommandProvider constructor. Every get call builds a new FaqCommandProvider, so any sharing
 * of the dependency values themselves depends on the providers passed in.
 */
package com.meltarix.portal.android.onlinestorage.preferences.help;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class FaqCommandProvider_Factory implements Factory<FaqCommandProvider> {
  /**
   * Providers are kept unresolved, so building the factory does not call into any of them; values
   * are fetched only when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<FaqConfig> faqConfigProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  /**
   * The HTTP client provider is read once per get call. The resulting client is then shared by
   * every executor that this FaqCommandProvider creates.
   */
  private final Provider<OkHttpClient> okhttpClientProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  public FaqCommandProvider_Factory(
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<FaqConfig> faqConfigProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.faqConfigProvider = faqConfigProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.okhttpClientProvider = okhttpClientProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
  }

  @Override
  public FaqCommandProvider get() {
    // Values are fetched in constructor-parameter order, from context through app settings. If any
    // provider throws, no FaqCommandProvider is built and later providers are not queried.
    return newInstance(
        contextProvider.get(),
        onlineStorageAccountManagerProvider.get(),
        packageInformationProvider.get(),
        faqConfigProvider.get(),
        developerPreferencesProvider.get(),
        okhttpClientProvider.get(),
        appSettingsPreferencesProvider.get());
  }

  /**
   * Static entry point doing the same as the constructor, with the same argument order.
   */
  public static FaqCommandProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<FaqConfig> faqConfigProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<OkHttpClient> okhttpClientProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider) {
    return new FaqCommandProvider_Factory(
        contextProvider,
        onlineStorageAccountManagerProvider,
        packageInformationProvider,
        faqConfigProvider,
        developerPreferencesProvider,
        okhttpClientProvider,
        appSettingsPreferencesProvider);
  }

  /**
   * Lets callers that already hold the seven dependencies build a FaqCommandProvider directly,
   * without providers. Arguments go to the constructor unchanged and in the same order.
   */
  public static FaqCommandProvider newInstance(Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      PackageInformation packageInformation, FaqConfig faqConfig,
      DeveloperPreferences developerPreferences, OkHttpClient okhttpClient,
      AppSettingsPreferences appSettingsPreferences) {
    return new FaqCommandProvider(context, onlineStorageAccountManager, packageInformation, faqConfig, developerPreferences, okhttpClient, appSettingsPreferences);
  }
}
