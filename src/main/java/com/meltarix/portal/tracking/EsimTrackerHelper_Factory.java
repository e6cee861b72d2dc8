/*
 * Builds EsimTrackerHelper instances from five providers: an Android Context, the Tracker, a time
 * source, a build-version source and a coroutine dispatcher. Every dependency, the Tracker
 * included, is resolved eagerly when get() runs. create() lets a component build the factory from
 * providers, and newInstance() lets callers construct the helper from values they have already
 * resolved.
 */
package com.meltarix.portal.tracking;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.util.BuildVersionProvider;
import com.meltarix.portal.util.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EsimTrackerHelper_Factory implements Factory<EsimTrackerHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<BuildVersionProvider> buildVersionProvider;

  /**
   * Supplies the CoroutineDispatcher that the helper receives as its backgroundDispatcher
   * argument.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public EsimTrackerHelper_Factory(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<TimeProvider> timeProvider,
      Provider<BuildVersionProvider> buildVersionProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.timeProvider = timeProvider;
    this.buildVersionProvider = buildVersionProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public EsimTrackerHelper get() {
    // Each call resolves all five providers in constructor order and returns a new helper; the
    // factory caches nothing between calls.
    return newInstance(contextProvider.get(), trackerProvider.get(), timeProvider.get(), buildVersionProvider.get(), backgroundDispatcherProvider.get());
  }

  public static EsimTrackerHelper_Factory create(Provider<Context> contextProvider,
      Provider<Tracker> trackerProvider, Provider<TimeProvider> timeProvider,
      Provider<BuildVersionProvider> buildVersionProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new EsimTrackerHelper_Factory(contextProvider, trackerProvider, timeProvider, buildVersionProvider, backgroundDispatcherProvider);
  }

  /**
   * The only place the helper's constructor is called, so a change to that constructor's
   * parameters must be mirrored here and in get().
   */
  public static EsimTrackerHelper newInstance(Context context, Tracker tracker,
      TimeProvider timeProvider, BuildVersionProvider buildVersionProvider,
      CoroutineDispatcher backgroundDispatcher) {
    return new EsimTrackerHelper(context, tracker, timeProvider, buildVersionProvider, backgroundDispatcher);
  }
}
