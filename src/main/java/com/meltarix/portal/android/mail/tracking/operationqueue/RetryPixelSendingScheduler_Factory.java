/*
 * Dagger factory that builds a new RetryPixelSendingScheduler for each get, passing the Context
 * the injected provider returns at that moment.
 */
package com.meltarix.portal.android.mail.tracking.operationqueue;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryPixelSendingScheduler_Factory implements Factory<RetryPixelSendingScheduler> {
  private final Provider<Context> contextProvider;

  public RetryPixelSendingScheduler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RetryPixelSendingScheduler get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Each create call returns a new factory wrapping the given provider; the factories share
   * nothing.
   */
  public static RetryPixelSendingScheduler_Factory create(Provider<Context> contextProvider) {
    return new RetryPixelSendingScheduler_Factory(contextProvider);
  }

  public static RetryPixelSendingScheduler newInstance(Context context) {
    return new RetryPixelSendingScheduler(context);
  }
}
