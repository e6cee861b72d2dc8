/*
 * Dagger factory that builds a TimelineSearchSpotlight from four suppliers: the store, a
 * CurrentTime source, the account manager and the user info repository. The constructor or
 * create() only captures the suppliers. get() resolves all four and passes them in the order the
 * spotlight's constructor expects. newInstance() takes already-resolved objects for direct
 * construction.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight;

import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import com.meltarix.portal.android.onlinestorage.mediabackup.ui.CurrentTime;
import com.meltarix.portal.android.onlinestorage.restfsrepository.UserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineSearchSpotlight_Factory implements Factory<TimelineSearchSpotlight> {
  /**
   * Whether successive spotlights share one store depends on how this supplier is scoped, because
   * a new store is built on each get() when the store's own factory is unscoped.
   */
  private final Provider<TimelineSearchSpotlightStore> storeProvider;

  private final Provider<CurrentTime> currentTimeProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public TimelineSearchSpotlight_Factory(Provider<TimelineSearchSpotlightStore> storeProvider,
      Provider<CurrentTime> currentTimeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.storeProvider = storeProvider;
    this.currentTimeProvider = currentTimeProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public TimelineSearchSpotlight get() {
    // The suppliers are read in the constructor's parameter order: store, current time, account
    // manager, then user info repository. A new spotlight comes back on each call.
    return new TimelineSearchSpotlight(
        storeProvider.get(),
        currentTimeProvider.get(),
        onlineStorageAccountManagerProvider.get(),
        userInfoRepositoryProvider.get());
  }

  public static TimelineSearchSpotlight_Factory create(
      Provider<TimelineSearchSpotlightStore> storeProvider, Provider<CurrentTime> currentTimeProvider,
      Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new TimelineSearchSpotlight_Factory(storeProvider, currentTimeProvider, onlineStorageAccountManagerProvider, userInfoRepositoryProvider);
  }

  /**
   * Skips the suppliers entirely, so the caller must already hold all four collaborators.
   */
  public static TimelineSearchSpotlight newInstance(TimelineSearchSpotlightStore store,
      CurrentTime currentTime, OnlineStorageAccountManager onlineStorageAccountManager,
      UserInfoRepository userInfoRepository) {
    return new TimelineSearchSpotlight(store, currentTime, onlineStorageAccountManager, userInfoRepository);
  }
}
