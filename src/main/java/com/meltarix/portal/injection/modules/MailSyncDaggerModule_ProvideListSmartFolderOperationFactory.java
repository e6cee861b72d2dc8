/*
 * Supplies ListSmartFolderOperation objects from the stored module with no further inputs, routing
 * get through the static method so there is one null check.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("squid:S1610") // Generated Code
public final class MailSyncDaggerModule_ProvideListSmartFolderOperationFactory
    implements Factory<ListSmartFolderOperation> {
  private final MailSyncDaggerModule module;

  public MailSyncDaggerModule_ProvideListSmartFolderOperationFactory(MailSyncDaggerModule module) {
    this.module = module;
  }

  @Override
  public ListSmartFolderOperation get() {
    return provideListSmartFolderOperation(module);
  }

  public static MailSyncDaggerModule_ProvideListSmartFolderOperationFactory create(
      MailSyncDaggerModule module) {
    return new MailSyncDaggerModule_ProvideListSmartFolderOperationFactory(module);
  }

  /**
   * Nothing here caches, so whether two requests share one operation depends on the module; a null
   * return throws NullPointerException with this message.
   */
  public static ListSmartFolderOperation provideListSmartFolderOperation(
      MailSyncDaggerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideListSmartFolderOperation(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
