/*
 * Wires ReloginWithCodeGrantUseCaseImpl for Dagger from five providers: preferences, a coroutine
 * dispatcher, the OAuth2 login controller, the authentication module adapter and the authorization
 * code grant handler. create() captures all five, and each get() reads every provider once and
 * passes the values to newInstance(), which calls the constructor. Nothing is cached, so every
 * get() yields a new use case.
 */
package com.meltarix.portal.authentication.login.relogin;

import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface;
import com.meltarix.portal.authentication.AuthenticationModuleAdapter;
import com.meltarix.portal.authentication.login.OAuth2LoginController;
import com.meltarix.portal.authentication.login.authcodegrant.AuthorizationCodeGrantHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReloginWithCodeGrantUseCaseImpl_Factory implements Factory<ReloginWithCodeGrantUseCaseImpl> {
  /**
   * Fields follow the constructor parameter order: preferences, dispatcher, controller, adapter,
   * handler.
   */
  private final Provider<PreferencesInterface> preferencesProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<OAuth2LoginController> loginControllerProvider;

  private final Provider<AuthenticationModuleAdapter> moduleAdapterProvider;

  private final Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider;

  public ReloginWithCodeGrantUseCaseImpl_Factory(
      Provider<PreferencesInterface> preferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.authorizationCodeGrantHandlerProvider = authorizationCodeGrantHandlerProvider;
  }

  @Override
  public ReloginWithCodeGrantUseCaseImpl get() {
    // The five values are read in the order newInstance() declares them; a provider that throws
    // here aborts the whole build, so no partly built use case is returned.
    return newInstance(preferencesProvider.get(), ioDispatcherProvider.get(), loginControllerProvider.get(), moduleAdapterProvider.get(), authorizationCodeGrantHandlerProvider.get());
  }

  public static ReloginWithCodeGrantUseCaseImpl_Factory create(
      Provider<PreferencesInterface> preferencesProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<AuthenticationModuleAdapter> moduleAdapterProvider,
      Provider<AuthorizationCodeGrantHandler> authorizationCodeGrantHandlerProvider) {
    // Only stores the providers; none of them is read until get() is called.
    return new ReloginWithCodeGrantUseCaseImpl_Factory(preferencesProvider, ioDispatcherProvider, loginControllerProvider, moduleAdapterProvider, authorizationCodeGrantHandlerProvider);
  }

  /**
   * Direct construction path for code that already holds all five dependencies, bypassing the
   * providers.
   */
  public static ReloginWithCodeGrantUseCaseImpl newInstance(PreferencesInterface preferences,
      CoroutineDispatcher ioDispatcher, OAuth2LoginController loginController,
      AuthenticationModuleAdapter moduleAdapter,
      AuthorizationCodeGrantHandler authorizationCodeGrantHandler) {
    return new ReloginWithCodeGrantUseCaseImpl(preferences, ioDispatcher, loginController, moduleAdapter, authorizationCodeGrantHandler);
  }
}
