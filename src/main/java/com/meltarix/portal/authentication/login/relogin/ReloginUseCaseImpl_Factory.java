/*
 * Creates ReloginUseCaseImpl objects for Dagger from an OAuth2LoginController provider and a
 * CoroutineDispatcher provider. create() stores both, and get() reads them and calls the
 * constructor through newInstance().
 */
package com.meltarix.portal.authentication.login.relogin;

import com.meltarix.portal.authentication.login.OAuth2LoginController;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReloginUseCaseImpl_Factory implements Factory<ReloginUseCaseImpl> {
  private final Provider<OAuth2LoginController> loginControllerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReloginUseCaseImpl_Factory(Provider<OAuth2LoginController> loginControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.loginControllerProvider = loginControllerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReloginUseCaseImpl get() {
    // Each call reads both providers again and returns a new use case; the controller goes first
    // and the dispatcher second, matching the constructor.
    return newInstance(loginControllerProvider.get(), ioDispatcherProvider.get());
  }

  public static ReloginUseCaseImpl_Factory create(
      Provider<OAuth2LoginController> loginControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ReloginUseCaseImpl_Factory(loginControllerProvider, ioDispatcherProvider);
  }

  /**
   * Static construction path for code that already holds a controller and a dispatcher.
   */
  public static ReloginUseCaseImpl newInstance(OAuth2LoginController loginController,
      CoroutineDispatcher ioDispatcher) {
    return new ReloginUseCaseImpl(loginController, ioDispatcher);
  }
}
