/*
 * Produces CodeGrantViewModelFactory objects for Dagger. get pulls a Context and a
 * LoginModuleAdapter from the stored providers and passes them to newInstance, which calls the
 * constructor. Every get call builds a new factory object, and nothing is cached in this class.
 */
package com.meltarix.portal.android.mail.login.authcodegrant;

import android.content.Context;

import com.meltarix.portal.android.mail.login.LoginModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeGrantViewModelFactory_Factory implements Factory<CodeGrantViewModelFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<LoginModuleAdapter> loginModuleAdapterProvider;

  public CodeGrantViewModelFactory_Factory(Provider<Context> contextProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.loginModuleAdapterProvider = loginModuleAdapterProvider;
  }

  @Override
  public CodeGrantViewModelFactory get() {
    // Both providers are queried on every call, Context first.
    return newInstance(contextProvider.get(), loginModuleAdapterProvider.get());
  }

  public static CodeGrantViewModelFactory_Factory create(Provider<Context> contextProvider,
      Provider<LoginModuleAdapter> loginModuleAdapterProvider) {
    return new CodeGrantViewModelFactory_Factory(contextProvider, loginModuleAdapterProvider);
  }

  /**
   * Lets callers that already hold both values build the factory without going through providers.
   */
  public static CodeGrantViewModelFactory newInstance(Context context,
      LoginModuleAdapter loginModuleAdapter) {
    return new CodeGrantViewModelFactory(context, loginModuleAdapter);
  }
}
