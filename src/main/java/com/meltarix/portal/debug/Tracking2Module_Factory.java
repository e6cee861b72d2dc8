/*
 * Dagger factory for Tracking2Module, which takes a collector, preferences, a data store manager
 * and a coroutine dispatcher. get resolves the collector, preferences and dispatcher right away
 * but passes the data store manager as a Lazy, and it returns a new module per call. create wraps
 * the four providers. newInstance takes values that are already built, with the manager still
 * passed as a Lazy.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.manager.Tracking2DataStoreManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Tracking2Module_Factory implements Factory<Tracking2Module> {
  private final Provider<Collector> collectorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider;

  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  public Tracking2Module_Factory(Provider<Collector> collectorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    this.collectorProvider = collectorProvider;
    this.preferencesProvider = preferencesProvider;
    this.tracking2DataStoreManagerProvider = tracking2DataStoreManagerProvider;
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
  }

  @Override
  public Tracking2Module get() {
    // DoubleCheck.lazy defers calling the provider until the module first calls get on the Lazy,
    // and it then caches that result. A new Lazy is made on each call here, so the caching is per
    // module and is not shared between modules.
    return new Tracking2Module(collectorProvider.get(), preferencesProvider.get(), DoubleCheck.lazy(tracking2DataStoreManagerProvider), coroutineDispatcherProvider.get());
  }

  public static Tracking2Module_Factory create(Provider<Collector> collectorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Tracking2DataStoreManager> tracking2DataStoreManagerProvider,
      Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
    return new Tracking2Module_Factory(collectorProvider, preferencesProvider, tracking2DataStoreManagerProvider, coroutineDispatcherProvider);
  }

  public static Tracking2Module newInstance(Collector collector, Preferences preferences,
      Lazy<Tracking2DataStoreManager> tracking2DataStoreManager,
      CoroutineDispatcher coroutineDispatcher) {
    return new Tracking2Module(collector, preferences, tracking2DataStoreManager, coroutineDispatcher);
  }
}
