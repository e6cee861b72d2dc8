/*
 * Sets the Tracker field of PublicKeysImportDialogFragment from a Provider. injectMembers asks the
 * provider for a value on each call and passes it to injectTrackerHelper, which assigns the field
 * directly, so that field cannot be private.
 */
package com.meltarix.android.pgp.view.dialogs;

import com.meltarix.portal.android.mail.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublicKeysImportDialogFragment_MembersInjector implements MembersInjector<PublicKeysImportDialogFragment> {
  private final Provider<Tracker> trackerHelperProvider;

  public PublicKeysImportDialogFragment_MembersInjector(Provider<Tracker> trackerHelperProvider) {
    this.trackerHelperProvider = trackerHelperProvider;
  }

  public static MembersInjector<PublicKeysImportDialogFragment> create(
      Provider<Tracker> trackerHelperProvider) {
    return new PublicKeysImportDialogFragment_MembersInjector(trackerHelperProvider);
  }

  @Override
  public void injectMembers(PublicKeysImportDialogFragment instance) {
    injectTrackerHelper(instance, trackerHelperProvider.get());
  }

  /**
   * Static, so the field can be set with an existing Tracker without building an injector.
   */
  public static void injectTrackerHelper(PublicKeysImportDialogFragment instance,
      Tracker trackerHelper) {
    instance.trackerHelper = trackerHelper;
  }
}
