package com.meltarix.portal.mail.maillist.di;

import com.meltarix.portal.mail.maillist.ads.CriteoProductMediaHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MailListInjectionModule_ProvideCriteoProductMediaHelperFactory implements Factory<CriteoProductMediaHelper> {
  private final MailListInjectionModule module;

  public MailListInjectionModule_ProvideCriteoProductMediaHelperFactory(MailListInjectionModule module) {
    this.module = module;
  }

  @Override
  public CriteoProductMediaHelper get() {
    return provideCriteoProductMediaHelper(module);
  }

  public static MailListInjectionModule_ProvideCriteoProductMediaHelperFactory create(MailListInjectionModule module) {
    return new MailListInjectionModule_ProvideCriteoProductMediaHelperFactory(module);
  }

  public static CriteoProductMediaHelper provideCriteoProductMediaHelper(MailListInjectionModule instance) {
    return Preconditions.checkNotNull(instance.provideCriteoProductMediaHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
