/*
 * Dagger members injector for AbstractResourceViewHolder. create wraps a Tracker provider, and
 * injectMembers takes a Tracker from it and writes it into the holder's package-visible tracker
 * field. The static injectTracker does the same assignment with a Tracker the caller already has.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractResourceViewHolder_MembersInjector implements MembersInjector<AbstractResourceViewHolder> {
  private final Provider<Tracker> trackerProvider;

  public AbstractResourceViewHolder_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<AbstractResourceViewHolder> create(
      Provider<Tracker> trackerProvider) {
    return new AbstractResourceViewHolder_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(AbstractResourceViewHolder instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(AbstractResourceViewHolder instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
