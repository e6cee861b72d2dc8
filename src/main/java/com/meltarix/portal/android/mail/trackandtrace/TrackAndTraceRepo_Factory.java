package com.meltarix.portal.android.mail.trackandtrace;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.TrackAndTraceDatabase;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.FolderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderMetaDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.GenericOrderShipmentCrossRefDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.ShipmentDao;
import com.meltarix.portal.android.mail.trackandtrace.database.dao.TrackingDao;
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo;

import dagger.internal.Factory;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TrackAndTraceRepo_Factory implements Factory<TrackAndTraceRepo> {
  private final Provider<TrackAndTraceDatabase> trackAndTraceDatabaseProvider;

  private final Provider<TrackAndTraceModuleAdapter> moduleAdapterProvider;

  private final Provider<ShippableConverter> shippableConverterProvider;

  private final Provider<GenericOrderDao> genericOrderDaoProvider;

  private final Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider;

  private final Provider<ShipmentDao> shipmentDaoProvider;

  private final Provider<TrackingDao> trackingDaoProvider;

  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<GenericOrderShipmentCrossRefDao> genericOrderShipmentCrossRefDaoProvider;

  private final Provider<FolderMetaDao> folderMetaDaoProvider;

  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TrustedDialogRepo> trustedDialogRepoProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public TrackAndTraceRepo_Factory(Provider<TrackAndTraceDatabase> trackAndTraceDatabaseProvider,
      Provider<TrackAndTraceModuleAdapter> moduleAdapterProvider,
      Provider<ShippableConverter> shippableConverterProvider,
      Provider<GenericOrderDao> genericOrderDaoProvider,
      Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider,
      Provider<ShipmentDao> shipmentDaoProvider, Provider<TrackingDao> trackingDaoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<GenericOrderShipmentCrossRefDao> genericOrderShipmentCrossRefDaoProvider,
      Provider<FolderMetaDao> folderMetaDaoProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Context> contextProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.trackAndTraceDatabaseProvider = trackAndTraceDatabaseProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.shippableConverterProvider = shippableConverterProvider;
    this.genericOrderDaoProvider = genericOrderDaoProvider;
    this.genericOrderMetaDaoProvider = genericOrderMetaDaoProvider;
    this.shipmentDaoProvider = shipmentDaoProvider;
    this.trackingDaoProvider = trackingDaoProvider;
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.genericOrderShipmentCrossRefDaoProvider = genericOrderShipmentCrossRefDaoProvider;
    this.folderMetaDaoProvider = folderMetaDaoProvider;
    this.executorServiceProvider = executorServiceProvider;
    this.contextProvider = contextProvider;
    this.trustedDialogRepoProvider = trustedDialogRepoProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public TrackAndTraceRepo get() {
    return newInstance(trackAndTraceDatabaseProvider.get(), moduleAdapterProvider.get(), shippableConverterProvider.get(), genericOrderDaoProvider.get(), genericOrderMetaDaoProvider.get(), shipmentDaoProvider.get(), trackingDaoProvider.get(), mailDatabaseProvider.get(), genericOrderShipmentCrossRefDaoProvider.get(), folderMetaDaoProvider.get(), executorServiceProvider.get(), contextProvider.get(), trustedDialogRepoProvider.get(), backgroundDispatcherProvider.get());
  }

  public static TrackAndTraceRepo_Factory create(
      Provider<TrackAndTraceDatabase> trackAndTraceDatabaseProvider,
      Provider<TrackAndTraceModuleAdapter> moduleAdapterProvider,
      Provider<ShippableConverter> shippableConverterProvider,
      Provider<GenericOrderDao> genericOrderDaoProvider,
      Provider<GenericOrderMetaDao> genericOrderMetaDaoProvider,
      Provider<ShipmentDao> shipmentDaoProvider, Provider<TrackingDao> trackingDaoProvider,
      Provider<MailDatabase> mailDatabaseProvider,
      Provider<GenericOrderShipmentCrossRefDao> genericOrderShipmentCrossRefDaoProvider,
      Provider<FolderMetaDao> folderMetaDaoProvider,
      Provider<ExecutorService> executorServiceProvider, Provider<Context> contextProvider,
      Provider<TrustedDialogRepo> trustedDialogRepoProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new TrackAndTraceRepo_Factory(trackAndTraceDatabaseProvider, moduleAdapterProvider, shippableConverterProvider, genericOrderDaoProvider, genericOrderMetaDaoProvider, shipmentDaoProvider, trackingDaoProvider, mailDatabaseProvider, genericOrderShipmentCrossRefDaoProvider, folderMetaDaoProvider, executorServiceProvider, contextProvider, trustedDialogRepoProvider, backgroundDispatcherProvider);
  }

  public static TrackAndTraceRepo newInstance(TrackAndTraceDatabase trackAndTraceDatabase,
      TrackAndTraceModuleAdapter moduleAdapter, ShippableConverter shippableConverter,
      GenericOrderDao genericOrderDao, GenericOrderMetaDao genericOrderMetaDao,
      ShipmentDao shipmentDao, TrackingDao trackingDao, MailDatabase mailDatabase,
      GenericOrderShipmentCrossRefDao genericOrderShipmentCrossRefDao,
      FolderMetaDao folderMetaDao, ExecutorService executorService, Context context,
      TrustedDialogRepo trustedDialogRepo, CoroutineDispatcher backgroundDispatcher) {
    return new TrackAndTraceRepo(trackAndTraceDatabase, moduleAdapter, shippableConverter, genericOrderDao, genericOrderMetaDao, shipmentDao, trackingDao, mailDatabase, genericOrderShipmentCrossRefDao, folderMetaDao, executorService, context, trustedDialogRepo, backgroundDispatcher);
  }
}
