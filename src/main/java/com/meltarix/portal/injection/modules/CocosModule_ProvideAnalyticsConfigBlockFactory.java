/*
 * Supplies the analytics config block to the Dagger graph by pairing a CocosModule instance with a
 * Provider<AnalyticsConfigBlock>. get() pulls a value from the provider and routes it through the
 * module's provideAnalyticsConfigBlock. The static create method is an alternative to the
 * constructor that performs the same assignment.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.AnalyticsConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CocosModule_ProvideAnalyticsConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  private final Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider;

  public CocosModule_ProvideAnalyticsConfigBlockFactory(CocosModule module,
      Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider) {
    this.module = module;
    this.analyticsConfigBlockProvider = analyticsConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    // The provider is consulted at each call rather than once at construction, so lazy or scoped
    // bindings keep their own behavior.
    return provideAnalyticsConfigBlock(module, analyticsConfigBlockProvider.get());
  }

  public static CocosModule_ProvideAnalyticsConfigBlockFactory create(CocosModule module,
      Provider<AnalyticsConfigBlock> analyticsConfigBlockProvider) {
    return new CocosModule_ProvideAnalyticsConfigBlockFactory(module, analyticsConfigBlockProvider);
  }

  public static ConfigBlock<ConfigDocument> provideAnalyticsConfigBlock(CocosModule instance,
      AnalyticsConfigBlock analyticsConfigBlock) {
    // A null from the module method stops here with a NullPointerException instead of reaching the
    // set.
    return Preconditions.checkNotNull(instance.provideAnalyticsConfigBlock(analyticsConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
