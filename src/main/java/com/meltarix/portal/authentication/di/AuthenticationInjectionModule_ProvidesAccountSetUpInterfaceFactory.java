/*
 * Supplies the AccountSetUpInterface binding by taking a RestAccountSetUpController from its
 * Provider and passing it to the module's providesAccountSetUpInterface. The controller is the
 * only input, and the module chooses what to return for the interface. create() and the
 * constructor both just store the module and provider, and get() performs the lookup afresh each
 * time.
 */
package com.meltarix.portal.authentication.di;

import com.meltarix.portal.authentication.login.AccountSetUpInterface;
import com.meltarix.portal.authentication.login.RestAccountSetUpController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory implements Factory<AccountSetUpInterface> {
  private final AuthenticationInjectionModule module;

  private final Provider<RestAccountSetUpController> restAccountSetUpControllerProvider;

  public AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory(
      AuthenticationInjectionModule module,
      Provider<RestAccountSetUpController> restAccountSetUpControllerProvider) {
    this.module = module;
    this.restAccountSetUpControllerProvider = restAccountSetUpControllerProvider;
  }

  @Override
  public AccountSetUpInterface get() {
    // Resolving the controller first means its own dependencies are built before the module method
    // is entered.
    return providesAccountSetUpInterface(module, restAccountSetUpControllerProvider.get());
  }

  public static AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory create(
      AuthenticationInjectionModule module,
      Provider<RestAccountSetUpController> restAccountSetUpControllerProvider) {
    return new AuthenticationInjectionModule_ProvidesAccountSetUpInterfaceFactory(module, restAccountSetUpControllerProvider);
  }

  public static AccountSetUpInterface providesAccountSetUpInterface(
      AuthenticationInjectionModule instance, RestAccountSetUpController mRestAccountSetUpController) {
    // A null from the module becomes a NullPointerException with this message here rather than
    // being passed on.
    return Preconditions.checkNotNull(instance.providesAccountSetUpInterface(mRestAccountSetUpController), "Cannot return null from a non-@Nullable @Provides method");
  }
}
