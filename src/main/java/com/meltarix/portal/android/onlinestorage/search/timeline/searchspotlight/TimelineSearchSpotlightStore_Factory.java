/*
 * Dagger factory that builds a TimelineSearchSpotlightStore from a Context supplier. get() reads
 * the supplier on every call, and newInstance() accepts a Context directly.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.searchspotlight;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimelineSearchSpotlightStore_Factory implements Factory<TimelineSearchSpotlightStore> {
  private final Provider<Context> contextProvider;

  public TimelineSearchSpotlightStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public TimelineSearchSpotlightStore get() {
    // A new store is built per call, so sharing one store needs a scoped binding around this
    // factory.
    return new TimelineSearchSpotlightStore(contextProvider.get());
  }

  public static TimelineSearchSpotlightStore_Factory create(Provider<Context> contextProvider) {
    return new TimelineSearchSpotlightStore_Factory(contextProvider);
  }

  public static TimelineSearchSpotlightStore newInstance(Context context) {
    return new TimelineSearchSpotlightStore(context);
  }
}
