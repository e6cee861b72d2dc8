/*
 * Supplies InlineAttachmentDownloader instances to the Dagger graph from a CommandFactory provider
 * and an AttachmentRepository provider. create wraps the providers in a factory, and get resolves
 * them and passes the results to newInstance, which runs the constructor.
 */
package com.meltarix.portal.helper;

import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InlineAttachmentDownloader_Factory implements Factory<InlineAttachmentDownloader> {
  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public InlineAttachmentDownloader_Factory(Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.commandFactoryProvider = commandFactoryProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  @Override
  public InlineAttachmentDownloader get() {
    // Each call asks both providers again and returns a new downloader, so this factory keeps no
    // instance between calls.
    return newInstance(commandFactoryProvider.get(), attachmentRepositoryProvider.get());
  }

  public static InlineAttachmentDownloader_Factory create(
      Provider<CommandFactory> commandFactoryProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new InlineAttachmentDownloader_Factory(commandFactoryProvider, attachmentRepositoryProvider);
  }

  /**
   * Lets callers that hold concrete dependencies construct a downloader without providers.
   */
  public static InlineAttachmentDownloader newInstance(CommandFactory commandFactory,
      AttachmentRepository attachmentRepository) {
    return new InlineAttachmentDownloader(commandFactory, attachmentRepository);
  }
}
