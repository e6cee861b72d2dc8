/*
 * Produces the Scheduler. get() takes a Sender at once but wraps the EventStorage provider in
 * DoubleCheck.lazy, so the module's provideScheduler receives a handle instead of a built storage.
 * That Lazy is what lets the component build a Scheduler while EventStorage still depends on
 * Storage, which in turn depends on Scheduler. A null Scheduler is rejected by the static helper.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Tracking2InjectionModule_ProvideSchedulerFactory implements Factory<Scheduler> {
  private final Tracking2InjectionModule module;

  private final Provider<Sender> senderProvider;

  /**
   * Kept as a raw provider and only wrapped into a Lazy inside get(), so creating this factory
   * never touches EventStorage.
   */
  private final Provider<EventStorage> eventStorageProvider;

  private final Provider<TimeProvider> timeProvider;

  public Tracking2InjectionModule_ProvideSchedulerFactory(Tracking2InjectionModule module,
      Provider<Sender> senderProvider, Provider<EventStorage> eventStorageProvider,
      Provider<TimeProvider> timeProvider) {
    this.module = module;
    this.senderProvider = senderProvider;
    this.eventStorageProvider = eventStorageProvider;
    this.timeProvider = timeProvider;
  }

  @Override
  public Scheduler get() {
    // senderProvider.get() runs immediately, while EventStorage is resolved on the first
    // Lazy.get() and then cached by that Lazy. Each get() here creates a new Lazy wrapper.
    return provideScheduler(module, senderProvider.get(), DoubleCheck.lazy(eventStorageProvider), timeProvider.get());
  }

  public static Tracking2InjectionModule_ProvideSchedulerFactory create(
      Tracking2InjectionModule module, Provider<Sender> senderProvider,
      Provider<EventStorage> eventStorageProvider, Provider<TimeProvider> timeProvider) {
    return new Tracking2InjectionModule_ProvideSchedulerFactory(module, senderProvider, eventStorageProvider, timeProvider);
  }

  public static Scheduler provideScheduler(Tracking2InjectionModule instance, Sender sender,
      Lazy<EventStorage> eventStorage, TimeProvider timeProvider) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideScheduler(sender, eventStorage, timeProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
