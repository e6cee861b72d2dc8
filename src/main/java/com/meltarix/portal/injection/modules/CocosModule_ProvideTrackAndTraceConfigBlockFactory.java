package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.SmartInboxConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideTrackAndTraceConfigBlock binding of CocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideTrackAndTraceConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider;

  public CocosModule_ProvideTrackAndTraceConfigBlockFactory(CocosModule module, Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider) {
    this.module = module;
    this.smartInboxConfigBlockProvider = smartInboxConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideTrackAndTraceConfigBlock(module, smartInboxConfigBlockProvider.get());
  }

  public static CocosModule_ProvideTrackAndTraceConfigBlockFactory create(CocosModule module, Provider<SmartInboxConfigBlock> smartInboxConfigBlockProvider) {
    return new CocosModule_ProvideTrackAndTraceConfigBlockFactory(module, smartInboxConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideTrackAndTraceConfigBlock(CocosModule instance, SmartInboxConfigBlock smartInboxConfigBlock) {
    return Preconditions.checkNotNull(instance.provideTrackAndTraceConfigBlock(smartInboxConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
