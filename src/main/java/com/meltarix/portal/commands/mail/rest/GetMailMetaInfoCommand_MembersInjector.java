/*
 * Dagger member injector that fills four fields of GetMailMetaInfoCommand: a mail provider client,
 * the communicator provider, an Android Context and the attachment repository. It keeps one
 * Provider per dependency. injectMembers asks each provider for a value in a fixed order and
 * assigns it through the matching static inject method, which writes the command's field directly.
 * The static methods also allow setting one field on its own, and create builds the injector from
 * the four providers.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetMailMetaInfoCommand_MembersInjector implements MembersInjector<GetMailMetaInfoCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  /**
   * Named without the Provider suffix because the injected type is itself a provider of
   * communicators; get yields a MailCommunicatorProvider.
   */
  private final Provider<MailCommunicatorProvider> communicatorProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  /**
   * Only stores the four providers; nothing is fetched until injectMembers runs.
   */
  public GetMailMetaInfoCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> communicatorProvider,
      Provider<Context> contextProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.communicatorProvider = communicatorProvider;
    this.contextProvider = contextProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  public static MembersInjector<GetMailMetaInfoCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailCommunicatorProvider> communicatorProvider,
      Provider<Context> contextProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new GetMailMetaInfoCommand_MembersInjector(mailProviderClientProvider, communicatorProvider, contextProvider, attachmentRepositoryProvider);
  }

  @Override
  public void injectMembers(GetMailMetaInfoCommand instance) {
    // Each provider is queried once per injected command, at the moment of injection.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectCommunicatorProvider(instance, communicatorProvider.get());
    injectContext(instance, contextProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
  }

  public static void injectMailProviderClient(GetMailMetaInfoCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectCommunicatorProvider(GetMailMetaInfoCommand instance,
      MailCommunicatorProvider communicatorProvider) {
    instance.communicatorProvider = communicatorProvider;
  }

  public static void injectContext(GetMailMetaInfoCommand instance, Context context) {
    // A direct field write, so the command's field must be visible from this package.
    instance.context = context;
  }

  public static void injectAttachmentRepository(GetMailMetaInfoCommand instance,
      AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }
}
