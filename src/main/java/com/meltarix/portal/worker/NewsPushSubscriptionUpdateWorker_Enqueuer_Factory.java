/*
 * Produces objects of the nested NewsPushSubscriptionUpdateWorker.Enqueuer class, each built from
 * the Context the stored provider returns when get is called. create wraps a provider in a new
 * factory, and newInstance builds one directly from a given Context, with no caching.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPushSubscriptionUpdateWorker_Enqueuer_Factory implements Factory<NewsPushSubscriptionUpdateWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public NewsPushSubscriptionUpdateWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NewsPushSubscriptionUpdateWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static NewsPushSubscriptionUpdateWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider) {
    return new NewsPushSubscriptionUpdateWorker_Enqueuer_Factory(contextProvider);
  }

  public static NewsPushSubscriptionUpdateWorker.Enqueuer newInstance(Context context) {
    return new NewsPushSubscriptionUpdateWorker.Enqueuer(context);
  }
}
