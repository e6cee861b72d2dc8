/*
 * Provides AccountPermissionUriBuilder objects, which need only an Android Context; create wraps
 * the Context provider, and get passes its current value to newInstance.
 */
package com.meltarix.portal.account.permission;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPermissionUriBuilder_Factory implements Factory<AccountPermissionUriBuilder> {
  private final Provider<Context> contextProvider;

  public AccountPermissionUriBuilder_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPermissionUriBuilder get() {
    // Builds a new builder on each call, using whatever Context the provider returns at that
    // moment.
    return newInstance(contextProvider.get());
  }

  public static AccountPermissionUriBuilder_Factory create(Provider<Context> contextProvider) {
    return new AccountPermissionUriBuilder_Factory(contextProvider);
  }

  public static AccountPermissionUriBuilder newInstance(Context context) {
    return new AccountPermissionUriBuilder(context);
  }
}
