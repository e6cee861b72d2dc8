/*
 * Produces Storage from a TrackingDao, a TimeProvider and a Scheduler handle. get() resolves the
 * DAO and time provider immediately, but passes the Scheduler only as DoubleCheck.lazy, so Storage
 * can be built before a Scheduler exists. This breaks the Storage and Scheduler dependency loop in
 * the component. The static helper rejects a null Storage.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Tracking2InjectionModule_ProvideStorageFactory implements Factory<Storage> {
  private final Tracking2InjectionModule module;

  private final Provider<TrackingDao> daoProvider;

  private final Provider<TimeProvider> timeProvider;

  /**
   * Wrapped into a Lazy in get(), so the scheduler's own dependencies, Sender and EventStorage,
   * are not resolved while Storage is being built.
   */
  private final Provider<Scheduler> schedulerProvider;

  public Tracking2InjectionModule_ProvideStorageFactory(Tracking2InjectionModule module,
      Provider<TrackingDao> daoProvider, Provider<TimeProvider> timeProvider,
      Provider<Scheduler> schedulerProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.timeProvider = timeProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Storage get() {
    // The DAO lookup is eager, so the first Storage get() also builds the TrackingDatabase. The
    // Scheduler is created only when Storage first calls get on the Lazy.
    return provideStorage(module, daoProvider.get(), timeProvider.get(), DoubleCheck.lazy(schedulerProvider));
  }

  public static Tracking2InjectionModule_ProvideStorageFactory create(
      Tracking2InjectionModule module, Provider<TrackingDao> daoProvider,
      Provider<TimeProvider> timeProvider, Provider<Scheduler> schedulerProvider) {
    return new Tracking2InjectionModule_ProvideStorageFactory(module, daoProvider, timeProvider, schedulerProvider);
  }

  public static Storage provideStorage(Tracking2InjectionModule instance, TrackingDao dao,
      TimeProvider timeProvider, Lazy<Scheduler> scheduler) {
    // A null Storage from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideStorage(dao, timeProvider, scheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
