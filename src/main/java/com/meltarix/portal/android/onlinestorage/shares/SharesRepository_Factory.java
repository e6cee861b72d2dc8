/*
 * Supplies SharesRepository instances from four dependencies: a ResourceHelper, the account
 * manager, a Context and a RepositoryHelper. get resolves all four providers at call time and
 * passes them positionally to the constructor, so each call yields a new repository. The
 * RepositoryHelper comes from its own provider, so the repository receives whatever helper that
 * provider returns. create and newInstance are static shortcuts for building the factory and the
 * object.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharesRepository_Factory implements Factory<SharesRepository> {
  private final Provider<ResourceHelper> resourceHelperProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<RepositoryHelper> repositoryHelperProvider;

  public SharesRepository_Factory(Provider<ResourceHelper> resourceHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider,
      Provider<RepositoryHelper> repositoryHelperProvider) {
    this.resourceHelperProvider = resourceHelperProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.contextProvider = contextProvider;
    this.repositoryHelperProvider = repositoryHelperProvider;
  }

  @Override
  public SharesRepository get() {
    // The providers are queried in constructor argument order, and none of these calls depends on
    // another.
    return new SharesRepository(resourceHelperProvider.get(), onlineStorageAccountManagerProvider.get(), contextProvider.get(), repositoryHelperProvider.get());
  }

  public static SharesRepository_Factory create(Provider<ResourceHelper> resourceHelperProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<Context> contextProvider,
      Provider<RepositoryHelper> repositoryHelperProvider) {
    return new SharesRepository_Factory(resourceHelperProvider, onlineStorageAccountManagerProvider, contextProvider, repositoryHelperProvider);
  }

  /**
   * Builds the repository directly from the four objects when the caller already holds them.
   */
  public static SharesRepository newInstance(
      ResourceHelper resourceHelper,
      OnlineStorageAccountManager onlineStorageAccountManager,
      Context context,
      RepositoryHelper repositoryHelper) {
    return new SharesRepository(resourceHelper, onlineStorageAccountManager, context, repositoryHelper);
  }
}
