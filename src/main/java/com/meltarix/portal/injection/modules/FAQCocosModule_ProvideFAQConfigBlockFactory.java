package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.faq.FAQConfigDocument;
import com.meltarix.portal.manager.FAQConfigBlock;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Factory for the provideFAQConfigBlock binding of FAQCocosModule. Nothing is resolved until get() is called.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FAQCocosModule_ProvideFAQConfigBlockFactory implements Factory<ConfigBlock<FAQConfigDocument>> {
  private final FAQCocosModule module;

  private final Provider<FAQConfigBlock> faqConfigBlockProvider;

  public FAQCocosModule_ProvideFAQConfigBlockFactory(FAQCocosModule module, Provider<FAQConfigBlock> faqConfigBlockProvider) {
    this.module = module;
    this.faqConfigBlockProvider = faqConfigBlockProvider;
  }

  @Override
  public ConfigBlock<FAQConfigDocument> get() {
    return provideFAQConfigBlock(module, faqConfigBlockProvider.get());
  }

  public static FAQCocosModule_ProvideFAQConfigBlockFactory create(FAQCocosModule module, Provider<FAQConfigBlock> faqConfigBlockProvider) {
    return new FAQCocosModule_ProvideFAQConfigBlockFactory(module, faqConfigBlockProvider);
  }

  public static ConfigBlock<FAQConfigDocument> provideFAQConfigBlock(FAQCocosModule instance, FAQConfigBlock faqConfigBlock) {
    return Preconditions.checkNotNull(instance.provideFAQConfigBlock(faqConfigBlock), "Cannot return null from a non-@Nullable @Provides method");
  }
}
