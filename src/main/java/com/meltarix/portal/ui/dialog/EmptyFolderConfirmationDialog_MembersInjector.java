/*
 * Dagger members injector that sets the mailListModuleAdapter field of
 * EmptyFolderConfirmationDialog from a provider. injectMembers takes one value per call, and the
 * static injectMailListModuleAdapter lets a component set the field directly.
 */
package com.meltarix.portal.ui.dialog;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EmptyFolderConfirmationDialog_MembersInjector
    implements MembersInjector<EmptyFolderConfirmationDialog> {
  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  public EmptyFolderConfirmationDialog_MembersInjector(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
  }

  public static MembersInjector<EmptyFolderConfirmationDialog> create(
      Provider<MailListModuleAdapter> mailListModuleAdapterProvider) {
    return new EmptyFolderConfirmationDialog_MembersInjector(mailListModuleAdapterProvider);
  }

  @Override
  public void injectMembers(EmptyFolderConfirmationDialog instance) {
    // The provider is asked on every injection, so its scope decides whether dialogs share one
    // adapter.
    injectMailListModuleAdapter(instance, mailListModuleAdapterProvider.get());
  }

  public static void injectMailListModuleAdapter(EmptyFolderConfirmationDialog instance,
      MailListModuleAdapter mailListModuleAdapter) {
    // A direct field write, which needs the dialog's field to be non-private and in this package.
    instance.mailListModuleAdapter = mailListModuleAdapter;
  }
}
