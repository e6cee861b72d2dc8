package com.meltarix.portal.android.mail.draftsync.operationqueue;

import com.meltarix.portal.android.mail.draftsync.DraftRepo;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a DraftOperationFactory that resolves the repo lazily, on first use.
 */
public final class DraftOperationFactory_Factory implements Factory<DraftOperationFactory> {
  private final Provider<DraftRepo> draftRepoProvider;

  public DraftOperationFactory_Factory(Provider<DraftRepo> draftRepoProvider) {
    this.draftRepoProvider = draftRepoProvider;
  }

  @Override
  public DraftOperationFactory get() {
    return newInstance(DoubleCheck.lazy(draftRepoProvider));
  }

  public static DraftOperationFactory_Factory create(Provider<DraftRepo> draftRepoProvider) {
    return new DraftOperationFactory_Factory(draftRepoProvider);
  }

  public static DraftOperationFactory newInstance(Lazy<DraftRepo> draftRepo) {
    return new DraftOperationFactory(draftRepo);
  }
}
