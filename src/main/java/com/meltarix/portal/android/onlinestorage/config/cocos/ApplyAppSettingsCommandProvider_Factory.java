/*
 * Builds ApplyAppSettingsCommandProvider objects for Dagger from sixteen dependencies, among them
 * the context, the account manager, the feature configs, an OkHttpClient, the preferences, a clock
 * and a monitoring proxy. The factory is made through create() with one Provider per dependency
 * and keeps only those providers, so nothing is resolved when it is built. Each get() call asks
 * every provider for its value in a fixed order and passes the results to newInstance(), which
 * calls the command provider's constructor. The constructor, create(), get() and newInstance() all
 * use the same parameter order, so adding or moving a dependency means changing all four together.
 */
package com.meltarix.portal.android.onlinestorage.config.cocos;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.appmon.CloudAppMonProxy;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.AutobackupConfig;
import com.meltarix.portal.android.onlinestorage.config.CrashTrackingConfig;
import com.meltarix.portal.android.onlinestorage.config.MonitoringConfig;
import com.meltarix.portal.android.onlinestorage.config.RegistrationConfig;
import com.meltarix.portal.android.onlinestorage.config.TrafficControlConfig;
import com.meltarix.portal.android.onlinestorage.config.UpsellingConfig;
import com.meltarix.portal.android.onlinestorage.developer.DeveloperPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.utils.deviceinfo.PackageInformation;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Implements Dagger's Factory, so a component can call get() whenever it needs a command provider.
 * The class is final and holds no state besides the provider fields.
 */
public final class ApplyAppSettingsCommandProvider_Factory
    implements Factory<ApplyAppSettingsCommandProvider> {
  /**
   * Each field holds a Provider rather than a resolved value, so a dependency is fetched only when
   * get() runs, and fetched again on every later get() call. Whether that returns the same object
   * each time depends on how the binding is scoped.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<PackageInformation> packageInformationProvider;

  private final Provider<CrashTrackingConfig> crashTrackingConfigProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<MonitoringConfig> monitoringConfigProvider;

  private final Provider<RegistrationConfig> registrationConfigProvider;

  private final Provider<AutobackupConfig> autobackupConfigProvider;

  private final Provider<UpsellingConfig> upsellingConfigProvider;

  private final Provider<TrafficControlConfig> trafficControlConfigProvider;

  private final Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<CloudAppMonProxy> cloudAppMonProxyProvider;

  /**
   * Stores the sixteen providers without checking them and without calling get() on any of them,
   * so a null or failing provider only shows up later, when get() is called.
   */
  public ApplyAppSettingsCommandProvider_Factory(
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<CrashTrackingConfig> crashTrackingConfigProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<MonitoringConfig> monitoringConfigProvider,
      Provider<RegistrationConfig> registrationConfigProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<TrafficControlConfig> trafficControlConfigProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.packageInformationProvider = packageInformationProvider;
    this.crashTrackingConfigProvider = crashTrackingConfigProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.monitoringConfigProvider = monitoringConfigProvider;
    this.registrationConfigProvider = registrationConfigProvider;
    this.autobackupConfigProvider = autobackupConfigProvider;
    this.upsellingConfigProvider = upsellingConfigProvider;
    this.trafficControlConfigProvider = trafficControlConfigProvider;
    this.attentionMessagesManagerProvider = attentionMessagesManagerProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.cloudAppMonProxyProvider = cloudAppMonProxyProvider;
  }

  /**
   * Each call builds a new ApplyAppSettingsCommandProvider, so two get() calls give two distinct
   * command providers even when the dependencies they receive are shared.
   */
  @Override
  public ApplyAppSettingsCommandProvider get() {
    // Java evaluates these arguments left to right, so the providers are resolved in parameter
    // order before construction. If any provider throws, the exception propagates and no command
    // provider is created.
    return newInstance(
        contextProvider.get(),
        onlineStorageAccountManagerProvider.get(),
        packageInformationProvider.get(),
        crashTrackingConfigProvider.get(),
        autoBackupAdvertisingProvider.get(),
        monitoringConfigProvider.get(),
        registrationConfigProvider.get(),
        autobackupConfigProvider.get(),
        upsellingConfigProvider.get(),
        trafficControlConfigProvider.get(),
        attentionMessagesManagerProvider.get(),
        developerPreferencesProvider.get(),
        okHttpClientProvider.get(),
        appSettingsPreferencesProvider.get(),
        currentTimeProvider.get(),
        cloudAppMonProxyProvider.get());
  }

  /**
   * Static entry point for wiring code. It only wraps the given providers in a new factory, so
   * calling it twice yields two independent factories that share the same providers.
   */
  public static ApplyAppSettingsCommandProvider_Factory create(
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<PackageInformation> packageInformationProvider,
      Provider<CrashTrackingConfig> crashTrackingConfigProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<MonitoringConfig> monitoringConfigProvider,
      Provider<RegistrationConfig> registrationConfigProvider,
      Provider<AutobackupConfig> autobackupConfigProvider,
      Provider<UpsellingConfig> upsellingConfigProvider,
      Provider<TrafficControlConfig> trafficControlConfigProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<CloudAppMonProxy> cloudAppMonProxyProvider) {
    return new ApplyAppSettingsCommandProvider_Factory(
        contextProvider,
        onlineStorageAccountManagerProvider,
        packageInformationProvider,
        crashTrackingConfigProvider,
        autoBackupAdvertisingProvider,
        monitoringConfigProvider,
        registrationConfigProvider,
        autobackupConfigProvider,
        upsellingConfigProvider,
        trafficControlConfigProvider,
        attentionMessagesManagerProvider,
        developerPreferencesProvider,
        okHttpClientProvider,
        appSettingsPreferencesProvider,
        currentTimeProvider,
        cloudAppMonProxyProvider);
  }

  /**
   * Builds a command provider straight from values that are already resolved, bypassing the
   * providers. get() also goes through here, so both paths construct the object the same way.
   */
  public static ApplyAppSettingsCommandProvider newInstance(
      Context context,
      OnlineStorageAccountManager onlineStorageAccountManager,
      PackageInformation packageInformation,
      CrashTrackingConfig crashTrackingConfig,
      AutoBackupAdvertising autoBackupAdvertising,
      MonitoringConfig monitoringConfig,
      RegistrationConfig registrationConfig,
      AutobackupConfig autobackupConfig,
      UpsellingConfig upsellingConfig,
      TrafficControlConfig trafficControlConfig,
      AttentionMessagesManager attentionMessagesManager,
      DeveloperPreferences developerPreferences,
      OkHttpClient okHttpClient,
      AppSettingsPreferences appSettingsPreferences,
      CurrentTime currentTime,
      CloudAppMonProxy cloudAppMonProxy) {
    // Arguments pass through in the exact order received, so this call and the parameter list
    // above must stay aligned with the command provider's constructor.
    return new ApplyAppSettingsCommandProvider(
        context,
        onlineStorageAccountManager,
        packageInformation,
        crashTrackingConfig,
        autoBackupAdvertising,
        monitoringConfig,
        registrationConfig,
        autobackupConfig,
        upsellingConfig,
        trafficControlConfig,
        attentionMessagesManager,
        developerPreferences,
        okHttpClient,
        appSettingsPreferences,
        currentTime,
        cloudAppMonProxy);
  }
}
