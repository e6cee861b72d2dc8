/*
 * Copies eleven dependencies into an existing AutouploadPreferencesPresenter by writing straight
 * to its fields. Each dependency is held as a javax.inject.Provider in a final field, and nothing
 * is fetched when the injector is built. Only injectMembers calls get() on every provider, in a
 * fixed order, and passes each result to a matching static inject method that does one field
 * assignment. The presenter's fields cannot be private, since this class assigns them directly,
 * and each static method can also be called alone to set or replace one field.
 */
package com.meltarix.portal.android.onlinestorage.preferences.autoupload;

import android.content.Context;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.advertising.pcl.local.LocalPclEnqueuer;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.advertising.AutoBackupAdvertising;
import com.meltarix.portal.android.onlinestorage.mediabackup.notification.BackupNotificationManager;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.utils.AndroidPermissions;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides its providers, so one injector can fill any number of presenters, and
 * every call to injectMembers asks each provider again.
 */
public final class AutouploadPreferencesPresenter_MembersInjector implements MembersInjector<AutouploadPreferencesPresenter> {
  private final Provider<AutoUploadManager> managerProvider;

  private final Provider<AndroidPermissions> androidPermissionsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AutoUploadEnabler> autoUploadEnablerProvider;

  private final Provider<BackupFolderHelperTools> backupInitializerProvider;

  private final Provider<LocalPclEnqueuer> localPclEnqueuerProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  private final Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider;

  private final Provider<BackupNotificationManager> backupNotificationManagerProvider;

  /**
   * Stores the providers without checking or calling them, so a null provider only shows up as a
   * NullPointerException inside injectMembers, and a provider's own work only runs then.
   */
  public AutouploadPreferencesPresenter_MembersInjector(Provider<AutoUploadManager> managerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<BackupFolderHelperTools> backupInitializerProvider,
      Provider<LocalPclEnqueuer> localPclEnqueuerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider) {
    this.managerProvider = managerProvider;
    this.androidPermissionsProvider = androidPermissionsProvider;
    this.trackerProvider = trackerProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.autoUploadEnablerProvider = autoUploadEnablerProvider;
    this.backupInitializerProvider = backupInitializerProvider;
    this.localPclEnqueuerProvider = localPclEnqueuerProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
    this.autoBackupAdvertisingProvider = autoBackupAdvertisingProvider;
    this.backupNotificationManagerProvider = backupNotificationManagerProvider;
  }

  /**
   * Static factory that returns a new injector on every call, passing the providers through in the
   * same order as the constructor.
   */
  public static MembersInjector<AutouploadPreferencesPresenter> create(
      Provider<AutoUploadManager> managerProvider,
      Provider<AndroidPermissions> androidPermissionsProvider, Provider<Tracker> trackerProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider, Provider<AutoUploadEnabler> autoUploadEnablerProvider,
      Provider<BackupFolderHelperTools> backupInitializerProvider,
      Provider<LocalPclEnqueuer> localPclEnqueuerProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider,
      Provider<AutoBackupAdvertising> autoBackupAdvertisingProvider,
      Provider<BackupNotificationManager> backupNotificationManagerProvider) {
    return new AutouploadPreferencesPresenter_MembersInjector(managerProvider, androidPermissionsProvider, trackerProvider, onlineStorageAccountManagerProvider, contextProvider, autoUploadEnablerProvider, backupInitializerProvider, localPclEnqueuerProvider, customTabsLauncherProvider, autoBackupAdvertisingProvider, backupNotificationManagerProvider);
  }

  /**
   * Fills the presenter field by field, manager first and backupNotificationManager last. Whether
   * each get() yields a new or a shared object is decided by the provider's binding, not here. A
   * provider that returns null leaves that field null, and an exception from any get() stops the
   * sequence with the later fields unset.
   */
  @Override
  public void injectMembers(AutouploadPreferencesPresenter instance) {
    injectManager(instance, managerProvider.get());
    injectAndroidPermissions(instance, androidPermissionsProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectOnlineStorageAccountManager(instance, onlineStorageAccountManagerProvider.get());
    injectContext(instance, contextProvider.get());
    injectAutoUploadEnabler(instance, autoUploadEnablerProvider.get());
    injectBackupInitializer(instance, backupInitializerProvider.get());
    injectLocalPclEnqueuer(instance, localPclEnqueuerProvider.get());
    injectCustomTabsLauncher(instance, customTabsLauncherProvider.get());
    injectAutoBackupAdvertising(instance, autoBackupAdvertisingProvider.get());
    injectBackupNotificationManager(instance, backupNotificationManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, and a second call overwrites the earlier value.
   */
  public static void injectManager(AutouploadPreferencesPresenter instance,
      AutoUploadManager manager) {
    instance.manager = manager;
  }

  public static void injectAndroidPermissions(AutouploadPreferencesPresenter instance,
      AndroidPermissions androidPermissions) {
    instance.androidPermissions = androidPermissions;
  }

  public static void injectTracker(AutouploadPreferencesPresenter instance, Tracker tracker) {
    instance.tracker = tracker;
  }

  public static void injectOnlineStorageAccountManager(AutouploadPreferencesPresenter instance,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    instance.onlineStorageAccountManager = onlineStorageAccountManager;
  }

  /**
   * Sets whichever Context the provider supplies; nothing here chooses between an application
   * context and any other.
   */
  public static void injectContext(AutouploadPreferencesPresenter instance, Context context) {
    instance.context = context;
  }

  public static void injectAutoUploadEnabler(AutouploadPreferencesPresenter instance,
      AutoUploadEnabler autoUploadEnabler) {
    instance.autoUploadEnabler = autoUploadEnabler;
  }

  public static void injectBackupInitializer(AutouploadPreferencesPresenter instance,
      BackupFolderHelperTools backupInitializer) {
    instance.backupInitializer = backupInitializer;
  }

  public static void injectLocalPclEnqueuer(AutouploadPreferencesPresenter instance,
      LocalPclEnqueuer localPclEnqueuer) {
    instance.localPclEnqueuer = localPclEnqueuer;
  }

  public static void injectCustomTabsLauncher(AutouploadPreferencesPresenter instance,
      CustomTabsLauncher customTabsLauncher) {
    instance.customTabsLauncher = customTabsLauncher;
  }

  public static void injectAutoBackupAdvertising(AutouploadPreferencesPresenter instance,
      AutoBackupAdvertising autoBackupAdvertising) {
    instance.autoBackupAdvertising = autoBackupAdvertising;
  }

  /**
   * Last of the eleven setters. A new dependency needs a field, a constructor and create
   * parameter, a line in injectMembers and a setter like this one.
   */
  public static void injectBackupNotificationManager(AutouploadPreferencesPresenter instance,
      BackupNotificationManager backupNotificationManager) {
    instance.backupNotificationManager = backupNotificationManager;
  }
}
