/*
 * Builds DownloadSmartFolderMessagesHeadersCommand instances, each holding a lazily resolved
 * MailSyncModuleAdapter instead of a ready one.
 */
package com.meltarix.portal.android.mail.mailsync.network;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadSmartFolderMessagesHeadersCommand_Factory
    implements Factory<DownloadSmartFolderMessagesHeadersCommand> {
  private final Provider<MailSyncModuleAdapter> adapterProvider;

  public DownloadSmartFolderMessagesHeadersCommand_Factory(
      Provider<MailSyncModuleAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public DownloadSmartFolderMessagesHeadersCommand get() {
    // DoubleCheck.lazy defers calling the provider until the command first asks for the adapter,
    // then keeps that result for this command; each get makes a new command with its own Lazy.
    return new DownloadSmartFolderMessagesHeadersCommand(DoubleCheck.lazy(adapterProvider));
  }

  public static DownloadSmartFolderMessagesHeadersCommand_Factory create(
      Provider<MailSyncModuleAdapter> adapterProvider) {
    return new DownloadSmartFolderMessagesHeadersCommand_Factory(adapterProvider);
  }

  public static DownloadSmartFolderMessagesHeadersCommand newInstance(
      Lazy<MailSyncModuleAdapter> adapter) {
    return new DownloadSmartFolderMessagesHeadersCommand(adapter);
  }
}
