/*
 * Supplies ConnectedSharesRepository instances built from four collaborators: the account manager,
 * the share expiry decider, the external-share event bus and the user info repository. get
 * resolves each provider at call time and passes the results to the constructor in a fixed order,
 * so every call yields a new repository. newInstance does the same from already-resolved objects,
 * and create is a static wrapper around the factory constructor.
 */
package com.meltarix.portal.android.onlinestorage.shares;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;
import com.meltarix.portal.android.onlinestorage.shares.link.ExternalShareAlteredEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectedSharesRepository_Factory implements Factory<ConnectedSharesRepository> {
  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * The parameter order matches the ConnectedSharesRepository constructor because get passes the
   * resolved values positionally.
   */
  public ConnectedSharesRepository_Factory(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.externalShareAlteredEventBusProvider = externalShareAlteredEventBusProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public ConnectedSharesRepository get() {
    // Every call queries all four providers again, so two repositories share collaborators only if
    // the providers return the same objects.
    return new ConnectedSharesRepository(onlineStorageAccountManagerProvider.get(), shareExpirityDeciderProvider.get(), externalShareAlteredEventBusProvider.get(), userInfoRepositoryProvider.get());
  }

  public static ConnectedSharesRepository_Factory create(
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<ExternalShareAlteredEventBus> externalShareAlteredEventBusProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new ConnectedSharesRepository_Factory(onlineStorageAccountManagerProvider, shareExpirityDeciderProvider, externalShareAlteredEventBusProvider, userInfoRepositoryProvider);
  }

  /**
   * Builds the repository directly from objects the caller already holds, without going through
   * any provider.
   */
  public static ConnectedSharesRepository newInstance(
      OnlineStorageAccountManager onlineStorageAccountManager,
      ShareExpirityDecider shareExpirityDecider,
      ExternalShareAlteredEventBus externalShareAlteredEventBus,
      UserInfoRepository userInfoRepository) {
    return new ConnectedSharesRepository(onlineStorageAccountManager, shareExpirityDecider, externalShareAlteredEventBus, userInfoRepository);
  }
}
