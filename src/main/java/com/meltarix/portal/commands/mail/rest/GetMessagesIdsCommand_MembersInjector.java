/*
 * Dagger member injector for GetMessagesIdsCommand, which has one injected field. injectMembers
 * asks the stored provider for a MailCommunicatorProvider and writes it into the command through
 * the static helper. create wraps a provider in a new injector.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetMessagesIdsCommand_MembersInjector implements MembersInjector<GetMessagesIdsCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public GetMessagesIdsCommand_MembersInjector(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<GetMessagesIdsCommand> create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new GetMessagesIdsCommand_MembersInjector(mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(GetMessagesIdsCommand instance) {
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  public static void injectMailCommunicatorProvider(GetMessagesIdsCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    // A direct field write, so the command's field must not be private.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
