/*
 * Builds GetSmartFolderMessageIdsCommand instances from an adapter provider; the command receives
 * a Lazy rather than the adapter itself.
 */
package com.meltarix.portal.android.mail.mailsync.network;

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSmartFolderMessageIdsCommand_Factory
    implements Factory<GetSmartFolderMessageIdsCommand> {
  private final Provider<MailSyncModuleAdapter> adapterProvider;

  public GetSmartFolderMessageIdsCommand_Factory(Provider<MailSyncModuleAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public GetSmartFolderMessageIdsCommand get() {
    // Wrapping in DoubleCheck.lazy means the adapter provider is not touched while the command is
    // constructed, only on the command's first request, after which the same adapter is returned
    // to it.
    return new GetSmartFolderMessageIdsCommand(DoubleCheck.lazy(adapterProvider));
  }

  public static GetSmartFolderMessageIdsCommand_Factory create(
      Provider<MailSyncModuleAdapter> adapterProvider) {
    return new GetSmartFolderMessageIdsCommand_Factory(adapterProvider);
  }

  public static GetSmartFolderMessageIdsCommand newInstance(Lazy<MailSyncModuleAdapter> adapter) {
    return new GetSmartFolderMessageIdsCommand(adapter);
  }
}
