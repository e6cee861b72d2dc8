/*
 * Dagger factory for PersistentCommandEnqueuer. It holds one Provider per constructor argument
 * and, on every get(), reads each provider and builds a new instance. The create method only wraps
 * the providers, while newInstance builds from values already in hand.
 */
package com.meltarix.portal.service;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersistentCommandEnqueuer_Factory implements Factory<PersistentCommandEnqueuer> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<OperationEnqueuer> operationEnqueuerProvider;

  public PersistentCommandEnqueuer_Factory(Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<OperationEnqueuer> operationEnqueuerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.operationEnqueuerProvider = operationEnqueuerProvider;
  }

  @Override
  public PersistentCommandEnqueuer get() {
    // Providers are read in constructor order (preferences, executor, then operation enqueuer),
    // and no instance is cached here.
    return new PersistentCommandEnqueuer(preferencesProvider.get(), rxCommandExecutorProvider.get(), operationEnqueuerProvider.get());
  }

  public static PersistentCommandEnqueuer_Factory create(Provider<Preferences> preferencesProvider,
      Provider<RxCommandExecutor> rxCommandExecutorProvider,
      Provider<OperationEnqueuer> operationEnqueuerProvider) {
    return new PersistentCommandEnqueuer_Factory(preferencesProvider, rxCommandExecutorProvider, operationEnqueuerProvider);
  }

  /**
   * Skips the providers entirely and passes the given objects straight to the constructor.
   */
  public static PersistentCommandEnqueuer newInstance(Preferences preferences,
      RxCommandExecutor rxCommandExecutor, OperationEnqueuer operationEnqueuer) {
    return new PersistentCommandEnqueuer(preferences, rxCommandExecutor, operationEnqueuer);
  }
}
