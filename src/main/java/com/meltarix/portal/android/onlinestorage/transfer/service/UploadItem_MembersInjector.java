/*
 * Fills the injectable fields of an UploadItem by plain field assignment, with a value taken from
 * each of ten providers. The providers are stored at construction and read only when injectMembers
 * runs, so each injection takes whatever its providers return at that moment. injectMembers
 * assigns in a fixed order through static per-field methods that callers can also use to set a
 * single field directly.
 */
package com.meltarix.portal.android.onlinestorage.transfer.service;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupTrackingHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.EventBusNotifications;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileImportHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state besides the final providers, so one instance can inject any number of UploadItem
 * objects.
 */
public final class UploadItem_MembersInjector implements MembersInjector<UploadItem> {
  /**
   * Supplies UploadItem.eventBusNotifications; like every provider here it is queried once per
   * injectMembers call.
   */
  private final Provider<EventBusNotifications> eventBusNotificationsProvider;

  private final Provider<QuotaHelper> quotaHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<FileImportHelper> fileImportHelperProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UploadRepository> uploadRepositoryProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<BackupTrackingHelper> backupTrackingHelperProvider;

  /**
   * Only stores the providers; no get() is called here, so building the injector resolves no
   * dependency.
   */
  public UploadItem_MembersInjector(
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<QuotaHelper> quotaHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider,
      Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider) {
    this.eventBusNotificationsProvider = eventBusNotificationsProvider;
    this.quotaHelperProvider = quotaHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.resourceHelperProvider = resourceHelperProvider;
    this.fileImportHelperProvider = fileImportHelperProvider;
    this.contextProvider = contextProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.backupTrackingHelperProvider = backupTrackingHelperProvider;
  }

  /**
   * Static factory equal to calling the constructor with the same ten providers in the same order.
   */
  public static MembersInjector<UploadItem> create(
      Provider<EventBusNotifications> eventBusNotificationsProvider,
      Provider<QuotaHelper> quotaHelperProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<ResourceHelper> resourceHelperProvider,
      Provider<FileImportHelper> fileImportHelperProvider,
      Provider<Context> contextProvider,
      Provider<UploadRepository> uploadRepositoryProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<BackupTrackingHelper> backupTrackingHelperProvider) {
    return new UploadItem_MembersInjector(eventBusNotificationsProvider, quotaHelperProvider, autoUploadManagerProvider, transferQueueHelperProvider, resourceHelperProvider, fileImportHelperProvider, contextProvider, uploadRepositoryProvider, accountManagerProvider, backupTrackingHelperProvider);
  }

  @Override
  public void injectMembers(UploadItem instance) {
    injectEventBusNotifications(instance, eventBusNotificationsProvider.get());
    injectQuotaHelper(instance, quotaHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectResourceHelper(instance, resourceHelperProvider.get());
    injectFileImportHelper(instance, fileImportHelperProvider.get());
    // The Context comes from its own provider like the rest, so the item receives whatever Context
    // that provider returns.
    injectContext(instance, contextProvider.get());
    injectUploadRepository(instance, uploadRepositoryProvider.get());
    injectAccountManager(instance, accountManagerProvider.get());
    injectBackupTrackingHelper(instance, backupTrackingHelperProvider.get());
  }

  /**
   * Each static setter writes one field on the given instance with no null check, so passing null
   * clears it; the fields must be visible within this package for these assignments.
   */
  public static void injectEventBusNotifications(UploadItem instance,
      EventBusNotifications eventBusNotifications) {
    instance.eventBusNotifications = eventBusNotifications;
  }

  public static void injectQuotaHelper(UploadItem instance, QuotaHelper quotaHelper) {
    instance.quotaHelper = quotaHelper;
  }

  public static void injectAutoUploadManager(UploadItem instance,
      AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectTransferQueueHelper(UploadItem instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectResourceHelper(UploadItem instance, ResourceHelper resourceHelper) {
    instance.resourceHelper = resourceHelper;
  }

  public static void injectFileImportHelper(UploadItem instance,
      FileImportHelper fileImportHelper) {
    instance.fileImportHelper = fileImportHelper;
  }

  public static void injectContext(UploadItem instance, Context context) {
    instance.context = context;
  }

  public static void injectUploadRepository(UploadItem instance,
      UploadRepository uploadRepository) {
    instance.uploadRepository = uploadRepository;
  }

  public static void injectAccountManager(UploadItem instance,
      OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectBackupTrackingHelper(UploadItem instance,
      BackupTrackingHelper backupTrackingHelper) {
    // Last field set by injectMembers; if an earlier provider's get() throws, this and any other
    // later fields stay unset.
    instance.backupTrackingHelper = backupTrackingHelper;
  }
}
