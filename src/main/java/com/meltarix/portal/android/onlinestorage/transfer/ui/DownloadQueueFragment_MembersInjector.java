/*
 * Sets the transfer queue helper and tracker fields of a DownloadQueueFragment that already
 * exists, for Dagger. create stores the two providers. injectMembers reads one value from each and
 * hands it to a static setter that assigns the field.
 */
package com.meltarix.portal.android.onlinestorage.transfer.ui;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadQueueFragment_MembersInjector implements MembersInjector<DownloadQueueFragment> {
  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<Tracker> trackerProvider;

  public DownloadQueueFragment_MembersInjector(
      Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider) {
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<DownloadQueueFragment> create(
      Provider<TransferQueueHelper> transferQueueHelperProvider, Provider<Tracker> trackerProvider) {
    return new DownloadQueueFragment_MembersInjector(transferQueueHelperProvider, trackerProvider);
  }

  @Override
  public void injectMembers(DownloadQueueFragment instance) {
    // The helper is set before the tracker, and both fields are written directly, so they must
    // stay visible to this package. If the helper's provider throws, the tracker stays unset.
    injectTransferQueueHelper(instance, transferQueueHelperProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectTransferQueueHelper(DownloadQueueFragment instance,
      TransferQueueHelper transferQueueHelper) {
    instance.transferQueueHelper = transferQueueHelper;
  }

  public static void injectTracker(DownloadQueueFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
