/*
 * Builds TracoConsentUpdater from a mail communicator provider, consent storage, preferences and
 * Traco user consent storage. The four providers are kept from the constructor or create(). get()
 * resolves them in parameter order and passes the values to newInstance(), which calls the
 * constructor. Nothing is cached here, so each get() yields a new updater.
 */
package com.meltarix.portal.consents;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TracoConsentUpdater_Factory implements Factory<TracoConsentUpdater> {
  /**
   * Holds a Provider of MailCommunicatorProvider. get() unwraps it once, so the updater receives
   * the MailCommunicatorProvider object itself.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<ConsentStorage> consentStorageProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Feeds the constructor's userConsentStorage parameter. Its name differs from the
   * tracoUserConsentStorageProvider used by the other consent factories, but it carries the same
   * type.
   */
  private final Provider<TracoUserConsentStorage> userConsentStorageProvider;

  public TracoConsentUpdater_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<ConsentStorage> consentStorageProvider, Provider<Preferences> preferencesProvider,
      Provider<TracoUserConsentStorage> userConsentStorageProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.consentStorageProvider = consentStorageProvider;
    this.preferencesProvider = preferencesProvider;
    this.userConsentStorageProvider = userConsentStorageProvider;
  }

  @Override
  public TracoConsentUpdater get() {
    return newInstance(mailCommunicatorProvider.get(), consentStorageProvider.get(), preferencesProvider.get(), userConsentStorageProvider.get());
  }

  public static TracoConsentUpdater_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<ConsentStorage> consentStorageProvider, Provider<Preferences> preferencesProvider,
      Provider<TracoUserConsentStorage> userConsentStorageProvider) {
    return new TracoConsentUpdater_Factory(mailCommunicatorProvider, consentStorageProvider, preferencesProvider, userConsentStorageProvider);
  }

  public static TracoConsentUpdater newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      ConsentStorage consentStorage, Preferences preferences,
      TracoUserConsentStorage userConsentStorage) {
    return new TracoConsentUpdater(mailCommunicatorProvider, consentStorage, preferences, userConsentStorage);
  }
}
