/*
 * Builds MailFolderTreeRefresher instances for Dagger from a single ListSmartFolderOperation
 * provider.
 */
package com.meltarix.portal.commands.mail.rest;

import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only the provider and caches no instance, so every get() resolves the operation again and
 * constructs a fresh refresher.
 */
public final class MailFolderTreeRefresher_Factory implements Factory<MailFolderTreeRefresher> {
  private final Provider<ListSmartFolderOperation> listSmartFolderOperationProvider;

  public MailFolderTreeRefresher_Factory(
      Provider<ListSmartFolderOperation> listSmartFolderOperationProvider) {
    this.listSmartFolderOperationProvider = listSmartFolderOperationProvider;
  }

  @Override
  public MailFolderTreeRefresher get() {
    return newInstance(listSmartFolderOperationProvider.get());
  }

  public static MailFolderTreeRefresher_Factory create(
      Provider<ListSmartFolderOperation> listSmartFolderOperationProvider) {
    return new MailFolderTreeRefresher_Factory(listSmartFolderOperationProvider);
  }

  /**
   * Static path for callers that already hold a ListSmartFolderOperation; get() also goes through
   * here.
   */
  public static MailFolderTreeRefresher newInstance(
      ListSmartFolderOperation listSmartFolderOperation) {
    return new MailFolderTreeRefresher(listSmartFolderOperation);
  }
}
