package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideCrashTrackingConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideCrashTrackingConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  public CocosModule_ProvideCrashTrackingConfigBlockFactory(CocosModule module, Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider) {
    this.module = module;
    this.crashTrackingConfigBlockProvider = crashTrackingConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideCrashTrackingConfigBlock(module, crashTrackingConfigBlockProvider.get());
  }

  public static CocosModule_ProvideCrashTrackingConfigBlockFactory create(CocosModule module, Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider) {
    return new CocosModule_ProvideCrashTrackingConfigBlockFactory(module, crashTrackingConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideCrashTrackingConfigBlock(CocosModule instance, CrashTrackingConfigBlock crashTrackingConfigBlock) {
    return Preconditions.checkNotNull(instance.provideCrashTrackingConfigBlock(crashTrackingConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
