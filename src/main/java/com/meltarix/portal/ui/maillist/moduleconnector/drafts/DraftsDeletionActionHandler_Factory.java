/*
 * Creates DraftsDeletionActionHandler objects from a DraftRepo provider. The constructor and
 * create only store the provider, and each get() fetches a repo and builds a new handler through
 * newInstance.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftsDeletionActionHandler_Factory implements Factory<DraftsDeletionActionHandler> {
  private final Provider<DraftRepo> draftRepoProvider;

  public DraftsDeletionActionHandler_Factory(Provider<DraftRepo> draftRepoProvider) {
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftsDeletionActionHandler get() {
    return newInstance(draftRepoProvider.get());
  }

  public static DraftsDeletionActionHandler_Factory create(
      Provider<DraftRepo> draftRepoProvider) {
    return new DraftsDeletionActionHandler_Factory(draftRepoProvider);
  }

  /**
   * Callers that already hold a DraftRepo can skip the provider entirely.
   */
  public static DraftsDeletionActionHandler newInstance(DraftRepo draftRepo) {
    return new DraftsDeletionActionHandler(draftRepo);
  }
}
