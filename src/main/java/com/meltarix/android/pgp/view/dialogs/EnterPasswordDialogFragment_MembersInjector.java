/*
 * Sets the Tracker field of EnterPasswordDialogFragment from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to injectTrackerHelper, which assigns the field
 * directly, so that field cannot be private.
 */
package com.meltarix.android.pgp.view.dialogs;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EnterPasswordDialogFragment_MembersInjector implements MembersInjector<EnterPasswordDialogFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  public EnterPasswordDialogFragment_MembersInjector(Provider<Tracker> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<EnterPasswordDialogFragment> create(
      Provider<Tracker> trackerHelperProvider) {
    return new EnterPasswordDialogFragment_MembersInjector(trackerHelperProvider);
  }

  @Override
  public void injectMembers(EnterPasswordDialogFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  /**
   * Static, so the field can be set with an existing Tracker without building an injector.
   */
  public static void injectTrackerHelper(EnterPasswordDialogFragment instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
