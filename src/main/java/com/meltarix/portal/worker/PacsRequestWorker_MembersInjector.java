/*
 * Sets the mailCommunicatorProvider and preferences fields of a PacsRequestWorker that already
 * exists. Each injectMembers call fetches one value per stored provider, the mail communicator
 * provider first and then preferences, and passes each to the matching static setter.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PacsRequestWorker_MembersInjector implements MembersInjector<PacsRequestWorker> {
  /**
   * This field holds a Provider that yields a MailCommunicatorProvider, not a
   * MailCommunicatorProvider itself, so get unwraps one level.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  public PacsRequestWorker_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PacsRequestWorker> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    return new PacsRequestWorker_MembersInjector(mailCommunicatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PacsRequestWorker instance) {
    // Because the first value is assigned before the second is fetched, an exception from the
    // preferences provider leaves the worker half-filled.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The setter writes the field directly, so the field must stay visible within this package.
   */
  public static void injectMailCommunicatorProvider(PacsRequestWorker instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(PacsRequestWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
