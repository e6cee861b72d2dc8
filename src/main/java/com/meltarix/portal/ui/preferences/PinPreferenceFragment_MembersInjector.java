/*
 * Fills the two injected fields of a PinPreferenceFragment, its tracker and its pin lock manager,
 * from providers handed in through the constructor or the static create factory. injectMembers
 * asks each provider for a value on every call and writes it straight into the fragment's fields.
 * The static inject methods set one field each and need no instance of this class, so other code
 * can reuse them.
 */
package com.meltarix.portal.ui.preferences;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.ui.pinlock.PinLockManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PinPreferenceFragment_MembersInjector implements MembersInjector<PinPreferenceFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  public PinPreferenceFragment_MembersInjector(
      Provider<Tracker> trackerHelperProvider,
      Provider<PinLockManager> pinLockManagerProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
  }

  /**
   * Same result as the constructor, but typed as MembersInjector so callers only see
   * injectMembers.
   */
  public static MembersInjector<PinPreferenceFragment> create(
      Provider<Tracker> trackerHelperProvider,
      Provider<PinLockManager> pinLockManagerProvider) {
    return new PinPreferenceFragment_MembersInjector(trackerHelperProvider, pinLockManagerProvider);
  }

  @Override
  public void injectMembers(PinPreferenceFragment instance) {
    // The tracker is written before the pin lock manager, and get() runs at injection time rather
    // than when the providers were stored.
    injectTrackerHelper(instance, trackerHelperProvider.get());
    injectPinLockManager(instance, pinLockManagerProvider.get());
  }

  public static void injectTrackerHelper(PinPreferenceFragment instance, Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }

  public static void injectPinLockManager(PinPreferenceFragment instance,
      PinLockManager pinLockManager) {
    instance.pinLockManager = pinLockManager;
  }
}
