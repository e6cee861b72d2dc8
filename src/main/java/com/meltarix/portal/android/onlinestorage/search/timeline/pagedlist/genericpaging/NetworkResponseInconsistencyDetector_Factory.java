/*
 * Builds NetworkResponseInconsistencyDetector objects for Dagger from a single Provider of
 * TimelineInconsistencyMonitoring. The provider is stored by the constructor or create(), and each
 * get() reads it and passes the result to newInstance(), which calls the detector's constructor.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.genericpaging;

import com.meltarix.portal.android.onlinestorage.monitoring.categories.timelineinconsistency.TimelineInconsistencyMonitoring;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkResponseInconsistencyDetector_Factory
    implements Factory<NetworkResponseInconsistencyDetector> {
  private final Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider;

  public NetworkResponseInconsistencyDetector_Factory(
      Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider) {
    this.timelineInconsistencyMonitoringProvider = timelineInconsistencyMonitoringProvider;
  }

  @Override
  public NetworkResponseInconsistencyDetector get() {
    // A new detector is made on every call; whether detectors share one monitoring object depends
    // only on the provider supplied.
    return newInstance(timelineInconsistencyMonitoringProvider.get());
  }

  public static NetworkResponseInconsistencyDetector_Factory create(
      Provider<TimelineInconsistencyMonitoring> timelineInconsistencyMonitoringProvider) {
    return new NetworkResponseInconsistencyDetector_Factory(timelineInconsistencyMonitoringProvider);
  }

  /**
   * Usable directly when the monitoring object is already at hand, skipping the provider.
   */
  public static NetworkResponseInconsistencyDetector newInstance(
      TimelineInconsistencyMonitoring timelineInconsistencyMonitoring) {
    return new NetworkResponseInconsistencyDetector(timelineInconsistencyMonitoring);
  }
}
