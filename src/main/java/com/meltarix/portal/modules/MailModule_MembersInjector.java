/*
 * Fills three fields of an existing MailModule for Dagger: the login wizard step factory, the IAP
 * configuration provider and the application context. injectMembers resolves each provider once
 * and assigns the value through the static inject methods. These write the fields directly, so the
 * fields cannot be private to MailModule.
 */
package com.meltarix.portal.modules;

import android.content.Context;

import com.meltarix.portal.cocosconfig.iap.IAPConfigurationProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailModule_MembersInjector implements MembersInjector<MailModule> {
  private final Provider<MailLoginWizardStepFactory> stepFactoryProvider;

  private final Provider<IAPConfigurationProvider> iapConfigurationProvider;

  private final Provider<Context> appContextProvider;

  public MailModule_MembersInjector(Provider<MailLoginWizardStepFactory> stepFactoryProvider,
      Provider<IAPConfigurationProvider> iapConfigurationProvider,
      Provider<Context> appContextProvider) {
    this.stepFactoryProvider = stepFactoryProvider;
    this.iapConfigurationProvider = iapConfigurationProvider;
    this.appContextProvider = appContextProvider;
  }

  public static MembersInjector<MailModule> create(
      Provider<MailLoginWizardStepFactory> stepFactoryProvider,
      Provider<IAPConfigurationProvider> iapConfigurationProvider,
      Provider<Context> appContextProvider) {
    return new MailModule_MembersInjector(stepFactoryProvider, iapConfigurationProvider, appContextProvider);
  }

  @Override
  public void injectMembers(MailModule instance) {
    // Each provider is asked once per injection, and calling injectMembers again replaces all
    // three fields with fresh provider values.
    injectStepFactory(instance, stepFactoryProvider.get());
    injectIapConfigurationProvider(instance, iapConfigurationProvider.get());
    injectAppContext(instance, appContextProvider.get());
  }

  /**
   * The static injectors let a caller set a single field without building an injector, and each
   * overwrites any earlier value.
   */
  public static void injectStepFactory(MailModule instance, MailLoginWizardStepFactory stepFactory) {
    instance.stepFactory = stepFactory;
  }

  public static void injectIapConfigurationProvider(MailModule instance,
      IAPConfigurationProvider iapConfigurationProvider) {
    instance.iapConfigurationProvider = iapConfigurationProvider;
  }

  public static void injectAppContext(MailModule instance, Context appContext) {
    instance.appContext = appContext;
  }
}
