/*
 * Builds and holds the object graph for event tracking: Builder takes one
 * Tracking2InjectionModule, the constructor passes it to initialize, which creates a provider for
 * every binding, and the three accessor methods read from those providers. Collector is built from
 * Storage, a set of two enrichers and the module adapter. Storage, Scheduler, Sender and
 * EventStorage depend on each other in a loop. initialize closes that loop with two
 * DelegateFactory placeholders and Lazy handles, so the order of its statements matters.
 */
package com.meltarix.portal.android.mail.tracking2.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking2.Collector;
import com.meltarix.portal.android.mail.tracking2.PayloadEnricher;
import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter;
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network;
import com.meltarix.portal.android.mail.tracking2.internal.network.Network_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.scheduler.Scheduler;
import com.meltarix.portal.android.mail.tracking2.internal.sender.BatchConverter_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender;
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender_Factory;
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.Storage;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDao;
import com.meltarix.portal.android.mail.tracking2.internal.storage.TrackingDatabase;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import dagger.internal.SetFactory;
import dagger.internal.SingleCheck;

import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Wires the tracking graph from one Tracking2InjectionModule. Providers wrapped in DoubleCheck
 * hand out one instance per component; EventStorage is the Storage instance; Network and Sender
 * are built anew on each get().
 */
public final class DaggerTracking2InjectionComponent implements Tracking2InjectionComponent {
          /**
           * Each provider field is assigned exactly once, inside initialize, and later providers
           * are wired from earlier ones.
           */
          private Provider<Context> provideAppContextProvider;

          private Provider<TrackingDatabase> provideTrackingDatabaseProvider;

          private Provider<TrackingDao> provideTrackingDaoProvider;

          private Provider<Tracking2ModuleAdapter> getModuleAdapterProvider;

          private Provider<TimeProvider> provideTimeProvider;

          private Provider<CoroutineDispatcher> getBackgroundDispatcherProvider;

          private Provider<Scheduler> provideSchedulerProvider;

          private Provider<EventStorage> eventStorageProvider;

          private Provider<Network> networkProvider;

          private Provider<Sender> senderProvider;

          private Provider<Storage> provideStorageProvider;

          private Provider<PayloadEnricher> provideMobileDeviceInfoEnricherProvider;

          private Provider<PayloadEnricher> provideClientEventDataEnricherProvider;

          private Provider<Set<PayloadEnricher>> setOfPayloadEnricherProvider;

          private Provider<Collector> provideCollectorProvider;

          /**
           * Private, so instances come only through Builder.build, which has already checked that
           * the module is present.
           */
          private DaggerTracking2InjectionComponent(Tracking2InjectionModule tracking2InjectionModuleParam) {

                    initialize(tracking2InjectionModuleParam);

          }

          public static Builder builder() {
                    return new Builder();
          }

          /**
           * Statements run in dependency order, because a factory captures a provider at creation
           * time. Scheduler and EventStorage get DelegateFactory slots first: Sender needs
           * EventStorage, and Scheduler needs Sender, before Storage exists.
           */
          private void initialize(final Tracking2InjectionModule tracking2InjectionModuleParam) {

                    this.getModuleAdapterProvider = DoubleCheck.provider(Tracking2InjectionModule_GetModuleAdapterFactory.create(tracking2InjectionModuleParam));

                    // SingleCheck caches the first Context without locking, so concurrent first
                    // calls may each ask the module. The DoubleCheck providers around it guarantee
                    // a single instance per component.
                    this.provideAppContextProvider = SingleCheck.provider(Tracking2InjectionModule_ProvideAppContextFactory.create(tracking2InjectionModuleParam));

                    this.provideTrackingDatabaseProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTrackingDatabaseFactory.create(tracking2InjectionModuleParam, provideAppContextProvider));

