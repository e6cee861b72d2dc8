package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideDraftItemConverterFactory implements Factory<DraftItemConverter> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideDraftItemConverterFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public DraftItemConverter get() {
    return provideDraftItemConverter(module);
  }

  public static MailListInjectionModule_ProvideDraftItemConverterFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideDraftItemConverterFactory(module);
  }

  public static DraftItemConverter provideDraftItemConverter(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideDraftItemConverter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
