/*
 * Assembles an EventCollector from five dependencies: a screen-view tracker, a set of payload
 * enrichers, storage, the module adapter and a payload builder provider. get() resolves every
 * provider at call time and passes the values, in constructor order, to newInstance. Callers that
 * already hold the objects can use newInstance directly. create only wraps the providers and
 * resolves none of them.
 */
package com.meltarix.portal.android.mail.tracking2.internal.collector;

import com.meltarix.portal.android.mail.tracking2.PayloadBuilderProvider;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.internal.ScreenViewTracker;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class EventCollector_Factory implements Factory<EventCollector> {
  private final Provider<ScreenViewTracker> screenViewTrackerProvider;

  /**
   * The wildcard type lets the set hold any PayloadEnricher subtype. An empty set is passed
   * through unchanged, since this class never looks inside it.
   */
  private final Provider<Set<? extends PayloadEnricher>> enricherSetProvider;

  private final Provider<Storage> storageProvider;

  private final Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider;

  private final Provider<PayloadBuilderProvider> payloadBuilderProvider;

  public EventCollector_Factory(Provider<ScreenViewTracker> screenViewTrackerProvider,
      Provider<Set<? extends PayloadEnricher>> enricherSetProvider,
      Provider<Storage> storageProvider,
      Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider,
      Provider<PayloadBuilderProvider> payloadBuilderProvider) {
    this.screenViewTrackerProvider = screenViewTrackerProvider;
    this.enricherSetProvider = enricherSetProvider;
    this.storageProvider = storageProvider;
    this.tracking2ModuleAdapterProvider = tracking2ModuleAdapterProvider;
    this.payloadBuilderProvider = payloadBuilderProvider;
  }

  @Override
  public EventCollector get() {
    // Providers are resolved in argument order on each call, so every get() yields a new
    // EventCollector. If any provider throws, no collector is built.
    return newInstance(screenViewTrackerProvider.get(), enricherSetProvider.get(), storageProvider.get(), tracking2ModuleAdapterProvider.get(), payloadBuilderProvider.get());
  }

  public static EventCollector_Factory create(
      Provider<ScreenViewTracker> screenViewTrackerProvider,
      Provider<Set<? extends PayloadEnricher>> enricherSetProvider,
      Provider<Storage> storageProvider,
      Provider<Tracking2ModuleAdapter> tracking2ModuleAdapterProvider,
      Provider<PayloadBuilderProvider> payloadBuilderProvider) {
    return new EventCollector_Factory(screenViewTrackerProvider, enricherSetProvider, storageProvider, tracking2ModuleAdapterProvider, payloadBuilderProvider);
  }

  /**
   * Performs no null checks of its own; the arguments go straight to the EventCollector
   * constructor.
   */
  public static EventCollector newInstance(ScreenViewTracker screenViewTracker,
      Set<? extends PayloadEnricher> enricherSet, Storage storage,
      Tracking2ModuleAdapter tracking2ModuleAdapter,
      PayloadBuilderProvider payloadBuilderProvider) {
    return new EventCollector(screenViewTracker, enricherSet, storage, tracking2ModuleAdapter, payloadBuilderProvider);
  }
}
