/*
 * Creates Network objects from the module adapter, a TimeProvider and a CoroutineDispatcher. get()
 * resolves the three providers in that order and forwards them to newInstance, which calls the
 * Network constructor. create only stores the providers, so nothing is resolved until get() runs.
 */
package com.meltarix.portal.android.mail.tracking2.internal.network;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Network_Factory implements Factory<Network> {
  private final Provider<Tracking2ModuleAdapter> tracking2AdapterProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Supplies the dispatcher handed to Network as its background dispatcher; the factory passes it
   * through without checking it.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public Network_Factory(Provider<Tracking2ModuleAdapter> tracking2AdapterProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.tracking2AdapterProvider = tracking2AdapterProvider;
    this.timeProvider = timeProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public Network get() {
    // Each call builds a new Network. Any exception from a provider propagates, and no object is
    // created.
    return newInstance(tracking2AdapterProvider.get(), timeProvider.get(), backgroundDispatcherProvider.get());
  }

  public static Network_Factory create(Provider<Tracking2ModuleAdapter> tracking2AdapterProvider,
      Provider<TimeProvider> timeProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new Network_Factory(tracking2AdapterProvider, timeProvider, backgroundDispatcherProvider);
  }

  public static Network newInstance(Tracking2ModuleAdapter tracking2Adapter,
      TimeProvider timeProvider, CoroutineDispatcher backgroundDispatcher) {
    return new Network(tracking2Adapter, timeProvider, backgroundDispatcher);
  }
}
