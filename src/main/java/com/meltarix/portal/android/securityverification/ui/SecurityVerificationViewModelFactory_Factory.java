/*
 * Builds the SecurityVerificationViewModelFactory type that
 * SecurityVerificationActivity_MembersInjector places into the activity, from six dependencies:
 * the module adapter, account manager, tracker, security notification manager, confirmation
 * metadata processor and unverified-login use case. The factory keeps only providers, so nothing
 * is built when it is created. get() resolves all six and passes them to newInstance, which calls
 * the constructor. create and the public constructor are interchangeable ways to build the
 * factory, and newInstance lets callers skip providers when they already hold the values.
 */
package com.meltarix.portal.android.securityverification.ui;

import com.meltarix.portal.android.mail.account.manager.AccountManager;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.unverifiedlogin.UnverifiedLoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityVerificationViewModelFactory_Factory implements Factory<SecurityVerificationViewModelFactory> {
  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  private final Provider<AccountManager> accountManagerProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  /**
   * If this provider is backed by ConfirmationProcessMetadataResponseProcessor_Factory, every
   * get() here receives a separate processor, since that factory builds a new one per call.
   */
  private final Provider<ConfirmationProcessMetadataResponseProcessor> confirmationProcessMetadataResponseProcessorProvider;

  private final Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider;

  public SecurityVerificationViewModelFactory_Factory(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider,
      Provider<ConfirmationProcessMetadataResponseProcessor> confirmationProcessMetadataResponseProcessorProvider,
      Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.trackerProvider = trackerProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
    this.confirmationProcessMetadataResponseProcessorProvider = confirmationProcessMetadataResponseProcessorProvider;
    this.unverifiedLoginUseCaseProvider = unverifiedLoginUseCaseProvider;
  }

  @Override
  public SecurityVerificationViewModelFactory get() {
    // The six providers are read in the constructor's parameter order: module adapter, account
    // manager, tracker, notification manager, processor, use case. Each get() returns a new
    // view-model factory even when the providers return shared objects.
    return newInstance(moduleAdapterProvider.get(), accountManagerProvider.get(), trackerProvider.get(), securityNotificationManagerProvider.get(), confirmationProcessMetadataResponseProcessorProvider.get(), unverifiedLoginUseCaseProvider.get());
  }

  public static SecurityVerificationViewModelFactory_Factory create(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<AccountManager> accountManagerProvider, Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider,
      Provider<ConfirmationProcessMetadataResponseProcessor> confirmationProcessMetadataResponseProcessorProvider,
      Provider<UnverifiedLoginUseCase> unverifiedLoginUseCaseProvider) {
    return new SecurityVerificationViewModelFactory_Factory(moduleAdapterProvider, accountManagerProvider, trackerProvider, securityNotificationManagerProvider, confirmationProcessMetadataResponseProcessorProvider, unverifiedLoginUseCaseProvider);
  }

  public static SecurityVerificationViewModelFactory newInstance(
      SecurityVerificationModuleAdapter moduleAdapter, AccountManager accountManager,
      Tracker tracker, SecurityNotificationManager securityNotificationManager,
      ConfirmationProcessMetadataResponseProcessor confirmationProcessMetadataResponseProcessor,
      UnverifiedLoginUseCase unverifiedLoginUseCase) {
    // No null checks happen here, so a null from any provider reaches the constructor unchanged.
    return new SecurityVerificationViewModelFactory(moduleAdapter, accountManager, tracker, securityNotificationManager, confirmationProcessMetadataResponseProcessor, unverifiedLoginUseCase);
  }
}
