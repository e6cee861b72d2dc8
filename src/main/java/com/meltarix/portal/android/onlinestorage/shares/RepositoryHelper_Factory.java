/*
 * Builds RepositoryHelper instances from a Context and the account manager. get resolves both
 * providers on each call and returns a new helper, which takes its ContentResolver from the
 * provided Context. newInstance does the same with objects that are already resolved, and create
 * is a static wrapper around the factory constructor.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryHelper_Factory implements Factory<RepositoryHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  public RepositoryHelper_Factory(Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
  }

  @Override
  public RepositoryHelper get() {
    // Each call produces a separate helper, so helpers obtained here do not share any state.
    return new RepositoryHelper(contextProvider.get(), onlineStorageAccountManagerProvider.get());
  }

  public static RepositoryHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider) {
    return new RepositoryHelper_Factory(contextProvider, onlineStorageAccountManagerProvider);
  }

  public static RepositoryHelper newInstance(
      Context context,
      OnlineStorageAccountManager onlineStorageAccountManager) {
    return new RepositoryHelper(context, onlineStorageAccountManager);
  }
}
