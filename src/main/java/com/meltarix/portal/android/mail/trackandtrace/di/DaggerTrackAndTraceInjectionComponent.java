/*
 * Builds the track-and-trace object graph from one TrackAndTraceInjectionModule. The Builder takes
 * the module, build() hands it to the private constructor, and initialize creates one provider per
 * dependency, which the three getters then read. No module method runs during initialize: each one
 * runs on the first get() of its provider, and runs again on later calls only where the provider
 * is left unwrapped. Most DAO providers share one cached database provider, so every DAO comes
 * from the same TrackAndTraceDatabase instance.
 */
package com.meltarix.portal.android.mail.trackandtrace.di;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.trackandtrace.ShippableConverter_Factory;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceAccountCleaner;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceModuleAdapter;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo;
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo_Factory;
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DaggerTrackAndTraceInjectionComponent implements TrackAndTraceInjectionComponent {
  /**
   * Each provider field is assigned once in initialize and never reassigned. The getters depend on
   * them being non-null, which holds because the only constructor calls initialize.
   */
  private Provider<TrackAndTraceDatabase> provideTrackAndTraceDatabaseProvider;

  private Provider<Context> provideContextProvider;

  private Provider<TrackAndTraceModuleAdapter> provideTrackAndTraceModulesAdapterProvider;

  private Provider<GenericOrderDao> provideGenericOrderDaoProvider;

  private Provider<GenericOrderMetaDao> provideGenericOrderMetaDaoProvider;

  private Provider<ShipmentDao> provideShipmentDaoProvider;

  private Provider<TrackingDao> provideTrackingDaoProvider;

  /**
   * Left unwrapped in initialize, so each get() calls the module's provideMailDatabase again.
   * Whether callers share one database therefore depends on the module.
   */
  private Provider<MailDatabase> provideMailDatabaseProvider;

  private Provider<GenericOrderShipmentCrossRefDao> provideGenericOrderShipmentCrossRefDaoProvider;

  private Provider<FolderMetaDao> provideFolderMetaDaoProvider;

  /**
   * Also unwrapped, so each get() asks the module for an executor. Whether callers share one
   * thread is up to the module, not this component.
   */
  private Provider<ExecutorService> provideSingleThreadedExecutorServiceProvider;

  private Provider<TrustedDialogRepo> provideTrustedDialogRepoProvider;

  private Provider<CoroutineDispatcher> provideBackgroundDispatcherProvider;

  private Provider<TrackAndTraceRepo> trackAndTraceRepoProvider;

  /**
   * Private, so a component can only be created through Builder.build(), which has already checked
   * that the module is set.
   */
  private DaggerTrackAndTraceInjectionComponent(TrackAndTraceInjectionModule trackAndTraceInjectionModuleParam) {
    initialize(trackAndTraceInjectionModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final TrackAndTraceInjectionModule trackAndTraceInjectionModuleParam) {
    // The context provider is assigned inside the argument list so that it exists before the
    // database factory captures it. The database is wrapped in DoubleCheck, which caches the first
    // value under a lock, so all DAO providers receive one instance. The context uses SingleCheck,
    // which caches without locking and may call provideContext more than once if first reached
    // concurrently.
    this.provideTrackAndTraceDatabaseProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideTrackAndTraceDatabaseFactory.create(trackAndTraceInjectionModuleParam, provideContextProvider = SingleCheck.provider(TrackAndTraceInjectionModule_ProvideContextFactory.create(trackAndTraceInjectionModuleParam))));
    this.provideTrackAndTraceModulesAdapterProvider = SingleCheck.provider(TrackAndTraceInjectionModule_ProvideTrackAndTraceModulesAdapterFactory.create(trackAndTraceInjectionModuleParam));
    // The DAO providers must be created after the database provider is assigned. If that field
    // were still null, each factory would store null and fail with a NullPointerException on its
    // first get().
    this.provideGenericOrderDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideGenericOrderDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
    this.provideGenericOrderMetaDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideGenericOrderMetaDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
    this.provideShipmentDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideShipmentDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
    this.provideTrackingDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideTrackingDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
    // The mail database, executor service and trusted dialog repo providers are raw factories with
    // no caching wrapper. Every get() on them reaches the module.
    this.provideMailDatabaseProvider = TrackAndTraceInjectionModule_ProvideMailDatabaseFactory.create(trackAndTraceInjectionModuleParam);
    this.provideGenericOrderShipmentCrossRefDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideGenericOrderShipmentCrossRefDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
    this.provideFolderMetaDaoProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideFolderMetaDaoFactory.create(trackAndTraceInjectionModuleParam, provideTrackAndTraceDatabaseProvider));
    this.provideSingleThreadedExecutorServiceProvider = TrackAndTraceInjectionModule_ProvideSingleThreadedExecutorServiceFactory.create(trackAndTraceInjectionModuleParam);
    this.provideTrustedDialogRepoProvider = TrackAndTraceInjectionModule_ProvideTrustedDialogRepoFactory.create(trackAndTraceInjectionModuleParam);
    this.provideBackgroundDispatcherProvider = DoubleCheck.provider(TrackAndTraceInjectionModule_ProvideBackgroundDispatcherFactory.create(trackAndTraceInjectionModuleParam));
    // The repo is created last because it consumes every provider above. The argument order must
    // match the parameter order of TrackAndTraceRepo_Factory.create. The DoubleCheck wrapper makes
    // one repo per component, while ShippableConverter_Factory.create() is passed in with no
    // wrapper.
    this.trackAndTraceRepoProvider = DoubleCheck.provider(TrackAndTraceRepo_Factory.create(provideTrackAndTraceDatabaseProvider, provideTrackAndTraceModulesAdapterProvider, ShippableConverter_Factory.create(), provideGenericOrderDaoProvider, provideGenericOrderMetaDaoProvider, provideShipmentDaoProvider, provideTrackingDaoProvider, provideMailDatabaseProvider, provideGenericOrderShipmentCrossRefDaoProvider, provideFolderMetaDaoProvider, provideSingleThreadedExecutorServiceProvider, provideContextProvider, provideTrustedDialogRepoProvider, provideBackgroundDispatcherProvider));
  }

  @Override
  public TrackAndTraceRepo getTrackAndTraceRepo() {
    // Returns the same repo on every call. The first call builds the database, the DAOs and the
    // other cached dependencies it needs.
    return trackAndTraceRepoProvider.get();
  }

  @Override
  public TrackAndTraceAccountCleaner getTrackAndTraceAccountCleaner() {
    // Builds a new cleaner on every call, but the three DAOs come from cached providers. The
    // cleaner therefore works on the same DAO instances as the repo.
    return new TrackAndTraceAccountCleaner(provideGenericOrderMetaDaoProvider.get(), provideGenericOrderDaoProvider.get(), provideShipmentDaoProvider.get());
  }

  @Override
  public TrackAndTraceModuleAdapter getTrackAndTraceModuleAdapter() {
    // SingleCheck normally returns one adapter. Concurrent first calls may each create one,
    // though.
    return provideTrackAndTraceModulesAdapterProvider.get();
  }

  public static final class Builder {
    private TrackAndTraceInjectionModule trackAndTraceInjectionModule;

    private Builder() {
    }

    public Builder trackAndTraceInjectionModule(
        TrackAndTraceInjectionModule trackAndTraceInjectionModule) {
      // A null module throws NullPointerException here, at the point of the call rather than later
      // in build().
      this.trackAndTraceInjectionModule = Preconditions.checkNotNull(trackAndTraceInjectionModule);
      return this;
    }

    public TrackAndTraceInjectionComponent build() {
      // Throws IllegalStateException if the module setter was never called. Each successful
      // build() returns a separate component with its own provider caches.
      Preconditions.checkBuilderRequirement(trackAndTraceInjectionModule, TrackAndTraceInjectionModule.class);
      return new DaggerTrackAndTraceInjectionComponent(trackAndTraceInjectionModule);
    }
  }
}
