/*
 * Creates DraftFolderObserver objects from a single DraftRepo provider: get() asks the provider
 * once per call and passes the repo to newInstance, which calls the constructor. The same provider
 * type also feeds the drafts deletion and drafts getter factories in this package.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftFolderObserver_Factory implements Factory<DraftFolderObserver> {
  private final Provider<DraftRepo> draftRepoProvider;

  public DraftFolderObserver_Factory(Provider<DraftRepo> draftRepoProvider) {
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftFolderObserver get() {
    return newInstance(draftRepoProvider.get());
  }

  public static DraftFolderObserver_Factory create(Provider<DraftRepo> draftRepoProvider) {
    return new DraftFolderObserver_Factory(draftRepoProvider);
  }

  public static DraftFolderObserver newInstance(DraftRepo draftRepo) {
    return new DraftFolderObserver(draftRepo);
  }
}
