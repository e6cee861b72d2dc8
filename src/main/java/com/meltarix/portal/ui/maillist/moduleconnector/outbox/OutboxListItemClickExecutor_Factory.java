/*
 * Dagger factory that builds an OutboxListItemClickExecutor from a Context provider. Each get()
 * resolves the Context and passes it to newInstance, which creates a new executor.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.outbox;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutboxListItemClickExecutor_Factory implements Factory<OutboxListItemClickExecutor> {
  private final Provider<Context> contextProvider;

  public OutboxListItemClickExecutor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OutboxListItemClickExecutor get() {
    return newInstance(contextProvider.get());
  }

  public static OutboxListItemClickExecutor_Factory create(Provider<Context> contextProvider) {
    return new OutboxListItemClickExecutor_Factory(contextProvider);
  }

  /**
   * Direct construction path for callers that already hold a Context.
   */
  public static OutboxListItemClickExecutor newInstance(Context context) {
    return new OutboxListItemClickExecutor(context);
  }
}
