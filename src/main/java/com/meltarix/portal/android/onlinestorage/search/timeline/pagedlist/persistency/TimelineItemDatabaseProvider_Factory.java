package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.persistency;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for TimelineItemDatabaseProvider.
 */
public final class TimelineItemDatabaseProvider_Factory implements Factory<TimelineItemDatabaseProvider> {
  private final Provider<Context> contextProvider;

  public TimelineItemDatabaseProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimelineItemDatabaseProvider get() {
    return newInstance(contextProvider.get());
  }

  public static TimelineItemDatabaseProvider_Factory create(Provider<Context> contextProvider) {
    return new TimelineItemDatabaseProvider_Factory(contextProvider);
  }

  public static TimelineItemDatabaseProvider newInstance(Context context) {
    return new TimelineItemDatabaseProvider(context);
  }
}
