/*
 * Dagger factory that builds MailQuotaRepo from providers of Preferences and
 * MailCommunicatorProvider, resolving both each time get() is called.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailQuotaRepo_Factory implements Factory<MailQuotaRepo> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public MailQuotaRepo_Factory(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public MailQuotaRepo get() {
    // Resolves preferences first, then the communicator provider, matching the MailQuotaRepo
    // constructor order; nothing is cached, so each call returns a new repository.
    return newInstance(preferencesProvider.get(), mailCommunicatorProvider.get());
  }

  public static MailQuotaRepo_Factory create(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new MailQuotaRepo_Factory(preferencesProvider, mailCommunicatorProvider);
  }

  /**
   * Used by get(), and usable directly when both dependencies are already in hand.
   */
  public static MailQuotaRepo newInstance(Preferences preferences,
      MailCommunicatorProvider mailCommunicatorProvider) {
    return new MailQuotaRepo(preferences, mailCommunicatorProvider);
  }
}
