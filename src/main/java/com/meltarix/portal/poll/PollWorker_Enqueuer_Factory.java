/*
 * Supplies PollWorker.Enqueuer instances to Dagger. get takes a Context from the stored provider
 * and passes it to newInstance, which builds a new Enqueuer around that Context on each call.
 */
package com.meltarix.portal.poll;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PollWorker_Enqueuer_Factory implements Factory<PollWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public PollWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PollWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static PollWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new PollWorker_Enqueuer_Factory(contextProvider);
  }

  /**
   * Static entry for callers that already hold a Context and need no provider.
   */
  public static PollWorker.Enqueuer newInstance(Context context) {
    return new PollWorker.Enqueuer(context);
  }
}
