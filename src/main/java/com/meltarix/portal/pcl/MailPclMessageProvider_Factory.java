/*
 * Assembles MailPclMessageProvider objects for Dagger from the PCL persistence provider, the
 * action executor, account preferences and two validators. Three of these dependencies, the action
 * executor and both validators, have factories of their own in this package. The factory stores
 * five providers at construction and resolves every one of them on each get call, then passes the
 * results to newInstance in the order the constructor declares.
 */
package com.meltarix.portal.pcl;

import com.meltarix.android.pcl.persistance.PCLProvider;
import com.meltarix.portal.account.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailPclMessageProvider_Factory implements Factory<MailPclMessageProvider> {
  /**
   * Named pclProvider rather than following the ...Provider suffix used by the other fields, yet
   * it is still a Provider wrapping a PCLProvider, not the PCLProvider itself.
   */
  private final Provider<PCLProvider> pclProvider;

  private final Provider<MailPCLActionExecutor> mailPclActionExecutorProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<PCLDisplayFilterValidator> pclDisplayFilterValidatorProvider;

  private final Provider<IapPclValidator> iapPclValidatorProvider;

  public MailPclMessageProvider_Factory(Provider<PCLProvider> pclProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PCLDisplayFilterValidator> pclDisplayFilterValidatorProvider,
      Provider<IapPclValidator> iapPclValidatorProvider) {
    this.pclProvider = pclProvider;
    this.mailPclActionExecutorProvider = mailPclActionExecutorProvider;
    this.preferencesProvider = preferencesProvider;
    this.pclDisplayFilterValidatorProvider = pclDisplayFilterValidatorProvider;
    this.iapPclValidatorProvider = iapPclValidatorProvider;
  }

  @Override
  public MailPclMessageProvider get() {
    // Resolution order is persistence provider, executor, preferences, display filter validator,
    // IAP validator; a failure in any one stops the later ones from being resolved.
    return newInstance(pclProvider.get(), mailPclActionExecutorProvider.get(), preferencesProvider.get(), pclDisplayFilterValidatorProvider.get(), iapPclValidatorProvider.get());
  }

  public static MailPclMessageProvider_Factory create(Provider<PCLProvider> pclProvider,
      Provider<MailPCLActionExecutor> mailPclActionExecutorProvider,
      Provider<Preferences> preferencesProvider,
      Provider<PCLDisplayFilterValidator> pclDisplayFilterValidatorProvider,
      Provider<IapPclValidator> iapPclValidatorProvider) {
    return new MailPclMessageProvider_Factory(pclProvider, mailPclActionExecutorProvider, preferencesProvider, pclDisplayFilterValidatorProvider, iapPclValidatorProvider);
  }

  public static MailPclMessageProvider newInstance(PCLProvider pclProvider,
      MailPCLActionExecutor mailPclActionExecutor, Preferences preferences,
      PCLDisplayFilterValidator pclDisplayFilterValidator, IapPclValidator iapPclValidator) {
    return new MailPclMessageProvider(pclProvider, mailPclActionExecutor, preferences, pclDisplayFilterValidator, iapPclValidator);
  }
}