                    this.provideTrackingDaoProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTrackingDaoFactory.create(tracking2InjectionModuleParam, provideTrackingDatabaseProvider));

                    this.provideTimeProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideTimeProviderFactory.create(tracking2InjectionModuleParam));

                    this.getBackgroundDispatcherProvider = DoubleCheck.provider(Tracking2InjectionModule_GetBackgroundDispatcherFactory.create(tracking2InjectionModuleParam));

                    // Placeholder for Scheduler, filled in below once Sender exists. Calling get
                    // on it before setDelegate fails with IllegalStateException.
                    this.provideSchedulerProvider = new DelegateFactory<>();

                    // EventStorage is the Storage binding, which is built below; its slot is a
                    // placeholder until then.
                    this.eventStorageProvider = new DelegateFactory<>();

                    // Network receives the scoped adapter, time provider and dispatcher, so every
                    // fresh Network shares those three instances.
                    this.networkProvider = Network_Factory.create(getModuleAdapterProvider, provideTimeProvider, getBackgroundDispatcherProvider);

                    // Sender captures the EventStorage placeholder, not a finished storage. This
                    // works because no get() runs on senderProvider while initialize is still
                    // executing.
                    this.senderProvider = Sender_Factory.create(eventStorageProvider, networkProvider, getModuleAdapterProvider, BatchConverter_Factory.create());

                    // The Scheduler factory receives EventStorage only as a Lazy, so building a
                    // Scheduler does not yet require Storage. DoubleCheck keeps one Scheduler per
                    // component.
                    DelegateFactory.setDelegate(provideSchedulerProvider, DoubleCheck.provider(Tracking2InjectionModule_ProvideSchedulerFactory.create(tracking2InjectionModuleParam, senderProvider, eventStorageProvider, provideTimeProvider)));

                    // Storage takes Scheduler as a Lazy, the second cut in the loop Storage,
                    // Scheduler, Sender, EventStorage, Storage. Storage needs only the DAO and
                    // time provider right away.
                    this.provideStorageProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideStorageFactory.create(tracking2InjectionModuleParam, provideTrackingDaoProvider, provideTimeProvider, provideSchedulerProvider));

                    // The second placeholder is filled last, once Storage has a provider.
                    // EventStorage is derived from the scoped Storage on each get(), with no
                    // DoubleCheck of its own.
                    DelegateFactory.setDelegate(eventStorageProvider, Tracking2InjectionModule_ProvideEventStorageFactory.create(tracking2InjectionModuleParam, provideStorageProvider));

                    this.provideMobileDeviceInfoEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideMobileDeviceInfoEnricherFactory.create(tracking2InjectionModuleParam));

                    this.provideClientEventDataEnricherProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideClientEventDataEnricherFactory.create(tracking2InjectionModuleParam, provideTimeProvider));

                    // Set built from two individual providers and no collection providers. Because
                    // this set provider is unscoped, each get() yields a new Set, though the
                    // enrichers inside are the same scoped instances.
                    this.setOfPayloadEnricherProvider = SetFactory.<PayloadEnricher>builder(2, 0).addProvider(provideMobileDeviceInfoEnricherProvider).addProvider(provideClientEventDataEnricherProvider).build();

                    // The first provideCollector() call builds the Collector and, through
                    // Storage's eager DAO lookup, also opens the TrackingDatabase via the app
                    // Context.
                    this.provideCollectorProvider = DoubleCheck.provider(Tracking2InjectionModule_ProvideCollectorFactory.create(tracking2InjectionModuleParam, provideStorageProvider, setOfPayloadEnricherProvider, getModuleAdapterProvider));

          }

          @Override
          public Tracking2ModuleAdapter provideModuleAdapter() {
                    return getModuleAdapterProvider.get();
          }

          @Override
          public Collector provideCollector() {
                    return provideCollectorProvider.get();
          }

          /**
           * Builds a fresh two-element set on every call rather than using
           * setOfPayloadEnricherProvider. Its members are still the same scoped enricher instances
           * each time.
           */
          @Override
          public Set<PayloadEnricher> getEnricherSet() {
                    return SetBuilder.<PayloadEnricher>newSetBuilder(2).add(provideMobileDeviceInfoEnricherProvider.get()).add(provideClientEventDataEnricherProvider.get()).build();
          }

          public static final class Builder {
                    private Tracking2InjectionModule tracking2InjectionModule;

                    private Builder() {
                    }

                    /**
                     * Passing null throws NullPointerException here, instead of failing later in
                     * build.
                     */
                    public Builder tracking2InjectionModule(Tracking2InjectionModule tracking2InjectionModule) {
                              this.tracking2InjectionModule = Preconditions.checkNotNull(tracking2InjectionModule);
                              return this;
                    }

                    /**
                     * Throws IllegalStateException naming Tracking2InjectionModule if the setter
                     * was never called. Each call makes an independent component with its own
                     * singletons, even when built from the same module.
                     */
                    public Tracking2InjectionComponent build() {
                              Preconditions.checkBuilderRequirement(tracking2InjectionModule, Tracking2InjectionModule.class);
                              return new DaggerTracking2InjectionComponent(tracking2InjectionModule);
                    }
          }
}
