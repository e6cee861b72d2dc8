/*
 * Produces SaveAttachmentToFile objects for Dagger from an attachment repository, an Android
 * Context and a command factory. The three providers are held from construction on. Every get()
 * call resolves all three, in repository, context, command-factory order, and builds a new
 * SaveAttachmentToFile through newInstance. Each call therefore returns a fresh object, while
 * whether the dependencies are shared follows their own bindings.
 */
package com.meltarix.portal.ui.attachment.preview;

import android.content.Context;

import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveAttachmentToFile_Factory implements Factory<SaveAttachmentToFile> {
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  public SaveAttachmentToFile_Factory(Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<Context> contextProvider, Provider<CommandFactory> commandFactoryProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.commandFactoryProvider = commandFactoryProvider;
  }

  @Override
  public SaveAttachmentToFile get() {
    return newInstance(attachmentRepositoryProvider.get(), contextProvider.get(), commandFactoryProvider.get());
  }

  public static SaveAttachmentToFile_Factory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider, Provider<Context> contextProvider,
      Provider<CommandFactory> commandFactoryProvider) {
    return new SaveAttachmentToFile_Factory(attachmentRepositoryProvider, contextProvider, commandFactoryProvider);
  }

  /**
   * Calls the constructor directly, so it also serves callers that hold ready values rather than
   * providers.
   */
  public static SaveAttachmentToFile newInstance(AttachmentRepository attachmentRepository, Context context,
      CommandFactory commandFactory) {
    return new SaveAttachmentToFile(attachmentRepository, context, commandFactory);
  }
}
