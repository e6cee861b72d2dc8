/*
 * Sets the three @Inject fields of DownloadAttachmentThumbnailCommand from Dagger Provider
 * instances. The constructor and create only store the providers. injectMembers calls get() on
 * each one and writes the result straight into the command's package-visible fields. The static
 * per-field methods make the same assignment for one field without needing an injector instance.
 */
package com.meltarix.portal.commands.mail.rest;

import android.content.Context;

import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Provider fields are read only inside injectMembers, so each injection takes whatever value the
 * provider gives at that moment.
 */
public final class DownloadAttachmentThumbnailCommand_MembersInjector implements MembersInjector<DownloadAttachmentThumbnailCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public DownloadAttachmentThumbnailCommand_MembersInjector(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  /**
   * Factory that does the same as the constructor, with the providers in the same order.
   */
  public static MembersInjector<DownloadAttachmentThumbnailCommand> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Context> contextProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new DownloadAttachmentThumbnailCommand_MembersInjector(mailProviderClientProvider, contextProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(DownloadAttachmentThumbnailCommand instance) {
    // The three assignments do not depend on each other; each provider's get() runs once per
    // injectMembers call.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  /**
   * Writes the field directly, which works because the target field is not private and this class
   * is in the same package.
   */
  public static void injectMailProviderClient(DownloadAttachmentThumbnailCommand instance,
      MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectContext(DownloadAttachmentThumbnailCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectMailCommunicatorProvider(
      DownloadAttachmentThumbnailCommand instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
