/*
 * Supplies SmartInboxViewCounter objects to Dagger. get() resolves the Context provider and passes
 * it to newInstance, which calls the constructor.
 */
package com.meltarix.portal.smartinbox;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartInboxViewCounter_Factory implements Factory<SmartInboxViewCounter> {
  private final Provider<Context> contextProvider;

  public SmartInboxViewCounter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SmartInboxViewCounter get() {
    return newInstance(contextProvider.get());
  }

  public static SmartInboxViewCounter_Factory create(Provider<Context> contextProvider) {
    return new SmartInboxViewCounter_Factory(contextProvider);
  }

  /**
   * Can be called directly when a Context is already at hand, skipping the provider.
   */
  public static SmartInboxViewCounter newInstance(Context context) {
    return new SmartInboxViewCounter(context);
  }
}
