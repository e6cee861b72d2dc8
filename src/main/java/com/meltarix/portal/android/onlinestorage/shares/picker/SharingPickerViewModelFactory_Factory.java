/*
 * Assembles SharingPickerViewModelFactory objects from five dependencies: compatible apps, a share
 * URL constructor, an expiry decider, a shares repository and a tracker. get() resolves all five
 * providers on each call. It passes them positionally to newInstance, which invokes the
 * constructor in the same order.
 */
package com.meltarix.portal.android.onlinestorage.shares.picker;

import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.shares.ShareUrlConstructor;
import com.meltarix.portal.android.onlinestorage.shares.SharesRepository;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharingPickerViewModelFactory_Factory implements Factory<SharingPickerViewModelFactory> {
  private final Provider<CompatibleApps> compatibleAppsProvider;

  private final Provider<ShareUrlConstructor> shareUrlConstructorProvider;

  private final Provider<ShareExpirityDecider> shareExpirityDeciderProvider;

  private final Provider<SharesRepository> sharesRepositoryProvider;

  private final Provider<Tracker> trackerProvider;

  /**
   * Stores providers rather than values, so nothing is resolved until get() runs. Building this
   * factory only assigns fields.
   */
  public SharingPickerViewModelFactory_Factory(Provider<CompatibleApps> compatibleAppsProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<SharesRepository> sharesRepositoryProvider, Provider<Tracker> trackerProvider) {
    this.compatibleAppsProvider = compatibleAppsProvider;
    this.shareUrlConstructorProvider = shareUrlConstructorProvider;
    this.shareExpirityDeciderProvider = shareExpirityDeciderProvider;
    this.sharesRepositoryProvider = sharesRepositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public SharingPickerViewModelFactory get() {
    // Providers are resolved left to right as written, so CompatibleApps is obtained first. A
    // failure in any provider stops the call before a view model factory is built.
    return newInstance(compatibleAppsProvider.get(), shareUrlConstructorProvider.get(), shareExpirityDeciderProvider.get(), sharesRepositoryProvider.get(), trackerProvider.get());
  }

  public static SharingPickerViewModelFactory_Factory create(
      Provider<CompatibleApps> compatibleAppsProvider,
      Provider<ShareUrlConstructor> shareUrlConstructorProvider,
      Provider<ShareExpirityDecider> shareExpirityDeciderProvider,
      Provider<SharesRepository> sharesRepositoryProvider, Provider<Tracker> trackerProvider) {
    return new SharingPickerViewModelFactory_Factory(compatibleAppsProvider, shareUrlConstructorProvider, shareExpirityDeciderProvider, sharesRepositoryProvider, trackerProvider);
  }

  /**
   * Direct construction path shared with get(). All five parameter types differ, so a mismatch in
   * argument order fails at compile time rather than wiring the wrong object.
   */
  public static SharingPickerViewModelFactory newInstance(CompatibleApps compatibleApps,
      ShareUrlConstructor shareUrlConstructor, ShareExpirityDecider shareExpirityDecider,
      SharesRepository sharesRepository, Tracker tracker) {
    return new SharingPickerViewModelFactory(compatibleApps, shareUrlConstructor, shareExpirityDecider, sharesRepository, tracker);
  }
}
