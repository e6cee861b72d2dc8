/*
 * Sets the scheduler and coroutine dispatcher fields of a StorageQuotaLocalPclWorker through
 * Dagger's MembersInjector interface. The two providers passed to the constructor or to create are
 * stored. injectMembers fetches one value from each and writes it into the worker with the
 * matching static setter. The worker receives the dispatcher under the name ioDispatcher.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.pcl.local.StorageQuotaLocalPclScheduler;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StorageQuotaLocalPclWorker_MembersInjector implements MembersInjector<StorageQuotaLocalPclWorker> {
  private final Provider<StorageQuotaLocalPclScheduler> storageQuotaLocalPclSchedulerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public StorageQuotaLocalPclWorker_MembersInjector(
      Provider<StorageQuotaLocalPclScheduler> storageQuotaLocalPclSchedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storageQuotaLocalPclSchedulerProvider = storageQuotaLocalPclSchedulerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  public static MembersInjector<StorageQuotaLocalPclWorker> create(
      Provider<StorageQuotaLocalPclScheduler> storageQuotaLocalPclSchedulerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new StorageQuotaLocalPclWorker_MembersInjector(storageQuotaLocalPclSchedulerProvider, ioDispatcherProvider);
  }

  @Override
  public void injectMembers(StorageQuotaLocalPclWorker instance) {
    // The scheduler is assigned first, then the dispatcher. If the scheduler's provider throws,
    // the dispatcher field is never written.
    injectStorageQuotaLocalPclScheduler(instance, storageQuotaLocalPclSchedulerProvider.get());
    injectIoDispatcher(instance, ioDispatcherProvider.get());
  }

  public static void injectStorageQuotaLocalPclScheduler(StorageQuotaLocalPclWorker instance,
      StorageQuotaLocalPclScheduler storageQuotaLocalPclScheduler) {
    instance.storageQuotaLocalPclScheduler = storageQuotaLocalPclScheduler;
  }

  public static void injectIoDispatcher(StorageQuotaLocalPclWorker instance,
      CoroutineDispatcher ioDispatcher) {
    // Stores whatever CoroutineDispatcher the provider supplied. The worker's field is reached
    // directly, so it must not be private.
    instance.ioDispatcher = ioDispatcher;
  }
}
