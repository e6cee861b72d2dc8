/*
 * Builds ResourceWrapper objects for Dagger: get() asks the stored Context provider for a Context
 * and passes it to newInstance, the one place the constructor is called.
 */
package com.meltarix.portal.android.mail.compose.draft.wrapper;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceWrapper_Factory implements Factory<ResourceWrapper> {
  private final Provider<Context> contextProvider;

  public ResourceWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceWrapper get() {
    // Each call fetches the Context again and returns a new wrapper, because nothing is cached
    // here.
    return newInstance(contextProvider.get());
  }

  public static ResourceWrapper_Factory create(Provider<Context> contextProvider) {
    return new ResourceWrapper_Factory(contextProvider);
  }

  public static ResourceWrapper newInstance(Context context) {
    return new ResourceWrapper(context);
  }
}
