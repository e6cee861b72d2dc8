/*
 * Supplies the background CoroutineContext from LoginInjectionModule and rejects a null result.
 * The component wraps this factory in SingleCheck, so all three wizard steps and the wizard view
 * model factory share its first value.
 */
package com.meltarix.portal.android.mail.login.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.coroutines.CoroutineContext;

public final class LoginInjectionModule_ProvideBackgroundDispatcherFactory implements Factory<CoroutineContext> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideBackgroundDispatcherFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public CoroutineContext get() {
    return provideBackgroundDispatcher(module);
  }

  public static LoginInjectionModule_ProvideBackgroundDispatcherFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideBackgroundDispatcherFactory(module);
  }

  /**
   * The module method runs on every call. Caching comes only from the wrapper in the component.
   */
  public static CoroutineContext provideBackgroundDispatcher(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideBackgroundDispatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
