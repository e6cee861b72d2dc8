/*
 * Dagger factory that builds PGPProviderClientHelper from a Context provider, asking the provider
 * for a Context afresh on each get call.
 */
package com.meltarix.android.pgp.db;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PGPProviderClientHelper_Factory implements Factory<PGPProviderClientHelper> {
  private final Provider<Context> contextProvider;

  public PGPProviderClientHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PGPProviderClientHelper get() {
    return new PGPProviderClientHelper(contextProvider.get());
  }

  public static PGPProviderClientHelper_Factory create(Provider<Context> contextProvider) {
    return new PGPProviderClientHelper_Factory(contextProvider);
  }

  /**
   * Bypasses the provider and constructs the helper directly from the given Context.
   */
  public static PGPProviderClientHelper newInstance(Context context) {
    return new PGPProviderClientHelper(context);
  }
}
