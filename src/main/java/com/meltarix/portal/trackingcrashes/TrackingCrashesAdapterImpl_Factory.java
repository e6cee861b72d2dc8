package com.meltarix.portal.trackingcrashes;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for TrackingCrashesAdapterImpl: builds a new instance on every get().
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrackingCrashesAdapterImpl_Factory implements Factory<TrackingCrashesAdapterImpl> {
  private final Provider<CrashManager> crashManagerProvider;

  public TrackingCrashesAdapterImpl_Factory(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public TrackingCrashesAdapterImpl get() {
    return newInstance(crashManagerProvider.get());
  }

  public static TrackingCrashesAdapterImpl_Factory create(Provider<CrashManager> crashManagerProvider) {
    return new TrackingCrashesAdapterImpl_Factory(crashManagerProvider);
  }

  public static TrackingCrashesAdapterImpl newInstance(CrashManager crashManager) {
    return new TrackingCrashesAdapterImpl(crashManager);
  }
}
