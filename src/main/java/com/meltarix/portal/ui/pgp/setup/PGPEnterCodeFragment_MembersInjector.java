/*
 * Assigns the fragment's tracker and Play Store availability helper from two providers.
 * injectMembers asks each provider for a value and writes it directly into the fragment's
 * package-visible fields, so those fields must keep their names and visibility. The static inject
 * methods let a caller set one field on its own.
 */
package com.meltarix.portal.ui.pgp.setup;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PGPEnterCodeFragment_MembersInjector implements MembersInjector<PGPEnterCodeFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  public PGPEnterCodeFragment_MembersInjector(Provider<Tracker> trackerHelperProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
  }

  public static MembersInjector<PGPEnterCodeFragment> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider) {
    return new PGPEnterCodeFragment_MembersInjector(trackerHelperProvider, playStoreAvailabilityHelperProvider);
  }

  @Override
  public void injectMembers(PGPEnterCodeFragment instance) {
    // The tracker is assigned before the helper; both must be in place before onCreateView runs,
    // since it reads the helper and may call the tracker.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPlayStoreAvailabilityHelper(instance, playStoreAvailabilityHelperProvider.get());
  }

  public static void injectTrackerHelper(PGPEnterCodeFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectPlayStoreAvailabilityHelper(PGPEnterCodeFragment instance,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper) {
    instance.playStoreAvailabilityHelper = playStoreAvailabilityHelper;
  }
}
