/*
 * Builds LegacyReloginUseCaseImpl objects for Dagger from a LegacyLoginController provider and a
 * CoroutineDispatcher provider. create() stores the providers, and get() reads each once per call
 * and passes them to newInstance(), which calls the constructor.
 */
package com.meltarix.portal.authentication.login.relogin;

import com.meltarix.portal.authentication.login.legacy.LegacyLoginController;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LegacyReloginUseCaseImpl_Factory implements Factory<LegacyReloginUseCaseImpl> {
  private final Provider<LegacyLoginController> loginControllerProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public LegacyReloginUseCaseImpl_Factory(
      Provider<LegacyLoginController> loginControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.loginControllerProvider = loginControllerProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public LegacyReloginUseCaseImpl get() {
    // A new use case is made on each get(), with the controller first and the dispatcher second,
    // matching the constructor; whether the controller itself is shared depends on its own
    // provider.
    return newInstance(loginControllerProvider.get(), ioDispatcherProvider.get());
  }

  public static LegacyReloginUseCaseImpl_Factory create(
      Provider<LegacyLoginController> loginControllerProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new LegacyReloginUseCaseImpl_Factory(loginControllerProvider, ioDispatcherProvider);
  }

  public static LegacyReloginUseCaseImpl newInstance(LegacyLoginController loginController,
      CoroutineDispatcher ioDispatcher) {
    return new LegacyReloginUseCaseImpl(loginController, ioDispatcher);
  }
}
