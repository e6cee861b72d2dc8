/*
 * Hands out LoginWizardHelper objects from the stored module, with get calling the static method
 * so both routes share one null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.login.view.wizard.LoginWizardHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("squid:S1610") // Generated Code
public final class LoginDaggerModule_ProvideLoginWizardHelperFactory
    implements Factory<LoginWizardHelper> {
  private final LoginDaggerModule module;

  /**
   * The module is stored unchecked; a null module only fails, with a NullPointerException, when
   * get first calls into it.
   */
  public LoginDaggerModule_ProvideLoginWizardHelperFactory(LoginDaggerModule module) {
    this.module = module;
  }

  @Override
  public LoginWizardHelper get() {
    return provideLoginWizardHelper(module);
  }

  public static LoginDaggerModule_ProvideLoginWizardHelperFactory create(
      LoginDaggerModule module) {
    return new LoginDaggerModule_ProvideLoginWizardHelperFactory(module);
  }

  public static LoginWizardHelper provideLoginWizardHelper(LoginDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideLoginWizardHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
