/*
 * Builds DraftNetworkExecutor instances from two providers: on each get it asks both for a current
 * value and passes them to the executor's constructor. create wraps the two providers in a new
 * factory, and newInstance builds an executor straight from values the caller already holds, with
 * no provider lookups.
 */
package com.meltarix.portal.android.mail.draftsync.rest;

import com.meltarix.portal.android.mail.draftsync.DraftSyncModuleAdapter;
import com.meltarix.portal.android.mail.draftsync.helper.DraftSyncPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftNetworkExecutor_Factory implements Factory<DraftNetworkExecutor> {
  private final Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider;

  private final Provider<DraftSyncPreference> draftSyncPreferenceProvider;

  public DraftNetworkExecutor_Factory(
      Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider,
      Provider<DraftSyncPreference> draftSyncPreferenceProvider) {
    this.draftSyncModuleAdapterProvider = draftSyncModuleAdapterProvider;
    this.draftSyncPreferenceProvider = draftSyncPreferenceProvider;
  }

  @Override
  public DraftNetworkExecutor get() {
    // No caching happens here, so every call builds a new executor and queries both providers
    // again. Whether the adapter and preference objects are shared across executors depends on how
    // those providers are scoped.
    return new DraftNetworkExecutor(
        draftSyncModuleAdapterProvider.get(), draftSyncPreferenceProvider.get());
  }

  public static DraftNetworkExecutor_Factory create(
      Provider<DraftSyncModuleAdapter> draftSyncModuleAdapterProvider,
      Provider<DraftSyncPreference> draftSyncPreferenceProvider) {
    return new DraftNetworkExecutor_Factory(draftSyncModuleAdapterProvider, draftSyncPreferenceProvider);
  }

  /** Proxies {@link DraftNetworkExecutor#DraftNetworkExecutor(DraftSyncModuleAdapter,DraftSyncPreference)}. */
  public static DraftNetworkExecutor newInstance(
      DraftSyncModuleAdapter draftSyncModuleAdapter, DraftSyncPreference draftSyncPreference) {
    return new DraftNetworkExecutor(draftSyncModuleAdapter, draftSyncPreference);
  }
}
