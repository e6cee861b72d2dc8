/*
 * Dagger factory that builds TransferNotificationManager from five providers, resolving each
 * dependency only when get is called. The static create and newInstance methods build the factory
 * or the manager directly.
 */
package com.meltarix.portal.android.onlinestorage.transfer.notification;

import android.content.Context;

import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerStore;
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get call constructs a new manager with its own seeded snapshots and processors. Whether an
 * instance is reused is decided by the component that holds this factory.
 */
public final class TransferNotificationManager_Factory implements Factory<TransferNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<TransferQueueHelper> transferQueueHelperProvider;

  private final Provider<TrackerStore> trackerStoreProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<TransferNotificationBuilder> transferNotificationBuilderProvider;

  public TransferNotificationManager_Factory(
      Provider<Context> contextProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<Tracker> trackerProvider,
      Provider<TransferNotificationBuilder> transferNotificationBuilderProvider) {
    this.contextProvider = contextProvider;
    this.transferQueueHelperProvider = transferQueueHelperProvider;
    this.trackerStoreProvider = trackerStoreProvider;
    this.trackerProvider = trackerProvider;
    this.transferNotificationBuilderProvider = transferNotificationBuilderProvider;
  }

  /**
   * Resolves the providers in constructor order: context, queue helper, tracker store, tracker,
   * then builder.
   */
  @Override
  public TransferNotificationManager get() {
    return new TransferNotificationManager(contextProvider.get(),
        transferQueueHelperProvider.get(), trackerStoreProvider.get(), trackerProvider.get(),
        transferNotificationBuilderProvider.get());
  }

  /**
   * Wraps the given providers without calling them; no dependency is created until get.
   */
  public static TransferNotificationManager_Factory create(
      Provider<Context> contextProvider,
      Provider<TransferQueueHelper> transferQueueHelperProvider,
      Provider<TrackerStore> trackerStoreProvider,
      Provider<Tracker> trackerProvider,
      Provider<TransferNotificationBuilder> transferNotificationBuilderProvider) {
    return new TransferNotificationManager_Factory(contextProvider, transferQueueHelperProvider, trackerStoreProvider, trackerProvider, transferNotificationBuilderProvider);
  }

  /**
   * Builds a manager straight from ready instances, skipping providers; the result matches the
   * constructor.
   */
  public static TransferNotificationManager newInstance(Context context,
      TransferQueueHelper transferQueueHelper, TrackerStore trackerStore, Tracker tracker,
      TransferNotificationBuilder transferNotificationBuilder) {
    return new TransferNotificationManager(context, transferQueueHelper, trackerStore, tracker, transferNotificationBuilder);
  }
}
