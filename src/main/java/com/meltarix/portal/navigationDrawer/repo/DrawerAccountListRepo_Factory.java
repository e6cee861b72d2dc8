/*
 * Supplies DrawerAccountListRepo to Dagger from four providers: a background CoroutineDispatcher,
 * Preferences, FolderRepository and Context. The constructor and create only store the providers,
 * and nothing is resolved until get. Each get resolves all four in the constructor's order and
 * calls newInstance, so every call builds a fresh repo unless a surrounding scope caches it.
 * newInstance can be called with ready dependencies, for example from tests, and keeps the same
 * argument order.
 */
package com.meltarix.portal.navigationDrawer.repo;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.FolderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DrawerAccountListRepo_Factory implements Factory<DrawerAccountListRepo> {
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<FolderRepository> folderRepositoryProvider;

  private final Provider<Context> contextProvider;

  public DrawerAccountListRepo_Factory(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider) {
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.preferencesProvider = preferencesProvider;
    this.folderRepositoryProvider = folderRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DrawerAccountListRepo get() {
    // Providers are read left to right; an exception from any of them stops the build before later
    // providers are read.
    return newInstance(backgroundDispatcherProvider.get(), preferencesProvider.get(), folderRepositoryProvider.get(), contextProvider.get());
  }

  public static DrawerAccountListRepo_Factory create(
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<Preferences> preferencesProvider,
      Provider<FolderRepository> folderRepositoryProvider, Provider<Context> contextProvider) {
    return new DrawerAccountListRepo_Factory(backgroundDispatcherProvider, preferencesProvider, folderRepositoryProvider, contextProvider);
  }

  public static DrawerAccountListRepo newInstance(CoroutineDispatcher backgroundDispatcher,
      Preferences preferences, FolderRepository folderRepository, Context context) {
    // The dispatcher comes first, matching the DrawerAccountListRepo constructor signature.
    return new DrawerAccountListRepo(backgroundDispatcher, preferences, folderRepository, context);
  }
}
