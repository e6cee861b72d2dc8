/*
 * Supplies ReschedulePollWorker.Enqueuer instances to Dagger. get pulls a Context from the stored
 * provider and hands it to newInstance, which wraps it in a new Enqueuer each time; PollController
 * reaches this type through a Lazy.
 */
package com.meltarix.portal.poll;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReschedulePollWorker_Enqueuer_Factory
    implements Factory<ReschedulePollWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public ReschedulePollWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ReschedulePollWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  /**
   * create stores the provider only; the Context is requested later by get.
   */
  public static ReschedulePollWorker_Enqueuer_Factory create(Provider<Context> contextProvider) {
    return new ReschedulePollWorker_Enqueuer_Factory(contextProvider);
  }

  public static ReschedulePollWorker.Enqueuer newInstance(Context context) {
    return new ReschedulePollWorker.Enqueuer(context);
  }
}
