package com.meltarix.portal.ui.pinlock;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a PinLockLifecycleObserver around the PinLockManager of its provider.
 */
public final class PinLockLifecycleObserver_Factory implements Factory<PinLockLifecycleObserver> {
  private final Provider<PinLockManager> pinLockManagerProvider;

  public PinLockLifecycleObserver_Factory(Provider<PinLockManager> pinLockManagerProvider) {
    this.pinLockManagerProvider = pinLockManagerProvider;
  }

  @Override
  public PinLockLifecycleObserver get() {
    return newInstance(pinLockManagerProvider.get());
  }

  public static PinLockLifecycleObserver_Factory create(
      Provider<PinLockManager> pinLockManagerProvider) {
    return new PinLockLifecycleObserver_Factory(pinLockManagerProvider);
  }

  public static PinLockLifecycleObserver newInstance(PinLockManager pinLockManager) {
    return new PinLockLifecycleObserver(pinLockManager);
  }
}
