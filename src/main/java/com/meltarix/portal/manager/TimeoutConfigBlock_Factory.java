/*
 * Dagger factory for TimeoutConfigBlock. It combines SharedPreferences, passed lazily, with an
 * enqueuer for PostAviseUserStateUpdateWorker, passed eagerly. Each get() produces a new block,
 * and newInstance() offers the same construction without providers.
 */
package com.meltarix.portal.manager;

import android.content.SharedPreferences;

import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TimeoutConfigBlock_Factory implements Factory<TimeoutConfigBlock> {
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the enqueuer, which is resolved each time get() runs rather than deferred.
   */
  private final Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateWorkerEnqueuerProvider;

  public TimeoutConfigBlock_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateWorkerEnqueuerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.postAviseUserStateUpdateWorkerEnqueuerProvider = postAviseUserStateUpdateWorkerEnqueuerProvider;
  }

  @Override
  public TimeoutConfigBlock get() {
    // Only the preferences are wrapped in DoubleCheck.lazy. The enqueuer provider is called here,
    // so any failure in building it surfaces when the block is created, not later.
    return newInstance(DoubleCheck.lazy(preferencesProvider), postAviseUserStateUpdateWorkerEnqueuerProvider.get());
  }

  public static TimeoutConfigBlock_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<PostAviseUserStateUpdateWorker.Enqueuer> postAviseUserStateUpdateWorkerEnqueuerProvider) {
    return new TimeoutConfigBlock_Factory(preferencesProvider, postAviseUserStateUpdateWorkerEnqueuerProvider);
  }

  /**
   * Argument order must match the TimeoutConfigBlock constructor: the Lazy preferences first, then
   * the enqueuer.
   */
  public static TimeoutConfigBlock newInstance(
      Lazy<SharedPreferences> preferences,
      PostAviseUserStateUpdateWorker.Enqueuer postAviseUserStateUpdateWorkerEnqueuer) {
    return new TimeoutConfigBlock(preferences, postAviseUserStateUpdateWorkerEnqueuer);
  }
}
