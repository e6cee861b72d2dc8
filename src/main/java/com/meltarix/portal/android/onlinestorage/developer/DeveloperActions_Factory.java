/*
 * Builds DeveloperActions for Dagger from eighteen dependencies, among them a Context, several
 * preference and store objects, notification helpers, the account manager and an OkHttpClient. The
 * constructor only records one Provider per dependency, and nothing is resolved until get runs.
 * get then asks every Provider for a value, in the order the fields are declared, and passes the
 * results to newInstance, which calls the DeveloperActions constructor in the same order. create
 * is the static wrapper that builds a factory, and newInstance can be called directly when the
 * objects are already in hand.
 */
package com.meltarix.portal.android.onlinestorage.developer;

import android.content.Context;

import com.meltarix.android.pcl.controller.CocosPCLConfiguration;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessageStore;
import com.meltarix.portal.android.onlinestorage.advertising.onboarding.OnboardingStore;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.config.DevelopmentConfig;
import com.meltarix.portal.android.onlinestorage.config.cocos.ApplyAppSettingsCommandProvider;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertisingPreferences;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.preferences.help.FaqCommandProvider;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.spotlight.SpotlightStore;
import com.meltarix.portal.android.onlinestorage.transfer.notification.QuotaNotificationBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DeveloperActions_Factory implements Factory<DeveloperActions> {
  /**
   * Each field keeps a Provider rather than a resolved object, so creating the factory builds none
   * of the dependencies. Whether a later get returns a shared or a new Context depends on that
   * Provider, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeveloperPreferences> developerPreferencesProvider;

  private final Provider<DevelopmentConfig> developmentConfigProvider;

  /**
   * Holds a Provider whose get yields a FaqCommandProvider instance, and that instance, not this
   * Provider, is what DeveloperActions receives.
   */
  private final Provider<FaqCommandProvider> faqCommandProvider;

  private final Provider<PushMessageHandler> pushMessageHandlerProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  private final Provider<SpotlightStore> spotlightStoreProvider;

  private final Provider<AttentionMessageStore> attentionMessageStoreProvider;

  private final Provider<OnboardingStore> onboardingStoreProvider;

  /**
   * Supplies the AutoBackupAdvertisingPreferences, a dependency separate from the one the
   * AutoBackupAdvertising field supplies. DeveloperActions receives that one as its sixth argument
   * and this one as its eleventh.
   */
  private final Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider;

  private final Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider;

  /**
   * The value handed to DeveloperActions is the ApplyAppSettingsCommandProvider that this Provider
   * returns, as with faqCommandProvider.
   */
  private final Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider;

  private final Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider;

  /**
   * Supplies the HostApi that reaches DeveloperActions as the fileHostApi argument, fifteenth of
   * the eighteen, between the quota notification builder and the app settings preferences.
   */
  private final Provider<HostApi> fileHostApiProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  /**
   * Supplies the OkHttpClient, which is always the last argument given to DeveloperActions.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Stores the eighteen Providers without calling any of them and without null checks, so a null
   * Provider only shows up as a NullPointerException once get dereferences it. Each Provider has a
   * different type argument, so swapping two of them fails to compile.
   */
  public DeveloperActions_Factory(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<FaqCommandProvider> faqCommandProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<SpotlightStore> spotlightStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider,
      Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> fileHostApiProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    // These are plain assignments to final fields, so a factory's Providers cannot be replaced
    // after construction.
    this.contextProvider = contextProvider;
    this.developerPreferencesProvider = developerPreferencesProvider;
    this.developmentConfigProvider = developmentConfigProvider;
    this.faqCommandProvider = faqCommandProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
    this.spotlightStoreProvider = spotlightStoreProvider;
    this.attentionMessageStoreProvider = attentionMessageStoreProvider;
    this.onboardingStoreProvider = onboardingStoreProvider;
    this.autoBackupAdvertisingPreferencesProvider = autoBackupAdvertisingPreferencesProvider;
    this.cocosPCLConfigurationProvider = cocosPCLConfigurationProvider;
    this.applyAppSettingsCommandProvider = applyAppSettingsCommandProvider;
    this.quotaNotificationBuilderProvider = quotaNotificationBuilderProvider;
    this.fileHostApiProvider = fileHostApiProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  /**
   * Calls each Provider's get once, left to right in argument order, and then constructs. If one
   * Provider throws, the exception propagates, no DeveloperActions is built, and the Providers
   * after it are never asked. Each call builds a new DeveloperActions, so any reuse of a single
   * instance has to come from scoping applied outside this class.
   */
  @Override
  public DeveloperActions get() {
    return newInstance(contextProvider.get(), developerPreferencesProvider.get(),
        developmentConfigProvider.get(), faqCommandProvider.get(), pushMessageHandlerProvider.get(),
        autoBackupAdvertisingProvider.get(), backupNotificationManagerProvider.get(),
        spotlightStoreProvider.get(), attentionMessageStoreProvider.get(),
        onboardingStoreProvider.get(), autoBackupAdvertisingPreferencesProvider.get(),
        cocosPCLConfigurationProvider.get(), applyAppSettingsCommandProvider.get(),
        quotaNotificationBuilderProvider.get(), fileHostApiProvider.get(),
        appSettingsPreferencesProvider.get(), onlineStorageAccountManagerProvider.get(),
        okHttpClientProvider.get());
  }

  /**
   * Returns a new factory on every call, unlike CloudDocumentsProviderNotifier_Factory, which
   * reuses one instance. The Providers go straight to the constructor in the same order.
   */
  public static DeveloperActions_Factory create(Provider<Context> contextProvider,
      Provider<DeveloperPreferences> developerPreferencesProvider,
      Provider<DevelopmentConfig> developmentConfigProvider,
      Provider<FaqCommandProvider> faqCommandProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider,
      Provider<SpotlightStore> spotlightStoreProvider,
      Provider<AttentionMessageStore> attentionMessageStoreProvider,
      Provider<OnboardingStore> onboardingStoreProvider,
      Provider<AutoBackupAdvertisingPreferences> autoBackupAdvertisingPreferencesProvider,
      Provider<CocosPCLConfiguration> cocosPCLConfigurationProvider,
      Provider<ApplyAppSettingsCommandProvider> applyAppSettingsCommandProvider,
      Provider<QuotaNotificationBuilder> quotaNotificationBuilderProvider,
      Provider<HostApi> fileHostApiProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new DeveloperActions_Factory(contextProvider, developerPreferencesProvider,
        developmentConfigProvider, faqCommandProvider, pushMessageHandlerProvider,
        autoBackupAdvertisingProvider, backupNotificationManagerProvider, spotlightStoreProvider,
        attentionMessageStoreProvider, onboardingStoreProvider,
        autoBackupAdvertisingPreferencesProvider, cocosPCLConfigurationProvider,
        applyAppSettingsCommandProvider, quotaNotificationBuilderProvider, fileHostApiProvider,
        appSettingsPreferencesProvider, onlineStorageAccountManagerProvider, okHttpClientProvider);
  }

  /**
   * Skips the Providers and forwards its eighteen arguments unchanged, in the same order, to the
   * DeveloperActions constructor. Callers that already hold the objects thus take the same
   * construction path that get uses.
   */
  public static DeveloperActions newInstance(Context context,
      DeveloperPreferences developerPreferences, DevelopmentConfig developmentConfig,
      FaqCommandProvider faqCommandProvider, PushMessageHandler pushMessageHandler,
      AutoBackupAdvertising autoBackupAdvertising,
      BackupNotificationManager backupNotificationManager, SpotlightStore spotlightStore,
      AttentionMessageStore attentionMessageStore, OnboardingStore onboardingStore,
      AutoBackupAdvertisingPreferences autoBackupAdvertisingPreferences,
      CocosPCLConfiguration cocosPCLConfiguration,
      ApplyAppSettingsCommandProvider applyAppSettingsCommandProvider,
      QuotaNotificationBuilder quotaNotificationBuilder, HostApi fileHostApi,
      AppSettingsPreferences appSettingsPreferences,
      OnlineStorageAccountManager onlineStorageAccountManager, OkHttpClient okHttpClient) {
    return new DeveloperActions(context, developerPreferences, developmentConfig,
        faqCommandProvider, pushMessageHandler, autoBackupAdvertising, backupNotificationManager,
        spotlightStore, attentionMessageStore, onboardingStore, autoBackupAdvertisingPreferences,
        cocosPCLConfiguration, applyAppSettingsCommandProvider, quotaNotificationBuilder,
        fileHostApi, appSettingsPreferences, onlineStorageAccountManager, okHttpClient);
  }
}
