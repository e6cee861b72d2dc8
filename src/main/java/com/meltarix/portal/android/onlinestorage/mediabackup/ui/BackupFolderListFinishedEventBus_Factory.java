package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import dagger.internal.Factory;

/**
 * Dagger factory for BackupFolderListFinishedEventBus.
 */
public final class BackupFolderListFinishedEventBus_Factory implements Factory<BackupFolderListFinishedEventBus> {
  public BackupFolderListFinishedEventBus_Factory() {
  }

  @Override
  public BackupFolderListFinishedEventBus get() {
    return newInstance();
  }

  public static BackupFolderListFinishedEventBus_Factory create() {
    return new BackupFolderListFinishedEventBus_Factory();
  }

  public static BackupFolderListFinishedEventBus newInstance() {
    return new BackupFolderListFinishedEventBus();
  }
}
