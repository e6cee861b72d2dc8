/*
 * Builds NetIdModuleAdapterImpl objects from three providers: the application, a NetIdConfigBlock
 * and a FeatureManager. The providers are stored at construction and are queried only inside
 * get(). get() resolves all three at once and passes them to newInstance in constructor order.
 */
package com.meltarix.portal.gradlemoduleadapter;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.manager.NetIdConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetIdModuleAdapterImpl_Factory implements Factory<NetIdModuleAdapterImpl> {
  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<NetIdConfigBlock> netIdConfigBlockProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  public NetIdModuleAdapterImpl_Factory(Provider<MailApplication> mailApplicationProvider,
      Provider<NetIdConfigBlock> netIdConfigBlockProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.mailApplicationProvider = mailApplicationProvider;
    this.netIdConfigBlockProvider = netIdConfigBlockProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public NetIdModuleAdapterImpl get() {
    // All three providers are called on every get(), from left to right, and each call returns a
    // new adapter. If one provider throws, the providers after it are not called.
    return newInstance(mailApplicationProvider.get(), netIdConfigBlockProvider.get(), featureManagerProvider.get());
  }

  public static NetIdModuleAdapterImpl_Factory create(Provider<MailApplication> mailApplicationProvider,
      Provider<NetIdConfigBlock> netIdConfigBlockProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new NetIdModuleAdapterImpl_Factory(mailApplicationProvider, netIdConfigBlockProvider, featureManagerProvider);
  }

  /**
   * Builds the adapter directly from values that are already resolved, with no providers involved.
   */
  public static NetIdModuleAdapterImpl newInstance(MailApplication mailApplication,
      NetIdConfigBlock netIdConfigBlock, FeatureManager featureManager) {
    return new NetIdModuleAdapterImpl(mailApplication, netIdConfigBlock, featureManager);
  }
}
