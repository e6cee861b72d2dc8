/*
 * Builds a Scheduler from a Sender, event storage, the module adapter, a TimeProvider and a
 * CoroutineDispatcher. Event storage alone reaches the Scheduler as a dagger Lazy, so the storage
 * provider is not called while the Scheduler is constructed. get() resolves the other four
 * providers at once and passes all five values, in constructor order, to newInstance.
 */
package com.meltarix.portal.android.mail.tracking2.internal.scheduler;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Scheduler_Factory implements Factory<Scheduler> {
  private final Provider<Sender> senderProvider;

  private final Provider<EventStorage> eventStorageProvider;

  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public Scheduler_Factory(Provider<Sender> senderProvider,
      Provider<EventStorage> eventStorageProvider,
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<TimeProvider> timeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.senderProvider = senderProvider;
    this.eventStorageProvider = eventStorageProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Scheduler get() {
    // DoubleCheck.lazy wraps the provider so that the first get() on the Lazy calls
    // eventStorageProvider, and later calls return that same cached EventStorage. Each call here
    // creates a separate Lazy, so two Schedulers each trigger their own lookup.
    return newInstance(senderProvider.get(), DoubleCheck.lazy(eventStorageProvider), moduleAdapterProvider.get(), timeProvider.get(), dispatcherProvider.get());
  }

  public static Scheduler_Factory create(Provider<Sender> senderProvider,
      Provider<EventStorage> eventStorageProvider,
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider,
      Provider<TimeProvider> timeProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new Scheduler_Factory(senderProvider, eventStorageProvider, moduleAdapterProvider, timeProvider, dispatcherProvider);
  }

  /**
   * Callers using this directly must supply their own Lazy.
   */
  public static Scheduler newInstance(Sender sender, Lazy<EventStorage> eventStorage,
      Tracking2ModuleAdapter moduleAdapter, TimeProvider timeProvider,
      CoroutineDispatcher dispatcher) {
    return new Scheduler(sender, eventStorage, moduleAdapter, timeProvider, dispatcher);
  }
}
