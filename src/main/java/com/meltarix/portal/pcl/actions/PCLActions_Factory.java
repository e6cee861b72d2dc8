/*
 * Builds PCLActions objects for Dagger. The stored Context provider is queried once per get call,
 * and that Context goes to newInstance, which calls the constructor, so each get yields a new
 * PCLActions.
 */
package com.meltarix.portal.pcl.actions;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PCLActions_Factory implements Factory<PCLActions> {
  private final Provider<Context> contextProvider;

  public PCLActions_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PCLActions get() {
    // The Context is resolved here, at request time, not when the factory is built.
    return newInstance(contextProvider.get());
  }

  public static PCLActions_Factory create(Provider<Context> contextProvider) {
    return new PCLActions_Factory(contextProvider);
  }

  public static PCLActions newInstance(Context context) {
    return new PCLActions(context);
  }
}
