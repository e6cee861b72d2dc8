/*
 * Dagger factory for LoginWizardModule, whose one dependency is the login wizard config block. get
 * resolves the block from its provider on each call and returns a fresh module. create builds the
 * factory from a provider, while newInstance builds the module straight from a block that is
 * already resolved.
 */
package com.meltarix.portal.debug;

import com.meltarix.portal.manager.LoginWizardConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginWizardModule_Factory implements Factory<LoginWizardModule> {
  private final Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider;

  public LoginWizardModule_Factory(Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider) {
    this.loginWizardConfigBlockProvider = loginWizardConfigBlockProvider;
  }

  @Override
  public LoginWizardModule get() {
    return new LoginWizardModule(loginWizardConfigBlockProvider.get());
  }

  public static LoginWizardModule_Factory create(
      Provider<LoginWizardConfigBlock> loginWizardConfigBlockProvider) {
    return new LoginWizardModule_Factory(loginWizardConfigBlockProvider);
  }

  public static LoginWizardModule newInstance(LoginWizardConfigBlock loginWizardConfigBlock) {
    return new LoginWizardModule(loginWizardConfigBlock);
  }
}
