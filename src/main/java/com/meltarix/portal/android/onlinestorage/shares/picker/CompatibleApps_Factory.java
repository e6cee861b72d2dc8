/*
 * Builds CompatibleApps objects for Dagger from an ExportedActivitiesRetriever and a
 * SharingPickerStore, both pulled from providers.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompatibleApps_Factory implements Factory<CompatibleApps> {
  private final Provider<ExportedActivitiesRetriever> exportedActivitiesRetrieverProvider;

  private final Provider<SharingPickerStore> storeProvider;

  public CompatibleApps_Factory(
      Provider<ExportedActivitiesRetriever> exportedActivitiesRetrieverProvider,
      Provider<SharingPickerStore> storeProvider) {
    this.exportedActivitiesRetrieverProvider = exportedActivitiesRetrieverProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Asks both providers on every call and returns a new CompatibleApps each time. Any caching
   * comes from a scoped wrapper, not from this factory.
   */
  @Override
  public CompatibleApps get() {
    return newInstance(exportedActivitiesRetrieverProvider.get(), storeProvider.get());
  }

  public static CompatibleApps_Factory create(
      Provider<ExportedActivitiesRetriever> exportedActivitiesRetrieverProvider,
      Provider<SharingPickerStore> storeProvider) {
    return new CompatibleApps_Factory(exportedActivitiesRetrieverProvider, storeProvider);
  }

  /**
   * Static path that takes ready dependencies, so callers without providers still reach the same
   * constructor call.
   */
  public static CompatibleApps newInstance(
      ExportedActivitiesRetriever exportedActivitiesRetriever, SharingPickerStore store) {
    return new CompatibleApps(exportedActivitiesRetriever, store);
  }
}
