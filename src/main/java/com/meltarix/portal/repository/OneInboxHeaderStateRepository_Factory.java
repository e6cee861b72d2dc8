/*
 * Builds OneInboxHeaderStateRepository objects for Dagger from a single Context provider,
 * resolving the context on each get call and passing it straight to the repository constructor.
 */
package com.meltarix.portal.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneInboxHeaderStateRepository_Factory implements Factory<OneInboxHeaderStateRepository> {
  private final Provider<Context> contextProvider;

  public OneInboxHeaderStateRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OneInboxHeaderStateRepository get() {
    // Asks the provider anew on each call, so each request builds a separate repository.
    return newInstance(contextProvider.get());
  }

  public static OneInboxHeaderStateRepository_Factory create(Provider<Context> contextProvider) {
    return new OneInboxHeaderStateRepository_Factory(contextProvider);
  }

  public static OneInboxHeaderStateRepository newInstance(Context context) {
    return new OneInboxHeaderStateRepository(context);
  }
}
