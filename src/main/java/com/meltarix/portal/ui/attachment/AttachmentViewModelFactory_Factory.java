/*
 * Implements Dagger's Factory for AttachmentViewModelFactory. It holds a provider for each of the
 * seven constructor dependencies. get() asks every provider for a value and passes the results to
 * newInstance, which calls the constructor. The parameter order in create, the constructor, get
 * and newInstance must match the AttachmentViewModelFactory constructor. Adding a dependency
 * therefore means changing all four together.
 */
package com.meltarix.portal.ui.attachment;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.mail.operationqueue.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.ui.attachment.preview.SaveAttachmentToFile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttachmentViewModelFactory_Factory implements Factory<AttachmentViewModelFactory> {
  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SaveAttachmentToFile> saveAttachmentToFileProvider;

  public AttachmentViewModelFactory_Factory(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider) {
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.tokenizedAttachmentUriCreatorProvider = tokenizedAttachmentUriCreatorProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
    this.saveAttachmentToFileProvider = saveAttachmentToFileProvider;
  }

  @Override
  public AttachmentViewModelFactory get() {
    // Every call resolves all seven providers again and builds a new AttachmentViewModelFactory.
    // Whether the dependencies are shared depends on each provider's binding. The argument order
    // must match newInstance.
    return newInstance(attachmentRepositoryProvider.get(), commandFactoryProvider.get(), tokenizedAttachmentUriCreatorProvider.get(), connectivityManagerWrapperProvider.get(), preferencesProvider.get(), contextProvider.get(), saveAttachmentToFileProvider.get());
  }

  /**
   * This only wraps the providers. No dependency is resolved until get() is called.
   */
  public static AttachmentViewModelFactory_Factory create(
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<TokenizedAttachmentUriCreator> tokenizedAttachmentUriCreatorProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<Preferences> preferencesProvider, Provider<Context> contextProvider,
      Provider<SaveAttachmentToFile> saveAttachmentToFileProvider) {
    return new AttachmentViewModelFactory_Factory(attachmentRepositoryProvider, commandFactoryProvider, tokenizedAttachmentUriCreatorProvider, connectivityManagerWrapperProvider, preferencesProvider, contextProvider, saveAttachmentToFileProvider);
  }

  /**
   * Builds the object from ready values without going through providers. It passes the arguments
   * straight to the constructor in the same order.
   */
  public static AttachmentViewModelFactory newInstance(AttachmentRepository attachmentRepository,
      CommandFactory commandFactory,
      TokenizedAttachmentUriCreator tokenizedAttachmentUriCreator,
      ConnectivityManagerWrapper connectivityManagerWrapper, Preferences preferences,
      Context context, SaveAttachmentToFile saveAttachmentToFile) {
    return new AttachmentViewModelFactory(attachmentRepository, commandFactory, tokenizedAttachmentUriCreator, connectivityManagerWrapper, preferences, context, saveAttachmentToFile);
  }
}
