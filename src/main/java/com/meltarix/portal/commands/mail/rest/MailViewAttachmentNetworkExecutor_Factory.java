/*
 * Dagger factory for MailViewAttachmentNetworkExecutor. It stores three providers: one for the
 * communicator provider, one for the mail provider client and one for preferences. On each get()
 * it resolves all three and passes them through newInstance to the executor's constructor, so
 * every call yields a separate executor.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailViewAttachmentNetworkExecutor_Factory implements Factory<MailViewAttachmentNetworkExecutor> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  public MailViewAttachmentNetworkExecutor_Factory(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public MailViewAttachmentNetworkExecutor get() {
    // Argument order here must stay in step with newInstance and the executor constructor:
    // communicator provider, mail provider client, then preferences.
    return newInstance(mailCommunicatorProvider.get(), mailProviderClientProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that wraps the three providers without resolving any of them; resolution
   * waits until get().
   */
  public static MailViewAttachmentNetworkExecutor_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider) {
    return new MailViewAttachmentNetworkExecutor_Factory(mailCommunicatorProvider, mailProviderClientProvider, preferencesProvider);
  }

  public static MailViewAttachmentNetworkExecutor newInstance(
      MailCommunicatorProvider mailCommunicatorProvider, MailProviderClient mailProviderClient,
      Preferences preferences) {
    return new MailViewAttachmentNetworkExecutor(mailCommunicatorProvider, mailProviderClient, preferences);
  }
}
