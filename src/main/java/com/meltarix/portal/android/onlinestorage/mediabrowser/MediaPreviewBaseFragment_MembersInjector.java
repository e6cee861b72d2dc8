/*
 * Sets the protected tracker field of a MediaPreviewBaseFragment. injectMembers fetches one
 * Tracker per call, and the static injectTracker writes the field directly.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaPreviewBaseFragment_MembersInjector implements MembersInjector<MediaPreviewBaseFragment> {
  private final Provider<Tracker> trackerProvider;

  public MediaPreviewBaseFragment_MembersInjector(Provider<Tracker> trackerProvider) {
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<MediaPreviewBaseFragment> create(Provider<Tracker> trackerProvider) {
    return new MediaPreviewBaseFragment_MembersInjector(trackerProvider);
  }

  @Override
  public void injectMembers(MediaPreviewBaseFragment instance) {
    injectTracker(instance, trackerProvider.get());
  }

  /**
   * Stores the value as is, so a null tracker makes choosing the info menu item fail.
   */
  public static void injectTracker(MediaPreviewBaseFragment instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
