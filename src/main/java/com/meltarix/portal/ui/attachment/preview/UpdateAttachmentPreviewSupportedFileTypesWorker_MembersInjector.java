/*
 * Injects three dependencies into an UpdateAttachmentPreviewSupportedFileTypesWorker after it is
 * built, working as a Dagger MembersInjector. The injector keeps a provider for the preferences,
 * one for the mail communicator provider and one for the attachment repository. injectMembers
 * resolves them in that order and passes each to a static setter that assigns the worker's field
 * directly, so those fields must be reachable from this package.
 */
package com.meltarix.portal.ui.attachment.preview;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector implements MembersInjector<UpdateAttachmentPreviewSupportedFileTypesWorker> {
  private final Provider<Preferences> preferencesProvider;

  /**
   * Holds a Provider of MailCommunicatorProvider, so get() yields a MailCommunicatorProvider
   * object. The worker field of the same name then stores that resolved object, not this provider.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  public UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector(
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
  }

  public static MembersInjector<UpdateAttachmentPreviewSupportedFileTypesWorker> create(
      Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider) {
    return new UpdateAttachmentPreviewSupportedFileTypesWorker_MembersInjector(preferencesProvider, mailCommunicatorProvider, attachmentRepositoryProvider);
  }

  @Override
  public void injectMembers(UpdateAttachmentPreviewSupportedFileTypesWorker instance) {
    // Each call resolves all three providers again. Injecting the same worker twice overwrites its
    // fields with whatever the providers return the second time.
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
    injectAttachmentRepository(instance, attachmentRepositoryProvider.get());
  }

  public static void injectPreferences(UpdateAttachmentPreviewSupportedFileTypesWorker instance,
      Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailCommunicatorProvider(
      UpdateAttachmentPreviewSupportedFileTypesWorker instance,
      MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectAttachmentRepository(
      UpdateAttachmentPreviewSupportedFileTypesWorker instance,
      AttachmentRepository attachmentRepository) {
    instance.attachmentRepository = attachmentRepository;
  }
}
