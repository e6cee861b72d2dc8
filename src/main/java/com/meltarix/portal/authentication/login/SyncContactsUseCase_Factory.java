/*
 * Produces SyncContactsUseCase instances for Dagger from preferences, the authentication module
 * adapter and the ioDispatcher coroutine dispatcher. get() resolves the three providers and passes
 * the values through newInstance to the constructor. No instance is cached, so every request
 * builds a new use case.
 */
package com.meltarix.portal.authentication.login;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncContactsUseCase_Factory implements Factory<SyncContactsUseCase> {
  private final Provider<PreferencesInterface> preferencesInterfaceProvider;

  private final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers, and nothing is resolved until get() runs.
   */
  public SyncContactsUseCase_Factory(Provider<PreferencesInterface> preferencesInterfaceProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferencesInterfaceProvider = preferencesInterfaceProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SyncContactsUseCase get() {
    // Providers are queried left to right on each call. If one throws, no use case is built and
    // later providers are not asked.
    return newInstance(preferencesInterfaceProvider.get(), authenticationModuleAdapterProvider.get(), ioDispatcherProvider.get());
  }

  public static SyncContactsUseCase_Factory create(
      Provider<PreferencesInterface> preferencesInterfaceProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SyncContactsUseCase_Factory(preferencesInterfaceProvider, authenticationModuleAdapterProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case directly from resolved values. Each parameter has a distinct type, so
   * misordered arguments fail to compile.
   */
  public static SyncContactsUseCase newInstance(PreferencesInterface preferencesInterface,
      AuthenticationModuleAdapter authenticationModuleAdapter,
      CoroutineDispatcher ioDispatcher) {
    return new SyncContactsUseCase(preferencesInterface, authenticationModuleAdapter, ioDispatcher);
  }
}
