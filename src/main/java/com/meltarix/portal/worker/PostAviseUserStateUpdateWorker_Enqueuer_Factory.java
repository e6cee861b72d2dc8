/*
 * Builds a new PostAviseUserStateUpdateWorker.Enqueuer on every get, supplying the Context the
 * stored provider returns at that moment. create wraps a provider in a fresh factory, and
 * newInstance builds from a Context the caller already holds.
 */
package com.meltarix.portal.worker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostAviseUserStateUpdateWorker_Enqueuer_Factory implements Factory<PostAviseUserStateUpdateWorker.Enqueuer> {
  private final Provider<Context> contextProvider;

  public PostAviseUserStateUpdateWorker_Enqueuer_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PostAviseUserStateUpdateWorker.Enqueuer get() {
    return newInstance(contextProvider.get());
  }

  public static PostAviseUserStateUpdateWorker_Enqueuer_Factory create(
      Provider<Context> contextProvider) {
    return new PostAviseUserStateUpdateWorker_Enqueuer_Factory(contextProvider);
  }

  public static PostAviseUserStateUpdateWorker.Enqueuer newInstance(Context context) {
    return new PostAviseUserStateUpdateWorker.Enqueuer(context);
  }
}
