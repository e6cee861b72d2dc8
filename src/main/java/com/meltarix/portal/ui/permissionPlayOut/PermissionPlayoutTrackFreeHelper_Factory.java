/*
 * Builds PermissionPlayoutTrackFreeHelper objects for Dagger from an IapWrapper, a
 * PlayStoreAvailabilityHelper and a FeatureManager. get() resolves the three stored providers and
 * hands their values to newInstance(), which calls the constructor. No result is cached, so each
 * get() returns a new helper. PermissionPlayOutHelper_Factory takes a provider of this helper type
 * as one of its inputs.
 */
package com.meltarix.portal.ui.permissionPlayOut;

import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.iap.IapWrapper;
import com.meltarix.portal.push.PlayStoreAvailabilityHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermissionPlayoutTrackFreeHelper_Factory implements Factory<PermissionPlayoutTrackFreeHelper> {
  private final Provider<IapWrapper> iapWrapperProvider;

  private final Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public PermissionPlayoutTrackFreeHelper_Factory(Provider<IapWrapper> iapWrapperProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.iapWrapperProvider = iapWrapperProvider;
    this.playStoreAvailabilityHelperProvider = playStoreAvailabilityHelperProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public PermissionPlayoutTrackFreeHelper get() {
    // Providers are called in constructor order, IAP wrapper first; if one throws, no helper is
    // created.
    return newInstance(iapWrapperProvider.get(), playStoreAvailabilityHelperProvider.get(), featureManagerProvider.get());
  }

  public static PermissionPlayoutTrackFreeHelper_Factory create(
      Provider<IapWrapper> iapWrapperProvider,
      Provider<PlayStoreAvailabilityHelper> playStoreAvailabilityHelperProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new PermissionPlayoutTrackFreeHelper_Factory(iapWrapperProvider, playStoreAvailabilityHelperProvider, featureManagerProvider);
  }

  /**
   * Direct construction from ready values, usable without providers; arguments pass through
   * unchecked.
   */
  public static PermissionPlayoutTrackFreeHelper newInstance(IapWrapper iapWrapper,
      PlayStoreAvailabilityHelper playStoreAvailabilityHelper,
      FeatureManager featureManager) {
    return new PermissionPlayoutTrackFreeHelper(iapWrapper, playStoreAvailabilityHelper, featureManager);
  }
}
