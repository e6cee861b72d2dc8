package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency;

import android.content.Context;
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for TimelineStoreProvider.
 */
public final class TimelineStoreProvider_Factory implements Factory<TimelineStoreProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider;

  private final Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProviderProvider;

  public TimelineStoreProvider_Factory(Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProviderProvider) {
    this.contextProvider = contextProvider;
    this.onlineStorageAccountManagerProvider = onlineStorageAccountManagerProvider;
    this.timelineItemDatabaseProviderProvider = timelineItemDatabaseProviderProvider;
  }

  @Override
  public TimelineStoreProvider get() {
    return newInstance(contextProvider.get(), onlineStorageAccountManagerProvider.get(), timelineItemDatabaseProviderProvider.get());
  }

  public static TimelineStoreProvider_Factory create(Provider<Context> contextProvider, Provider<OnlineStorageAccountManager> onlineStorageAccountManagerProvider, Provider<TimelineItemDatabaseProvider> timelineItemDatabaseProviderProvider) {
    return new TimelineStoreProvider_Factory(contextProvider, onlineStorageAccountManagerProvider, timelineItemDatabaseProviderProvider);
  }

  public static TimelineStoreProvider newInstance(Context context, OnlineStorageAccountManager onlineStorageAccountManager, TimelineItemDatabaseProvider timelineItemDatabaseProvider) {
    return new TimelineStoreProvider(context, onlineStorageAccountManager, timelineItemDatabaseProvider);
  }
}
