/*
 * Builds CoCosConfigModuleAdapterImpl objects for Dagger from three config-block providers. The
 * constructor and the static create only store the providers. Each get() reads a current value
 * from every provider and passes the three, in constructor order, to newInstance, which calls the
 * constructor directly.
 */
package com.meltarix.portal.ui.maillist;

import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoCosConfigModuleAdapterImpl_Factory implements Factory<CoCosConfigModuleAdapterImpl> {
  /**
   * Providers are held rather than values so that each get() asks them again; none is
   * null-checked, so a null provider fails only when get() runs.
   */
  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  public CoCosConfigModuleAdapterImpl_Factory(
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.oneInboxTextConfigBlockProvider = oneInboxTextConfigBlockProvider;
  }

  @Override
  public CoCosConfigModuleAdapterImpl get() {
    // Java evaluates the three provider calls left to right, so the Swipe2UpsellConfigBlock
    // provider is asked first, then the advertisement one, then the text one; every call yields a
    // new adapter.
    return newInstance(swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
  }

  public static CoCosConfigModuleAdapterImpl_Factory create(
      Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider,
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider,
      Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    return new CoCosConfigModuleAdapterImpl_Factory(swipe2UpsellConfigBlockProvider, advertisementConfigBlockProvider, oneInboxTextConfigBlockProvider);
  }

  /**
   * Skips the providers for callers that already hold all three blocks; the arguments go to the
   * constructor unchanged and in the same order.
   */
  public static CoCosConfigModuleAdapterImpl newInstance(
      Swipe2UpsellConfigBlock swipe2UpsellConfigBlock,
      AdvertisementConfigBlock advertisementConfigBlock,
      OneInboxTextConfigBlock oneInboxTextConfigBlock) {
    return new CoCosConfigModuleAdapterImpl(swipe2UpsellConfigBlock, advertisementConfigBlock, oneInboxTextConfigBlock);
  }
}
