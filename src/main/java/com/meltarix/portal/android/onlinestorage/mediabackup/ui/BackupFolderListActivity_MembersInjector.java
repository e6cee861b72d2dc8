package com.meltarix.portal.android.onlinestorage.mediabackup.ui;

import com.meltarix.portal.android.onlinestorage.injection.PresenterProvider;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * Dagger members injector for BackupFolderListActivity.
 */
public final class BackupFolderListActivity_MembersInjector implements MembersInjector<BackupFolderListActivity> {
  private final Provider<PresenterProvider> presenterProviderProvider;

  private final Provider<Tracker> trackerProvider;

  public BackupFolderListActivity_MembersInjector(Provider<PresenterProvider> presenterProviderProvider, Provider<Tracker> trackerProvider) {
    this.presenterProviderProvider = presenterProviderProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<BackupFolderListActivity> create(Provider<PresenterProvider> presenterProviderProvider, Provider<Tracker> trackerProvider) {
    return new BackupFolderListActivity_MembersInjector(presenterProviderProvider, trackerProvider);
  }

  @Override
  public void injectMembers(BackupFolderListActivity instance) {
    injectPresenterProvider(instance, presenterProviderProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity.presenterProvider")
  public static void injectPresenterProvider(BackupFolderListActivity instance, PresenterProvider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("com.meltarix.portal.android.onlinestorage.mediabackup.ui.BackupFolderListActivity.tracker")
  public static void injectTracker(BackupFolderListActivity instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
