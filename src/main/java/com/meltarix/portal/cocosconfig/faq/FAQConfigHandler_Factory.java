/*
 * Dagger factory that builds an FAQConfigHandler around a ConfigBlock typed for FAQConfigDocument.
 * Each get() resolves that block from its provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.meltarix.portal.cocosconfig.faq;

import com.meltarix.portal.cocosconfig.ConfigBlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQConfigHandler_Factory implements Factory<FAQConfigHandler> {
  private final Provider<ConfigBlock<FAQConfigDocument>> faqConfigBlockProvider;

  public FAQConfigHandler_Factory(Provider<ConfigBlock<FAQConfigDocument>> faqConfigBlockProvider) {
    this.faqConfigBlockProvider = faqConfigBlockProvider;
  }

  @Override
  public FAQConfigHandler get() {
    return newInstance(faqConfigBlockProvider.get());
  }

  public static FAQConfigHandler_Factory create(
      Provider<ConfigBlock<FAQConfigDocument>> faqConfigBlockProvider) {
    return new FAQConfigHandler_Factory(faqConfigBlockProvider);
  }

  public static FAQConfigHandler newInstance(ConfigBlock<FAQConfigDocument> faqConfigBlock) {
    return new FAQConfigHandler(faqConfigBlock);
  }
}
