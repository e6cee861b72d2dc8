package com.meltarix.portal.injection.modules;

import com.meltarix.portal.mail.maillist.CoCosConfigModuleAdapter;
import com.meltarix.portal.manager.AdvertisementConfigBlock;
import com.meltarix.portal.manager.OneInboxTextConfigBlock;
import com.meltarix.portal.ui.maillist.view.ads.Swipe2UpsellConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideCoCosConfigModuleAdapter binding of ApplicationModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvideCoCosConfigModuleAdapterFactory implements Factory<CoCosConfigModuleAdapter> {
  private final ApplicationModule module;

  private final Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider;

  private final Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider;

  private final Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider;

  public ApplicationModule_ProvideCoCosConfigModuleAdapterFactory(ApplicationModule module, Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider, Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider, Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    this.module = module;
    this.swipe2UpsellConfigBlockProvider = swipe2UpsellConfigBlockProvider;
    this.advertisementConfigBlockProvider = advertisementConfigBlockProvider;
    this.oneInboxTextConfigBlockProvider = oneInboxTextConfigBlockProvider;
  }

  @Override
  public CoCosConfigModuleAdapter get() {
    return provideCoCosConfigModuleAdapter(module, swipe2UpsellConfigBlockProvider.get(), advertisementConfigBlockProvider.get(), oneInboxTextConfigBlockProvider.get());
  }

  public static ApplicationModule_ProvideCoCosConfigModuleAdapterFactory create(ApplicationModule module, Provider<Swipe2UpsellConfigBlock> swipe2UpsellConfigBlockProvider, Provider<AdvertisementConfigBlock> advertisementConfigBlockProvider, Provider<OneInboxTextConfigBlock> oneInboxTextConfigBlockProvider) {
    return new ApplicationModule_ProvideCoCosConfigModuleAdapterFactory(module, swipe2UpsellConfigBlockProvider, advertisementConfigBlockProvider, oneInboxTextConfigBlockProvider);
  }

  public static CoCosConfigModuleAdapter provideCoCosConfigModuleAdapter(ApplicationModule instance, Swipe2UpsellConfigBlock swipe2UpsellConfigBlock, AdvertisementConfigBlock advertisementConfigBlock, OneInboxTextConfigBlock oneInboxTextConfigBlock) {
    return Preconditions.checkNotNull(instance.provideCoCosConfigModuleAdapter(swipe2UpsellConfigBlock, advertisementConfigBlock, oneInboxTextConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
