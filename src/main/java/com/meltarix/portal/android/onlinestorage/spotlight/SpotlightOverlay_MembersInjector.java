/*
 * Fills the tracker field of an existing SpotlightOverlay. injectMembers takes a Tracker from the
 * provider and hands it to injectTracker.
 */
package com.meltarix.portal.android.onlinestorage.spotlight;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpotlightOverlay_MembersInjector implements MembersInjector<SpotlightOverlay> {
  private final Provider<Tracker> trackerProvider;

  public SpotlightOverlay_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<SpotlightOverlay> create(Provider<Tracker> trackerProvider) {
    return new SpotlightOverlay_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(SpotlightOverlay instance) {
    // The provider is asked again on every injectMembers call.
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTracker(SpotlightOverlay instance, Tracker tracker) {
    // A direct field write, so the tracker field must not be private.
    instance.tracker = tracker;
  }
}
