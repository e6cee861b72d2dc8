/*
 * Supplies InboxAdResponseConverter objects; its only dependency, the advertisement config block,
 * is fetched from its provider on every get and passed to the constructor.
 */
package com.meltarix.portal.ads.inboxad;

import com.meltarix.portal.manager.AdvertisementConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxAdResponseConverter_Factory implements Factory<InboxAdResponseConverter> {
  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  public InboxAdResponseConverter_Factory(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
  }

  @Override
  public InboxAdResponseConverter get() {
    // Fetched per call, so a converter built later receives whatever config block the provider
    // returns at that moment.
    return newInstance(advertisementConfigBlockProvider.get());
  }

  public static InboxAdResponseConverter_Factory create(
      Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider) {
    return new InboxAdResponseConverter_Factory(advertisementConfigBlockProvider);
  }

  public static InboxAdResponseConverter newInstance(
      AdvertisementConfigBlock advertisementConfigBlock) {
    return new InboxAdResponseConverter(advertisementConfigBlock);
  }
}
