/*
 * Builds TrackAndTraceTrackingHelper instances from a MailModuleTracker, a URLUtilWrapper, a
 * SmartInboxViewCounter and a FolderHelperWrapper. The tracker dependency is typed as
 * MailModuleTracker rather than Tracker. get() resolves all four providers eagerly and forwards
 * them to newInstance, the only place the helper's constructor is called.
 */
package com.meltarix.portal.tracking;

import com.meltarix.portal.android.mail.tracking.MailModuleTracker;
import com.meltarix.portal.helper.FolderHelperWrapper;
import com.meltarix.portal.smartinbox.SmartInboxViewCounter;
import com.meltarix.portal.util.URLUtilWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackAndTraceTrackingHelper_Factory implements Factory<TrackAndTraceTrackingHelper> {
  /**
   * Holds a MailModuleTracker provider even though the field is named trackerProvider; the
   * helper's tracker parameter has the same type.
   */
  private final Provider<MailModuleTracker> trackerProvider;

  private final Provider<URLUtilWrapper> urlUtilWrapperProvider;

  private final Provider<SmartInboxViewCounter> smartInboxViewCounterProvider;

  private final Provider<FolderHelperWrapper> folderHelperWrapperProvider;

  public TrackAndTraceTrackingHelper_Factory(Provider<MailModuleTracker> trackerProvider,
      Provider<URLUtilWrapper> urlUtilWrapperProvider,
      Provider<SmartInboxViewCounter> smartInboxViewCounterProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    this.trackerProvider = trackerProvider;
    this.urlUtilWrapperProvider = urlUtilWrapperProvider;
    this.smartInboxViewCounterProvider = smartInboxViewCounterProvider;
    this.folderHelperWrapperProvider = folderHelperWrapperProvider;
  }

  @Override
  public TrackAndTraceTrackingHelper get() {
    // Each call requests values from all four providers, in the constructor's order, and returns a
    // new helper. Unscoped bindings therefore give each helper its own instances.
    return newInstance(trackerProvider.get(), urlUtilWrapperProvider.get(), smartInboxViewCounterProvider.get(), folderHelperWrapperProvider.get());
  }

  public static TrackAndTraceTrackingHelper_Factory create(
      Provider<MailModuleTracker> trackerProvider,
      Provider<URLUtilWrapper> urlUtilWrapperProvider,
      Provider<SmartInboxViewCounter> smartInboxViewCounterProvider,
      Provider<FolderHelperWrapper> folderHelperWrapperProvider) {
    return new TrackAndTraceTrackingHelper_Factory(trackerProvider, urlUtilWrapperProvider, smartInboxViewCounterProvider, folderHelperWrapperProvider);
  }

  /**
   * Callers that already hold the four dependencies can use this directly and skip the providers.
   */
  public static TrackAndTraceTrackingHelper newInstance(MailModuleTracker tracker,
      URLUtilWrapper urlUtilWrapper, SmartInboxViewCounter smartInboxViewCounter,
      FolderHelperWrapper folderHelperWrapper) {
    return new TrackAndTraceTrackingHelper(tracker, urlUtilWrapper, smartInboxViewCounter, folderHelperWrapper);
  }
}
