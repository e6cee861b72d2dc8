/*
 * Sets the three @Inject fields of a ClearNewRestCommand: a VirtualFolderRepository, a
 * MailRepository and a MailCommunicatorProvider. injectMembers pulls one value from each provider
 * and hands it to a static helper that assigns the matching package-visible field. The helpers can
 * also be called alone with an existing value, and create builds the injector from the three
 * providers.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClearNewRestCommand_MembersInjector
    implements MembersInjector<ClearNewRestCommand> {
  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  /**
   * Yields the provider object, not a MailCommunicator itself.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public ClearNewRestCommand_MembersInjector(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static MembersInjector<ClearNewRestCommand> create(
      Provider<VirtualFolderRepository> virtualFolderRepositoryProvider,
      Provider<MailRepository> mailRepositoryProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    return new ClearNewRestCommand_MembersInjector(
        virtualFolderRepositoryProvider, mailRepositoryProvider, mailCommunicatorProvider);
  }

  @Override
  public void injectMembers(ClearNewRestCommand instance) {
    // Each call asks the providers anew. The three writes touch separate fields, so their order
    // does not matter.
    injectVirtualFolderRepository(instance, virtualFolderRepositoryProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProvider.get());
  }

  public static void injectVirtualFolderRepository(
      ClearNewRestCommand instance, VirtualFolderRepository virtualFolderRepository) {
    instance.virtualFolderRepository = virtualFolderRepository;
  }

  public static void injectMailRepository(
      ClearNewRestCommand instance, MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectMailCommunicatorProvider(
      ClearNewRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    // Relies on the field being package-private in this package; a private field could not be
    // assigned from here.
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
