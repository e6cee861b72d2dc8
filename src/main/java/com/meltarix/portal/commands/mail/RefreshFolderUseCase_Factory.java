/*
 * Supplies RefreshFolderUseCase objects for Dagger. On each get() it pulls a MailSyncer from its
 * provider and passes it to the use case's constructor through newInstance; create wraps the
 * provider.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.core.restmail.sync.MailSyncer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefreshFolderUseCase_Factory implements Factory<RefreshFolderUseCase> {
  private final Provider<MailSyncer> mailSyncerProvider;

  public RefreshFolderUseCase_Factory(Provider<MailSyncer> mailSyncerProvider) {
    this.mailSyncerProvider = mailSyncerProvider;
  }

  @Override
  public RefreshFolderUseCase get() {
    // The provider is asked anew on each call, so whether use cases share the syncer follows the
    // provider's scope.
    return newInstance(mailSyncerProvider.get());
  }

  public static RefreshFolderUseCase_Factory create(Provider<MailSyncer> mailSyncerProvider) {
    return new RefreshFolderUseCase_Factory(mailSyncerProvider);
  }

  public static RefreshFolderUseCase newInstance(MailSyncer mailSyncer) {
    return new RefreshFolderUseCase(mailSyncer);
  }
}
