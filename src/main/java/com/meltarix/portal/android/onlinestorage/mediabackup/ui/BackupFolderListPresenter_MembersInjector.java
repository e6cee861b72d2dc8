package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.android.onlinestorage.mediabackup.AutoUploadManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.BackupFolderHelperTools;
import com.meltarix.portal.android.onlinestorage.mediabackup.SyncDatabaseHelper;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger members injector for BackupFolderListPresenter.
 */
public final class BackupFolderListPresenter_MembersInjector implements MembersInjector<BackupFolderListPresenter> {
  private final Provider<SyncDatabaseHelper> syncDatabaseHelperProvider;

  private final Provider<AutoUploadManager> autoUploadManagerProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider;

  private final Provider<BackupFolderListFinishedEventBus> eventBusProvider;

  public BackupFolderListPresenter_MembersInjector(Provider<SyncDatabaseHelper> syncDatabaseHelperProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider, Provider<BackupFolderListFinishedEventBus> eventBusProvider) {
    this.syncDatabaseHelperProvider = syncDatabaseHelperProvider;
    this.autoUploadManagerProvider = autoUploadManagerProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.backupFolderHelperToolsProvider = backupFolderHelperToolsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<BackupFolderListPresenter> create(Provider<SyncDatabaseHelper> syncDatabaseHelperProvider, Provider<AutoUploadManager> autoUploadManagerProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<BackupFolderHelperTools> backupFolderHelperToolsProvider, Provider<BackupFolderListFinishedEventBus> eventBusProvider) {
    return new BackupFolderListPresenter_MembersInjector(syncDatabaseHelperProvider, autoUploadManagerProvider, rxCommandExecutorProvider, backupFolderHelperToolsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(BackupFolderListPresenter instance) {
    injectSyncDatabaseHelper(instance, syncDatabaseHelperProvider.get());
    injectAutoUploadManager(instance, autoUploadManagerProvider.get());
    injectRxCommandExecutor(instance, rxCommandExecutorProvider.get());
    injectBackupFolderHelperTools(instance, backupFolderHelperToolsProvider.get());
    injectEventBus(instance, eventBusProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter.syncDatabaseHelper")
  public static void injectSyncDatabaseHelper(BackupFolderListPresenter instance, SyncDatabaseHelper syncDatabaseHelper) {
    instance.syncDatabaseHelper = syncDatabaseHelper;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter.autoUploadManager")
  public static void injectAutoUploadManager(BackupFolderListPresenter instance, AutoUploadManager autoUploadManager) {
    instance.autoUploadManager = autoUploadManager;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter.rxCommandExecutor")
  public static void injectRxCommandExecutor(BackupFolderListPresenter instance, RxCommandExecutor rxCommandExecutor) {
    instance.rxCommandExecutor = rxCommandExecutor;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter.backupFolderHelperTools")
  public static void injectBackupFolderHelperTools(BackupFolderListPresenter instance, BackupFolderHelperTools backupFolderHelperTools) {
    instance.backupFolderHelperTools = backupFolderHelperTools;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListPresenter.eventBus")
  public static void injectEventBus(BackupFolderListPresenter instance, BackupFolderListFinishedEventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
