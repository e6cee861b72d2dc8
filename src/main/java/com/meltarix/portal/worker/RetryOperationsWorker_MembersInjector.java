/*
 * Fills the four dependency fields of a RetryOperationsWorker through Dagger's MembersInjector
 * interface. The constructor and create take the same four providers in the same order and store
 * them. injectMembers draws one value from each provider and writes it into the worker through a
 * matching static setter. The worker must already exist, and its fields must not be private,
 * because every setter assigns them directly.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.OperationQueue;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RetryOperationsWorker_MembersInjector implements MembersInjector<RetryOperationsWorker> {
  private final Provider<OperationQueue> operationQueueProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider;

  /**
   * Parameter order is operation queue, preferences, crash manager, persistent command enqueuer;
   * create takes its parameters in this same order. Swapping two providers of different types will
   * not compile, but the order must still match for readability.
   */
  public RetryOperationsWorker_MembersInjector(Provider<OperationQueue> operationQueueProvider,
      Provider<Preferences> preferencesProvider, Provider<CrashManager> crashManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    this.operationQueueProvider = operationQueueProvider;
    this.preferencesProvider = preferencesProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.persistentCommandEnqueuerProvider = persistentCommandEnqueuerProvider;
  }

  public static MembersInjector<RetryOperationsWorker> create(
      Provider<OperationQueue> operationQueueProvider, Provider<Preferences> preferencesProvider,
      Provider<CrashManager> crashManagerProvider,
      Provider<PersistentCommandEnqueuer> persistentCommandEnqueuerProvider) {
    return new RetryOperationsWorker_MembersInjector(operationQueueProvider, preferencesProvider, crashManagerProvider, persistentCommandEnqueuerProvider);
  }

  @Override
  public void injectMembers(RetryOperationsWorker instance) {
    // Injection follows the order of the fields: queue, preferences, crash manager, command
    // enqueuer. Every get() happens here, so a failing provider leaves the fields after it
    // untouched.
    injectOperationQueue(instance, operationQueueProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectCrashManager(instance, crashManagerProvider.get());
    injectPersistentCommandEnqueuer(instance, persistentCommandEnqueuerProvider.get());
  }

  public static void injectOperationQueue(RetryOperationsWorker instance,
      OperationQueue operationQueue) {
    instance.operationQueue = operationQueue;
  }

  public static void injectPreferences(RetryOperationsWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectCrashManager(RetryOperationsWorker instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }

  public static void injectPersistentCommandEnqueuer(RetryOperationsWorker instance,
      PersistentCommandEnqueuer persistentCommandEnqueuer) {
    // Only this setter touches the persistent command enqueuer. Calling it alone replaces that one
    // dependency and leaves the other three fields as they are.
    instance.persistentCommandEnqueuer = persistentCommandEnqueuer;
  }
}
