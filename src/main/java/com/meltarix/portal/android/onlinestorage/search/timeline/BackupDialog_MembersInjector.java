/*
 * Fills the six dependency fields of a BackupDialog that already exists, following Dagger's
 * MembersInjector contract of setting fields on an object it did not construct. The constructor
 * stores one Provider per field. injectMembers asks every Provider for a value and writes each
 * into the matching dialog field. The static inject methods each set a single field from a value
 * the caller already holds, with no Provider involved. Nothing is cached here, so whether two
 * dialogs receive the same object depends only on how each Provider was bound.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadUiState;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.AutoUploadUiStateIconSetter;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackupDialog_MembersInjector implements MembersInjector<BackupDialog> {
  /**
   * Kept as Providers rather than resolved values, so each dependency is looked up only when
   * injectMembers runs, not when the injector is built.
   */
  private final Provider<AutoUploadUiState> autoUploadUiStateProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<AutoUploadUiStateIconSetter> iconSetterProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<OnlineStorageAccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  public BackupDialog_MembersInjector(
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadUiStateIconSetter> iconSetterProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider) {
    this.autoUploadUiStateProvider = autoUploadUiStateProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.iconSetterProvider = iconSetterProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
  }

  /**
   * Only wraps the constructor and adds no checks, so a null Provider goes unnoticed until
   * injectMembers calls it and fails with a NullPointerException.
   */
  public static MembersInjector<BackupDialog> create(
      Provider<AutoUploadUiState> autoUploadUiStateProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<AutoUploadUiStateIconSetter> iconSetterProvider,
      Provider<AutoUploadManager> autoUploadManagerProvider,
      Provider<OnlineStorageAccountManager> accountManagerProvider,
      Provider<Tracker> trackerProvider) {
    return new BackupDialog_MembersInjector(
        autoUploadUiStateProvider,
        transferQueueHelperProvider,
        iconSetterProvider,
        autoUploadManagerProvider,
        accountManagerProvider,
        trackerProvider);
  }

  @Override
  public void injectMembers(BackupDialog instance) {
    instance.autoUploadUiState = autoUploadUiStateProvider.get();
    instance.transferQueueHelper = transferQueueHelperProvider.get();
    instance.iconSetter = iconSetterProvider.get();
    instance.autoUploadManager = autoUploadManagerProvider.get();
    instance.accountManager = accountManagerProvider.get();
    instance.tracker = trackerProvider.get();
  }

  /**
   * Sets one field from a value in hand and leaves the other five as they are.
   */
  public static void injectAutoUploadUiState(
      BackupDialog instance, AutoUploadUiState autoUploadUiState) {
    instance.autoUploadUiState = autoUploadUiState;
  }

  public static void injectTransferQueueHelper(
      BackupDialog instance, TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectIconSetter(
      BackupDialog instance, AutoUploadUiStateIconSetter iconSetter) {
    instance.iconSetter = iconSetter;
  }

  public static void injectAutoUploadManager(
      BackupDialog instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  public static void injectAccountManager(
      BackupDialog instance, OnlineStorageAccountManager accountManager) {
    instance.accountManager = accountManager;
  }

  public static void injectTracker(BackupDialog instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
