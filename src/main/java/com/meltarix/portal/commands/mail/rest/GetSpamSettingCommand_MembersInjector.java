/*
 * Dagger member injector that fills the four injected fields of GetSpamSettingCommand:
 * preferences, the communicator provider, the Android context and the spam settings config block.
 * It keeps one Provider per dependency. injectMembers queries each provider in that order and
 * assigns the result through the matching static inject method, which writes the field directly.
 * The command looks up its account through the preferences field, so that field must be injected
 * before the lookup. create builds the injector from the four providers.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.SpamSettingsConfigBlock;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetSpamSettingCommand_MembersInjector implements MembersInjector<GetSpamSettingCommand> {
  private final Provider<Preferences> preferencesProvider;

  /**
   * Named without the Provider suffix because the injected type is itself a provider of
   * communicators.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider;

  /**
   * Only stores the four providers; nothing is fetched until injectMembers runs.
   */
  public GetSpamSettingCommand_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> contextProvider,
      Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.contextProvider = contextProvider;
    this.spamSettingsConfigBlockProvider = spamSettingsConfigBlockProvider;
  }

  public static MembersInjector<GetSpamSettingCommand> create(
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<Context> contextProvider,
      Provider<SpamSettingsConfigBlock> spamSettingsConfigBlockProvider) {
    return new GetSpamSettingCommand_MembersInjector(preferencesProvider, mailCommunicatorProvider, contextProvider, spamSettingsConfigBlockProvider);
  }

  @Override
  public void injectMembers(GetSpamSettingCommand instance) {
    // Each provider is queried once per injected command, at the moment of injection.
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectContext(instance, contextProvider.get());
    injectSpamSettingsConfigBlock(instance, spamSettingsConfigBlockProvider.get());
  }

  public static void injectPreferences(GetSpamSettingCommand instance, Preferences preferences) {
    // A direct field write, so the command's field must be visible from this package.
    instance.preferences = preferences;
  }

  public static void injectMailCommunicatorProvider(GetSpamSettingCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectContext(GetSpamSettingCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectSpamSettingsConfigBlock(GetSpamSettingCommand instance,
      SpamSettingsConfigBlock spamSettingsConfigBlock) {
    instance.spamSettingsConfigBlock = spamSettingsConfigBlock;
  }
}
