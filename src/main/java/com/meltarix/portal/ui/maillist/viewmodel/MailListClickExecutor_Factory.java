/*
 * Builds MailListClickExecutor objects for Dagger from seven providers: a background coroutine
 * dispatcher, a tracker, the inbox ad Room database, a REST UI controller, the virtual folder and
 * folder repositories, and a custom tabs launcher. The providers are captured once, through the
 * constructor or the static create method. Each get call then resolves all seven and hands them to
 * newInstance, which calls the executor's constructor. newInstance can also be called directly
 * when the dependencies are already in hand.
 */
package com.meltarix.portal.ui.maillist.viewmodel;

import com.meltarix.portal.adapter.RestUiController;
import com.meltarix.portal.android.database.room.InboxAdRoomDatabase;
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Holds only providers, not dependency instances, so one factory can serve many get calls, and
 * nothing here caches a built executor.
 */
public final class MailListClickExecutor_Factory implements Factory<MailListClickExecutor> {
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider;

  private final Provider<RestUiController> restUiControllerProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<CustomTabsLauncher> customTabsLauncherProvider;

  public MailListClickExecutor_Factory(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.trackerProvider = trackerProvider;
    this.inboxAdRoomDatabaseProvider = inboxAdRoomDatabaseProvider;
    this.restUiControllerProvider = restUiControllerProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.customTabsLauncherProvider = customTabsLauncherProvider;
  }

  @Override
  public MailListClickExecutor get() {
    // Each provider is asked again on every call, so whether two executors share a tracker or
    // repository depends on how those providers are scoped, not on this factory. Arguments follow
    // the order of the executor constructor's parameters. Adding a dependency means changing the
    // fields, the constructor, create, newInstance and this call together.
    return newInstance(backgroundDispatcherProvider.get(), trackerProvider.get(), inboxAdRoomDatabaseProvider.get(), restUiControllerProvider.get(), virtualFolderRepositoryProvider.get(), folderRepositoryProvider.get(), customTabsLauncherProvider.get());
  }

  /**
   * Static counterpart of the constructor that only stores the providers; nothing is resolved
   * until get runs.
   */
  public static MailListClickExecutor_Factory create(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<Tracker> trackerProvider,
      Provider<InboxAdRoomDatabase> inboxAdRoomDatabaseProvider,
      Provider<RestUiController> restUiControllerProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<CustomTabsLauncher> customTabsLauncherProvider) {
    return new MailListClickExecutor_Factory(backgroundDispatcherProvider, trackerProvider, inboxAdRoomDatabaseProvider, restUiControllerProvider, virtualFolderRepositoryProvider, folderRepositoryProvider, customTabsLauncherProvider);
  }

  public static MailListClickExecutor newInstance(CoroutineDispatcher backgroundDispatcher,
      Tracker tracker, InboxAdRoomDatabase inboxAdRoomDatabase, RestUiController restUiController,
      VirtualFolderRepository virtualFolderRepository, FolderRepository folderRepository,
      CustomTabsLauncher customTabsLauncher) {
    return new MailListClickExecutor(backgroundDispatcher, tracker, inboxAdRoomDatabase, restUiController, virtualFolderRepository, folderRepository, customTabsLauncher);
  }
}
