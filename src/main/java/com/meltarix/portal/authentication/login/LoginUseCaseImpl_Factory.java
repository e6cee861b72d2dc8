/*
 * Builds LoginUseCaseImpl objects for Dagger from five providers: an account set-up interface,
 * preferences, an account provider detector, the authentication module adapter and the
 * ioDispatcher coroutine dispatcher. The factory holds only the providers. create wires them in,
 * and get() pulls one value from each and hands them to newInstance, which calls the constructor.
 * Nothing is cached here, so each get() yields a new use case.
 */
package com.meltarix.portal.authentication.login;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginUseCaseImpl_Factory implements Factory<LoginUseCaseImpl> {
  private final Provider<AccountSetUpInterface> accountSetUpInterfaceProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<AccountProviderDetector> accountProviderDetectorProvider;

  private final Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers, so nothing is resolved until get() runs. Their order mirrors the
   * use case's constructor parameters.
   */
  public LoginUseCaseImpl_Factory(Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.accountSetUpInterfaceProvider = accountSetUpInterfaceProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProviderDetectorProvider = accountProviderDetectorProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoginUseCaseImpl get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order. An
    // exception from one aborts the build before later providers are asked.
    return newInstance(accountSetUpInterfaceProvider.get(), preferencesProvider.get(), accountProviderDetectorProvider.get(), authenticationModuleAdapterProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on every call rather than a
   * shared one.
   */
  public static LoginUseCaseImpl_Factory create(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<AuthenticationModuleAdapter> authenticationModuleAdapterProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoginUseCaseImpl_Factory(accountSetUpInterfaceProvider, preferencesProvider, accountProviderDetectorProvider, authenticationModuleAdapterProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case from already resolved values and bypasses the providers entirely. The
   * argument order must match LoginUseCaseImpl's constructor.
   */
  public static LoginUseCaseImpl newInstance(AccountSetUpInterface accountSetUpInterface,
      PreferencesInterface preferences, AccountProviderDetector accountProviderDetector,
      AuthenticationModuleAdapter authenticationModuleAdapter,
      CoroutineDispatcher ioDispatcher) {
    return new LoginUseCaseImpl(accountSetUpInterface, preferences, accountProviderDetector, authenticationModuleAdapter, ioDispatcher);
  }
}
