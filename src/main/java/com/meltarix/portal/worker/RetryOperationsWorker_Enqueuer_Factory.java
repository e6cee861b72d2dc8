/*
 * Supplies RetryOperationsWorker.Enqueuer objects. Each one is built from an Android Context,
 * which is fetched from a Provider on every get() call.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryOperationsWorker_Enqueuer_Factory implements Factory<RetryOperationsWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public RetryOperationsWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetryOperationsWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static RetryOperationsWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new RetryOperationsWorker_Enqueuer_Factory(contextProvider);
  }

  /**
   * Creates a new Enqueuer on every call and passes the Context to its constructor as received.
   */
  public static RetryOperationsWorker.Enqueuer newInstance(Context context) {
    return new RetryOperationsWorker.Enqueuer(context);
  }
}
