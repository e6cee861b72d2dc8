/*
 * Builds FAQConfigBlock objects for Dagger from a Context provider and a FAQDao provider. Unlike
 * the preference-backed blocks, neither dependency is lazy: get() resolves both providers
 * immediately on every call and passes the results to the constructor. create() stores the
 * providers, and newInstance() takes ready objects.
 */
package com.meltarix.portal.manager;

import android.content.Context;

import com.meltarix.portal.helpandfeedback.dao.FAQDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FAQConfigBlock_Factory implements Factory<FAQConfigBlock> {
  private final Provider<Context> contextProvider;

  private final Provider<FAQDao> faqDaoProvider;

  public FAQConfigBlock_Factory(Provider<Context> contextProvider, Provider<FAQDao> faqDaoProvider) {
    this.contextProvider = contextProvider;
    this.faqDaoProvider = faqDaoProvider;
  }

  @Override
  public FAQConfigBlock get() {
    // The Context is resolved before the DAO, which matches the constructor's parameter order.
    return new FAQConfigBlock(contextProvider.get(), faqDaoProvider.get());
  }

  public static FAQConfigBlock_Factory create(Provider<Context> contextProvider,
      Provider<FAQDao> faqDaoProvider) {
    return new FAQConfigBlock_Factory(contextProvider, faqDaoProvider);
  }

  public static FAQConfigBlock newInstance(Context context, FAQDao faqDao) {
    return new FAQConfigBlock(context, faqDao);
  }
}
