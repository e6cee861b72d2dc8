/*
 * Dagger factory for BillingUserInventory. get takes the current Context from the provider and
 * builds a new instance on every call, since newInstance always calls the constructor and nothing
 * is cached.
 */
package com.meltarix.portal.billing;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingUserInventory_Factory
    implements Factory<BillingUserInventory> {
  private final Provider<Context> contextProvider;

  public BillingUserInventory_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BillingUserInventory get() {
    return newInstance(contextProvider.get());
  }

  public static BillingUserInventory_Factory create(Provider<Context> contextProvider) {
    return new BillingUserInventory_Factory(contextProvider);
  }

  public static BillingUserInventory newInstance(Context context) {
    return new BillingUserInventory(context);
  }
}
