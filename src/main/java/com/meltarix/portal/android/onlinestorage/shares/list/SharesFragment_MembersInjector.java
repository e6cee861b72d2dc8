/*
 * Dagger members injector that fills SharesFragment's @Inject tracker field with whatever its
 * provider returns, through injectMembers or the static injectTracker.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SharesFragment_MembersInjector implements MembersInjector<SharesFragment> {
  private final Provider<Tracker> trackerProvider;

  public SharesFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SharesFragment> create(Provider<Tracker> trackerProvider) {
    return new SharesFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SharesFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(SharesFragment instance, Tracker tracker) {
    // A direct field write, which needs the tracker field in SharesFragment to be non-private and
    // in the same package.
    instance.tracker = tracker;
  }
}
