package com.meltarix.portal.android.mail.tracking2.internal.storage;

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scheduler is handed over as a Lazy, which breaks the cycle between storage and scheduler.
 */
public final class EventStorage_Factory implements Factory<EventStorage> {
  private final Provider<TrackingDao> daoProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Tracking2ModuleAdapter> moduleAdapterProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Scheduler> schedulerProvider;

  public EventStorage_Factory(Provider<TrackingDao> daoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.daoProvider = daoProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EventStorage get() {
    return newInstance(daoProvider.get(), dispatcherProvider.get(), moduleAdapterProvider.get(), timeProvider.get(), DoubleCheck.lazy(schedulerProvider));
  }

  public static EventStorage_Factory create(Provider<TrackingDao> daoProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Tracking2ModuleAdapter> moduleAdapterProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    return new EventStorage_Factory(daoProvider, dispatcherProvider, moduleAdapterProvider, timeProvider, schedulerProvider);
  }

  public static EventStorage newInstance(TrackingDao dao, CoroutineDispatcher dispatcher,
      Tracking2ModuleAdapter moduleAdapter, TimeProvider timeProvider, Lazy<Scheduler> scheduler) {
    return new EventStorage(dao, dispatcher, moduleAdapter, timeProvider, scheduler);
  }
}
