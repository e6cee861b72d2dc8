/*
 * Sets the Tracker field of PublicKeyImportDialogFragment from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to injectTrackerHelper, which assigns the field
 * directly, so that field cannot be private.
 */
package com.meltarix.android.pgp.view.dialogs;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicKeyImportDialogFragment_MembersInjector implements MembersInjector<PublicKeyImportDialogFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  public PublicKeyImportDialogFragment_MembersInjector(Provider<Tracker> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<PublicKeyImportDialogFragment> create(
      Provider<Tracker> trackerHelperProvider) {
    return new PublicKeyImportDialogFragment_MembersInjector(trackerHelperProvider);
  }

  @Override
  public void injectMembers(PublicKeyImportDialogFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  /**
   * Static, so the field can be set with an existing Tracker without building an injector.
   */
  public static void injectTrackerHelper(PublicKeyImportDialogFragment instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
