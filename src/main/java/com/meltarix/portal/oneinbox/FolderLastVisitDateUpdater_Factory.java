/*
 * Supplies FolderLastVisitDateUpdater objects to Dagger by holding one Provider per constructor
 * dependency and resolving all three on each request. Callers get a factory through create, then
 * call get whenever an updater is needed; newInstance is the direct path when the dependencies are
 * already in hand.
 */
package com.meltarix.portal.oneinbox;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FolderLastVisitDateUpdater_Factory implements Factory<FolderLastVisitDateUpdater> {
  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get runs; a null
   * provider shows up only then, as a NullPointerException.
   */
  public FolderLastVisitDateUpdater_Factory(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
  }

  @Override
  public FolderLastVisitDateUpdater get() {
    // Each call resolves the three providers in argument order and builds a new updater through
    // newInstance, so two calls never return the same updater object.
    return newInstance(folderRepositoryProvider.get(), virtualFolderRepositoryProvider.get(), mailProviderClientProvider.get());
  }

  public static FolderLastVisitDateUpdater_Factory create(
      Provider<FolderRepository> folderRepositoryProvider,
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailProviderClient> mailProviderClientProvider) {
    return new FolderLastVisitDateUpdater_Factory(folderRepositoryProvider, virtualFolderRepositoryProvider, mailProviderClientProvider);
  }

  public static FolderLastVisitDateUpdater newInstance(FolderRepository folderRepository,
      VirtualFolderRepository virtualFolderRepository, MailProviderClient mailProviderClient) {
    return new FolderLastVisitDateUpdater(folderRepository, virtualFolderRepository, mailProviderClient);
  }
}
