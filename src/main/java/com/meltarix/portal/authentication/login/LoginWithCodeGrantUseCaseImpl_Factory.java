/*
 * Supplies LoginWithCodeGrantUseCaseImpl instances to Dagger from six providers: account set-up,
 * authentication module adapter, preferences, account provider detector, authorization code grant
 * handler and the ioDispatcher coroutine dispatcher. Construction runs in two steps: get()
 * resolves every provider, then newInstance passes the values to the constructor. Nothing is
 * memoized, so repeated get() calls produce separate use cases. Those use cases share dependencies
 * only if the providers themselves return shared objects.
 */
package com.meltarix.portal.authentication.login;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;
import com.meltarix.portal.authentication.setup.AccountProviderDetector;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LoginWithCodeGrantUseCaseImpl_Factory implements Factory<LoginWithCodeGrantUseCaseImpl> {
  private final Provider<AccountSetUpInterface> accountSetUpInterfaceProvider;

  /**
   * The adapter comes second here, whereas LoginUseCaseImpl_Factory puts preferences before it.
   * Positions follow this use case's own constructor, not a common layout.
   */
  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<AccountProviderDetector> accountProviderDetectorProvider;

  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the providers, and no dependency is created until get() runs.
   */
  public LoginWithCodeGrantUseCaseImpl_Factory(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.accountSetUpInterfaceProvider = accountSetUpInterfaceProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProviderDetectorProvider = accountProviderDetectorProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LoginWithCodeGrantUseCaseImpl get() {
    // All six providers, including the code grant handler, are resolved eagerly and in argument
    // order on each call. OAuth2LoginController_Factory, by contrast, defers that handler through
    // a Lazy.
    return newInstance(accountSetUpInterfaceProvider.get(), moduleAdapterProvider.get(), preferencesProvider.get(), accountProviderDetectorProvider.get(), authorizationCodeGrantHandlerProvider.get(), ioDispatcherProvider.get());
  }

  public static LoginWithCodeGrantUseCaseImpl_Factory create(
      Provider<AccountSetUpInterface> accountSetUpInterfaceProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<PreferencesInterface> preferencesProvider,
      Provider<AccountProviderDetector> accountProviderDetectorProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LoginWithCodeGrantUseCaseImpl_Factory(accountSetUpInterfaceProvider, moduleAdapterProvider, preferencesProvider, accountProviderDetectorProvider, authorizationCodeGrantHandlerProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path taking resolved values. Every parameter has a distinct type, so a
   * misordered call fails to compile instead of wiring the wrong dependency.
   */
  public static LoginWithCodeGrantUseCaseImpl newInstance(
      AccountSetUpInterface accountSetUpInterface,
      AuthenticationModuleAdapter moduleAdapter, PreferencesInterface preferences,
      AccountProviderDetector accountProviderDetector,
      AuthorizationCodeGrantHandler authorizationCodeGrantHandler,
      CoroutineDispatcher ioDispatcher) {
    return new LoginWithCodeGrantUseCaseImpl(accountSetUpInterface, moduleAdapter, preferences, accountProviderDetector, authorizationCodeGrantHandler, ioDispatcher);
  }
}
