/*
 * Sets the four @Inject fields of DownloadAttachmentRestCommand from stored Provider instances.
 * The constructor and create only keep the providers. injectMembers calls get() on each provider
 * and hands the result to a static inject method, which assigns the package-private field
 * directly. That lets a caller, such as a test, set one field on its own.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadAttachmentRestCommand_MembersInjector
    implements MembersInjector<DownloadAttachmentRestCommand> {
  /**
   * One provider per injected field of the command, kept until injectMembers runs.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public DownloadAttachmentRestCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * Static factory taking the same arguments in the same order as the constructor.
   */
  public static MembersInjector<DownloadAttachmentRestCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new DownloadAttachmentRestCommand_MembersInjector(
        mailProviderClientProvider,
        attachmentRepositoryProvider,
        contextProvider,
        mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(DownloadAttachmentRestCommand instance) {
    // get() runs on every injection, so whether commands share an instance depends on how each
    // provider was bound.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  public static void injectMailProviderClient(
      DownloadAttachmentRestCommand instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectAttachmentRepository(
      DownloadAttachmentRestCommand instance, AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }

  /**
   * The command uses this context for its cache directory, so it must be set before doCommand
   * runs.
   */
  public static void injectContext(DownloadAttachmentRestCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectMailCommunicatorProvider(
      DownloadAttachmentRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
