/*
 * Performs field injection on an already constructed FileModule. It holds fourteen providers, and
 * when injectMembers runs it fetches one object from each and writes it straight into the matching
 * FileModule field. FileModule resolves to this package without an import, and because the static
 * inject methods assign its fields directly, those fields must be visible at package level.
 * create() returns an injector over the given providers. Nothing is cached between calls, so every
 * injectMembers call asks every provider again.
 */
package com.meltarix.portal.android.onlinestorage.modules;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.attentionmessage.AttentionMessagesManager;
import com.meltarix.portal.android.onlinestorage.config.AppSettingsPreferences;
import com.meltarix.portal.android.onlinestorage.documentsprovider.CloudDocumentsProviderEnabler;
import com.meltarix.portal.android.onlinestorage.inapppurchase.CloudIapConfigProvider;
import com.meltarix.portal.android.onlinestorage.inapppurchase.ObfuscatedIapUserIdWorker;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadModuleFeature;
import com.meltarix.portal.android.onlinestorage.notifications.ModuleNotificationManager;
import com.meltarix.portal.android.onlinestorage.push.CloudPush;
import com.meltarix.portal.android.onlinestorage.push.PushMessageHandler;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FileModule_MembersInjector implements MembersInjector<FileModule> {
  /**
   * One provider per FileModule field. All fourteen are final and set once in the constructor, so
   * an injector always fills the same set of fields.
   */
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<ModuleNotificationManager> moduleNotificationManagerProvider;

  private final Provider<PushMessageHandler> pushMessageHandlerProvider;

  private final Provider<CloudPush> cloudPushProvider;

  private final Provider<AttentionMessagesManager> attentionMessagesManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SystemUpdateMigrator> systemUpdateMigratorProvider;

  /**
   * This field is the Provider itself; get() on it yields the CloudIapConfigProvider object that
   * gets injected.
   */
  private final Provider<CloudIapConfigProvider> cloudIapConfigProvider;

  private final Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider;

  private final Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider;

  private final Provider<AppSettingsPreferences> appSettingsPreferencesProvider;

  private final Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider;

  private final Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider;

  /**
   * Parameters are positional and must stay in the same order as in create(). Each provider is
   * kept as given and not resolved here, so building the injector has no side effects on the
   * dependencies.
   */
  public FileModule_MembersInjector(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<CloudPush> cloudPushProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SystemUpdateMigrator> systemUpdateMigratorProvider,
      Provider<CloudIapConfigProvider> cloudIapConfigProvider,
      Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider,
      Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.moduleNotificationManagerProvider = moduleNotificationManagerProvider;
    this.pushMessageHandlerProvider = pushMessageHandlerProvider;
    this.cloudPushProvider = cloudPushProvider;
    this.attentionMessagesManagerProvider = attentionMessagesManagerProvider;
    this.trackerProvider = trackerProvider;
    this.systemUpdateMigratorProvider = systemUpdateMigratorProvider;
    this.cloudIapConfigProvider = cloudIapConfigProvider;
    this.obfuscatedIapUserIdWorkerEnqueuerProvider = obfuscatedIapUserIdWorkerEnqueuerProvider;
    this.android11PermissionsMigratorProvider = android11PermissionsMigratorProvider;
    this.appSettingsPreferencesProvider = appSettingsPreferencesProvider;
    this.autoUploadModuleFeatureProvider = autoUploadModuleFeatureProvider;
    this.cloudDocumentsProviderEnablerProvider = cloudDocumentsProviderEnablerProvider;
  }

  /**
   * Declared to return the MembersInjector interface, so callers depend only on that type. Each
   * call makes a new injector over the providers passed in.
   */
  public static MembersInjector<FileModule> create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<ModuleNotificationManager> moduleNotificationManagerProvider,
      Provider<PushMessageHandler> pushMessageHandlerProvider,
      Provider<CloudPush> cloudPushProvider,
      Provider<AttentionMessagesManager> attentionMessagesManagerProvider,
      Provider<Tracker> trackerProvider,
      Provider<SystemUpdateMigrator> systemUpdateMigratorProvider,
      Provider<CloudIapConfigProvider> cloudIapConfigProvider,
      Provider<ObfuscatedIapUserIdWorker.Enqueuer> obfuscatedIapUserIdWorkerEnqueuerProvider,
      Provider<Android11PermissionsMigrator> android11PermissionsMigratorProvider,
      Provider<AppSettingsPreferences> appSettingsPreferencesProvider,
      Provider<AutoUploadModuleFeature> autoUploadModuleFeatureProvider,
      Provider<CloudDocumentsProviderEnabler> cloudDocumentsProviderEnablerProvider) {
    return new FileModule_MembersInjector(onlineStorageAccountManagerProvider, autoUploadManagerProvider, moduleNotificationManagerProvider, pushMessageHandlerProvider, cloudPushProvider, attentionMessagesManagerProvider, trackerProvider, systemUpdateMigratorProvider, cloudIapConfigProvider, obfuscatedIapUserIdWorkerEnqueuerProvider, android11PermissionsMigratorProvider, appSettingsPreferencesProvider, autoUploadModuleFeatureProvider, cloudDocumentsProviderEnablerProvider);
  }

  @Override
  public void injectMembers(FileModule instance) {
    // Fields are filled in this fixed order, with one get() per provider per call. If a get()
    // throws, fields set before it keep their new values and later fields keep whatever they held
    // before. Calling this twice on one instance overwrites every field with whatever the
    // providers return the second time.
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectModuleNotificationManager(instance, moduleNotificationManagerProvider.get());
    injectPushMessageHandler(instance, pushMessageHandlerProvider.get());
    injectCloudPush(instance, cloudPushProvider.get());
    injectAttentionMessagesManager(instance, attentionMessagesManagerProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectSystemUpdateMigrator(instance, systemUpdateMigratorProvider.get());
    // cloudIapConfigProvider.get() returns the CloudIapConfigProvider object, which is what the
    // field on FileModule holds.
    injectCloudIapConfigProvider(instance, cloudIapConfigProvider.get());
    injectObfuscatedIapUserIdWorkerEnqueuer(instance, obfuscatedIapUserIdWorkerEnqueuerProvider.get());
    injectAndroid11PermissionsMigrator(instance, android11PermissionsMigratorProvider.get());
    injectAppSettingsPreferences(instance, appSettingsPreferencesProvider.get());
    injectAutoUploadModuleFeature(instance, autoUploadModuleFeatureProvider.get());
    injectCloudDocumentsProviderEnabler(instance, cloudDocumentsProviderEnablerProvider.get());
  }

  /**
   * Each static inject method is a single field assignment with no null check, so passing null
   * clears that field. These methods can also be called without an injector instance to set one
   * field on its own.
   */
  public static void injectOnlineStorageAccountManager(FileModule instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  public static void injectAutoUploadManager(FileModule instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectModuleNotificationManager(FileModule instance,
      ModuleNotificationManager moduleNotificationManager) {
    instance.moduleNotificationManager = moduleNotificationManager;
  }

  public static void injectPushMessageHandler(FileModule instance,
      PushMessageHandler pushMessageHandler) {
    instance.pushMessageHandler = pushMessageHandler;
  }

  public static void injectCloudPush(FileModule instance, CloudPush cloudPush) {
    instance.cloudPush = cloudPush;
  }

  public static void injectAttentionMessagesManager(FileModule instance,
      AttentionMessagesManager attentionMessagesManager) {
    instance.attentionMessagesManager = attentionMessagesManager;
  }

  public static void injectTracker(FileModule instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectSystemUpdateMigrator(FileModule instance,
      SystemUpdateMigrator systemUpdateMigrator) {
    instance.systemUpdateMigrator = systemUpdateMigrator;
  }

  public static void injectCloudIapConfigProvider(FileModule instance,
      CloudIapConfigProvider cloudIapConfigProvider) {
    instance.cloudIapConfigProvider = cloudIapConfigProvider;
  }

  public static void injectObfuscatedIapUserIdWorkerEnqueuer(FileModule instance,
      ObfuscatedIapUserIdWorker.Enqueuer obfuscatedIapUserIdWorkerEnqueuer) {
    instance.obfuscatedIapUserIdWorkerEnqueuer = obfuscatedIapUserIdWorkerEnqueuer;
  }

  /**
   * Replaces any migrator reference the instance already held; the earlier object is not notified
   * or released here.
   */
  public static void injectAndroid11PermissionsMigrator(FileModule instance,
      Android11PermissionsMigrator android11PermissionsMigrator) {
    instance.android11PermissionsMigrator = android11PermissionsMigrator;
  }

  public static void injectAppSettingsPreferences(FileModule instance,
      AppSettingsPreferences appSettingsPreferences) {
    instance.appSettingsPreferences = appSettingsPreferences;
  }

  public static void injectAutoUploadModuleFeature(FileModule instance,
      AutoUploadModuleFeature autoUploadModuleFeature) {
    instance.autoUploadModuleFeature = autoUploadModuleFeature;
  }

  /**
   * Last field in injectMembers' order, so it is set only after all thirteen earlier providers
   * have returned without throwing.
   */
  public static void injectCloudDocumentsProviderEnabler(FileModule instance,
      CloudDocumentsProviderEnabler cloudDocumentsProviderEnabler) {
    instance.cloudDocumentsProviderEnabler = cloudDocumentsProviderEnabler;
  }
}
