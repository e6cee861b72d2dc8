/*
 * Supplies the AppUpdateManager from LoginInjectionModule and rejects a null result. The component
 * calls the static method each time it builds a ForceAppUpdateHelper, so each helper gets whatever
 * the module returns on that call.
 */
package com.meltarix.portal.android.mail.login.di;

import com.google.android.play.core.appupdate.AppUpdateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginInjectionModule_ProvideAppUpdateManagerFactory implements Factory<AppUpdateManager> {
  private final LoginInjectionModule module;

  public LoginInjectionModule_ProvideAppUpdateManagerFactory(LoginInjectionModule module) {
    this.module = module;
  }

  @Override
  public AppUpdateManager get() {
    return provideAppUpdateManager(module);
  }

  public static LoginInjectionModule_ProvideAppUpdateManagerFactory create(LoginInjectionModule module) {
    return new LoginInjectionModule_ProvideAppUpdateManagerFactory(module);
  }

  /**
   * A null from the module throws NullPointerException rather than passing null on.
   */
  public static AppUpdateManager provideAppUpdateManager(LoginInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideAppUpdateManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
