/*
 * Fills the two @Inject fields of DownloadUserDataCommand from two Providers. create only calls
 * the constructor. Each injectMembers call takes one value from each provider and writes it
 * straight into the matching field through a static setter.
 */
package com.meltarix.portal.commands;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadUserDataCommand_MembersInjector implements MembersInjector<DownloadUserDataCommand> {
  /**
   * Provider of the MailCommunicatorProvider; get() yields the object the command uses to look up
   * a communicator by account UUID.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Preferences> preferencesProvider;

  public DownloadUserDataCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DownloadUserDataCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Preferences> preferencesProvider) {
    return new DownloadUserDataCommand_MembersInjector(mailCommunicatorProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DownloadUserDataCommand instance) {
    // Both fields are set here, before the command's constructor reads preferences to resolve its
    // account.
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMailCommunicatorProvider(DownloadUserDataCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // Direct field write; the command's field must stay non-private and in this package for this
    // to compile.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(DownloadUserDataCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
