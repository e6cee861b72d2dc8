/*
 * Builds MailLoginWizardStepFactory for Dagger from seven providers: the application, preferences,
 * the CardDAV and CalDAV config blocks, the Play Store availability helper, the mail wizard step
 * provider and the contacts sync use case. The factory only stores these providers, and nothing is
 * resolved until get is called. Each get then asks every provider once, in constructor order.
 */
package com.meltarix.portal.modules;

import android.app.Application;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.authentication.login.SyncContactsUseCase;
import com.meltarix.portal.manager.CalDavConfigBlock;
import com.meltarix.portal.manager.CardDavConfigBlock;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailLoginWizardStepFactory_Factory implements Factory<MailLoginWizardStepFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CardDavConfigBlock> cardDavConfigBlockProvider;

  private final Provider<CalDavConfigBlock> calDavConfigBlockProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<MailWizardStepProvider> mailWizardStepProvider;

  private final Provider<SyncContactsUseCase> syncContactsUseCaseProvider;

  /**
   * The providers are only stored here, each in a field that matches one parameter of the target
   * constructor.
   */
  public MailLoginWizardStepFactory_Factory(Provider<Application> applicationProvider,
      Provider<Preferences> preferencesProvider,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<MailWizardStepProvider> mailWizardStepProvider,
      Provider<SyncContactsUseCase> syncContactsUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.cardDavConfigBlockProvider = cardDavConfigBlockProvider;
    this.calDavConfigBlockProvider = calDavConfigBlockProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.mailWizardStepProvider = mailWizardStepProvider;
    this.syncContactsUseCaseProvider = syncContactsUseCaseProvider;
  }

  @Override
  public MailLoginWizardStepFactory get() {
    // Each call resolves all seven providers again and builds a new step factory; whether the
    // dependencies are shared depends on their own providers. The arguments are positional, so any
    // reordering of MailLoginWizardStepFactory's constructor parameters needs the same change here
    // and in newInstance.
    return new MailLoginWizardStepFactory(applicationProvider.get(), preferencesProvider.get(), cardDavConfigBlockProvider.get(), calDavConfigBlockProvider.get(), playStoreAvailabilityHelperProvider.get(), mailWizardStepProvider.get(), syncContactsUseCaseProvider.get());
  }

  /**
   * Static alternative to the constructor that takes the same providers in the same order.
   */
  public static MailLoginWizardStepFactory_Factory create(
      Provider<Application> applicationProvider, Provider<Preferences> preferencesProvider,
      Provider<CardDavConfigBlock> cardDavConfigBlockProvider,
      Provider<CalDavConfigBlock> calDavConfigBlockProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<MailWizardStepProvider> mailWizardStepProvider,
      Provider<SyncContactsUseCase> syncContactsUseCaseProvider) {
    return new MailLoginWizardStepFactory_Factory(applicationProvider, preferencesProvider, cardDavConfigBlockProvider, calDavConfigBlockProvider, playStoreAvailabilityHelperProvider, mailWizardStepProvider, syncContactsUseCaseProvider);
  }

  /**
   * Skips the providers and builds directly from ready values, for callers that already hold every
   * dependency.
   */
  public static MailLoginWizardStepFactory newInstance(Application application,
      Preferences preferences, CardDavConfigBlock cardDavConfigBlock,
      CalDavConfigBlock calDavConfigBlock, PlayStoreAvailabilityHelper playStoreAvailabilityHelper,
      MailWizardStepProvider mailWizardStepProvider, SyncContactsUseCase syncContactsUseCase) {
    return new MailLoginWizardStepFactory(application, preferences, cardDavConfigBlock, calDavConfigBlock, playStoreAvailabilityHelper, mailWizardStepProvider, syncContactsUseCase);
  }
}
