/*
 * Supplies FAQDao objects by passing a Context, fetched from the stored provider on every request,
 * to the module's provideFAQDao and rejecting a null result.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.helpandfeedback.dao.FAQDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("squid:S1610")
public final class FAQCocosModule_ProvideFAQDaoFactory implements Factory<FAQDao> {
  private final FAQCocosModule module;

  private final Provider<Context> contextProvider;

  public FAQCocosModule_ProvideFAQDaoFactory(
      FAQCocosModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FAQDao get() {
    // Unlike the other files here, get builds its value inline instead of calling the static
    // provideFAQDao below, but both paths apply the same check, so a null from the module becomes
    // a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideFAQDao(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static FAQCocosModule_ProvideFAQDaoFactory create(
      FAQCocosModule module, Provider<Context> contextProvider) {
    return new FAQCocosModule_ProvideFAQDaoFactory(module, contextProvider);
  }

  public static FAQDao provideFAQDao(FAQCocosModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.provideFAQDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
